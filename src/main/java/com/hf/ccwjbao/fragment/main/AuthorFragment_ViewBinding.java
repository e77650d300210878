/*
 * Connects AuthorFragment's annotated fields to the views in an inflated layout and sends their
 * clicks to its onViewClicked. The constructor finds each id in source, casts it and assigns it to
 * the target's field. The dis, type, list, grade and search buttons, and the authorBg container,
 * each get a debouncing listener forwarding the clicked view. unbind nulls every field, detaches
 * the six listeners and clears the target, so it may run only once after construction.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AuthorFragment_ViewBinding<T extends AuthorFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings that are already
   * released.
   */
  protected T target;

  /**
   * References to the six click sources, kept only so unbind can detach their listeners.
   */
  private View viewAuthorBtDis;

  private View viewAuthorBtType;

  private View viewAuthorBtList;

  private View viewAuthorBg;

  private View viewAuthorBtGrade;

  private View viewAuthorBtSearch;

  @UiThread
  public AuthorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from source or not of the field's type. The quoted
    // text is used in that error.
    target.authorTvDis = Utils.findRequiredViewAsType(source, R.id.author_tv_dis, "field 'authorTvDis'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.author_bt_dis, "field 'authorBtDis' and method 'onViewClicked'");
    target.authorBtDis = Utils.castView(view, R.id.author_bt_dis, "field 'authorBtDis'", LinearLayout.class);
    viewAuthorBtDis = view;
    // Debouncing drops a click that comes before the previous one has been handled, so one double
    // tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorTvType = Utils.findRequiredViewAsType(source, R.id.author_tv_type, "field 'authorTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_type, "field 'authorBtType' and method 'onViewClicked'");
    target.authorBtType = Utils.castView(view, R.id.author_bt_type, "field 'authorBtType'", LinearLayout.class);
    viewAuthorBtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorTvList = Utils.findRequiredViewAsType(source, R.id.author_tv_list, "field 'authorTvList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_list, "field 'authorBtList' and method 'onViewClicked'");
    target.authorBtList = Utils.castView(view, R.id.author_bt_list, "field 'authorBtList'", LinearLayout.class);
    viewAuthorBtList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorLv = Utils.findRequiredViewAsType(source, R.id.author_lv, "field 'authorLv'", ListenListView.class);
    target.authorPfl = Utils.findRequiredViewAsType(source, R.id.author_pfl, "field 'authorPfl'", PtrClassicFrameLayout.class);
    target.authorMenu = Utils.findRequiredViewAsType(source, R.id.author_menu, "field 'authorMenu'", ListView.class);
    // authorBg is both a field and a click source here, so taps on the container itself also reach
    // onViewClicked with the container's id.
    view = Utils.findRequiredView(source, R.id.author_bg, "field 'authorBg' and method 'onViewClicked'");
    target.authorBg = Utils.castView(view, R.id.author_bg, "field 'authorBg'", LinearLayout.class);
    viewAuthorBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorTvGrade = Utils.findRequiredViewAsType(source, R.id.author_tv_grade, "field 'authorTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_grade, "field 'authorBtGrade' and method 'onViewClicked'");
    target.authorBtGrade = Utils.castView(view, R.id.author_bt_grade, "field 'authorBtGrade'", LinearLayout.class);
    viewAuthorBtGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button has no target field and only gets the forwarding listener.
    view = Utils.findRequiredView(source, R.id.author_bt_search, "method 'onViewClicked'");
    viewAuthorBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authorTvDis = null;
    target.authorBtDis = null;
    target.authorTvType = null;
    target.authorBtType = null;
    target.authorTvList = null;
    target.authorBtList = null;
    target.authorLv = null;
    target.authorPfl = null;
    target.authorMenu = null;
    target.authorBg = null;
    target.authorTvGrade = null;
    target.authorBtGrade = null;

    // Listeners are removed before the references are dropped, so none of the six views keeps a
    // path to the target.
    viewAuthorBtDis.setOnClickListener(null);
    viewAuthorBtDis = null;
    viewAuthorBtType.setOnClickListener(null);
    viewAuthorBtType = null;
    viewAuthorBtList.setOnClickListener(null);
    viewAuthorBtList = null;
    viewAuthorBg.setOnClickListener(null);
    viewAuthorBg = null;
    viewAuthorBtGrade.setOnClickListener(null);
    viewAuthorBtGrade = null;
    viewAuthorBtSearch.setOnClickListener(null);
    viewAuthorBtSearch = null;

    // Clearing the target last makes any later unbind throw.
    this.target = null;
  }
}
