/*
 * Binds 21 UserOrderFragment fields by id and routes clicks from eight of those views to the
 * fragment's single onViewClicked method. The constructor looks up each view, casts it to the
 * field's type, and keeps every clicked view in its own field. unbind then sets the target's
 * fields to null, removes each listener and clears those view fields. A binding can be unbound
 * only once.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserOrderFragment_ViewBinding<T extends UserOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131821862;

  private View view2131821863;

  private View view2131821864;

  private View view2131821865;

  private View view2131822661;

  private View view2131820830;

  private View view2131822655;

  private View view2131820987;

  @UiThread
  public UserOrderFragment_ViewBinding(final T target, View source) {
    // target is stored first, and the click listeners below capture it.
    this.target = target;

    target.myorderIvO1 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_o1, "field 'myorderIvO1'", ImageView.class);
    // One temporary holds each clickable view between its lookup, its cast and its listener setup.
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.myorder_bt_o1, "field 'myorderBtO1' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type before it is assigned.
    target.myorderBtO1 = Utils.castView(view, R.id.myorder_bt_o1, "field 'myorderBtO1'", LinearLayout.class);
    view2131821862 = view;
    // A DebouncingOnClickListener ignores repeat taps that arrive before the main thread's next
    // pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment tells the
        // buttons apart by that view.
        target.onViewClicked( p0 );
      }
    });
    target.myorderIvO2 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_o2, "field 'myorderIvO2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myorder_bt_o2, "field 'myorderBtO2' and method 'onViewClicked'");
    target.myorderBtO2 = Utils.castView(view, R.id.myorder_bt_o2, "field 'myorderBtO2'", LinearLayout.class);
    view2131821863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    target.myorderIvO3 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_o3, "field 'myorderIvO3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myorder_bt_o3, "field 'myorderBtO3' and method 'onViewClicked'");
    target.myorderBtO3 = Utils.castView(view, R.id.myorder_bt_o3, "field 'myorderBtO3'", LinearLayout.class);
    view2131821864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    target.myorderIvO4 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_o4, "field 'myorderIvO4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myorder_bt_o4, "field 'myorderBtO4' and method 'onViewClicked'");
    target.myorderBtO4 = Utils.castView(view, R.id.myorder_bt_o4, "field 'myorderBtO4'", LinearLayout.class);
    view2131821865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    target.myorderIvO5 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_o5, "field 'myorderIvO5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myorder_bt_o5, "field 'myorderBtO5' and method 'onViewClicked'");
    target.myorderBtO5 = Utils.castView(view, R.id.myorder_bt_o5, "field 'myorderBtO5'", LinearLayout.class);
    view2131822661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    target.myorderLv = Utils.findRequiredViewAsType(source, R.id.myorder_lv, "field 'myorderLv'", ListenListView.class);
    target.myorderPfl = Utils.findRequiredViewAsType(source, R.id.myorder_pfl, "field 'myorderPfl'", PtrClassicFrameLayout.class);
    // vSb is bound without a listener, so it gets no click field.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.myorderTvOrdertype = Utils.findRequiredViewAsType(source, R.id.myorder_tv_ordertype, "field 'myorderTvOrdertype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myorder_bt_ordertype, "field 'myorderBtOrdertype' and method 'onViewClicked'");
    target.myorderBtOrdertype = Utils.castView(view, R.id.myorder_bt_ordertype, "field 'myorderBtOrdertype'", LinearLayout.class);
    view2131822655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    // bg is a click target and also a field. It stays a plain View, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = view;
    view2131820987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
    // rlMenu and gvMenu are bound for the fragment's own use and get no listeners here.
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myorderIvO1 = null;
    target.myorderBtO1 = null;
    target.myorderIvO2 = null;
    target.myorderBtO2 = null;
    target.myorderIvO3 = null;
    target.myorderBtO3 = null;
    target.myorderIvO4 = null;
    target.myorderBtO4 = null;
    target.myorderIvO5 = null;
    target.myorderBtO5 = null;
    target.myorderLv = null;
    target.myorderPfl = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;
    target.parent = null;
    target.myorderTvOrdertype = null;
    target.myorderBtOrdertype = null;
    target.bg = null;
    target.rlMenu = null;
    target.gvMenu = null;

    // Each listener holds the target it captured, so removing it keeps the still-attached views
    // from keeping the fragment alive.
    view2131821862.setOnClickListener(null);
    view2131821862 = null;
    view2131821863.setOnClickListener(null);
    view2131821863 = null;
    view2131821864.setOnClickListener(null);
    view2131821864 = null;
    view2131821865.setOnClickListener(null);
    view2131821865 = null;
    view2131822661.setOnClickListener(null);
    view2131822661 = null;
    view2131820830.setOnClickListener(null);
    view2131820830 = null;
    view2131822655.setOnClickListener(null);
    view2131822655 = null;
    view2131820987.setOnClickListener(null);
    view2131820987 = null;

    // Nulling target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
