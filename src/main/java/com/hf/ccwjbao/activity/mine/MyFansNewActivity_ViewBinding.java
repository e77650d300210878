/*
 * Connects MyFansNewActivity's annotated fields to views in the inflated layout, routes bt_sb
 * clicks to onViewClicked, and undoes all of it in unbind. Each lookup is required, so a missing
 * id fails at bind time with the quoted field name in the message.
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
import com.hf.ccwjbao.widget.citypicker.Bar;

public class MyFansNewActivity_ViewBinding<T extends MyFansNewActivity> extends BaseActivity_ViewBinding<T> {
  private View btSbView;

  @UiThread
  public MyFansNewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", Bar.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    // bt_sb is both a bound field and a click target, so the raw view is kept in btSbView to
    // remove its listener later. DebouncingOnClickListener drops rapid repeat taps.
    View view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    btSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() runs, so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.tv = null;
    target.bar = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;
    target.parent = null;

    btSbView.setOnClickListener(null);
    btSbView = null;
  }
}
