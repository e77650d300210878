/*
 * Finds ChooseAuthorActivity's views in the layout and stores them in its fields. Clicks on the
 * back, grade and menu-background views go to onViewClicked, which chooses the action by view id.
 * unbind clears those fields and removes the three listeners, which are kept in private fields so
 * they can be detached.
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
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class ChooseAuthorActivity_ViewBinding<T extends ChooseAuthorActivity> extends BaseActivity_ViewBinding<T> {
  private View chooseauthorBtBackView;

  private View chooseauthorBtGradleView;

  private View chooseauthorBgMenuView;

  @UiThread
  public ChooseAuthorActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // This view is both a field and a click target, so the error description names both.
    view = Utils.findRequiredView(source, R.id.chooseauthor_bt_back, "field 'chooseauthorBtBack' and method 'onViewClicked'");
    target.chooseauthorBtBack = Utils.castView(view, R.id.chooseauthor_bt_back, "field 'chooseauthorBtBack'", ImageView.class);
    chooseauthorBtBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chooseauthorTvGradle = Utils.findRequiredViewAsType(source, R.id.chooseauthor_tv_gradle, "field 'chooseauthorTvGradle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseauthor_bt_gradle, "field 'chooseauthorBtGradle' and method 'onViewClicked'");
    target.chooseauthorBtGradle = Utils.castView(view, R.id.chooseauthor_bt_gradle, "field 'chooseauthorBtGradle'", LinearLayout.class);
    chooseauthorBtGradleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chooseauthorLv = Utils.findRequiredViewAsType(source, R.id.chooseauthor_lv, "field 'chooseauthorLv'", ListView.class);
    // The view at this id must be a ListViewForScrollView, or castView fails with the given
    // description.
    target.chooseauthorLvMenu = Utils.findRequiredViewAsType(source, R.id.chooseauthor_lv_menu, "field 'chooseauthorLvMenu'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.chooseauthor_bg_menu, "field 'chooseauthorBgMenu' and method 'onViewClicked'");
    // The background is stored as a plain View, so no cast is needed; it is still required and
    // clickable.
    target.chooseauthorBgMenu = view;
    chooseauthorBgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chooseauthorLlMenu = Utils.findRequiredViewAsType(source, R.id.chooseauthor_ll_menu, "field 'chooseauthorLlMenu'", LinearLayout.class);
    target.chooseauthorIvGradle = Utils.findRequiredViewAsType(source, R.id.chooseauthor_iv_gradle, "field 'chooseauthorIvGradle'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is held locally before super.unbind() so the fields below are cleared through
    // this method's own reference.
    T target = this.target;

    super.unbind();
    target.chooseauthorBtBack = null;
    target.chooseauthorTvGradle = null;
    target.chooseauthorBtGradle = null;
    target.chooseauthorLv = null;
    target.chooseauthorLvMenu = null;
    target.chooseauthorBgMenu = null;
    target.chooseauthorLlMenu = null;
    target.chooseauthorIvGradle = null;

    // After this, the three stored views are null, so unbind must run only once or these calls
    // would throw.
    chooseauthorBtBackView.setOnClickListener(null);
    chooseauthorBtBackView = null;
    chooseauthorBtGradleView.setOnClickListener(null);
    chooseauthorBtGradleView = null;
    chooseauthorBgMenuView.setOnClickListener(null);
    chooseauthorBgMenuView = null;
  }
}
