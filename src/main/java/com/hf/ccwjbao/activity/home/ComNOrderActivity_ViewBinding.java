/*
 * Connects ComNOrderActivity's fields to the views of its layout by id. Each lookup fails with the
 * quoted field description if the view is missing or of the wrong type. The back, author and
 * submit views forward their clicks to onViewClicked. Those three views are kept so unbind can
 * remove their listeners after clearing every field.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class ComNOrderActivity_ViewBinding<T extends ComNOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These three hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131821185;

  private View view2131821188;

  private View view2131821197;

  @UiThread
  public ComNOrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Looked up as a plain View first because the same reference gets both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.comnorder_bt_back, "field 'comnorderBtBack' and method 'onViewClicked'");
    target.comnorderBtBack = Utils.castView(view, R.id.comnorder_bt_back, "field 'comnorderBtBack'", ImageView.class);
    view2131821185 = view;
    // The debouncing listener drops taps that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step; they get no listener.
    target.comnorderTvOrdernum = Utils.findRequiredViewAsType(source, R.id.comnorder_tv_ordernum, "field 'comnorderTvOrdernum'", TextView.class);
    target.comnorderTvTime = Utils.findRequiredViewAsType(source, R.id.comnorder_tv_time, "field 'comnorderTvTime'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
    target.od3Rv = Utils.findRequiredViewAsType(source, R.id.od3_rv, "field 'od3Rv'", RatingView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comnorder_bt_author2, "field 'comnorderBtAuthor2' and method 'onViewClicked'");
    target.comnorderBtAuthor2 = Utils.castView(view, R.id.comnorder_bt_author2, "field 'comnorderBtAuthor2'", LinearLayout.class);
    view2131821188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comnorderRv1 = Utils.findRequiredViewAsType(source, R.id.comnorder_rv1, "field 'comnorderRv1'", RatingView.class);
    target.comnorderRv2 = Utils.findRequiredViewAsType(source, R.id.comnorder_rv2, "field 'comnorderRv2'", RatingView.class);
    target.comnorderRv3 = Utils.findRequiredViewAsType(source, R.id.comnorder_rv3, "field 'comnorderRv3'", RatingView.class);
    target.comnorderTvTag = Utils.findRequiredViewAsType(source, R.id.comnorder_tv_tag, "field 'comnorderTvTag'", TextView.class);
    target.comnorderTfl = Utils.findRequiredViewAsType(source, R.id.comnorder_tfl, "field 'comnorderTfl'", TagFlowLayout.class);
    target.comnorderEd = Utils.findRequiredViewAsType(source, R.id.comnorder_ed, "field 'comnorderEd'", EditText.class);
    target.comnorderTvNums = Utils.findRequiredViewAsType(source, R.id.comnorder_tv_nums, "field 'comnorderTvNums'", TextView.class);
    target.comnorderGv = Utils.findRequiredViewAsType(source, R.id.comnorder_gv, "field 'comnorderGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.comnorder_bt_ok, "field 'comnorderBtOk' and method 'onViewClicked'");
    target.comnorderBtOk = Utils.castView(view, R.id.comnorder_bt_ok, "field 'comnorderBtOk'", TextView.class);
    view2131821197 = view;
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

    target.comnorderBtBack = null;
    target.comnorderTvOrdernum = null;
    target.comnorderTvTime = null;
    target.head = null;
    target.tag = null;
    target.name = null;
    target.grade = null;
    target.od3Rv = null;
    target.score = null;
    target.ordernum = null;
    target.shopname = null;
    target.comnorderBtAuthor2 = null;
    target.comnorderRv1 = null;
    target.comnorderRv2 = null;
    target.comnorderRv3 = null;
    target.comnorderTvTag = null;
    target.comnorderTfl = null;
    target.comnorderEd = null;
    target.comnorderTvNums = null;
    target.comnorderGv = null;
    target.comnorderBtOk = null;

    view2131821185.setOnClickListener(null);
    view2131821185 = null;
    view2131821188.setOnClickListener(null);
    view2131821188 = null;
    view2131821197.setOnClickListener(null);
    view2131821197 = null;
  }
}
