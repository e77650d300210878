/*
 * Attaches views from a layout to the activity's fields and sends clicks on two of them to its
 * onViewClicked. unbind undoes all of it. The constructor finds each view under source by id and
 * casts it to the field's type. The two clickable views are also kept here so that unbind can take
 * their listeners off.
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
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopForCouponActivity_ViewBinding<T extends ShopForCouponActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from the area button; the sort button has
     * its own field below.
     */
    private View view2131822232;
    private View view2131822235;

    @UiThread
    public ShopForCouponActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // If the view is missing from source or has the wrong type, this lookup throws, and the
        // quoted text names the field.
        target.sfcTvArea = Utils.findRequiredViewAsType(source, R.id.sfc_tv_area, "field 'sfcTvArea'", TextView.class);
        target.sfcIvArea = Utils.findRequiredViewAsType(source, R.id.sfc_iv_area, "field 'sfcIvArea'", ImageView.class);
        // Looked up and cast in two steps because the same View is both stored in sfcBtArea and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.sfc_bt_area, "field 'sfcBtArea' and method 'onViewClicked'");
        target.sfcBtArea = Utils.castView(view, R.id.sfc_bt_area, "field 'sfcBtArea'", LinearLayout.class);
        view2131822232 = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a fast double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onViewClicked, so that method must tell them apart by
                // p0's id.
                target.onViewClicked(p0);
            }
        });
        target.sfcTvSort = Utils.findRequiredViewAsType(source, R.id.sfc_tv_sort, "field 'sfcTvSort'", TextView.class);
        target.sfcIvSort = Utils.findRequiredViewAsType(source, R.id.sfc_iv_sort, "field 'sfcIvSort'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sfc_bt_sort, "field 'sfcBtSort' and method 'onViewClicked'");
        target.sfcBtSort = Utils.castView(view, R.id.sfc_bt_sort, "field 'sfcBtSort'", LinearLayout.class);
        view2131822235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sfcLv = Utils.findRequiredViewAsType(source, R.id.sfc_lv, "field 'sfcLv'", ListenListView.class);
        target.sfcPfl = Utils.findRequiredViewAsType(source, R.id.sfc_pfl, "field 'sfcPfl'", PtrClassicFrameLayout.class);
        target.sfcLvDump1 = Utils.findRequiredViewAsType(source, R.id.sfc_lv_dump1, "field 'sfcLvDump1'", ListView.class);
        target.sfcLvDump2 = Utils.findRequiredViewAsType(source, R.id.sfc_lv_dump2, "field 'sfcLvDump2'", ListView.class);
        target.sfcLlMenu1 = Utils.findRequiredViewAsType(source, R.id.sfc_ll_menu1, "field 'sfcLlMenu1'", LinearLayout.class);
        target.sfcLvMenu = Utils.findRequiredViewAsType(source, R.id.sfc_lv_menu, "field 'sfcLvMenu'", ListView.class);
        target.sfcLlMenu2 = Utils.findRequiredViewAsType(source, R.id.sfc_ll_menu2, "field 'sfcLlMenu2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind so the nulling below still reaches the activity,
        // whatever the base does to its own state.
        T target = this.target;
        super.unbind();

        target.sfcTvArea = null;
        target.sfcIvArea = null;
        target.sfcBtArea = null;
        target.sfcTvSort = null;
        target.sfcIvSort = null;
        target.sfcBtSort = null;
        target.sfcLv = null;
        target.sfcPfl = null;
        target.sfcLvDump1 = null;
        target.sfcLvDump2 = null;
        target.sfcLlMenu1 = null;
        target.sfcLvMenu = null;
        target.sfcLlMenu2 = null;

        // Clearing the listener drops the anonymous class's reference to target. The field is then
        // nulled, so unbind may run only once: a second call would fail here.
        view2131822232.setOnClickListener(null);
        view2131822232 = null;
        view2131822235.setOnClickListener(null);
        view2131822235 = null;
    }
}
