/*
 * Generated ButterKnife binding for BoutCardBusinessActivity. The constructor fills its five
 * @BindView fields and sends clicks on bcb_bt_back and bcb_bt_share to onViewClicked; unbind
 * clears the fields and removes both listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BoutCardBusinessActivity_ViewBinding<T extends BoutCardBusinessActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public BoutCardBusinessActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws at bind time when the id is absent from the layout or the view is of
        // another type.
        target.bcbIv1 = Utils.findRequiredViewAsType(source, R.id.bcb_iv1, "field 'bcbIv1'", ImageView.class);
        target.bcbIv2 = Utils.findRequiredViewAsType(source, R.id.bcb_iv2, "field 'bcbIv2'", ImageView.class);
        target.bcbPfl = Utils.findRequiredViewAsType(source, R.id.bcb_pfl, "field 'bcbPfl'", PtrClassicFrameLayout.class);
        target.bcbGv = Utils.findRequiredViewAsType(source, R.id.bcb_gv, "field 'bcbGv'", GridViewForScrollView.class);
        target.bcbLsv = Utils.findRequiredViewAsType(source, R.id.bcb_lsv, "field 'bcbLsv'", ListenScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bcb_bt_back, "method 'onViewClicked'");
        bcbBtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bcb_bt_share is wired to the same onViewClicked as the back button, and that method's
        // switch decides what each id does.
        view = Utils.findRequiredView(source, R.id.bcb_bt_share, "method 'onViewClicked'");
        bcbBtShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Held only so that unbind can detach the click listeners set in the constructor.
     */
    private View bcbBtBack;
    private View bcbBtShare;

    @Override
    public void unbind() {
        T target = this.target;
        // super.unbind runs before the fields are nulled, and the local copy of target keeps them
        // reachable afterwards.
        super.unbind();

        target.bcbIv1 = null;
        target.bcbIv2 = null;
        target.bcbPfl = null;
        target.bcbGv = null;
        target.bcbLsv = null;

        bcbBtBack.setOnClickListener(null);
        bcbBtBack = null;
        bcbBtShare.setOnClickListener(null);
        bcbBtShare = null;
    }
}
