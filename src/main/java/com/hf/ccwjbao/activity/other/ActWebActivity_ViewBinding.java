/*
 * Binds ActWebActivity's fields to views in the layout and routes the bt_close button to
 * onViewClicked; unbind reverses both.
 */
package com.hf.ccwjbao.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class ActWebActivity_ViewBinding<T extends ActWebActivity> extends BaseActivity_ViewBinding<T> {
  private View btCloseView;

  @UiThread
  public ActWebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails with an error naming the field when the view id is missing from
    // the layout.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
    btCloseView = view;
    // The debouncing listener drops rapid repeat taps on the close button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the fields and the click listener so the binding holds no views after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.web = null;
    target.error = null;
    target.parent = null;

    btCloseView.setOnClickListener(null);
    btCloseView = null;
  }
}
