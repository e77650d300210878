/*
 * Binds each view field of IndexFragment.HeaderHolder to its view inside the header layout and
 * later clears those fields. The constructor looks up every id under source with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another class, and puts
 * the quoted field name in the failure message. unbind nulls every field, then the stored target,
 * so the holder stops referring to the header views. A second unbind throws instead of silently
 * doing nothing.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;

/**
 * T is bounded by HeaderHolder so the constructor and unbind can assign its package-visible view
 * fields directly, without reflection.
 */
public class IndexFragment$HeaderHolder_ViewBinding<T extends IndexFragment.HeaderHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that bindings were
     * already cleared.
     */
    protected T target;

    @UiThread
    public IndexFragment$HeaderHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The requested class is checked against the found view, so a layout change that puts
        // another widget type under index_banner fails at bind time rather than at first use.
        target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", XBanner.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt1, "field 'bt1'", LinearLayout.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt2, "field 'bt2'", LinearLayout.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt3, "field 'bt3'", LinearLayout.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt4, "field 'bt4'", LinearLayout.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.bt5 = Utils.findRequiredViewAsType(source, R.id.bt5, "field 'bt5'", LinearLayout.class);
        target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", ImageView.class);
        // bt6 to bt9 are bound as plain ImageViews, unlike bt1 to bt5, which are LinearLayout rows
        // holding an icon and a label.
        target.bt6 = Utils.findRequiredViewAsType(source, R.id.bt6, "field 'bt6'", ImageView.class);
        target.bt7 = Utils.findRequiredViewAsType(source, R.id.bt7, "field 'bt7'", ImageView.class);
        target.bt8 = Utils.findRequiredViewAsType(source, R.id.bt8, "field 'bt8'", ImageView.class);
        target.bt9 = Utils.findRequiredViewAsType(source, R.id.bt9, "field 'bt9'", ImageView.class);
        target.bannervip = Utils.findRequiredViewAsType(source, R.id.bannervip, "field 'bannervip'", ImageView.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", ImageView.class);
        target.banner3 = Utils.findRequiredViewAsType(source, R.id.banner3, "field 'banner3'", ImageView.class);
        target.banner4 = Utils.findRequiredViewAsType(source, R.id.banner4, "field 'banner4'", ImageView.class);
        // tab is the header's own tab strip; the fragment keeps a second strip outside the list
        // and keeps the two in step.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against double unbind: after the first call target is null, so a repeat call
        // fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.indexBanner = null;
        target.iv1 = null;
        target.tv1 = null;
        target.bt1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.bt2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.bt3 = null;
        target.iv4 = null;
        target.tv4 = null;
        target.bt4 = null;
        target.iv5 = null;
        target.tv5 = null;
        target.bt5 = null;
        target.banner1 = null;
        target.bt6 = null;
        target.bt7 = null;
        target.bt8 = null;
        target.bt9 = null;
        target.bannervip = null;
        target.banner2 = null;
        target.banner3 = null;
        target.banner4 = null;
        target.tab = null;

        // Dropping the target last means a failure while nulling fields leaves the binder still
        // usable for another unbind attempt.
        this.target = null;
    }
}
