/*
 * Connects a MallZoneActivity's list, title, pull-to-refresh container and two image buttons to
 * their layout views. Back and share clicks go to target.onViewClicked(View), which tells them
 * apart by id. The views are found in the constructor after the base binding. unbind() clears the
 * fields and then removes the listeners from the two stored click views.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallZoneActivity_ViewBinding<T extends MallZoneActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Only the two clickable views are stored, because unbind() needs them to detach their
     * listeners.
     */
    private View mallzoneBtBackView;
    private View mallzoneBtShareView;

    @UiThread
    public MallZoneActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each required lookup throws, quoting the field name, if the id is missing from the
        // layout.
        target.mallzoneRv = Utils.findRequiredViewAsType(source, R.id.mallzone_rv, "field 'mallzoneRv'", RecyclerView.class);
        target.mallzoneTvTitle = Utils.findRequiredViewAsType(source, R.id.mallzone_tv_title, "field 'mallzoneTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mallzone_bt_back, "field 'mallzoneBtBack' and method 'onViewClicked'");
        target.mallzoneBtBack = Utils.castView(view, R.id.mallzone_bt_back, "field 'mallzoneBtBack'", ImageView.class);
        mallzoneBtBackView = view;
        // The debouncing listener ignores a second click that arrives right after the first, so
        // one tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mallzone_bt_share, "field 'mallzoneBtShare' and method 'onViewClicked'");
        target.mallzoneBtShare = Utils.castView(view, R.id.mallzone_bt_share, "field 'mallzoneBtShare'", ImageView.class);
        mallzoneBtShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallzonePfl = Utils.findRequiredViewAsType(source, R.id.mallzone_pfl, "field 'mallzonePfl'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the fields can still be cleared through
        // it afterwards.
        T target = this.target;

        super.unbind();

        target.mallzoneRv = null;
        target.mallzoneTvTitle = null;
        target.mallzoneBtBack = null;
        target.mallzoneBtShare = null;
        target.mallzonePfl = null;

        mallzoneBtBackView.setOnClickListener(null);
        mallzoneBtBackView = null;
        mallzoneBtShareView.setOnClickListener(null);
        mallzoneBtShareView = null;
    }
}
