/*
 * Binds the setting button, scan button, list and refresh frame of a MineFragment2 to views found
 * in a given root, and routes both button clicks to onViewClicked through debounced listeners. The
 * constructor performs every lookup at bind time, and unbind clears the target's fields and the
 * listeners and may run only once.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineFragment2_ViewBinding<T extends MineFragment2> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View mineBtSettingView;

  private View mineBtSaomaView;

  @UiThread
  public MineFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so a
    // layout without these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mine_bt_setting, "field 'mineBtSetting' and method 'onViewClicked'");
    target.mineBtSetting = Utils.castView(view, R.id.mine_bt_setting, "field 'mineBtSetting'", ImageView.class);
    mineBtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_saoma, "field 'mineBtSaoma' and method 'onViewClicked'");
    target.mineBtSaoma = Utils.castView(view, R.id.mine_bt_saoma, "field 'mineBtSaoma'", ImageView.class);
    mineBtSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineLv = Utils.findRequiredViewAsType(source, R.id.mine_lv, "field 'mineLv'", ListenListView.class);
    target.minePfl = Utils.findRequiredViewAsType(source, R.id.mine_pfl, "field 'minePfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineBtSetting = null;
    target.mineBtSaoma = null;
    target.mineLv = null;
    target.minePfl = null;

    mineBtSettingView.setOnClickListener(null);
    mineBtSettingView = null;
    mineBtSaomaView.setOnClickListener(null);
    mineBtSaomaView = null;

    this.target = null;
  }
}
