/*
 * Binds the points screen's views from the inflated source view into the target activity's fields,
 * after the base binding runs. The back view and the retry view bt_sb both get a debouncing
 * listener that passes the clicked view to target.onViewClicked, which tells them apart by id.
 * Both views are also kept here so unbind can detach their listeners after clearing the target's
 * fields.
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
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyPeaActivity_ViewBinding<T extends MyPeaActivity> extends BaseActivity_ViewBinding<T> {
    private View mypeaBtBackView;
    private View btSbView;

    @UiThread
    public MyPeaActivity_ViewBinding(final T target, View source) {
        // Every lookup throws if the id is missing from source or the view has another class, so
        // layout mismatches surface here.
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.mypea_bt_back, "field 'mypeaBtBack' and method 'onViewClicked'");
        target.mypeaBtBack = Utils.castView(view, R.id.mypea_bt_back, "field 'mypeaBtBack'", ImageView.class);
        mypeaBtBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mypeaTvYue = Utils.findRequiredViewAsType(source, R.id.mypea_tv_yue, "field 'mypeaTvYue'", TextView.class);
        target.mypeaLv = Utils.findRequiredViewAsType(source, R.id.mypea_lv, "field 'mypeaLv'", ListenListView.class);
        target.mypeaPfl = Utils.findRequiredViewAsType(source, R.id.mypea_pfl, "field 'mypeaPfl'", PtrClassicFrameLayout.class);
        // vSb is fetched as a plain View, so no type check applies.
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
        target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
        btSbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    }

    /**
     * Expects to run once after construction, since it calls setOnClickListener on both stored
     * views before nulling them.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mypeaBtBack = null;
        target.mypeaTvYue = null;
        target.mypeaLv = null;
        target.mypeaPfl = null;
        target.vSb = null;
        target.btSb = null;
        target.llSb = null;

        // Removing the listeners drops their captured reference to target, so the views stop
        // holding the activity.
        mypeaBtBackView.setOnClickListener(null);
        mypeaBtBackView = null;
        btSbView.setOnClickListener(null);
        btSbView = null;
    }
}
