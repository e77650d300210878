/*
 * Binds CreatSKOrderActivity's text views and parent layout from its layout and routes pay-button
 * clicks to the activity, following the ButterKnife binding pattern. The constructor assigns each
 * required view to the target's field and installs a debouncing listener on the pay button.
 * unbind() clears those fields and removes the listener, so the activity keeps no view references
 * afterwards.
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

public class CreatSKOrderActivity_ViewBinding<T extends CreatSKOrderActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held so unbind() can detach the pay button's listener.
     */
    private View payView;

    @UiThread
    public CreatSKOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.creatskorderTvGoodsname = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_goodsname, "field 'creatskorderTvGoodsname'", TextView.class);
        target.creatskorderTvPrice = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_price, "field 'creatskorderTvPrice'", TextView.class);
        target.creatskorderTvTotal = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_total, "field 'creatskorderTvTotal'", TextView.class);
        target.creatskorderTvDisprice = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_disprice, "field 'creatskorderTvDisprice'", TextView.class);
        target.creatskorderTvCut = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_cut, "field 'creatskorderTvCut'", TextView.class);
        target.creatskorderTvPhone = Utils.findRequiredViewAsType(source, R.id.creatskorder_tv_phone, "field 'creatskorderTvPhone'", TextView.class);
        View view;
        // A missing or mistyped view makes the lookup throw with the quoted description, so layout
        // mismatches fail at bind time.
        view = Utils.findRequiredView(source, R.id.creatskorder_bt_pay, "field 'creatskorderBtPay' and method 'onViewClicked'");
        target.creatskorderBtPay = Utils.castView(view, R.id.creatskorder_bt_pay, "field 'creatskorderBtPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onViewClicked(View) picks its action by
                // switching on the view's id.
                target.onViewClicked(p0);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields below can still be cleared.
        T target = this.target;
        super.unbind();

        target.creatskorderTvGoodsname = null;
        target.creatskorderTvPrice = null;
        target.creatskorderTvTotal = null;
        target.creatskorderTvDisprice = null;
        target.creatskorderTvCut = null;
        target.creatskorderTvPhone = null;
        target.creatskorderBtPay = null;
        target.parent = null;

        // Removes the listener that captures target, so the button no longer references the
        // activity.
        payView.setOnClickListener(null);
        payView = null;
    }
}
