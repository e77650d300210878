/*
 * Binds a WelcomeFragment's image and button views from its layout and routes button clicks to the
 * fragment's no-argument onViewClicked(). unbind() clears the fields and detaches the listener.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class WelcomeFragment_ViewBinding<T extends WelcomeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind() can still remove its listener after target.bt has been
   * nulled.
   */
  private View view2131823310;

  @UiThread
  public WelcomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    // bt is stored as a plain View with no cast, unlike iv, which is requested as an ImageView.
    target.bt = view;
    view2131823310 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.bt = null;

    view2131823310.setOnClickListener(null);
    view2131823310 = null;

    this.target = null;
  }
}
