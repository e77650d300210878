/*
 * Connects IndexSearchActivity to its layout. The constructor looks up four required views and
 * stores them in the activity's bound fields. It then sends clicks on the search, back and clear
 * buttons to onViewClicked, which tells them apart by view id. unbind undoes both steps. The three
 * button views are held here only so unbind can detach their listeners.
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

public class IndexSearchActivity_ViewBinding<T extends IndexSearchActivity> extends BaseActivity_ViewBinding<T> {
  private View homesearchBtSearchView;
  private View btBackView;
  private View btClearView;

  @UiThread
  public IndexSearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or has another class, so layout mismatches surface at bind time.
    target.homesearchEdSearch = Utils.findRequiredViewAsType(source, R.id.homesearch_ed_search, "field 'homesearchEdSearch'", EditText.class);
    target.homesearchTflHis = Utils.findRequiredViewAsType(source, R.id.homesearch_tfl_his, "field 'homesearchTflHis'", TagFlowLayout.class);
    target.homesearchTflHot = Utils.findRequiredViewAsType(source, R.id.homesearch_tfl_hot, "field 'homesearchTflHot'", TagFlowLayout.class);
    target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.homesearch_bt_search, "method 'onViewClicked'");
    homesearchBtSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap on search
    // does not open two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onViewClicked'");
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fields can still be cleared whatever the base
    // class does with this.target.
    T target = this.target;
    super.unbind();

    target.homesearchEdSearch = null;
    target.homesearchTflHis = null;
    target.homesearchTflHot = null;
    target.his = null;

    // Detaching listeners and dropping references stops this binding from holding the views or
    // calling into the activity after unbind.
    homesearchBtSearchView.setOnClickListener(null);
    homesearchBtSearchView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
  }
}
