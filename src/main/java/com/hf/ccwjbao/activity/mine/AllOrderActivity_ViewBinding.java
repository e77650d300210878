/*
 * Binds AllOrderActivity's annotated fields and click handler to views in the given source view.
 * The constructor looks up each required view, casts it to the field's type and assigns it into
 * target. For the five clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. It keeps those views in its own fields so unbind can later clear their listeners
 * and null every bound field.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllOrderActivity_ViewBinding<T extends AllOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View viewBtBack;

  private View viewBt1;

  private View viewBt2;

  private View viewBtMenu;

  private View viewBtSb;

  @UiThread
  public AllOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each lookup. Utils.findRequiredView throws with the given description when the id
    // is missing from source.
    View view;
    view = Utils.findRequiredView(source, R.id.allorder_bt_back, "field 'allorderBtBack' and method 'onViewClicked'");
    target.allorderBtBack = Utils.castView(view, R.id.allorder_bt_back, "field 'allorderBtBack'", ImageView.class);
    viewBtBack = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, then passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder_bt1, "field 'allorderBt1' and method 'onViewClicked'");
    target.allorderBt1 = Utils.castView(view, R.id.allorder_bt1, "field 'allorderBt1'", TextView.class);
    viewBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder_bt2, "field 'allorderBt2' and method 'onViewClicked'");
    target.allorderBt2 = Utils.castView(view, R.id.allorder_bt2, "field 'allorderBt2'", TextView.class);
    viewBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get fields, no click handling.
    target.allorderTvMenu = Utils.findRequiredViewAsType(source, R.id.allorder_tv_menu, "field 'allorderTvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allorder_bt_menu, "field 'allorderBtMenu' and method 'onViewClicked'");
    target.allorderBtMenu = Utils.castView(view, R.id.allorder_bt_menu, "field 'allorderBtMenu'", LinearLayout.class);
    viewBtMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allorderLv = Utils.findRequiredViewAsType(source, R.id.allorder_lv, "field 'allorderLv'", ListenListView.class);
    target.allorderPfl = Utils.findRequiredViewAsType(source, R.id.allorder_pfl, "field 'allorderPfl'", PtrClassicFrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.allorderLlMenu = Utils.findRequiredViewAsType(source, R.id.allorder_ll_menu, "field 'allorderLlMenu'", LinearLayout.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    // vSb is bound as a plain View, matching the field type.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    // bt_sb has no field; it is bound only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
    viewBtSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind so the field clearing below still has a
    // reference.
    T target = this.target;
    super.unbind();

    target.allorderBtBack = null;
    target.allorderBt1 = null;
    target.allorderBt2 = null;
    target.allorderTvMenu = null;
    target.allorderBtMenu = null;
    target.allorderLv = null;
    target.allorderPfl = null;
    target.parent = null;
    target.allorderLlMenu = null;
    target.llSb = null;
    target.vSb = null;

    // Each listener is removed before the stored view is dropped, so the views stop calling back
    // into the activity.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBt1.setOnClickListener(null);
    viewBt1 = null;
    viewBt2.setOnClickListener(null);
    viewBt2 = null;
    viewBtMenu.setOnClickListener(null);
    viewBtMenu = null;
    viewBtSb.setOnClickListener(null);
    viewBtSb = null;
  }
}
