/*
 * Connects AllComActivity's tab and vp fields to the views with ids tab and vp in the source view,
 * throwing if either is missing or of another type. unbind releases the base binding first and
 * then clears both fields.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

public class AllComActivity_ViewBinding<T extends AllComActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AllComActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollIndicatorView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tab = null;
    target.vp = null;
  }
}
