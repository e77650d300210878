/*
 * Connects the NewYearActivity layout to the activity. It binds the four view fields and gives the
 * banner image and the back button one click listener each, both forwarding to
 * target.onViewClicked. unbind nulls the fields and detaches both listeners. It must follow the
 * constructor and run only once, since it does not check the listener views for null.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewYearActivity_ViewBinding<T extends NewYearActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the listeners after the target's fields are nulled.
   */
  private View newyearIvView;

  private View newyearBtBackView;

  @UiThread
  public NewYearActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If the id is missing or the view is not an ImageView, binding fails here with an error
    // naming the quoted field.
    view = Utils.findRequiredView(source, R.id.newyear_iv, "field 'newyearIv' and method 'onViewClicked'");
    target.newyearIv = Utils.castView(view, R.id.newyear_iv, "field 'newyearIv'", ImageView.class);
    newyearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newyear_bt_back, "field 'newyearBtBack' and method 'onViewClicked'");
    target.newyearBtBack = Utils.castView(view, R.id.newyear_bt_back, "field 'newyearBtBack'", ImageView.class);
    newyearBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newyearLv = Utils.findRequiredViewAsType(source, R.id.newyear_lv, "field 'newyearLv'", ListenListView.class);
    target.newyearPfl = Utils.findRequiredViewAsType(source, R.id.newyear_pfl, "field 'newyearPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields below can still be reached through it.
    T target = this.target;

    super.unbind();
    target.newyearIv = null;
    target.newyearBtBack = null;
    target.newyearLv = null;
    target.newyearPfl = null;

    newyearIvView.setOnClickListener(null);
    newyearIvView = null;
    newyearBtBackView.setOnClickListener(null);
    newyearBtBackView = null;
  }
}
