/*
 * Binds the activity's view fields to their layout ids, failing if a required view is missing or
 * has the wrong type, and routes bt_sb clicks to onViewClicked. unbind nulls those fields and
 * clears the listener so the views are no longer held.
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
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyPushPostsActivity_ViewBinding<T extends MyPushPostsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the bt_sb view so that unbind can remove the click listener set on it.
   */
  private View view2131820830;

  @UiThread
  public MyPushPostsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mypushpostsLv = Utils.findRequiredViewAsType(source, R.id.mypushposts_lv, "field 'mypushpostsLv'", ListenListView.class);
    target.mypushpostsPfl = Utils.findRequiredViewAsType(source, R.id.mypushposts_pfl, "field 'mypushpostsPfl'", PtrClassicFrameLayout.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    view2131820830 = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view2131820830, R.id.bt_sb, "field 'btSb'", TextView.class);
    // The debouncing listener drops rapid repeated taps, so one tap triggers one refresh.
    view2131820830.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mypushpostsLv = null;
    target.mypushpostsPfl = null;
    target.llSb = null;
    target.vSb = null;
    target.btSb = null;
    target.parent = null;

    view2131820830.setOnClickListener(null);
    view2131820830 = null;
  }
}
