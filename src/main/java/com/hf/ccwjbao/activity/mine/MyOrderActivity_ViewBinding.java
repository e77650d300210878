/*
 * Looks up the order screen's views in the inflated source view and stores them in the target
 * activity's fields, after the base binding has run. Ten of those views also get a debouncing
 * click listener that passes the clicked view to target.onViewClicked, so one handler serves every
 * button. The clickable views are also kept in this object's own fields. That lets unbind still
 * remove their listeners after it has nulled the target's fields. unbind undoes what the
 * constructor set up, so it expects the constructor to have completed first.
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
import com.hf.ccwjbao.widget.ListViewForScrollView;

/**
 * T lets a subclass of MyOrderActivity reuse this binding, since it only touches fields and the
 * one click method declared there.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these fields holds a view that received a click listener; it is kept only so unbind
     * can detach that listener. Views bound without a listener need no such field.
     */
    private View myorderBtBackView;
    private View myorderBtRightView;
    private View myorderBtAllorderView;
    private View myorderBtO1View;
    private View myorderBtO2View;
    private View myorderBtO3View;
    private View myorderBtO4View;
    private View myorderBtMoreView;
    private View myorderBtAllscanView;
    private View myorderBtMore1View;

    /**
     * Each lookup throws if its id is absent from source. The AsType and castView calls also throw
     * when the view has a different class. So a layout missing any of these ids fails here, at
     * bind time, rather than later with a null field.
     */
    @UiThread
    public MyOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Views that need only a field are fetched and cast in one call; the quoted description is
        // used only in the error message if the lookup fails.
        target.myorderLvOrder = Utils.findRequiredViewAsType(source, R.id.myorder_lv_order, "field 'myorderLvOrder'", ListViewForScrollView.class);
        target.myorderTvMore = Utils.findRequiredViewAsType(source, R.id.myorder_tv_more, "field 'myorderTvMore'", TextView.class);
        target.myorderIvMore = Utils.findRequiredViewAsType(source, R.id.myorder_iv_more, "field 'myorderIvMore'", ImageView.class);
        target.myorderLvScan = Utils.findRequiredViewAsType(source, R.id.myorder_lv_scan, "field 'myorderLvScan'", ListViewForScrollView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        // For clickable views the lookup is split into findRequiredView then castView, because the
        // uncast View is needed too, both to store and to attach the listener to.
        View view;
        view = Utils.findRequiredView(source, R.id.myorder_bt_back, "field 'myorderBtBack' and method 'onViewClicked'");
        target.myorderBtBack = Utils.castView(view, R.id.myorder_bt_back, "field 'myorderBtBack'", ImageView.class);
        myorderBtBackView = view;
        // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view itself; it is the only argument that tells onViewClicked
                // which of the ten buttons fired.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_right, "field 'myorderBtRight' and method 'onViewClicked'");
        target.myorderBtRight = Utils.castView(view, R.id.myorder_bt_right, "field 'myorderBtRight'", TextView.class);
        myorderBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_allorder, "field 'myorderBtAllorder' and method 'onViewClicked'");
        target.myorderBtAllorder = Utils.castView(view, R.id.myorder_bt_allorder, "field 'myorderBtAllorder'", LinearLayout.class);
        myorderBtAllorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_o1, "field 'myorderBtO1' and method 'onViewClicked'");
        target.myorderBtO1 = Utils.castView(view, R.id.myorder_bt_o1, "field 'myorderBtO1'", ImageView.class);
        myorderBtO1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_o2, "field 'myorderBtO2' and method 'onViewClicked'");
        target.myorderBtO2 = Utils.castView(view, R.id.myorder_bt_o2, "field 'myorderBtO2'", ImageView.class);
        myorderBtO2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_o3, "field 'myorderBtO3' and method 'onViewClicked'");
        target.myorderBtO3 = Utils.castView(view, R.id.myorder_bt_o3, "field 'myorderBtO3'", ImageView.class);
        myorderBtO3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_o4, "field 'myorderBtO4' and method 'onViewClicked'");
        target.myorderBtO4 = Utils.castView(view, R.id.myorder_bt_o4, "field 'myorderBtO4'", ImageView.class);
        myorderBtO4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_more, "field 'myorderBtMore' and method 'onViewClicked'");
        target.myorderBtMore = Utils.castView(view, R.id.myorder_bt_more, "field 'myorderBtMore'", LinearLayout.class);
        myorderBtMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myorder_bt_allscan, "field 'myorderBtAllscan' and method 'onViewClicked'");
        target.myorderBtAllscan = Utils.castView(view, R.id.myorder_bt_allscan, "field 'myorderBtAllscan'", LinearLayout.class);
        myorderBtAllscanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are looked up between clickable views; order does not matter, since every view
        // is found by its own id in source.
        target.myorderTvMore1 = Utils.findRequiredViewAsType(source, R.id.myorder_tv_more1, "field 'myorderTvMore1'", TextView.class);
        target.myorderIvMore1 = Utils.findRequiredViewAsType(source, R.id.myorder_iv_more1, "field 'myorderIvMore1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myorder_bt_more1, "field 'myorderBtMore1' and method 'onViewClicked'");
        target.myorderBtMore1 = Utils.castView(view, R.id.myorder_bt_more1, "field 'myorderBtMore1'", LinearLayout.class);
        myorderBtMore1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myorderTvAaaa = Utils.findRequiredViewAsType(source, R.id.myorder_tv_aaaa, "field 'myorderTvAaaa'", LinearLayout.class);
        // vSb is stored as a plain View, so it is fetched without a type check. Neither vSb, btSb
        // nor llSb gets a click listener from this binding.
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        target.btSb = Utils.findRequiredViewAsType(source, R.id.bt_sb, "field 'btSb'", TextView.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    }

    /**
     * Expects to run once, after the constructor, because it calls setOnClickListener on each
     * stored view before nulling it.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the field clearing below does
        // not depend on this.target afterwards.
        T target = this.target;
        super.unbind();
        // Nulling the activity's view fields drops its references to the layout, so the views can
        // be collected even if the activity object lives on.
        target.myorderLvOrder = null;
        target.myorderTvMore = null;
        target.myorderIvMore = null;
        target.myorderLvScan = null;
        target.parent = null;
        target.myorderBtBack = null;
        target.myorderBtRight = null;
        target.myorderBtAllorder = null;
        target.myorderBtO1 = null;
        target.myorderBtO2 = null;
        target.myorderBtO3 = null;
        target.myorderBtO4 = null;
        target.myorderBtMore = null;
        target.myorderBtAllscan = null;
        target.myorderTvMore1 = null;
        target.myorderIvMore1 = null;
        target.myorderBtMore1 = null;
        target.myorderTvAaaa = null;
        target.vSb = null;
        target.btSb = null;
        target.llSb = null;

        // Each listener is an anonymous class holding target; clearing it stops the views from
        // keeping the activity reachable.
        myorderBtBackView.setOnClickListener(null);
        myorderBtBackView = null;
        myorderBtRightView.setOnClickListener(null);
        myorderBtRightView = null;
        myorderBtAllorderView.setOnClickListener(null);
        myorderBtAllorderView = null;
        myorderBtO1View.setOnClickListener(null);
        myorderBtO1View = null;
        myorderBtO2View.setOnClickListener(null);
        myorderBtO2View = null;
        myorderBtO3View.setOnClickListener(null);
        myorderBtO3View = null;
        myorderBtO4View.setOnClickListener(null);
        myorderBtO4View = null;
        myorderBtMoreView.setOnClickListener(null);
        myorderBtMoreView = null;
        myorderBtAllscanView.setOnClickListener(null);
        myorderBtAllscanView = null;
        myorderBtMore1View.setOnClickListener(null);
        myorderBtMore1View = null;
    }
}
