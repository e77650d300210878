/*
 * Binds ZoneActivity's fields to the views in its layout and wires the four header buttons to its
 * onViewClicked. The constructor looks up each view by id, checks its type and assigns it to the
 * activity. Each clickable view is also kept in a field of this class, so unbind can detach the
 * listeners after clearing the activity's references.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets the base binding hold the activity as T, so this class can set
 * ZoneActivity's package-private fields directly.
 */
public class ZoneActivity_ViewBinding<T extends ZoneActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are already
     * null by then.
     */
    private View zoneBtBackView;
    private View zoneBtShareView;
    private View zoneBtAreaView;
    private View zoneBtSortView;

    @UiThread
    public ZoneActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.zoneTvTitle = Utils.findRequiredViewAsType(source, R.id.zone_tv_title, "field 'zoneTvTitle'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also used for the listener.
        View view = Utils.findRequiredView(source, R.id.zone_bt_back, "field 'zoneBtBack' and method 'onViewClicked'");
        target.zoneBtBack = Utils.castView(view, R.id.zone_bt_back, "field 'zoneBtBack'", ImageView.class);
        zoneBtBackView = view;
        // DebouncingOnClickListener lets only one click through when several come in quickly, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zone_bt_share, "field 'zoneBtShare' and method 'onViewClicked'");
        target.zoneBtShare = Utils.castView(view, R.id.zone_bt_share, "field 'zoneBtShare'", ImageView.class);
        zoneBtShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zoneTvArea = Utils.findRequiredViewAsType(source, R.id.zone_tv_area, "field 'zoneTvArea'", TextView.class);
        target.zoneIvArea = Utils.findRequiredViewAsType(source, R.id.zone_iv_area, "field 'zoneIvArea'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zone_bt_area, "field 'zoneBtArea' and method 'onViewClicked'");
        target.zoneBtArea = Utils.castView(view, R.id.zone_bt_area, "field 'zoneBtArea'", LinearLayout.class);
        zoneBtAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zoneTvSort = Utils.findRequiredViewAsType(source, R.id.zone_tv_sort, "field 'zoneTvSort'", TextView.class);
        target.zoneIvSort = Utils.findRequiredViewAsType(source, R.id.zone_iv_sort, "field 'zoneIvSort'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zone_bt_sort, "field 'zoneBtSort' and method 'onViewClicked'");
        target.zoneBtSort = Utils.castView(view, R.id.zone_bt_sort, "field 'zoneBtSort'", LinearLayout.class);
        zoneBtSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zoneLv = Utils.findRequiredViewAsType(source, R.id.zone_lv, "field 'zoneLv'", ListenListView.class);
        target.zonePfl = Utils.findRequiredViewAsType(source, R.id.zone_pfl, "field 'zonePfl'", PtrClassicFrameLayout.class);
        target.zoneLvDump1 = Utils.findRequiredViewAsType(source, R.id.zone_lv_dump1, "field 'zoneLvDump1'", ListView.class);
        target.zoneLvDump2 = Utils.findRequiredViewAsType(source, R.id.zone_lv_dump2, "field 'zoneLvDump2'", ListView.class);
        target.zoneLlMenu1 = Utils.findRequiredViewAsType(source, R.id.zone_ll_menu1, "field 'zoneLlMenu1'", LinearLayout.class);
        target.zoneLvMenu = Utils.findRequiredViewAsType(source, R.id.zone_lv_menu, "field 'zoneLvMenu'", ListView.class);
        target.zoneLlMenu2 = Utils.findRequiredViewAsType(source, R.id.zone_ll_menu2, "field 'zoneLlMenu2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The base unbind runs first, and target is saved beforehand so the ZoneActivity fields
        // can still be cleared after it returns.
        super.unbind();
        target.zoneTvTitle = null;
        target.zoneBtBack = null;
        target.zoneBtShare = null;
        target.zoneTvArea = null;
        target.zoneIvArea = null;
        target.zoneBtArea = null;
        target.zoneTvSort = null;
        target.zoneIvSort = null;
        target.zoneBtSort = null;
        target.zoneLv = null;
        target.zonePfl = null;
        target.zoneLvDump1 = null;
        target.zoneLvDump2 = null;
        target.zoneLlMenu1 = null;
        target.zoneLvMenu = null;
        target.zoneLlMenu2 = null;

        // Listeners are removed from the stored views so the views no longer hold the anonymous
        // classes, which refer back to the activity.
        zoneBtBackView.setOnClickListener(null);
        zoneBtBackView = null;
        zoneBtShareView.setOnClickListener(null);
        zoneBtShareView = null;
        zoneBtAreaView.setOnClickListener(null);
        zoneBtAreaView = null;
        zoneBtSortView.setOnClickListener(null);
        zoneBtSortView = null;
    }
}
