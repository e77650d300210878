/*
 * Connects FreeVipAllPowerActivity's four fields to their layout ids and routes clicks on the
 * black row to onViewClicked. The constructor looks up each required view with a type check. It
 * keeps the row view so that unbind can detach its listener, then unbind nulls every field so the
 * activity stops referencing the views.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class FreeVipAllPowerActivity_ViewBinding<T extends FreeVipAllPowerActivity> extends BaseActivity_ViewBinding<T> {
  private View freevipallpowerBtBlackView;

  @UiThread
  public FreeVipAllPowerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.freevipallpowerTvFree = Utils.findRequiredViewAsType(source, R.id.freevipallpower_tv_free, "field 'freevipallpowerTvFree'", TextView.class);
    target.freevipallpowerGvFree = Utils.findRequiredViewAsType(source, R.id.freevipallpower_gv_free, "field 'freevipallpowerGvFree'", GridViewForScrollView.class);
    // The row is both a field and a click target, so it is fetched as a plain View first, then
    // cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.freevipallpower_bt_black, "field 'freevipallpowerBtBlack' and method 'onViewClicked'");
    target.freevipallpowerBtBlack = Utils.castView(view, R.id.freevipallpower_bt_black, "field 'freevipallpowerBtBlack'", LinearLayout.class);
    freevipallpowerBtBlackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.freevipallpowerGvBlack = Utils.findRequiredViewAsType(source, R.id.freevipallpower_gv_black, "field 'freevipallpowerGvBlack'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is captured in a local before super.unbind() runs, so the clearing below does not
    // depend on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.freevipallpowerTvFree = null;
    target.freevipallpowerGvFree = null;
    target.freevipallpowerBtBlack = null;
    target.freevipallpowerGvBlack = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    freevipallpowerBtBlackView.setOnClickListener(null);
    freevipallpowerBtBlackView = null;
  }
}
