/*
 * Binds an R4Fragment's layout: a list and pull-to-refresh frame, three LinearLayout buttons each
 * with an icon and a label, the menu parts llMenu1, lvDump1, lvDump2, ll2, lvMenu and llMenu2, and
 * a btnull ImageView. Four views are clickable, bt1 to bt3 and btnull, and each passes itself to
 * onViewClicked(View) through a debounced listener. unbind() first clears the fragment fields in
 * the order the constructor set them. It then removes the four listeners through the private view
 * fields, because the fragment's own fields are already null by that point.
 */
package com.hf.ccwjbao.fragment.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class R4Fragment_ViewBinding<T extends R4Fragment> implements Unbinder {
  protected T target;

  /**
   * view2131823302, view2131823303 and view2131823305 hold bt1, bt2 and bt3; view2131823311 holds
   * btnull.
   */
  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  private View view2131823311;

  @UiThread
  public R4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
    // Each button takes three statements: find the raw View, cast it for the fragment field, and
    // keep the raw one for unbind(). A missing or wrong-typed view throws at this point.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
    view2131823302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For each button the icon is bound before the label (iv1, then tv1); this changes only the
    // order of the lookups.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", LinearLayout.class);
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", LinearLayout.class);
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The menu parts follow: llMenu1 with lvDump1 and lvDump2, then ll2, lvMenu and llMenu2. None
    // of them gets a click listener.
    target.llMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'llMenu1'", LinearLayout.class);
    target.lvDump1 = Utils.findRequiredViewAsType(source, R.id.lv_dump1, "field 'lvDump1'", ListView.class);
    target.lvDump2 = Utils.findRequiredViewAsType(source, R.id.lv_dump2, "field 'lvDump2'", ListView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.llMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'llMenu2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnull, "field 'btnull' and method 'onViewClicked'");
    target.btnull = Utils.castView(view, R.id.btnull, "field 'btnull'", ImageView.class);
    view2131823311 = view;
    // btnull's listener is set last, so if any earlier lookup threw, no listener was attached to
    // btnull.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.pfl = null;
    target.bt1 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.bt2 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.bt3 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.llMenu1 = null;
    target.lvDump1 = null;
    target.lvDump2 = null;
    target.ll2 = null;
    target.lvMenu = null;
    target.llMenu2 = null;
    target.btnull = null;

    // Four listeners are removed, one for each view that was given a listener in the constructor;
    // the other fourteen fields only lose their fragment reference.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823311.setOnClickListener(null);
    view2131823311 = null;

    this.target = null;
  }
}
