/*
 * Binds the VIP screen's layout views into the fields of a VIPActivity through Butterknife and
 * clears them again on unbind. The constructor looks up each view by resource id under the given
 * source view and assigns it to the matching field on the target. Two of these views also get
 * debounced click listeners that forward to the target's onViewClicked. The binding keeps its own
 * references to those two clickable views, so that unbind can detach their listeners after the
 * target's fields have been nulled.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets this binding serve VIPActivity or any subclass of it, and the base
 * binding handles whatever the parent activity class declares.
 */
public class VIPActivity_ViewBinding<T extends VIPActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These are held apart from the target's fields because unbind nulls those fields before it
   * removes the listeners, and these references are still needed at that point.
   */
  private View vipBtJoinrightnowView;
  private View vipBtFirstView;

  @UiThread
  public VIPActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Every lookup here is required: in Butterknife a missing id throws, and so does a view of the
    // wrong class, with the quoted description in the message. The layout under source must
    // therefore contain all of these ids before the binding is built.
    target.vipIvBg = Utils.findRequiredViewAsType(source, R.id.vip_iv_bg, "field 'vipIvBg'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", RoundedImageView.class);
    target.vipTvName = Utils.findRequiredViewAsType(source, R.id.vip_tv_name, "field 'vipTvName'", TextView.class);
    target.vipV = Utils.findRequiredView(source, R.id.vip_v, "field 'vipV'");
    target.vipTvDate = Utils.findRequiredViewAsType(source, R.id.vip_tv_date, "field 'vipTvDate'", TextView.class);
    target.vipLlTop = Utils.findRequiredViewAsType(source, R.id.vip_ll_top, "field 'vipLlTop'", LinearLayout.class);
    target.vipTvNum = Utils.findRequiredViewAsType(source, R.id.vip_tv_num, "field 'vipTvNum'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both of them.
    View view = Utils.findRequiredView(source, R.id.vip_bt_joinrightnow, "field 'vipBtJoinrightnow' and method 'onViewClicked'");
    target.vipBtJoinrightnow = Utils.castView(view, R.id.vip_bt_joinrightnow, "field 'vipBtJoinrightnow'", TextView.class);
    vipBtJoinrightnowView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending on the main thread, so quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the clicked view, so the activity has to tell
        // them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", ImageView.class);
    target.vipGvAble = Utils.findRequiredViewAsType(source, R.id.vip_gv_able, "field 'vipGvAble'", GridViewForScrollView.class);
    target.vipTvInfo1 = Utils.findRequiredViewAsType(source, R.id.vip_tv_info1, "field 'vipTvInfo1'", TextView.class);
    target.vipTvInfo2 = Utils.findRequiredViewAsType(source, R.id.vip_tv_info2, "field 'vipTvInfo2'", TextView.class);
    target.vipTvFirst1 = Utils.findRequiredViewAsType(source, R.id.vip_tv_first1, "field 'vipTvFirst1'", TextView.class);
    target.vipTvFirst2 = Utils.findRequiredViewAsType(source, R.id.vip_tv_first2, "field 'vipTvFirst2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_bt_first, "field 'vipBtFirst' and method 'onViewClicked'");
    target.vipBtFirst = Utils.castView(view, R.id.vip_bt_first, "field 'vipBtFirst'", LinearLayout.class);
    vipBtFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", ImageView.class);
    target.vipHlv = Utils.findRequiredViewAsType(source, R.id.vip_hlv, "field 'vipHlv'", ListViewForScrollView.class);
    target.vipLlFirst = Utils.findRequiredViewAsType(source, R.id.vip_ll_first, "field 'vipLlFirst'", LinearLayout.class);
    target.banner3 = Utils.findRequiredViewAsType(source, R.id.banner3, "field 'banner3'", ImageView.class);
    target.vipLvAct = Utils.findRequiredViewAsType(source, R.id.vip_lv_act, "field 'vipLvAct'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the fields below are cleared
    // on the same activity whatever the base does with its stored reference.
    T target = this.target;
    super.unbind();

    target.vipIvBg = null;
    target.vipIv = null;
    target.vipTvName = null;
    target.vipV = null;
    target.vipTvDate = null;
    target.vipLlTop = null;
    target.vipTvNum = null;
    target.vipBtJoinrightnow = null;
    target.banner1 = null;
    target.vipGvAble = null;
    target.vipTvInfo1 = null;
    target.vipTvInfo2 = null;
    target.vipTvFirst1 = null;
    target.vipTvFirst2 = null;
    target.vipBtFirst = null;
    target.banner2 = null;
    target.vipHlv = null;
    target.vipLlFirst = null;
    target.banner3 = null;
    target.vipLvAct = null;

    // Detaching the listener drops the anonymous class's reference to the target. Because both
    // view fields are nulled right after, unbind must be called only once.
    vipBtJoinrightnowView.setOnClickListener(null);
    vipBtJoinrightnowView = null;
    vipBtFirstView.setOnClickListener(null);
    vipBtFirstView = null;
  }
}
