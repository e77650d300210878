/*
 * Binds the list and the pull-to-refresh frame of the author works screen to the activity's
 * fields, and clears both on unbind.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AutherWorksActivity_ViewBinding<T extends AutherWorksActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AutherWorksActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mypushpostsLv = Utils.findRequiredViewAsType(source, R.id.mypushposts_lv, "field 'mypushpostsLv'", ListenListView.class);
    target.mypushpostsPfl = Utils.findRequiredViewAsType(source, R.id.mypushposts_pfl, "field 'mypushpostsPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so both fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mypushpostsLv = null;
    target.mypushpostsPfl = null;
  }
}
