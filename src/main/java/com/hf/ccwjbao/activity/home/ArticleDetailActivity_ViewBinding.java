/*
 * Binds each view of the article detail screen to its field on the target activity, and routes six
 * clickable views to the activity's single onViewClicked handler. The constructor looks up every
 * view by id in the source hierarchy and casts it to the declared type. It also keeps its own
 * reference to each clickable view in a private field. unbind undoes this: it nulls every bound
 * field on the target, then detaches the click listeners through those stored references and drops
 * them.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds one clickable view, so unbind can still remove its listener
   * after the target's own field for that view has been cleared.
   */
  private View view2131820976;

  private View view2131820977;

  private View view2131820979;

  private View view2131820981;

  private View view2131820969;

  private View view2131820970;

  @UiThread
  public ArticleDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the quoted field description in its message if the id is
    // missing from the layout or the view is not of the given class, so a layout change shows up
    // here at bind time instead of as a later null.
    target.articledetailTvTitle = Utils.findRequiredViewAsType(source, R.id.articledetail_tv_title, "field 'articledetailTvTitle'", TextView.class);
    target.articledetailLvContents = Utils.findRequiredViewAsType(source, R.id.articledetail_lv_contents, "field 'articledetailLvContents'", ListViewForScrollView.class);
    target.articledetailLvCom = Utils.findRequiredViewAsType(source, R.id.articledetail_lv_com, "field 'articledetailLvCom'", ListViewForScrollView.class);
    target.articledetailLvPosts = Utils.findRequiredViewAsType(source, R.id.articledetail_lv_posts, "field 'articledetailLvPosts'", ListViewForScrollView.class);
    target.articledetailSv = Utils.findRequiredViewAsType(source, R.id.articledetail_sv, "field 'articledetailSv'", ScrollView.class);
    target.articledetailPfl = Utils.findRequiredViewAsType(source, R.id.articledetail_pfl, "field 'articledetailPfl'", PtrClassicFrameLayout.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the target
    // field and also receive the listener; the description names the method as well because a
    // missing view breaks both.
    View view = Utils.findRequiredView(source, R.id.articledetail_bt_com1, "field 'articledetailBtCom1' and method 'onViewClicked'");
    target.articledetailBtCom1 = Utils.castView(view, R.id.articledetail_bt_com1, "field 'articledetailBtCom1'", TextView.class);
    view2131820976 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once; the handler tells the buttons apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.articledetailIvCollect = Utils.findRequiredViewAsType(source, R.id.articledetail_iv_collect, "field 'articledetailIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.articledetail_bt_collect, "field 'articledetailBtCollect' and method 'onViewClicked'");
    target.articledetailBtCollect = Utils.castView(view, R.id.articledetail_bt_collect, "field 'articledetailBtCollect'", LinearLayout.class);
    view2131820977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.articledetailIvZan = Utils.findRequiredViewAsType(source, R.id.articledetail_iv_zan, "field 'articledetailIvZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.articledetail_bt_zan, "field 'articledetailBtZan' and method 'onViewClicked'");
    target.articledetailBtZan = Utils.castView(view, R.id.articledetail_bt_zan, "field 'articledetailBtZan'", LinearLayout.class);
    view2131820979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_bt_com, "field 'articledetailBtCom' and method 'onViewClicked'");
    target.articledetailBtCom = Utils.castView(view, R.id.articledetail_bt_com, "field 'articledetailBtCom'", LinearLayout.class);
    view2131820981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_bt_back, "field 'articledetailBtBack' and method 'onViewClicked'");
    target.articledetailBtBack = Utils.castView(view, R.id.articledetail_bt_back, "field 'articledetailBtBack'", ImageView.class);
    view2131820969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_bt_share, "field 'articledetailBtShare' and method 'onViewClicked'");
    target.articledetailBtShare = Utils.castView(view, R.id.articledetail_bt_share, "field 'articledetailBtShare'", ImageView.class);
    view2131820970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent is bound last and gets no listener, so no reference to it is kept for unbind.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.articledetailTvTitle = null;
    target.articledetailLvContents = null;
    target.articledetailLvCom = null;
    target.articledetailLvPosts = null;
    target.articledetailSv = null;
    target.articledetailPfl = null;
    target.articledetailBtCom1 = null;
    target.articledetailIvCollect = null;
    target.articledetailBtCollect = null;
    target.articledetailIvZan = null;
    target.articledetailBtZan = null;
    target.articledetailBtCom = null;
    target.articledetailBtBack = null;
    target.articledetailBtShare = null;
    target.parent = null;

    // Listeners are removed through the stored views and not the target's fields, which were
    // nulled just above; this releases the anonymous listeners that hold the target.
    view2131820976.setOnClickListener(null);
    view2131820976 = null;
    view2131820977.setOnClickListener(null);
    view2131820977 = null;
    view2131820979.setOnClickListener(null);
    view2131820979 = null;
    view2131820981.setOnClickListener(null);
    view2131820981 = null;
    view2131820969.setOnClickListener(null);
    view2131820969 = null;
    view2131820970.setOnClickListener(null);
    view2131820970 = null;
  }
}
