/*
 * Connects MyCouponNewActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id with findRequiredView or findRequiredViewAsType. Clicks on bt_sb,
 * mcn_bt_back and mcn_bt_right go to target.onViewClicked through DebouncingOnClickListener. The
 * clicked views are kept in fields so that unbind can detach their listeners after nulling the
 * target's view fields.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

public class MyCouponNewActivity_ViewBinding<T extends MyCouponNewActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131820830;

  private View view2131821854;

  private View view2131821855;

  @UiThread
  public MyCouponNewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mcnTab = Utils.findRequiredViewAsType(source, R.id.mcn_tab, "field 'mcnTab'", ScrollIndicatorView.class);
    target.mcnLv = Utils.findRequiredViewAsType(source, R.id.mcn_lv, "field 'mcnLv'", ListView.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    View view;
    // bt_sb is both a field and a click target, so it is found as a plain View, given a listener
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // mcn_bt_back and mcn_bt_right have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.mcn_bt_back, "method 'onViewClicked'");
    view2131821854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcn_bt_right, "method 'onViewClicked'");
    view2131821855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mcnTab = null;
    target.mcnLv = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;
    target.parent = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the activity.
    view2131820830.setOnClickListener(null);
    view2131820830 = null;
    view2131821854.setOnClickListener(null);
    view2131821854 = null;
    view2131821855.setOnClickListener(null);
    view2131821855 = null;
  }
}
