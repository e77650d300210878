/*
 * Binds NewPwdActivity's seven view fields to its layout and forwards taps on back, clear,
 * show-password and confirm to onViewClicked. The constructor finds each view by id, casts it, and
 * keeps the four clickable ones in its own fields. unbind nulls the activity's fields and removes
 * those listeners. It expects the constructor to have run and can be called only once, since a
 * second call dereferences the fields it has already nulled.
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

public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Back, clear, show-password and confirm views, held only so unbind can remove their click
   * listeners.
   */
  private View view2131821916;

  private View view2131821919;

  private View view2131821920;

  private View view2131821922;

  @UiThread
  public NewPwdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If this id is absent from the layout, findRequiredView throws with the description string in
    // its message, so the failure shows at binding time.
    view = Utils.findRequiredView(source, R.id.newpwd_bt_back, "field 'newpwdBtBack' and method 'onViewClicked'");
    target.newpwdBtBack = Utils.castView(view, R.id.newpwd_bt_back, "field 'newpwdBtBack'", ImageView.class);
    view2131821916 = view;
    // The debouncing listener turns a burst of quick taps into a single onViewClicked call, which
    // keeps confirm from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The prompt, input and info views receive no listener, so no extra field is kept for them.
    target.newpwdTvPhone = Utils.findRequiredViewAsType(source, R.id.newpwd_tv_phone, "field 'newpwdTvPhone'", TextView.class);
    target.newpwdEdPwd = Utils.findRequiredViewAsType(source, R.id.newpwd_ed_pwd, "field 'newpwdEdPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newpwd_bt_clearpwd, "field 'newpwdBtClearpwd' and method 'onViewClicked'");
    target.newpwdBtClearpwd = Utils.castView(view, R.id.newpwd_bt_clearpwd, "field 'newpwdBtClearpwd'", ImageView.class);
    view2131821919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newpwd_bt_viewpwd, "field 'newpwdBtViewpwd' and method 'onViewClicked'");
    target.newpwdBtViewpwd = Utils.castView(view, R.id.newpwd_bt_viewpwd, "field 'newpwdBtViewpwd'", ImageView.class);
    view2131821920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newpwdTvInfo = Utils.findRequiredViewAsType(source, R.id.newpwd_tv_info, "field 'newpwdTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newpwd_bt_ok, "field 'newpwdBtOk' and method 'onViewClicked'");
    target.newpwdBtOk = Utils.castView(view, R.id.newpwd_bt_ok, "field 'newpwdBtOk'", TextView.class);
    view2131821922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local before super.unbind, then each view field on the activity
    // is set to null.
    T target = this.target;
    super.unbind();

    target.newpwdBtBack = null;
    target.newpwdTvPhone = null;
    target.newpwdEdPwd = null;
    target.newpwdBtClearpwd = null;
    target.newpwdBtViewpwd = null;
    target.newpwdTvInfo = null;
    target.newpwdBtOk = null;

    // Each kept view loses its listener and its field is nulled, so calling unbind again would
    // throw NullPointerException.
    view2131821916.setOnClickListener(null);
    view2131821916 = null;
    view2131821919.setOnClickListener(null);
    view2131821919 = null;
    view2131821920.setOnClickListener(null);
    view2131821920 = null;
    view2131821922.setOnClickListener(null);
    view2131821922 = null;
  }
}
