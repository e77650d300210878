/*
 * ButterKnife binding that looks up the three list and search views by id and stores them on the
 * activity. It also routes clicks on the back and search buttons to onViewClicked; unbind clears
 * those fields and detaches both listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectShopActivity_ViewBinding<T extends SelectShopActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the two clicked views so unbind can remove their listeners later.
   */
  private View view2131822204;
  private View view2131822206;

  @UiThread
  public SelectShopActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.selectshopLv = Utils.findRequiredViewAsType(source, R.id.selectshop_lv, "field 'selectshopLv'", ListenListView.class);
    target.selectshopPfl = Utils.findRequiredViewAsType(source, R.id.selectshop_pfl, "field 'selectshopPfl'", PtrClassicFrameLayout.class);
    target.selectshopEdSearch = Utils.findRequiredViewAsType(source, R.id.selectshop_ed_search, "field 'selectshopEdSearch'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this
    // button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.selectshop_bt_back, "method 'onViewClicked'");
    view2131822204 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not finish or refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectshop_bt_search, "method 'onViewClicked'");
    view2131822206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.selectshopLv = null;
    target.selectshopPfl = null;
    target.selectshopEdSearch = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call back
    // into the finished activity.
    view2131822204.setOnClickListener(null);
    view2131822204 = null;
    view2131822206.setOnClickListener(null);
    view2131822206 = null;
  }
}
