/*
 * Connects the activity's annotated fields to views in the layout. The constructor finds each
 * required view, casts it and assigns it into the target. For the back, call and submit views it
 * also adds click listeners that forward to onViewClicked. unbind reverses this by nulling the
 * fields and removing those listeners, so the views no longer point back to the activity.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class UserOrderDetail3Activity_ViewBinding<T extends UserOrderDetail3Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * These keep the three clickable views so that unbind can detach their listeners.
   */
  private View view2131822038;

  private View view2131822039;

  private View view2131822057;

  @UiThread
  public UserOrderDetail3Activity_ViewBinding(final T target, View source) {
    // The base binding binds the superclass's views first.
    super(target, source);

    // Each lookup fails if the view is missing or has another type; the text names the field for
    // the error message.
    target.od3TvOrdernum = Utils.findRequiredViewAsType(source, R.id.od3_tv_ordernum, "field 'od3TvOrdernum'", TextView.class);
    target.od3IvOrderhead = Utils.findRequiredViewAsType(source, R.id.od3_iv_orderhead, "field 'od3IvOrderhead'", ImageView.class);
    target.od3IvOrderv = Utils.findRequiredViewAsType(source, R.id.od3_iv_orderv, "field 'od3IvOrderv'", ImageView.class);
    target.od3Pb = Utils.findRequiredViewAsType(source, R.id.od3_pb, "field 'od3Pb'", CBProgressBar.class);
    target.od3TvScore = Utils.findRequiredViewAsType(source, R.id.od3_tv_score, "field 'od3TvScore'", TextView.class);
    target.od3Tfl = Utils.findRequiredViewAsType(source, R.id.od3_tfl, "field 'od3Tfl'", TagFlowLayout.class);
    target.od3Ed = Utils.findRequiredViewAsType(source, R.id.od3_ed, "field 'od3Ed'", EditText.class);
    target.od3TvOrderauther = Utils.findRequiredViewAsType(source, R.id.od3_tv_orderauther, "field 'od3TvOrderauther'", TextView.class);
    target.od3TvOrdernums = Utils.findRequiredViewAsType(source, R.id.od3_tv_ordernums, "field 'od3TvOrdernums'", TextView.class);
    target.od3TvOrdershop = Utils.findRequiredViewAsType(source, R.id.od3_tv_ordershop, "field 'od3TvOrdershop'", TextView.class);
    target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
    target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
    target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
    target.od3TvTag = Utils.findRequiredViewAsType(source, R.id.od3_tv_tag, "field 'od3TvTag'", TextView.class);
    // Clickable views are found and cast in two steps because the same view is stored both as a
    // field and as a listener host.
    View view = Utils.findRequiredView(source, R.id.od3_bt_back, "field 'od3BtBack' and method 'onViewClicked'");
    target.od3BtBack = Utils.castView(view, R.id.od3_bt_back, "field 'od3BtBack'", ImageView.class);
    view2131822038 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on submit does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.od3_bt_right, "field 'od3BtRight' and method 'onViewClicked'");
    target.od3BtRight = Utils.castView(view, R.id.od3_bt_right, "field 'od3BtRight'", TextView.class);
    view2131822039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.od3TvGrade = Utils.findRequiredViewAsType(source, R.id.od3_tv_grade, "field 'od3TvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.od3_bt_ok, "field 'od3BtOk' and method 'onViewClicked'");
    target.od3BtOk = Utils.castView(view, R.id.od3_bt_ok, "field 'od3BtOk'", TextView.class);
    view2131822057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
    target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the target before super.unbind(), then clears each bound field.
    T target = this.target;
    super.unbind();

    target.od3TvOrdernum = null;
    target.od3IvOrderhead = null;
    target.od3IvOrderv = null;
    target.od3Pb = null;
    target.od3TvScore = null;
    target.od3Tfl = null;
    target.od3Ed = null;
    target.od3TvOrderauther = null;
    target.od3TvOrdernums = null;
    target.od3TvOrdershop = null;
    target.o2Rv1 = null;
    target.o2Rv2 = null;
    target.o2Rv3 = null;
    target.od3TvTag = null;
    target.od3BtBack = null;
    target.od3BtRight = null;
    target.od3TvGrade = null;
    target.od3BtOk = null;
    target.o2TvNums = null;
    target.o2Gv = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the target.
    view2131822038.setOnClickListener(null);
    view2131822038 = null;
    view2131822039.setOnClickListener(null);
    view2131822039 = null;
    view2131822057.setOnClickListener(null);
    view2131822057 = null;
  }
}
