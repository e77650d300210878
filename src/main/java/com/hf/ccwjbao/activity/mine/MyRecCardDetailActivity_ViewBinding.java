/*
 * Binds the eleven views of the MyRecCardDetailActivity layout to its fields and sends clicks on
 * the back and right buttons to onViewClicked. The constructor runs on the UI thread. unbind
 * clears the fields and detaches the two listeners kept in this class.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MyRecCardDetailActivity_ViewBinding<T extends MyRecCardDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; viewMrcdBtRight works the same way.
   */
  private View viewMrcdBtBack;

  private View viewMrcdBtRight;

  @UiThread
  public MyRecCardDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If the id is missing or the view has the wrong class, the lookup throws and every binding
    // after it stays unset.
    view = Utils.findRequiredView(source, R.id.mrcd_bt_back, "field 'mrcdBtBack' and method 'onViewClicked'");
    target.mrcdBtBack = Utils.castView(view, R.id.mrcd_bt_back, "field 'mrcdBtBack'", ImageView.class);
    viewMrcdBtBack = view;
    // Both buttons share onViewClicked, which tells them apart by id. The debouncing listener
    // ignores repeat clicks until its posted re-enable has run, so a double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrcdTvTitle = Utils.findRequiredViewAsType(source, R.id.mrcd_tv_title, "field 'mrcdTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mrcd_bt_right, "field 'mrcdBtRight' and method 'onViewClicked'");
    // The right button is checked as a TextView, matching the field's type in the activity.
    target.mrcdBtRight = Utils.castView(view, R.id.mrcd_bt_right, "field 'mrcdBtRight'", TextView.class);
    viewMrcdBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrcdIvBg = Utils.findRequiredViewAsType(source, R.id.mrcd_iv_bg, "field 'mrcdIvBg'", ImageView.class);
    target.mrcdTv1 = Utils.findRequiredViewAsType(source, R.id.mrcd_tv1, "field 'mrcdTv1'", TextView.class);
    target.mrcdTv2 = Utils.findRequiredViewAsType(source, R.id.mrcd_tv2, "field 'mrcdTv2'", TextView.class);
    target.mrcdTvPrice = Utils.findRequiredViewAsType(source, R.id.mrcd_tv_price, "field 'mrcdTvPrice'", TextView.class);
    target.mrcdTvDec = Utils.findRequiredViewAsType(source, R.id.mrcd_tv_dec, "field 'mrcdTvDec'", TextView.class);
    target.mrcdTvDate = Utils.findRequiredViewAsType(source, R.id.mrcd_tv_date, "field 'mrcdTvDate'", TextView.class);
    target.mrcdTvUse = Utils.findRequiredViewAsType(source, R.id.mrcd_tv_use, "field 'mrcdTvUse'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  /**
   * The activity's fields are cleared first, then the listeners are detached. Call this only once:
   * a second call reaches null view fields and throws NullPointerException.
   */
  @Override
  public void unbind() {
    // target is copied before super.unbind, so the fields below can still be cleared whatever the
    // superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.mrcdBtBack = null;
    target.mrcdTvTitle = null;
    target.mrcdBtRight = null;
    target.mrcdIvBg = null;
    target.mrcdTv1 = null;
    target.mrcdTv2 = null;
    target.mrcdTvPrice = null;
    target.mrcdTvDec = null;
    target.mrcdTvDate = null;
    target.mrcdTvUse = null;
    target.parent = null;

    // The listeners hold target, so detaching them keeps the buttons from holding on to the
    // activity.
    viewMrcdBtBack.setOnClickListener(null);
    viewMrcdBtBack = null;
    viewMrcdBtRight.setOnClickListener(null);
    viewMrcdBtRight = null;
  }
}
