/*
 * Generated ButterKnife binding that looks up each annotated view of OfflineComActivity in the
 * given source view and assigns it to the matching field. It routes taps on the back, right and
 * bottom buttons to onViewClicked. The three clickable views are also kept in fields, so unbind
 * can detach their listeners after clearing the target's fields.
 */
package com.hf.ccwjbao.activity.mine;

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

public class OfflineComActivity_ViewBinding<T extends OfflineComActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; the same holds for the two fields below.
   */
  private View view2131821834;

  private View view2131821835;

  private View view2131821842;

  @UiThread
  public OfflineComActivity_ViewBinding(final T target, View source) {
    // The base class binding runs first, before this class binds its own views.
    super(target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.od_bt_back, "field 'odBtBack' and method 'onViewClicked'");
    target.odBtBack = Utils.castView(view, R.id.od_bt_back, "field 'odBtBack'", ImageView.class);
    view2131821834 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.od_bt_right, "field 'odBtRight' and method 'onViewClicked'");
    target.odBtRight = Utils.castView(view, R.id.od_bt_right, "field 'odBtRight'", TextView.class);
    view2131821835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step; a view of the wrong class makes
    // the cast fail with an error naming the field.
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
    target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
    target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
    target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
    target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
    target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
    target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
    target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.odTvBottom = Utils.findRequiredViewAsType(source, R.id.od_tv_bottom, "field 'odTvBottom'", TextView.class);
    // The bottom button follows the same pattern as the back and right buttons: find, cast, store,
    // then attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.od_bt_bottom, "field 'odBtBottom' and method 'onViewClicked'");
    target.odBtBottom = Utils.castView(view, R.id.od_bt_bottom, "field 'odBtBottom'", TextView.class);
    view2131821842 = view;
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
    // The target is kept in a local before super.unbind, so the fields below can still be cleared
    // through it.
    T target = this.target;
    super.unbind();

    // Nulling every field drops the activity's references to its views.
    target.odBtBack = null;
    target.odBtRight = null;
    target.on = null;
    target.ordertime = null;
    target.status = null;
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
    target.llAuthor = null;
    target.o2Rv1 = null;
    target.o2Rv2 = null;
    target.o2Rv3 = null;
    target.o2TvTag = null;
    target.o2Tfl = null;
    target.o2Ed = null;
    target.o2TvNums = null;
    target.o2Gv = null;
    target.ll2 = null;
    target.odTvBottom = null;
    target.odBtBottom = null;
    target.parent = null;

    // Listeners are removed from the stored views, so the anonymous listeners no longer keep a
    // reference to the target.
    view2131821834.setOnClickListener(null);
    view2131821834 = null;
    view2131821835.setOnClickListener(null);
    view2131821835 = null;
    view2131821842.setOnClickListener(null);
    view2131821842 = null;
  }
}
