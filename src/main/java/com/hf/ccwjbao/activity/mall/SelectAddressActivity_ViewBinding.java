/*
 * Binds SelectAddressActivity's title text and list into its fields, and sends clicks on the back
 * and right buttons to target.onViewClicked. The two buttons get no field in the activity; only
 * the view fields here hold them, so unbind can clear their listeners after it nulls the title and
 * the list.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823301;

  private View view2131823322;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The description names only the method, so a missing view is reported as needed by
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    view2131823301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    view2131823322 = view;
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

    target.tvTitle = null;
    target.lv = null;

    // Detaching the listeners stops clicks from reaching an activity that has already been
    // unbound.
    view2131823301.setOnClickListener(null);
    view2131823301 = null;
    view2131823322.setOnClickListener(null);
    view2131823322 = null;
  }
}
