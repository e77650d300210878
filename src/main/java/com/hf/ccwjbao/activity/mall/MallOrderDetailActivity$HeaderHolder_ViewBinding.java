/*
 * Binds the header views of MallOrderDetailActivity.HeaderHolder by finding each required id
 * inside a source view and assigning the result to the holder's matching field, then clears those
 * fields again on unbind. The constructor must run first. Unbind may run only once, because it
 * leaves the stored target null and a second call throws. Every lookup goes through
 * findRequiredViewAsType, so a missing id or a view of another class throws during construction
 * instead of failing later when the field is used.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListViewForScrollView;

/**
 * Generic over the holder type so any HeaderHolder subtype can be bound; it keeps a reference to
 * that holder from construction until unbind.
 */
public class MallOrderDetailActivity$HeaderHolder_ViewBinding<T extends MallOrderDetailActivity.HeaderHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind relies on this to detect
   * a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy; ButterKnife.bind(this, view) in
   * HeaderHolder's constructor reaches this constructor with the inflated header as source.
   */
  @UiThread
  public MallOrderDetailActivity$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the id is missing or
    // the view has the wrong class.
    target.modheadIvTop = Utils.findRequiredViewAsType(source, R.id.modhead_iv_top, "field 'modheadIvTop'", ImageView.class);
    target.modheadTvTop1 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_top1, "field 'modheadTvTop1'", TextView.class);
    target.modheadTvTop2 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_top2, "field 'modheadTvTop2'", TextView.class);
    target.modheadTvContent = Utils.findRequiredViewAsType(source, R.id.modhead_tv_content, "field 'modheadTvContent'", TextView.class);
    target.modheadTvMailtime = Utils.findRequiredViewAsType(source, R.id.modhead_tv_mailtime, "field 'modheadTvMailtime'", TextView.class);
    // The declared classes must match the layout: modheadBtMail is a LinearLayout, modheadBtInfo3
    // a TextView and modheadBtCall an ImageView, and the activity attaches click listeners to all
    // three.
    target.modheadBtMail = Utils.findRequiredViewAsType(source, R.id.modhead_bt_mail, "field 'modheadBtMail'", LinearLayout.class);
    target.modheadTvAddname = Utils.findRequiredViewAsType(source, R.id.modhead_tv_addname, "field 'modheadTvAddname'", TextView.class);
    target.modheadTvAddphone = Utils.findRequiredViewAsType(source, R.id.modhead_tv_addphone, "field 'modheadTvAddphone'", TextView.class);
    target.modheadTvAdddetail = Utils.findRequiredViewAsType(source, R.id.modhead_tv_adddetail, "field 'modheadTvAdddetail'", TextView.class);
    target.modheadLv = Utils.findRequiredViewAsType(source, R.id.modhead_lv, "field 'modheadLv'", ListViewForScrollView.class);
    target.modheadTvYf = Utils.findRequiredViewAsType(source, R.id.modhead_tv_yf, "field 'modheadTvYf'", TextView.class);
    target.modheadTvYhq = Utils.findRequiredViewAsType(source, R.id.modhead_tv_yhq, "field 'modheadTvYhq'", TextView.class);
    target.modheadTvHb = Utils.findRequiredViewAsType(source, R.id.modhead_tv_hb, "field 'modheadTvHb'", TextView.class);
    target.modheadTvMddk = Utils.findRequiredViewAsType(source, R.id.modhead_tv_mddk, "field 'modheadTvMddk'", TextView.class);
    target.modheadTvHdmd = Utils.findRequiredViewAsType(source, R.id.modhead_tv_hdmd, "field 'modheadTvHdmd'", TextView.class);
    target.modheadTvHj = Utils.findRequiredViewAsType(source, R.id.modhead_tv_hj, "field 'modheadTvHj'", TextView.class);
    target.modheadTvInfo1 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info1, "field 'modheadTvInfo1'", TextView.class);
    target.modheadLlInfo1 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info1, "field 'modheadLlInfo1'", LinearLayout.class);
    target.modheadTvInfo2 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info2, "field 'modheadTvInfo2'", TextView.class);
    target.modheadLlInfo2 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info2, "field 'modheadLlInfo2'", LinearLayout.class);
    target.modheadTvInfo3 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info3, "field 'modheadTvInfo3'", TextView.class);
    target.modheadBtInfo3 = Utils.findRequiredViewAsType(source, R.id.modhead_bt_info3, "field 'modheadBtInfo3'", TextView.class);
    target.modheadLlInfo3 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info3, "field 'modheadLlInfo3'", LinearLayout.class);
    target.modheadTvInfo4 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info4, "field 'modheadTvInfo4'", TextView.class);
    target.modheadLlInfo4 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info4, "field 'modheadLlInfo4'", LinearLayout.class);
    target.modheadTvInfo5 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info5, "field 'modheadTvInfo5'", TextView.class);
    target.modheadLlInfo5 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info5, "field 'modheadLlInfo5'", LinearLayout.class);
    target.modheadTvInfo6 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info6, "field 'modheadTvInfo6'", TextView.class);
    target.modheadLlInfo6 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info6, "field 'modheadLlInfo6'", LinearLayout.class);
    target.modheadTvInfo7 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_info7, "field 'modheadTvInfo7'", TextView.class);
    target.modheadLlInfo7 = Utils.findRequiredViewAsType(source, R.id.modhead_ll_info7, "field 'modheadLlInfo7'", LinearLayout.class);
    target.modheadBtCall = Utils.findRequiredViewAsType(source, R.id.modhead_bt_call, "field 'modheadBtCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local means the null check and every assignment below work on the
    // same reference.
    T target = this.target;
    // Reached on a second unbind, because the first one nulls this.target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each field is nulled so the holder stops referencing the header views; the order matches the
    // constructor but has no effect on the result.
    target.modheadIvTop = null;
    target.modheadTvTop1 = null;
    target.modheadTvTop2 = null;
    target.modheadTvContent = null;
    target.modheadTvMailtime = null;
    target.modheadBtMail = null;
    target.modheadTvAddname = null;
    target.modheadTvAddphone = null;
    target.modheadTvAdddetail = null;
    target.modheadLv = null;
    target.modheadTvYf = null;
    target.modheadTvYhq = null;
    target.modheadTvHb = null;
    target.modheadTvMddk = null;
    target.modheadTvHdmd = null;
    target.modheadTvHj = null;
    target.modheadTvInfo1 = null;
    target.modheadLlInfo1 = null;
    target.modheadTvInfo2 = null;
    target.modheadLlInfo2 = null;
    target.modheadTvInfo3 = null;
    target.modheadBtInfo3 = null;
    target.modheadLlInfo3 = null;
    target.modheadTvInfo4 = null;
    target.modheadLlInfo4 = null;
    target.modheadTvInfo5 = null;
    target.modheadLlInfo5 = null;
    target.modheadTvInfo6 = null;
    target.modheadLlInfo6 = null;
    target.modheadTvInfo7 = null;
    target.modheadLlInfo7 = null;
    target.modheadBtCall = null;

    // Cleared last, after the fields, so the check at the top throws on any later call.
    this.target = null;
  }
}
