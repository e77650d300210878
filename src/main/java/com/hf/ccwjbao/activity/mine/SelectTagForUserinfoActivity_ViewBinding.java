/*
 * Binds the tag picker's flow layout, edit text and confirm button, and sends the button's
 * debounced clicks to the activity's no-argument onViewClicked. unbind nulls the three fields and
 * removes the listener; it should run only once, because the stored view is nulled afterwards.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class SelectTagForUserinfoActivity_ViewBinding<T extends SelectTagForUserinfoActivity> extends BaseActivity_ViewBinding<T> {
    private View stfuBtView;

    @UiThread
    public SelectTagForUserinfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.stfuTfl = Utils.findRequiredViewAsType(source, R.id.stfu_tfl, "field 'stfuTfl'", TagFlowLayout.class);
        target.stfuEd = Utils.findRequiredViewAsType(source, R.id.stfu_ed, "field 'stfuEd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.stfu_bt, "field 'stfuBt' and method 'onViewClicked'");
        target.stfuBt = Utils.castView(view, R.id.stfu_bt, "field 'stfuBt'", TextView.class);
        stfuBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored because the target's handler takes no arguments;
                // only this one view is wired to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.stfuTfl = null;
        target.stfuEd = null;
        target.stfuBt = null;

        stfuBtView.setOnClickListener(null);
        stfuBtView = null;
    }
}
