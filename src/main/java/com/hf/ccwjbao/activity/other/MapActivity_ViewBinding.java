/*
 * Binds the map screen into MapActivity: the map view and a plain background view become activity
 * fields, and four buttons (back, benji, error, nav) get debounced click listeners that all call
 * onViewClicked(View). The buttons are never stored in the activity; the binding keeps them in
 * private fields only so unbind() can detach their listeners. Every id is required in the inflated
 * layout.
 */
package com.hf.ccwjbao.activity.other;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MapActivity_ViewBinding<T extends MapActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823359;

  private View view2131823360;

  private View view2131823361;

  private View view2131823362;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.positionMap = Utils.findRequiredViewAsType(source, R.id.position_map, "field 'positionMap'", MapView.class);
    // bg is declared as a plain View, so no castView type check is needed.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // This id is bound only for its click method, so the view exists only in the binding's private
    // field, not in the activity.
    view = Utils.findRequiredView(source, R.id.map_bt_back, "method 'onViewClicked'");
    view2131823359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_bt_benji, "method 'onViewClicked'");
    view2131823360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_bt_error, "method 'onViewClicked'");
    view2131823361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_bt_nav, "method 'onViewClicked'");
    view2131823362 = view;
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
    super.unbind();

    target.positionMap = null;
    target.bg = null;

    // These are the only references to the button views, so the listeners must be detached here
    // before the references are dropped.
    view2131823359.setOnClickListener(null);
    view2131823359 = null;
    view2131823360.setOnClickListener(null);
    view2131823360 = null;
    view2131823361.setOnClickListener(null);
    view2131823361 = null;
    view2131823362.setOnClickListener(null);
    view2131823362 = null;
  }
}
