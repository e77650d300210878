/*
 * Binds MyCouponActivity's coupon list mcLv, the views vSb, llSb and parent, and three
 * listener-only views (bt_sb, mc_bt_lost, mc_bt_saoma) whose clicks all go to onViewClicked(View).
 * unbind() nulls the four fields, then removes the three listeners through the stored views.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131820830;

  private View view2131823343;

  private View view2131823344;

  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // mcLv must be a ListViewForScrollView or the lookup throws.
    target.mcLv = Utils.findRequiredViewAsType(source, R.id.mc_lv, "field 'mcLv'", ListViewForScrollView.class);
    // vSb is bound as a plain View, so any view type under v_sb is accepted.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // No field is set for bt_sb, so the activity can only recognise it by the id of the View
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
    view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_bt_lost, "method 'onViewClicked'");
    view2131823343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_bt_saoma, "method 'onViewClicked'");
    view2131823344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared.
    T target = this.target;
    super.unbind();

    target.mcLv = null;
    target.vSb = null;
    target.llSb = null;
    target.parent = null;

    // Removing the listeners releases the captured target.
    view2131820830.setOnClickListener(null);
    view2131820830 = null;
    view2131823343.setOnClickListener(null);
    view2131823343 = null;
    view2131823344.setOnClickListener(null);
    view2131823344 = null;
  }
}
