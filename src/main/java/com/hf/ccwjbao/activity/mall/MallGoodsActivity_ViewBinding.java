/*
 * Wires the views of a goods-detail screen into fields of a MallGoodsActivity and sends taps on
 * eighteen of them to its single onViewClicked(View) method. The constructor runs on the UI thread
 * after the base binding, looking up each view by resource id in the source view, and it fails at
 * once if a view is absent or of the wrong class. For each clickable view it also keeps the raw
 * View in a private field of this binding, because unbind() needs those to detach the listeners.
 * unbind() reverses the work: it nulls the activity's view fields and then clears each stored
 * listener and reference. It therefore depends on a completed constructor and can run only once.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyRPicLayout4;
import com.hf.ccwjbao.widget.WebViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallGoodsActivity_ViewBinding<T extends MallGoodsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the tapped view exactly as it was found, apart from the target's typed field, so
   * unbind() can still remove its listener after the activity's field has been nulled. Each of the
   * *View fields below follows the same pattern, one per clickable view.
   */
  private View mgBtVipView;

  private View mgBtNormView;

  private View mgBtLikeView;

  private View mgBtComView;

  private View mgBtKfView;

  private View mgBtCollectView;

  private View mgBtBackView;

  private View mgBtShareView;

  private View mgBtShoppingcarView;

  private View mgBtMsgView;

  /**
   * Kept like the button fields, although mg_bg is bound as a plain View with no cast, so any view
   * class in the layout is accepted for it.
   */
  private View mgBgView;

  private View normBtJianView;

  private View normBtPlusView;

  private View normBtCarView;

  private View normBtBuyView;

  private View normBtOverView;

  private View mgBtCarView;

  private View mgBtBuyView;

  /**
   * Binding follows a fixed order: the base-class views are bound first through super, then each
   * view of this screen. A missing id or a mismatched class throws from the Utils calls and leaves
   * the activity partly bound. The quoted descriptions only appear in those error messages.
   */
  @UiThread
  public MallGoodsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType does the lookup and the cast in one call and is used for every view
    // that only needs a field. Clickable views take the two-step path below because the uncast
    // View has to be kept.
    target.mgBanner = Utils.findRequiredViewAsType(source, R.id.mg_banner, "field 'mgBanner'", XBanner.class);
    target.mgTvVipprice = Utils.findRequiredViewAsType(source, R.id.mg_tv_vipprice, "field 'mgTvVipprice'", TextView.class);
    target.mgLlVip = Utils.findRequiredViewAsType(source, R.id.mg_ll_vip, "field 'mgLlVip'", LinearLayout.class);
    target.mgTvBi = Utils.findRequiredViewAsType(source, R.id.mg_tv_bi, "field 'mgTvBi'", TextView.class);
    target.mgTvTitle = Utils.findRequiredViewAsType(source, R.id.mg_tv_title, "field 'mgTvTitle'", TextView.class);
    target.mgTvExpress = Utils.findRequiredViewAsType(source, R.id.mg_tv_express, "field 'mgTvExpress'", TextView.class);
    target.mgTvSales = Utils.findRequiredViewAsType(source, R.id.mg_tv_sales, "field 'mgTvSales'", TextView.class);
    target.mgTvCity = Utils.findRequiredViewAsType(source, R.id.mg_tv_city, "field 'mgTvCity'", TextView.class);
    // A scratch variable reused for each clickable view, so its value is only meaningful until the
    // next findRequiredView call.
    View view;
    // The description names both the field and the handler, so a missing mg_bt_vip is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.mg_bt_vip, "field 'mgBtVip' and method 'onViewClicked'");
    target.mgBtVip = Utils.castView(view, R.id.mg_bt_vip, "field 'mgBtVip'", LinearLayout.class);
    mgBtVipView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the previous one has
    // been released, so a rapid double tap reaches the handler once. The anonymous class captures
    // the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler and passes itself in, so the activity tells
        // the buttons apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // mgBtNorm is cast to LinearLayout like mgBtVip, so the whole container receives the tap, not
    // a child inside it.
    view = Utils.findRequiredView(source, R.id.mg_bt_norm, "field 'mgBtNorm' and method 'onViewClicked'");
    target.mgBtNorm = Utils.castView(view, R.id.mg_bt_norm, "field 'mgBtNorm'", LinearLayout.class);
    mgBtNormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mgTvInventory = Utils.findRequiredViewAsType(source, R.id.mg_tv_inventory, "field 'mgTvInventory'", TextView.class);
    target.mgLlInventory = Utils.findRequiredViewAsType(source, R.id.mg_ll_inventory, "field 'mgLlInventory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mg_bt_like, "field 'mgBtLike' and method 'onViewClicked'");
    target.mgBtLike = Utils.castView(view, R.id.mg_bt_like, "field 'mgBtLike'", LinearLayout.class);
    mgBtLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mgGvLike = Utils.findRequiredViewAsType(source, R.id.mg_gv_like, "field 'mgGvLike'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.mg_bt_com, "field 'mgBtCom' and method 'onViewClicked'");
    target.mgBtCom = Utils.castView(view, R.id.mg_bt_com, "field 'mgBtCom'", LinearLayout.class);
    mgBtComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container is only looked up and typed here; no listener or handler is
    // attached to it in this binding.
    target.mallgoodsPfl = Utils.findRequiredViewAsType(source, R.id.mallgoods_pfl, "field 'mallgoodsPfl'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mg_bt_kf, "field 'mgBtKf' and method 'onViewClicked'");
    target.mgBtKf = Utils.castView(view, R.id.mg_bt_kf, "field 'mgBtKf'", ImageView.class);
    mgBtKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bt_collect, "field 'mgBtCollect' and method 'onViewClicked'");
    target.mgBtCollect = Utils.castView(view, R.id.mg_bt_collect, "field 'mgBtCollect'", ImageView.class);
    mgBtCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to mgWeb the views are display-only. None gets a listener, so none needs a stored
    // View for unbind().
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.norm1 = Utils.findRequiredViewAsType(source, R.id.norm1, "field 'norm1'", TextView.class);
    target.norm2 = Utils.findRequiredViewAsType(source, R.id.norm2, "field 'norm2'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.mpl = Utils.findRequiredViewAsType(source, R.id.mpl, "field 'mpl'", MyRPicLayout4.class);
    target.mgTvPrice = Utils.findRequiredViewAsType(source, R.id.mg_tv_price, "field 'mgTvPrice'", TextView.class);
    target.mgTvNorm = Utils.findRequiredViewAsType(source, R.id.mg_tv_norm, "field 'mgTvNorm'", TextView.class);
    target.mgTvComnum = Utils.findRequiredViewAsType(source, R.id.mg_tv_comnum, "field 'mgTvComnum'", TextView.class);
    target.mgWeb = Utils.findRequiredViewAsType(source, R.id.mg_web, "field 'mgWeb'", WebViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.mg_bt_back, "field 'mgBtBack' and method 'onViewClicked'");
    target.mgBtBack = Utils.castView(view, R.id.mg_bt_back, "field 'mgBtBack'", ImageView.class);
    mgBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bt_share, "field 'mgBtShare' and method 'onViewClicked'");
    target.mgBtShare = Utils.castView(view, R.id.mg_bt_share, "field 'mgBtShare'", ImageView.class);
    mgBtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bt_shoppingcar, "field 'mgBtShoppingcar' and method 'onViewClicked'");
    target.mgBtShoppingcar = Utils.castView(view, R.id.mg_bt_shoppingcar, "field 'mgBtShoppingcar'", ImageView.class);
    mgBtShoppingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bt_msg, "field 'mgBtMsg' and method 'onViewClicked'");
    target.mgBtMsg = Utils.castView(view, R.id.mg_bt_msg, "field 'mgBtMsg'", ImageView.class);
    mgBtMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bg, "field 'mgBg' and method 'onViewClicked'");
    // There is no castView step here: the target field accepts the View exactly as the lookup
    // returns it.
    target.mgBg = view;
    mgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The norm* views from here through mgLlNorm are lookups only; the norm panel's buttons
    // follow, each with a listener.
    target.normIvGoods = Utils.findRequiredViewAsType(source, R.id.norm_iv_goods, "field 'normIvGoods'", RoundedImageView.class);
    target.normTvPrice = Utils.findRequiredViewAsType(source, R.id.norm_tv_price, "field 'normTvPrice'", TextView.class);
    target.normTvBi = Utils.findRequiredViewAsType(source, R.id.norm_tv_bi, "field 'normTvBi'", TextView.class);
    target.normTvInventory = Utils.findRequiredViewAsType(source, R.id.norm_tv_inventory, "field 'normTvInventory'", TextView.class);
    target.normTvCity = Utils.findRequiredViewAsType(source, R.id.norm_tv_city, "field 'normTvCity'", TextView.class);
    target.normTvYet = Utils.findRequiredViewAsType(source, R.id.norm_tv_yet, "field 'normTvYet'", TextView.class);
    target.normLv = Utils.findRequiredViewAsType(source, R.id.norm_lv, "field 'normLv'", ListViewForScrollView.class);
    target.mgLlNorm = Utils.findRequiredViewAsType(source, R.id.mg_ll_norm, "field 'mgLlNorm'", LinearLayout.class);
    // normBtJian and normBtPlus are bound on either side of normTvNum, which has no listener. Both
    // send their clicks to the shared handler.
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
    view = Utils.findRequiredView(source, R.id.norm_bt_car, "field 'normBtCar' and method 'onViewClicked'");
    target.normBtCar = Utils.castView(view, R.id.norm_bt_car, "field 'normBtCar'", TextView.class);
    normBtCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.norm_bt_buy, "field 'normBtBuy' and method 'onViewClicked'");
    target.normBtBuy = Utils.castView(view, R.id.norm_bt_buy, "field 'normBtBuy'", TextView.class);
    normBtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.norm_bt_over, "field 'normBtOver' and method 'onViewClicked'");
    target.normBtOver = Utils.castView(view, R.id.norm_bt_over, "field 'normBtOver'", TextView.class);
    normBtOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mgBtCar and mgBtBuy are separate views from normBtCar and normBtBuy, each with its own
    // stored View, though all four call the same handler.
    view = Utils.findRequiredView(source, R.id.mg_bt_car, "field 'mgBtCar' and method 'onViewClicked'");
    target.mgBtCar = Utils.castView(view, R.id.mg_bt_car, "field 'mgBtCar'", TextView.class);
    mgBtCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mg_bt_buy, "field 'mgBtBuy' and method 'onViewClicked'");
    target.mgBtBuy = Utils.castView(view, R.id.mg_bt_buy, "field 'mgBtBuy'", TextView.class);
    mgBtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups carry no listener, so the list of stored Views ends with mgBtBuyView.
    target.llCom = Utils.findRequiredViewAsType(source, R.id.ll_com, "field 'llCom'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.normTvYetstatus = Utils.findRequiredViewAsType(source, R.id.norm_tv_yetstatus, "field 'normTvYetstatus'", TextView.class);
  }

  /**
   * Must mirror the constructor. Every field assigned there is cleared here so the activity stops
   * holding the views. Each listener is also removed so the views stop holding the anonymous
   * listeners, which in turn hold the activity.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clearing below does not rely on this.target
    // once the base class has done its own teardown.
    T target = this.target;

    // The base binding is torn down first. Fields it owns are not repeated in the list below.
    super.unbind();
    // Nulling follows the constructor's assignment order, so a view added there without a matching
    // line here is easy to spot.
    target.mgBanner = null;
    target.mgTvVipprice = null;
    target.mgLlVip = null;
    target.mgTvBi = null;
    target.mgTvTitle = null;
    target.mgTvExpress = null;
    target.mgTvSales = null;
    target.mgTvCity = null;
    target.mgBtVip = null;
    target.mgBtNorm = null;
    target.mgTvInventory = null;
    target.mgLlInventory = null;
    target.mgBtLike = null;
    target.mgGvLike = null;
    target.mgBtCom = null;
    target.mallgoodsPfl = null;
    target.mgBtKf = null;
    target.mgBtCollect = null;
    target.sv = null;
    target.head = null;
    target.name = null;
    target.star = null;
    target.time = null;
    target.norm1 = null;
    target.norm2 = null;
    target.content = null;
    target.mpl = null;
    target.mgTvPrice = null;
    target.mgTvNorm = null;
    target.mgTvComnum = null;
    target.mgWeb = null;
    target.mgBtBack = null;
    target.mgBtShare = null;
    target.mgBtShoppingcar = null;
    target.mgBtMsg = null;
    target.mgBg = null;
    target.normIvGoods = null;
    target.normTvPrice = null;
    target.normTvBi = null;
    target.normTvInventory = null;
    target.normTvCity = null;
    target.normTvYet = null;
    target.normLv = null;
    target.mgLlNorm = null;
    target.normBtJian = null;
    target.normTvNum = null;
    target.normBtPlus = null;
    target.normBtCar = null;
    target.normBtBuy = null;
    target.normBtOver = null;
    target.mgBtCar = null;
    target.mgBtBuy = null;
    target.llCom = null;
    target.ll = null;
    target.normTvYetstatus = null;

    // Listeners are cleared through this binding's own references because the activity fields were
    // nulled just above. Passing null also drops each view's link to the captured target.
    mgBtVipView.setOnClickListener(null);
    mgBtVipView = null;
    mgBtNormView.setOnClickListener(null);
    mgBtNormView = null;
    mgBtLikeView.setOnClickListener(null);
    mgBtLikeView = null;
    mgBtComView.setOnClickListener(null);
    mgBtComView = null;
    mgBtKfView.setOnClickListener(null);
    mgBtKfView = null;
    mgBtCollectView.setOnClickListener(null);
    mgBtCollectView = null;
    mgBtBackView.setOnClickListener(null);
    mgBtBackView = null;
    mgBtShareView.setOnClickListener(null);
    mgBtShareView = null;
    mgBtShoppingcarView.setOnClickListener(null);
    mgBtShoppingcarView = null;
    mgBtMsgView.setOnClickListener(null);
    mgBtMsgView = null;
    // mgBg's listener is removed like the buttons' listeners, even though its target field held an
    // uncast View.
    mgBgView.setOnClickListener(null);
    mgBgView = null;
    normBtJianView.setOnClickListener(null);
    normBtJianView = null;
    normBtPlusView.setOnClickListener(null);
    normBtPlusView = null;
    normBtCarView.setOnClickListener(null);
    normBtCarView = null;
    normBtBuyView.setOnClickListener(null);
    normBtBuyView = null;
    normBtOverView.setOnClickListener(null);
    normBtOverView = null;
    mgBtCarView.setOnClickListener(null);
    mgBtCarView = null;
    // This is the last of the eighteen stored views. After it, a second unbind() cannot complete,
    // since mgBtVipView and the rest are now null.
    mgBtBuyView.setOnClickListener(null);
    mgBtBuyView = null;
  }
}
