/*
 * Binds the views of a ListFragment layout to its fields and sends clicks on bt1, bt2,
 * myauthororder_bt_right and myauthororder_bt_new to target.onViewClicked. The constructor looks
 * up and casts each view and keeps each clickable one in a private field. unbind may run once; it
 * clears the target's fields and removes those listeners.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ListFragment_ViewBinding<T extends ListFragment> implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a second unbind is caught.
   */
  protected T target;

  /**
   * Holds bt1 so unbind can remove its listener; the next three fields do the same for bt2,
   * myauthororder_bt_right and myauthororder_bt_new.
   */
  private View view2131823302;

  private View view2131823303;

  private View view2131820875;

  private View view2131820877;

  /**
   * Must run on the UI thread. A lookup throws if the id is missing from source or the view has
   * another class, and the quoted text names the field in that error.
   */
  @UiThread
  public ListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myauthororderLv = Utils.findRequiredViewAsType(source, R.id.myauthororder_lv, "field 'myauthororderLv'", ListenListView.class);
    target.myauthororderPfl = Utils.findRequiredViewAsType(source, R.id.myauthororder_pfl, "field 'myauthororderPfl'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", TextView.class);
    view2131823302 = view;
    // Debounced: a tap arriving before the previous one has been dispatched is dropped. The
    // listener captures the target parameter, so it reaches the fragment until unbind removes it;
    // onViewClicked tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", TextView.class);
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only, with no click handling.
    target.myauthororderTvRight = Utils.findRequiredViewAsType(source, R.id.myauthororder_tv_right, "field 'myauthororderTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_right, "field 'myauthororderBtRight' and method 'onViewClicked'");
    target.myauthororderBtRight = Utils.castView(view, R.id.myauthororder_bt_right, "field 'myauthororderBtRight'", LinearLayout.class);
    view2131820875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_new, "field 'myauthororderBtNew' and method 'onViewClicked'");
    target.myauthororderBtNew = Utils.castView(view, R.id.myauthororder_bt_new, "field 'myauthororderBtNew'", TextView.class);
    view2131820877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myauthororderLlTitle = Utils.findRequiredViewAsType(source, R.id.myauthororder_ll_title, "field 'myauthororderLlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myauthororderLv = null;
    target.myauthororderPfl = null;
    target.bt1 = null;
    target.bt2 = null;
    target.myauthororderTvRight = null;
    target.myauthororderBtRight = null;
    target.myauthororderBtNew = null;
    target.myauthororderLlTitle = null;

    // Detaching the listeners stops these views from calling into the fragment.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131820875.setOnClickListener(null);
    view2131820875 = null;
    view2131820877.setOnClickListener(null);
    view2131820877 = null;

    // Clearing target last releases the fragment and arms the check at the top.
    this.target = null;
  }
}
