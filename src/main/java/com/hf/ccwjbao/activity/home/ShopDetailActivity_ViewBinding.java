/*
 * Connects a ShopDetailActivity to its layout. Five views are both stored on the target and given
 * a shared debounced listener that calls onViewClicked: share, back and the three shopdetail_bt_
 * containers. Four more views are only looked up: the title text, bg, the list and the
 * pull-to-refresh frame. Each clickable view is also kept in a field of this binding. unbind nulls
 * the nine target fields and then uses those kept views to detach the five listeners.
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
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The bound type is T, so subclasses of ShopDetailActivity can reuse this binding and still
 * receive their own onViewClicked.
 */
public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823313;

  private View view2131823314;

  private View view2131823315;

  private View view2131823316;

  private View view2131823317;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // share is found once, cast to ImageView for the target field, and the same instance gets the
    // listener. A missing view, or one of another class, throws during construction.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131823313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back uses the same pattern as share. Because both share one handler, onViewClicked must
    // switch on the clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131823314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailTvTitle = Utils.findRequiredViewAsType(source, R.id.shopdetail_tv_title, "field 'shopdetailTvTitle'", TextView.class);
    // bg is looked up without a cast, so the target's field is a plain View and any view class at
    // that id is accepted.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.shopdetailLv = Utils.findRequiredViewAsType(source, R.id.shopdetail_lv, "field 'shopdetailLv'", ListenListView.class);
    target.shopdetailPfl = Utils.findRequiredViewAsType(source, R.id.shopdetail_pfl, "field 'shopdetailPfl'", PtrClassicFrameLayout.class);
    // shopdetailBtYhmd, shopdetailBtMsg and shopdetailBtCall are LinearLayouts used as buttons.
    // Each is stored on the target and also held here for unbind.
    view = Utils.findRequiredView(source, R.id.shopdetail_bt_yhmd, "field 'shopdetailBtYhmd' and method 'onViewClicked'");
    target.shopdetailBtYhmd = Utils.castView(view, R.id.shopdetail_bt_yhmd, "field 'shopdetailBtYhmd'", LinearLayout.class);
    view2131823315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopdetail_bt_msg, "field 'shopdetailBtMsg' and method 'onViewClicked'");
    target.shopdetailBtMsg = Utils.castView(view, R.id.shopdetail_bt_msg, "field 'shopdetailBtMsg'", LinearLayout.class);
    view2131823316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopdetail_bt_call, "field 'shopdetailBtCall' and method 'onViewClicked'");
    target.shopdetailBtCall = Utils.castView(view, R.id.shopdetail_bt_call, "field 'shopdetailBtCall'", LinearLayout.class);
    view2131823317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind must follow a completed constructor. It dereferences all five held views, and
   * afterwards they are null.
   */
  @Override
  public void unbind() {
    // target is captured first because super.unbind may clear this.target.
    T target = this.target;
    super.unbind();

    target.share = null;
    target.back = null;
    target.shopdetailTvTitle = null;
    target.bg = null;
    target.shopdetailLv = null;
    target.shopdetailPfl = null;
    target.shopdetailBtYhmd = null;
    target.shopdetailBtMsg = null;
    target.shopdetailBtCall = null;

    // Listeners are cleared before the held views are released, so the views no longer point at
    // listeners that capture target.
    view2131823313.setOnClickListener(null);
    view2131823313 = null;
    view2131823314.setOnClickListener(null);
    view2131823314 = null;
    view2131823315.setOnClickListener(null);
    view2131823315 = null;
    view2131823316.setOnClickListener(null);
    view2131823316 = null;
    view2131823317.setOnClickListener(null);
    view2131823317 = null;
  }
}
