/*
 * Binds HelpListActivity's single list view: the constructor looks up help_lv in source and fails
 * if it is missing, and unbind clears that field after the base binding's own cleanup.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class HelpListActivity_ViewBinding<T extends HelpListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HelpListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.helpLv = Utils.findRequiredViewAsType(source, R.id.help_lv, "field 'helpLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.helpLv = null;
  }
}
