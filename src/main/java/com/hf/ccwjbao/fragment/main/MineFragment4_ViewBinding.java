/*
 * Connects MineFragment4's view fields to the views in its inflated layout and sends clicks on
 * eleven views to its onViewClicked. The constructor looks up each id in the source view and casts
 * it to the field's type. It also keeps a private reference to each clickable view so unbind can
 * remove that view's listener. The setting and red buttons get only a listener, since the fragment
 * has no field for them. unbind clears the fragment's fields, detaches every listener and drops
 * target, so calling it a second time throws.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListViewForScrollView;

/**
 * Being generic over T with a protected target lets a binder for a fragment subclass extend this
 * one and reuse its lookups.
 */
public class MineFragment4_ViewBinding<T extends MineFragment4> implements Unbinder {
  protected T target;

  /**
   * These references to clicked views are kept only so unbind can detach their listeners.
   */
  private View mineIvHeadView;
  private View mineTvNameView;
  private View mineBtInfoView;
  private View mineBtWorksView;
  private View mineBtCollectView;
  private View mineBtCareView;
  private View mineBtFansView;
  private View mineBtMycouponView;
  private View mineBtVipcardView;
  private View mineBtSettingView;
  private View mineBtRedView;

  /**
   * Must run on the UI thread after inflation. Each required lookup throws if its id is absent,
   * and the description string names the field and method in that error.
   */
  @UiThread
  public MineFragment4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. castView fails with the description
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mine_iv_head, "field 'mineIvHead' and method 'onViewClicked'");
    target.mineIvHead = Utils.castView(view, R.id.mine_iv_head, "field 'mineIvHead'", ImageView.class);
    mineIvHeadView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call, and no extra reference is kept.
    target.mineIvSex = Utils.findRequiredViewAsType(source, R.id.mine_iv_sex, "field 'mineIvSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_tv_name, "field 'mineTvName' and method 'onViewClicked'");
    target.mineTvName = Utils.castView(view, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
    mineTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvInfo = Utils.findRequiredViewAsType(source, R.id.mine_tv_info, "field 'mineTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_info, "field 'mineBtInfo' and method 'onViewClicked'");
    target.mineBtInfo = Utils.castView(view, R.id.mine_bt_info, "field 'mineBtInfo'", LinearLayout.class);
    mineBtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvWorks = Utils.findRequiredViewAsType(source, R.id.mine_tv_works, "field 'mineTvWorks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_works, "field 'mineBtWorks' and method 'onViewClicked'");
    target.mineBtWorks = Utils.castView(view, R.id.mine_bt_works, "field 'mineBtWorks'", LinearLayout.class);
    mineBtWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvCollect = Utils.findRequiredViewAsType(source, R.id.mine_tv_collect, "field 'mineTvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_collect, "field 'mineBtCollect' and method 'onViewClicked'");
    target.mineBtCollect = Utils.castView(view, R.id.mine_bt_collect, "field 'mineBtCollect'", LinearLayout.class);
    mineBtCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvCare = Utils.findRequiredViewAsType(source, R.id.mine_tv_care, "field 'mineTvCare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_care, "field 'mineBtCare' and method 'onViewClicked'");
    target.mineBtCare = Utils.castView(view, R.id.mine_bt_care, "field 'mineBtCare'", LinearLayout.class);
    mineBtCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvFans = Utils.findRequiredViewAsType(source, R.id.mine_tv_fans, "field 'mineTvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_fans, "field 'mineBtFans' and method 'onViewClicked'");
    target.mineBtFans = Utils.castView(view, R.id.mine_bt_fans, "field 'mineBtFans'", LinearLayout.class);
    mineBtFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTvMycoupon = Utils.findRequiredViewAsType(source, R.id.mine_tv_mycoupon, "field 'mineTvMycoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bt_mycoupon, "field 'mineBtMycoupon' and method 'onViewClicked'");
    target.mineBtMycoupon = Utils.castView(view, R.id.mine_bt_mycoupon, "field 'mineBtMycoupon'", LinearLayout.class);
    mineBtMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_vipcard, "field 'mineBtVipcard' and method 'onViewClicked'");
    target.mineBtVipcard = Utils.castView(view, R.id.mine_bt_vipcard, "field 'mineBtVipcard'", LinearLayout.class);
    mineBtVipcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A ListViewForScrollView is required here, and initView later gives it the adapter.
    target.mineLvPush = Utils.findRequiredViewAsType(source, R.id.mine_lv_push, "field 'mineLvPush'", ListViewForScrollView.class);
    // With no field for the setting button, only the listener is attached and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mine_bt_setting, "method 'onViewClicked'");
    mineBtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red button likewise has no field; its clicks reach the mine_bt_red case of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_bt_red, "method 'onViewClicked'");
    mineBtRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout that is going away.
    target.mineIvHead = null;
    target.mineIvSex = null;
    target.mineTvName = null;
    target.mineTvInfo = null;
    target.mineBtInfo = null;
    target.mineTvWorks = null;
    target.mineBtWorks = null;
    target.mineTvCollect = null;
    target.mineBtCollect = null;
    target.mineTvCare = null;
    target.mineBtCare = null;
    target.mineTvFans = null;
    target.mineBtFans = null;
    target.mineTvMycoupon = null;
    target.mineBtMycoupon = null;
    target.mineBtVipcard = null;
    target.mineLvPush = null;

    // Each listener captures target, so removing it stops these views from reaching the fragment
    // after unbind.
    mineIvHeadView.setOnClickListener(null);
    mineIvHeadView = null;
    mineTvNameView.setOnClickListener(null);
    mineTvNameView = null;
    mineBtInfoView.setOnClickListener(null);
    mineBtInfoView = null;
    mineBtWorksView.setOnClickListener(null);
    mineBtWorksView = null;
    mineBtCollectView.setOnClickListener(null);
    mineBtCollectView = null;
    mineBtCareView.setOnClickListener(null);
    mineBtCareView = null;
    mineBtFansView.setOnClickListener(null);
    mineBtFansView = null;
    mineBtMycouponView.setOnClickListener(null);
    mineBtMycouponView = null;
    mineBtVipcardView.setOnClickListener(null);
    mineBtVipcardView = null;
    mineBtSettingView.setOnClickListener(null);
    mineBtSettingView = null;
    mineBtRedView.setOnClickListener(null);
    mineBtRedView = null;

    // Clearing target last marks this binding as used, which the null check above relies on.
    this.target = null;
  }
}
