/*
 * Binds the order-detail screen's views to a MallOrderDetailActivity and sends taps on five of
 * them to its onViewClicked(View) handler. The constructor looks up each view by id after the base
 * binding and keeps the uncast clickable views in private fields. unbind() nulls the activity's
 * fields and then detaches and forgets those five listeners, so it relies on a finished
 * constructor and works only once.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MallOrderDetailActivity_ViewBinding<T extends MallOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * There is one stored View per clickable id, held apart from the activity's typed fields, so
   * listeners can still be removed after those fields are cleared.
   */
  private View btBackView;

  private View btMenuView;

  private View modBtBbView;

  private View modBtRedView;

  private View modBtRbView;

  /**
   * Runs on the UI thread. A missing id or a view of another class throws from Utils, and the
   * quoted text names the field in the message.
   */
  @UiThread
  public MallOrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    btBackView = view;
    // The debouncing listener lets only one of several rapid taps through, and the final target is
    // captured for the handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onViewClicked'");
    // btMenu is cast to RelativeLayout, so the whole layout container receives the click.
    target.btMenu = Utils.castView(view, R.id.bt_menu, "field 'btMenu'", RelativeLayout.class);
    btMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modRv = Utils.findRequiredViewAsType(source, R.id.mod_rv, "field 'modRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mod_bt_bb, "field 'modBtBb' and method 'onViewClicked'");
    target.modBtBb = Utils.castView(view, R.id.mod_bt_bb, "field 'modBtBb'", TextView.class);
    modBtBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mod_bt_red, "field 'modBtRed' and method 'onViewClicked'");
    target.modBtRed = Utils.castView(view, R.id.mod_bt_red, "field 'modBtRed'", TextView.class);
    modBtRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mod_bt_rb, "field 'modBtRb' and method 'onViewClicked'");
    target.modBtRb = Utils.castView(view, R.id.mod_bt_rb, "field 'modBtRb'", TextView.class);
    modBtRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent and modRv get no listener, so no stored View is kept for either of them.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the nulling below does not depend on this.target
    // afterwards.
    T target = this.target;

    super.unbind();
    target.btBack = null;
    target.tvMsg1 = null;
    target.btMenu = null;
    target.modRv = null;
    target.modBtBb = null;
    target.modBtRed = null;
    target.modBtRb = null;
    target.parent = null;

    // Uses this binding's references because the activity fields were already nulled. Clearing
    // each listener lets the views drop the anonymous listeners that hold the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btMenuView.setOnClickListener(null);
    btMenuView = null;
    modBtBbView.setOnClickListener(null);
    modBtBbView = null;
    modBtRedView.setOnClickListener(null);
    modBtRedView = null;
    modBtRbView.setOnClickListener(null);
    modBtRbView = null;
  }
}
