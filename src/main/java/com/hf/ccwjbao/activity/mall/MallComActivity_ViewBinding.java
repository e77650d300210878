/*
 * Binds MallComActivity's comment list and pull-to-refresh frame to its fields. Binding fails at
 * once if either id is missing from the source view. unbind clears both fields after the
 * superclass unbind has run, using the target it read beforehand.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallComActivity_ViewBinding<T extends MallComActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public MallComActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mallcomRv = Utils.findRequiredViewAsType(source, R.id.mallcom_rv, "field 'mallcomRv'", RecyclerView.class);
    target.mallcomPfl = Utils.findRequiredViewAsType(source, R.id.mallcom_pfl, "field 'mallcomPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mallcomRv = null;
    target.mallcomPfl = null;
  }
}
