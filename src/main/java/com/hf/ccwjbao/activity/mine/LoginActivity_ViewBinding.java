/*
 * Binds LoginActivity's inputs, the code-login and password-login layouts, an info text and
 * thirteen clickable views, all of which send their clicks to one onViewClicked(View). Eleven of
 * the clickable views are also stored in target fields. vercode_bt_back and vercode_bt_right only
 * get listeners, so the activity can reach them only through the View passed to onViewClicked.
 * unbind() nulls the sixteen target fields and then removes the thirteen listeners, in the order
 * they were bound.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.NullMenuEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These thirteen private fields exist only so unbind() can detach each listener after the target
   * fields are gone.
   */
  private View view2131823332;

  private View view2131823333;

  private View view2131823334;

  private View view2131823335;

  private View view2131823336;

  private View view2131823337;

  private View view2131823338;

  private View view2131823339;

  private View view2131823340;

  private View view2131823341;

  private View view2131823342;

  private View view2131821603;

  private View view2131821604;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The password field only needs to be an EditText, but the phone field must be a
    // NullMenuEditText. A plain EditText under login_ed_phone would make the lookup throw.
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'loginEdPwd'", EditText.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", NullMenuEditText.class);
    // Looked up once; the same view is cast into the field, kept for unbind() and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.login_bt_xieyi, "field 'loginBtXieyi' and method 'onViewClicked'");
    target.loginBtXieyi = Utils.castView(view, R.id.login_bt_xieyi, "field 'loginBtXieyi'", TextView.class);
    view2131823332 = view;
    // Debounced, so a rapid second tap on this view is ignored instead of reaching onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginBtClearpwd, loginBtViewpwd, loginBtClearphone, loginBtLoginbywx and loginBtLoginbyqq
    // are checked as ImageView, and the other buttons as TextView. The layout and these classes
    // have to stay in step.
    view = Utils.findRequiredView(source, R.id.login_bt_clearpwd, "field 'loginBtClearpwd' and method 'onViewClicked'");
    target.loginBtClearpwd = Utils.castView(view, R.id.login_bt_clearpwd, "field 'loginBtClearpwd'", ImageView.class);
    view2131823333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_viewpwd, "field 'loginBtViewpwd' and method 'onViewClicked'");
    target.loginBtViewpwd = Utils.castView(view, R.id.login_bt_viewpwd, "field 'loginBtViewpwd'", ImageView.class);
    view2131823334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_clearphone, "field 'loginBtClearphone' and method 'onViewClicked'");
    target.loginBtClearphone = Utils.castView(view, R.id.login_bt_clearphone, "field 'loginBtClearphone'", ImageView.class);
    view2131823335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_login, "field 'loginBtLogin' and method 'onViewClicked'");
    target.loginBtLogin = Utils.castView(view, R.id.login_bt_login, "field 'loginBtLogin'", TextView.class);
    view2131823336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_getcode, "field 'loginBtGetcode' and method 'onViewClicked'");
    target.loginBtGetcode = Utils.castView(view, R.id.login_bt_getcode, "field 'loginBtGetcode'", TextView.class);
    view2131823337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginLlCode, loginLlPwd and loginTvInfo are fields only and get no listener.
    target.loginLlCode = Utils.findRequiredViewAsType(source, R.id.login_ll_code, "field 'loginLlCode'", LinearLayout.class);
    target.loginLlPwd = Utils.findRequiredViewAsType(source, R.id.login_ll_pwd, "field 'loginLlPwd'", LinearLayout.class);
    target.loginTvInfo = Utils.findRequiredViewAsType(source, R.id.login_tv_info, "field 'loginTvInfo'", TextView.class);
    // Like every listener here, this one calls the same onViewClicked, so the activity must branch
    // on the view's id.
    view = Utils.findRequiredView(source, R.id.login_bt_loginbycode, "field 'loginBtLoginbycode' and method 'onViewClicked'");
    target.loginBtLoginbycode = Utils.castView(view, R.id.login_bt_loginbycode, "field 'loginBtLoginbycode'", TextView.class);
    view2131823338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_forgetpwd, "field 'loginBtForgetpwd' and method 'onViewClicked'");
    target.loginBtForgetpwd = Utils.castView(view, R.id.login_bt_forgetpwd, "field 'loginBtForgetpwd'", TextView.class);
    view2131823339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_loginbywx, "field 'loginBtLoginbywx' and method 'onViewClicked'");
    target.loginBtLoginbywx = Utils.castView(view, R.id.login_bt_loginbywx, "field 'loginBtLoginbywx'", ImageView.class);
    view2131823340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_loginbyqq, "field 'loginBtLoginbyqq' and method 'onViewClicked'");
    target.loginBtLoginbyqq = Utils.castView(view, R.id.login_bt_loginbyqq, "field 'loginBtLoginbyqq'", ImageView.class);
    view2131823341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_loginbypwd, "field 'loginBtLoginbypwd' and method 'onViewClicked'");
    target.loginBtLoginbypwd = Utils.castView(view, R.id.login_bt_loginbypwd, "field 'loginBtLoginbypwd'", TextView.class);
    view2131823342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method because no field is bound; a missing
    // vercode_bt_back in source still throws.
    view = Utils.findRequiredView(source, R.id.vercode_bt_back, "method 'onViewClicked'");
    view2131821603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vercode_bt_right is likewise listener-only, with its view kept solely for unbind().
    view = Utils.findRequiredView(source, R.id.vercode_bt_right, "method 'onViewClicked'");
    view2131821604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the target fields can still be nulled afterwards.
    T target = this.target;
    super.unbind();

    target.loginEdPwd = null;
    target.loginEdPhone = null;
    target.loginBtXieyi = null;
    target.loginBtClearpwd = null;
    target.loginBtViewpwd = null;
    target.loginBtClearphone = null;
    target.loginBtLogin = null;
    target.loginBtGetcode = null;
    target.loginLlCode = null;
    target.loginLlPwd = null;
    target.loginTvInfo = null;
    target.loginBtLoginbycode = null;
    target.loginBtForgetpwd = null;
    target.loginBtLoginbywx = null;
    target.loginBtLoginbyqq = null;
    target.loginBtLoginbypwd = null;

    // Each listener is set to null so the views stop holding the anonymous classes and, through
    // them, the activity.
    view2131823332.setOnClickListener(null);
    view2131823332 = null;
    view2131823333.setOnClickListener(null);
    view2131823333 = null;
    view2131823334.setOnClickListener(null);
    view2131823334 = null;
    view2131823335.setOnClickListener(null);
    view2131823335 = null;
    view2131823336.setOnClickListener(null);
    view2131823336 = null;
    view2131823337.setOnClickListener(null);
    view2131823337 = null;
    view2131823338.setOnClickListener(null);
    view2131823338 = null;
    view2131823339.setOnClickListener(null);
    view2131823339 = null;
    view2131823340.setOnClickListener(null);
    view2131823340 = null;
    view2131823341.setOnClickListener(null);
    view2131823341 = null;
    view2131823342.setOnClickListener(null);
    view2131823342 = null;
    // The two listener-only views have no target field to clear, just their listener and private
    // reference.
    view2131821603.setOnClickListener(null);
    view2131821603 = null;
    view2131821604.setOnClickListener(null);
    view2131821604 = null;
  }
}
