/*
 * Wires a HomeFragment to the views of its inflated layout and undoes that wiring on request. The
 * constructor fills seventeen view fields on the target, six of which are also clickable and
 * forward clicks to the target's onViewClicked. Those six views are remembered in private fields
 * so unbind can strip their listeners before clearing the target.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.RCRelativeLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Typed on T so the same binding serves HomeFragment and its subclasses without casts.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Six private View fields, one per clickable view; they exist only so unbind can reach those
   * views after the target's fields have been nulled.
   */
  private View view2131822536;

  private View view2131822539;

  private View view2131822542;

  private View view2131822544;

  private View view2131822546;

  private View view2131822548;

  /**
   * Runs on the main thread against a hierarchy that already holds every id below; any missing or
   * mis-typed view throws IllegalStateException naming the field, so partial binding is never left
   * in place.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.homeLv = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'homeLv'", ListenListView.class);
    target.homePfl = Utils.findRequiredViewAsType(source, R.id.home_pfl, "field 'homePfl'", PtrClassicFrameLayout.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.homeTvCity = Utils.findRequiredViewAsType(source, R.id.home_tv_city, "field 'homeTvCity'", TextView.class);
    // The position icon is bound only as an ImageView with no listener; clicks are handled on the
    // enclosing position button below.
    target.homeIvPosition = Utils.findRequiredViewAsType(source, R.id.home_iv_position, "field 'homeIvPosition'", ImageView.class);
    // Same two-step pattern for every clickable view: find it as a View, cast it for the target
    // field, keep it here, then attach the listener.
    View view = Utils.findRequiredView(source, R.id.home_bt_position, "field 'homeBtPosition' and method 'onViewClicked'");
    target.homeBtPosition = Utils.castView(view, R.id.home_bt_position, "field 'homeBtPosition'", LinearLayout.class);
    view2131822536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeIvSearch = Utils.findRequiredViewAsType(source, R.id.home_iv_search, "field 'homeIvSearch'", ImageView.class);
    // The search button is bound as RCRelativeLayout, so the layout must use that class for this
    // id or the cast throws.
    view = Utils.findRequiredView(source, R.id.home_bt_search, "field 'homeBtSearch' and method 'onViewClicked'");
    target.homeBtSearch = Utils.castView(view, R.id.home_bt_search, "field 'homeBtSearch'", RCRelativeLayout.class);
    view2131822539 = view;
    // Each listener ignores a click that follows too quickly after another one, then hands the
    // clicked View to onViewClicked, which must branch on it since all six views share that
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt_camera, "field 'homeBtCamera' and method 'onViewClicked'");
    target.homeBtCamera = Utils.castView(view, R.id.home_bt_camera, "field 'homeBtCamera'", ImageView.class);
    view2131822542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt_jx1, "field 'homeBtJx1' and method 'onViewClicked'");
    target.homeBtJx1 = Utils.castView(view, R.id.home_bt_jx1, "field 'homeBtJx1'", TextView.class);
    view2131822544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three text buttons here has a paired ImageView bound without a listener, so only
    // the text view reacts to clicks.
    target.homeIvJx1 = Utils.findRequiredViewAsType(source, R.id.home_iv_jx1, "field 'homeIvJx1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_bt_tc1, "field 'homeBtTc1' and method 'onViewClicked'");
    target.homeBtTc1 = Utils.castView(view, R.id.home_bt_tc1, "field 'homeBtTc1'", TextView.class);
    view2131822546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeIvTc1 = Utils.findRequiredViewAsType(source, R.id.home_iv_tc1, "field 'homeIvTc1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_bt_gz1, "field 'homeBtGz1' and method 'onViewClicked'");
    target.homeBtGz1 = Utils.castView(view, R.id.home_bt_gz1, "field 'homeBtGz1'", TextView.class);
    view2131822548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeIvGz1 = Utils.findRequiredViewAsType(source, R.id.home_iv_gz1, "field 'homeIvGz1'", ImageView.class);
    target.homeLlMenu = Utils.findRequiredViewAsType(source, R.id.home_ll_menu, "field 'homeLlMenu'", LinearLayout.class);
    // searchBg must be a LinearLayout in the layout; any other class fails the cast here.
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'searchBg'", LinearLayout.class);
  }

  /**
   * Must be called at most once; a subclass overriding it is required by CallSuper to invoke it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all seventeen bound fields on the target so it no longer pins the views.
    target.homeLv = null;
    target.homePfl = null;
    target.bg = null;
    target.homeTvCity = null;
    target.homeIvPosition = null;
    target.homeBtPosition = null;
    target.homeIvSearch = null;
    target.homeBtSearch = null;
    target.homeBtCamera = null;
    target.homeBtJx1 = null;
    target.homeIvJx1 = null;
    target.homeBtTc1 = null;
    target.homeIvTc1 = null;
    target.homeBtGz1 = null;
    target.homeIvGz1 = null;
    target.homeLlMenu = null;
    target.searchBg = null;

    // Removing the listeners breaks the link from each view back to the target held by the
    // listener.
    view2131822536.setOnClickListener(null);
    view2131822536 = null;
    view2131822539.setOnClickListener(null);
    view2131822539 = null;
    view2131822542.setOnClickListener(null);
    view2131822542 = null;
    view2131822544.setOnClickListener(null);
    view2131822544 = null;
    view2131822546.setOnClickListener(null);
    view2131822546 = null;
    view2131822548.setOnClickListener(null);
    view2131822548 = null;

    // A null target from here on is what marks the binding as cleared.
    this.target = null;
  }
}
