/*
 * Binds the three views of FreeVipGiftDetailActivity by id and clears them on unbind. There are no
 * click handlers, so unbind has only fields to null. Each lookup throws if the layout lacks the id
 * or the view has a different type.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class FreeVipGiftDetailActivity_ViewBinding<T extends FreeVipGiftDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public FreeVipGiftDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.fvgdIv = Utils.findRequiredViewAsType(source, R.id.fvgd_iv, "field 'fvgdIv'", ImageView.class);
    target.fvgdTv = Utils.findRequiredViewAsType(source, R.id.fvgd_tv, "field 'fvgdTv'", TextView.class);
    target.fvgdLv = Utils.findRequiredViewAsType(source, R.id.fvgd_lv, "field 'fvgdLv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field clearing does not rely on this.target
    // afterwards.
    T target = this.target;
    super.unbind();

    target.fvgdIv = null;
    target.fvgdTv = null;
    target.fvgdLv = null;
  }
}
