/*
 * Connects each view field of the mall index header holder to its view in the inflated header
 * layout, and later clears those references. ButterKnife.bind(holder, view) finds this class from
 * the holder's class name and calls the constructor, which fills all fourteen fields from the
 * source view. unbind() reverses that. The only state is the target reference: the constructor
 * sets it once and unbind nulls it, so a second unbind throws instead of silently repeating.
 */
package com.hf.ccwjbao.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.makeramen.roundedimageview.RoundedImageView;

public class MallIndexFragment$HeaderHolder_ViewBinding<T extends MallIndexFragment.HeaderHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until unbind runs, and unbind
   * uses it as the marker for whether the bindings are still live.
   */
  protected T target;

  @UiThread
  public MallIndexFragment$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // If the id is absent it throws IllegalStateException naming the field from the quoted
    // description, and a view of another type fails the cast. So the header layout must contain
    // every id below, each with a matching widget type.
    target.mallindexheaderBanner = Utils.findRequiredViewAsType(source, R.id.mallindexheader_banner, "field 'mallindexheaderBanner'", XBanner.class);
    target.mallindexheaderGvZone = Utils.findRequiredViewAsType(source, R.id.mallindexheader_gv_zone, "field 'mallindexheaderGvZone'", GridViewForScrollView.class);
    target.mallindexheaderBtAllnew = Utils.findRequiredViewAsType(source, R.id.mallindexheader_bt_allnew, "field 'mallindexheaderBtAllnew'", LinearLayout.class);
    target.mallindexheaderBtVip = Utils.findRequiredViewAsType(source, R.id.mallindexheader_bt_vip, "field 'mallindexheaderBtVip'", ImageView.class);
    target.mallindexheaderGvNew = Utils.findRequiredViewAsType(source, R.id.mallindexheader_gv_new, "field 'mallindexheaderGvNew'", GridViewForScrollView.class);
    target.mallindexheaderBtAllhot = Utils.findRequiredViewAsType(source, R.id.mallindexheader_bt_allhot, "field 'mallindexheaderBtAllhot'", LinearLayout.class);
    target.mallindexheaderBtHot = Utils.findRequiredViewAsType(source, R.id.mallindexheader_bt_hot, "field 'mallindexheaderBtHot'", LinearLayout.class);
    target.mallindexheaderIvHot = Utils.findRequiredViewAsType(source, R.id.mallindexheader_iv_hot, "field 'mallindexheaderIvHot'", RoundedImageView.class);
    target.mallindexheaderTvGoodsname = Utils.findRequiredViewAsType(source, R.id.mallindexheader_tv_goodsname, "field 'mallindexheaderTvGoodsname'", TextView.class);
    target.mallindexheaderTvPrice = Utils.findRequiredViewAsType(source, R.id.mallindexheader_tv_price, "field 'mallindexheaderTvPrice'", TextView.class);
    target.mallindexheaderTvBi = Utils.findRequiredViewAsType(source, R.id.mallindexheader_tv_bi, "field 'mallindexheaderTvBi'", TextView.class);
    target.mallindexheaderGvHot = Utils.findRequiredViewAsType(source, R.id.mallindexheader_gv_hot, "field 'mallindexheaderGvHot'", GridViewForScrollView.class);
    target.mallindexheaderBtAllbrand = Utils.findRequiredViewAsType(source, R.id.mallindexheader_bt_allbrand, "field 'mallindexheaderBtAllbrand'", LinearLayout.class);
    target.mallindexheaderGvBrand = Utils.findRequiredViewAsType(source, R.id.mallindexheader_gv_brand, "field 'mallindexheaderGvBrand'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call this.target is null, so a repeated call
    // fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the holder no longer keeps the header views reachable once unbound.
    target.mallindexheaderBanner = null;
    target.mallindexheaderGvZone = null;
    target.mallindexheaderBtAllnew = null;
    target.mallindexheaderBtVip = null;
    target.mallindexheaderGvNew = null;
    target.mallindexheaderBtAllhot = null;
    target.mallindexheaderBtHot = null;
    target.mallindexheaderIvHot = null;
    target.mallindexheaderTvGoodsname = null;
    target.mallindexheaderTvPrice = null;
    target.mallindexheaderTvBi = null;
    target.mallindexheaderGvHot = null;
    target.mallindexheaderBtAllbrand = null;
    target.mallindexheaderGvBrand = null;

    // Dropping the holder reference lets it be collected and arms the guard above for any later
    // call.
    this.target = null;
  }
}
