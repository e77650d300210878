/*
 * Connects a NewCommentActivity to its layout: the constructor finds the list, the pull-to-refresh
 * frame and the parent layout in the source view and assigns them to the activity's fields, and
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

public class NewCommentActivity_ViewBinding<T extends NewCommentActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public NewCommentActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.newzanLv = Utils.findRequiredViewAsType(source, R.id.newzan_lv, "field 'newzanLv'", ListenListView.class);
    target.newzanPfl = Utils.findRequiredViewAsType(source, R.id.newzan_pfl, "field 'newzanPfl'", PtrClassicFrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the three fields can be nulled after the base binding has unbound.
    T target = this.target;
    super.unbind();

    target.newzanLv = null;
    target.newzanPfl = null;
    target.parent = null;
  }
}
