/*
 * Binds the scan screen's back view to ScanActivity's no-argument onViewClicked and undoes that in
 * unbind. It implements Unbinder directly, so it keeps its own target field.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  private View btBackView;

  @UiThread
  public ScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of touching
    // cleared views.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

    btBackView.setOnClickListener(null);
    btBackView = null;

    this.target = null;
  }
}
