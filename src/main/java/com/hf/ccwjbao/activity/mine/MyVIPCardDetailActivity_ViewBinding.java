/*
 * Connects MyVIPCardDetailActivity's view fields to the views in its layout and sends clicks on
 * four buttons (back, history, merchant and phone) to onViewClicked. The constructor looks up each
 * required view by id and stores it in the matching field of the activity. The clickable views get
 * a debouncing listener that forwards the clicked view, so onViewClicked can switch on its id. The
 * same four views are kept in this object, so unbind can first clear all sixteen activity fields
 * and then detach each listener. The phone button has no field in the activity and is looked up
 * only to receive a listener.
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

/**
 * 我的vip卡-明细-绑定
 */
public class MyVIPCardDetailActivity_ViewBinding<T extends MyVIPCardDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewMvdBtBack;
    private View viewMvdBtRight;
    private View viewMvdBtBusiness;
    private View viewMvdBtTel;

    @UiThread
    public MyVIPCardDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each clickable view is found once and used three times: cast into the activity's field,
        // stored here, and given its click listener.
        view = Utils.findRequiredView(source, R.id.mvd_bt_back, "field 'mvdBtBack' and method 'onViewClicked'");
        target.mvdBtBack = Utils.castView(view, R.id.mvd_bt_back, "field 'mvdBtBack'", ImageView.class);
        viewMvdBtBack = view;
        // Ignores a click that arrives before the previous one has been handled, so a double tap
        // does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mvd_bt_right, "field 'mvdBtRight' and method 'onViewClicked'");
        target.mvdBtRight = Utils.castView(view, R.id.mvd_bt_right, "field 'mvdBtRight'", TextView.class);
        viewMvdBtRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed are looked up and cast in one call, and get no listener.
        target.mvdIvBg = Utils.findRequiredViewAsType(source, R.id.mvd_iv_bg, "field 'mvdIvBg'", ImageView.class);
        target.mvdTv1 = Utils.findRequiredViewAsType(source, R.id.mvd_tv1, "field 'mvdTv1'", TextView.class);
        target.mvdTv2 = Utils.findRequiredViewAsType(source, R.id.mvd_tv2, "field 'mvdTv2'", TextView.class);
        target.mvdTv3 = Utils.findRequiredViewAsType(source, R.id.mvd_tv3, "field 'mvdTv3'", TextView.class);
        target.mvdTv4 = Utils.findRequiredViewAsType(source, R.id.mvd_tv4, "field 'mvdTv4'", TextView.class);
        target.mvdIv2wm = Utils.findRequiredViewAsType(source, R.id.mvd_iv_2wm, "field 'mvdIv2wm'", ImageView.class);
        target.mvdTvDec = Utils.findRequiredViewAsType(source, R.id.mvd_tv_dec, "field 'mvdTvDec'", TextView.class);
        target.mvdTvDate = Utils.findRequiredViewAsType(source, R.id.mvd_tv_date, "field 'mvdTvDate'", TextView.class);
        target.mvdTvUse = Utils.findRequiredViewAsType(source, R.id.mvd_tv_use, "field 'mvdTvUse'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.mvdTvBusiness = Utils.findRequiredViewAsType(source, R.id.mvd_tv_business, "field 'mvdTvBusiness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mvd_bt_business, "field 'mvdBtBusiness' and method 'onViewClicked'");
        target.mvdBtBusiness = Utils.castView(view, R.id.mvd_bt_business, "field 'mvdBtBusiness'", TextView.class);
        viewMvdBtBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mvdTvTitle = Utils.findRequiredViewAsType(source, R.id.mvd_tv_title, "field 'mvdTvTitle'", TextView.class);
        target.mvdLl1 = Utils.findRequiredViewAsType(source, R.id.mvd_ll1, "field 'mvdLl1'", LinearLayout.class);
        // The phone button is required in the layout even though the activity keeps no field for
        // it.
        view = Utils.findRequiredView(source, R.id.mvd_bt_tel, "method 'onViewClicked'");
        viewMvdBtTel = view;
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
        // Clearing the fields lets the views be collected while the activity object still exists.
        target.mvdBtBack = null;
        target.mvdBtRight = null;
        target.mvdIvBg = null;
        target.mvdTv1 = null;
        target.mvdTv2 = null;
        target.mvdTv3 = null;
        target.mvdTv4 = null;
        target.mvdIv2wm = null;
        target.mvdTvDec = null;
        target.mvdTvDate = null;
        target.mvdTvUse = null;
        target.parent = null;
        target.mvdTvBusiness = null;
        target.mvdBtBusiness = null;
        target.mvdTvTitle = null;
        target.mvdLl1 = null;

        // Removing each listener drops the reference from the view to the activity held by the
        // anonymous listener.
        viewMvdBtBack.setOnClickListener(null);
        viewMvdBtBack = null;
        viewMvdBtRight.setOnClickListener(null);
        viewMvdBtRight = null;
        viewMvdBtBusiness.setOnClickListener(null);
        viewMvdBtBusiness = null;
        viewMvdBtTel.setOnClickListener(null);
        viewMvdBtTel = null;

    }
}
