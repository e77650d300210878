/*
 * Connects OrderDetailActivity's layout to its fields and click handler. The constructor looks up
 * each view in source by resource id, casts it to the field's declared type and stores it in
 * target; unbind later reverses this. The back, right, bottom and help views also get a listener
 * that forwards clicks to target.onViewClicked. Each of those four views is kept in a field of
 * this class so that unbind can detach its listener. The constructor runs on the UI thread against
 * an already inflated view tree, and unbind is expected to follow it exactly once.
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

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These clickable views are kept only so unbind can remove their listeners. They are null until
   * the constructor assigns them and are set back to null by unbind.
   */
  private View backView;
  private View rightView;
  private View bottomView;
  private View helpView;

  /**
   * The super call binds whatever the base activity declares first. Each required lookup throws
   * with its quoted description if the id is absent, so binding stops at the first missing view
   * and leaves the rest unset.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A plain lookup followed by castView is used instead of findRequiredViewAsType because the
    // untyped View is needed twice: once cast into the field, and once kept in backView for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.od_bt_back, "field 'odBtBack' and method 'onViewClicked'");
    target.odBtBack = Utils.castView(view, R.id.od_bt_back, "field 'odBtBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished
    // handling the previous one, so a quick double tap does not run onViewClicked twice. The
    // clicked view is passed along so the single handler can tell the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.od_bt_right, "field 'odBtRight' and method 'onViewClicked'");
    target.odBtRight = Utils.castView(view, R.id.od_bt_right, "field 'odBtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
    // This lookup uses the same id as on above, so on and orderNumLabel are two references to one
    // TextView. Text set through either one replaces what the other shows.
    target.orderNumLabel = Utils.findRequiredViewAsType(source, R.id.on, "field 'orderNumLabel'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.odTvGoodsname = Utils.findRequiredViewAsType(source, R.id.od_tv_goodsname, "field 'odTvGoodsname'", TextView.class);
    target.odTvPrice = Utils.findRequiredViewAsType(source, R.id.od_tv_price, "field 'odTvPrice'", TextView.class);
    target.odTvOrdprice = Utils.findRequiredViewAsType(source, R.id.od_tv_ordprice, "field 'odTvOrdprice'", TextView.class);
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
    target.odIv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'odIv2wm'", ImageView.class);
    target.odTv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'odTv2wm'", TextView.class);
    target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
    target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
    target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
    target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
    target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
    target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
    target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
    target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
    target.odLv = Utils.findRequiredViewAsType(source, R.id.od_lv, "field 'odLv'", ListViewForScrollView.class);
    target.odLlList = Utils.findRequiredViewAsType(source, R.id.od_ll_list, "field 'odLlList'", LinearLayout.class);
    target.o3Tag1 = Utils.findRequiredViewAsType(source, R.id.o3_tag1, "field 'o3Tag1'", TextView.class);
    target.o3Tag2 = Utils.findRequiredViewAsType(source, R.id.o3_tag2, "field 'o3Tag2'", TextView.class);
    target.o3Tag3 = Utils.findRequiredViewAsType(source, R.id.o3_tag3, "field 'o3Tag3'", TextView.class);
    target.o3Rv = Utils.findRequiredViewAsType(source, R.id.o3_rv, "field 'o3Rv'", RatingView.class);
    target.o3Content = Utils.findRequiredViewAsType(source, R.id.o3_content, "field 'o3Content'", TextView.class);
    target.o3Gv = Utils.findRequiredViewAsType(source, R.id.o3_gv, "field 'o3Gv'", GridViewForScrollView.class);
    // The bottom button is bound the same way as back and right. Its place in the sequence only
    // decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.od_bt_bottom, "field 'odBtBottom' and method 'onViewClicked'");
    target.odBtBottom = Utils.castView(view, R.id.od_bt_bottom, "field 'odBtBottom'", TextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    // panelUse, panelEvaluate and panelDone reuse the ids of ll1, ll2 and ll3, so each pair names
    // a single LinearLayout. Hiding panelUse, for example, also hides ll1.
    target.panelUse = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'panelUse'", LinearLayout.class);
    target.panelEvaluate = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'panelEvaluate'", LinearLayout.class);
    target.panelDone = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'panelDone'", LinearLayout.class);
    target.odTvBottom = Utils.findRequiredViewAsType(source, R.id.od_tv_bottom, "field 'odTvBottom'", TextView.class);
    target.banner11 = Utils.findRequiredViewAsType(source, R.id.banner11, "field 'banner11'", ImageView.class);
    target.odLlOrdprice = Utils.findRequiredViewAsType(source, R.id.od_ll_ordprice, "field 'odLlOrdprice'", LinearLayout.class);
    // The help button is a LinearLayout rather than a TextView, so castView checks against that
    // class. Changing the layout to a different widget type would make this line throw.
    view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
    target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read into a local before super.unbind() and cleared through that local
   * afterwards, so the base class's teardown runs first. Every field the constructor set is
   * nulled, so the activity no longer holds any of these views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.odBtBack = null;
    target.odBtRight = null;
    target.on = null;
    target.orderNumLabel = null;
    target.ordertime = null;
    target.status = null;
    target.odTvGoodsname = null;
    target.odTvPrice = null;
    target.odTvOrdprice = null;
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
    target.odIv2wm = null;
    target.odTv2wm = null;
    target.o2Rv1 = null;
    target.o2Rv2 = null;
    target.o2Rv3 = null;
    target.o2TvTag = null;
    target.o2Tfl = null;
    target.o2Ed = null;
    target.o2TvNums = null;
    target.o2Gv = null;
    target.odLv = null;
    target.odLlList = null;
    target.o3Tag1 = null;
    target.o3Tag2 = null;
    target.o3Tag3 = null;
    target.o3Rv = null;
    target.o3Content = null;
    target.o3Gv = null;
    target.odBtBottom = null;
    target.parent = null;
    target.llAuthor = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.panelUse = null;
    target.panelEvaluate = null;
    target.panelDone = null;
    target.odTvBottom = null;
    target.banner11 = null;
    target.odLlOrdprice = null;
    target.btHelp = null;

    // Each anonymous listener captures target, so removing the listeners ends the views' hold on
    // the activity. Nulling the stored view then ends this object's hold on the views. These
    // fields are dereferenced without a null check, so unbind depends on the constructor having
    // completed and on not being called a second time.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
