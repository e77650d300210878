/*
 * Binds the author picker's single ListView field to its layout id when created and nulls it in
 * unbind; a layout without that id makes the constructor throw.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class SelectAuthorActivity_ViewBinding<T extends SelectAuthorActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SelectAuthorActivity_ViewBinding(T target, View source) {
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
