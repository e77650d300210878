/*
 * Generated ButterKnife binder that finds every annotated view of `CreatPackageOrderActivity` in
 * the source view and stores it in the activity's fields. It routes clicks on the minus, plus and
 * pay views to `onViewClicked` through `DebouncingOnClickListener`, which drops rapid repeat
 * clicks. `unbind` reverses this: it clears the fields and detaches the listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CreatPackageOrderActivity_ViewBinding<T extends CreatPackageOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These views are kept only so `unbind` can remove their click listeners.
   */
  private View cpoBtLessClick;

  private View cpoBtPlusClick;

  private View cpoBtPayClick;

  @UiThread
  public CreatPackageOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // `findRequiredViewAsType` fails with the quoted description if the id is absent or the view
    // is of another type. A layout change therefore shows up as an error at bind time.
    target.cpoIv = Utils.findRequiredViewAsType(source, R.id.cpo_iv, "field 'cpoIv'", ImageView.class);
    target.cpoTv1 = Utils.findRequiredViewAsType(source, R.id.cpo_tv1, "field 'cpoTv1'", TextView.class);
    target.cpoTv2 = Utils.findRequiredViewAsType(source, R.id.cpo_tv2, "field 'cpoTv2'", TextView.class);
    target.cpoTv3 = Utils.findRequiredViewAsType(source, R.id.cpo_tv3, "field 'cpoTv3'", TextView.class);
    View view;
    // The minus and plus views are stored as plain `View`, so no cast is needed. Only the pay view
    // is cast to `TextView` below.
    view = Utils.findRequiredView(source, R.id.cpo_bt_less, "field 'cpoBtLess' and method 'onViewClicked'");
    target.cpoBtLess = view;
    cpoBtLessClick = view;
    // All three listeners call the same `onViewClicked`, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cpoTvNums = Utils.findRequiredViewAsType(source, R.id.cpo_tv_nums, "field 'cpoTvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cpo_bt_plus, "field 'cpoBtPlus' and method 'onViewClicked'");
    target.cpoBtPlus = view;
    cpoBtPlusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cpoTvTotal = Utils.findRequiredViewAsType(source, R.id.cpo_tv_total, "field 'cpoTvTotal'", TextView.class);
    target.cpoTvTotal1 = Utils.findRequiredViewAsType(source, R.id.cpo_tv_total1, "field 'cpoTvTotal1'", TextView.class);
    target.cpoTvPhone = Utils.findRequiredViewAsType(source, R.id.cpo_tv_phone, "field 'cpoTvPhone'", TextView.class);
    target.cpoTvTotal2 = Utils.findRequiredViewAsType(source, R.id.cpo_tv_total2, "field 'cpoTvTotal2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cpo_bt_pay, "field 'cpoBtPay' and method 'onViewClicked'");
    target.cpoBtPay = Utils.castView(view, R.id.cpo_bt_pay, "field 'cpoBtPay'", TextView.class);
    cpoBtPayClick = view;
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
    // The target is copied to a local before `super.unbind()` runs, so the field clearing below
    // still reaches the activity.
    T target = this.target;
    super.unbind();

    target.cpoIv = null;
    target.cpoTv1 = null;
    target.cpoTv2 = null;
    target.cpoTv3 = null;
    target.cpoBtLess = null;
    target.cpoTvNums = null;
    target.cpoBtPlus = null;
    target.cpoTvTotal = null;
    target.cpoTvTotal1 = null;
    target.cpoTvPhone = null;
    target.cpoTvTotal2 = null;
    target.cpoBtPay = null;
    target.parent = null;

    // Detaching the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    cpoBtLessClick.setOnClickListener(null);
    cpoBtLessClick = null;
    cpoBtPlusClick.setOnClickListener(null);
    cpoBtPlusClick = null;
    cpoBtPayClick.setOnClickListener(null);
    cpoBtPayClick = null;
  }
}
