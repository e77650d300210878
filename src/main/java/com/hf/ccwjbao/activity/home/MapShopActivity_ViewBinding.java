/*
 * Puts the map-shop screen's map, menu list, menu texts, back button and menu button into the
 * target activity's fields, and sends clicks on both buttons to the target's onViewClicked. unbind
 * undoes this by clearing the fields and removing both click listeners. The constructor runs on
 * the UI thread once the layout exists. unbind must run before the target is discarded, because
 * the two clickable views are kept here only so their listeners can be removed.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class MapShopActivity_ViewBinding<T extends MapShopActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the back button only so unbind can remove its click listener.
   */
  private View mapshopBtBackView;

  private View mapshopBtMenuView;

  @UiThread
  public MapShopActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mapshopMap = Utils.findRequiredViewAsType(source, R.id.mapshop_map, "field 'mapshopMap'", MapView.class);
    target.mapshopTvMenu = Utils.findRequiredViewAsType(source, R.id.mapshop_tv_menu, "field 'mapshopTvMenu'", TextView.class);
    target.mapshopLvMenu = Utils.findRequiredViewAsType(source, R.id.mapshop_lv_menu, "field 'mapshopLvMenu'", ListViewForScrollView.class);
    target.mapshopTvNomenu = Utils.findRequiredViewAsType(source, R.id.mapshop_tv_nomenu, "field 'mapshopTvNomenu'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. One lookup serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.mapshop_bt_back, "field 'mapshopBtBack' and method 'onViewClicked'");
    target.mapshopBtBack = Utils.castView(view, R.id.mapshop_bt_back, "field 'mapshopBtBack'", ImageView.class);
    mapshopBtBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapshop_bt_menu, "field 'mapshopBtMenu' and method 'onViewClicked'");
    target.mapshopBtMenu = Utils.castView(view, R.id.mapshop_bt_menu, "field 'mapshopBtMenu'", LinearLayout.class);
    mapshopBtMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is read into a local before the base unbind, and the fields below are cleared
    // through that local.
    super.unbind();

    target.mapshopMap = null;
    target.mapshopTvMenu = null;
    target.mapshopLvMenu = null;
    target.mapshopTvNomenu = null;
    target.mapshopBtBack = null;
    target.mapshopBtMenu = null;

    // Removing the listeners drops the anonymous classes that reference the target.
    mapshopBtBackView.setOnClickListener(null);
    mapshopBtBackView = null;
    mapshopBtMenuView.setOnClickListener(null);
    mapshopBtMenuView = null;
  }
}
