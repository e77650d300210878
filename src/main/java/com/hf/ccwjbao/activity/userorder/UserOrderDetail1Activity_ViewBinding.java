/*
 * ButterKnife view binding for the order detail screen. The constructor looks up the list and the
 * pull-to-refresh layout into the target's fields, and wires the back and right buttons to
 * onViewClicked through debouncing listeners. unbind reverses this after the base binding unbinds,
 * clearing the fields and the listeners.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserOrderDetail1Activity_ViewBinding<T extends UserOrderDetail1Activity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View od1BtBack, od1BtRight;


    @UiThread
    public UserOrderDetail1Activity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails if the id is missing or the view has another type; the string names the field in
        // that error.
        target.od1Lv = Utils.findRequiredViewAsType(source, R.id.od1_lv, "field 'od1Lv'", ListenListView.class);
        target.od1Pfl = Utils.findRequiredViewAsType(source, R.id.od1_pfl, "field 'od1Pfl'", PtrClassicFrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.od1_bt_back, "method 'onViewClicked'");
        od1BtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.od1_bt_right, "method 'onViewClicked'");
        od1BtRight = view;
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
        target.od1Lv = null;
        target.od1Pfl = null;
        od1BtBack.setOnClickListener(null);
        od1BtBack = null;
        od1BtRight.setOnClickListener(null);
        od1BtRight=null;
    }
}
