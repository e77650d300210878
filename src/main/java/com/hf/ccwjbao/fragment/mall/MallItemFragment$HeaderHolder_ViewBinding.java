/*
 * Binds the fourteen views of a MallItemFragment.HeaderHolder and clears them again. The
 * constructor looks up each view by id in the source view, casts it to its declared type and
 * stores it in the matching holder field, all in one pass. unbind nulls every one of those fields
 * and then drops the holder. It may run only once per binding, because a second call finds the
 * holder already gone and throws.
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

public class MallItemFragment$HeaderHolder_ViewBinding<T extends MallItemFragment.HeaderHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and that is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public MallItemFragment$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class. The header layout therefore has to contain all fourteen ids with matching
    // widget types.
    target.mallheaderBanner = Utils.findRequiredViewAsType(source, R.id.mallheader_banner, "field 'mallheaderBanner'", XBanner.class);
    target.mallheaderGvType = Utils.findRequiredViewAsType(source, R.id.mallheader_gv_type, "field 'mallheaderGvType'", GridViewForScrollView.class);
    target.mallmenuTvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu1, "field 'mallmenuTvMenu1'", TextView.class);
    target.mallmenuIvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu1, "field 'mallmenuIvMenu1'", ImageView.class);
    target.mallmenuBtMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_bt_menu1, "field 'mallmenuBtMenu1'", LinearLayout.class);
    target.mallmenuTvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu2, "field 'mallmenuTvMenu2'", TextView.class);
    target.mallmenuIvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu2, "field 'mallmenuIvMenu2'", ImageView.class);
    target.mallmenuBtMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_bt_menu2, "field 'mallmenuBtMenu2'", LinearLayout.class);
    target.mallmenuTvMenu3 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu3, "field 'mallmenuTvMenu3'", TextView.class);
    target.mallmenuIvMenu3 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu3, "field 'mallmenuIvMenu3'", ImageView.class);
    target.mallmenuBtMenu3 = Utils.findRequiredViewAsType(source, R.id.mallmenu_bt_menu3, "field 'mallmenuBtMenu3'", LinearLayout.class);
    target.mallmenuIvMenu4 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu4, "field 'mallmenuIvMenu4'", ImageView.class);
    target.mallmenuBtMenu4 = Utils.findRequiredViewAsType(source, R.id.mallmenu_bt_menu4, "field 'mallmenuBtMenu4'", LinearLayout.class);
    target.mallmenuLl = Utils.findRequiredViewAsType(source, R.id.mallmenu_ll, "field 'mallmenuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer keeps the header views reachable through them.
    target.mallheaderBanner = null;
    target.mallheaderGvType = null;
    target.mallmenuTvMenu1 = null;
    target.mallmenuIvMenu1 = null;
    target.mallmenuBtMenu1 = null;
    target.mallmenuTvMenu2 = null;
    target.mallmenuIvMenu2 = null;
    target.mallmenuBtMenu2 = null;
    target.mallmenuTvMenu3 = null;
    target.mallmenuIvMenu3 = null;
    target.mallmenuBtMenu3 = null;
    target.mallmenuIvMenu4 = null;
    target.mallmenuBtMenu4 = null;
    target.mallmenuLl = null;

    // Clearing target makes any later unbind fail the check above instead of silently running
    // twice.
    this.target = null;
  }
}
