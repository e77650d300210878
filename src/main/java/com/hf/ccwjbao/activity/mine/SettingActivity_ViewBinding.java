/*
 * Binds SettingActivity's six clickable rows (invite, clear, share app, change password, logout,
 * feedback) to fields and to onViewClicked(View). It also binds the display views settingTvClear,
 * parent and nowVersion, which get no listener. The constructor throws on the first id that is
 * missing or of the wrong type. unbind() nulls the nine fields, then detaches the six listeners
 * through the private view references.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds one clickable row so its listener can be removed after the
   * target's field is nulled.
   */
  private View view2131823345;

  private View view2131823346;

  private View view2131823347;

  private View view2131823348;

  private View view2131823349;

  private View view2131823350;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Rows are checked as LinearLayout. A row whose layout type changes needs its field type
    // changed here too, or castView throws.
    view = Utils.findRequiredView(source, R.id.setting_invite, "field 'settingInvite' and method 'onViewClicked'");
    target.settingInvite = Utils.castView(view, R.id.setting_invite, "field 'settingInvite'", LinearLayout.class);
    view2131823345 = view;
    // All rows share onViewClicked, so the activity must branch on the clicked view's id. Repeat
    // clicks in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // settingTvClear is a separate TextView from the clickable settingBtClear row, and only the
    // row reacts to clicks.
    target.settingTvClear = Utils.findRequiredViewAsType(source, R.id.setting_tv_clear, "field 'settingTvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bt_clear, "field 'settingBtClear' and method 'onViewClicked'");
    target.settingBtClear = Utils.castView(view, R.id.setting_bt_clear, "field 'settingBtClear'", LinearLayout.class);
    view2131823346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bt_shareapp, "field 'settingBtShareapp' and method 'onViewClicked'");
    target.settingBtShareapp = Utils.castView(view, R.id.setting_bt_shareapp, "field 'settingBtShareapp'", LinearLayout.class);
    view2131823347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bt_changepwd, "field 'settingBtChangepwd' and method 'onViewClicked'");
    target.settingBtChangepwd = Utils.castView(view, R.id.setting_bt_changepwd, "field 'settingBtChangepwd'", LinearLayout.class);
    view2131823348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bt_logout, "field 'settingBtLogout' and method 'onViewClicked'");
    // Unlike the other rows, settingBtLogout must be a TextView.
    target.settingBtLogout = Utils.castView(view, R.id.setting_bt_logout, "field 'settingBtLogout'", TextView.class);
    view2131823349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent is a display-only LinearLayout with no listener.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_bt_feedback, "field 'settingBtFeedback' and method 'onViewClicked'");
    target.settingBtFeedback = Utils.castView(view, R.id.setting_bt_feedback, "field 'settingBtFeedback'", LinearLayout.class);
    view2131823350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; a missing now_version still throws after every listener above has been
    // attached.
    target.nowVersion = Utils.findRequiredViewAsType(source, R.id.now_version, "field 'nowVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.settingInvite = null;
    target.settingTvClear = null;
    target.settingBtClear = null;
    target.settingBtShareapp = null;
    target.settingBtChangepwd = null;
    target.settingBtLogout = null;
    target.parent = null;
    target.settingBtFeedback = null;
    target.nowVersion = null;

    // The listeners are set to null so the views no longer hold the anonymous classes or the
    // activity they capture.
    view2131823345.setOnClickListener(null);
    view2131823345 = null;
    view2131823346.setOnClickListener(null);
    view2131823346 = null;
    view2131823347.setOnClickListener(null);
    view2131823347 = null;
    view2131823348.setOnClickListener(null);
    view2131823348 = null;
    view2131823349.setOnClickListener(null);
    view2131823349 = null;
    view2131823350.setOnClickListener(null);
    view2131823350 = null;
  }
}
