/*
 * Binds MyUserOrderActivity's four views and its back and right buttons after the base class
 * binding done in super. Both buttons call onViewClicked through debouncing listeners, which
 * ignore a repeat click arriving right after one is handled. unbind clears the bound fields and
 * removes the button listeners so the activity's views are no longer referenced.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyUserOrderActivity_ViewBinding<T extends MyUserOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View rightView;

  @UiThread
  public MyUserOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails with an error naming the given field if the id is absent from the layout
    // or the view is of a different type.
    target.myuserorderTvRight = Utils.findRequiredViewAsType(source, R.id.myuserorder_tv_right, "field 'myuserorderTvRight'", TextView.class);
    target.myuserorderLv = Utils.findRequiredViewAsType(source, R.id.myuserorder_lv, "field 'myuserorderLv'", ListenListView.class);
    target.myuserorderPfl = Utils.findRequiredViewAsType(source, R.id.myuserorder_pfl, "field 'myuserorderPfl'", PtrClassicFrameLayout.class);
    target.myuserorderLlTitle = Utils.findRequiredViewAsType(source, R.id.myuserorder_ll_title, "field 'myuserorderLlTitle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.myuserorder_bt_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myuserorder_bt_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // The local target is used because the fields are cleared after super.unbind() has run.
    target.myuserorderTvRight = null;
    target.myuserorderLv = null;
    target.myuserorderPfl = null;
    target.myuserorderLlTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
