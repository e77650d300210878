/*
 * Binds AllGroupActivity's fields to the views of its layout and wires both filter buttons to
 * onViewClicked; unbind reverses this. The base class binds the title-bar fields first. Each
 * required lookup throws with the quoted field name when a view is missing or has another type.
 * The two button views are kept so their listeners can be cleared on unbind.
 */
package com.hf.ccwjbao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllGroupActivity_ViewBinding<T extends AllGroupActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so that unbind can remove the click listener it set; btListView is used the same
   * way.
   */
  private View btDisView;
  private View btListView;

  @UiThread
  public AllGroupActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.allgroupTvDis = Utils.findRequiredViewAsType(source, R.id.allgroup_tv_dis, "field 'allgroupTvDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allgroup_bt_dis, "field 'allgroupBtDis' and method 'onViewClicked'");
    target.allgroupBtDis = Utils.castView(view, R.id.allgroup_bt_dis, "field 'allgroupBtDis'", LinearLayout.class);
    btDisView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allgroupTvList = Utils.findRequiredViewAsType(source, R.id.allgroup_tv_list, "field 'allgroupTvList'", TextView.class);
    // The same view object becomes the field and gets the listener, so both refer to one button.
    view = Utils.findRequiredView(source, R.id.allgroup_bt_list, "field 'allgroupBtList' and method 'onViewClicked'");
    target.allgroupBtList = Utils.castView(view, R.id.allgroup_bt_list, "field 'allgroupBtList'", LinearLayout.class);
    btListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ListenListView is cast directly; a plain ListView in the layout would throw here.
    target.allgroupLv = Utils.findRequiredViewAsType(source, R.id.allgroup_lv, "field 'allgroupLv'", ListenListView.class);
    target.allgroupPfl = Utils.findRequiredViewAsType(source, R.id.allgroup_pfl, "field 'allgroupPfl'", PtrClassicFrameLayout.class);
    target.allgroupMenu = Utils.findRequiredViewAsType(source, R.id.allgroup_menu, "field 'allgroupMenu'", ListView.class);
    target.allgroupBg = Utils.findRequiredViewAsType(source, R.id.allgroup_bg, "field 'allgroupBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class clears its own part first, then this class nulls its fields.
    super.unbind();

    target.allgroupTvDis = null;
    target.allgroupBtDis = null;
    target.allgroupTvList = null;
    target.allgroupBtList = null;
    target.allgroupLv = null;
    target.allgroupPfl = null;
    target.allgroupMenu = null;
    target.allgroupBg = null;

    // Clearing the listeners stops the views from holding the activity through them after unbind.
    btDisView.setOnClickListener(null);
    btDisView = null;
    btListView.setOnClickListener(null);
    btListView = null;
  }
}
