/*
 * Binds the order-detail views of RecCardOrderActivty to its fields once the layout is inflated,
 * and sends clicks on the back and right buttons to the activity's onViewClicked. The constructor
 * looks up every view by id in the source view, so each one must exist in the layout with the
 * declared type. unbind later clears each assignment. Only the two clickable views are kept in
 * fields, because unbind needs them to detach their listeners.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecCardOrderActivty_ViewBinding<T extends RecCardOrderActivty> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; the activity's own rcoBtBack field is
   * cleared separately.
   */
  private View rcoBtBackView;

  private View rcoBtRightView;

  @UiThread
  public RecCardOrderActivty_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if no view with this id exists; the text names the field and method
    // so the failure message points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.rco_bt_back, "field 'rcoBtBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a view of
    // another type fails here instead of at first use.
    target.rcoBtBack = Utils.castView(view, R.id.rco_bt_back, "field 'rcoBtBack'", ImageView.class);
    rcoBtBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity tells the back and right buttons apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rco_bt_right, "field 'rcoBtRight' and method 'onViewClicked'");
    target.rcoBtRight = Utils.castView(view, R.id.rco_bt_right, "field 'rcoBtRight'", TextView.class);
    rcoBtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: each call finds and type-checks in one step, and since no listener is
    // attached no reference is kept here.
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rcoIv = Utils.findRequiredViewAsType(source, R.id.rco_iv, "field 'rcoIv'", RoundedImageView.class);
    target.rcoShopname = Utils.findRequiredViewAsType(source, R.id.rco_shopname, "field 'rcoShopname'", TextView.class);
    target.rcoAdd = Utils.findRequiredViewAsType(source, R.id.rco_add, "field 'rcoAdd'", TextView.class);
    target.rcoDis = Utils.findRequiredViewAsType(source, R.id.rco_dis, "field 'rcoDis'", TextView.class);
    target.rcoStar = Utils.findRequiredViewAsType(source, R.id.rco_star, "field 'rcoStar'", RatingView.class);
    target.rcoPoint = Utils.findRequiredViewAsType(source, R.id.rco_point, "field 'rcoPoint'", TextView.class);
    target.rcoOrdernum = Utils.findRequiredViewAsType(source, R.id.rco_ordernum, "field 'rcoOrdernum'", TextView.class);
    target.rcoFans = Utils.findRequiredViewAsType(source, R.id.rco_fans, "field 'rcoFans'", TextView.class);
    target.rcoLlShop = Utils.findRequiredViewAsType(source, R.id.rco_ll_shop, "field 'rcoLlShop'", LinearLayout.class);
    target.rcoTvGoodsname = Utils.findRequiredViewAsType(source, R.id.rco_tv_goodsname, "field 'rcoTvGoodsname'", TextView.class);
    target.rcoTvPrice = Utils.findRequiredViewAsType(source, R.id.rco_tv_price, "field 'rcoTvPrice'", TextView.class);
    target.rcoTvOrdprice = Utils.findRequiredViewAsType(source, R.id.rco_tv_ordprice, "field 'rcoTvOrdprice'", TextView.class);
    target.odLlOrdprice = Utils.findRequiredViewAsType(source, R.id.od_ll_ordprice, "field 'odLlOrdprice'", LinearLayout.class);
    target.iv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'iv2wm'", ImageView.class);
    target.tv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'tv2wm'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the clearing below still has
    // a reference whatever the base does with its own field.
    T target = this.target;
    super.unbind();

    target.rcoBtBack = null;
    target.rcoBtRight = null;
    target.on = null;
    target.ordertime = null;
    target.status = null;
    target.rcoIv = null;
    target.rcoShopname = null;
    target.rcoAdd = null;
    target.rcoDis = null;
    target.rcoStar = null;
    target.rcoPoint = null;
    target.rcoOrdernum = null;
    target.rcoFans = null;
    target.rcoLlShop = null;
    target.rcoTvGoodsname = null;
    target.rcoTvPrice = null;
    target.rcoTvOrdprice = null;
    target.odLlOrdprice = null;
    target.iv2wm = null;
    target.tv2wm = null;
    target.ll1 = null;
    target.parent = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which reference
    // the target.
    rcoBtBackView.setOnClickListener(null);
    rcoBtBackView = null;
    rcoBtRightView.setOnClickListener(null);
    rcoBtRightView = null;
  }
}
