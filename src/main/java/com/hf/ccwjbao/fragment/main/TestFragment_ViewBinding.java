/*
 * Binds TestFragment's list, background view, search bar and four buttons from the inflated view
 * by id, and unbind sets all of those fields back to null.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.RCRelativeLayout;

public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type.
    target.homeLv = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'homeLv'", ListenListView.class);
    // bg needs no cast because the field is a plain View.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RCRelativeLayout.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'searchBg'", LinearLayout.class);
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt1, "field 'bt1'", TextView.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt2, "field 'bt2'", TextView.class);
    target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt3, "field 'bt3'", ImageView.class);
    target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt4, "field 'bt4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeLv = null;
    target.bg = null;
    target.search = null;
    target.searchBg = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;

    // Clearing target also drops this binding's reference to the fragment.
    this.target = null;
  }
}
