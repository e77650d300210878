/*
 * Binds AuthorResultActivity's view fields by looking up each id in the source view and casting
 * the result to the field's type. Clicks on the seven buttons are routed to target.onViewClicked.
 * The clickable views are also kept in fields of this class so unbind can detach their listeners.
 * unbind nulls every field it set on the target and then the stored views.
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

/**
 * T is bounded to AuthorResultActivity so the constructor can write the activity's package-private
 * view fields directly.
 */
public class AuthorResultActivity_ViewBinding<T extends AuthorResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views kept only so unbind can remove their listeners after the target's own fields
   * have been nulled.
   */
  private View viewBtDis;

  private View viewBtType;

  private View viewBtList;

  private View viewBtGrade;

  private View viewBtSearch;

  private View viewBtBack;

  private View viewBtSb;

  /**
   * Runs on the UI thread, and super binds the base activity's fields first. findRequiredView
   * throws with the given description when an id is absent, so the layout must contain every id
   * bound here.
   */
  @UiThread
  public AuthorResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.authorTvDis = Utils.findRequiredViewAsType(source, R.id.author_tv_dis, "field 'authorTvDis'", TextView.class);
    // Each button with a click handler is looked up once as a View. That same object is then cast
    // for the field, stored for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.author_bt_dis, "field 'authorBtDis' and method 'onViewClicked'");
    target.authorBtDis = Utils.castView(view, R.id.author_bt_dis, "field 'authorBtDis'", LinearLayout.class);
    viewBtDis = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorTvType = Utils.findRequiredViewAsType(source, R.id.author_tv_type, "field 'authorTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_type, "field 'authorBtType' and method 'onViewClicked'");
    target.authorBtType = Utils.castView(view, R.id.author_bt_type, "field 'authorBtType'", LinearLayout.class);
    viewBtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorTvList = Utils.findRequiredViewAsType(source, R.id.author_tv_list, "field 'authorTvList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_list, "field 'authorBtList' and method 'onViewClicked'");
    target.authorBtList = Utils.castView(view, R.id.author_bt_list, "field 'authorBtList'", LinearLayout.class);
    viewBtList = view;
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
    viewBtGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_bt_back, "field 'authorBtBack' and method 'onViewClicked'");
    target.authorBtBack = Utils.castView(view, R.id.author_bt_back, "field 'authorBtBack'", ImageView.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorEdSearch = Utils.findRequiredViewAsType(source, R.id.author_ed_search, "field 'authorEdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_bt_search, "field 'authorBtSearch' and method 'onViewClicked'");
    target.authorBtSearch = Utils.castView(view, R.id.author_bt_search, "field 'authorBtSearch'", LinearLayout.class);
    viewBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    // vSb is bound as a plain View, so no cast is needed.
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
  }

  /**
   * target is read into a local before super.unbind, so the clearing below does not depend on the
   * base class field after that call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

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
    target.authorBtBack = null;
    target.authorEdSearch = null;
    target.authorBtSearch = null;
    target.llSb = null;
    target.vSb = null;
    target.btSb = null;

    // Listeners are removed through the stored views, because the target's matching fields were
    // already nulled just above.
    viewBtDis.setOnClickListener(null);
    viewBtDis = null;
    viewBtType.setOnClickListener(null);
    viewBtType = null;
    viewBtList.setOnClickListener(null);
    viewBtList = null;
    viewBtGrade.setOnClickListener(null);
    viewBtGrade = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
    viewBtSb.setOnClickListener(null);
    viewBtSb = null;
  }
}
