/*
 * Links an IndexFragment to twelve views in its inflated layout and releases them again in unbind.
 * Four of those views get a click listener that passes the clicked View to the target's
 * onViewClicked, and are held in private fields until unbind detaches those listeners. The
 * constructor must finish before any bound field is read, and unbind must not be called twice.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.RCRelativeLayout;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T may be IndexFragment itself or a subclass of it.
 */
public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * Four private fields, one for each view given a listener; unbind uses them to set each listener
   * back to null.
   */
  private View view2131822565;

  private View view2131822567;

  private View view2131822570;

  private View view2131822572;

  /**
   * Called on the main thread with the inflated root; every lookup is required, so a layout
   * missing one of these ids throws IllegalStateException here.
   */
  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.indexTvCity = Utils.findRequiredViewAsType(source, R.id.index_tv_city, "field 'indexTvCity'", TextView.class);
    // Found untyped, then cast to LinearLayout for the target, while the untyped reference serves
    // the listener field.
    View view = Utils.findRequiredView(source, R.id.index_bt_position, "field 'indexBtPosition' and method 'onViewClicked'");
    target.indexBtPosition = Utils.castView(view, R.id.index_bt_position, "field 'indexBtPosition'", LinearLayout.class);
    view2131822565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexIvSearch = Utils.findRequiredViewAsType(source, R.id.index_iv_search, "field 'indexIvSearch'", ImageView.class);
    target.indexLlSearch = Utils.findRequiredViewAsType(source, R.id.index_ll_search, "field 'indexLlSearch'", LinearLayout.class);
    // The search button must be an RCRelativeLayout in the layout, otherwise the cast throws.
    view = Utils.findRequiredView(source, R.id.index_bt_search, "field 'indexBtSearch' and method 'onViewClicked'");
    target.indexBtSearch = Utils.castView(view, R.id.index_bt_search, "field 'indexBtSearch'", RCRelativeLayout.class);
    view2131822567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // indexIvMsg is bound as a TextView, so the layout must declare a TextView under this id.
    target.indexIvMsg = Utils.findRequiredViewAsType(source, R.id.index_iv_msg, "field 'indexIvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_bt_msg, "field 'indexBtMsg' and method 'onViewClicked'");
    // The message button is bound as a RelativeLayout; its clicks go to onViewClicked like the
    // other three.
    target.indexBtMsg = Utils.castView(view, R.id.index_bt_msg, "field 'indexBtMsg'", RelativeLayout.class);
    view2131822570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_bt_menu, "field 'indexBtMenu' and method 'onViewClicked'");
    target.indexBtMenu = Utils.castView(view, R.id.index_bt_menu, "field 'indexBtMenu'", ImageView.class);
    view2131822572 = view;
    // All four listeners call the one onViewClicked with the clicked View, and rapid repeat clicks
    // are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexRv = Utils.findRequiredViewAsType(source, R.id.index_rv, "field 'indexRv'", RecyclerView.class);
    target.indexPfl = Utils.findRequiredViewAsType(source, R.id.index_pfl, "field 'indexPfl'", PtrClassicFrameLayout.class);
    // indexTab must be a ScrollIndicatorView; llTab below must be a LinearLayout.
    target.indexTab = Utils.findRequiredViewAsType(source, R.id.index_tab, "field 'indexTab'", ScrollIndicatorView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  /**
   * Run once on the main thread; subclasses that override it must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexTvCity = null;
    target.indexBtPosition = null;
    target.indexIvSearch = null;
    target.indexLlSearch = null;
    target.indexBtSearch = null;
    target.indexIvMsg = null;
    target.indexBtMsg = null;
    target.indexBtMenu = null;
    target.indexRv = null;
    target.indexPfl = null;
    target.indexTab = null;
    target.llTab = null;

    // Each listener keeps target reachable, so each is removed before the private reference is
    // dropped.
    view2131822565.setOnClickListener(null);
    view2131822565 = null;
    view2131822567.setOnClickListener(null);
    view2131822567 = null;
    view2131822570.setOnClickListener(null);
    view2131822570 = null;
    view2131822572.setOnClickListener(null);
    view2131822572 = null;

    // After this, the binding holds nothing and rejects further unbind calls.
    this.target = null;
  }
}
