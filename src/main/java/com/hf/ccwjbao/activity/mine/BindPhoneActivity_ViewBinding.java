/*
 * Binds the phone-binding screen's views: each required view is looked up in the source view, cast
 * to its type and stored in the target activity's field. The back, right, clear-phone, clear-code,
 * timer and OK views also get a debouncing click listener that forwards to the target's
 * onViewClicked. The two input fields and the info text are bound without listeners. Those six
 * clickable views are kept in fields so that unbind can clear the target's fields and then detach
 * each listener.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.NullMenuEditText;

/**
 * Provides unbinding capabilities for <code>BindPhoneActivity</code>.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The six view fields keep the clickable views reachable after the target's fields are nulled,
   * so unbind can still remove their listeners.
   */
  private View viewBack;
  private View viewRight;
  private View viewClearPhone;
  private View viewClearCode;
  private View viewTime;
  private View viewOk;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    // The base binding binds its own fields before this screen's views are looked up.
    super(target, source);

    View view;
    // findRequiredView fails with an error naming the field and method in this description string
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bindphone_bt_back, "field 'bindphoneBtBack' and method 'onViewClicked'");
    target.bindphoneBtBack = Utils.castView(view, R.id.bindphone_bt_back, "field 'bindphoneBtBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a repeat click while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone_bt_right, "field 'bindphoneBtRight' and method 'onViewClicked'");
    target.bindphoneBtRight = Utils.castView(view, R.id.bindphone_bt_right, "field 'bindphoneBtRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.bindphoneEdPhone = Utils.findRequiredViewAsType(source, R.id.bindphone_ed_phone, "field 'bindphoneEdPhone'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.bindphone_bt_clearphone, "field 'bindphoneBtClearphone' and method 'onViewClicked'");
    target.bindphoneBtClearphone = Utils.castView(view, R.id.bindphone_bt_clearphone, "field 'bindphoneBtClearphone'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindphoneEdCode = Utils.findRequiredViewAsType(source, R.id.bindphone_ed_code, "field 'bindphoneEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindphone_bt_clearcode, "field 'bindphoneBtClearcode' and method 'onViewClicked'");
    target.bindphoneBtClearcode = Utils.castView(view, R.id.bindphone_bt_clearcode, "field 'bindphoneBtClearcode'", ImageView.class);
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone_bt_time, "field 'bindphoneBtTime' and method 'onViewClicked'");
    target.bindphoneBtTime = Utils.castView(view, R.id.bindphone_bt_time, "field 'bindphoneBtTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone_bt_ok, "field 'bindphoneBtOk' and method 'onViewClicked'");
    target.bindphoneBtOk = Utils.castView(view, R.id.bindphone_bt_ok, "field 'bindphoneBtOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindphoneTvInfo = Utils.findRequiredViewAsType(source, R.id.bindphone_tv_info, "field 'bindphoneTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for clearing its fields after super.unbind() has
    // run.
    T target = this.target;

    super.unbind();

    target.bindphoneBtBack = null;
    target.bindphoneBtRight = null;
    target.bindphoneEdPhone = null;
    target.bindphoneBtClearphone = null;
    target.bindphoneEdCode = null;
    target.bindphoneBtClearcode = null;
    target.bindphoneBtTime = null;
    target.bindphoneBtOk = null;
    target.bindphoneTvInfo = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the activity alive through it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
