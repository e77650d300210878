/*
 * Connects MyRedPacketsActivity's view fields to the views in its layout and sends clicks on the
 * retry and back buttons to onViewClicked. The constructor looks up each required view by id and
 * stores it in the activity's field. The two clickable views are also kept here so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 我的红包-绑定
 */
public class MyRedPacketsActivity_ViewBinding<T extends MyRedPacketsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners these views hold.
     */
    private View viewBtSb;
    private View viewMyredBtBack;

    @UiThread
    public MyRedPacketsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The quoted description names the field in the error ButterKnife raises when a required
        // view is missing or has the wrong type.
        target.myredTvYue = Utils.findRequiredViewAsType(source, R.id.myred_tv_yue, "field 'myredTvYue'", TextView.class);
        target.myredLv = Utils.findRequiredViewAsType(source, R.id.myred_lv, "field 'myredLv'", ListenListView.class);
        target.myredPfl = Utils.findRequiredViewAsType(source, R.id.myred_pfl, "field 'myredPfl'", PtrClassicFrameLayout.class);
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        View view;
        view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
        target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
        viewBtSb = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one tap cannot trigger the retry twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        // The back button has no field in the activity. It is looked up only to attach its
        // listener.
        view = Utils.findRequiredView(source, R.id.myred_bt_back, "method 'onViewClicked'");
        viewMyredBtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.myredTvYue = null;
        target.myredLv = null;
        target.myredPfl = null;
        target.vSb = null;
        target.btSb = null;
        target.llSb = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous listeners.
        viewBtSb.setOnClickListener(null);
        viewBtSb = null;
        viewMyredBtBack.setOnClickListener(null);
        viewMyredBtBack = null;

    }
}
