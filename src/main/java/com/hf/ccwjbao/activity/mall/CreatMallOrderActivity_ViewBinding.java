/*
 * Connects the views of an order-creation layout to fields of its activity and routes clicks on
 * four of them to the activity's onViewClicked. Construction performs every lookup and listener
 * registration in one pass; unbind, called once afterwards, clears the fields and removes the
 * listeners. A missing id or a wrong widget type makes construction throw instead of producing a
 * partial screen.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CreatMallOrderActivity_ViewBinding<T extends CreatMallOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Saved only for the clickable views, because unbind needs them to remove listeners that hold a
   * reference to the activity.
   */
  private View cmoRlNoaddView;
  private View cmoLlAddView;
  private View cmoBtCouponView;
  private View cmoBtOkView;

  @UiThread
  public CreatMallOrderActivity_ViewBinding(final T target, View source) {
    // Runs the base binding before any lookup below.
    super(target, source);

    View view;
    // The description string names both the field and the click method, so an
    // IllegalStateException from a missing id shows what depended on it.
    view = Utils.findRequiredView(source, R.id.cmo_rl_noadd, "field 'cmoRlNoadd' and method 'onViewClicked'");
    // The view is found once and then checked as a RelativeLayout; a different widget type throws
    // IllegalStateException.
    target.cmoRlNoadd = Utils.castView(view, R.id.cmo_rl_noadd, "field 'cmoRlNoadd'", RelativeLayout.class);
    cmoRlNoaddView = view;
    // Clicks are debounced, so a repeated tap before the first is handled is ignored rather than
    // calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four clickable views; which one fired is known only from the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.cmoTvAddname = Utils.findRequiredViewAsType(source, R.id.cmo_tv_addname, "field 'cmoTvAddname'", TextView.class);
    target.cmoTvAddphone = Utils.findRequiredViewAsType(source, R.id.cmo_tv_addphone, "field 'cmoTvAddphone'", TextView.class);
    target.cmoTvAdddetail = Utils.findRequiredViewAsType(source, R.id.cmo_tv_adddetail, "field 'cmoTvAdddetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmo_ll_add, "field 'cmoLlAdd' and method 'onViewClicked'");
    target.cmoLlAdd = Utils.castView(view, R.id.cmo_ll_add, "field 'cmoLlAdd'", LinearLayout.class);
    cmoLlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmoRv = Utils.findRequiredViewAsType(source, R.id.cmo_rv, "field 'cmoRv'", RecyclerView.class);
    target.cmoTvCoupon = Utils.findRequiredViewAsType(source, R.id.cmo_tv_coupon, "field 'cmoTvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmo_bt_coupon, "field 'cmoBtCoupon' and method 'onViewClicked'");
    // This view is typed LinearLayout although it takes clicks, so a layout change to another
    // widget type breaks the cast.
    target.cmoBtCoupon = Utils.castView(view, R.id.cmo_bt_coupon, "field 'cmoBtCoupon'", LinearLayout.class);
    cmoBtCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmoTvPea = Utils.findRequiredViewAsType(source, R.id.cmo_tv_pea, "field 'cmoTvPea'", TextView.class);
    // Both switches here and the text field below are looked up and type-checked in a single call,
    // as they need no listener.
    target.cmoSwPea = Utils.findRequiredViewAsType(source, R.id.cmo_sw_pea, "field 'cmoSwPea'", Switch.class);
    target.cmoEdPs = Utils.findRequiredViewAsType(source, R.id.cmo_ed_ps, "field 'cmoEdPs'", EditText.class);
    target.cmoTvGetpea = Utils.findRequiredViewAsType(source, R.id.cmo_tv_getpea, "field 'cmoTvGetpea'", TextView.class);
    target.cmoTvPrice = Utils.findRequiredViewAsType(source, R.id.cmo_tv_price, "field 'cmoTvPrice'", TextView.class);
    target.cmoTvDdze = Utils.findRequiredViewAsType(source, R.id.cmo_tv_ddze, "field 'cmoTvDdze'", TextView.class);
    target.cmoTvYf = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yf, "field 'cmoTvYf'", TextView.class);
    target.cmoTvYhq = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yhq, "field 'cmoTvYhq'", TextView.class);
    target.cmoTvYfjm = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yfjm, "field 'cmoTvYfjm'", TextView.class);
    target.cmoTvMddk = Utils.findRequiredViewAsType(source, R.id.cmo_tv_mddk, "field 'cmoTvMddk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmo_bt_ok, "field 'cmoBtOk' and method 'onViewClicked'");
    // Cast to TextView, so any TextView subclass at this id is accepted.
    target.cmoBtOk = Utils.castView(view, R.id.cmo_bt_ok, "field 'cmoBtOk'", TextView.class);
    cmoBtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmoTvGoodsnum = Utils.findRequiredViewAsType(source, R.id.cmo_tv_goodsnum, "field 'cmoTvGoodsnum'", TextView.class);
    target.cmoTvTotalprice1 = Utils.findRequiredViewAsType(source, R.id.cmo_tv_totalprice1, "field 'cmoTvTotalprice1'", TextView.class);
    target.cmoTvTotalprice2 = Utils.findRequiredViewAsType(source, R.id.cmo_tv_totalprice2, "field 'cmoTvTotalprice2'", TextView.class);
    target.cmoTvRed = Utils.findRequiredViewAsType(source, R.id.cmo_tv_red, "field 'cmoTvRed'", TextView.class);
    target.cmoSwRed = Utils.findRequiredViewAsType(source, R.id.cmo_sw_red, "field 'cmoSwRed'", Switch.class);
    target.cmoTvHb = Utils.findRequiredViewAsType(source, R.id.cmo_tv_hb, "field 'cmoTvHb'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field clearing below still has the activity after super.unbind.
    T target = this.target;
    super.unbind();

    // Clearing these references means activity code that runs after unbind will find null in every
    // bound field.
    target.cmoRlNoadd = null;
    target.parent = null;
    target.cmoTvAddname = null;
    target.cmoTvAddphone = null;
    target.cmoTvAdddetail = null;
    target.cmoLlAdd = null;
    target.cmoRv = null;
    target.cmoTvCoupon = null;
    target.cmoBtCoupon = null;
    target.cmoTvPea = null;
    target.cmoSwPea = null;
    target.cmoEdPs = null;
    target.cmoTvGetpea = null;
    target.cmoTvPrice = null;
    target.cmoTvDdze = null;
    target.cmoTvYf = null;
    target.cmoTvYhq = null;
    target.cmoTvYfjm = null;
    target.cmoTvMddk = null;
    target.cmoBtOk = null;
    target.cmoTvGoodsnum = null;
    target.cmoTvTotalprice1 = null;
    target.cmoTvTotalprice2 = null;
    target.cmoTvRed = null;
    target.cmoSwRed = null;
    target.cmoTvHb = null;

    // Listeners are detached before the saved views are nulled; calling unbind a second time would
    // hit these null views and throw NullPointerException.
    cmoRlNoaddView.setOnClickListener(null);
    cmoRlNoaddView = null;
    cmoLlAddView.setOnClickListener(null);
    cmoLlAddView = null;
    cmoBtCouponView.setOnClickListener(null);
    cmoBtCouponView = null;
    cmoBtOkView.setOnClickListener(null);
    cmoBtOkView = null;
  }
}
