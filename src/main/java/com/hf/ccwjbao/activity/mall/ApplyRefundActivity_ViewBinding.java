/*
 * Connects the refund form's layout to an ApplyRefundActivity: the constructor looks up every view
 * the activity uses by id and stores it in the activity's fields, and it routes clicks on six of
 * those views to the activity's single onViewClicked method. The six clickable views are also kept
 * in private fields of this object so that unbind can later detach their listeners. The
 * constructor must run before the activity touches its view fields, and unbind releases both the
 * activity's view references and the listeners.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The T bound lets the same binding serve ApplyRefundActivity or any subclass, and the base class
 * receives the same T.
 */
public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ApplyRefundActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so any views it binds are set before the ones below.
        super(target, source);

        // Each required lookup fails at construction time if the id is missing from source or the
        // view is not of the given class. The quoted text is only the description used in that
        // failure message.
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.applyrefundTvTklx = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_tklx, "field 'applyrefundTvTklx'", TextView.class);
        target.applyrefundTvHwzt = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_hwzt, "field 'applyrefundTvHwzt'", TextView.class);
        target.applyrefundTvTkyy = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_tkyy, "field 'applyrefundTvTkyy'", TextView.class);
        target.applyrefundTvSpjg = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_spjg, "field 'applyrefundTvSpjg'", TextView.class);
        target.applyrefundTvKcmd = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_kcmd, "field 'applyrefundTvKcmd'", TextView.class);
        target.applyrefundTvTkje = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_tkje, "field 'applyrefundTvTkje'", TextView.class);
        target.applyrefundEdTksm = Utils.findRequiredViewAsType(source, R.id.applyrefund_ed_tksm, "field 'applyrefundEdTksm'", EditText.class);
        target.applyrefundGv = Utils.findRequiredViewAsType(source, R.id.applyrefund_gv, "field 'applyrefundGv'", GridViewForScrollView.class);
        View view;
        // The clickable views are found as plain Views first. This lets the same reference be cast
        // into the activity's typed field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_back, "field 'applyrefundBtBack' and method 'onViewClicked'");
        target.applyrefundBtBack = Utils.castView(view, R.id.applyrefund_bt_back, "field 'applyrefundBtBack'", ImageView.class);
        // Keeping this reference here, rather than reading it back from the activity, lets unbind
        // remove the listener even after the activity's field has been nulled.
        view2131820950 = view;
        // Each listener captures target and hands it the clicked view. With six views sharing one
        // onViewClicked, the activity has to tell them apart by the view's id. The debouncing base
        // class drops a click that arrives while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_right, "field 'applyrefundBtRight' and method 'onViewClicked'");
        target.applyrefundBtRight = Utils.castView(view, R.id.applyrefund_bt_right, "field 'applyrefundBtRight'", TextView.class);
        view2131820951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three LinearLayout rows (Tklx, Hwzt, Tkyy) are clickable containers, separate from
        // the TextViews bound above with matching suffixes.
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_tklx, "field 'applyrefundBtTklx' and method 'onViewClicked'");
        target.applyrefundBtTklx = Utils.castView(view, R.id.applyrefund_bt_tklx, "field 'applyrefundBtTklx'", LinearLayout.class);
        view2131820954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_hwzt, "field 'applyrefundBtHwzt' and method 'onViewClicked'");
        target.applyrefundBtHwzt = Utils.castView(view, R.id.applyrefund_bt_hwzt, "field 'applyrefundBtHwzt'", LinearLayout.class);
        view2131820956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_tkyy, "field 'applyrefundBtTkyy' and method 'onViewClicked'");
        target.applyrefundBtTkyy = Utils.castView(view, R.id.applyrefund_bt_tkyy, "field 'applyrefundBtTkyy'", LinearLayout.class);
        view2131820958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable view takes the same path as the other five: find, cast, store,
        // attach.
        view = Utils.findRequiredView(source, R.id.applyrefund_bt_ok, "field 'applyrefundBtOk' and method 'onViewClicked'");
        target.applyrefundBtOk = Utils.castView(view, R.id.applyrefund_bt_ok, "field 'applyrefundBtOk'", TextView.class);
        view2131820967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound after the click targets, but nothing in the constructor depends on
        // that order. All lookups read from the same source.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.applyrefundLlKcmd = Utils.findRequiredViewAsType(source, R.id.applyrefund_ll_kcmd, "field 'applyrefundLlKcmd'", LinearLayout.class);
        target.applyrefundTvKcmd1 = Utils.findRequiredViewAsType(source, R.id.applyrefund_tv_kcmd1, "field 'applyrefundTvKcmd1'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the base unbind runs, so the clearing below does
        // not rely on this.target afterward.
        T target = this.target;
        super.unbind();

        // Every field that was set in the constructor is nulled here, so the activity no longer
        // holds these views once unbinding is done.
        target.riv = null;
        target.name = null;
        target.content = null;
        target.applyrefundTvTklx = null;
        target.applyrefundTvHwzt = null;
        target.applyrefundTvTkyy = null;
        target.applyrefundTvSpjg = null;
        target.applyrefundTvKcmd = null;
        target.applyrefundTvTkje = null;
        target.applyrefundEdTksm = null;
        target.applyrefundGv = null;
        target.applyrefundBtBack = null;
        target.applyrefundBtRight = null;
        target.applyrefundBtTklx = null;
        target.applyrefundBtHwzt = null;
        target.applyrefundBtTkyy = null;
        target.applyrefundBtOk = null;
        target.parent = null;
        target.applyrefundLlKcmd = null;
        target.applyrefundTvKcmd1 = null;

        // Removing each listener breaks the link from the view back to target through the
        // listener's captured reference. Nulling the stored field then drops this binding's own
        // hold on the view.
        view2131820950.setOnClickListener(null);
        view2131820950 = null;
        view2131820951.setOnClickListener(null);
        view2131820951 = null;
        view2131820954.setOnClickListener(null);
        view2131820954 = null;
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
        view2131820958.setOnClickListener(null);
        view2131820958 = null;
        view2131820967.setOnClickListener(null);
        view2131820967 = null;
    }

    /**
     * These six fields mirror the clickable views bound in the constructor, one per listener, and
     * are only read in unbind.
     */
    private View view2131820950;
    private View view2131820951;
    private View view2131820954;
    private View view2131820956;
    private View view2131820958;
    private View view2131820967;
}
