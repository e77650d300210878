/*
 * Connects GroupOrder0Activity's fields and click handler to its layout. The constructor first
 * lets the base binding handle the inherited fields. It then looks up each id in source, checks
 * its type and stores it in the matching field. The share and rule views get one debounced
 * listener each, and both route to onViewClicked. unbind reverses all of this: it clears every
 * field, detaches both listeners and drops its own view references.
 */
package com.hf.ccwjbao.activity.neworder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.HorizontalListView;

public class GroupOrder0Activity_ViewBinding<T extends GroupOrder0Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listeners from these same views.
   */
  private View goBtShareView;
  private View goBtRuleView;

  @UiThread
  public GroupOrder0Activity_ViewBinding(T target, View source) {
    // The base constructor binds the inherited fields and stores target, which unbind reads back
    // through this.target.
    super(target, source);

    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.go0TvGoodsname = Utils.findRequiredViewAsType(source, R.id.go0_tv_goodsname, "field 'go0TvGoodsname'", TextView.class);
    target.go0TvGoodsales = Utils.findRequiredViewAsType(source, R.id.go0_tv_goodsales, "field 'go0TvGoodsales'", TextView.class);
    target.go0TvOrderprice = Utils.findRequiredViewAsType(source, R.id.go0_tv_orderprice, "field 'go0TvOrderprice'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.go0TvPersonnum = Utils.findRequiredViewAsType(source, R.id.go0_tv_personnum, "field 'go0TvPersonnum'", TextView.class);
    target.go0TvHour = Utils.findRequiredViewAsType(source, R.id.go0_tv_hour, "field 'go0TvHour'", TextView.class);
    target.go0TvMin = Utils.findRequiredViewAsType(source, R.id.go0_tv_min, "field 'go0TvMin'", TextView.class);
    target.go0TvSec = Utils.findRequiredViewAsType(source, R.id.go0_tv_sec, "field 'go0TvSec'", TextView.class);
    target.go0Hlv = Utils.findRequiredViewAsType(source, R.id.go0_hlv, "field 'go0Hlv'", HorizontalListView.class);
    View view;
    // The lookup and the cast are separate because this one view needs both a field assignment and
    // a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.go0_bt_share, "field 'go0BtShare' and method 'onViewClicked'");
    target.go0BtShare = Utils.castView(view, R.id.go0_bt_share, "field 'go0BtShare'", TextView.class);
    goBtShareView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick, which hands
    // the view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the share button; the field is a LinearLayout, so the cast checks for that
    // type.
    view = Utils.findRequiredView(source, R.id.go0_bt_rule, "field 'go0BtRule' and method 'onViewClicked'");
    target.go0BtRule = Utils.castView(view, R.id.go0_bt_rule, "field 'go0BtRule'", LinearLayout.class);
    goBtRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the fields below can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    // Nulling each view stops the activity from holding the view tree after unbinding.
    target.go0TvGoodsname = null;
    target.go0TvGoodsales = null;
    target.go0TvOrderprice = null;
    target.head = null;
    target.tag = null;
    target.name = null;
    target.grade = null;
    target.fans = null;
    target.rv = null;
    target.score = null;
    target.ordernum = null;
    target.add = null;
    target.shopname = null;
    target.dis = null;
    target.go0TvPersonnum = null;
    target.go0TvHour = null;
    target.go0TvMin = null;
    target.go0TvSec = null;
    target.go0Hlv = null;
    target.go0BtShare = null;
    target.go0BtRule = null;

    // Listeners are detached before the references are dropped. A second unbind call would hit
    // these now-null fields, so unbind must run only once per binding.
    goBtShareView.setOnClickListener(null);
    goBtShareView = null;
    goBtRuleView.setOnClickListener(null);
    goBtRuleView = null;
  }
}
