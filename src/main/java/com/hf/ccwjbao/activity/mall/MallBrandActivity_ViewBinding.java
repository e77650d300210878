/*
 * Binds the brand screen's views to the activity's fields and sends clicks on the back and share
 * buttons to the activity's onViewClicked through debounced listeners. The constructor does the
 * lookups in the source view. unbind undoes them: it clears the target fields and removes the
 * click listeners. unbind must run after the constructor, because it calls methods on the two
 * saved button views.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallBrandActivity_ViewBinding<T extends MallBrandActivity> extends BaseActivity_ViewBinding<T> {

  private View view2131821637;
  private View view2131821638;

  @UiThread
  public MallBrandActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails at once if the id is missing from the source view or has another
    // view type, so a layout change shows up when the screen binds.
    target.mallbrandRv = Utils.findRequiredViewAsType(source, R.id.mallbrand_rv, "field 'mallbrandRv'", RecyclerView.class);
    target.mallbrandTvTitle = Utils.findRequiredViewAsType(source, R.id.mallbrand_tv_title, "field 'mallbrandTvTitle'", TextView.class);
    View view;
    // The plain View is found first so that it can be kept for unbind and also cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.mallbrand_bt_back, "field 'mallbrandBtBack' and method 'onViewClicked'");
    target.mallbrandBtBack = Utils.castView(view, R.id.mallbrand_bt_back, "field 'mallbrandBtBack'", ImageView.class);
    // This reference lets unbind remove the listener even after the target's field has been
    // cleared.
    view2131821637 = view;
    // Debouncing drops a second tap that comes right after the first, so a double tap won't run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallbrand_bt_share, "field 'mallbrandBtShare' and method 'onViewClicked'");
    target.mallbrandBtShare = Utils.castView(view, R.id.mallbrand_bt_share, "field 'mallbrandBtShare'", ImageView.class);
    view2131821638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallbrandPfl = Utils.findRequiredViewAsType(source, R.id.mallbrand_pfl, "field 'mallbrandPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mallbrandRv = null;
    target.mallbrandTvTitle = null;
    target.mallbrandBtBack = null;
    target.mallbrandBtShare = null;
    target.mallbrandPfl = null;

    // Removing the listeners drops the anonymous classes, which keep hold of the target activity.
    view2131821637.setOnClickListener(null);
    view2131821637 = null;
    view2131821638.setOnClickListener(null);
    view2131821638 = null;
  }
}
