/*
 * Binds ActAuthorActivity's views: the constructor looks up each view by id in the source and
 * assigns it to the target's field, and wires both menu buttons to the target's onViewClicked.
 * unbind reverses this by nulling the fields and detaching the click listeners.
 */
package com.hf.ccwjbao.activity.act;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActAuthorActivity_ViewBinding<T extends ActAuthorActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the listeners set on these two buttons.
   */
  private View btDisView;
  private View btListView;

  @UiThread
  public ActAuthorActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;

    target.actauthorTvDis = Utils.findRequiredViewAsType(source, R.id.actauthor_tv_dis, "field 'actauthorTvDis'", TextView.class);
    // The lookup fails with this description if the layout has no such view; castView then checks
    // the type before it is assigned.
    view = Utils.findRequiredView(source, R.id.actauthor_bt_dis, "field 'actauthorBtDis' and method 'onViewClicked'");
    target.actauthorBtDis = Utils.castView(view, R.id.actauthor_bt_dis, "field 'actauthorBtDis'", LinearLayout.class);
    btDisView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not toggle the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actauthorTvList = Utils.findRequiredViewAsType(source, R.id.actauthor_tv_list, "field 'actauthorTvList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actauthor_bt_list, "field 'actauthorBtList' and method 'onViewClicked'");
    target.actauthorBtList = Utils.castView(view, R.id.actauthor_bt_list, "field 'actauthorBtList'", LinearLayout.class);
    btListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actauthorLv = Utils.findRequiredViewAsType(source, R.id.actauthor_lv, "field 'actauthorLv'", ListenListView.class);
    target.actauthorPfl = Utils.findRequiredViewAsType(source, R.id.actauthor_pfl, "field 'actauthorPfl'", PtrClassicFrameLayout.class);
    target.actauthorMenu = Utils.findRequiredViewAsType(source, R.id.actauthor_menu, "field 'actauthorMenu'", ListView.class);
    target.actauthorBg = Utils.findRequiredViewAsType(source, R.id.actauthor_bg, "field 'actauthorBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after super.unbind().
    T target = this.target;

    super.unbind();

    target.actauthorTvDis = null;
    target.actauthorBtDis = null;
    target.actauthorTvList = null;
    target.actauthorBtList = null;
    target.actauthorLv = null;
    target.actauthorPfl = null;
    target.actauthorMenu = null;
    target.actauthorBg = null;

    // Listeners are removed before the references are dropped, so the button views no longer hold
    // the activity.
    btDisView.setOnClickListener(null);
    btDisView = null;
    btListView.setOnClickListener(null);
    btListView = null;

  }
}
