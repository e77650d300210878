/*
 * Binds JoinVIPActivity's annotated fields and its click handler. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it in the target. For the six
 * clickable ids, it also installs a listener that forwards to target.onViewClicked. Those six
 * views are kept in private fields so that unbind can detach their listeners. unbind calls the
 * base class first, then clears every target field and listener reference, so the activity's views
 * are no longer held after unbinding.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class JoinVIPActivity_ViewBinding<T extends JoinVIPActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views that carry a click listener, kept only so unbind can remove it.
   */
  private View joinvipBtBackView;
  private View joinvipBtJoinrightnowView;
  private View joinvipBtYhxyView;
  private View joinvipBtYstkView;
  private View joinvipBtFwxyView;
  private View joinvipBtCjwtView;

  @UiThread
  public JoinVIPActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The same view serves as both the field and the click source, so it is found once and then
    // cast, rather than going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.joinvip_bt_back, "field 'joinvipBtBack' and method 'onViewClicked'");
    target.joinvipBtBack = Utils.castView(view, R.id.joinvip_bt_back, "field 'joinvipBtBack'", ImageView.class);
    joinvipBtBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are found and cast in a single call.
    target.joinvipIv = Utils.findRequiredViewAsType(source, R.id.joinvip_iv, "field 'joinvipIv'", ImageView.class);
    target.joinvipTvName = Utils.findRequiredViewAsType(source, R.id.joinvip_tv_name, "field 'joinvipTvName'", TextView.class);
    target.joinvipTvPhone = Utils.findRequiredViewAsType(source, R.id.joinvip_tv_phone, "field 'joinvipTvPhone'", TextView.class);
    target.joinvipGvPrice = Utils.findRequiredViewAsType(source, R.id.joinvip_gv_price, "field 'joinvipGvPrice'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.joinvip_bt_joinrightnow, "field 'joinvipBtJoinrightnow' and method 'onViewClicked'");
    target.joinvipBtJoinrightnow = Utils.castView(view, R.id.joinvip_bt_joinrightnow, "field 'joinvipBtJoinrightnow'", TextView.class);
    joinvipBtJoinrightnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinvip_bt_yhxy, "field 'joinvipBtYhxy' and method 'onViewClicked'");
    target.joinvipBtYhxy = Utils.castView(view, R.id.joinvip_bt_yhxy, "field 'joinvipBtYhxy'", TextView.class);
    joinvipBtYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinvip_bt_ystk, "field 'joinvipBtYstk' and method 'onViewClicked'");
    target.joinvipBtYstk = Utils.castView(view, R.id.joinvip_bt_ystk, "field 'joinvipBtYstk'", TextView.class);
    joinvipBtYstkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinvipGvAble = Utils.findRequiredViewAsType(source, R.id.joinvip_gv_able, "field 'joinvipGvAble'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.joinvip_bt_fwxy, "field 'joinvipBtFwxy' and method 'onViewClicked'");
    target.joinvipBtFwxy = Utils.castView(view, R.id.joinvip_bt_fwxy, "field 'joinvipBtFwxy'", LinearLayout.class);
    joinvipBtFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinvip_bt_cjwt, "field 'joinvipBtCjwt' and method 'onViewClicked'");
    target.joinvipBtCjwt = Utils.castView(view, R.id.joinvip_bt_cjwt, "field 'joinvipBtCjwt'", LinearLayout.class);
    joinvipBtCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initView reads this view's layout params. That works because the constructor, including this
    // line, runs inside ButterKnife.bind before initView.
    target.jounvipIvIv = Utils.findRequiredViewAsType(source, R.id.jounvip_iv_iv, "field 'jounvipIvIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is captured in a local before super.unbind runs, and the fields below are cleared
    // through that local.
    T target = this.target;
    super.unbind();
    target.joinvipBtBack = null;
    target.joinvipIv = null;
    target.joinvipTvName = null;
    target.joinvipTvPhone = null;
    target.joinvipGvPrice = null;
    target.joinvipBtJoinrightnow = null;
    target.joinvipBtYhxy = null;
    target.joinvipBtYstk = null;
    target.joinvipGvAble = null;
    target.joinvipBtFwxy = null;
    target.joinvipBtCjwt = null;
    target.jounvipIvIv = null;

    // Listeners are detached so the views stop referencing the activity through their click
    // handlers.
    joinvipBtBackView.setOnClickListener(null);
    joinvipBtBackView = null;
    joinvipBtJoinrightnowView.setOnClickListener(null);
    joinvipBtJoinrightnowView = null;
    joinvipBtYhxyView.setOnClickListener(null);
    joinvipBtYhxyView = null;
    joinvipBtYstkView.setOnClickListener(null);
    joinvipBtYstkView = null;
    joinvipBtFwxyView.setOnClickListener(null);
    joinvipBtFwxyView = null;
    joinvipBtCjwtView.setOnClickListener(null);
    joinvipBtCjwtView = null;
  }
}
