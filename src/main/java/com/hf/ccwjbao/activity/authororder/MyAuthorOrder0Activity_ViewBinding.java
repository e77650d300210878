/*
 * Binds the activity's views by id onto its fields and attaches debounced click listeners: the
 * new-order button calls the no-argument onViewClicked, while the right and back buttons call
 * onViewClicked(View). unbind nulls every bound field and detaches each listener.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyAuthorOrder0Activity_ViewBinding<T extends MyAuthorOrder0Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view that gets a click listener is kept here, so unbind can remove its listener.
   */
  private View view2131820877;

  private View view2131820875;

  private View view2131821843;

  @UiThread
  public MyAuthorOrder0Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.myauthororderTvRight = Utils.findRequiredViewAsType(source, R.id.myauthororder_tv_right, "field 'myauthororderTvRight'", TextView.class);
    target.myauthororderLv = Utils.findRequiredViewAsType(source, R.id.myauthororder_lv, "field 'myauthororderLv'", ListenListView.class);
    target.myauthororderPfl = Utils.findRequiredViewAsType(source, R.id.myauthororder_pfl, "field 'myauthororderPfl'", PtrClassicFrameLayout.class);
    target.myauthororderLlTitle = Utils.findRequiredViewAsType(source, R.id.myauthororder_ll_title, "field 'myauthororderLlTitle'", RelativeLayout.class);
    View view;
    // Found as a plain View and then cast, because the same view is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_new, "field 'myauthororderBtNew' and method 'onViewClicked'");
    target.myauthororderBtNew = Utils.castView(view, R.id.myauthororder_bt_new, "field 'myauthororderBtNew'", TextView.class);
    view2131820877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_right, "field 'myauthororderBtRight' and method 'onViewClicked'");
    target.myauthororderBtRight = Utils.castView(view, R.id.myauthororder_bt_right, "field 'myauthororderBtRight'", LinearLayout.class);
    view2131820875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myauthororderTvTitle = Utils.findRequiredViewAsType(source, R.id.myauthororder_tv_title, "field 'myauthororderTvTitle'", TextView.class);
    // The back button has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_back, "method 'onViewClicked'");
    view2131821843 = view;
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

    target.myauthororderTvRight = null;
    target.myauthororderLv = null;
    target.myauthororderPfl = null;
    target.myauthororderLlTitle = null;
    target.myauthororderBtNew = null;
    target.myauthororderBtRight = null;
    target.myauthororderTvTitle = null;

    // Listeners are detached before the stored views are dropped, so the views no longer hold a
    // link back to the activity.
    view2131820877.setOnClickListener(null);
    view2131820877 = null;
    view2131820875.setOnClickListener(null);
    view2131820875 = null;
    view2131821843.setOnClickListener(null);
    view2131821843 = null;
  }
}
