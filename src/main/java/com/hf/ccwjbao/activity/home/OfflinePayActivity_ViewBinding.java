/*
 * Connects OfflinePayActivity's annotated fields to the views in its layout, and routes clicks on
 * the choose-author, change-author and pay views to onViewClicked. Each lookup fails if its id is
 * missing or the view has a different type, so the layout must contain every id listed here. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind also nulls
 * every field it set on the activity.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class OfflinePayActivity_ViewBinding<T extends OfflinePayActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views are held here only so unbind() can remove their listeners; the names are used
   * as they stand.
   */
  private View view2131821976;

  private View view2131821985;

  private View view2131821999;

  @UiThread
  public OfflinePayActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error, because this view serves both.
    view = Utils.findRequiredView(source, R.id.offline_bt_chooseauthor, "field 'offlineBtChooseauthor' and method 'onViewClicked'");
    // castView checks that the view really is a TextView before it is assigned.
    target.offlineBtChooseauthor = Utils.castView(view, R.id.offline_bt_chooseauthor, "field 'offlineBtChooseauthor'", TextView.class);
    view2131821976 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once and does not start two pickers or two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together for views with no click
    // handler.
    target.offlineLlNoauthor = Utils.findRequiredViewAsType(source, R.id.offline_ll_noauthor, "field 'offlineLlNoauthor'", LinearLayout.class);
    target.offlineIvAuthor = Utils.findRequiredViewAsType(source, R.id.offline_iv_author, "field 'offlineIvAuthor'", RoundedImageView.class);
    target.offlineTvAuthorname = Utils.findRequiredViewAsType(source, R.id.offline_tv_authorname, "field 'offlineTvAuthorname'", TextView.class);
    target.offlineTvGrade = Utils.findRequiredViewAsType(source, R.id.offline_tv_grade, "field 'offlineTvGrade'", TextView.class);
    target.offlineStar = Utils.findRequiredViewAsType(source, R.id.offline_star, "field 'offlineStar'", RatingView.class);
    target.offlineTvPoint = Utils.findRequiredViewAsType(source, R.id.offline_tv_point, "field 'offlineTvPoint'", TextView.class);
    target.offlineTvOrdernum = Utils.findRequiredViewAsType(source, R.id.offline_tv_ordernum, "field 'offlineTvOrdernum'", TextView.class);
    target.offlineTvShop = Utils.findRequiredViewAsType(source, R.id.offline_tv_shop, "field 'offlineTvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_bt_changeauthor, "field 'offlineBtChangeauthor' and method 'onViewClicked'");
    // The activity declares this field as a plain View, so no cast is needed.
    target.offlineBtChangeauthor = view;
    view2131821985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.offlineLlAuthor = Utils.findRequiredViewAsType(source, R.id.offline_ll_author, "field 'offlineLlAuthor'", LinearLayout.class);
    target.offlineLlNoprice = Utils.findRequiredViewAsType(source, R.id.offline_ll_noprice, "field 'offlineLlNoprice'", LinearLayout.class);
    target.offlineLlPrice = Utils.findRequiredViewAsType(source, R.id.offline_ll_price, "field 'offlineLlPrice'", LinearLayout.class);
    target.offlineTvRed = Utils.findRequiredViewAsType(source, R.id.offline_tv_red, "field 'offlineTvRed'", TextView.class);
    target.offlineSwRed = Utils.findRequiredViewAsType(source, R.id.offline_sw_red, "field 'offlineSwRed'", Switch.class);
    target.offlineTvVip = Utils.findRequiredViewAsType(source, R.id.offline_tv_vip, "field 'offlineTvVip'", TextView.class);
    target.offlineSwVip = Utils.findRequiredViewAsType(source, R.id.offline_sw_vip, "field 'offlineSwVip'", Switch.class);
    target.offlineTvVippay = Utils.findRequiredViewAsType(source, R.id.offline_tv_vippay, "field 'offlineTvVippay'", TextView.class);
    target.offlineTvRedpay = Utils.findRequiredViewAsType(source, R.id.offline_tv_redpay, "field 'offlineTvRedpay'", TextView.class);
    target.offlineTvRealpay = Utils.findRequiredViewAsType(source, R.id.offline_tv_realpay, "field 'offlineTvRealpay'", TextView.class);
    target.offlineTvInfo1 = Utils.findRequiredViewAsType(source, R.id.offline_tv_info1, "field 'offlineTvInfo1'", TextView.class);
    target.offlineTvInfo2 = Utils.findRequiredViewAsType(source, R.id.offline_tv_info2, "field 'offlineTvInfo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_bt_pay, "field 'offlineBtPay' and method 'onViewClicked'");
    target.offlineBtPay = Utils.castView(view, R.id.offline_bt_pay, "field 'offlineBtPay'", TextView.class);
    view2131821999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.offlineEdPrice = Utils.findRequiredViewAsType(source, R.id.offline_ed_price, "field 'offlineEdPrice'", EditText.class);
    target.offlineTvPrice = Utils.findRequiredViewAsType(source, R.id.offline_tv_price, "field 'offlineTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind() so the fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    // Nulling every field drops the activity's references to the view tree. Any later use of these
    // fields in the activity would throw a NullPointerException.
    target.offlineBtChooseauthor = null;
    target.offlineLlNoauthor = null;
    target.offlineIvAuthor = null;
    target.offlineTvAuthorname = null;
    target.offlineTvGrade = null;
    target.offlineStar = null;
    target.offlineTvPoint = null;
    target.offlineTvOrdernum = null;
    target.offlineTvShop = null;
    target.offlineBtChangeauthor = null;
    target.offlineLlAuthor = null;
    target.offlineLlNoprice = null;
    target.offlineLlPrice = null;
    target.offlineTvRed = null;
    target.offlineSwRed = null;
    target.offlineTvVip = null;
    target.offlineSwVip = null;
    target.offlineTvVippay = null;
    target.offlineTvRedpay = null;
    target.offlineTvRealpay = null;
    target.offlineTvInfo1 = null;
    target.offlineTvInfo2 = null;
    target.offlineBtPay = null;
    target.offlineEdPrice = null;
    target.offlineTvPrice = null;

    // Listeners are removed from the stored views and the references released, so the views no
    // longer point back to the activity through onViewClicked.
    view2131821976.setOnClickListener(null);
    view2131821976 = null;
    view2131821985.setOnClickListener(null);
    view2131821985 = null;
    view2131821999.setOnClickListener(null);
    view2131821999 = null;
  }
}
