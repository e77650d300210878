/*
 * Connects WorksDetailActivity's view fields and click handling to the inflated layout, and later
 * undoes that connection. The constructor looks up each required view under the given root, checks
 * it against the field's declared type and stores it on the target. Thirteen of those views also
 * get a debouncing click listener that forwards to the target's single onViewClicked method. The
 * binding keeps its own references to those thirteen views so that unbind can detach their
 * listeners after it clears every field on the target. The constructor must run on the UI thread,
 * and unbind should run once, after the target no longer needs its views.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyPicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Extends the base binding so the base class binds and releases its own fields too. T is bounded
 * by WorksDetailActivity so the field assignments below compile against that activity's members.
 */
public class WorksDetailActivity_ViewBinding<T extends WorksDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these fields holds one clickable view found in the constructor. They exist so unbind
   * can still remove the listener after it has nulled the target's field for the same view.
   */
  private View view2131822318;

  private View view2131822319;

  private View view2131821160;

  private View view2131822978;

  private View view2131822960;

  private View view2131822981;

  private View view2131822990;

  private View view2131822933;

  private View view2131822935;

  private View view2131822323;

  private View view2131822324;

  private View view2131822326;

  private View view2131822328;

  /**
   * Binds in the order the fields appear. A missing id or a wrong view type throws at the point it
   * is met, and views bound before that point are already assigned and listening. A layout change
   * that drops any of these ids therefore fails the whole screen at bind time.
   */
  @UiThread
  public WorksDetailActivity_ViewBinding(final T target, View source) {
    // Runs first so the base binding's fields are set before this class adds its own.
    super(target, source);

    // One reused local carries each clickable view from lookup through cast, storage and listener
    // registration.
    View view;
    // The description string appears only in the error raised when the id is absent from source.
    // It names both the field and the method because this view serves both.
    view =
        Utils.findRequiredView(source, R.id.worksdetail_bt_back, "field 'worksdetailBtBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch using the same
    // description.
    target.worksdetailBtBack = Utils.castView(view, R.id.worksdetail_bt_back, "field 'worksdetailBtBack'", ImageView.class);
    view2131822318 = view;
    // DebouncingOnClickListener keeps one enabled flag shared by every instance and re-enables it
    // on the next posted frame. A second tap landing before then is dropped, even when it lands on
    // a different button here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method with the clicked view, so onViewClicked has
        // to tell the buttons apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worksdetail_bt_share, "field 'worksdetailBtShare' and method 'onViewClicked'");
    target.worksdetailBtShare = Utils.castView(view, R.id.worksdetail_bt_share, "field 'worksdetailBtShare'", ImageView.class);
    view2131822319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view2131821160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No extra reference is kept because no listener needs removing.
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.timeanddis = Utils.findRequiredViewAsType(source, R.id.timeanddis, "field 'timeanddis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.care, "field 'care' and method 'onViewClicked'");
    target.care = Utils.castView(view, R.id.care, "field 'care'", ImageView.class);
    view2131822978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.isvideo = Utils.findRequiredViewAsType(source, R.id.isvideo, "field 'isvideo'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mpl = Utils.findRequiredViewAsType(source, R.id.mpl, "field 'mpl'", MyPicLayout.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btshop, "field 'btshop' and method 'onViewClicked'");
    target.btshop = Utils.castView(view, R.id.btshop, "field 'btshop'", LinearLayout.class);
    view2131822960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods1name = Utils.findRequiredViewAsType(source, R.id.goods1name, "field 'goods1name'", TextView.class);
    target.goods1price = Utils.findRequiredViewAsType(source, R.id.goods1price, "field 'goods1price'", TextView.class);
    // goods1 takes the click as a whole, while its name and price labels above are display-only.
    view = Utils.findRequiredView(source, R.id.goods1, "field 'goods1' and method 'onViewClicked'");
    target.goods1 = Utils.castView(view, R.id.goods1, "field 'goods1'", LinearLayout.class);
    view2131822981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods2name = Utils.findRequiredViewAsType(source, R.id.goods2name, "field 'goods2name'", TextView.class);
    target.goods2price = Utils.findRequiredViewAsType(source, R.id.goods2price, "field 'goods2price'", TextView.class);
    // The cast here is to CBProgressBar from the app's widget package, so a plain ProgressBar in
    // the layout would fail the type check.
    target.goods2pb = Utils.findRequiredViewAsType(source, R.id.goods2pb, "field 'goods2pb'", CBProgressBar.class);
    target.goods2shengyu = Utils.findRequiredViewAsType(source, R.id.goods2shengyu, "field 'goods2shengyu'", TextView.class);
    target.goods2counttime = Utils.findRequiredViewAsType(source, R.id.goods2counttime, "field 'goods2counttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods2bt, "field 'goods2bt' and method 'onViewClicked'");
    target.goods2bt = Utils.castView(view, R.id.goods2bt, "field 'goods2bt'", TextView.class);
    view2131822990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goods2 is bound without a click handler. For this item the click is caught only by the
    // TextView goods2bt bound above.
    target.goods2 = Utils.findRequiredViewAsType(source, R.id.goods2, "field 'goods2'", LinearLayout.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.tvcom = Utils.findRequiredViewAsType(source, R.id.tvcom, "field 'tvcom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btcom, "field 'btcom' and method 'onViewClicked'");
    target.btcom = Utils.castView(view, R.id.btcom, "field 'btcom'", LinearLayout.class);
    view2131822933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivzan = Utils.findRequiredViewAsType(source, R.id.ivzan, "field 'ivzan'", ImageView.class);
    target.tvzan = Utils.findRequiredViewAsType(source, R.id.tvzan, "field 'tvzan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btzan, "field 'btzan' and method 'onViewClicked'");
    target.btzan = Utils.castView(view, R.id.btzan, "field 'btzan'", LinearLayout.class);
    view2131822935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment list, scroll view and pull-to-refresh frame are bound as typed fields only, with
    // no listeners. Any scrolling or refresh behavior must be attached elsewhere.
    target.worksdetailLvCom = Utils.findRequiredViewAsType(source, R.id.worksdetail_lv_com, "field 'worksdetailLvCom'", ListViewForScrollView.class);
    target.worksdetailSv = Utils.findRequiredViewAsType(source, R.id.worksdetail_sv, "field 'worksdetailSv'", ScrollView.class);
    target.worksdetailPfl = Utils.findRequiredViewAsType(source, R.id.worksdetail_pfl, "field 'worksdetailPfl'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.worksdetail_bt_com1, "field 'worksdetailBtCom1' and method 'onViewClicked'");
    target.worksdetailBtCom1 = Utils.castView(view, R.id.worksdetail_bt_com1, "field 'worksdetailBtCom1'", TextView.class);
    view2131822323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and the clickable worksdetailBtCollect are distinct views, and only the
    // LinearLayout gets a listener, so taps are handled there rather than on the ImageView. The
    // zan icon and button that follow use the same split.
    target.worksdetailIvCollect = Utils.findRequiredViewAsType(source, R.id.worksdetail_iv_collect, "field 'worksdetailIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.worksdetail_bt_collect, "field 'worksdetailBtCollect' and method 'onViewClicked'");
    target.worksdetailBtCollect = Utils.castView(view, R.id.worksdetail_bt_collect, "field 'worksdetailBtCollect'", LinearLayout.class);
    view2131822324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.worksdetailIvZan = Utils.findRequiredViewAsType(source, R.id.worksdetail_iv_zan, "field 'worksdetailIvZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.worksdetail_bt_zan, "field 'worksdetailBtZan' and method 'onViewClicked'");
    target.worksdetailBtZan = Utils.castView(view, R.id.worksdetail_bt_zan, "field 'worksdetailBtZan'", LinearLayout.class);
    view2131822326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worksdetail_bt_com, "field 'worksdetailBtCom' and method 'onViewClicked'");
    target.worksdetailBtCom = Utils.castView(view, R.id.worksdetail_bt_com, "field 'worksdetailBtCom'", LinearLayout.class);
    view2131822328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent is the last required lookup. It has no listener and is cleared again in unbind.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  /**
   * Clears in two passes: first every field set on the target, then the listener and stored
   * reference of each clickable view.
   */
  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so this method still reaches the activity
    // whatever the base class does to its own field.
    T target = this.target;
    super.unbind();

    // Nulling these fields lets the activity drop its references to the view tree. Touching any of
    // them after unbind gives a NullPointerException.
    target.worksdetailBtBack = null;
    target.worksdetailBtShare = null;
    target.head = null;
    target.author = null;
    target.tag = null;
    target.timeanddis = null;
    target.care = null;
    target.content = null;
    target.img = null;
    target.isvideo = null;
    target.rl = null;
    target.mpl = null;
    target.shop = null;
    target.btshop = null;
    target.goods1name = null;
    target.goods1price = null;
    target.goods1 = null;
    target.goods2name = null;
    target.goods2price = null;
    target.goods2pb = null;
    target.goods2shengyu = null;
    target.goods2counttime = null;
    target.goods2bt = null;
    target.goods2 = null;
    target.views = null;
    target.tvcom = null;
    target.btcom = null;
    target.ivzan = null;
    target.tvzan = null;
    target.btzan = null;
    target.worksdetailLvCom = null;
    target.worksdetailSv = null;
    target.worksdetailPfl = null;
    target.worksdetailBtCom1 = null;
    target.worksdetailIvCollect = null;
    target.worksdetailBtCollect = null;
    target.worksdetailIvZan = null;
    target.worksdetailBtZan = null;
    target.worksdetailBtCom = null;
    target.parent = null;

    // Listener removal uses the binding's own references because the target's matching fields were
    // nulled above. Each setOnClickListener(null) drops an anonymous listener that captured
    // target.
    view2131822318.setOnClickListener(null);
    view2131822318 = null;
    view2131822319.setOnClickListener(null);
    view2131822319 = null;
    view2131821160.setOnClickListener(null);
    view2131821160 = null;
    view2131822978.setOnClickListener(null);
    view2131822978 = null;
    view2131822960.setOnClickListener(null);
    view2131822960 = null;
    view2131822981.setOnClickListener(null);
    view2131822981 = null;
    view2131822990.setOnClickListener(null);
    view2131822990 = null;
    view2131822933.setOnClickListener(null);
    view2131822933 = null;
    view2131822935.setOnClickListener(null);
    view2131822935 = null;
    view2131822323.setOnClickListener(null);
    view2131822323 = null;
    view2131822324.setOnClickListener(null);
    view2131822324 = null;
    view2131822326.setOnClickListener(null);
    view2131822326 = null;
    view2131822328.setOnClickListener(null);
    // After this line every stored reference is null, so a second unbind would fail on the first
    // setOnClickListener. Call it once per binding.
    view2131822328 = null;
  }
}
