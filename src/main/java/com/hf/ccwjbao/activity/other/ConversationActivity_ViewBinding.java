/*
 * Connects ConversationActivity's fields and back-button handler to views. The constructor finds
 * the title text and title bar in the source view, assigns them to the activity, and attaches a
 * debounced click listener to the back button that calls onViewClicked. unbind reverses this by
 * clearing the fields, the listener and the target, so it can run only once.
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

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its click listener later.
   */
  private View view2131755994;

  @UiThread
  public ConversationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with the quoted field name, not later
    // as a null field.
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
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTvTitle = null;
    target.baseTitleBg = null;

    view2131755994.setOnClickListener(null);
    view2131755994 = null;

    this.target = null;
  }
}
