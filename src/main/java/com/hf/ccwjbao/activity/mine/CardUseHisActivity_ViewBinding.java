/*
 * Binds the view with id lv into CardUseHisActivity.lv, failing if it is missing or not a
 * ListView. unbind clears that field again after the base class has done its own unbinding.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CardUseHisActivity_ViewBinding<T extends CardUseHisActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CardUseHisActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.lv = null;
    }
}
