/*
 * Finds MallFragment's annotated views in the inflated layout, assigns them to its fields, and
 * routes clicks on the search, cart, message and menu buttons to onViewClicked. The constructor
 * runs during ButterKnife.bind in onCreateView; each required lookup throws if its view is missing
 * or has the wrong type, naming the field or method involved. unbind undoes every assignment and
 * listener, and a second call fails.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Clicked views are kept here so unbind can detach their listeners; the search button has no
   * field in the fragment and is held only here.
   */
  private View view2131822578;

  private View view2131822580;

  private View view2131822584;

  private View view2131822577;

  @UiThread
  public MallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mallTvShoppingcar = Utils.findRequiredViewAsType(source, R.id.mall_tv_shoppingcar, "field 'mallTvShoppingcar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mall_bt_shoppingcar, "field 'mallBtShoppingcar' and method 'onViewClicked'");
    target.mallBtShoppingcar = Utils.castView(view, R.id.mall_bt_shoppingcar, "field 'mallBtShoppingcar'", FrameLayout.class);
    view2131822578 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallTvMsg = Utils.findRequiredViewAsType(source, R.id.mall_tv_msg, "field 'mallTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mall_bt_msg, "field 'mallBtMsg' and method 'onViewClicked'");
    target.mallBtMsg = Utils.castView(view, R.id.mall_bt_msg, "field 'mallBtMsg'", FrameLayout.class);
    view2131822580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallTab = Utils.findRequiredViewAsType(source, R.id.mall_tab, "field 'mallTab'", ScrollIndicatorView.class);
    target.mallTvMenu = Utils.findRequiredViewAsType(source, R.id.mall_tv_menu, "field 'mallTvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mall_bt_menu, "field 'mallBtMenu' and method 'onViewClicked'");
    target.mallBtMenu = Utils.castView(view, R.id.mall_bt_menu, "field 'mallBtMenu'", ImageView.class);
    view2131822584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallVp = Utils.findRequiredViewAsType(source, R.id.mall_vp, "field 'mallVp'", SViewPager.class);
    // The search button is bound only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.mall_bt_search, "method 'onViewClicked'");
    view2131822577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallTvShoppingcar = null;
    target.mallBtShoppingcar = null;
    target.mallTvMsg = null;
    target.mallBtMsg = null;
    target.mallTab = null;
    target.mallTvMenu = null;
    target.mallBtMenu = null;
    target.mallVp = null;

    // Detaching the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    view2131822578.setOnClickListener(null);
    view2131822578 = null;
    view2131822580.setOnClickListener(null);
    view2131822580 = null;
    view2131822584.setOnClickListener(null);
    view2131822584 = null;
    view2131822577.setOnClickListener(null);
    view2131822577 = null;

    // Clearing the target makes any later unbind call hit the check above.
    this.target = null;
  }
}
