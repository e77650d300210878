/*
 * Binds MyCareActivity's list, pull-to-refresh layout and empty-state views from the source view,
 * throwing if any of them is missing or has the wrong type. It also wires bt_sb to the no-argument
 * onViewClicked. unbind clears those fields and removes that click listener.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCareActivity_ViewBinding<T extends MyCareActivity> extends BaseActivity_ViewBinding<T> {
    private View btSbView;

    @UiThread
    public MyCareActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mycareLv = Utils.findRequiredViewAsType(source, R.id.mycare_lv, "field 'mycareLv'", ListenListView.class);
        target.mycarePfl = Utils.findRequiredViewAsType(source, R.id.mycare_pfl, "field 'mycarePfl'", PtrClassicFrameLayout.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        // bt_sb has no field in the activity, so its view is kept here only to hold its listener
        // and remove it later. The description therefore names just the method.
        view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
        btSbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debounced click calls onViewClicked without the view, which matches that
                // method's no-argument signature.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mycareLv = null;
        target.mycarePfl = null;
        target.llSb = null;
        target.vSb = null;

        btSbView.setOnClickListener(null);
        btSbView = null;
    }
}
