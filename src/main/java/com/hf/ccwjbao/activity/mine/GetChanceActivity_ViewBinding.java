/*
 * Binds GetChanceActivity's three TextView buttons bt1, bt2 and bt3 to its fields and routes their
 * clicks to onViewClicked(View) through debouncing listeners. unbind() first nulls the three
 * fields, then clears the listeners through the view2131823302, view2131823303 and view2131823305
 * references.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class GetChanceActivity_ViewBinding<T extends GetChanceActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  @UiThread
  public GetChanceActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws if bt1 is missing from source; castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", TextView.class);
    view2131823302 = view;
    // Every button calls the same onViewClicked, so the activity must branch on the clicked view's
    // id.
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
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", TextView.class);
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;

    // Detaching the listener releases the captured target.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
  }
}
