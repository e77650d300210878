/*
 * Gives MyActActivity click handling only: bt1 and bt2 get debouncing listeners that call
 * onViewClicked(View), and no activity fields are set. That is why unbind() needs no local target
 * and only detaches the two listeners.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MyActActivity_ViewBinding<T extends MyActActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823302;

  private View view2131823303;

  @UiThread
  public MyActActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws if bt1 is missing even though no field is bound.
    view = Utils.findRequiredView(source, R.id.bt1, "method 'onViewClicked'");
    view2131823302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onViewClicked'");
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing of the target is cleared here because the constructor assigned no target fields.
    super.unbind();

    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
  }
}
