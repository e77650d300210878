/*
 * Connects CreatOrderActivity to its layout. The constructor finds each view by id in source,
 * checks its type, and stores it in the matching field of the target. The coupon row and the
 * confirm button also get click listeners that forward to onViewClicked, which picks the action by
 * view id. Those two views are kept in fields so that unbind can remove their listeners after
 * clearing every view field.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is limited to CreatOrderActivity or a subclass so the constructor can write its
 * package-visible view fields directly.
 */
public class CreatOrderActivity_ViewBinding<T extends CreatOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the coupon row so unbind can detach its click listener.
   */
  private View view2131821285;

  /**
   * Keeps the confirm button so unbind can detach its click listener.
   */
  private View view2131821299;

  @UiThread
  public CreatOrderActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and handles the fields declared in BaseActivity.
    super(target, source);

    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout or the view has another type.
    target.servergoodsRiv = Utils.findRequiredViewAsType(source, R.id.servergoods_riv, "field 'servergoodsRiv'", RoundedImageView.class);
    target.servergoodsTvGoodsname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_goodsname, "field 'servergoodsTvGoodsname'", TextView.class);
    target.servergoodsTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_goodsprice, "field 'servergoodsTvGoodsprice'", TextView.class);
    target.servergoodsTvShopname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_shopname, "field 'servergoodsTvShopname'", TextView.class);
    target.servergoodsTvOrgname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_orgname, "field 'servergoodsTvOrgname'", TextView.class);
    target.servergoodsTvAdd = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_add, "field 'servergoodsTvAdd'", TextView.class);
    target.servergoodsTvDis = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_dis, "field 'servergoodsTvDis'", TextView.class);
    target.creatorderTvXiaoji = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_xiaoji, "field 'creatorderTvXiaoji'", TextView.class);
    target.creatorderTvCoupon = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_coupon, "field 'creatorderTvCoupon'", TextView.class);
    // Looked up as a plain View and then cast, because the same view serves both a field and the
    // click method, as its description string says.
    View view = Utils.findRequiredView(source, R.id.creatorder_bt_coupon, "field 'creatorderBtCoupon' and method 'onViewClicked'");
    target.creatorderBtCoupon = Utils.castView(view, R.id.creatorder_bt_coupon, "field 'creatorderBtCoupon'", LinearLayout.class);
    view2131821285 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // coupon popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creatorderTvRed = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_red, "field 'creatorderTvRed'", TextView.class);
    target.creatorderSwRed = Utils.findRequiredViewAsType(source, R.id.creatorder_sw_red, "field 'creatorderSwRed'", Switch.class);
    target.creatorderTvPea = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_pea, "field 'creatorderTvPea'", TextView.class);
    target.creatorderSwPea = Utils.findRequiredViewAsType(source, R.id.creatorder_sw_pea, "field 'creatorderSwPea'", Switch.class);
    target.creatorderTvDdze = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_ddze, "field 'creatorderTvDdze'", TextView.class);
    target.creatorderTvYhq = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_yhq, "field 'creatorderTvYhq'", TextView.class);
    target.creatorderTvHb = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_hb, "field 'creatorderTvHb'", TextView.class);
    target.creatorderTvMddk = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_mddk, "field 'creatorderTvMddk'", TextView.class);
    target.creatorderTvHj = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_hj, "field 'creatorderTvHj'", TextView.class);
    target.creatorderTvTotalprice = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_totalprice, "field 'creatorderTvTotalprice'", TextView.class);
    // Reuses the local view variable for the confirm button, following the same find-then-cast
    // steps as the coupon row.
    view = Utils.findRequiredView(source, R.id.creatorder_bt_ok, "field 'creatorderBtOk' and method 'onViewClicked'");
    target.creatorderBtOk = Utils.castView(view, R.id.creatorder_bt_ok, "field 'creatorderBtOk'", TextView.class);
    view2131821299 = view;
    // Forwards to the same onViewClicked as the coupon row. Debouncing here keeps a double tap
    // from starting creatOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.creatorderTvNew = Utils.findRequiredViewAsType(source, R.id.creatorder_tv_new, "field 'creatorderTvNew'", TextView.class);
    target.creatorderLlNew = Utils.findRequiredViewAsType(source, R.id.creatorder_ll_new, "field 'creatorderLlNew'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the clearing below still has the
    // activity whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.servergoodsRiv = null;
    target.servergoodsTvGoodsname = null;
    target.servergoodsTvGoodsprice = null;
    target.servergoodsTvShopname = null;
    target.servergoodsTvOrgname = null;
    target.servergoodsTvAdd = null;
    target.servergoodsTvDis = null;
    target.creatorderTvXiaoji = null;
    target.creatorderTvCoupon = null;
    target.creatorderBtCoupon = null;
    target.creatorderTvRed = null;
    target.creatorderSwRed = null;
    target.creatorderTvPea = null;
    target.creatorderSwPea = null;
    target.creatorderTvDdze = null;
    target.creatorderTvYhq = null;
    target.creatorderTvHb = null;
    target.creatorderTvMddk = null;
    target.creatorderTvHj = null;
    target.creatorderTvTotalprice = null;
    target.creatorderBtOk = null;
    target.parent = null;
    target.creatorderTvNew = null;
    target.creatorderLlNew = null;

    // Detaching the listeners drops their references to target, and the fields are nulled so
    // unbind cannot detach them twice.
    view2131821285.setOnClickListener(null);
    view2131821285 = null;
    view2131821299.setOnClickListener(null);
    view2131821299 = null;
  }
}
