/*
 * Generated ButterKnife binder that fills the view fields of RefundDetailActivity from the
 * inflated layout and clears them again on unbind. Each lookup is a required one, so a layout
 * lacking any of these ids fails at bind time with a message naming the field. The four buttons
 * are also wired to the activity's onViewClicked through debouncing listeners. Their views are
 * kept in fields so unbind can detach those listeners.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> extends BaseActivity_ViewBinding<T>
{
  /**
   * References to the four clickable views, kept only so unbind can remove their click listeners
   * and release them.
   */
  private View rdBtBackView;
  private View rdBtRightView;
  private View rdBtCancelView;
  private View rdBtChangeView;
  @UiThread
  public RefundDetailActivity_ViewBinding(final T target, View source)
  {
    // The base binder runs first and handles whatever BaseActivity itself binds; the lookups below
    // cover only this activity's fields.
    super(target, source);

    // findRequiredViewAsType finds the view by id in the source and casts it to the given class;
    // the string is used only in the error message when the view is missing or of the wrong type.
    target.modheadTvTop1 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_top1, "field 'modheadTvTop1'", TextView.class);
    target.modheadTvTop2 = Utils.findRequiredViewAsType(source, R.id.modhead_tv_top2, "field 'modheadTvTop2'", TextView.class);
    target.rdTvPrice = Utils.findRequiredViewAsType(source, R.id.rd_tv_price, "field 'rdTvPrice'", TextView.class);
    target.rdLlPrice = Utils.findRequiredViewAsType(source, R.id.rd_ll_price, "field 'rdLlPrice'", LinearLayout.class);
    target.rdTvReason = Utils.findRequiredViewAsType(source, R.id.rd_tv_reason, "field 'rdTvReason'", TextView.class);
    target.rdLlReason = Utils.findRequiredViewAsType(source, R.id.rd_ll_reason, "field 'rdLlReason'", LinearLayout.class);
    target.rdLlBt = Utils.findRequiredViewAsType(source, R.id.rd_ll_bt, "field 'rdLlBt'", LinearLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rdTvInfo1 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info1, "field 'rdTvInfo1'", TextView.class);
    target.rdTvInfo2 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info2, "field 'rdTvInfo2'", TextView.class);
    target.rdTvInfo3 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info3, "field 'rdTvInfo3'", TextView.class);
    target.rdTvInfo4 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info4, "field 'rdTvInfo4'", TextView.class);
    target.rdTvInfo5 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info5, "field 'rdTvInfo5'", TextView.class);
    // Clickable views are looked up once as plain views, then cast into the field, remembered for
    // unbind and given a listener; the same four steps repeat for each button.
    View view = Utils.findRequiredView(source, R.id.rd_bt_back, "field 'rdBtBack' and method 'onViewClicked'");
    target.rdBtBack = Utils.castView(view, R.id.rd_bt_back, "field 'rdBtBack'", ImageView.class);
    rdBtBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_bt_right, "field 'rdBtRight' and method 'onViewClicked'");
    target.rdBtRight = Utils.castView(view, R.id.rd_bt_right, "field 'rdBtRight'", TextView.class);
    rdBtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_bt_cancel, "field 'rdBtCancel' and method 'onViewClicked'");
    target.rdBtCancel = Utils.castView(view, R.id.rd_bt_cancel, "field 'rdBtCancel'", TextView.class);
    rdBtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_bt_change, "field 'rdBtChange' and method 'onViewClicked'");
    target.rdBtChange = Utils.castView(view, R.id.rd_bt_change, "field 'rdBtChange'", TextView.class);
    rdBtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lookups follow the same required-view rule as the ones above; their position
    // after the buttons has no effect on the result.
    target.rdTvIntro1 = Utils.findRequiredViewAsType(source, R.id.rd_tv_intro1, "field 'rdTvIntro1'", TextView.class);
    target.rdTvIntro2 = Utils.findRequiredViewAsType(source, R.id.rd_tv_intro2, "field 'rdTvIntro2'", TextView.class);
    target.rdTvInfo6 = Utils.findRequiredViewAsType(source, R.id.rd_tv_info6, "field 'rdTvInfo6'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, and the local is then used to clear
    // every field below.
    T target = this.target;
    super.unbind();

    // Nulling the fields stops the activity from keeping the view tree reachable after unbind.
    target.modheadTvTop1 = null;
    target.modheadTvTop2 = null;
    target.rdTvPrice = null;
    target.rdLlPrice = null;
    target.rdTvReason = null;
    target.rdLlReason = null;
    target.rdLlBt = null;
    target.riv = null;
    target.name = null;
    target.content = null;
    target.rdTvInfo1 = null;
    target.rdTvInfo2 = null;
    target.rdTvInfo3 = null;
    target.rdTvInfo4 = null;
    target.rdTvInfo5 = null;
    target.rdBtBack = null;
    target.rdBtRight = null;
    target.rdBtCancel = null;
    target.rdBtChange = null;
    target.rdTvIntro1 = null;
    target.rdTvIntro2 = null;
    target.rdTvInfo6 = null;
    target.parent = null;

    // Listeners are removed before the stored views are dropped, so the detached views no longer
    // call into the activity.
    rdBtBackView.setOnClickListener(null);
    rdBtBackView = null;
    rdBtRightView.setOnClickListener(null);
    rdBtRightView = null;
    rdBtCancelView.setOnClickListener(null);
    rdBtCancelView = null;
    rdBtChangeView.setOnClickListener(null);
    rdBtChangeView = null;
  }
}
