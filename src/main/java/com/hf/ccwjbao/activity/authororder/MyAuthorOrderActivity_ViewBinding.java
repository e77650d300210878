/*
 * Binds MyAuthorOrderActivity's views and clicks. The constructor finds each required view, casts
 * it into the activity's field and gives the three buttons debouncing listeners that all call
 * onViewClicked. unbind later clears those fields and listeners.
 */
package com.hf.ccwjbao.activity.authororder;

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

public class MyAuthorOrderActivity_ViewBinding<T extends MyAuthorOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131820877;

  private View view2131821843;

  private View view2131820875;

  @UiThread
  public MyAuthorOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.myauthororderTvRight = Utils.findRequiredViewAsType(source, R.id.myauthororder_tv_right, "field 'myauthororderTvRight'", TextView.class);
    target.myauthororderLv = Utils.findRequiredViewAsType(source, R.id.myauthororder_lv, "field 'myauthororderLv'", ListenListView.class);
    target.myauthororderPfl = Utils.findRequiredViewAsType(source, R.id.myauthororder_pfl, "field 'myauthororderPfl'", PtrClassicFrameLayout.class);
    target.myauthororderLlTitle = Utils.findRequiredViewAsType(source, R.id.myauthororder_ll_title, "field 'myauthororderLlTitle'", RelativeLayout.class);
    View view;
    // The refresh banner is both a bound field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_new, "field 'myauthororderBtNew' and method 'onViewClicked'");
    target.myauthororderBtNew = Utils.castView(view, R.id.myauthororder_bt_new, "field 'myauthororderBtNew'", TextView.class);
    view2131820877 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_back, "method 'onViewClicked'");
    view2131821843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myauthororder_bt_right, "method 'onViewClicked'");
    view2131820875 = view;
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

    // Nulling the fields leaves the activity with no references to the destroyed views.
    target.myauthororderTvRight = null;
    target.myauthororderLv = null;
    target.myauthororderPfl = null;
    target.myauthororderLlTitle = null;
    target.myauthororderBtNew = null;

    // Removing the listeners drops their references to target before the view references are
    // cleared.
    view2131820877.setOnClickListener(null);
    view2131820877 = null;
    view2131821843.setOnClickListener(null);
    view2131821843 = null;
    view2131820875.setOnClickListener(null);
    view2131820875 = null;
  }
}
