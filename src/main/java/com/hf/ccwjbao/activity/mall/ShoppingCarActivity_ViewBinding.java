/*
 * Binds the shopping-cart screen's views to the activity's fields and wires its buttons to one
 * click handler. The constructor finds each view by id in source, checks its type and stores it on
 * target. For the nine clickable views it also attaches a debouncing listener that passes the
 * clicked view to target.onViewClicked, so that handler must tell the buttons apart by view id.
 * Those nine views are kept in this binding's own fields so that unbind can remove their listeners
 * after it has cleared every target field.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Because T may be ShoppingCarActivity or a subclass, one binding writes into the same inherited
 * fields, and those fields must be visible to this class in the same package.
 */
public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Only the constructor sets these nine references. They exist so unbind can detach each click
   * listener from the exact view it was put on, even after the matching target field has been set
   * to null.
   */
  private View shoppingcarBtBackView;

  private View shoppingcarBtManegerView;

  private View shoppingcarBtAllView;

  private View shoppingcarBtDoView;

  private View shoppingcarBgView;

  private View normBtJianView;

  private View normBtPlusView;

  private View normBtDetailView;

  private View normBtSaveView;

  /**
   * Must be called on the UI thread. Every lookup below is required, so a layout that lacks one of
   * these ids, or holds a view of the wrong type, stops binding with an exception that names the
   * field from its description string.
   */
  @UiThread
  public ShoppingCarActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.shoppingcarRv = Utils.findRequiredViewAsType(source, R.id.shoppingcar_rv, "field 'shoppingcarRv'", RecyclerView.class);
    target.shoppingcarPfl = Utils.findRequiredViewAsType(source, R.id.shoppingcar_pfl, "field 'shoppingcarPfl'", PtrClassicFrameLayout.class);
    target.shoppingcarTvTitle = Utils.findRequiredViewAsType(source, R.id.shoppingcar_tv_title, "field 'shoppingcarTvTitle'", TextView.class);
    // view is reused for each clickable view. The raw view is found first, then cast for the typed
    // target field, then kept uncast in the matching listener field.
    View view;
    view = Utils.findRequiredView(source, R.id.shoppingcar_bt_back, "field 'shoppingcarBtBack' and method 'onViewClicked'");
    target.shoppingcarBtBack = Utils.castView(view, R.id.shoppingcar_bt_back, "field 'shoppingcarBtBack'", ImageView.class);
    shoppingcarBtBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingcar_bt_maneger, "field 'shoppingcarBtManeger' and method 'onViewClicked'");
    target.shoppingcarBtManeger = Utils.castView(view, R.id.shoppingcar_bt_maneger, "field 'shoppingcarBtManeger'", TextView.class);
    shoppingcarBtManegerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingcarRlTitle = Utils.findRequiredViewAsType(source, R.id.shoppingcar_rl_title, "field 'shoppingcarRlTitle'", RelativeLayout.class);
    target.shoppingcarIvAll = Utils.findRequiredViewAsType(source, R.id.shoppingcar_iv_all, "field 'shoppingcarIvAll'", ImageView.class);
    target.shoppingcarTvAll = Utils.findRequiredViewAsType(source, R.id.shoppingcar_tv_all, "field 'shoppingcarTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingcar_bt_all, "field 'shoppingcarBtAll' and method 'onViewClicked'");
    target.shoppingcarBtAll = Utils.castView(view, R.id.shoppingcar_bt_all, "field 'shoppingcarBtAll'", LinearLayout.class);
    shoppingcarBtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingcarTvTotal = Utils.findRequiredViewAsType(source, R.id.shoppingcar_tv_total, "field 'shoppingcarTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingcar_bt_do, "field 'shoppingcarBtDo' and method 'onViewClicked'");
    target.shoppingcarBtDo = Utils.castView(view, R.id.shoppingcar_bt_do, "field 'shoppingcarBtDo'", TextView.class);
    shoppingcarBtDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background is stored without a cast because its field is a plain View. It is still
    // clickable and goes through the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.shoppingcar_bg, "field 'shoppingcarBg' and method 'onViewClicked'");
    target.shoppingcarBg = view;
    shoppingcarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The norm_-prefixed views start here. Their minus, plus, detail and save buttons join the
    // cart buttons in the single onViewClicked handler, which therefore receives nine distinct
    // ids.
    target.normIvGoods = Utils.findRequiredViewAsType(source, R.id.norm_iv_goods, "field 'normIvGoods'", RoundedImageView.class);
    target.normTvPrice = Utils.findRequiredViewAsType(source, R.id.norm_tv_price, "field 'normTvPrice'", TextView.class);
    target.normTvBi = Utils.findRequiredViewAsType(source, R.id.norm_tv_bi, "field 'normTvBi'", TextView.class);
    target.normTvInventory = Utils.findRequiredViewAsType(source, R.id.norm_tv_inventory, "field 'normTvInventory'", TextView.class);
    target.normTvCity = Utils.findRequiredViewAsType(source, R.id.norm_tv_city, "field 'normTvCity'", TextView.class);
    target.normTvYet = Utils.findRequiredViewAsType(source, R.id.norm_tv_yet, "field 'normTvYet'", TextView.class);
    target.normLv = Utils.findRequiredViewAsType(source, R.id.norm_lv, "field 'normLv'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.norm_bt_jian, "field 'normBtJian' and method 'onViewClicked'");
    target.normBtJian = Utils.castView(view, R.id.norm_bt_jian, "field 'normBtJian'", ImageView.class);
    normBtJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normTvNum = Utils.findRequiredViewAsType(source, R.id.norm_tv_num, "field 'normTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.norm_bt_plus, "field 'normBtPlus' and method 'onViewClicked'");
    target.normBtPlus = Utils.castView(view, R.id.norm_bt_plus, "field 'normBtPlus'", ImageView.class);
    normBtPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.norm_bt_detail, "field 'normBtDetail' and method 'onViewClicked'");
    target.normBtDetail = Utils.castView(view, R.id.norm_bt_detail, "field 'normBtDetail'", TextView.class);
    normBtDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.norm_bt_save, "field 'normBtSave' and method 'onViewClicked'");
    target.normBtSave = Utils.castView(view, R.id.norm_bt_save, "field 'normBtSave'", TextView.class);
    normBtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingcarLlNorm = Utils.findRequiredViewAsType(source, R.id.shoppingcar_ll_norm, "field 'shoppingcarLlNorm'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.shoppingcarLlBottom = Utils.findRequiredViewAsType(source, R.id.shoppingcar_ll_bottom, "field 'shoppingcarLlBottom'", LinearLayout.class);
    target.normTvYetstatus = Utils.findRequiredViewAsType(source, R.id.norm_tv_yetstatus, "field 'normTvYetstatus'", TextView.class);
  }

  /**
   * Lets the view tree be released by dropping every reference the activity and the listeners
   * hold. Call it at most once, because after the first call the listener fields are null.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the clearing below uses the
    // reference this binding was built with, whatever the base does with its own state.
    T target = this.target;
    super.unbind();

    // Every field bound in the constructor is cleared here. A field added there needs a matching
    // null here, or the activity keeps that view alive after unbinding.
    target.shoppingcarRv = null;
    target.shoppingcarPfl = null;
    target.shoppingcarTvTitle = null;
    target.shoppingcarBtBack = null;
    target.shoppingcarBtManeger = null;
    target.shoppingcarRlTitle = null;
    target.shoppingcarIvAll = null;
    target.shoppingcarTvAll = null;
    target.shoppingcarBtAll = null;
    target.shoppingcarTvTotal = null;
    target.shoppingcarBtDo = null;
    target.shoppingcarBg = null;
    target.normIvGoods = null;
    target.normTvPrice = null;
    target.normTvBi = null;
    target.normTvInventory = null;
    target.normTvCity = null;
    target.normTvYet = null;
    target.normLv = null;
    target.normBtJian = null;
    target.normTvNum = null;
    target.normBtPlus = null;
    target.normBtDetail = null;
    target.normBtSave = null;
    target.shoppingcarLlNorm = null;
    target.parent = null;
    target.shoppingcarLlBottom = null;
    target.normTvYetstatus = null;

    // Listeners are removed through the stored views, because the target fields were cleared
    // above. Each removal also drops the anonymous listener's hold on target.
    shoppingcarBtBackView.setOnClickListener(null);
    shoppingcarBtBackView = null;
    shoppingcarBtManegerView.setOnClickListener(null);
    shoppingcarBtManegerView = null;
    shoppingcarBtAllView.setOnClickListener(null);
    shoppingcarBtAllView = null;
    shoppingcarBtDoView.setOnClickListener(null);
    shoppingcarBtDoView = null;
    shoppingcarBgView.setOnClickListener(null);
    shoppingcarBgView = null;
    normBtJianView.setOnClickListener(null);
    normBtJianView = null;
    normBtPlusView.setOnClickListener(null);
    normBtPlusView = null;
    normBtDetailView.setOnClickListener(null);
    normBtDetailView = null;
    normBtSaveView.setOnClickListener(null);
    normBtSaveView = null;
  }
}
