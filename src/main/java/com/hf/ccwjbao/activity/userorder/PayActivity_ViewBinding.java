/*
 * Binds PayActivity's price text and attaches debounced listeners to the pay_bt_wx and pay_bt_ali
 * buttons, both forwarding to onViewClicked(View). The buttons are kept only in private fields so
 * unbind() can detach their listeners and drop them.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding<T extends PayActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131822082;

  private View view2131822083;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.pay_tv_price, "field 'payTvPrice'", TextView.class);
    // Bound for its click method only, so the activity has no field for this button and must
    // branch on the view id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_bt_wx, "method 'onViewClicked'");
    view2131822082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bt_ali, "method 'onViewClicked'");
    view2131822083 = view;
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
    super.unbind();

    target.payTvPrice = null;

    // A second unbind() would throw here because these fields are already null.
    view2131822082.setOnClickListener(null);
    view2131822082 = null;
    view2131822083.setOnClickListener(null);
    view2131822083 = null;
  }
}
