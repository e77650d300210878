/*
 * Binds the views of a BusinessForVIPCardActivity layout into the activity's fields and wires its
 * area and sort buttons to the activity's onViewClicked. The constructor runs the base binding
 * first. It then looks up each required view by id and casts it to the field's type, keeping the
 * two clickable views in its own fields. unbind reverses this: it keeps a local copy of the
 * target, lets the base class unbind, nulls every field it set and detaches both click listeners.
 * It relies on the constructor having run, because it dereferences the stored click views.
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

public class BusinessForVIPCardActivity_ViewBinding<T extends BusinessForVIPCardActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the area button only so unbind can remove its click listener; the activity's own
     * bfvBtArea field is nulled separately.
     */
    private View bfvBtAreaView;
    private View bfvBtSortView;

    @UiThread
    public BusinessForVIPCardActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType fails at bind time if the id is absent from the layout or the
        // view is not a TextView; the quoted string names the field in that error.
        target.bfvTvArea = Utils.findRequiredViewAsType(source, R.id.bfv_tv_area, "field 'bfvTvArea'", TextView.class);
        target.bfvIvArea = Utils.findRequiredViewAsType(source, R.id.bfv_iv_area, "field 'bfvIvArea'", ImageView.class);
        View view;
        // Looked up once as a plain View because it serves both the field and the click binding;
        // castView then checks that it really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.bfv_bt_area, "field 'bfvBtArea' and method 'onViewClicked'");
        target.bfvBtArea = Utils.castView(view, R.id.bfv_bt_area, "field 'bfvBtArea'", LinearLayout.class);
        bfvBtAreaView = view;
        // The debouncing listener ignores a repeat click until the current one has been handled,
        // and both buttons route to the same onViewClicked, which must tell them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final in the constructor signature so this anonymous listener can
                // capture it.
                target.onViewClicked(p0);
            }
        });
        target.bfvTvSort = Utils.findRequiredViewAsType(source, R.id.bfv_tv_sort, "field 'bfvTvSort'", TextView.class);
        target.bfvIvSort = Utils.findRequiredViewAsType(source, R.id.bfv_iv_sort, "field 'bfvIvSort'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bfv_bt_sort, "field 'bfvBtSort' and method 'onViewClicked'");
        target.bfvBtSort = Utils.castView(view, R.id.bfv_bt_sort, "field 'bfvBtSort'", LinearLayout.class);
        bfvBtSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, its pull-to-refresh container and the menu lists are bound without listeners;
        // only the two header buttons get click handling here.
        target.bfvLv = Utils.findRequiredViewAsType(source, R.id.bfv_lv, "field 'bfvLv'", ListenListView.class);
        target.bfvPfl = Utils.findRequiredViewAsType(source, R.id.bfv_pfl, "field 'bfvPfl'", PtrClassicFrameLayout.class);
        target.bfvLvDump1 = Utils.findRequiredViewAsType(source, R.id.bfv_lv_dump1, "field 'bfvLvDump1'", ListView.class);
        target.bfvLvDump2 = Utils.findRequiredViewAsType(source, R.id.bfv_lv_dump2, "field 'bfvLvDump2'", ListView.class);
        target.bfvLlMenu1 = Utils.findRequiredViewAsType(source, R.id.bfv_ll_menu1, "field 'bfvLlMenu1'", LinearLayout.class);
        target.bfvLvMenu = Utils.findRequiredViewAsType(source, R.id.bfv_lv_menu, "field 'bfvLvMenu'", ListView.class);
        target.bfvLlMenu2 = Utils.findRequiredViewAsType(source, R.id.bfv_ll_menu2, "field 'bfvLlMenu2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the fields below can still be cleared even if the base
        // class drops its own reference.
        T target = this.target;
        super.unbind();
        target.bfvTvArea = null;
        target.bfvIvArea = null;
        target.bfvBtArea = null;
        target.bfvTvSort = null;
        target.bfvIvSort = null;
        target.bfvBtSort = null;
        target.bfvLv = null;
        target.bfvPfl = null;
        target.bfvLvDump1 = null;
        target.bfvLvDump2 = null;
        target.bfvLlMenu1 = null;
        target.bfvLvMenu = null;
        target.bfvLlMenu2 = null;

        // Removing the listeners stops the views from holding on to the activity through the
        // anonymous classes that captured target.
        bfvBtAreaView.setOnClickListener(null);
        bfvBtAreaView = null;
        bfvBtSortView.setOnClickListener(null);
        bfvBtSortView = null;
    }
}
