/*
 * Wires GroupOrderDetailActivity's layout into its fields. The constructor looks up each required
 * view in source by id, casts it to the field's type and stores it on target. Five of those views
 * also get a debounced click listener that forwards to target.onViewClicked, and this object keeps
 * its own reference to each of the five. unbind reverses the work: it clears every field the
 * constructor set on target, then removes and drops the five listeners. The intended sequence is
 * therefore one construction followed by one unbind.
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
import com.hf.ccwjbao.widget.HorizontalListView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class GroupOrderDetailActivity_ViewBinding<T extends GroupOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Private handles on the clickable views; unbind nulls target's fields before removing
   * listeners, so these are the only references left for that step.
   */
  private View god_bt_back;

  private View god_bt_right;

  private View god_bt_bottom;

  private View bt;

  private View bt_help;

  /**
   * Touches views, so it must run on the UI thread. Each required lookup throws at once if its id
   * is absent from source, and the quoted description names the field in the message; a layout
   * that loses any of these ids fails here at bind time rather than later as a null field.
   */
  @UiThread
  public GroupOrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each clickable lookup: it holds the raw View so that one object can be cast into
    // target, kept in a private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.god_bt_back, "field 'godBtBack' and method 'onViewClicked'");
    target.godBtBack = Utils.castView(view, R.id.god_bt_back, "field 'godBtBack'", ImageView.class);
    god_bt_back = view;
    // The debouncing listener ignores further clicks that arrive while the current one is still
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked has to tell them apart
        // from p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.god_bt_right, "field 'godBtRight' and method 'onViewClicked'");
    target.godBtRight = Utils.castView(view, R.id.god_bt_right, "field 'godBtRight'", TextView.class);
    god_bt_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one call. No
    // private copy is kept because unbind only has to null the target field.
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.godTvGoodsname = Utils.findRequiredViewAsType(source, R.id.god_tv_goodsname, "field 'godTvGoodsname'", TextView.class);
    target.godTvPrice = Utils.findRequiredViewAsType(source, R.id.god_tv_price, "field 'godTvPrice'", TextView.class);
    target.godTvOrdprice = Utils.findRequiredViewAsType(source, R.id.god_tv_ordprice, "field 'godTvOrdprice'", TextView.class);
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
    // Field name and id differ here: the field is godIv2wm and godTv2wm but the ids are iv_2wm and
    // tv_2wm. Searching the layout for the field name will not find them.
    target.godIv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'godIv2wm'", ImageView.class);
    target.godTv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'godTv2wm'", TextView.class);
    // The o2- and o3-prefixed views are all bound unconditionally and all as required. Each one
    // must exist in the inflated layout, whichever of them the activity actually uses.
    target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
    target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
    target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
    target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
    target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
    target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
    target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
    target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
    target.godLv = Utils.findRequiredViewAsType(source, R.id.god_lv, "field 'godLv'", ListViewForScrollView.class);
    target.godLlList = Utils.findRequiredViewAsType(source, R.id.god_ll_list, "field 'godLlList'", LinearLayout.class);
    target.o3Tag1 = Utils.findRequiredViewAsType(source, R.id.o3_tag1, "field 'o3Tag1'", TextView.class);
    target.o3Tag2 = Utils.findRequiredViewAsType(source, R.id.o3_tag2, "field 'o3Tag2'", TextView.class);
    target.o3Tag3 = Utils.findRequiredViewAsType(source, R.id.o3_tag3, "field 'o3Tag3'", TextView.class);
    target.o3Rv = Utils.findRequiredViewAsType(source, R.id.o3_rv, "field 'o3Rv'", RatingView.class);
    target.o3Content = Utils.findRequiredViewAsType(source, R.id.o3_content, "field 'o3Content'", TextView.class);
    target.o3Gv = Utils.findRequiredViewAsType(source, R.id.o3_gv, "field 'o3Gv'", GridViewForScrollView.class);
    // Third click target, bound between plain views in the same find, cast, keep and
    // attach-listener pattern; its listener is removed in unbind with the others.
    view = Utils.findRequiredView(source, R.id.god_bt_bottom, "field 'godBtBottom' and method 'onViewClicked'");
    target.godBtBottom = Utils.castView(view, R.id.god_bt_bottom, "field 'godBtBottom'", TextView.class);
    god_bt_bottom = view;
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
    target.godTvBottom = Utils.findRequiredViewAsType(source, R.id.god_tv_bottom, "field 'godTvBottom'", TextView.class);
    target.godTvPersonnum = Utils.findRequiredViewAsType(source, R.id.god_tv_personnum, "field 'godTvPersonnum'", TextView.class);
    target.godTvHour = Utils.findRequiredViewAsType(source, R.id.god_tv_hour, "field 'godTvHour'", TextView.class);
    target.godTvMin = Utils.findRequiredViewAsType(source, R.id.god_tv_min, "field 'godTvMin'", TextView.class);
    target.godTvSec = Utils.findRequiredViewAsType(source, R.id.god_tv_sec, "field 'godTvSec'", TextView.class);
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'll0'", LinearLayout.class);
    target.godTvTime = Utils.findRequiredViewAsType(source, R.id.god_tv_time, "field 'godTvTime'", TextView.class);
    target.godHlv = Utils.findRequiredViewAsType(source, R.id.god_hlv, "field 'godHlv'", HorizontalListView.class);
    // Fourth click target; like the others it routes to the shared onViewClicked rather than to a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Fifth click target is a LinearLayout rather than a TextView, so the whole row receives the
    // click.
    view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
    target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", LinearLayout.class);
    bt_help = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads this.target into a local before super.unbind() so the fields below can still be cleared
   * through it, whatever the base class does with its own reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulls exactly the fields assigned in the constructor, in the same order; a field bound there
    // needs a matching line here.
    target.godBtBack = null;
    target.godBtRight = null;
    target.on = null;
    target.ordertime = null;
    target.status = null;
    target.godTvGoodsname = null;
    target.godTvPrice = null;
    target.godTvOrdprice = null;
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
    target.godIv2wm = null;
    target.godTv2wm = null;
    target.o2Rv1 = null;
    target.o2Rv2 = null;
    target.o2Rv3 = null;
    target.o2TvTag = null;
    target.o2Tfl = null;
    target.o2Ed = null;
    target.o2TvNums = null;
    target.o2Gv = null;
    target.godLv = null;
    target.godLlList = null;
    target.o3Tag1 = null;
    target.o3Tag2 = null;
    target.o3Tag3 = null;
    target.o3Rv = null;
    target.o3Content = null;
    target.o3Gv = null;
    target.godBtBottom = null;
    target.parent = null;
    target.llAuthor = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.godTvBottom = null;
    target.godTvPersonnum = null;
    target.godTvHour = null;
    target.godTvMin = null;
    target.godTvSec = null;
    target.ll0 = null;
    target.godTvTime = null;
    target.godHlv = null;
    target.bt = null;
    target.tv = null;
    target.btHelp = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener's captured variable. These private fields are non-null only between the constructor
    // and the first unbind, so this method expects to run once per binding.
    god_bt_back.setOnClickListener(null);
    god_bt_back = null;
    god_bt_right.setOnClickListener(null);
    god_bt_right = null;
    god_bt_bottom.setOnClickListener(null);
    god_bt_bottom = null;
    bt.setOnClickListener(null);
    bt = null;
    bt_help.setOnClickListener(null);
    bt_help = null;
  }
}
