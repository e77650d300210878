/*
 * Connects CityPickerActivity's view fields and click handler to its layout. The constructor looks
 * each view up by id in source, fails if one is missing or of the wrong type, and stores it in the
 * target's field. The clear-search icon and the back button both call onViewClicked through a
 * debouncing listener, and unbind clears the fields and removes both listeners.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CityPickerActivity_ViewBinding<T extends CityPickerActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the listener from the clear-search icon.
   */
  private View view2131823391;

  /**
   * Kept for the back button, which has no field in the target.
   */
  private View view2131823301;

  @UiThread
  public CityPickerActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, for the views BaseActivity_ViewBinding handles.
    super(target, source);

    View view;
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    // Looked up as a plain View first because it is both stored in a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    view2131823391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // The back button is only bound to the click method, so nothing is stored in the target for
    // it.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    view2131823301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below can still be cleared whatever the base class
    // does with its own reference.
    T target = this.target;
    super.unbind();

    target.listviewAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.ivSearchClear = null;
    target.listviewSearchResult = null;
    target.etSearch = null;
    target.emptyView = null;

    // Removing the listeners and dropping the references keeps these views from holding the target
    // after unbinding.
    view2131823391.setOnClickListener(null);
    view2131823391 = null;
    view2131823301.setOnClickListener(null);
    view2131823301 = null;
  }
}
