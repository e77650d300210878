/*
 * Binds the TextView with id tv into UseCardSuccessActivity when constructed, and clears that
 * field again in unbind().
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class UseCardSuccessActivity_ViewBinding<T extends UseCardSuccessActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public UseCardSuccessActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the field below is cleared on the same activity.
    T target = this.target;
    super.unbind();

    target.tv = null;
  }
}
