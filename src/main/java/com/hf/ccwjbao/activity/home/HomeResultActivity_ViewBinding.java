/*
 * Connects HomeResultActivity's view fields to views in its layout and routes clicks on five views
 * to that activity's onViewClicked. The constructor finds and casts each required view, stores it
 * in the target's field and, for clickable views, attaches a debouncing listener and keeps the
 * view locally. unbind nulls all fourteen target fields and detaches all five listeners. bt_sb is
 * bound only for its click and has no field on the target.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeResultActivity_ViewBinding<T extends HomeResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The five views below are kept here only so that unbind can remove the click listeners this
   * binding set.
   */
  private View homeresultBtBackView;

  private View homeresultBtListView;

  private View homeresultBtTypeView;

  private View homeresultBtSearchView;

  private View btSbView;

  @UiThread
  public HomeResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.homeresult_bt_back, "field 'homeresultBtBack' and method 'onViewClicked'");
    target.homeresultBtBack = Utils.castView(view, R.id.homeresult_bt_back, "field 'homeresultBtBack'", ImageView.class);
    homeresultBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and type text views are bound only as fields, with no click listeners. Clicks
    // arrive through the homeresult_bt_list and homeresult_bt_type layouts bound below.
    target.homeresultTvList = Utils.findRequiredViewAsType(source, R.id.homeresult_tv_list, "field 'homeresultTvList'", TextView.class);
    target.homeresultTvType = Utils.findRequiredViewAsType(source, R.id.homeresult_tv_type, "field 'homeresultTvType'", TextView.class);
    // The list view, pull-to-refresh frame and menu list are cast to their concrete classes, so a
    // layout view of another type fails at bind time.
    target.homeresultLv = Utils.findRequiredViewAsType(source, R.id.homeresult_lv, "field 'homeresultLv'", ListenListView.class);
    target.homeresultPfl = Utils.findRequiredViewAsType(source, R.id.homeresult_pfl, "field 'homeresultPfl'", PtrClassicFrameLayout.class);
    target.homeresultMenu = Utils.findRequiredViewAsType(source, R.id.homeresult_menu, "field 'homeresultMenu'", ListView.class);
    view = Utils.findRequiredView(source, R.id.homeresult_bt_list, "field 'homeresultBtList' and method 'onViewClicked'");
    target.homeresultBtList = Utils.castView(view, R.id.homeresult_bt_list, "field 'homeresultBtList'", LinearLayout.class);
    homeresultBtListView = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeresult_bt_type, "field 'homeresultBtType' and method 'onViewClicked'");
    target.homeresultBtType = Utils.castView(view, R.id.homeresult_bt_type, "field 'homeresultBtType'", LinearLayout.class);
    homeresultBtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data layout and the ll_sb layout are separate fields, each bound to its own id.
    target.homeresultNodata = Utils.findRequiredViewAsType(source, R.id.homeresult_nodata, "field 'homeresultNodata'", LinearLayout.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    target.homeresultTvNums = Utils.findRequiredViewAsType(source, R.id.homeresult_tv_nums, "field 'homeresultTvNums'", TextView.class);
    target.homeresultEdSearch = Utils.findRequiredViewAsType(source, R.id.homeresult_ed_search, "field 'homeresultEdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeresult_bt_search, "field 'homeresultBtSearch' and method 'onViewClicked'");
    target.homeresultBtSearch = Utils.castView(view, R.id.homeresult_bt_search, "field 'homeresultBtSearch'", LinearLayout.class);
    homeresultBtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because bt_sb is not stored in any target field, only in
    // btSbView for later cleanup.
    view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
    btSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the fields below are cleared
    // on the same instance.
    T target = this.target;
    super.unbind();

    target.homeresultBtBack = null;
    target.homeresultTvList = null;
    target.homeresultTvType = null;
    target.homeresultLv = null;
    target.homeresultPfl = null;
    target.homeresultMenu = null;
    target.homeresultBtList = null;
    target.homeresultBtType = null;
    target.homeresultNodata = null;
    target.llSb = null;
    target.vSb = null;
    target.homeresultTvNums = null;
    target.homeresultEdSearch = null;
    target.homeresultBtSearch = null;

    // Detaching the listeners is needed because the views may outlive the binding, and a later
    // click would otherwise reach the activity after its fields are null.
    homeresultBtBackView.setOnClickListener(null);
    homeresultBtBackView = null;
    homeresultBtListView.setOnClickListener(null);
    homeresultBtListView = null;
    homeresultBtTypeView.setOnClickListener(null);
    homeresultBtTypeView = null;
    homeresultBtSearchView.setOnClickListener(null);
    homeresultBtSearchView = null;
    btSbView.setOnClickListener(null);
    btSbView = null;
  }
}
