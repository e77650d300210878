/*
 * Binds the birthday-check form's views into a CheckBirthActivity and routes four clickable views
 * to its onViewClicked through debouncing listeners. The confirm button is bound only for its
 * click, so the activity has no field for it. Its view is kept here solely so unbind can detach
 * the listener. unbind nulls the seven view fields after the base unbind and clears the four held
 * listeners.
 */
package com.hf.ccwjbao.activity.mall;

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

public class CheckBirthActivity_ViewBinding<T extends CheckBirthActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held clickable views, kept only for removing their listeners in unbind.
   */
  private View view2131821132;

  private View view2131821135;

  private View view2131821136;

  private View view2131821137;

  /**
   * Must run on the main thread; any missing id or wrong view class throws while binding, with the
   * quoted field or method description in the message.
   */
  @UiThread
  public CheckBirthActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.checkbirthEdName = Utils.findRequiredViewAsType(source, R.id.checkbirth_ed_name, "field 'checkbirthEdName'", EditText.class);
    target.checkbirthTvBirth = Utils.findRequiredViewAsType(source, R.id.checkbirth_tv_birth, "field 'checkbirthTvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbirth_bt_birth, "field 'checkbirthBtBirth' and method 'onViewClicked'");
    target.checkbirthBtBirth = Utils.castView(view, R.id.checkbirth_bt_birth, "field 'checkbirthBtBirth'", LinearLayout.class);
    view2131821132 = view;
    // Every listener here forwards to the one onViewClicked, which dispatches on the clicked
    // view's id; repeated taps are dropped until the debounce resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbirthTvIdcard = Utils.findRequiredViewAsType(source, R.id.checkbirth_tv_idcard, "field 'checkbirthTvIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbirth_iv1, "field 'checkbirthIv1' and method 'onViewClicked'");
    target.checkbirthIv1 = Utils.castView(view, R.id.checkbirth_iv1, "field 'checkbirthIv1'", ImageView.class);
    view2131821135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbirth_iv2, "field 'checkbirthIv2' and method 'onViewClicked'");
    target.checkbirthIv2 = Utils.castView(view, R.id.checkbirth_iv2, "field 'checkbirthIv2'", ImageView.class);
    view2131821136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // No castView here: the confirm button is looked up only to attach its click handler, and only
    // its listener is cleared later.
    view = Utils.findRequiredView(source, R.id.checkbirth_bt_ok, "method 'onViewClicked'");
    view2131821137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once: the held views are dereferenced before being nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.checkbirthEdName = null;
    target.checkbirthTvBirth = null;
    target.checkbirthBtBirth = null;
    target.checkbirthTvIdcard = null;
    target.checkbirthIv1 = null;
    target.checkbirthIv2 = null;
    target.parent = null;

    view2131821132.setOnClickListener(null);
    view2131821132 = null;
    view2131821135.setOnClickListener(null);
    view2131821135 = null;
    view2131821136.setOnClickListener(null);
    view2131821136 = null;
    view2131821137.setOnClickListener(null);
    view2131821137 = null;
  }
}
