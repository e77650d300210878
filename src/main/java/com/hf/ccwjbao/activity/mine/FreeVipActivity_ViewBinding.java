/*
 * Connects FreeVipActivity's annotated fields and its onViewClicked handler to the views found
 * under a given source view. The constructor looks up each view by id, casting it to the field's
 * type. For each of the eight clickable views it also keeps the view in a private field and sets a
 * debouncing listener that forwards to onViewClicked. unbind reverses this: it nulls every bound
 * field on the target and removes each stored listener, and it can run only once, since a second
 * call would find the stored views already null.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.HorizontalListView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;

/**
 * T is bounded by FreeVipActivity so the target's package-private fields can be assigned directly
 * from this class in the same package.
 */
public class FreeVipActivity_ViewBinding<T extends FreeVipActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public FreeVipActivity_ViewBinding(T target, View source) {
        // The base binding is built first, before any of this class's lookups.
        super(target, source);

        // findRequiredViewAsType throws IllegalStateException when no view has that id or the view
        // is not of the given type. The description string names the field in that message.
        target.freevipIvHead = Utils.findRequiredViewAsType(source, R.id.freevip_iv_head, "field 'freevipIvHead'", ImageView.class);
        target.freevipTvLevelgift = Utils.findRequiredViewAsType(source, R.id.freevip_tv_levelgift, "field 'freevipTvLevelgift'", TextView.class);
        View view;
        // Clickable views are fetched as plain View first so the uncast view can be stored for
        // unbind. castView then checks the type for the field.
        view = Utils.findRequiredView(source, R.id.freevip_bt_levelgift, "field 'freevipBtLevelgift' and method 'onViewClicked'");
        target.freevipBtLevelgift = Utils.castView(view, R.id.freevip_bt_levelgift, "field 'freevipBtLevelgift'", LinearLayout.class);
        freevipBtLevelgiftView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled; it re-enables on the next main-thread message. The
        // clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with the same forwarding listener as the other buttons, so taps on it also reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.freevip_bt_ask, "field 'freevipBtAsk' and method 'onViewClicked'");
        target.freevipBtAsk = Utils.castView(view, R.id.freevip_bt_ask, "field 'freevipBtAsk'", LinearLayout.class);
        freevipBtAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freevipTvLevelinfo = Utils.findRequiredViewAsType(source, R.id.freevip_tv_levelinfo, "field 'freevipTvLevelinfo'", TextView.class);
        target.freevipHlvPower = Utils.findRequiredViewAsType(source, R.id.freevip_hlv_power, "field 'freevipHlvPower'", HorizontalListView.class);
        target.freevipHlvLevel = Utils.findRequiredViewAsType(source, R.id.freevip_hlv_level, "field 'freevipHlvLevel'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.freevip_bt_allpower, "field 'freevipBtAllpower' and method 'onViewClicked'");
        target.freevipBtAllpower = Utils.castView(view, R.id.freevip_bt_allpower, "field 'freevipBtAllpower'", LinearLayout.class);
        freevipBtAllpowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freevip_bt_vip, "field 'freevipBtVip' and method 'onViewClicked'");
        target.freevipBtVip = Utils.castView(view, R.id.freevip_bt_vip, "field 'freevipBtVip'", ImageView.class);
        freevipBtVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freevipHlvCoupon = Utils.findRequiredViewAsType(source, R.id.freevip_hlv_coupon, "field 'freevipHlvCoupon'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.freevip_bt_checkin, "field 'freevipBtCheckin' and method 'onViewClicked'");
        target.freevipBtCheckin = Utils.castView(view, R.id.freevip_bt_checkin, "field 'freevipBtCheckin'", ImageView.class);
        freevipBtCheckinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freevip_bt_invite, "field 'freevipBtInvite' and method 'onViewClicked'");
        target.freevipBtInvite = Utils.castView(view, R.id.freevip_bt_invite, "field 'freevipBtInvite'", ImageView.class);
        freevipBtInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freevipLvNewstask = Utils.findRequiredViewAsType(source, R.id.freevip_lv_newstask, "field 'freevipLvNewstask'", ListViewForScrollView.class);
        target.freevipLvEverydaytask = Utils.findRequiredViewAsType(source, R.id.freevip_lv_everydaytask, "field 'freevipLvEverydaytask'", ListViewForScrollView.class);
        target.freevipLvTotaltask = Utils.findRequiredViewAsType(source, R.id.freevip_lv_totaltask, "field 'freevipLvTotaltask'", ListViewForScrollView.class);
        // bg is typed as View, so the plain lookup is enough and no cast is made.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        view = Utils.findRequiredView(source, R.id.freevip_bt_back, "field 'freevipBtBack' and method 'onViewClicked'");
        target.freevipBtBack = Utils.castView(view, R.id.freevip_bt_back, "field 'freevipBtBack'", ImageView.class);
        freevipBtBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freevipSv = Utils.findRequiredViewAsType(source, R.id.freevip_sv, "field 'freevipSv'", ListenScrollView.class);
        target.freevipTvNickname = Utils.findRequiredViewAsType(source, R.id.freevip_tv_nickname, "field 'freevipTvNickname'", TextView.class);
        target.freevipTvScore = Utils.findRequiredViewAsType(source, R.id.freevip_tv_score, "field 'freevipTvScore'", TextView.class);
        target.freevipTvLevel = Utils.findRequiredViewAsType(source, R.id.freevip_tv_level, "field 'freevipTvLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.freevip_bt_gotouplevel, "field 'freevipBtGotouplevel' and method 'onViewClicked'");
        target.freevipBtGotouplevel = Utils.castView(view, R.id.freevip_bt_gotouplevel, "field 'freevipBtGotouplevel'", TextView.class);
        freevipBtGotouplevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freevipTvCouponinfo = Utils.findRequiredViewAsType(source, R.id.freevip_tv_couponinfo, "field 'freevipTvCouponinfo'", TextView.class);
        // title is also bound here, even though its field is declared after the private lists in
        // the activity.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, so the fields can still be
        // cleared through this reference after the base class has run its own unbind.
        T target = this.target;
        super.unbind();

        // Nulling each field drops the activity's references to views it no longer owns after
        // unbind.
        target.freevipIvHead = null;
        target.freevipTvLevelgift = null;
        target.freevipBtLevelgift = null;
        target.freevipBtAsk = null;
        target.freevipTvLevelinfo = null;
        target.freevipHlvPower = null;
        target.freevipHlvLevel = null;
        target.freevipBtAllpower = null;
        target.freevipBtVip = null;
        target.freevipHlvCoupon = null;
        target.freevipBtCheckin = null;
        target.freevipBtInvite = null;
        target.freevipLvNewstask = null;
        target.freevipLvEverydaytask = null;
        target.freevipLvTotaltask = null;
        target.bg = null;
        target.freevipBtBack = null;
        target.freevipSv = null;
        target.freevipTvNickname = null;
        target.freevipTvScore = null;
        target.freevipTvLevel = null;
        target.freevipBtGotouplevel = null;
        target.freevipTvCouponinfo = null;
        target.title = null;
        // Clearing each listener removes the view's reference to the listener and through it to
        // the target. Nulling the stored view then releases it from this binding.
        freevipBtLevelgiftView.setOnClickListener(null);
        freevipBtLevelgiftView = null;
        freevipBtAskView.setOnClickListener(null);
        freevipBtAskView = null;
        freevipBtAllpowerView.setOnClickListener(null);
        freevipBtAllpowerView = null;
        freevipBtVipView.setOnClickListener(null);
        freevipBtVipView = null;
        freevipBtCheckinView.setOnClickListener(null);
        freevipBtCheckinView = null;
        freevipBtInviteView.setOnClickListener(null);
        freevipBtInviteView = null;
        freevipBtBackView.setOnClickListener(null);
        freevipBtBackView = null;
        freevipBtGotouplevelView.setOnClickListener(null);
        freevipBtGotouplevelView = null;
    }

    /**
     * The raw clickable views are kept here only so unbind can remove their listeners.
     */
    private View freevipBtLevelgiftView;
    private View freevipBtAskView;
    private View freevipBtAllpowerView;
    private View freevipBtVipView;
    private View freevipBtCheckinView;
    private View freevipBtInviteView;
    private View freevipBtBackView;
    private View freevipBtGotouplevelView;
}
