/*
 * Connects a ShopAllServiceActivity to its layout. bt, btnull and llMenu are stored on the target
 * and also send clicks to onViewClicked. The pull-to-refresh frame, the tag layout, both lists,
 * the image, the text and the two containers are only looked up and assigned. unbind nulls all
 * eleven target fields, then detaches the three listeners through the view fields kept here.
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
import com.hf.ccwjbao.widget.flow.TagSingleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopAllServiceActivity_ViewBinding<T extends ShopAllServiceActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823310;

  private View view2131823311;

  private View view2131823312;

  @UiThread
  public ShopAllServiceActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A view that is both a field and a click target is found once as a plain View. castView then
    // checks its class, and that same object is stored on the target, held here, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", LinearLayout.class);
    view2131823310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnull follows the same pattern as bt but is cast to ImageView. If the layout puts a
    // different class at that id, the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnull, "field 'btnull' and method 'onViewClicked'");
    target.btnull = Utils.castView(view, R.id.btnull, "field 'btnull'", ImageView.class);
    view2131823311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pfl, tfl and lv are cast to PtrClassicFrameLayout, TagSingleLayout and ListenListView. The
    // layout must declare exactly those classes, or binding throws here.
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagSingleLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    // llMenu is both a stored LinearLayout and a click target, like bt. Its listener is the third
    // one that unbind removes.
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'onViewClicked'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    view2131823312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind clears the base binding's state.
    T target = this.target;
    super.unbind();

    target.bt = null;
    target.btnull = null;
    target.pfl = null;
    target.iv = null;
    target.tfl = null;
    target.lv = null;
    target.ll1 = null;
    target.tv = null;
    target.ll2 = null;
    target.lvMenu = null;
    target.llMenu = null;

    // The three listeners are removed from the views that were held for this purpose, and then
    // those views are released.
    view2131823310.setOnClickListener(null);
    view2131823310 = null;
    view2131823311.setOnClickListener(null);
    view2131823311 = null;
    view2131823312.setOnClickListener(null);
    view2131823312 = null;
  }
}
