/*
 * Binds BoutCardDetailActivity's annotated fields to views inside a given source view and routes
 * clicks on the back, share, shop and buy views to the activity's onViewClicked. The constructor
 * runs the base binding first, then looks up each view by id. unbind reverses that by nulling
 * every field and removing the four listeners. The four view fields keep the clickable views so
 * unbind can still reach them after the activity's fields are cleared. unbind dereferences those
 * fields and then nulls them, so it is meant to run once after construction.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.widget.ListViewForScrollView;

/**
 * T lets a subclass of the activity use this binding; every assignment goes through a target of
 * that type.
 */
public class BoutCardDetailActivity_ViewBinding<T extends BoutCardDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Back button view, kept so unbind can detach its click listener.
   */
  private View view2131821074;

  /**
   * Share button view, kept for unbind.
   */
  private View view2131821075;

  /**
   * Shop row view, kept for unbind.
   */
  private View view2131821058;

  /**
   * Buy button view, kept for unbind.
   */
  private View view2131821079;

  @UiThread
  public BoutCardDetailActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, covering whatever the base activity binds, before this class's
    // fields.
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.bcdTvShop = Utils.findRequiredViewAsType(source, R.id.bcd_tv_shop, "field 'bcdTvShop'", TextView.class);
    target.bcdStar = Utils.findRequiredViewAsType(source, R.id.bcd_star, "field 'bcdStar'", RatingView.class);
    target.bcdTvPoint = Utils.findRequiredViewAsType(source, R.id.bcd_tv_point, "field 'bcdTvPoint'", TextView.class);
    target.bcdTvOrdernum = Utils.findRequiredViewAsType(source, R.id.bcd_tv_ordernum, "field 'bcdTvOrdernum'", TextView.class);
    target.bcdIvCardbg = Utils.findRequiredViewAsType(source, R.id.bcd_iv_cardbg, "field 'bcdIvCardbg'", ImageView.class);
    target.bcdIvCard = Utils.findRequiredViewAsType(source, R.id.bcd_iv_card, "field 'bcdIvCard'", ImageView.class);
    target.bcdTvCard1 = Utils.findRequiredViewAsType(source, R.id.bcd_tv_card1, "field 'bcdTvCard1'", TextView.class);
    target.bcdTvCard2 = Utils.findRequiredViewAsType(source, R.id.bcd_tv_card2, "field 'bcdTvCard2'", TextView.class);
    target.bcdTvCard3 = Utils.findRequiredViewAsType(source, R.id.bcd_tv_card3, "field 'bcdTvCard3'", TextView.class);
    target.bcdTvCard4 = Utils.findRequiredViewAsType(source, R.id.bcd_tv_card4, "field 'bcdTvCard4'", TextView.class);
    target.bcdIvBanner = Utils.findRequiredViewAsType(source, R.id.bcd_iv_banner, "field 'bcdIvBanner'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.bcdTvPrice = Utils.findRequiredViewAsType(source, R.id.bcd_tv_price, "field 'bcdTvPrice'", TextView.class);
    target.bcdTvZhe = Utils.findRequiredViewAsType(source, R.id.bcd_tv_zhe, "field 'bcdTvZhe'", TextView.class);
    target.bcdTvOprice = Utils.findRequiredViewAsType(source, R.id.bcd_tv_oprice, "field 'bcdTvOprice'", TextView.class);
    // Clickable views are found untyped first so one lookup can fill the field and receive the
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.bcd_bt_back, "field 'bcdBtBack' and method 'onViewClicked'");
    target.bcdBtBack = Utils.castView(view, R.id.bcd_bt_back, "field 'bcdBtBack'", ImageView.class);
    view2131821074 = view;
    // A debounced listener that forwards the click to onViewClicked, which tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcd_bt_share, "field 'bcdBtShare' and method 'onViewClicked'");
    target.bcdBtShare = Utils.castView(view, R.id.bcd_bt_share, "field 'bcdBtShare'", ImageView.class);
    view2131821075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcd_bt_shop, "field 'bcdBtShop' and method 'onViewClicked'");
    target.bcdBtShop = Utils.castView(view, R.id.bcd_bt_shop, "field 'bcdBtShop'", LinearLayout.class);
    view2131821058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // b1 to b3 and the list are plain lookups with no listener.
    target.b1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'b1'", TextView.class);
    target.b2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'b2'", TextView.class);
    target.b3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'b3'", TextView.class);
    target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.bcd_bt_buy, "field 'bcdBtBuy' and method 'onViewClicked'");
    target.bcdBtBuy = Utils.castView(view, R.id.bcd_bt_buy, "field 'bcdBtBuy'", TextView.class);
    view2131821079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind, so the nulling below still reaches the activity
    // whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling every field drops the activity's references to the view tree; display and
    // onViewClicked must not run after this.
    target.bcdTvShop = null;
    target.bcdStar = null;
    target.bcdTvPoint = null;
    target.bcdTvOrdernum = null;
    target.bcdIvCardbg = null;
    target.bcdIvCard = null;
    target.bcdTvCard1 = null;
    target.bcdTvCard2 = null;
    target.bcdTvCard3 = null;
    target.bcdTvCard4 = null;
    target.bcdIvBanner = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.bcdTvPrice = null;
    target.bcdTvZhe = null;
    target.bcdTvOprice = null;
    target.bcdBtBack = null;
    target.bcdBtShare = null;
    target.bcdBtShop = null;
    target.b1 = null;
    target.b2 = null;
    target.b3 = null;
    target.lvBottom = null;
    target.bcdBtBuy = null;

    // Listeners are removed from the saved views so they no longer hold the activity through
    // target.
    view2131821074.setOnClickListener(null);
    view2131821074 = null;
    view2131821075.setOnClickListener(null);
    view2131821075 = null;
    view2131821058.setOnClickListener(null);
    view2131821058 = null;
    view2131821079.setOnClickListener(null);
    view2131821079 = null;
  }
}
