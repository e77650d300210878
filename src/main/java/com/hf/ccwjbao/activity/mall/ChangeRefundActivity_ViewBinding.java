/*
 * Binds the refund-request screen's views from the inflated layout into the fields of a
 * ChangeRefundActivity and wires six of them to its onViewClicked. The constructor looks up each
 * view by resource id and casts it to the field's declared type. For the clickable views it also
 * keeps the view in a private field and attaches a debouncing listener. unbind reverses this: it
 * calls the base unbind, nulls every view field on the activity, and detaches and drops the six
 * held listeners, so the activity no longer references the layout afterwards.
 */
package com.hf.ccwjbao.activity.mall;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class ChangeRefundActivity_ViewBinding<T extends ChangeRefundActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields keeps one clickable view only so unbind can remove its listener; they
   * are set in the constructor and are null after unbind.
   */
  private View view2131821106;

  private View view2131821107;

  private View view2131821108;

  private View view2131821110;

  private View view2131821112;

  private View view2131821121;

  /**
   * Must run on the main thread. Each findRequired lookup throws, with the quoted description in
   * its message, if the layout lacks that id, and each typed lookup or castView fails the same way
   * if the view is of another class, so dropping or retyping any of these views in the layout
   * breaks binding when the screen opens rather than later.
   */
  @UiThread
  public ChangeRefundActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.changerefundTvTklx = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_tklx, "field 'changerefundTvTklx'", TextView.class);
    target.changerefundTvHwzt = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_hwzt, "field 'changerefundTvHwzt'", TextView.class);
    target.changerefundTvTkyy = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_tkyy, "field 'changerefundTvTkyy'", TextView.class);
    target.changerefundTvSpjg = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_spjg, "field 'changerefundTvSpjg'", TextView.class);
    target.changerefundTvKcmd = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_kcmd, "field 'changerefundTvKcmd'", TextView.class);
    target.changerefundTvTkje = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_tkje, "field 'changerefundTvTkje'", TextView.class);
    target.changerefundEdTksm = Utils.findRequiredViewAsType(source, R.id.changerefund_ed_tksm, "field 'changerefundEdTksm'", EditText.class);
    target.changerefundGv = Utils.findRequiredViewAsType(source, R.id.changerefund_gv, "field 'changerefundGv'", GridViewForScrollView.class);
    // Clickable views are fetched untyped first so the same reference can be cast into the
    // activity field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.changerefund_bt_back, "field 'changerefundBtBack' and method 'onViewClicked'");
    target.changerefundBtBack = Utils.castView(view, R.id.changerefund_bt_back, "field 'changerefundBtBack'", ImageView.class);
    view2131821106 = view;
    // All six listeners forward to the same onViewClicked, which must tell them apart by the
    // clicked view's id; DebouncingOnClickListener ignores further clicks until the current one
    // has been handled and the main thread has run its reset, so a quick double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changerefund_bt_right, "field 'changerefundBtRight' and method 'onViewClicked'");
    target.changerefundBtRight = Utils.castView(view, R.id.changerefund_bt_right, "field 'changerefundBtRight'", TextView.class);
    view2131821107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changerefund_bt_tklx, "field 'changerefundBtTklx' and method 'onViewClicked'");
    target.changerefundBtTklx = Utils.castView(view, R.id.changerefund_bt_tklx, "field 'changerefundBtTklx'", LinearLayout.class);
    view2131821108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changerefund_bt_hwzt, "field 'changerefundBtHwzt' and method 'onViewClicked'");
    target.changerefundBtHwzt = Utils.castView(view, R.id.changerefund_bt_hwzt, "field 'changerefundBtHwzt'", LinearLayout.class);
    view2131821110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changerefund_bt_tkyy, "field 'changerefundBtTkyy' and method 'onViewClicked'");
    target.changerefundBtTkyy = Utils.castView(view, R.id.changerefund_bt_tkyy, "field 'changerefundBtTkyy'", LinearLayout.class);
    view2131821112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changerefund_bt_ok, "field 'changerefundBtOk' and method 'onViewClicked'");
    target.changerefundBtOk = Utils.castView(view, R.id.changerefund_bt_ok, "field 'changerefundBtOk'", TextView.class);
    view2131821121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three are plain lookups with no listener, so unbind only nulls them.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.changerefundLlKcmd = Utils.findRequiredViewAsType(source, R.id.changerefund_ll_kcmd, "field 'changerefundLlKcmd'", LinearLayout.class);
    target.changerefundTvKcmd1 = Utils.findRequiredViewAsType(source, R.id.changerefund_tv_kcmd1, "field 'changerefundTvKcmd1'", TextView.class);
  }

  /**
   * Call at most once: the held views are dereferenced before being nulled, so a second call would
   * find them already null.
   */
  @Override
  public void unbind() {
    T target = this.target;

    // The base unbind runs before this class clears the fields it set; target was read into a
    // local beforehand and is used for all the clearing below.
    super.unbind();
    target.riv = null;
    target.name = null;
    target.content = null;
    target.changerefundTvTklx = null;
    target.changerefundTvHwzt = null;
    target.changerefundTvTkyy = null;
    target.changerefundTvSpjg = null;
    target.changerefundTvKcmd = null;
    target.changerefundTvTkje = null;
    target.changerefundEdTksm = null;
    target.changerefundGv = null;
    target.changerefundBtBack = null;
    target.changerefundBtRight = null;
    target.changerefundBtTklx = null;
    target.changerefundBtHwzt = null;
    target.changerefundBtTkyy = null;
    target.changerefundBtOk = null;
    target.parent = null;
    target.changerefundLlKcmd = null;
    target.changerefundTvKcmd1 = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131821106.setOnClickListener(null);
    view2131821106 = null;
    view2131821107.setOnClickListener(null);
    view2131821107 = null;
    view2131821108.setOnClickListener(null);
    view2131821108 = null;
    view2131821110.setOnClickListener(null);
    view2131821110 = null;
    view2131821112.setOnClickListener(null);
    view2131821112 = null;
    view2131821121.setOnClickListener(null);
    view2131821121 = null;
  }
}
