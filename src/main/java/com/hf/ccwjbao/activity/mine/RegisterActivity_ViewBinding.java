/*
 * Connects RegisterActivity's fields to the inflated register layout and sends clicks on the code
 * button, the register button and the bt view to its onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type fails during construction. The three clickable views are held in
 * fields only so that unbind can detach their listeners.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  private View registerBtCodeView;

  private View registerBtRegisterView;

  private View btView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.registerIvUsername = Utils.findRequiredViewAsType(source, R.id.register_iv_username, "field 'registerIvUsername'", ImageView.class);
    target.registerEdUsername = Utils.findRequiredViewAsType(source, R.id.register_ed_username, "field 'registerEdUsername'", EditText.class);
    target.registerIvPwd = Utils.findRequiredViewAsType(source, R.id.register_iv_pwd, "field 'registerIvPwd'", ImageView.class);
    target.registerEdPwd = Utils.findRequiredViewAsType(source, R.id.register_ed_pwd, "field 'registerEdPwd'", EditText.class);
    target.registerIvCode = Utils.findRequiredViewAsType(source, R.id.register_iv_code, "field 'registerIvCode'", ImageView.class);
    target.registerEdCode = Utils.findRequiredViewAsType(source, R.id.register_ed_code, "field 'registerEdCode'", EditText.class);
    // The code button is both bound to a field and given a listener, so it is found first and then
    // type-checked with castView.
    view = Utils.findRequiredView(source, R.id.register_bt_code, "field 'registerBtCode' and method 'onViewClicked'");
    target.registerBtCode = Utils.castView(view, R.id.register_bt_code, "field 'registerBtCode'", TextView.class);
    registerBtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bt_register, "field 'registerBtRegister' and method 'onViewClicked'");
    target.registerBtRegister = Utils.castView(view, R.id.register_bt_register, "field 'registerBtRegister'", TextView.class);
    registerBtRegisterView = view;
    // Clicks are debounced, so a fast double tap on register reaches onViewClicked, and through it
    // checkregister, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEdYqm = Utils.findRequiredViewAsType(source, R.id.register_ed_yqm, "field 'registerEdYqm'", EditText.class);
    // bt has no field in the activity, only the click handler, so the view is found but never cast
    // or assigned.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base unbind runs first; the local target keeps the reference needed for the clearing
    // below.
    super.unbind();

    target.registerIvUsername = null;
    target.registerEdUsername = null;
    target.registerIvPwd = null;
    target.registerEdPwd = null;
    target.registerIvCode = null;
    target.registerEdCode = null;
    target.registerBtCode = null;
    target.registerBtRegister = null;
    target.registerEdYqm = null;

    registerBtCodeView.setOnClickListener(null);
    registerBtCodeView = null;
    registerBtRegisterView.setOnClickListener(null);
    registerBtRegisterView = null;
    // bt's listener is removed too, even though the activity holds no field for it.
    btView.setOnClickListener(null);
    btView = null;
  }
}
