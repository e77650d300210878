/*
 * ButterKnife binder for PayFailActivity. It binds no fields and only wires the bt_go button
 * through a debouncing listener to onViewClicked, and unbind removes that listener.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class PayFailActivity_ViewBinding<T extends PayFailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The only view the binder holds on to, kept so unbind can detach the click listener.
   */
  private View btGoView;

  @UiThread
  public PayFailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description mentions only a method because no field is bound to bt_go.
    view = Utils.findRequiredView(source, R.id.bt_go, "method 'onViewClicked'");
    btGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    btGoView.setOnClickListener(null);
    btGoView = null;
  }
}
