/*
 * Binds CreatGroupActivity's views to its fields and sends taps on the less, plus, coupon and pay
 * buttons to its onViewClicked, then undoes this in unbind. Each view is found by id under the
 * given root and cast to the field's type. The four clickable views are also kept in this class so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class CreatGroupActivity_ViewBinding<T extends CreatGroupActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These click targets are kept only so unbind can remove their listeners.
     */
    private View creatgroupBtLessView;
    private View creatgroupBtPlusView;
    private View creatgroupBtCouponView;
    private View creatgroupBtPayView;

    @UiThread
    public CreatGroupActivity_ViewBinding(T target, View source) {
        // The base binding runs first, with the same target and root view.
        super(target, source);
        // A missing id or a wrong view type throws IllegalStateException naming the quoted field,
        // so a layout change fails while binding.
        target.creatgroupTvGoodsname = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_goodsname, "field 'creatgroupTvGoodsname'", TextView.class);
        target.creatgroupTvPrice = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_price, "field 'creatgroupTvPrice'", TextView.class);
        target.creatgroupTfl = Utils.findRequiredViewAsType(source, R.id.creatgroup_tfl, "field 'creatgroupTfl'", TagFlowLayout.class);
        // The less and plus buttons are bound as plain View fields, so no cast is done and any
        // view type in the layout fits.
        View view = Utils.findRequiredView(source, R.id.creatgroup_bt_less, "field 'creatgroupBtLess' and method 'onViewClicked'");
        target.creatgroupBtLess = view;
        creatgroupBtLessView = view;
        // All four listeners call the same onViewClicked, which dispatches on the view id; the
        // debouncing listener ignores a second tap that comes too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.creatgroupTvNums = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_nums, "field 'creatgroupTvNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.creatgroup_bt_plus, "field 'creatgroupBtPlus' and method 'onViewClicked'");
        target.creatgroupBtPlus = view;
        creatgroupBtPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.creatgroupTvTotal = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_total, "field 'creatgroupTvTotal'", TextView.class);
        target.creatgroupTvCoupon = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_coupon, "field 'creatgroupTvCoupon'", TextView.class);
        target.creatgroupTvDisprice = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_disprice, "field 'creatgroupTvDisprice'", TextView.class);
        target.creatgroupTvCut = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_cut, "field 'creatgroupTvCut'", TextView.class);
        target.creatgroupTvPhone = Utils.findRequiredViewAsType(source, R.id.creatgroup_tv_phone, "field 'creatgroupTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.creatgroup_bt_coupon, "field 'creatgroupBtCoupon' and method 'onViewClicked'");
        // The coupon and pay buttons are cast, so the layout must give them LinearLayout and
        // TextView types or binding fails.
        target.creatgroupBtCoupon = Utils.castView(view, R.id.creatgroup_bt_coupon, "field 'creatgroupBtCoupon'", LinearLayout.class);
        creatgroupBtCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.creatgroup_bt_pay, "field 'creatgroupBtPay' and method 'onViewClicked'");
        target.creatgroupBtPay = Utils.castView(view, R.id.creatgroup_bt_pay, "field 'creatgroupBtPay'", TextView.class);
        creatgroupBtPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // parent is the view the activity passes to showCoupon when it opens the coupon picker.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the activity's fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();
        target.creatgroupTvGoodsname = null;
        target.creatgroupTvPrice = null;
        target.creatgroupTfl = null;
        target.creatgroupBtLess = null;
        target.creatgroupTvNums = null;
        target.creatgroupBtPlus = null;
        target.creatgroupTvTotal = null;
        target.creatgroupTvCoupon = null;
        target.creatgroupTvDisprice = null;
        target.creatgroupTvCut = null;
        target.creatgroupTvPhone = null;
        target.creatgroupBtCoupon = null;
        target.creatgroupBtPay = null;
        target.parent = null;

        // The listeners are detached so the views no longer reach the activity, and the saved
        // views are then nulled, so unbind can run only once per binding.
        creatgroupBtLessView.setOnClickListener(null);
        creatgroupBtLessView = null;
        creatgroupBtPlusView.setOnClickListener(null);
        creatgroupBtPlusView = null;
        creatgroupBtCouponView.setOnClickListener(null);
        creatgroupBtCouponView = null;
        creatgroupBtPayView.setOnClickListener(null);
        creatgroupBtPayView = null;
    }
}
