package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds AwardHisActivity's list, pull-to-refresh frame and parent layout into its fields with
 * type-checked lookups, and nulls them in unbind. Nothing here is clickable, so no views or
 * listeners are stored.
 */
public class AwardHisActivity_ViewBinding<T extends AwardHisActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AwardHisActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.newzanLv = Utils.findRequiredViewAsType(source, R.id.newzan_lv, "field 'newzanLv'", ListenListView.class);
    target.newzanPfl = Utils.findRequiredViewAsType(source, R.id.newzan_pfl, "field 'newzanPfl'", PtrClassicFrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.newzanLv = null;
    target.newzanPfl = null;
    target.parent = null;
  }
}
