/*
 * Wires the shared title-bar views and their click handlers into a BaseActivity, and unbind undoes
 * that wiring. Subclass bindings call this constructor first, then add their own views, and call
 * the parent's unbind after saving the target. The views that get listeners are kept in private
 * fields, so unbind can detach the listeners even after the target's fields are cleared.
 */
package com.hf.ccwjbao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

/**
 * Binds the title bar that BaseActivity puts around every screen's layout: its background, title
 * and right button, with the back and right buttons routed to onBack and rightClick.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  protected T target;

  private View baseTvRightView;
  private View baseBtBackView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.baseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'baseTitleBg'", LinearLayout.class);
    target.baseTvTitle = Utils.findRequiredViewAsType(source, R.id.base_tv_title, "field 'baseTvTitle'", TextView.class);
    // The view is looked up once as a plain View, so the same instance serves both the field cast
    // and the click listener. A missing id makes the lookup throw rather than return null.
    view = Utils.findRequiredView(source, R.id.base_tv_right, "field 'baseTvRight' and method 'rightClick'");
    target.baseTvRight = Utils.castView(view, R.id.base_tv_right, "field 'baseTvRight'", TextView.class);
    baseTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_bt_back, "method 'onBack'");
    baseBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBg = null;
    target.baseTvTitle = null;
    target.baseTvRight = null;

    baseTvRightView.setOnClickListener(null);
    baseTvRightView = null;
    baseBtBackView.setOnClickListener(null);
    baseBtBackView = null;
  }
}
