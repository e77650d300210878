/*
 * Looks up the user info screen's views by id and stores them in UserInfoActivity's fields: a head
 * image, the nan and nv rows with their indicator images, a nickname EditText, and rows and texts
 * for city, birth and tag. The head image and the five rows also get click listeners that forward
 * to the activity's single onViewClicked(View). Those six clickable views are kept in private
 * fields so unbind() can detach their listeners; the other views are only written into the
 * activity. Every lookup is required, so the constructor must run after the layout holding all
 * these ids is inflated, and unbind() must run once, after which the activity's view fields are
 * null.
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

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the head image so unbind() can remove its listener; the five fields below do the same
   * for userinfo_bt_nan, userinfo_bt_nv, userinfo_bt_city, userinfo_bt_birth and userinfo_bt_tag,
   * in that order.
   */
  private View view2131823351;

  private View view2131823352;

  private View view2131823353;

  private View view2131823354;

  private View view2131823355;

  private View view2131823356;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.userinfo_iv_head, "field 'userinfoIvHead' and method 'onViewClicked'");
    // castView checks the view really is an ImageView, so a layout with a different widget under
    // this id fails here instead of at first use.
    target.userinfoIvHead = Utils.castView(view, R.id.userinfo_iv_head, "field 'userinfoIvHead'", ImageView.class);
    view2131823351 = view;
    // Each clickable view gets its own debounced listener, but all of them call the same
    // onViewClicked, which has to tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_bt_nan, "field 'userinfoBtNan' and method 'onViewClicked'");
    target.userinfoBtNan = Utils.castView(view, R.id.userinfo_bt_nan, "field 'userinfoBtNan'", LinearLayout.class);
    view2131823352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Indicator images get no listener, so they are only written into the activity and need no
    // listener cleanup in unbind().
    target.userinfoIvNan = Utils.findRequiredViewAsType(source, R.id.userinfo_iv_nan, "field 'userinfoIvNan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bt_nv, "field 'userinfoBtNv' and method 'onViewClicked'");
    target.userinfoBtNv = Utils.castView(view, R.id.userinfo_bt_nv, "field 'userinfoBtNv'", LinearLayout.class);
    view2131823353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userinfoIvNv = Utils.findRequiredViewAsType(source, R.id.userinfo_iv_nv, "field 'userinfoIvNv'", ImageView.class);
    target.userinfoEdNick = Utils.findRequiredViewAsType(source, R.id.userinfo_ed_nick, "field 'userinfoEdNick'", EditText.class);
    target.userinfoTvCity = Utils.findRequiredViewAsType(source, R.id.userinfo_tv_city, "field 'userinfoTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bt_city, "field 'userinfoBtCity' and method 'onViewClicked'");
    target.userinfoBtCity = Utils.castView(view, R.id.userinfo_bt_city, "field 'userinfoBtCity'", LinearLayout.class);
    view2131823354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_bt_birth, "field 'userinfoBtBirth' and method 'onViewClicked'");
    target.userinfoBtBirth = Utils.castView(view, R.id.userinfo_bt_birth, "field 'userinfoBtBirth'", LinearLayout.class);
    view2131823355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userinfoTvBirth = Utils.findRequiredViewAsType(source, R.id.userinfo_tv_birth, "field 'userinfoTvBirth'", TextView.class);
    target.userinfoTvTag = Utils.findRequiredViewAsType(source, R.id.userinfo_tv_tag, "field 'userinfoTvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bt_tag, "field 'userinfoBtTag' and method 'onViewClicked'");
    target.userinfoBtTag = Utils.castView(view, R.id.userinfo_bt_tag, "field 'userinfoBtTag'", LinearLayout.class);
    view2131823356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the same activity.
    T target = this.target;
    super.unbind();

    target.parent = null;
    target.userinfoIvHead = null;
    target.userinfoBtNan = null;
    target.userinfoIvNan = null;
    target.userinfoBtNv = null;
    target.userinfoIvNv = null;
    target.userinfoEdNick = null;
    target.userinfoTvCity = null;
    target.userinfoBtCity = null;
    target.userinfoBtBirth = null;
    target.userinfoTvBirth = null;
    target.userinfoTvTag = null;
    target.userinfoBtTag = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // holds the activity; a second unbind() would throw a NullPointerException here since these
    // fields are already null.
    view2131823351.setOnClickListener(null);
    view2131823351 = null;
    view2131823352.setOnClickListener(null);
    view2131823352 = null;
    view2131823353.setOnClickListener(null);
    view2131823353 = null;
    view2131823354.setOnClickListener(null);
    view2131823354 = null;
    view2131823355.setOnClickListener(null);
    view2131823355 = null;
    view2131823356.setOnClickListener(null);
    view2131823356 = null;
  }
}
