/*
 * Binds the invite screen's views to the fields of a MyInviteActivity and sends every click on its
 * buttons to the target's single onViewClicked(View). The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the target. For each
 * clickable view it also keeps a private reference, so unbind() can detach its listener. unbind()
 * clears the target's view fields, then removes those listeners, which releases the target from
 * the view tree.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

/**
 * The type parameter lets the superclass binding and this class share one typed target without
 * casting.
 */
public class MyInviteActivity_ViewBinding<T extends MyInviteActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these nine fields holds a view that got a click listener here, so unbind() can null
   * that listener; views that only fill a field are not kept.
   */
  private View backView;

  private View rightView;

  private View onekeyView;

  private View withdrawwxView;

  private View withdrawwmhView;

  private View bt1View;

  private View bt2View;

  private View bt3View;

  private View inviteView;

  @UiThread
  public MyInviteActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The view is fetched untyped first because it serves two purposes: the typed field assignment
    // on the next line and the listener registration below.
    view = Utils.findRequiredView(source, R.id.myinvite_bt_back, "field 'myinviteBtBack' and method 'onViewClicked'");
    target.myinviteBtBack = Utils.castView(view, R.id.myinvite_bt_back, "field 'myinviteBtBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come in before its re-enable runnable has run on
    // the main thread, which blocks double taps. All nine listeners call the same target method
    // with the clicked view, so the activity must switch on the view's id to tell the buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvite_bt_right, "field 'myinviteBtRight' and method 'onViewClicked'");
    target.myinviteBtRight = Utils.castView(view, R.id.myinvite_bt_right, "field 'myinviteBtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and needs no saved reference.
    target.myinviteTvBlance = Utils.findRequiredViewAsType(source, R.id.myinvite_tv_blance, "field 'myinviteTvBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinvite_bt_onekey, "field 'myinviteBtOnekey' and method 'onViewClicked'");
    target.myinviteBtOnekey = Utils.castView(view, R.id.myinvite_bt_onekey, "field 'myinviteBtOnekey'", TextView.class);
    onekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteTvMoney1 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv_money1, "field 'myinviteTvMoney1'", TextView.class);
    target.myinviteTvMoney2 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv_money2, "field 'myinviteTvMoney2'", TextView.class);
    target.myinviteTvMoney3 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv_money3, "field 'myinviteTvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinvite_bt_withdrawwx, "field 'myinviteBtWithdrawwx' and method 'onViewClicked'");
    target.myinviteBtWithdrawwx = Utils.castView(view, R.id.myinvite_bt_withdrawwx, "field 'myinviteBtWithdrawwx'", TextView.class);
    withdrawwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvite_bt_withdrawwmh, "field 'myinviteBtWithdrawwmh' and method 'onViewClicked'");
    target.myinviteBtWithdrawwmh = Utils.castView(view, R.id.myinvite_bt_withdrawwmh, "field 'myinviteBtWithdrawwmh'", TextView.class);
    withdrawwmhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteTv1 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv1, "field 'myinviteTv1'", TextView.class);
    // These divider views are kept as plain View, so no cast is done.
    target.myinviteV1 = Utils.findRequiredView(source, R.id.myinvite_v1, "field 'myinviteV1'");
    view = Utils.findRequiredView(source, R.id.myinvite_bt1, "field 'myinviteBt1' and method 'onViewClicked'");
    target.myinviteBt1 = Utils.castView(view, R.id.myinvite_bt1, "field 'myinviteBt1'", RelativeLayout.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteTv2 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv2, "field 'myinviteTv2'", TextView.class);
    target.myinviteV2 = Utils.findRequiredView(source, R.id.myinvite_v2, "field 'myinviteV2'");
    view = Utils.findRequiredView(source, R.id.myinvite_bt2, "field 'myinviteBt2' and method 'onViewClicked'");
    target.myinviteBt2 = Utils.castView(view, R.id.myinvite_bt2, "field 'myinviteBt2'", RelativeLayout.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteTv3 = Utils.findRequiredViewAsType(source, R.id.myinvite_tv3, "field 'myinviteTv3'", TextView.class);
    target.myinviteV3 = Utils.findRequiredView(source, R.id.myinvite_v3, "field 'myinviteV3'");
    view = Utils.findRequiredView(source, R.id.myinvite_bt3, "field 'myinviteBt3' and method 'onViewClicked'");
    target.myinviteBt3 = Utils.castView(view, R.id.myinvite_bt3, "field 'myinviteBt3'", RelativeLayout.class);
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteLv = Utils.findRequiredViewAsType(source, R.id.myinvite_lv, "field 'myinviteLv'", ListViewForScrollView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.myinviteLlTab1 = Utils.findRequiredViewAsType(source, R.id.myinvite_ll_tab1, "field 'myinviteLlTab1'", LinearLayout.class);
    target.myinviteLlTab2 = Utils.findRequiredViewAsType(source, R.id.myinvite_ll_tab2, "field 'myinviteLlTab2'", LinearLayout.class);
    target.myinviteLlTab3 = Utils.findRequiredViewAsType(source, R.id.myinvite_ll_tab3, "field 'myinviteLlTab3'", LinearLayout.class);
    // The invite button has no target field, only a click handler, so it is looked up but only
    // stored in inviteView.
    view = Utils.findRequiredView(source, R.id.myinvite_bt_invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the field clearing below does
    // not depend on what the superclass does with its own target reference.
    T target = this.target;
    super.unbind();

    target.myinviteBtBack = null;
    target.myinviteBtRight = null;
    target.myinviteTvBlance = null;
    target.myinviteBtOnekey = null;
    target.myinviteTvMoney1 = null;
    target.myinviteTvMoney2 = null;
    target.myinviteTvMoney3 = null;
    target.myinviteBtWithdrawwx = null;
    target.myinviteBtWithdrawwmh = null;
    target.myinviteTv1 = null;
    target.myinviteV1 = null;
    target.myinviteBt1 = null;
    target.myinviteTv2 = null;
    target.myinviteV2 = null;
    target.myinviteBt2 = null;
    target.myinviteTv3 = null;
    target.myinviteV3 = null;
    target.myinviteBt3 = null;
    target.myinviteLv = null;
    target.parent = null;
    target.myinviteLlTab1 = null;
    target.myinviteLlTab2 = null;
    target.myinviteLlTab3 = null;

    // Every listener-holding view is detached and then forgotten. Calling unbind() a second time
    // would throw a NullPointerException here, because these references are already null.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    onekeyView.setOnClickListener(null);
    onekeyView = null;
    withdrawwxView.setOnClickListener(null);
    withdrawwxView = null;
    withdrawwmhView.setOnClickListener(null);
    withdrawwmhView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
