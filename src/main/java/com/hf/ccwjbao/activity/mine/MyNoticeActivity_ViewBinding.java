/*
 * Binds MyNoticeActivity's list, pull-to-refresh frame and placeholder views to its fields, and
 * wires the placeholder's retry button. The constructor looks up each view by id, failing fast on
 * a missing id or wrong type. The retry button gets a debounced listener that calls the target's
 * no-argument onViewClicked(). unbind() clears the fields and detaches that listener.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyNoticeActivity_ViewBinding<T extends MyNoticeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove the retry listener, because the button has no field on the
   * target.
   */
  private View btSbView;

  @UiThread
  public MyNoticeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mynoticeLv = Utils.findRequiredViewAsType(source, R.id.mynotice_lv, "field 'mynoticeLv'", ListenListView.class);
    target.mynoticePfl = Utils.findRequiredViewAsType(source, R.id.mynotice_pfl, "field 'mynoticePfl'", PtrClassicFrameLayout.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    View view;
    // This lookup is for a click handler only: the description names just the method, and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
    btSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, since the activity's handler does not take the
        // clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mynoticeLv = null;
    target.mynoticePfl = null;
    target.llSb = null;
    target.vSb = null;

    btSbView.setOnClickListener(null);
    btSbView = null;
  }
}
