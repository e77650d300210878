/*
 * Connects CreatJoinOrderActivity's fields to the views of its layout through ButterKnife, and
 * sends clicks on the coupon and pay buttons to onViewClicked. The constructor looks up each view
 * by id, and unbind clears those references and removes the click listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CreatJoinOrderActivity_ViewBinding<T extends CreatJoinOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the clickable views so that unbind can remove their listeners.
   */
  private View view2131821278;

  private View view2131821283;

  @UiThread
  public CreatJoinOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.cjgoTvGoodsname = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_goodsname, "field 'cjgoTvGoodsname'", TextView.class);
    target.cjgoTvPrice = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_price, "field 'cjgoTvPrice'", TextView.class);
    target.cjgoTvTotal = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_total, "field 'cjgoTvTotal'", TextView.class);
    target.cjgoTvCoupon = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_coupon, "field 'cjgoTvCoupon'", TextView.class);
    target.cjgoTvDisprice = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_disprice, "field 'cjgoTvDisprice'", TextView.class);
    target.cjgoTvCut = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_cut, "field 'cjgoTvCut'", TextView.class);
    target.cjgoTvPhone = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_phone, "field 'cjgoTvPhone'", TextView.class);
    View view;
    // Found as a plain View first because it serves both as a field and as a click target, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.cjgo_bt_coupon, "field 'cjgoBtCoupon' and method 'onViewClicked'");
    target.cjgoBtCoupon = Utils.castView(view, R.id.cjgo_bt_coupon, "field 'cjgoBtCoupon'", LinearLayout.class);
    view2131821278 = view;
    // The debouncing listener ignores clicks in quick succession, so a double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjgo_bt_pay, "field 'cjgoBtPay' and method 'onViewClicked'");
    target.cjgoBtPay = Utils.castView(view, R.id.cjgo_bt_pay, "field 'cjgoBtPay'", TextView.class);
    view2131821283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cjgoTvType = Utils.findRequiredViewAsType(source, R.id.cjgo_tv_type, "field 'cjgoTvType'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.cjgoTvGoodsname = null;
    target.cjgoTvPrice = null;
    target.cjgoTvTotal = null;
    target.cjgoTvCoupon = null;
    target.cjgoTvDisprice = null;
    target.cjgoTvCut = null;
    target.cjgoTvPhone = null;
    target.cjgoBtCoupon = null;
    target.cjgoBtPay = null;
    target.cjgoTvType = null;
    target.parent = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    view2131821278.setOnClickListener(null);
    view2131821278 = null;
    view2131821283.setOnClickListener(null);
    view2131821283 = null;
  }
}
