/*
 * Binds an order-creation screen's layout to its activity. The constructor looks up each required
 * view in the source view, stores it in a field of the target, and hooks four clickable views to
 * the target's single onViewClicked handler. unbind undoes this, so it must run after the
 * constructor and only once, because it detaches listeners through the four saved views and then
 * nulls them.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CreatMallOrderActivityNow_ViewBinding<T extends CreatMallOrderActivityNow> extends BaseActivity_ViewBinding<T> {
    /**
     * These four fields keep the views that received a click listener, so unbind can detach each
     * listener and drop the target it captured.
     */
    private View cmoRlNoaddView;
    private View cmoLlAddView;
    private View cmoBtCouponView;
    private View cmoBtOkView;

    @UiThread
    public CreatMallOrderActivityNow_ViewBinding(final T target, View source) {
        // The base binding is built first, so anything it binds is already set before this class
        // looks up its own views.
        super(target, source);

        View view;
        // findRequiredView throws IllegalStateException naming this field and method when the id
        // is absent from the layout, so a removed id fails at bind time instead of leaving a null
        // field; fields bound earlier stay set when it throws.
        view = Utils.findRequiredView(source, R.id.cmo_rl_noadd, "field 'cmoRlNoadd' and method 'onViewClicked'");
        // castView throws IllegalStateException if the found view is not a RelativeLayout, so
        // changing the widget in the layout means changing the field type too.
        target.cmoRlNoadd = Utils.castView(view, R.id.cmo_rl_noadd, "field 'cmoRlNoadd'", RelativeLayout.class);
        cmoRlNoaddView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call this same method with the clicked view, so the
                // activity has to tell them apart from that argument, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.cmoTvAddname = Utils.findRequiredViewAsType(source, R.id.cmo_tv_addname, "field 'cmoTvAddname'", TextView.class);
        target.cmoTvAddphone = Utils.findRequiredViewAsType(source, R.id.cmo_tv_addphone, "field 'cmoTvAddphone'", TextView.class);
        target.cmoTvAdddetail = Utils.findRequiredViewAsType(source, R.id.cmo_tv_adddetail, "field 'cmoTvAdddetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cmo_ll_add, "field 'cmoLlAdd' and method 'onViewClicked'");
        target.cmoLlAdd = Utils.castView(view, R.id.cmo_ll_add, "field 'cmoLlAdd'", LinearLayout.class);
        cmoLlAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmoRv = Utils.findRequiredViewAsType(source, R.id.cmo_rv, "field 'cmoRv'", RecyclerView.class);
        target.cmoTvCoupon = Utils.findRequiredViewAsType(source, R.id.cmo_tv_coupon, "field 'cmoTvCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cmo_bt_coupon, "field 'cmoBtCoupon' and method 'onViewClicked'");
        target.cmoBtCoupon = Utils.castView(view, R.id.cmo_bt_coupon, "field 'cmoBtCoupon'", LinearLayout.class);
        cmoBtCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmoTvPea = Utils.findRequiredViewAsType(source, R.id.cmo_tv_pea, "field 'cmoTvPea'", TextView.class);
        // Bound as Switch, so the layout must hold a Switch or a subclass at this id.
        target.cmoSwPea = Utils.findRequiredViewAsType(source, R.id.cmo_sw_pea, "field 'cmoSwPea'", Switch.class);
        target.cmoEdPs = Utils.findRequiredViewAsType(source, R.id.cmo_ed_ps, "field 'cmoEdPs'", EditText.class);
        target.cmoTvGetpea = Utils.findRequiredViewAsType(source, R.id.cmo_tv_getpea, "field 'cmoTvGetpea'", TextView.class);
        target.cmoTvPrice = Utils.findRequiredViewAsType(source, R.id.cmo_tv_price, "field 'cmoTvPrice'", TextView.class);
        target.cmoTvDdze = Utils.findRequiredViewAsType(source, R.id.cmo_tv_ddze, "field 'cmoTvDdze'", TextView.class);
        target.cmoTvYf = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yf, "field 'cmoTvYf'", TextView.class);
        target.cmoTvYhq = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yhq, "field 'cmoTvYhq'", TextView.class);
        target.cmoTvYfjm = Utils.findRequiredViewAsType(source, R.id.cmo_tv_yfjm, "field 'cmoTvYfjm'", TextView.class);
        target.cmoTvMddk = Utils.findRequiredViewAsType(source, R.id.cmo_tv_mddk, "field 'cmoTvMddk'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cmo_bt_ok, "field 'cmoBtOk' and method 'onViewClicked'");
        // Typed as TextView, so the layout may hold a TextView or any subclass, such as a Button,
        // here.
        target.cmoBtOk = Utils.castView(view, R.id.cmo_bt_ok, "field 'cmoBtOk'", TextView.class);
        cmoBtOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmoTvGoodsnum = Utils.findRequiredViewAsType(source, R.id.cmo_tv_goodsnum, "field 'cmoTvGoodsnum'", TextView.class);
        target.cmoTvTotalprice1 = Utils.findRequiredViewAsType(source, R.id.cmo_tv_totalprice1, "field 'cmoTvTotalprice1'", TextView.class);
        target.cmoTvTotalprice2 = Utils.findRequiredViewAsType(source, R.id.cmo_tv_totalprice2, "field 'cmoTvTotalprice2'", TextView.class);
        target.cmoTvRed = Utils.findRequiredViewAsType(source, R.id.cmo_tv_red, "field 'cmoTvRed'", TextView.class);
        target.cmoSwRed = Utils.findRequiredViewAsType(source, R.id.cmo_sw_red, "field 'cmoSwRed'", Switch.class);
        target.cmoTvHb = Utils.findRequiredViewAsType(source, R.id.cmo_tv_hb, "field 'cmoTvHb'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind so the fields below can still be
        // cleared through it, whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        // After these assignments, any activity code that touches the bound fields sees null.
        target.cmoRlNoadd = null;
        target.parent = null;
        target.cmoTvAddname = null;
        target.cmoTvAddphone = null;
        target.cmoTvAdddetail = null;
        target.cmoLlAdd = null;
        target.cmoRv = null;
        target.cmoTvCoupon = null;
        target.cmoBtCoupon = null;
        target.cmoTvPea = null;
        target.cmoSwPea = null;
        target.cmoEdPs = null;
        target.cmoTvGetpea = null;
        target.cmoTvPrice = null;
        target.cmoTvDdze = null;
        target.cmoTvYf = null;
        target.cmoTvYhq = null;
        target.cmoTvYfjm = null;
        target.cmoTvMddk = null;
        target.cmoBtOk = null;
        target.cmoTvGoodsnum = null;
        target.cmoTvTotalprice1 = null;
        target.cmoTvTotalprice2 = null;
        target.cmoTvRed = null;
        target.cmoSwRed = null;
        target.cmoTvHb = null;

        // Each anonymous listener captures the target, so it is removed before the view is
        // dropped; a second unbind would reach this line with a null view and throw
        // NullPointerException.
        cmoRlNoaddView.setOnClickListener(null);
        cmoRlNoaddView = null;
        cmoLlAddView.setOnClickListener(null);
        cmoLlAddView = null;
        cmoBtCouponView.setOnClickListener(null);
        cmoBtCouponView = null;
        cmoBtOkView.setOnClickListener(null);
        cmoBtOkView = null;
    }
}
