/*
 * ButterKnife binder for PacketsDetailActivity. The constructor first lets the base binder bind
 * its own views, then assigns the WebView, price text, buy button and root layout. It routes
 * buy-button clicks through a debouncing listener to onViewClicked. unbind later clears those
 * fields and detaches the listener.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class PacketsDetailActivity_ViewBinding<T extends PacketsDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can still reach the button and remove its listener after the target's fields
   * are nulled.
   */
  private View packetsdetailBtBuyView;

  @UiThread
  public PacketsDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.packetsdetailWeb = Utils.findRequiredViewAsType(source, R.id.packetsdetail_web, "field 'packetsdetailWeb'", WebView.class);
    target.packetsdetailTvPrice = Utils.findRequiredViewAsType(source, R.id.packetsdetail_tv_price, "field 'packetsdetailTvPrice'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.packetsdetail_bt_buy, "field 'packetsdetailBtBuy' and method 'onViewClicked'");
    target.packetsdetailBtBuy = Utils.castView(view, R.id.packetsdetail_bt_buy, "field 'packetsdetailBtBuy'", TextView.class);
    packetsdetailBtBuyView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // super.unbind() clears this.target, so the target is read first.
    T target = this.target;
    super.unbind();

    target.packetsdetailWeb = null;
    target.packetsdetailTvPrice = null;
    target.packetsdetailBtBuy = null;
    target.parent = null;

    packetsdetailBtBuyView.setOnClickListener(null);
    packetsdetailBtBuyView = null;
  }
}
