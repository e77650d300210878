/*
 * Binds sixteen views of the FamousAuthorFragment target: a pull-to-refresh frame, three list
 * views, four menu labels with their icons, two menu rows, a menu list and a tag layout. It also
 * gives four buttons one debounced click path into target.onViewClicked. unbind reverses the
 * binding exactly once: it nulls every target field, removes the four listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FamousAuthorFragment_ViewBinding<T extends FamousAuthorFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields are the only references kept to the buttons, which are not fields of the
   * target, so unbind can reach them to remove their listeners.
   */
  private View view2131823363;

  private View view2131823364;

  private View view2131823365;

  private View view2131823366;

  /**
   * Must run on the UI thread. Every lookup is required, so an absent id or a view of the wrong
   * class fails here and not later.
   */
  @UiThread
  public FamousAuthorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.faPfl = Utils.findRequiredViewAsType(source, R.id.fa_pfl, "field 'faPfl'", PtrClassicFrameLayout.class);
    target.faLv = Utils.findRequiredViewAsType(source, R.id.fa_lv, "field 'faLv'", ListenListView.class);
    target.faLvDump1 = Utils.findRequiredViewAsType(source, R.id.fa_lv_dump1, "field 'faLvDump1'", ListView.class);
    target.faLvDump2 = Utils.findRequiredViewAsType(source, R.id.fa_lv_dump2, "field 'faLvDump2'", ListView.class);
    target.faTvArea = Utils.findRequiredViewAsType(source, R.id.fa_tv_area, "field 'faTvArea'", TextView.class);
    target.faTvService = Utils.findRequiredViewAsType(source, R.id.fa_tv_service, "field 'faTvService'", TextView.class);
    target.faTvSort = Utils.findRequiredViewAsType(source, R.id.fa_tv_sort, "field 'faTvSort'", TextView.class);
    target.faTvAuthor = Utils.findRequiredViewAsType(source, R.id.fa_tv_author, "field 'faTvAuthor'", TextView.class);
    target.faIvArea = Utils.findRequiredViewAsType(source, R.id.fa_iv_area, "field 'faIvArea'", ImageView.class);
    target.faIvService = Utils.findRequiredViewAsType(source, R.id.fa_iv_service, "field 'faIvService'", ImageView.class);
    target.faIvSort = Utils.findRequiredViewAsType(source, R.id.fa_iv_sort, "field 'faIvSort'", ImageView.class);
    target.faIvAuthor = Utils.findRequiredViewAsType(source, R.id.fa_iv_author, "field 'faIvAuthor'", ImageView.class);
    target.faLlMenu1 = Utils.findRequiredViewAsType(source, R.id.fa_ll_menu1, "field 'faLlMenu1'", LinearLayout.class);
    target.faLlMenu2 = Utils.findRequiredViewAsType(source, R.id.fa_ll_menu2, "field 'faLlMenu2'", LinearLayout.class);
    target.faLvMenu = Utils.findRequiredViewAsType(source, R.id.fa_lv_menu, "field 'faLvMenu'", ListView.class);
    target.faTfl = Utils.findRequiredViewAsType(source, R.id.fa_tfl, "field 'faTfl'", TagSingleLayout.class);
    // The description text mentions only the method, because fa_bt_area is bound for clicks and
    // stored in no target field.
    view = Utils.findRequiredView(source, R.id.fa_bt_area, "method 'onViewClicked'");
    view2131823363 = view;
    // Debounced, so quick double taps are ignored. The tapped view goes to onViewClicked, which
    // can tell the four buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa_bt_service, "method 'onViewClicked'");
    view2131823364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa_bt_sort, "method 'onViewClicked'");
    view2131823365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa_bt_author, "method 'onViewClicked'");
    view2131823366 = view;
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
    // target is null after the first unbind, so calling it twice fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.faPfl = null;
    target.faLv = null;
    target.faLvDump1 = null;
    target.faLvDump2 = null;
    target.faTvArea = null;
    target.faTvService = null;
    target.faTvSort = null;
    target.faTvAuthor = null;
    target.faIvArea = null;
    target.faIvService = null;
    target.faIvSort = null;
    target.faIvAuthor = null;
    target.faLlMenu1 = null;
    target.faLlMenu2 = null;
    target.faLvMenu = null;
    target.faTfl = null;

    // Removing the listeners releases the target they capture, and the field is then dropped too.
    view2131823363.setOnClickListener(null);
    view2131823363 = null;
    view2131823364.setOnClickListener(null);
    view2131823364 = null;
    view2131823365.setOnClickListener(null);
    view2131823365 = null;
    view2131823366.setOnClickListener(null);
    view2131823366 = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
