/*
 * Connects a NewLogActivity to its layout: the constructor finds the list, the pull-to-refresh
 * frame and the parent layout in the source view and stores them in the activity's fields, and
 * unbind clears them.
 */
package com.hf.ccwjbao.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewLogActivity_ViewBinding<T extends NewLogActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public NewLogActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.newzanLv = Utils.findRequiredViewAsType(source, R.id.newzan_lv, "field 'newzanLv'", ListenListView.class);
    target.newzanPfl = Utils.findRequiredViewAsType(source, R.id.newzan_pfl, "field 'newzanPfl'", PtrClassicFrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so its view fields can still be nulled after
    // super.unbind().
    T target = this.target;
    super.unbind();

    target.newzanLv = null;
    target.newzanPfl = null;
    target.parent = null;
  }
}
