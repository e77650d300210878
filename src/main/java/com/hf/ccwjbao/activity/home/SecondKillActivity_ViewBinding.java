/*
 * Binds the SecondKillActivity layout. Back and share buttons become ImageView fields of the
 * activity and send clicks through debounced listeners to onViewClicked(View), which receives the
 * clicked view. An image, a TabLayout and a ViewPager become plain fields. unbind() detaches both
 * listeners through the stored views and nulls every reference. It must follow a completed
 * constructor and run only once.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class SecondKillActivity_ViewBinding<T extends SecondKillActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131821471;

  private View view2131821472;

  @UiThread
  public SecondKillActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Found first as a View so the same object can receive the listener and then be stored, cast
    // to ImageView, in the target.
    view = Utils.findRequiredView(source, R.id.goodsdetail_bt_back, "field 'goodsdetailBtBack' and method 'onViewClicked'");
    target.goodsdetailBtBack = Utils.castView(view, R.id.goodsdetail_bt_back, "field 'goodsdetailBtBack'", ImageView.class);
    view2131821471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsdetail_bt_share, "field 'goodsdetailBtShare' and method 'onViewClicked'");
    target.goodsdetailBtShare = Utils.castView(view, R.id.goodsdetail_bt_share, "field 'goodsdetailBtShare'", ImageView.class);
    view2131821472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups run after the listeners are attached, so a missing img, tablayout or
    // view_pager still throws with both buttons already wired.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the clearing below works on a reference this method holds.
    T target = this.target;
    super.unbind();

    target.goodsdetailBtBack = null;
    target.goodsdetailBtShare = null;
    target.img = null;
    target.tablayout = null;
    target.viewPager = null;

    // The two stored views must be non-null here, which holds only on the first call.
    view2131821471.setOnClickListener(null);
    view2131821471 = null;
    view2131821472.setOnClickListener(null);
    view2131821472 = null;
  }
}
