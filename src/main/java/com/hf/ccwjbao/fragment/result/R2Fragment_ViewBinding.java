/*
 * Binds an R2Fragment's views: a list with a tag layout, text and image, a side menu list and its
 * container, a pull-to-refresh frame, and two clickable views, btnull (an ImageView) and bt (a
 * LinearLayout). Both clicks reach onViewClicked(View) through debounced listeners. unbind()
 * clears every field and detaches both listeners, and it throws if run twice.
 */
package com.hf.ccwjbao.fragment.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class R2Fragment_ViewBinding<T extends R2Fragment> implements Unbinder {
  protected T target;

  /**
   * Holds the btnull view, and view2131823310 below holds bt; each is kept only so unbind() can
   * detach its listener.
   */
  private View view2131823311;

  private View view2131823310;

  @UiThread
  public R2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnull, "field 'btnull' and method 'onViewClicked'");
    target.btnull = Utils.castView(view, R.id.btnull, "field 'btnull'", ImageView.class);
    view2131823311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagSingleLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // As with btnull, the uncast View goes to the listener field and the cast one to the fragment.
    // A different widget type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", LinearLayout.class);
    view2131823310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lv_menu and ll_menu map to lvMenu and llMenu: the layout ids use underscores and the fields
    // use camel case.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works once only: target becomes null at the end, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll2 = null;
    target.btnull = null;
    target.lv = null;
    target.tfl = null;
    target.tv = null;
    target.iv = null;
    target.bt = null;
    target.lvMenu = null;
    target.llMenu = null;
    target.pfl = null;

    view2131823311.setOnClickListener(null);
    view2131823311 = null;
    view2131823310.setOnClickListener(null);
    view2131823310 = null;

    this.target = null;
  }
}
