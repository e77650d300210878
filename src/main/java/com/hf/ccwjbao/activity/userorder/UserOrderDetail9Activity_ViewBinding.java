/*
 * Connects UserOrderDetail9Activity's annotated fields to views found under a given root view, and
 * routes clicks on three of those views to its onViewClicked. The constructor does every lookup
 * once and keeps the three clickable views in its own fields. unbind later nulls the activity's
 * fields and detaches those listeners, so it must follow the constructor and run only once.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class UserOrderDetail9Activity_ViewBinding<T extends UserOrderDetail9Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; the activity's own field is cleared
   * separately.
   */
  private View od9BtBackView;

  private View od9BtRightView;

  private View od9BtMsgView;

  @UiThread
  public UserOrderDetail9Activity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so its bindings are in place before this class adds its own.
    super(target, source);

    // Each required lookup fails with the quoted field description if the layout lacks the id or
    // the view has a different type, so layout and field types must match.
    target.od9TvOrdernum = Utils.findRequiredViewAsType(source, R.id.od9_tv_ordernum, "field 'od9TvOrdernum'", TextView.class);
    target.od9TvTag = Utils.findRequiredViewAsType(source, R.id.od9_tv_tag, "field 'od9TvTag'", TextView.class);
    target.od9Gv = Utils.findRequiredViewAsType(source, R.id.od9_gv, "field 'od9Gv'", GridViewForScrollView.class);
    target.od9TvContent = Utils.findRequiredViewAsType(source, R.id.od9_tv_content, "field 'od9TvContent'", TextView.class);
    target.od9Iv2wm = Utils.findRequiredViewAsType(source, R.id.od9_iv_2wm, "field 'od9Iv2wm'", ImageView.class);
    target.od92wm = Utils.findRequiredViewAsType(source, R.id.od9_2wm, "field 'od92wm'", TextView.class);
    target.od9IvHead = Utils.findRequiredViewAsType(source, R.id.od9_iv_head, "field 'od9IvHead'", ImageView.class);
    target.od9IvV = Utils.findRequiredViewAsType(source, R.id.od9_iv_v, "field 'od9IvV'", ImageView.class);
    target.od9TvAuthername = Utils.findRequiredViewAsType(source, R.id.od9_tv_authername, "field 'od9TvAuthername'", TextView.class);
    target.od9TvPrice = Utils.findRequiredViewAsType(source, R.id.od9_tv_price, "field 'od9TvPrice'", TextView.class);
    target.od9TvNums = Utils.findRequiredViewAsType(source, R.id.od9_tv_nums, "field 'od9TvNums'", TextView.class);
    target.od9Pb = Utils.findRequiredViewAsType(source, R.id.od9_pb, "field 'od9Pb'", CBProgressBar.class);
    target.od9TvScore = Utils.findRequiredViewAsType(source, R.id.od9_tv_score, "field 'od9TvScore'", TextView.class);
    target.od9TvShopname = Utils.findRequiredViewAsType(source, R.id.od9_tv_shopname, "field 'od9TvShopname'", TextView.class);
    target.od9TvTime = Utils.findRequiredViewAsType(source, R.id.od9_tv_time, "field 'od9TvTime'", TextView.class);
    View view;
    // Clickable views are found as plain View, cast for the field, and given a listener.
    // DebouncingOnClickListener drops a click that arrives while another one is still being
    // handled.
    view = Utils.findRequiredView(source, R.id.od9_bt_back, "field 'od9BtBack' and method 'onViewClicked'");
    target.od9BtBack = Utils.castView(view, R.id.od9_bt_back, "field 'od9BtBack'", ImageView.class);
    od9BtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.od9_bt_right, "field 'od9BtRight' and method 'onViewClicked'");
    target.od9BtRight = Utils.castView(view, R.id.od9_bt_right, "field 'od9BtRight'", TextView.class);
    od9BtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.od9TvGrade = Utils.findRequiredViewAsType(source, R.id.od9_tv_grade, "field 'od9TvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.od9_bt_msg, "field 'od9BtMsg' and method 'onViewClicked'");
    // This field is declared as View, so no cast is needed.
    target.od9BtMsg = view;
    od9BtMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.od9BtOver = Utils.findRequiredViewAsType(source, R.id.od9_bt_over, "field 'od9BtOver'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind, so the fields below are cleared on the same activity
    // even if the parent resets its reference.
    T target = this.target;
    super.unbind();

    target.od9TvOrdernum = null;
    target.od9TvTag = null;
    target.od9Gv = null;
    target.od9TvContent = null;
    target.od9Iv2wm = null;
    target.od92wm = null;
    target.od9IvHead = null;
    target.od9IvV = null;
    target.od9TvAuthername = null;
    target.od9TvPrice = null;
    target.od9TvNums = null;
    target.od9Pb = null;
    target.od9TvScore = null;
    target.od9TvShopname = null;
    target.od9TvTime = null;
    target.od9BtBack = null;
    target.od9BtRight = null;
    target.od9TvGrade = null;
    target.od9BtMsg = null;
    target.od9BtOver = null;

    // Removing the listeners breaks the link from these views to the anonymous listeners, each of
    // which captures target.
    od9BtBackView.setOnClickListener(null);
    od9BtBackView = null;
    od9BtRightView.setOnClickListener(null);
    od9BtRightView = null;
    od9BtMsgView.setOnClickListener(null);
    od9BtMsgView = null;
  }
}
