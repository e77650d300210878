/*
 * Binds GetBirthActivity's views by id and routes clicks on the area row and the OK button to
 * onViewClicked through ButterKnife's debouncing listener, which ignores quick repeat taps. The
 * constructor looks up every view and fails if one is missing or has the wrong type. unbind, after
 * the base unbind, clears the fields and detaches both click listeners.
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

public class GetBirthActivity_ViewBinding<T extends GetBirthActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131821420;

  private View view2131821423;

  @UiThread
  public GetBirthActivity_ViewBinding(final T target, View source) {
    // The base binding runs before any of this activity's views are looked up.
    super(target, source);

    target.getbirthIv = Utils.findRequiredViewAsType(source, R.id.getbirth_iv, "field 'getbirthIv'", ImageView.class);
    target.getbirthEdName = Utils.findRequiredViewAsType(source, R.id.getbirth_ed_name, "field 'getbirthEdName'", EditText.class);
    target.getbirthEdPhone = Utils.findRequiredViewAsType(source, R.id.getbirth_ed_phone, "field 'getbirthEdPhone'", EditText.class);
    target.getbirthTvArea = Utils.findRequiredViewAsType(source, R.id.getbirth_tv_area, "field 'getbirthTvArea'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.getbirth_bt_area, "field 'getbirthBtArea' and method 'onViewClicked'");
    target.getbirthBtArea = Utils.castView(view, R.id.getbirth_bt_area, "field 'getbirthBtArea'", LinearLayout.class);
    view2131821420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getbirthEdDetail = Utils.findRequiredViewAsType(source, R.id.getbirth_ed_detail, "field 'getbirthEdDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getbirth_bt_ok, "field 'getbirthBtOk' and method 'onViewClicked'");
    target.getbirthBtOk = Utils.castView(view, R.id.getbirth_bt_ok, "field 'getbirthBtOk'", TextView.class);
    view2131821423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is saved to a local before the base unbind runs, and that local is used to clear
    // the fields.
    T target = this.target;
    super.unbind();

    target.getbirthIv = null;
    target.getbirthEdName = null;
    target.getbirthEdPhone = null;
    target.getbirthTvArea = null;
    target.getbirthBtArea = null;
    target.getbirthEdDetail = null;
    target.getbirthBtOk = null;
    target.parent = null;

    // Removing the listeners drops their references to the activity they call into.
    view2131821420.setOnClickListener(null);
    view2131821420 = null;
    view2131821423.setOnClickListener(null);
    view2131821423 = null;
  }
}
