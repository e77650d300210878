/*
 * Binds MyComActivity's list, refresh layout and placeholder views by id, and sends clicks on
 * bt_sb to the activity's onViewClicked. unbind() clears those fields and removes the listener
 * from the stored button view.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyComActivity_ViewBinding<T extends MyComActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the bt_sb view, which has no field on the activity, so unbind() can still reach it to
     * remove its listener.
     */
    private View view2131820830;

    @UiThread
    public MyComActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mynoticeLv = Utils.findRequiredViewAsType(source, R.id.mynotice_lv, "field 'mynoticeLv'", ListenListView.class);
        target.mynoticePfl = Utils.findRequiredViewAsType(source, R.id.mynotice_pfl, "field 'mynoticePfl'", PtrClassicFrameLayout.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        // vSb is declared as a plain View, so it is found without a type check or cast.
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        View view;
        // The description names only the method, since bt_sb is bound for its click alone; a
        // missing id throws here.
        view = Utils.findRequiredView(source, R.id.bt_sb, "method 'onViewClicked'");
        view2131820830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Must run once only: a second call would dereference the stored button view after it has
        // been set to null.
        T target = this.target;
        super.unbind();

        target.mynoticeLv = null;
        target.mynoticePfl = null;
        target.llSb = null;
        target.vSb = null;

        view2131820830.setOnClickListener(null);
        view2131820830 = null;
    }
}
