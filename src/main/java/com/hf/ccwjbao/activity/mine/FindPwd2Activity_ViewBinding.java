/*
 * Binds FindPwd2Activity's views for ButterKnife. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the target. For the five clickable views it
 * also keeps a private reference and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this by nulling every target field and detaching the
 * listeners, so it relies on the constructor having set them.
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

/**
 * Generic in T so it can bind any FindPwd2Activity subtype. super(target, source) lets
 * BaseActivity_ViewBinding bind its own part first.
 */
public class FindPwd2Activity_ViewBinding<T extends FindPwd2Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View findpwdBtBackView;
  private View findpwdBtRightView;
  private View findpwdBtClearcodeView;
  private View findpwdBtTimeView;
  private View findpwdBtOkView;

  @UiThread
  public FindPwd2Activity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws with this description, naming the field and method that needed the
    // view, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.findpwd_bt_back, "field 'findpwdBtBack' and method 'onViewClicked'");
    target.findpwdBtBack = Utils.castView(view, R.id.findpwd_bt_back, "field 'findpwdBtBack'", ImageView.class);
    findpwdBtBackView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpwd_bt_right, "field 'findpwdBtRight' and method 'onViewClicked'");
    target.findpwdBtRight = Utils.castView(view, R.id.findpwd_bt_right, "field 'findpwdBtRight'", TextView.class);
    findpwdBtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored reference.
    target.findpwdEdCode = Utils.findRequiredViewAsType(source, R.id.findpwd_ed_code, "field 'findpwdEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findpwd_bt_clearcode, "field 'findpwdBtClearcode' and method 'onViewClicked'");
    target.findpwdBtClearcode = Utils.castView(view, R.id.findpwd_bt_clearcode, "field 'findpwdBtClearcode'", ImageView.class);
    findpwdBtClearcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpwd_bt_time, "field 'findpwdBtTime' and method 'onViewClicked'");
    target.findpwdBtTime = Utils.castView(view, R.id.findpwd_bt_time, "field 'findpwdBtTime'", TextView.class);
    findpwdBtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findpwdTvInfo = Utils.findRequiredViewAsType(source, R.id.findpwd_tv_info, "field 'findpwdTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.findpwd_bt_ok, "field 'findpwdBtOk' and method 'onViewClicked'");
    target.findpwdBtOk = Utils.castView(view, R.id.findpwd_bt_ok, "field 'findpwdBtOk'", TextView.class);
    findpwdBtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findpwdTvPhone = Utils.findRequiredViewAsType(source, R.id.findpwd_tv_phone, "field 'findpwdTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and its fields are then cleared
    // through that local.
    T target = this.target;
    super.unbind();
    target.findpwdBtBack = null;
    target.findpwdBtRight = null;
    target.findpwdEdCode = null;
    target.findpwdBtClearcode = null;
    target.findpwdBtTime = null;
    target.findpwdTvInfo = null;
    target.findpwdBtOk = null;
    target.findpwdTvPhone = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // target.
    findpwdBtBackView.setOnClickListener(null);
    findpwdBtBackView = null;
    findpwdBtRightView.setOnClickListener(null);
    findpwdBtRightView = null;
    findpwdBtClearcodeView.setOnClickListener(null);
    findpwdBtClearcodeView = null;
    findpwdBtTimeView.setOnClickListener(null);
    findpwdBtTimeView = null;
    findpwdBtOkView.setOnClickListener(null);
    findpwdBtOkView = null;
  }
}
