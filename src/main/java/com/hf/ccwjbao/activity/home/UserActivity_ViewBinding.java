/*
 * Connects a UserActivity to its layout. The list, the pull-to-refresh frame and the care icon are
 * stored on the target. Four buttons (back, share, care and msg) are not stored on the target;
 * they only get a debounced listener that calls onViewClicked. Those button views are kept in this
 * binding so unbind can remove the listeners after nulling the three target fields.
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

public class UserActivity_ViewBinding<T extends UserActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823318;

  private View view2131823319;

  private View view2131823320;

  private View view2131823321;

  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing or the class differs, so binding fails at once for a
    // layout without these views.
    target.userLv = Utils.findRequiredViewAsType(source, R.id.user_lv, "field 'userLv'", ListenListView.class);
    target.userPfl = Utils.findRequiredViewAsType(source, R.id.user_pfl, "field 'userPfl'", PtrClassicFrameLayout.class);
    target.userIvCare = Utils.findRequiredViewAsType(source, R.id.user_iv_care, "field 'userIvCare'", ImageView.class);
    // The user_bt_ buttons are held only in this binding's fields, never on the target.
    view = Utils.findRequiredView(source, R.id.user_bt_back, "method 'onViewClicked'");
    view2131823318 = view;
    // The debouncing listener lets one click through at a time. onViewClicked receives the clicked
    // view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bt_share, "method 'onViewClicked'");
    view2131823319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bt_care, "method 'onViewClicked'");
    view2131823320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bt_msg, "method 'onViewClicked'");
    view2131823321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind may clear it.
    T target = this.target;
    super.unbind();

    target.userLv = null;
    target.userPfl = null;
    target.userIvCare = null;

    // Each held button loses its listener and is then dropped, so unbind can run only after the
    // constructor has set all four fields.
    view2131823318.setOnClickListener(null);
    view2131823318 = null;
    view2131823319.setOnClickListener(null);
    view2131823319 = null;
    view2131823320.setOnClickListener(null);
    view2131823320 = null;
    view2131823321.setOnClickListener(null);
    view2131823321 = null;
  }
}
