/*
 * Finds the detail screen's views in the inflated layout and stores them in the target activity's
 * fields. It also routes clicks on the share, shop, buy and back views to the activity's single
 * onViewClicked method. The constructor runs on the UI thread after BaseActivity_ViewBinding has
 * done its own binding. unbind reverses all of this by clearing the target's fields and detaching
 * the four listeners, so the views stop referencing the activity.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class Card199DetailActivity_ViewBinding<T extends Card199DetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener; the other three private View fields
   * serve the same purpose.
   */
  private View cardBtShareView;

  private View cardBtShopView;

  private View cardBtBuyView;

  private View cardBtBackView;

  @UiThread
  public Card199DetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with an exception if the layout lacks this id, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_bt_share, "field 'cardBtShare' and method 'onViewClicked'");
    target.cardBtShare = Utils.castView(view, R.id.card_bt_share, "field 'cardBtShare'", ImageView.class);
    cardBtShareView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.cardIvCardbg = Utils.findRequiredViewAsType(source, R.id.card_iv_cardbg, "field 'cardIvCardbg'", ImageView.class);
    target.cardIvCard = Utils.findRequiredViewAsType(source, R.id.card_iv_card, "field 'cardIvCard'", ImageView.class);
    target.cardTvCard1 = Utils.findRequiredViewAsType(source, R.id.card_tv_card1, "field 'cardTvCard1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_bt_shop, "field 'cardBtShop' and method 'onViewClicked'");
    target.cardBtShop = Utils.castView(view, R.id.card_bt_shop, "field 'cardBtShop'", LinearLayout.class);
    cardBtShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cardTvCard2 = Utils.findRequiredViewAsType(source, R.id.card_tv_card2, "field 'cardTvCard2'", TextView.class);
    target.cardTvCard3 = Utils.findRequiredViewAsType(source, R.id.card_tv_card3, "field 'cardTvCard3'", TextView.class);
    target.cardTvCard4 = Utils.findRequiredViewAsType(source, R.id.card_tv_card4, "field 'cardTvCard4'", TextView.class);
    target.cardIvBanner = Utils.findRequiredViewAsType(source, R.id.card_iv_banner, "field 'cardIvBanner'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.cardTvPrice = Utils.findRequiredViewAsType(source, R.id.card_tv_price, "field 'cardTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_bt_buy, "field 'cardBtBuy' and method 'onViewClicked'");
    target.cardBtBuy = Utils.castView(view, R.id.card_bt_buy, "field 'cardBtBuy'", TextView.class);
    cardBtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back view is wired for clicks only; the activity has no field for it, so nothing is
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.card_bt_back, "method 'onViewClicked'");
    cardBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below are cleared
    // through this method's own reference whatever the base unbind does with the shared field.
    T target = this.target;

    super.unbind();
    target.cardBtShare = null;
    target.cardIvCardbg = null;
    target.cardIvCard = null;
    target.cardTvCard1 = null;
    target.cardBtShop = null;
    target.cardTvCard2 = null;
    target.cardTvCard3 = null;
    target.cardTvCard4 = null;
    target.cardIvBanner = null;
    target.info = null;
    target.cardTvPrice = null;
    target.cardBtBuy = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target. unbind must run only once, because these fields are null afterwards and a second
    // call would throw here.
    cardBtShareView.setOnClickListener(null);
    cardBtShareView = null;
    cardBtShopView.setOnClickListener(null);
    cardBtShopView = null;
    cardBtBuyView.setOnClickListener(null);
    cardBtBuyView = null;
    cardBtBackView.setOnClickListener(null);
    cardBtBackView = null;
  }
}
