/*
 * Binds the MineFragment layout. 24 views get a field on the target and a debounced click listener
 * that forwards to target.onViewClicked. Eight text views (vip1, vip2, freevip, pea, redbag,
 * coupon, card, shoppingcar) are only looked up. Each clickable view is also kept in a private
 * field here, because unbind needs it to remove the listener after the target's fields are nulled.
 * The constructor runs once on the UI thread, and unbind may follow only once.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, so a second call throws.
   */
  protected T target;

  /**
   * Click source for mine_iv_head; the fields up to view2131823390 follow the binding order below,
   * one for each clickable view.
   */
  private View view2131823367;

  private View view2131823368;

  private View view2131823369;

  private View view2131823370;

  private View view2131823371;

  private View view2131823372;

  private View view2131823373;

  private View view2131823374;

  private View view2131823375;

  private View view2131823376;

  private View view2131823377;

  private View view2131823378;

  private View view2131823379;

  private View view2131823380;

  private View view2131823381;

  private View view2131823382;

  private View view2131823383;

  private View view2131823384;

  private View view2131823385;

  private View view2131823386;

  private View view2131823387;

  private View view2131823388;

  private View view2131823389;

  private View view2131823390;

  /**
   * Must run on the UI thread. Any missing id or wrong view class throws at once, naming the field
   * from the quoted text, so a layout change that drops or retypes one of these views fails here
   * rather than at first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The head image is clickable: found as a plain View, cast to ImageView for the field, then
    // kept in view2131823367 for unbind.
    view = Utils.findRequiredView(source, R.id.mine_iv_head, "field 'mineIvHead' and method 'onViewClicked'");
    target.mineIvHead = Utils.castView(view, R.id.mine_iv_head, "field 'mineIvHead'", ImageView.class);
    view2131823367 = view;
    // Debounced: a tap arriving before an earlier tap has been dispatched is dropped. The listener
    // captures the target parameter, not this.target, so it keeps calling the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and tag texts are TextViews that also take clicks; all these views share one
    // handler, so onViewClicked must switch on the id.
    view = Utils.findRequiredView(source, R.id.mine_tv_name, "field 'mineTvName' and method 'onViewClicked'");
    target.mineTvName = Utils.castView(view, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
    view2131823368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_tag, "field 'mineTvTag' and method 'onViewClicked'");
    target.mineTvTag = Utils.castView(view, R.id.mine_tv_tag, "field 'mineTvTag'", TextView.class);
    view2131823369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_bt_vip is a LinearLayout; its texts mine_tv_vip1 and mine_tv_vip2 are looked up next
    // without listeners.
    view = Utils.findRequiredView(source, R.id.mine_bt_vip, "field 'mineBtVip' and method 'onViewClicked'");
    target.mineBtVip = Utils.castView(view, R.id.mine_bt_vip, "field 'mineBtVip'", LinearLayout.class);
    view2131823370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text: it needs no private field, since there is no listener to detach.
    target.mineTvVip1 = Utils.findRequiredViewAsType(source, R.id.mine_tv_vip1, "field 'mineTvVip1'", TextView.class);
    target.mineTvVip2 = Utils.findRequiredViewAsType(source, R.id.mine_tv_vip2, "field 'mineTvVip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_vippower, "field 'mineBtVippower' and method 'onViewClicked'");
    target.mineBtVippower = Utils.castView(view, R.id.mine_bt_vippower, "field 'mineBtVippower'", LinearLayout.class);
    view2131823371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-in control is an ImageView.
    view = Utils.findRequiredView(source, R.id.mine_bt_checkin, "field 'mineBtCheckin' and method 'onViewClicked'");
    target.mineBtCheckin = Utils.castView(view, R.id.mine_bt_checkin, "field 'mineBtCheckin'", ImageView.class);
    view2131823372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_bt_freevip is the only RelativeLayout among the clickable views; mine_tv_freevip after
    // it is display-only.
    view = Utils.findRequiredView(source, R.id.mine_bt_freevip, "field 'mineBtFreevip' and method 'onViewClicked'");
    target.mineBtFreevip = Utils.castView(view, R.id.mine_bt_freevip, "field 'mineBtFreevip'", RelativeLayout.class);
    view2131823373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvFreevip = Utils.findRequiredViewAsType(source, R.id.mine_tv_freevip, "field 'mineTvFreevip'", TextView.class);
    // From here, entries alternate between a clickable LinearLayout and its count text, for pea,
    // redbag and coupon.
    view = Utils.findRequiredView(source, R.id.mine_bt_pea, "field 'mineBtPea' and method 'onViewClicked'");
    target.mineBtPea = Utils.castView(view, R.id.mine_bt_pea, "field 'mineBtPea'", LinearLayout.class);
    view2131823374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvPea = Utils.findRequiredViewAsType(source, R.id.mine_tv_pea, "field 'mineTvPea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_redbag, "field 'mineBtRedbag' and method 'onViewClicked'");
    target.mineBtRedbag = Utils.castView(view, R.id.mine_bt_redbag, "field 'mineBtRedbag'", LinearLayout.class);
    view2131823375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvRedbag = Utils.findRequiredViewAsType(source, R.id.mine_tv_redbag, "field 'mineTvRedbag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_coupon, "field 'mineBtCoupon' and method 'onViewClicked'");
    target.mineBtCoupon = Utils.castView(view, R.id.mine_bt_coupon, "field 'mineBtCoupon'", LinearLayout.class);
    view2131823376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvCoupon = Utils.findRequiredViewAsType(source, R.id.mine_tv_coupon, "field 'mineTvCoupon'", TextView.class);
    // Card and shopping car break that pattern: both buttons are bound before their texts
    // mine_tv_card and mine_tv_shoppingcar.
    view = Utils.findRequiredView(source, R.id.mine_bt_card, "field 'mineBtCard' and method 'onViewClicked'");
    target.mineBtCard = Utils.castView(view, R.id.mine_bt_card, "field 'mineBtCard'", LinearLayout.class);
    view2131823377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_shoppingcar, "field 'mineBtShoppingcar' and method 'onViewClicked'");
    target.mineBtShoppingcar = Utils.castView(view, R.id.mine_bt_shoppingcar, "field 'mineBtShoppingcar'", LinearLayout.class);
    view2131823378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvCard = Utils.findRequiredViewAsType(source, R.id.mine_tv_card, "field 'mineTvCard'", TextView.class);
    target.mineTvShoppingcar = Utils.findRequiredViewAsType(source, R.id.mine_tv_shoppingcar, "field 'mineTvShoppingcar'", TextView.class);
    // Task center, pea shop and invite are clickable rows with no text bound beside them.
    view = Utils.findRequiredView(source, R.id.mine_bt_taskcenter, "field 'mineBtTaskcenter' and method 'onViewClicked'");
    target.mineBtTaskcenter = Utils.castView(view, R.id.mine_bt_taskcenter, "field 'mineBtTaskcenter'", LinearLayout.class);
    view2131823379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_peashop, "field 'mineBtPeashop' and method 'onViewClicked'");
    target.mineBtPeashop = Utils.castView(view, R.id.mine_bt_peashop, "field 'mineBtPeashop'", LinearLayout.class);
    view2131823380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_invite, "field 'mineBtInvite' and method 'onViewClicked'");
    target.mineBtInvite = Utils.castView(view, R.id.mine_bt_invite, "field 'mineBtInvite'", LinearLayout.class);
    view2131823381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Menu rows: menu5 is bound before menu4, so view2131823385 holds menu5 and view2131823386
    // holds menu4, and unbind keeps the same order.
    view = Utils.findRequiredView(source, R.id.mine_bt_menu1, "field 'mineBtMenu1' and method 'onViewClicked'");
    target.mineBtMenu1 = Utils.castView(view, R.id.mine_bt_menu1, "field 'mineBtMenu1'", LinearLayout.class);
    view2131823382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu2, "field 'mineBtMenu2' and method 'onViewClicked'");
    target.mineBtMenu2 = Utils.castView(view, R.id.mine_bt_menu2, "field 'mineBtMenu2'", LinearLayout.class);
    view2131823383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu3, "field 'mineBtMenu3' and method 'onViewClicked'");
    target.mineBtMenu3 = Utils.castView(view, R.id.mine_bt_menu3, "field 'mineBtMenu3'", LinearLayout.class);
    view2131823384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu5, "field 'mineBtMenu5' and method 'onViewClicked'");
    target.mineBtMenu5 = Utils.castView(view, R.id.mine_bt_menu5, "field 'mineBtMenu5'", LinearLayout.class);
    view2131823385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu4, "field 'mineBtMenu4' and method 'onViewClicked'");
    target.mineBtMenu4 = Utils.castView(view, R.id.mine_bt_menu4, "field 'mineBtMenu4'", LinearLayout.class);
    view2131823386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu6, "field 'mineBtMenu6' and method 'onViewClicked'");
    target.mineBtMenu6 = Utils.castView(view, R.id.mine_bt_menu6, "field 'mineBtMenu6'", LinearLayout.class);
    view2131823387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu7, "field 'mineBtMenu7' and method 'onViewClicked'");
    target.mineBtMenu7 = Utils.castView(view, R.id.mine_bt_menu7, "field 'mineBtMenu7'", LinearLayout.class);
    view2131823388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_menu8, "field 'mineBtMenu8' and method 'onViewClicked'");
    target.mineBtMenu8 = Utils.castView(view, R.id.mine_bt_menu8, "field 'mineBtMenu8'", LinearLayout.class);
    view2131823389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is the last clickable view, an ImageView kept in view2131823390.
    view = Utils.findRequiredView(source, R.id.mine_bt_banner, "field 'mineBtBanner' and method 'onViewClicked'");
    target.mineBtBanner = Utils.castView(view, R.id.mine_bt_banner, "field 'mineBtBanner'", ImageView.class);
    view2131823390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding once: clears every target field, detaches the 24 listeners, then drops
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 32 view fields of the target, including the display-only texts, so the fragment no
    // longer holds the view tree through them.
    target.mineIvHead = null;
    target.mineTvName = null;
    target.mineTvTag = null;
    target.mineBtVip = null;
    target.mineTvVip1 = null;
    target.mineTvVip2 = null;
    target.mineBtVippower = null;
    target.mineBtCheckin = null;
    target.mineBtFreevip = null;
    target.mineTvFreevip = null;
    target.mineBtPea = null;
    target.mineTvPea = null;
    target.mineBtRedbag = null;
    target.mineTvRedbag = null;
    target.mineBtCoupon = null;
    target.mineTvCoupon = null;
    target.mineBtCard = null;
    target.mineBtShoppingcar = null;
    target.mineTvCard = null;
    target.mineTvShoppingcar = null;
    target.mineBtTaskcenter = null;
    target.mineBtPeashop = null;
    target.mineBtInvite = null;
    target.mineBtMenu1 = null;
    target.mineBtMenu2 = null;
    target.mineBtMenu3 = null;
    target.mineBtMenu5 = null;
    target.mineBtMenu4 = null;
    target.mineBtMenu6 = null;
    target.mineBtMenu7 = null;
    target.mineBtMenu8 = null;
    target.mineBtBanner = null;

    // Each stored view loses its listener before its field is cleared; without these private
    // references the listeners could not be removed after the target's fields were nulled.
    view2131823367.setOnClickListener(null);
    view2131823367 = null;
    view2131823368.setOnClickListener(null);
    view2131823368 = null;
    view2131823369.setOnClickListener(null);
    view2131823369 = null;
    view2131823370.setOnClickListener(null);
    view2131823370 = null;
    view2131823371.setOnClickListener(null);
    view2131823371 = null;
    view2131823372.setOnClickListener(null);
    view2131823372 = null;
    view2131823373.setOnClickListener(null);
    view2131823373 = null;
    view2131823374.setOnClickListener(null);
    view2131823374 = null;
    view2131823375.setOnClickListener(null);
    view2131823375 = null;
    view2131823376.setOnClickListener(null);
    view2131823376 = null;
    view2131823377.setOnClickListener(null);
    view2131823377 = null;
    view2131823378.setOnClickListener(null);
    view2131823378 = null;
    view2131823379.setOnClickListener(null);
    view2131823379 = null;
    view2131823380.setOnClickListener(null);
    view2131823380 = null;
    view2131823381.setOnClickListener(null);
    view2131823381 = null;
    view2131823382.setOnClickListener(null);
    view2131823382 = null;
    view2131823383.setOnClickListener(null);
    view2131823383 = null;
    view2131823384.setOnClickListener(null);
    view2131823384 = null;
    view2131823385.setOnClickListener(null);
    view2131823385 = null;
    view2131823386.setOnClickListener(null);
    view2131823386 = null;
    view2131823387.setOnClickListener(null);
    view2131823387 = null;
    view2131823388.setOnClickListener(null);
    view2131823388 = null;
    view2131823389.setOnClickListener(null);
    view2131823389 = null;
    view2131823390.setOnClickListener(null);
    view2131823390 = null;

    // Clearing target last releases the fragment and arms the check at the top.
    this.target = null;
  }
}
