/*
 * Binds SKActivity's tab, rv and pfl fields to required views in the source after the base
 * binding, and fails fast if one is missing or of the wrong type. On unbind it clears those three
 * fields after the base unbind has run.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SKActivity_ViewBinding<T extends SKActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SKActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollIndicatorView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tab = null;
    target.rv = null;
    target.pfl = null;
  }
}
