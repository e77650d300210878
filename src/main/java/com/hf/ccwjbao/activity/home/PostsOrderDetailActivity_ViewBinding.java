/*
 * Wires the order-detail screen's layout to its activity. The constructor looks up each required
 * view in source by resource id, casts it to the declared widget type and stores it in the
 * matching field of target. Six tappable views also get a debounced click listener that forwards
 * to target.onViewClicked. The constructor runs on the UI thread once the layout exists, and a
 * missing or wrongly typed view makes Butter Knife throw at once. unbind reverses this: it nulls
 * every field it filled and detaches the six listeners, using the view references the binding kept
 * for that purpose.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class PostsOrderDetailActivity_ViewBinding<T extends PostsOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only for the six clickable views, so that unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View btBackView;
  private View btMenuView;
  private View podBtCallView;
  private View podBtBbView;
  private View podBtRedView;
  private View podBtRbView;

  /**
   * Runs top to bottom in layout order. The description string passed with each lookup goes into
   * the exception message when the id is absent or the view has another type.
   */
  @UiThread
  public PostsOrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused scratch reference. The clickable views need the raw View for both the cast and the
    // listener, so they use findRequiredView plus castView instead of findRequiredViewAsType.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the first has been
    // dispatched, so a quick double tap calls onViewClicked once. Every clickable view here shares
    // that one handler, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views need no listener and are not remembered by the binding; their only link
    // is the field on target.
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onViewClicked'");
    target.btMenu = Utils.castView(view, R.id.bt_menu, "field 'btMenu'", RelativeLayout.class);
    btMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.podTvTop1 = Utils.findRequiredViewAsType(source, R.id.pod_tv_top1, "field 'podTvTop1'", TextView.class);
    target.podTvTop2 = Utils.findRequiredViewAsType(source, R.id.pod_tv_top2, "field 'podTvTop2'", TextView.class);
    target.podIvTop = Utils.findRequiredViewAsType(source, R.id.pod_iv_top, "field 'podIvTop'", ImageView.class);
    target.podRivGoods = Utils.findRequiredViewAsType(source, R.id.pod_riv_goods, "field 'podRivGoods'", RoundedImageView.class);
    target.podTvGoodsname = Utils.findRequiredViewAsType(source, R.id.pod_tv_goodsname, "field 'podTvGoodsname'", TextView.class);
    target.podTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.pod_tv_goodsprice, "field 'podTvGoodsprice'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.podTvDdjg = Utils.findRequiredViewAsType(source, R.id.pod_tv_ddjg, "field 'podTvDdjg'", TextView.class);
    target.podTvMdjm = Utils.findRequiredViewAsType(source, R.id.pod_tv_mdjm, "field 'podTvMdjm'", TextView.class);
    target.podTvHj = Utils.findRequiredViewAsType(source, R.id.pod_tv_hj, "field 'podTvHj'", TextView.class);
    target.podTvInfo1 = Utils.findRequiredViewAsType(source, R.id.pod_tv_info1, "field 'podTvInfo1'", TextView.class);
    target.podLlInfo1 = Utils.findRequiredViewAsType(source, R.id.pod_ll_info1, "field 'podLlInfo1'", LinearLayout.class);
    target.podTvInfo2 = Utils.findRequiredViewAsType(source, R.id.pod_tv_info2, "field 'podTvInfo2'", TextView.class);
    target.podBtInfo2 = Utils.findRequiredViewAsType(source, R.id.pod_bt_info2, "field 'podBtInfo2'", TextView.class);
    target.podLlInfo2 = Utils.findRequiredViewAsType(source, R.id.pod_ll_info2, "field 'podLlInfo2'", LinearLayout.class);
    target.podTvInfo3 = Utils.findRequiredViewAsType(source, R.id.pod_tv_info3, "field 'podTvInfo3'", TextView.class);
    target.podLlInfo3 = Utils.findRequiredViewAsType(source, R.id.pod_ll_info3, "field 'podLlInfo3'", LinearLayout.class);
    target.podTvInfo4 = Utils.findRequiredViewAsType(source, R.id.pod_tv_info4, "field 'podTvInfo4'", TextView.class);
    target.podLlInfo4 = Utils.findRequiredViewAsType(source, R.id.pod_ll_info4, "field 'podLlInfo4'", LinearLayout.class);
    // Same pattern as the back and menu buttons; the four pod buttons below also forward to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pod_bt_call, "field 'podBtCall' and method 'onViewClicked'");
    target.podBtCall = Utils.castView(view, R.id.pod_bt_call, "field 'podBtCall'", ImageView.class);
    podBtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pod_bt_bb, "field 'podBtBb' and method 'onViewClicked'");
    target.podBtBb = Utils.castView(view, R.id.pod_bt_bb, "field 'podBtBb'", TextView.class);
    podBtBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pod_bt_red, "field 'podBtRed' and method 'onViewClicked'");
    target.podBtRed = Utils.castView(view, R.id.pod_bt_red, "field 'podBtRed'", TextView.class);
    podBtRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pod_bt_rb, "field 'podBtRb' and method 'onViewClicked'");
    target.podBtRb = Utils.castView(view, R.id.pod_bt_rb, "field 'podBtRb'", TextView.class);
    podBtRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three fields are plain lookups; if any of these ids is absent, the constructor
    // throws after the listeners above were already attached.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.podIv2wm = Utils.findRequiredViewAsType(source, R.id.pod_iv_2wm, "field 'podIv2wm'", ImageView.class);
    target.podLl2wm = Utils.findRequiredViewAsType(source, R.id.pod_ll_2wm, "field 'podLl2wm'", LinearLayout.class);
  }

  /**
   * Meant to run once per binding: the listener views are set to null at the end, and the detach
   * calls below rely on them still being set.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields can still be cleared whatever the base
    // class does with its own target reference.
    PostsOrderDetailActivity target = this.target;
    super.unbind();

    // Clearing the fields drops the activity's links into the view tree, so the activity no longer
    // holds the views once unbound.
    target.btBack = null;
    target.tvMsg1 = null;
    target.btMenu = null;
    target.podTvTop1 = null;
    target.podTvTop2 = null;
    target.podIvTop = null;
    target.podRivGoods = null;
    target.podTvGoodsname = null;
    target.podTvGoodsprice = null;
    target.head = null;
    target.tag = null;
    target.name = null;
    target.grade = null;
    target.fans = null;
    target.rv = null;
    target.score = null;
    target.ordernum = null;
    target.add = null;
    target.shopname = null;
    target.dis = null;
    target.llAuthor = null;
    target.podTvDdjg = null;
    target.podTvMdjm = null;
    target.podTvHj = null;
    target.podTvInfo1 = null;
    target.podLlInfo1 = null;
    target.podTvInfo2 = null;
    target.podBtInfo2 = null;
    target.podLlInfo2 = null;
    target.podTvInfo3 = null;
    target.podLlInfo3 = null;
    target.podTvInfo4 = null;
    target.podLlInfo4 = null;
    target.podBtCall = null;
    target.podBtBb = null;
    target.podBtRed = null;
    target.podBtRb = null;
    target.parent = null;
    target.podIv2wm = null;
    target.podLl2wm = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // target, so leaving it on the view would keep the activity reachable from the view.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btMenuView.setOnClickListener(null);
    btMenuView = null;
    podBtCallView.setOnClickListener(null);
    podBtCallView = null;
    podBtBbView.setOnClickListener(null);
    podBtBbView = null;
    podBtRedView.setOnClickListener(null);
    podBtRedView = null;
    podBtRbView.setOnClickListener(null);
    podBtRbView = null;
  }
}
