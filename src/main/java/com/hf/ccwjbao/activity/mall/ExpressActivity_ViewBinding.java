/*
 * Connects an ExpressActivity to its layout: two text views, a ListViewForScrollView and the
 * parent container, none of them clickable. unbind nulls the same four fields.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class ExpressActivity_ViewBinding<T extends ExpressActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * There are no listeners here, so the binding keeps no view fields of its own and target need
   * not be final.
   */
  @UiThread
  public ExpressActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // super.unbind runs first, and the fields are then cleared through the local copy of target.
    super.unbind();

    target.tv1 = null;
    target.tv2 = null;
    target.lv = null;
    target.parent = null;
  }
}
