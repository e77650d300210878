/*
 * Connects ConversationListActivity's fields and back-button handler to views. The constructor
 * finds the title text and title bar in the source view and assigns them to the activity. It also
 * attaches a debounced click listener to the back button that calls onViewClicked. unbind clears
 * the fields, the listener and the target, and throws if it is called again after that.
 */
package com.hf.ccwjbao.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class ConversationListActivity_ViewBinding<T extends ConversationListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can detach its listener.
   */
  private View view2131755994;

  @UiThread
  public ConversationListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails immediately, naming the field, if the layout lacks this id or has a view of
    // another type there.
    target.baseTvTitle = Utils.findRequiredViewAsType(source, R.id.base_tv_title, "field 'baseTvTitle'", TextView.class);
    target.baseTitleBg = Utils.findRequiredViewAsType(source, R.id.base_title_bg, "field 'baseTitleBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_bt_back, "method 'onViewClicked'");
    view2131755994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so repeated unbinding is reported as
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTvTitle = null;
    target.baseTitleBg = null;

    view2131755994.setOnClickListener(null);
    view2131755994 = null;

    this.target = null;
  }
}
