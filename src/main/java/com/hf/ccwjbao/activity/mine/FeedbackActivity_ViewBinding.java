/*
 * Binds the feedback screen's views to FeedbackActivity's fields with Butter Knife and sends
 * clicks on bt1, bt2, bt3 and feedbackBtOk to the activity's single onViewClicked(View). The
 * constructor must run on the UI thread before the activity touches any of these fields, because
 * it is what fills them. unbind() undoes the work in two steps. It nulls the twelve target fields,
 * then detaches the four listeners through the private view fields. Those private fields keep
 * their own references so the listeners can still be reached after the target's fields are
 * cleared.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can reach bt1 and remove its listener after target.bt1 has already been
   * set to null.
   */
  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  private View view2131823331;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, and the quoted text names the field in that error.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", ImageView.class);
    // A single lookup serves both the field and the listener; castView then throws unless bt1
    // really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
    view2131823302 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly. All four
    // clickable views pass themselves to the same onViewClicked, so the activity tells them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", LinearLayout.class);
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", LinearLayout.class);
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackEdPhone = Utils.findRequiredViewAsType(source, R.id.feedback_ed_phone, "field 'feedbackEdPhone'", EditText.class);
    target.feedbackTvNums = Utils.findRequiredViewAsType(source, R.id.feedback_tv_nums, "field 'feedbackTvNums'", TextView.class);
    // feedbackGv must be a GridViewForScrollView in the layout; a plain GridView there would fail
    // the type check.
    target.feedbackGv = Utils.findRequiredViewAsType(source, R.id.feedback_gv, "field 'feedbackGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.feedback_bt_ok, "field 'feedbackBtOk' and method 'onViewClicked'");
    target.feedbackBtOk = Utils.castView(view, R.id.feedback_bt_ok, "field 'feedbackBtOk'", TextView.class);
    view2131823331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackEdContent = Utils.findRequiredViewAsType(source, R.id.feedback_ed_content, "field 'feedbackEdContent'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields below can still be cleared whatever the base
    // class does with this.target.
    T target = this.target;
    super.unbind();

    target.tv = null;
    target.rb1 = null;
    target.bt1 = null;
    target.rb2 = null;
    target.bt2 = null;
    target.rb3 = null;
    target.bt3 = null;
    target.feedbackEdPhone = null;
    target.feedbackTvNums = null;
    target.feedbackGv = null;
    target.feedbackBtOk = null;
    target.feedbackEdContent = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer hold the activity.
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823331.setOnClickListener(null);
    view2131823331 = null;
  }
}
