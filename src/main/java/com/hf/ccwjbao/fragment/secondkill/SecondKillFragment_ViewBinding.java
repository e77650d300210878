/*
 * Binds the single ListView of a SecondKillFragment and clears it on unbind(). There are no click
 * handlers, so unbind() only nulls the field and the target.
 */
package com.hf.ccwjbao.fragment.secondkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class SecondKillFragment_ViewBinding<T extends SecondKillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecondKillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;

    this.target = null;
  }
}
