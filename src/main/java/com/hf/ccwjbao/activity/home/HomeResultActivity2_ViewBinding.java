/*
 * Connects HomeResultActivity2's view fields to the views in its layout and routes clicks on the
 * three buttons to onViewClicked. The constructor finds each view by id, casts it to the field's
 * type and stores it; unbind clears those fields and the click listeners. The three clickable
 * views are also kept here so their listeners can be removed later.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

public class HomeResultActivity2_ViewBinding<T extends HomeResultActivity2> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener this binding set.
   */
  private View homeresultBtBackView;

  private View homeresultBtSearchView;

  private View btSbView;

  @UiThread
  public HomeResultActivity2_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.homeresult_bt_back, "field 'homeresultBtBack' and method 'onViewClicked'");
    target.homeresultBtBack = Utils.castView(view, R.id.homeresult_bt_back, "field 'homeresultBtBack'", ImageView.class);
    homeresultBtBackView = view;
    // A DebouncingOnClickListener drops further clicks on any bound view until the next frame is
    // posted, which stops a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeresultEdSearch = Utils.findRequiredViewAsType(source, R.id.homeresult_ed_search, "field 'homeresultEdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeresult_bt_search, "field 'homeresultBtSearch' and method 'onViewClicked'");
    target.homeresultBtSearch = Utils.castView(view, R.id.homeresult_bt_search, "field 'homeresultBtSearch'", LinearLayout.class);
    homeresultBtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollIndicatorView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    // vSb is kept as a plain View because the code needs no more specific type.
    target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
    view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
    target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
    btSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is captured in a local before the base unbind runs, so the fields below are
    // cleared on the same object.
    T target = this.target;
    super.unbind();

    target.homeresultBtBack = null;
    target.homeresultEdSearch = null;
    target.homeresultBtSearch = null;
    target.tab = null;
    target.vp = null;
    target.vSb = null;
    target.btSb = null;
    target.llSb = null;

    // Removing each listener stops a click after unbinding from reaching a target whose fields are
    // now null.
    homeresultBtBackView.setOnClickListener(null);
    homeresultBtBackView = null;
    homeresultBtSearchView.setOnClickListener(null);
    homeresultBtSearchView = null;
    btSbView.setOnClickListener(null);
    btSbView = null;
  }
}
