/*
 * Adds the welcome pager and the go button to the title-bar binding, sending debounced button
 * clicks to onViewClicked. unbind clears them after the parent has cleared the shared views.
 */
package com.hf.ccwjbao.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> extends BaseActivity_ViewBinding<T> {
  private View welcomeBtGoView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.welcomeVp = Utils.findRequiredViewAsType(source, R.id.welcome_vp, "field 'welcomeVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.welcome_bt_go, "field 'welcomeBtGo' and method 'onViewClicked'");
    target.welcomeBtGo = Utils.castView(view, R.id.welcome_bt_go, "field 'welcomeBtGo'", TextView.class);
    welcomeBtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Saved first because super.unbind nulls this.target. If the binding was already cleared,
    // super.unbind throws before the fields below are touched.
    T target = this.target;

    super.unbind();

    target.welcomeVp = null;
    target.welcomeBtGo = null;

    welcomeBtGoView.setOnClickListener(null);
    welcomeBtGoView = null;
  }
}
