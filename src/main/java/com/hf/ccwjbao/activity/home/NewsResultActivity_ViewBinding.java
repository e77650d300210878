/*
 * Connects NewsResultActivity's annotated view fields to the views in the layout and sends their
 * clicks to onViewClicked. The constructor looks up each required view by id in source, casts it
 * to the field's type and stores it on the target. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind sets the target's view fields
 * back to null and removes those listeners.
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

public class NewsResultActivity_ViewBinding<T extends NewsResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View viewBtBack;

  private View viewBtSearch;

  private View viewBtList;

  private View viewBtType;

  private View viewBtSb;

  @UiThread
  public NewsResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and the handler, and appears in the error raised when
    // the id is missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.newssearch_bt_back, "field 'newssearchBtBack' and method 'onViewClicked'");
    target.newssearchBtBack = Utils.castView(view, R.id.newssearch_bt_back, "field 'newssearchBtBack'", ImageView.class);
    viewBtBack = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newssearchEdSearch = Utils.findRequiredViewAsType(source, R.id.newssearch_ed_search, "field 'newssearchEdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newssearch_bt_search, "field 'newssearchBtSearch' and method 'onViewClicked'");
    target.newssearchBtSearch = Utils.castView(view, R.id.newssearch_bt_search, "field 'newssearchBtSearch'", LinearLayout.class);
    viewBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newssearchTvNums = Utils.findRequiredViewAsType(source, R.id.newssearch_tv_nums, "field 'newssearchTvNums'", TextView.class);
    target.newssearchTvList = Utils.findRequiredViewAsType(source, R.id.newssearch_tv_list, "field 'newssearchTvList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newssearch_bt_list, "field 'newssearchBtList' and method 'onViewClicked'");
    target.newssearchBtList = Utils.castView(view, R.id.newssearch_bt_list, "field 'newssearchBtList'", LinearLayout.class);
    viewBtList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newssearchTvType = Utils.findRequiredViewAsType(source, R.id.newssearch_tv_type, "field 'newssearchTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newssearch_bt_type, "field 'newssearchBtType' and method 'onViewClicked'");
    target.newssearchBtType = Utils.castView(view, R.id.newssearch_bt_type, "field 'newssearchBtType'", LinearLayout.class);
    viewBtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newssearchLv = Utils.findRequiredViewAsType(source, R.id.newssearch_lv, "field 'newssearchLv'", ListenListView.class);
    target.newssearchPfl = Utils.findRequiredViewAsType(source, R.id.newssearch_pfl, "field 'newssearchPfl'", PtrClassicFrameLayout.class);
    // vSb is declared as a plain View, so it is stored without a cast to a narrower type.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    viewBtSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.newssearchLvMenu = Utils.findRequiredViewAsType(source, R.id.newssearch_lv_menu, "field 'newssearchLvMenu'", ListView.class);
    target.newssearchLlMenu = Utils.findRequiredViewAsType(source, R.id.newssearch_ll_menu, "field 'newssearchLlMenu'", LinearLayout.class);
    target.newssearchVList = Utils.findRequiredViewAsType(source, R.id.newssearch_v_list, "field 'newssearchVList'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the clearing below still has a
    // reference to it.
    final T target = this.target;
    super.unbind();

    // After this point every bound view field on the activity is null, so code that runs after
    // unbind cannot use them.
    target.newssearchBtBack = null;
    target.newssearchEdSearch = null;
    target.newssearchBtSearch = null;
    target.newssearchTvNums = null;
    target.newssearchTvList = null;
    target.newssearchBtList = null;
    target.newssearchTvType = null;
    target.newssearchBtType = null;
    target.newssearchLv = null;
    target.newssearchPfl = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;
    target.newssearchLvMenu = null;
    target.newssearchLlMenu = null;
    target.newssearchVList = null;

    // Each listener is removed and then its view reference dropped, so the views no longer call
    // back into the target.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
    viewBtList.setOnClickListener(null);
    viewBtList = null;
    viewBtType.setOnClickListener(null);
    viewBtType = null;
    viewBtSb.setOnClickListener(null);
    viewBtSb = null;
  }
}
