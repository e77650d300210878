/*
 * Connects MyCardActivity's annotated fields to views found in the source view and routes its
 * three clickable views to onViewClicked. The constructor looks up each view by id and throws if a
 * required one is missing or has the wrong type. It keeps the clickable views so unbind can detach
 * their listeners. unbind first calls the base unbind, then clears the target's view fields and
 * removes the listeners.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Clickable views kept only so unbind can remove their listeners; each is null after unbind.
     */
    private View mycardBtBackView;
    private View mycardBtRightView;
    private View btSbView;

    @UiThread
    public MyCardActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The description string names the field and method that need this view, and it appears in
        // the error thrown when the id is absent. castView then checks the type.
        view = Utils.findRequiredView(source, R.id.mycard_bt_back, "field 'mycardBtBack' and method 'onViewClicked'");
        target.mycardBtBack = Utils.castView(view, R.id.mycard_bt_back, "field 'mycardBtBack'", ImageView.class);
        mycardBtBackView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap does not open two screens or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mycardTvTitle = Utils.findRequiredViewAsType(source, R.id.mycard_tv_title, "field 'mycardTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mycard_bt_right, "field 'mycardBtRight' and method 'onViewClicked'");
        target.mycardBtRight = Utils.castView(view, R.id.mycard_bt_right, "field 'mycardBtRight'", TextView.class);
        mycardBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mcnLv = Utils.findRequiredViewAsType(source, R.id.mcn_lv, "field 'mcnLv'", ListView.class);
        // vSb is bound as a plain View with no cast, since its field type is View.
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        view = Utils.findRequiredView(source, R.id.bt_sb, "field 'btSb' and method 'onViewClicked'");
        target.btSb = Utils.castView(view, R.id.bt_sb, "field 'btSb'", TextView.class);
        btSbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind, so the fields below are cleared on the same
        // target whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.mycardBtBack = null;
        target.mycardTvTitle = null;
        target.mycardBtRight = null;
        target.mcnLv = null;
        target.vSb = null;
        target.btSb = null;
        target.llSb = null;
        target.parent = null;

        // Removing the listeners drops their references to the target activity.
        mycardBtBackView.setOnClickListener(null);
        mycardBtBackView = null;
        mycardBtRightView.setOnClickListener(null);
        mycardBtRightView = null;
        btSbView.setOnClickListener(null);
        btSbView = null;
    }
}
