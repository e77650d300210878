/*
 * Connects a HomeFragment2 instance to the views of an already inflated layout, and later
 * disconnects it. The constructor looks up each required view in the source hierarchy and stores
 * it in a field of the target. For seven of those views it also installs a click listener that
 * forwards to the target's onViewClicked, and keeps the view in a private field here. unbind
 * reverses all of this: it nulls the target's view fields, detaches each listener and drops the
 * target, after which this object can no longer be used.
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
import com.hf.ccwjbao.widget.RCRelativeLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The bound T may be HomeFragment2 or any subclass, because only the fields and onViewClicked it
 * inherits are touched.
 */
public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  protected T target;

  /**
   * Each private View field below holds one click-bound view so unbind can remove its listener;
   * the target's own field for that view is nulled separately and holds it under a narrower type.
   */
  private View view2131822536;

  private View view2131822557;

  private View view2131822559;

  private View view2131822550;

  private View view2131822552;

  private View view2131822554;

  private View view2131822539;

  /**
   * Must run on the main thread, and source must already contain every id looked up below. A
   * missing view, or one of the wrong class, makes the Utils call throw IllegalStateException with
   * the quoted description, so binding fails at once instead of leaving a null field behind.
   */
  @UiThread
  public HomeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    target.homeLv = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'homeLv'", ListenListView.class);
    target.homePfl = Utils.findRequiredViewAsType(source, R.id.home_pfl, "field 'homePfl'", PtrClassicFrameLayout.class);
    // bg is taken as a plain View, so whatever class the layout uses for this id is accepted.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.homeTvCity = Utils.findRequiredViewAsType(source, R.id.home_tv_city, "field 'homeTvCity'", TextView.class);
    // Clickable views are fetched untyped first and cast afterwards, because the listener and the
    // private field need only View while the target field needs the concrete class.
    View view = Utils.findRequiredView(source, R.id.home_bt_position, "field 'homeBtPosition' and method 'onViewClicked'");
    target.homeBtPosition = Utils.castView(view, R.id.home_bt_position, "field 'homeBtPosition'", LinearLayout.class);
    view2131822536 = view;
    // The listener captures target and debounces rapid repeat clicks. All seven clickable views
    // call the same onViewClicked, so the target must tell them apart from the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeIvSearch = Utils.findRequiredViewAsType(source, R.id.home_iv_search, "field 'homeIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_bt_msg, "field 'homeBtMsg' and method 'onViewClicked'");
    target.homeBtMsg = Utils.castView(view, R.id.home_bt_msg, "field 'homeBtMsg'", ImageView.class);
    view2131822557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt_menu, "field 'homeBtMenu' and method 'onViewClicked'");
    target.homeBtMenu = Utils.castView(view, R.id.home_bt_menu, "field 'homeBtMenu'", ImageView.class);
    view2131822559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt1, "field 'homeBt1' and method 'onViewClicked'");
    target.homeBt1 = Utils.castView(view, R.id.home_bt1, "field 'homeBt1'", TextView.class);
    view2131822550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt2, "field 'homeBt2' and method 'onViewClicked'");
    target.homeBt2 = Utils.castView(view, R.id.home_bt2, "field 'homeBt2'", TextView.class);
    view2131822552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bt3, "field 'homeBt3' and method 'onViewClicked'");
    target.homeBt3 = Utils.castView(view, R.id.home_bt3, "field 'homeBt3'", TextView.class);
    view2131822554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeLlMenu = Utils.findRequiredViewAsType(source, R.id.home_ll_menu, "field 'homeLlMenu'", LinearLayout.class);
    target.homeLvDump1 = Utils.findRequiredViewAsType(source, R.id.home_lv_dump1, "field 'homeLvDump1'", ListView.class);
    target.homeLvDump2 = Utils.findRequiredViewAsType(source, R.id.home_lv_dump2, "field 'homeLvDump2'", ListView.class);
    target.homeLlMenu1 = Utils.findRequiredViewAsType(source, R.id.home_ll_menu1, "field 'homeLlMenu1'", LinearLayout.class);
    target.homeLvMenu = Utils.findRequiredViewAsType(source, R.id.home_lv_menu, "field 'homeLvMenu'", ListView.class);
    target.homeLlMenu2 = Utils.findRequiredViewAsType(source, R.id.home_ll_menu2, "field 'homeLlMenu2'", LinearLayout.class);
    target.homeLlSearch = Utils.findRequiredViewAsType(source, R.id.home_ll_search, "field 'homeLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_bt_search, "field 'homeBtSearch' and method 'onViewClicked'");
    target.homeBtSearch = Utils.castView(view, R.id.home_bt_search, "field 'homeBtSearch'", RCRelativeLayout.class);
    view2131822539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTvMsg = Utils.findRequiredViewAsType(source, R.id.home_tv_msg, "field 'homeTvMsg'", TextView.class);
    target.homeV1 = Utils.findRequiredViewAsType(source, R.id.home_v1, "field 'homeV1'", ImageView.class);
    target.homeV2 = Utils.findRequiredViewAsType(source, R.id.home_v2, "field 'homeV2'", ImageView.class);
    target.homeV3 = Utils.findRequiredViewAsType(source, R.id.home_v3, "field 'homeV3'", ImageView.class);
  }

  /**
   * Call once, on the main thread, when the fragment's views are no longer needed; an override
   * must call this version because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the view hierarchy be garbage collected even while the
    // fragment object lives on.
    target.homeLv = null;
    target.homePfl = null;
    target.bg = null;
    target.homeTvCity = null;
    target.homeBtPosition = null;
    target.homeIvSearch = null;
    target.homeBtMsg = null;
    target.homeBtMenu = null;
    target.homeBt1 = null;
    target.homeBt2 = null;
    target.homeBt3 = null;
    target.homeLlMenu = null;
    target.homeLvDump1 = null;
    target.homeLvDump2 = null;
    target.homeLlMenu1 = null;
    target.homeLvMenu = null;
    target.homeLlMenu2 = null;
    target.homeLlSearch = null;
    target.homeBtSearch = null;
    target.homeTvMsg = null;
    target.homeV1 = null;
    target.homeV2 = null;
    target.homeV3 = null;

    // Each anonymous listener holds target, so a listener left in place would keep the fragment
    // reachable from its views.
    view2131822536.setOnClickListener(null);
    view2131822536 = null;
    view2131822557.setOnClickListener(null);
    view2131822557 = null;
    view2131822559.setOnClickListener(null);
    view2131822559 = null;
    view2131822550.setOnClickListener(null);
    view2131822550 = null;
    view2131822552.setOnClickListener(null);
    view2131822552 = null;
    view2131822554.setOnClickListener(null);
    view2131822554 = null;
    view2131822539.setOnClickListener(null);
    view2131822539 = null;

    // Cleared last, so that any later unbind call fails the guard above.
    this.target = null;
  }
}
