/*
 * Puts the activity's list, refresh layout, placeholder and its background view into the annotated
 * fields by id, after the base binding runs, and sends taps on bt_sb to onViewClicked through
 * ButterKnife's debouncing listener. Each lookup is a required one, so a missing id fails at bind
 * time. unbind clears those fields and the click listener.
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

public class MyCollectPostsActivity_ViewBinding<T extends MyCollectPostsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the retry button.
   */
  private View btSbView;

  @UiThread
  public MyCollectPostsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mypushpostsLv = Utils.findRequiredViewAsType(source, R.id.mypushposts_lv, "field 'mypushpostsLv'", ListenListView.class);
    target.mypushpostsPfl = Utils.findRequiredViewAsType(source, R.id.mypushposts_pfl, "field 'mypushpostsPfl'", PtrClassicFrameLayout.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
    btSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, and the fields are then nulled through that local
    // reference.
    T target = this.target;
    super.unbind();

    target.mypushpostsLv = null;
    target.mypushpostsPfl = null;
    target.llSb = null;
    target.vSb = null;

    btSbView.setOnClickListener(null);
    btSbView = null;
  }
}
