/*
 * Connects VerCodeActivity's annotated fields to the views in the inflated layout. It also routes
 * clicks on the back button, the right button and the resend label to onViewClicked. The
 * constructor looks up each required view, stores it in the target's field, and attaches a
 * listener to the three clickable ones. It keeps those three views so that unbind can clear both
 * the target's fields and the listeners.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.vcedittext.VerificationCodeEditText;

public class VerCodeActivity_ViewBinding<T extends VerCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields hold the clickable views so that unbind can remove their listeners later.
   */
  private View view2131821603;

  private View view2131821604;

  private View view2131822288;

  @UiThread
  public VerCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Fails with this description if the layout lacks the view, so a renamed id shows up at bind
    // time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.vercode_bt_back, "field 'vercodeBtBack' and method 'onViewClicked'");
    target.vercodeBtBack = Utils.castView(view, R.id.vercode_bt_back, "field 'vercodeBtBack'", ImageView.class);
    view2131821603 = view;
    // The ButterKnife debouncing listener suppresses rapid repeated clicks before passing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vercode_bt_right, "field 'vercodeBtRight' and method 'onViewClicked'");
    target.vercodeBtRight = Utils.castView(view, R.id.vercode_bt_right, "field 'vercodeBtRight'", TextView.class);
    view2131821604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only cast and assigned; no reference is kept for unbind.
    target.vercodeTvPhone = Utils.findRequiredViewAsType(source, R.id.vercode_tv_phone, "field 'vercodeTvPhone'", TextView.class);
    target.vercodeVce = Utils.findRequiredViewAsType(source, R.id.vercode_vce, "field 'vercodeVce'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.vercode_tv_time, "field 'vercodeTvTime' and method 'onViewClicked'");
    target.vercodeTvTime = Utils.castView(view, R.id.vercode_tv_time, "field 'vercodeTvTime'", TextView.class);
    view2131822288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vercodeTvInfo = Utils.findRequiredViewAsType(source, R.id.vercode_tv_info, "field 'vercodeTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so the fields below can still be cleared whatever
    // the superclass does.
    T target = this.target;
    super.unbind();

    target.vercodeBtBack = null;
    target.vercodeBtRight = null;
    target.vercodeTvPhone = null;
    target.vercodeVce = null;
    target.vercodeTvTime = null;
    target.vercodeTvInfo = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131821603.setOnClickListener(null);
    view2131821603 = null;
    view2131821604.setOnClickListener(null);
    view2131821604 = null;
    view2131822288.setOnClickListener(null);
    view2131822288 = null;
  }
}
