/*
 * Binds the mall index fragment's RecyclerView and pull-to-refresh layout from an inflated view
 * into the fragment's fields, and clears them on unbind. The constructor must run before the
 * fragment uses either field, and unbind works only once.
 */
package com.hf.ccwjbao.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallIndexFragment_ViewBinding<T extends MallIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MallIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mallindexRv = Utils.findRequiredViewAsType(source, R.id.mallindex_rv, "field 'mallindexRv'", RecyclerView.class);
    target.mallindexPfl = Utils.findRequiredViewAsType(source, R.id.mallindex_pfl, "field 'mallindexPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling both fields lets the fragment outlive its views without holding on to them.
    target.mallindexRv = null;
    target.mallindexPfl = null;

    this.target = null;
  }
}
