/*
 * Extends the title-bar binding with the main screen's pager, radio group, menu layout, menu grid
 * and a clickable background view whose clicks go to onViewClicked. The parent constructor runs
 * first, so a layout lacking any title-bar id fails before these lookups.
 */
package com.hf.ccwjbao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.main.SViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  private View mainBgView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", SViewPager.class);
    target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", RadioGroup.class);
    target.mainRlMenu = Utils.findRequiredViewAsType(source, R.id.main_rl_menu, "field 'mainRlMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_bg, "field 'mainBg' and method 'onViewClicked'");
    // mainBg is stored as a plain View with no cast, so any view type under that id is accepted.
    target.mainBg = view;
    mainBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainGvMenu = Utils.findRequiredViewAsType(source, R.id.main_gv_menu, "field 'mainGvMenu'", GridView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which nulls this.target and throws if the binding
    // was already cleared. A second unbind therefore stops before touching these fields.
    T target = this.target;

    super.unbind();

    target.mainVp = null;
    target.mainRg = null;
    target.mainRlMenu = null;
    target.mainBg = null;
    target.mainGvMenu = null;

    mainBgView.setOnClickListener(null);
    mainBgView = null;
  }
}
