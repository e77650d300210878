/*
 * Connects each child view of the cart header layout to the matching field of a
 * ShoppingCarActivity.HeaderHolder, and clears those fields again on unbind. The constructor looks
 * up every child by id inside the given source view and assigns it. unbind nulls every field and
 * then its own target, so it can run only once per binding.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

public class ShoppingCarActivity$HeaderHolder_ViewBinding<T extends ShoppingCarActivity.HeaderHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ShoppingCarActivity$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type makes construction fail,
    // naming the quoted field, so the header layout must hold all eight ids with these types.
    target.cheadTvTitle = Utils.findRequiredViewAsType(source, R.id.chead_tv_title, "field 'cheadTvTitle'", TextView.class);
    target.cheadBtBack = Utils.findRequiredViewAsType(source, R.id.chead_bt_back, "field 'cheadBtBack'", ImageView.class);
    target.cheadBtManeger = Utils.findRequiredViewAsType(source, R.id.chead_bt_maneger, "field 'cheadBtManeger'", TextView.class);
    target.cheadRlTitle = Utils.findRequiredViewAsType(source, R.id.chead_rl_title, "field 'cheadRlTitle'", RelativeLayout.class);
    target.cheadTvGoods = Utils.findRequiredViewAsType(source, R.id.chead_tv_goods, "field 'cheadTvGoods'", TextView.class);
    target.cheadRv = Utils.findRequiredViewAsType(source, R.id.chead_rv, "field 'cheadRv'", RecyclerView.class);
    target.cheadFlGoods = Utils.findRequiredViewAsType(source, R.id.chead_fl_goods, "field 'cheadFlGoods'", FrameLayout.class);
    target.cheadIvEmpty = Utils.findRequiredViewAsType(source, R.id.chead_iv_empty, "field 'cheadIvEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cheadTvTitle = null;
    target.cheadBtBack = null;
    target.cheadBtManeger = null;
    target.cheadRlTitle = null;
    target.cheadTvGoods = null;
    target.cheadRv = null;
    target.cheadFlGoods = null;
    target.cheadIvEmpty = null;

    // The target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
