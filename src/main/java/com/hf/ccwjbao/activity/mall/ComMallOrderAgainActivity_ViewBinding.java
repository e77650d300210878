/*
 * Wires the order-again screen's views into its activity after the base binding has run. Each
 * required view is looked up in the source hierarchy, cast to its declared type and stored on the
 * target. The back and right buttons also get debounced click listeners that forward to the
 * activity's onViewClicked. unbind reverses all of this, clearing every field and detaching both
 * listeners, so it must run once, after the constructor.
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

public class ComMallOrderAgainActivity_ViewBinding<T extends ComMallOrderAgainActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The clickable views are kept here only so unbind can remove their listeners after the
     * target's own fields are nulled.
     */
    private View cmoBtBackView;
    private View cmoBtRightView;

    @UiThread
    public ComMallOrderAgainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The description string becomes part of the error raised when the id is absent from the
        // layout, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.cmo_bt_back, "field 'cmoBtBack' and method 'onViewClicked'");
        target.cmoBtBack = Utils.castView(view, R.id.cmo_bt_back, "field 'cmoBtBack'", ImageView.class);
        cmoBtBackView = view;
        // Rapid repeat taps are filtered by the debouncing listener, and both buttons share one
        // handler that branches on the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cmo_bt_right, "field 'cmoBtRight' and method 'onViewClicked'");
        target.cmoBtRight = Utils.castView(view, R.id.cmo_bt_right, "field 'cmoBtRight'", TextView.class);
        cmoBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmoRiv = Utils.findRequiredViewAsType(source, R.id.cmo_riv, "field 'cmoRiv'", RoundedImageView.class);
        target.cmoTvGoodsname = Utils.findRequiredViewAsType(source, R.id.cmo_tv_goodsname, "field 'cmoTvGoodsname'", TextView.class);
        target.cmoEd = Utils.findRequiredViewAsType(source, R.id.cmo_ed, "field 'cmoEd'", EditText.class);
        target.cmoGv = Utils.findRequiredViewAsType(source, R.id.cmo_gv, "field 'cmoGv'", GridViewForScrollView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind, since the base unbinding works on
        // the same shared target reference.
        T target = this.target;

        super.unbind();
        target.cmoBtBack = null;
        target.cmoBtRight = null;
        target.cmoRiv = null;
        target.cmoTvGoodsname = null;
        target.cmoEd = null;
        target.cmoGv = null;
        target.parent = null;

        cmoBtBackView.setOnClickListener(null);
        cmoBtBackView = null;
        cmoBtRightView.setOnClickListener(null);
        cmoBtRightView = null;
    }
}
