/*
 * Connects IndexResultActivity to its views: each view is looked up by id in the source view and
 * stored in the matching field. The header, filter and bt_sb views also get click listeners that
 * all forward to onViewClicked. The views that received listeners are kept in private fields so
 * unbind can detach them later. unbind undoes the constructor: it clears every field it set and
 * removes every listener, after the base class has done its own part.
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

public class IndexResultActivity_ViewBinding<T extends IndexResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These six fields each keep one view that got a click listener, held only so unbind can remove
   * that listener.
   */
  private View view2131821529;

  private View view2131821530;

  private View view2131821532;

  private View view2131821534;

  private View view2131821536;

  private View view2131820830;

  @UiThread
  public IndexResultActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so the fields declared for BaseActivity are bound before this
    // class's views.
    super(target, source);

    View view;
    // findRequiredView throws an exception when the id is missing from the source view, and the
    // message uses the field and method description. Every listed id must therefore exist in the
    // bound layout.
    view = Utils.findRequiredView(source, R.id.indexsearch_bt_back, "field 'indexsearchBtBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView, and a view of another class makes it fail
    // with the same kind of description.
    target.indexsearchBtBack = Utils.castView(view, R.id.indexsearch_bt_back, "field 'indexsearchBtBack'", ImageView.class);
    view2131821529 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once. Every listener here passes the tapped view, and onViewClicked
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and type-checked in a single call.
    target.indexsearchEdSearch = Utils.findRequiredViewAsType(source, R.id.indexsearch_ed_search, "field 'indexsearchEdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indexsearch_bt_search, "field 'indexsearchBtSearch' and method 'onViewClicked'");
    target.indexsearchBtSearch = Utils.castView(view, R.id.indexsearch_bt_search, "field 'indexsearchBtSearch'", LinearLayout.class);
    view2131821530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indexsearch_bt1, "field 'indexsearchBt1' and method 'onViewClicked'");
    target.indexsearchBt1 = Utils.castView(view, R.id.indexsearch_bt1, "field 'indexsearchBt1'", TextView.class);
    view2131821532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexsearchV1 = Utils.findRequiredViewAsType(source, R.id.indexsearch_v1, "field 'indexsearchV1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indexsearch_bt2, "field 'indexsearchBt2' and method 'onViewClicked'");
    target.indexsearchBt2 = Utils.castView(view, R.id.indexsearch_bt2, "field 'indexsearchBt2'", TextView.class);
    view2131821534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexsearchV2 = Utils.findRequiredViewAsType(source, R.id.indexsearch_v2, "field 'indexsearchV2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indexsearch_bt3, "field 'indexsearchBt3' and method 'onViewClicked'");
    target.indexsearchBt3 = Utils.castView(view, R.id.indexsearch_bt3, "field 'indexsearchBt3'", TextView.class);
    view2131821536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexsearchV3 = Utils.findRequiredViewAsType(source, R.id.indexsearch_v3, "field 'indexsearchV3'", ImageView.class);
    target.indexsearchLv = Utils.findRequiredViewAsType(source, R.id.indexsearch_lv, "field 'indexsearchLv'", ListenListView.class);
    target.indexsearchPfl = Utils.findRequiredViewAsType(source, R.id.indexsearch_pfl, "field 'indexsearchPfl'", PtrClassicFrameLayout.class);
    // vSb is bound as a plain View, so it gets no type check.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.indexsearchLvDump1 = Utils.findRequiredViewAsType(source, R.id.indexsearch_lv_dump1, "field 'indexsearchLvDump1'", ListView.class);
    target.indexsearchLvDump2 = Utils.findRequiredViewAsType(source, R.id.indexsearch_lv_dump2, "field 'indexsearchLvDump2'", ListView.class);
    target.indexsearchLlMenu1 = Utils.findRequiredViewAsType(source, R.id.indexsearch_ll_menu1, "field 'indexsearchLlMenu1'", LinearLayout.class);
    target.indexsearchLvMenu = Utils.findRequiredViewAsType(source, R.id.indexsearch_lv_menu, "field 'indexsearchLvMenu'", ListView.class);
    target.indexsearchLlMenu2 = Utils.findRequiredViewAsType(source, R.id.indexsearch_ll_menu2, "field 'indexsearchLlMenu2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the lines below clear the fields
    // through that local.
    T target = this.target;
    super.unbind();

    // Clearing the view fields drops the activity's references to its views after unbinding.
    target.indexsearchBtBack = null;
    target.indexsearchEdSearch = null;
    target.indexsearchBtSearch = null;
    target.indexsearchBt1 = null;
    target.indexsearchV1 = null;
    target.indexsearchBt2 = null;
    target.indexsearchV2 = null;
    target.indexsearchBt3 = null;
    target.indexsearchV3 = null;
    target.indexsearchLv = null;
    target.indexsearchPfl = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;
    target.indexsearchLvDump1 = null;
    target.indexsearchLvDump2 = null;
    target.indexsearchLlMenu1 = null;
    target.indexsearchLvMenu = null;
    target.indexsearchLlMenu2 = null;

    // Each stored view loses its listener, which ends that listener's reference to the target, and
    // then the field is nulled. These fields are null after the first call, so unbind is meant to
    // run only once per binding.
    view2131821529.setOnClickListener(null);
    view2131821529 = null;
    view2131821530.setOnClickListener(null);
    view2131821530 = null;
    view2131821532.setOnClickListener(null);
    view2131821532 = null;
    view2131821534.setOnClickListener(null);
    view2131821534 = null;
    view2131821536.setOnClickListener(null);
    view2131821536 = null;
    view2131820830.setOnClickListener(null);
    view2131820830 = null;
  }
}
