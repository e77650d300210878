/*
 * Connects MyCouponUseActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up every view by id, casts it to the field's type and assigns it to the
 * activity. The back button, right button and shops text also get a debouncing click listener that
 * forwards to onViewClicked, and those three views are kept so unbind can detach the listeners.
 * unbind clears every field and listener so the activity no longer holds its views.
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

public class MyCouponUseActivity_ViewBinding<T extends MyCouponUseActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View mcuBtBackView;
    private View mcuBtRightView;
    private View shopsView;

    @UiThread
    public MyCouponUseActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws when the id is missing from the layout, and its message uses the
        // quoted description to name the field and method.
        view = Utils.findRequiredView(source, R.id.mcu_bt_back, "field 'mcuBtBack' and method 'onViewClicked'");
        target.mcuBtBack = Utils.castView(view, R.id.mcu_bt_back, "field 'mcuBtBack'", ImageView.class);
        mcuBtBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main
        // thread, so a quick double tap triggers onViewClicked once. The view passed on lets the
        // activity switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mcu_bt_right, "field 'mcuBtRight' and method 'onViewClicked'");
        target.mcuBtRight = Utils.castView(view, R.id.mcu_bt_right, "field 'mcuBtRight'", TextView.class);
        mcuBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so there is
        // nothing to keep for unbind.
        target.mcuIvBg = Utils.findRequiredViewAsType(source, R.id.mcu_iv_bg, "field 'mcuIvBg'", ImageView.class);
        target.mcuTv1 = Utils.findRequiredViewAsType(source, R.id.mcu_tv1, "field 'mcuTv1'", TextView.class);
        target.mcuTv2 = Utils.findRequiredViewAsType(source, R.id.mcu_tv2, "field 'mcuTv2'", TextView.class);
        target.mcuTv3 = Utils.findRequiredViewAsType(source, R.id.mcu_tv3, "field 'mcuTv3'", TextView.class);
        target.mcuTv4 = Utils.findRequiredViewAsType(source, R.id.mcu_tv4, "field 'mcuTv4'", TextView.class);
        target.mcuIv2wm = Utils.findRequiredViewAsType(source, R.id.mcu_iv_2wm, "field 'mcuIv2wm'", ImageView.class);
        target.mcuTvDec = Utils.findRequiredViewAsType(source, R.id.mcu_tv_dec, "field 'mcuTvDec'", TextView.class);
        target.mcuTvDate = Utils.findRequiredViewAsType(source, R.id.mcu_tv_date, "field 'mcuTvDate'", TextView.class);
        target.mcuTvUse = Utils.findRequiredViewAsType(source, R.id.mcu_tv_use, "field 'mcuTvUse'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        // The shops text is both a field and a click target, so it is stored in shopsView like the
        // two buttons.
        view = Utils.findRequiredView(source, R.id.shops, "field 'shops' and method 'onViewClicked'");
        target.shops = Utils.castView(view, R.id.shops, "field 'shops'", TextView.class);
        shopsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, so the clearing below still
        // reaches the activity even if the base class drops its own reference.
        T target = this.target;
        super.unbind();

        target.mcuBtBack = null;
        target.mcuBtRight = null;
        target.mcuIvBg = null;
        target.mcuTv1 = null;
        target.mcuTv2 = null;
        target.mcuTv3 = null;
        target.mcuTv4 = null;
        target.mcuIv2wm = null;
        target.mcuTvDec = null;
        target.mcuTvDate = null;
        target.mcuTvUse = null;
        target.parent = null;
        target.shops = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity.
        mcuBtBackView.setOnClickListener(null);
        mcuBtBackView = null;
        mcuBtRightView.setOnClickListener(null);
        mcuBtRightView = null;
        shopsView.setOnClickListener(null);
        shopsView = null;
    }
}
