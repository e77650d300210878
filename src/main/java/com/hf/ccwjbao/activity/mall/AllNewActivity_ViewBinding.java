/*
 * Binding class that looks up the recommended-goods RecyclerView and its pull-to-refresh layout in
 * the inflated view, stores them on the activity, and clears them again on unbind after the base
 * bindings.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllNewActivity_ViewBinding<T extends AllNewActivity> extends BaseActivity_ViewBinding<T>
{
    @UiThread
    public AllNewActivity_ViewBinding(T target, View source)
    {
        super(target, source);
        target.likegoodsRv = Utils.findRequiredViewAsType(source, R.id.likegoods_rv, "field 'likegoodsRv'", RecyclerView.class);
        target.likegoodsPfl = Utils.findRequiredViewAsType(source, R.id.likegoods_pfl, "field 'likegoodsPfl'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind()
    {
        // The target is read before super.unbind() so the two fields can still be nulled after the
        // base class has released its own bindings.
        T target = this.target;
        super.unbind();

        target.likegoodsRv = null;
        target.likegoodsPfl = null;

    }
}
