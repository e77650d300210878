/*
 * Connects AuthorFragment1's annotated fields to the views in an inflated layout and routes clicks
 * to its onViewClicked. The constructor looks up each id in source, casts it to the field's type
 * and assigns it to the target. The dis, type, list, grade and search buttons each get a
 * debouncing listener that calls onViewClicked. unbind reverses this by nulling the fields,
 * detaching those listeners and dropping the target, and it may run only once.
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

public class AuthorFragment1_ViewBinding<T extends AuthorFragment1> implements Unbinder {
  /**
   * Non-null from construction until unbind. null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewAuthorBtDis;

  private View viewAuthorBtType;

  private View viewAuthorBtList;

  private View viewAuthorBtGrade;

  private View viewAuthorBtSearch;

  @UiThread
  public AuthorFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or has the wrong type. The quoted text
    // names the field in that error.
    target.authorTvDis = Utils.findRequiredViewAsType(source, R.id.author_tv_dis, "field 'authorTvDis'", TextView.class);
    View view;
    // A clickable view is looked up once, cast for its field and also kept in a private field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.author_bt_dis, "field 'authorBtDis' and method 'onViewClicked'");
    target.authorBtDis = Utils.castView(view, R.id.author_bt_dis, "field 'authorBtDis'", LinearLayout.class);
    viewAuthorBtDis = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so onViewClicked does not run twice for one double tap.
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
    target.authorBg = Utils.findRequiredViewAsType(source, R.id.author_bg, "field 'authorBg'", LinearLayout.class);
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
    // The search button has no field on the target, so it is only looked up, kept and given a
    // listener.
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
    // A second unbind fails here instead of dereferencing the cleared target.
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

    // Removing each listener drops the view's reference to the target, so the detached views no
    // longer reach the fragment.
    viewAuthorBtDis.setOnClickListener(null);
    viewAuthorBtDis = null;
    viewAuthorBtType.setOnClickListener(null);
    viewAuthorBtType = null;
    viewAuthorBtList.setOnClickListener(null);
    viewAuthorBtList = null;
    viewAuthorBtGrade.setOnClickListener(null);
    viewAuthorBtGrade = null;
    viewAuthorBtSearch.setOnClickListener(null);
    viewAuthorBtSearch = null;

    this.target = null;
  }
}
