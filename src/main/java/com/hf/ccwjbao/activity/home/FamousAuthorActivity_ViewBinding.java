/*
 * Binds the FamousAuthorActivity layout. Eighteen views are looked up in source and stored into
 * the activity's fields. Seven clickable views (btNull, back, bt1 to bt4 and search) get debounced
 * listeners that all forward to one onViewClicked(View), which tells them apart by the view it is
 * passed. Each clickable view is also kept in one of the numbered private fields so unbind() can
 * remove its listener. unbind() relies on the constructor having finished and nulls everything, so
 * each instance binds and unbinds once.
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
import com.hf.ccwjbao.widget.HorizontalListView;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FamousAuthorActivity_ViewBinding<T extends FamousAuthorActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds btNull, the one view here that is both a target field and a click source. The numbered
   * fields that follow hold views bound only for their clicks, in the order the constructor
   * assigns them.
   */
  private View view2131823300;

  private View view2131823301;

  private View view2131823302;

  private View view2131823303;

  private View view2131823304;

  private View view2131823305;

  private View view2131823306;

  @UiThread
  public FamousAuthorActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One local is reused for every click view, so each lookup is copied into its numbered field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one call. It throws IllegalStateException naming
    // the field when the view is missing or of another class, so the first bad id stops the
    // binding with the earlier fields already set.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.llMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'llMenu2'", LinearLayout.class);
    target.lvDump1 = Utils.findRequiredViewAsType(source, R.id.lv_dump1, "field 'lvDump1'", ListView.class);
    target.lvDump2 = Utils.findRequiredViewAsType(source, R.id.lv_dump2, "field 'lvDump2'", ListView.class);
    target.llMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'llMenu1'", LinearLayout.class);
    // A view that is both a field and a click source is found once and then cast with castView, so
    // the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.bt_null, "field 'btNull' and method 'onViewClicked'");
    target.btNull = Utils.castView(view, R.id.bt_null, "field 'btNull'", ImageView.class);
    view2131823300 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run. That guard is shared by all such listeners, so two taps in one frame,
    // one on bt1 and one on bt2, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.hlvTag = Utils.findRequiredViewAsType(source, R.id.hlv_tag, "field 'hlvTag'", HorizontalListView.class);
    // The target has no field for bt_back; the view is bound only so its click reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    view2131823301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1, "method 'onViewClicked'");
    view2131823302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onViewClicked'");
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    view2131823304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "method 'onViewClicked'");
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "method 'onViewClicked'");
    view2131823306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the clearing below works on a reference this method holds.
    T target = this.target;
    super.unbind();

    // Nulling these fields lets the activity let go of the view hierarchy; activity code that uses
    // them after unbind() gets a NullPointerException.
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.lvMenu = null;
    target.llMenu2 = null;
    target.lvDump1 = null;
    target.lvDump2 = null;
    target.llMenu1 = null;
    target.btNull = null;
    target.llNull = null;
    target.pfl = null;
    target.lv = null;
    target.hlvTag = null;

    // Removing each listener cuts the path from the view back to target through the anonymous
    // class. It needs the stored views, which are nulled right after, so a second unbind() would
    // fail here.
    view2131823300.setOnClickListener(null);
    view2131823300 = null;
    view2131823301.setOnClickListener(null);
    view2131823301 = null;
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823304.setOnClickListener(null);
    view2131823304 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823306.setOnClickListener(null);
    view2131823306 = null;
  }
}
