/*
 * Binds PostRewardActivity's views by id into its fields and routes taps on the area, price and
 * clause buttons to its onViewClicked; unbind clears those fields and removes the three click
 * listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class PostRewardActivity_ViewBinding<T extends PostRewardActivity> extends BaseActivity_ViewBinding<T> {
  private View postrewardBtAreaView;
  private View postrewardBtPriceView;
  private View btTiaokuanView;

  @UiThread
  public PostRewardActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and the fields must stay in step.
    target.postrewardRbNv = Utils.findRequiredViewAsType(source, R.id.postreward_rb_nv, "field 'postrewardRbNv'", RadioButton.class);
    target.postrewardRbNan = Utils.findRequiredViewAsType(source, R.id.postreward_rb_nan, "field 'postrewardRbNan'", RadioButton.class);
    target.postrewardRg = Utils.findRequiredViewAsType(source, R.id.postreward_rg, "field 'postrewardRg'", RadioGroup.class);
    target.postrewardTfl = Utils.findRequiredViewAsType(source, R.id.postreward_tfl, "field 'postrewardTfl'", TagFlowLayout.class);
    target.postrewardTvArea = Utils.findRequiredViewAsType(source, R.id.postreward_tv_area, "field 'postrewardTvArea'", TextView.class);
    target.postrewardTvPrice = Utils.findRequiredViewAsType(source, R.id.postreward_tv_price, "field 'postrewardTvPrice'", TextView.class);
    target.postrewardGv = Utils.findRequiredViewAsType(source, R.id.postreward_gv, "field 'postrewardGv'", GridViewForScrollView.class);
    target.postrewardEd = Utils.findRequiredViewAsType(source, R.id.postreward_ed, "field 'postrewardEd'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.postrewardTvNums = Utils.findRequiredViewAsType(source, R.id.postreward_tv_nums, "field 'postrewardTvNums'", TextView.class);
    // The three button views are kept in fields only so that unbind can remove their listeners.
    View view = Utils.findRequiredView(source, R.id.postreward_bt_area, "method 'onViewClicked'");
    postrewardBtAreaView = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset runs, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postreward_bt_price, "method 'onViewClicked'");
    postrewardBtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tiaokuan, "method 'onViewClicked'");
    btTiaokuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.postrewardRbNv = null;
    target.postrewardRbNan = null;
    target.postrewardRg = null;
    target.postrewardTfl = null;
    target.postrewardTvArea = null;
    target.postrewardTvPrice = null;
    target.postrewardGv = null;
    target.postrewardEd = null;
    target.parent = null;
    target.postrewardTvNums = null;

    // Removing the listeners releases the anonymous classes that hold target.
    postrewardBtAreaView.setOnClickListener(null);
    postrewardBtAreaView = null;
    postrewardBtPriceView.setOnClickListener(null);
    postrewardBtPriceView = null;
    btTiaokuanView.setOnClickListener(null);
    btTiaokuanView = null;
  }
}
