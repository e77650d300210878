/*
 * Assigns MyFansActivity's list and pull-to-refresh container from the inflated layout and fails
 * if either id is missing. unbind clears both fields again; neither view gets a listener here.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyFansActivity_ViewBinding<T extends MyFansActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MyFansActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mynoticeLv = Utils.findRequiredViewAsType(source, R.id.mynotice_lv, "field 'mynoticeLv'", ListenListView.class);
        target.mynoticePfl = Utils.findRequiredViewAsType(source, R.id.mynotice_pfl, "field 'mynoticePfl'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind so the fields can be cleared even if the base class drops its
        // own target reference.
        T target = this.target;
        super.unbind();

        target.mynoticeLv = null;
        target.mynoticePfl = null;
    }
}
