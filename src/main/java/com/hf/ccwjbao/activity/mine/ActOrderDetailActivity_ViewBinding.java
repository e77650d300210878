/*
 * Connects the activity-order detail screen's views to ActOrderDetailActivity's fields using
 * Butterknife. The constructor resolves each id under the source view and stores it on the target.
 * Four of the views also get debounced click listeners, and all four forward to the single
 * onViewClicked method. The binding keeps its own reference to each clickable view, because unbind
 * first nulls every target field and only then removes those four listeners. The target's fields
 * are valid only between construction and unbind.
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
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

/**
 * Generic over the activity type so that subclasses of ActOrderDetailActivity can reuse this
 * binding, and it chains to the base binding for the parent's views.
 */
public class ActOrderDetailActivity_ViewBinding<T extends ActOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the back button's view so that unbind can clear its listener after target.aodBtBack has
   * been set to null.
   */
  private View aodBtBackView;

  private View aodBtRightView;

  private View aodBtBottomView;

  private View btHelpView;

  @UiThread
  public ActOrderDetailActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so any views the parent activity binds are in place before
    // these lookups.
    super(target, source);

    // The lookup and the cast are split because the raw view is needed for the listener and the
    // typed view for the field. Both throw if the id is absent or the view is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.aod_bt_back, "field 'aodBtBack' and method 'onViewClicked'");
    target.aodBtBack = Utils.castView(view, R.id.aod_bt_back, "field 'aodBtBack'", ImageView.class);
    aodBtBackView = view;
    // All four listeners share one debouncing mechanism, so a second tap on any of these buttons
    // that arrives before the first one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, right, bottom and help all reach this same method with the clicked view as the
        // argument, so the activity must branch on which view it received.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aod_bt_right, "field 'aodBtRight' and method 'onViewClicked'");
    target.aodBtRight = Utils.castView(view, R.id.aod_bt_right, "field 'aodBtRight'", TextView.class);
    aodBtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each id is required. The layout must hold every one of them, even sections the
    // screen may hide, or binding throws before the activity can use any field.
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.aodTvGoodsname = Utils.findRequiredViewAsType(source, R.id.aod_tv_goodsname, "field 'aodTvGoodsname'", TextView.class);
    target.aodTvPrice = Utils.findRequiredViewAsType(source, R.id.aod_tv_price, "field 'aodTvPrice'", TextView.class);
    target.aodTvOrdprice = Utils.findRequiredViewAsType(source, R.id.aod_tv_ordprice, "field 'aodTvOrdprice'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    // This is one of five RatingView fields, rv, o2Rv1 to o2Rv3 and o3Rv, and each is typed to the
    // library widget.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.aodTvActtag = Utils.findRequiredViewAsType(source, R.id.aod_tv_acttag, "field 'aodTvActtag'", TextView.class);
    target.aodTvActname = Utils.findRequiredViewAsType(source, R.id.aod_tv_actname, "field 'aodTvActname'", TextView.class);
    target.aodLlAct = Utils.findRequiredViewAsType(source, R.id.aod_ll_act, "field 'aodLlAct'", LinearLayout.class);
    // These two ids, iv_2wm and tv_2wm, lack the aod_ prefix that their field names carry. The
    // binding follows the ids, so a rename in the layout has to match them.
    target.aodIv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'aodIv2wm'", ImageView.class);
    target.aodTv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'aodTv2wm'", TextView.class);
    target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
    target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
    target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
    target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
    target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
    target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
    target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
    target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
    target.aodLv = Utils.findRequiredViewAsType(source, R.id.aod_lv, "field 'aodLv'", ListViewForScrollView.class);
    target.aodLlList = Utils.findRequiredViewAsType(source, R.id.aod_ll_list, "field 'aodLlList'", LinearLayout.class);
    target.o3Tag1 = Utils.findRequiredViewAsType(source, R.id.o3_tag1, "field 'o3Tag1'", TextView.class);
    target.o3Tag2 = Utils.findRequiredViewAsType(source, R.id.o3_tag2, "field 'o3Tag2'", TextView.class);
    target.o3Tag3 = Utils.findRequiredViewAsType(source, R.id.o3_tag3, "field 'o3Tag3'", TextView.class);
    target.o3Rv = Utils.findRequiredViewAsType(source, R.id.o3_rv, "field 'o3Rv'", RatingView.class);
    target.o3Content = Utils.findRequiredViewAsType(source, R.id.o3_content, "field 'o3Content'", TextView.class);
    target.o3Gv = Utils.findRequiredViewAsType(source, R.id.o3_gv, "field 'o3Gv'", GridViewForScrollView.class);
    // The bottom button is bound after the list and grid sections. Its listener and stored view
    // follow the same pattern as the header buttons.
    view = Utils.findRequiredView(source, R.id.aod_bt_bottom, "field 'aodBtBottom' and method 'onViewClicked'");
    target.aodBtBottom = Utils.castView(view, R.id.aod_bt_bottom, "field 'aodBtBottom'", TextView.class);
    aodBtBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named parent, but it is a view from the layout and not the activity's view
    // parent. It is bound like any other LinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.aodTvBottom = Utils.findRequiredViewAsType(source, R.id.aod_tv_bottom, "field 'aodTvBottom'", TextView.class);
    // The help control is cast to LinearLayout, not TextView, so its whole container receives the
    // click.
    view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
    target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", LinearLayout.class);
    btHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before the base unbind so that the fields below can still be cleared
    // on it.
    T target = this.target;
    super.unbind();

    // Nulling every field releases the views along with the activity. Any code that touches these
    // fields after unbind gets null.
    target.aodBtBack = null;
    target.aodBtRight = null;
    target.on = null;
    target.ordertime = null;
    target.status = null;
    target.aodTvGoodsname = null;
    target.aodTvPrice = null;
    target.aodTvOrdprice = null;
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
    target.aodTvActtag = null;
    target.aodTvActname = null;
    target.aodLlAct = null;
    target.aodIv2wm = null;
    target.aodTv2wm = null;
    target.o2Rv1 = null;
    target.o2Rv2 = null;
    target.o2Rv3 = null;
    target.o2TvTag = null;
    target.o2Tfl = null;
    target.o2Ed = null;
    target.o2TvNums = null;
    target.o2Gv = null;
    target.aodLv = null;
    target.aodLlList = null;
    target.o3Tag1 = null;
    target.o3Tag2 = null;
    target.o3Tag3 = null;
    target.o3Rv = null;
    target.o3Content = null;
    target.o3Gv = null;
    target.aodBtBottom = null;
    target.parent = null;
    target.llAuthor = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.aodTvBottom = null;
    target.btHelp = null;

    // The listeners are removed last, through the stored views, since the target fields are
    // already null here. Calling unbind a second time would hit these null references.
    aodBtBackView.setOnClickListener(null);
    aodBtBackView = null;
    aodBtRightView.setOnClickListener(null);
    aodBtRightView = null;
    aodBtBottomView.setOnClickListener(null);
    aodBtBottomView = null;
    btHelpView.setOnClickListener(null);
    btHelpView = null;
  }
}
