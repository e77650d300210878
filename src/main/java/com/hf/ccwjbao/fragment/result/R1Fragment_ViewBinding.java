/*
 * Connects an R1Fragment to its layout: four ListViewForScrollView lists, the four LinearLayout
 * buttons beside them, a ScrollView and a pull-to-refresh frame. All four buttons go through their
 * own debounced listener into the same fragment method, onViewClicked(View), which gets the
 * clicked view so the fragment can tell them apart. The constructor must run on the UI thread with
 * an inflated source. unbind() undoes the binding and may be called only once.
 */
package com.hf.ccwjbao.fragment.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListViewForScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class R1Fragment_ViewBinding<T extends R1Fragment> implements Unbinder {
  protected T target;

  /**
   * These four view fields each keep one clickable view so unbind() can take its listener off;
   * they pair with bt1 through bt4 in declaration order.
   */
  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  private View view2131823306;

  @UiThread
  public R1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", ListViewForScrollView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the uncast
    // View for the listener field while the fragment gets the LinearLayout type. A missing view or
    // a wrong type throws, naming the field.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
    view2131823302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, for example bt3, so one handler in the fragment serves all four
        // buttons.
        target.onViewClicked(p0);
      }
    });
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", LinearLayout.class);
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", LinearLayout.class);
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv4 = Utils.findRequiredViewAsType(source, R.id.lv4, "field 'lv4'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt4, "field 'bt4' and method 'onViewClicked'");
    target.bt4 = Utils.castView(view, R.id.bt4, "field 'bt4'", LinearLayout.class);
    view2131823306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv1 = null;
    target.bt1 = null;
    target.lv2 = null;
    target.bt2 = null;
    target.lv3 = null;
    target.bt3 = null;
    target.lv4 = null;
    target.bt4 = null;
    target.sv = null;
    target.pfl = null;

    // Listeners are removed through the kept references after the fragment fields are nulled, so
    // the views stop calling into a fragment that is being torn down.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823306.setOnClickListener(null);
    view2131823306 = null;

    this.target = null;
  }
}
