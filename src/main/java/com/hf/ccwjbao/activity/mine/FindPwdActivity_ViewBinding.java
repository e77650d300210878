/*
 * Connects FindPwdActivity to its layout. The constructor looks up every annotated view in the
 * source view, casts it to the field's type and stores it in the target. For the six views listed
 * in @OnClick, it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by nulling the target's fields and detaching the listeners
 * through the kept references, after the base binding's own unbind.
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

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These references are kept only so unbind can remove the click listener from the same view
     * that received it. The phone field, code field and info line have no listener, so they need
     * no such reference.
     */
    private View view2131821376;
    private View view2131821377;
    private View view2131821379;
    private View view2131821381;
    private View view2131821382;
    private View view2131821384;

    @UiThread
    public FindPwdActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, and that
        // description names both the field and the method that depend on the view.
        view = Utils.findRequiredView(source, R.id.findpwd_bt_back, "field 'findpwdBtBack' and method 'onViewClicked'");
        target.findpwdBtBack = Utils.castView(view, R.id.findpwd_bt_back, "field 'findpwdBtBack'", ImageView.class);
        view2131821376 = view;
        // DebouncingOnClickListener collapses near-simultaneous clicks into one call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findpwd_bt_right, "field 'findpwdBtRight' and method 'onViewClicked'");
        target.findpwdBtRight = Utils.castView(view, R.id.findpwd_bt_right, "field 'findpwdBtRight'", TextView.class);
        view2131821377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.findpwdEdPhone = Utils.findRequiredViewAsType(source, R.id.findpwd_ed_phone, "field 'findpwdEdPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.findpwd_bt_clearphone, "field 'findpwdBtClearphone' and method 'onViewClicked'");
        target.findpwdBtClearphone = Utils.castView(view, R.id.findpwd_bt_clearphone, "field 'findpwdBtClearphone'",
                ImageView.class);
        view2131821379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.findpwdEdCode = Utils.findRequiredViewAsType(source, R.id.findpwd_ed_code, "field 'findpwdEdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.findpwd_bt_clearcode, "field 'findpwdBtClearcode' and method 'onViewClicked'");
        target.findpwdBtClearcode = Utils.castView(view, R.id.findpwd_bt_clearcode, "field 'findpwdBtClearcode'",
                ImageView.class);
        view2131821381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findpwd_bt_time, "field 'findpwdBtTime' and method 'onViewClicked'");
        target.findpwdBtTime = Utils.castView(view, R.id.findpwd_bt_time, "field 'findpwdBtTime'", TextView.class);
        view2131821382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.findpwdTvInfo = Utils.findRequiredViewAsType(source, R.id.findpwd_tv_info, "field 'findpwdTvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.findpwd_bt_ok, "field 'findpwdBtOk' and method 'onViewClicked'");
        target.findpwdBtOk = Utils.castView(view, R.id.findpwd_bt_ok, "field 'findpwdBtOk'", TextView.class);
        view2131821384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind() {
        // The target is held in a local before super.unbind(), so the field clearing below does
        // not depend on the base class's own reference.
        T target = this.target;
        super.unbind();

        target.findpwdBtBack = null;
        target.findpwdBtRight = null;
        target.findpwdEdPhone = null;
        target.findpwdBtClearphone = null;
        target.findpwdEdCode = null;
        target.findpwdBtClearcode = null;
        target.findpwdBtTime = null;
        target.findpwdTvInfo = null;
        target.findpwdBtOk = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back to the activity through the anonymous listeners.
        view2131821376.setOnClickListener(null);
        view2131821376 = null;
        view2131821377.setOnClickListener(null);
        view2131821377 = null;
        view2131821379.setOnClickListener(null);
        view2131821379 = null;
        view2131821381.setOnClickListener(null);
        view2131821381 = null;
        view2131821382.setOnClickListener(null);
        view2131821382 = null;
        view2131821384.setOnClickListener(null);
        view2131821384 = null;
    }
}
