/*
 * Connects HomeSearchActivity to its layout. It looks up the query box, both tag layouts and the
 * history block into the activity's fields, and routes clicks on the search, back and clear
 * buttons to onViewClicked through debouncing listeners. unbind reverses this: it nulls the
 * activity's view fields, detaches the three listeners and drops the kept button references.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View homesearchBtSearch;
  private View btBack;
  private View btClear;

  @UiThread
  public HomeSearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails with an error naming the field if the id is absent from the
    // layout.
    target.homesearchEdSearch = Utils.findRequiredViewAsType(source, R.id.homesearch_ed_search, "field 'homesearchEdSearch'", EditText.class);
    target.homesearchTflHis = Utils.findRequiredViewAsType(source, R.id.homesearch_tfl_his, "field 'homesearchTflHis'", TagFlowLayout.class);
    target.homesearchTflHot = Utils.findRequiredViewAsType(source, R.id.homesearch_tfl_hot, "field 'homesearchTflHot'", TagFlowLayout.class);
    target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.homesearch_bt_search, "method 'onViewClicked'");
    homesearchBtSearch = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onViewClicked'");
    btClear = view;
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

    // Clearing the fields stops the activity from holding views after unbinding.
    target.homesearchEdSearch = null;
    target.homesearchTflHis = null;
    target.homesearchTflHot = null;
    target.his = null;

    // Removing each listener before dropping the reference stops later clicks from reaching the
    // activity.
    homesearchBtSearch.setOnClickListener(null);
    homesearchBtSearch = null;
    btBack.setOnClickListener(null);
    btBack = null;
    btClear.setOnClickListener(null);
    btClear = null;
  }
}
