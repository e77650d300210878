/*
 * Connects a SelectViewsActivity to its layout. The constructor looks up the five cb image views
 * and stores them on the target. It also attaches one shared click handler to the five bt buttons,
 * and each click calls the target's onViewClicked. The button views are kept in this binding's own
 * fields so unbind can later remove their listeners. unbind clears the target's fields and those
 * held views, so it relies on the constructor having set every one of them.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

/**
 * T lets any subclass of SelectViewsActivity use this binding while the listeners still call the
 * subclass's onViewClicked.
 */
public class SelectViewsActivity_ViewBinding<T extends SelectViewsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The button views are held only so unbind can detach their listeners. The cb views have no
   * listener, so they need no such field.
   */
  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  private View view2131823306;

  private View view2131823309;

  @UiThread
  public SelectViewsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView. A layout without cb1 to cb5 therefore fails here, at bind time, and never leaves
    // a null field.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", ImageView.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", ImageView.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", ImageView.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", ImageView.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", ImageView.class);
    // The bt buttons are never stored on the target; only their click listener is wired. The
    // description string is what the failure message names if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt1, "method 'onViewClicked'");
    view2131823302 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once. All five buttons go to that one
    // method, which has to tell them apart by p0's id.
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
    view = Utils.findRequiredView(source, R.id.bt3, "method 'onViewClicked'");
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "method 'onViewClicked'");
    view2131823306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt5, "method 'onViewClicked'");
    view2131823309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind, which may clear this.target. The local copy is still
    // valid for nulling the fields below.
    T target = this.target;
    super.unbind();

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture target.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823306.setOnClickListener(null);
    view2131823306 = null;
    view2131823309.setOnClickListener(null);
    view2131823309 = null;
  }
}
