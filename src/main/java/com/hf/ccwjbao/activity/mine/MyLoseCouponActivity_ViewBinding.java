/*
 * Binds the three views of the coupon list screen to the fields of MyLoseCouponActivity. The
 * constructor looks each one up by id and fails fast if it is missing or has the wrong type.
 * unbind() clears the fields again. None of these views get click listeners.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class MyLoseCouponActivity_ViewBinding<T extends MyLoseCouponActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MyLoseCouponActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mlcLv = Utils.findRequiredViewAsType(source, R.id.mlc_lv, "field 'mlcLv'", ListViewForScrollView.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
  }

  /**
   * Only the target's fields are cleared here, since this binding registered no listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mlcLv = null;
    target.vSb = null;
    target.llSb = null;
  }
}
