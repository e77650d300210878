/*
 * Binds InviteActivity's annotated fields and its click handler to the views under a given root,
 * and undoes this in unbind. The constructor looks up each id in source, checks the view's type
 * and stores it in the matching target field. The six clickable views are also kept in private
 * fields, so that unbind can detach their listeners. Every listener forwards to onViewClicked,
 * which tells the buttons apart by view id. unbind clears all the target fields and listeners, so
 * none of these fields keeps a view afterwards.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenScrollView;

public class InviteActivity_ViewBinding<T extends InviteActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener; the target's field for the same
   * view is cleared separately.
   */
  private View inviteBtMyinviteView;

  private View inviteBtInvitView;

  private View inviteBtFacetofaceView;

  private View inviteBtRulerView;

  private View inviteBtNewredbagView;

  private View inviteBtBackView;

  /**
   * Marked for the main thread. It calls the base binding first, then binds this class's own
   * fields in layout order.
   */
  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is missing from source, with the quoted text in the error
    // message. castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.invite_bt_myinvite, "field 'inviteBtMyinvite' and method 'onViewClicked'");
    target.inviteBtMyinvite = Utils.castView(view, R.id.invite_bt_myinvite, "field 'inviteBtMyinvite'", ImageView.class);
    inviteBtMyinviteView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled. It passes along the actual clicked view, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_bt_invit, "field 'inviteBtInvit' and method 'onViewClicked'");
    target.inviteBtInvit = Utils.castView(view, R.id.invite_bt_invit, "field 'inviteBtInvit'", TextView.class);
    inviteBtInvitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_bt_facetoface, "field 'inviteBtFacetoface' and method 'onViewClicked'");
    target.inviteBtFacetoface = Utils.castView(view, R.id.invite_bt_facetoface, "field 'inviteBtFacetoface'", TextView.class);
    inviteBtFacetofaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_bt_ruler, "field 'inviteBtRuler' and method 'onViewClicked'");
    target.inviteBtRuler = Utils.castView(view, R.id.invite_bt_ruler, "field 'inviteBtRuler'", LinearLayout.class);
    inviteBtRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler need no listener, so a single findRequiredViewAsType call does
    // both the lookup and the type check.
    target.inviteTvMymoney1 = Utils.findRequiredViewAsType(source, R.id.invite_tv_mymoney1, "field 'inviteTvMymoney1'", TextView.class);
    target.inviteTvMymoney2 = Utils.findRequiredViewAsType(source, R.id.invite_tv_mymoney2, "field 'inviteTvMymoney2'", TextView.class);
    target.inviteTvMymoney3 = Utils.findRequiredViewAsType(source, R.id.invite_tv_mymoney3, "field 'inviteTvMymoney3'", TextView.class);
    target.inviteTvMymoney4 = Utils.findRequiredViewAsType(source, R.id.invite_tv_mymoney4, "field 'inviteTvMymoney4'", TextView.class);
    target.inviteTvNewredbag = Utils.findRequiredViewAsType(source, R.id.invite_tv_newredbag, "field 'inviteTvNewredbag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_bt_newredbag, "field 'inviteBtNewredbag' and method 'onViewClicked'");
    target.inviteBtNewredbag = Utils.castView(view, R.id.invite_bt_newredbag, "field 'inviteBtNewredbag'", TextView.class);
    inviteBtNewredbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inviteLlNewredbag = Utils.findRequiredViewAsType(source, R.id.invite_ll_newredbag, "field 'inviteLlNewredbag'", LinearLayout.class);
    target.inviteTvPersonnum = Utils.findRequiredViewAsType(source, R.id.invite_tv_personnum, "field 'inviteTvPersonnum'", TextView.class);
    target.inviteTvPhone1 = Utils.findRequiredViewAsType(source, R.id.invite_tv_phone1, "field 'inviteTvPhone1'", TextView.class);
    target.inviteTvMoney1 = Utils.findRequiredViewAsType(source, R.id.invite_tv_money1, "field 'inviteTvMoney1'", TextView.class);
    target.inviteLl1 = Utils.findRequiredViewAsType(source, R.id.invite_ll1, "field 'inviteLl1'", LinearLayout.class);
    target.inviteTvPhone2 = Utils.findRequiredViewAsType(source, R.id.invite_tv_phone2, "field 'inviteTvPhone2'", TextView.class);
    target.inviteTvMoney2 = Utils.findRequiredViewAsType(source, R.id.invite_tv_money2, "field 'inviteTvMoney2'", TextView.class);
    target.inviteLl2 = Utils.findRequiredViewAsType(source, R.id.invite_ll2, "field 'inviteLl2'", LinearLayout.class);
    target.inviteTvPhone3 = Utils.findRequiredViewAsType(source, R.id.invite_tv_phone3, "field 'inviteTvPhone3'", TextView.class);
    target.inviteTvMoney3 = Utils.findRequiredViewAsType(source, R.id.invite_tv_money3, "field 'inviteTvMoney3'", TextView.class);
    target.inviteLl3 = Utils.findRequiredViewAsType(source, R.id.invite_ll3, "field 'inviteLl3'", LinearLayout.class);
    target.inviteSv = Utils.findRequiredViewAsType(source, R.id.invite_sv, "field 'inviteSv'", ListenScrollView.class);
    // bg is declared as a plain View, so the lookup needs no cast.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_bt_back, "field 'inviteBtBack' and method 'onViewClicked'");
    target.inviteBtBack = Utils.castView(view, R.id.invite_bt_back, "field 'inviteBtBack'", ImageView.class);
    inviteBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inviteMv = Utils.findRequiredViewAsType(source, R.id.invite_mv, "field 'inviteMv'", MarqueeView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so the fields below can still be cleared on it.
    T target = this.target;

    super.unbind();

    // Once these are nulled, a later use of any of these fields gives a NullPointerException
    // instead of reaching a detached view.
    target.inviteBtMyinvite = null;
    target.inviteBtInvit = null;
    target.inviteBtFacetoface = null;
    target.inviteBtRuler = null;
    target.inviteTvMymoney1 = null;
    target.inviteTvMymoney2 = null;
    target.inviteTvMymoney3 = null;
    target.inviteTvMymoney4 = null;
    target.inviteTvNewredbag = null;
    target.inviteBtNewredbag = null;
    target.inviteLlNewredbag = null;
    target.inviteTvPersonnum = null;
    target.inviteTvPhone1 = null;
    target.inviteTvMoney1 = null;
    target.inviteLl1 = null;
    target.inviteTvPhone2 = null;
    target.inviteTvMoney2 = null;
    target.inviteLl2 = null;
    target.inviteTvPhone3 = null;
    target.inviteTvMoney3 = null;
    target.inviteLl3 = null;
    target.inviteSv = null;
    target.bg = null;
    target.title = null;
    target.inviteBtBack = null;
    target.inviteMv = null;
    target.parent = null;

    // Only the six retained views were given listeners, so only they are detached here, and each
    // reference is then dropped.
    inviteBtMyinviteView.setOnClickListener(null);
    inviteBtMyinviteView = null;
    inviteBtInvitView.setOnClickListener(null);
    inviteBtInvitView = null;
    inviteBtFacetofaceView.setOnClickListener(null);
    inviteBtFacetofaceView = null;
    inviteBtRulerView.setOnClickListener(null);
    inviteBtRulerView = null;
    inviteBtNewredbagView.setOnClickListener(null);
    inviteBtNewredbagView = null;
    inviteBtBackView.setOnClickListener(null);
    inviteBtBackView = null;
  }
}
