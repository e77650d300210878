/*
 * Looks up the list and pull-to-refresh views in a NewsItemFragment's layout and stores them on
 * the fragment. unbind() later clears both fields, so the fragment no longer holds them.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewsItemFragment_ViewBinding<T extends NewsItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.pfl = null;

    this.target = null;
  }
}
