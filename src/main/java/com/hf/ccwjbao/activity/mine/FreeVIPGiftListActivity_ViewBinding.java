/*
 * Finds the header image and the list view for FreeVIPGiftListActivity in the source view and
 * stores them in its fields, and unbind nulls them after the base unbind. Neither view gets a
 * click listener, so no extra view references are kept.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class FreeVIPGiftListActivity_ViewBinding<T extends FreeVIPGiftListActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public FreeVIPGiftListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.fvglIv = Utils.findRequiredViewAsType(source, R.id.fvgl_iv, "field 'fvglIv'", ImageView.class);
        target.fvglLv = Utils.findRequiredViewAsType(source, R.id.fvgl_lv, "field 'fvglLv'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.fvglIv = null;
        target.fvglLv = null;
    }
}
