/*
 * Connects the NewPostsActivity layout to the activity. The constructor looks up each required
 * view by id and stores it in the matching target field. It also wires eleven clickable views to
 * one shared handler, target.onViewClicked, which receives the clicked view and can tell them
 * apart by id. The view behind each listener is also kept in a private field here, because unbind
 * still needs it after the target's own fields are cleared. unbind must follow the constructor and
 * run once; it releases every target field and detaches every listener.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class NewPostsActivity_ViewBinding<T extends NewPostsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Raw references to the clickable views. unbind nulls the target's typed fields first, so these
   * copies are what let the listeners be removed afterwards.
   */
  private View newpostsBtWechatView;

  private View newpostsBtSinaView;

  private View newpostsBtQzoneView;

  private View newpostsBtTiaokuanView;

  private View newpostsBtBusinessView;

  private View newpostsBtPriceView;

  private View newpostsBtViewsView;

  private View newpostsBtPushView;

  private View newpostsBtXiangceView;

  private View newpostsBtTakephotoView;

  private View newpostsBtGuanlianView;

  /**
   * Must run on the main thread after the layout has been inflated into source. When an id is
   * absent from the layout, each findRequired call fails with an error naming the quoted field, so
   * a removed view stops binding here instead of leaving a null field behind.
   */
  @UiThread
  public NewPostsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Views without a click handler are found and cast in one step and need no extra reference in
    // this class.
    target.newpostsEd = Utils.findRequiredViewAsType(source, R.id.newposts_ed, "field 'newpostsEd'", EditText.class);
    target.newpostsGv = Utils.findRequiredViewAsType(source, R.id.newposts_gv, "field 'newpostsGv'", GridViewForScrollView.class);
    target.newpostsTvBusiness = Utils.findRequiredViewAsType(source, R.id.newposts_tv_business, "field 'newpostsTvBusiness'", TextView.class);
    target.newpostsTvPrice = Utils.findRequiredViewAsType(source, R.id.newposts_tv_price, "field 'newpostsTvPrice'", TextView.class);
    target.newpostsTvViews = Utils.findRequiredViewAsType(source, R.id.newposts_tv_views, "field 'newpostsTvViews'", TextView.class);
    // One scratch variable is reused for every clickable view: it holds the uncast view long
    // enough to keep it, cast it for the target and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.newposts_bt_wechat, "field 'newpostsBtWechat' and method 'onViewClicked'");
    // castView checks the declared type, so if the layout switches this id to a different widget
    // class, binding fails here rather than at first use.
    target.newpostsBtWechat = Utils.castView(view, R.id.newposts_bt_wechat, "field 'newpostsBtWechat'", ImageView.class);
    newpostsBtWechatView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run onViewClicked twice. Every listener below
    // forwards the view itself so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_sina, "field 'newpostsBtSina' and method 'onViewClicked'");
    target.newpostsBtSina = Utils.castView(view, R.id.newposts_bt_sina, "field 'newpostsBtSina'", ImageView.class);
    newpostsBtSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_qzone, "field 'newpostsBtQzone' and method 'onViewClicked'");
    target.newpostsBtQzone = Utils.castView(view, R.id.newposts_bt_qzone, "field 'newpostsBtQzone'", ImageView.class);
    newpostsBtQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_tiaokuan, "field 'newpostsBtTiaokuan' and method 'onViewClicked'");
    // This control is cast to TextView, while the share icons are ImageViews and the remaining
    // buttons are LinearLayouts; each type must match the element in the layout.
    target.newpostsBtTiaokuan = Utils.castView(view, R.id.newposts_bt_tiaokuan, "field 'newpostsBtTiaokuan'", TextView.class);
    newpostsBtTiaokuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_business, "field 'newpostsBtBusiness' and method 'onViewClicked'");
    target.newpostsBtBusiness = Utils.castView(view, R.id.newposts_bt_business, "field 'newpostsBtBusiness'", LinearLayout.class);
    newpostsBtBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent and the icon and tag views are bound between the clickable groups. The order of these
    // lookups does not matter because each depends only on source.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.newpostsIvBusiness = Utils.findRequiredViewAsType(source, R.id.newposts_iv_business, "field 'newpostsIvBusiness'", ImageView.class);
    target.newpostsIvPrice = Utils.findRequiredViewAsType(source, R.id.newposts_iv_price, "field 'newpostsIvPrice'", ImageView.class);
    target.newpostsIvViews = Utils.findRequiredViewAsType(source, R.id.newposts_iv_views, "field 'newpostsIvViews'", ImageView.class);
    target.newpostsTfl = Utils.findRequiredViewAsType(source, R.id.newposts_tfl, "field 'newpostsTfl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.newposts_bt_price, "field 'newpostsBtPrice' and method 'onViewClicked'");
    target.newpostsBtPrice = Utils.castView(view, R.id.newposts_bt_price, "field 'newpostsBtPrice'", LinearLayout.class);
    newpostsBtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_views, "field 'newpostsBtViews' and method 'onViewClicked'");
    target.newpostsBtViews = Utils.castView(view, R.id.newposts_bt_views, "field 'newpostsBtViews'", LinearLayout.class);
    newpostsBtViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_push, "field 'newpostsBtPush' and method 'onViewClicked'");
    target.newpostsBtPush = Utils.castView(view, R.id.newposts_bt_push, "field 'newpostsBtPush'", LinearLayout.class);
    newpostsBtPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_xiangce, "field 'newpostsBtXiangce' and method 'onViewClicked'");
    target.newpostsBtXiangce = Utils.castView(view, R.id.newposts_bt_xiangce, "field 'newpostsBtXiangce'", LinearLayout.class);
    newpostsBtXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_takephoto, "field 'newpostsBtTakephoto' and method 'onViewClicked'");
    target.newpostsBtTakephoto = Utils.castView(view, R.id.newposts_bt_takephoto, "field 'newpostsBtTakephoto'", LinearLayout.class);
    newpostsBtTakephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newposts_bt_guanlian, "field 'newpostsBtGuanlian' and method 'onViewClicked'");
    target.newpostsBtGuanlian = Utils.castView(view, R.id.newposts_bt_guanlian, "field 'newpostsBtGuanlian'", LinearLayout.class);
    newpostsBtGuanlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the assignments below still have a
    // reference even if the base class clears its own field.
    T target = this.target;

    super.unbind();
    // Nulling the target's fields drops the activity's hold on the view tree. Any code that
    // touches these fields after unbind will see null.
    target.newpostsEd = null;
    target.newpostsGv = null;
    target.newpostsTvBusiness = null;
    target.newpostsTvPrice = null;
    target.newpostsTvViews = null;
    target.newpostsBtWechat = null;
    target.newpostsBtSina = null;
    target.newpostsBtQzone = null;
    target.newpostsBtTiaokuan = null;
    target.newpostsBtBusiness = null;
    target.parent = null;
    target.newpostsIvBusiness = null;
    target.newpostsIvPrice = null;
    target.newpostsIvViews = null;
    target.newpostsTfl = null;
    target.newpostsBtPrice = null;
    target.newpostsBtViews = null;
    target.newpostsBtPush = null;
    target.newpostsBtXiangce = null;
    target.newpostsBtTakephoto = null;
    target.newpostsBtGuanlian = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view. These fields
    // are not null-checked, so a second unbind call would throw a NullPointerException here.
    newpostsBtWechatView.setOnClickListener(null);
    newpostsBtWechatView = null;
    newpostsBtSinaView.setOnClickListener(null);
    newpostsBtSinaView = null;
    newpostsBtQzoneView.setOnClickListener(null);
    newpostsBtQzoneView = null;
    newpostsBtTiaokuanView.setOnClickListener(null);
    newpostsBtTiaokuanView = null;
    newpostsBtBusinessView.setOnClickListener(null);
    newpostsBtBusinessView = null;
    newpostsBtPriceView.setOnClickListener(null);
    newpostsBtPriceView = null;
    newpostsBtViewsView.setOnClickListener(null);
    newpostsBtViewsView = null;
    newpostsBtPushView.setOnClickListener(null);
    newpostsBtPushView = null;
    newpostsBtXiangceView.setOnClickListener(null);
    newpostsBtXiangceView = null;
    newpostsBtTakephotoView.setOnClickListener(null);
    newpostsBtTakephotoView = null;
    newpostsBtGuanlianView.setOnClickListener(null);
    newpostsBtGuanlianView = null;
  }
}
