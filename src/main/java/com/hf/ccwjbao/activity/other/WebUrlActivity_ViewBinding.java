/*
 * Binds WebUrlActivity's web field to the R.id.web view in the given source view, and clears it
 * again on unbind.
 */
package com.hf.ccwjbao.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class WebUrlActivity_ViewBinding<T extends WebUrlActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public WebUrlActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout has no R.id.web view or if that view is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the field drops the activity's reference to the view after unbinding.
    target.web = null;
  }
}
