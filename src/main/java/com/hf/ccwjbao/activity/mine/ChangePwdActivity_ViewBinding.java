/*
 * Binds ChangePwdActivity's three image views, three text fields and the change button into its
 * fields. It attaches debounced click listeners to the change, back and right views, and all three
 * call onViewClicked. Back and right are looked up only for their listeners, so they have no
 * activity field but still get a private reference here. unbind nulls the activity fields, then
 * detaches and forgets all three listener views.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these keeps one clicked view so unbind can clear its listener.
     */
    private View changepwdBtChangepwdView;
    private View changepwdBtBackView;
    private View changepwdBtRightView;

    @UiThread
    public ChangePwdActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.changepwdIvOldpwd = Utils.findRequiredViewAsType(source, R.id.changepwd_iv_oldpwd, "field 'changepwdIvOldpwd'", ImageView.class);
        target.changepwdEdOldpwd = Utils.findRequiredViewAsType(source, R.id.changepwd_ed_oldpwd, "field 'changepwdEdOldpwd'", EditText.class);
        target.changepwdIvPwd = Utils.findRequiredViewAsType(source, R.id.changepwd_iv_pwd, "field 'changepwdIvPwd'", ImageView.class);
        target.changepwdEdPwd = Utils.findRequiredViewAsType(source, R.id.changepwd_ed_pwd, "field 'changepwdEdPwd'", EditText.class);
        target.changepwdIvPwd2 = Utils.findRequiredViewAsType(source, R.id.changepwd_iv_pwd2, "field 'changepwdIvPwd2'", ImageView.class);
        target.changepwdEdPwd2 = Utils.findRequiredViewAsType(source, R.id.changepwd_ed_pwd2, "field 'changepwdEdPwd2'", EditText.class);
        View view;
        // The description names both the field and the method, so a lookup failure reports both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.changepwd_bt_changepwd, "field 'changepwdBtChangepwd' and method 'onViewClicked'");
        target.changepwdBtChangepwd = Utils.castView(view, R.id.changepwd_bt_changepwd, "field 'changepwdBtChangepwd'", TextView.class);
        changepwdBtChangepwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Still required even though no activity field holds it: a layout without this id fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.changepwd_bt_back, "method 'onViewClicked'");
        changepwdBtBackView = view;
        // Debounced like the change button; the shared handler tells the three views apart only by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.changepwd_bt_right, "method 'onViewClicked'");
        changepwdBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.changepwdIvOldpwd = null;
        target.changepwdEdOldpwd = null;
        target.changepwdIvPwd = null;
        target.changepwdEdPwd = null;
        target.changepwdIvPwd2 = null;
        target.changepwdEdPwd2 = null;
        target.changepwdBtChangepwd = null;

        // Detaching the listeners releases the references to the activity captured by the
        // anonymous classes.
        changepwdBtChangepwdView.setOnClickListener(null);
        changepwdBtChangepwdView = null;
        changepwdBtBackView.setOnClickListener(null);
        changepwdBtBackView = null;
        changepwdBtRightView.setOnClickListener(null);
        changepwdBtRightView = null;
    }
}
