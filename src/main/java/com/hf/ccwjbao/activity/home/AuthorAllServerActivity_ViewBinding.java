/*
 * Finds each view the activity needs by its resource id and stores it in the matching field,
 * failing with the field name in the message if a view is missing. It also sends clicks on btnull
 * to onViewClicked. unbind clears those fields and removes the click listener.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AuthorAllServerActivity_ViewBinding<T extends AuthorAllServerActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the field itself is cleared.
   */
  private View btnullView;

  @UiThread
  public AuthorAllServerActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagSingleLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListenListView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", PtrClassicFrameLayout.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // Looked up once as a plain View, because it serves both as the btnull field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.btnull, "field 'btnull' and method 'onViewClicked'");
    target.btnull = Utils.castView(view, R.id.btnull, "field 'btnull'", ImageView.class);
    btnullView = view;
    // Butter Knife's debouncing listener ignores clicks that follow too quickly after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tfl = null;
    target.lv = null;
    target.pfl = null;
    target.lvMenu = null;
    target.llMenu = null;
    target.ll1 = null;
    target.btnull = null;
    target.ll2 = null;

    // Removing the listener means a click after unbind can no longer reach the activity.
    btnullView.setOnClickListener(null);
    btnullView = null;
  }
}
