/*
 * Connects PayForOfflineActivity's fields to views in the given source view and sends taps on the
 * WeChat, Alipay and offline buttons to onViewClicked. Each clickable view is kept in a field so
 * that unbind can detach its listener. unbind clears the activity's view fields, so they must not
 * be used after it runs.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class PayForOfflineActivity_ViewBinding<T extends PayForOfflineActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the WeChat button so unbind can remove its click listener; the next two fields do the
   * same for the Alipay and offline buttons.
   */
  private View view2131822082;

  private View view2131822083;

  private View view2131822084;

  @UiThread
  public PayForOfflineActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.pay_tv_price, "field 'payTvPrice'", TextView.class);
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so all
    // three buttons must exist.
    view = Utils.findRequiredView(source, R.id.pay_bt_wx, "field 'payBtWx' and method 'onViewClicked'");
    target.payBtWx = Utils.castView(view, R.id.pay_bt_wx, "field 'payBtWx'", LinearLayout.class);
    view2131822082 = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from starting a
    // second payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bt_ali, "field 'payBtAli' and method 'onViewClicked'");
    target.payBtAli = Utils.castView(view, R.id.pay_bt_ali, "field 'payBtAli'", LinearLayout.class);
    view2131822083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bt_offline, "field 'payBtOffline' and method 'onViewClicked'");
    target.payBtOffline = Utils.castView(view, R.id.pay_bt_offline, "field 'payBtOffline'", LinearLayout.class);
    view2131822084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind runs, so the fields below are cleared on the activity
    // no matter what the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.payTvPrice = null;
    target.payBtWx = null;
    target.payBtAli = null;
    target.payBtOffline = null;
    target.parent = null;

    view2131822082.setOnClickListener(null);
    view2131822082 = null;
    view2131822083.setOnClickListener(null);
    view2131822083 = null;
    view2131822084.setOnClickListener(null);
    view2131822084 = null;
  }
}
