/*
 * Connects UserOrderDetail0Activity's fields and click handlers to the views in its layout by
 * resource id, and releases them again. The constructor assigns every view field, failing when a
 * required id is missing from the layout. It also routes clicks on the back and right buttons to
 * onViewClicked. It keeps those two views so unbind can detach their listeners after clearing all
 * fields.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class UserOrderDetail0Activity_ViewBinding<T extends UserOrderDetail0Activity> extends BaseActivity_ViewBinding<T> {

    /**
     * Runs on the UI thread. The superclass binds the base activity's views first; then the fields
     * declared in UserOrderDetail0Activity are looked up in source.
     */
    @UiThread
    public UserOrderDetail0Activity_ViewBinding(final T target, View source) {
        super(target, source);

        target.od0TvOrdernum = Utils.findRequiredViewAsType(source, R.id.od0_tv_ordernum, "field 'od0TvOrdernum'", TextView.class);
        target.od0TvTag = Utils.findRequiredViewAsType(source, R.id.od0_tv_tag, "field 'od0TvTag'", TextView.class);
        target.od0TvPrice = Utils.findRequiredViewAsType(source, R.id.od0_tv_price, "field 'od0TvPrice'", TextView.class);
        target.od0TvContent = Utils.findRequiredViewAsType(source, R.id.od0_tv_content, "field 'od0TvContent'", TextView.class);
        target.od0TvArea = Utils.findRequiredViewAsType(source, R.id.od0_tv_area, "field 'od0TvArea'", TextView.class);
        target.od0Mv = Utils.findRequiredViewAsType(source, R.id.od0_mv, "field 'od0Mv'", MapView.class);
        target.od0IvC = Utils.findRequiredViewAsType(source, R.id.od0_iv_c, "field 'od0IvC'", ImageView.class);
        target.od0IvPos = Utils.findRequiredViewAsType(source, R.id.od0_iv_pos, "field 'od0IvPos'", ImageView.class);
        target.od0TvAllnum = Utils.findRequiredViewAsType(source, R.id.od0_tv_allnum, "field 'od0TvAllnum'", TextView.class);
        target.od0TvOvernum = Utils.findRequiredViewAsType(source, R.id.od0_tv_overnum, "field 'od0TvOvernum'", TextView.class);


        target.parent = Utils.findRequiredViewAsType(source,
                R.id.parent, "field 'parent'", LinearLayout.class);
        // glass is kept as a plain View, so no type cast is needed.
        target.glass = Utils.findRequiredView(source, R.id.glass, "field 'glass'");



        // Fetched once as a plain View so the same object can be cast into the field, remembered
        // for unbind and given the click listener.
        View view = Utils.findRequiredView(source, R.id.od0_bt_back, "field 'od0BtBack' and method 'onViewClicked'");
        target.od0BtBack = Utils.castView(view, R.id.od0_bt_back, "field 'od0BtBack'", ImageView.class);
        view2131822002 = view;
        // DebouncingOnClickListener passes the click on to doClick. Here that forwards to the
        // activity's shared onViewClicked, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.od0_bt_right, "field 'od0BtRight' and method 'onViewClicked'");
        target.od0BtRight = Utils.castView(view, R.id.od0_bt_right, "field 'od0BtRight'", TextView.class);
        view2131822003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind so its fields can still be cleared
        // after the base class has finished.
        T target = this.target;
        super.unbind();

        target.od0TvOrdernum = null;
        target.od0TvTag = null;
        target.od0TvPrice = null;
        target.od0TvContent = null;
        target.od0TvArea = null;
        target.od0Mv = null;
        target.od0IvC = null;
        target.od0IvPos = null;
        target.od0TvAllnum = null;
        target.od0TvOvernum = null;
        target.od0BtBack = null;
        target.od0BtRight = null;

        target.parent  = null;
        target.glass = null;


        // Listeners are detached from the remembered views so they no longer call into the
        // activity after unbinding.
        view2131822002.setOnClickListener(null);
        view2131822002 = null;

        view2131822003.setOnClickListener(null);
        view2131822003 = null;
    }

    /**
     * Kept only so unbind can remove the click listeners set on the back and right buttons.
     */
    private View view2131822002;
    private View view2131822003;
}
