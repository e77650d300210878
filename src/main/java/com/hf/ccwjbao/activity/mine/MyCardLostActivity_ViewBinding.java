/*
 * Finds MyCardLostActivity's five annotated views in the source view by id and assigns them,
 * throwing if one is missing or has the wrong type. unbind sets all five back to null. No click
 * listeners are bound here, so unbind has none to remove.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class MyCardLostActivity_ViewBinding<T extends MyCardLostActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MyCardLostActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mcnLv = Utils.findRequiredViewAsType(source, R.id.mcn_lv, "field 'mcnLv'", ListView.class);
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        target.btSb = Utils.findRequiredViewAsType(source, R.id.bt_sb, "field 'btSb'", TextView.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared on the target after the base unbind
        // runs.
        T target = this.target;
        super.unbind();

        target.mcnLv = null;
        target.vSb = null;
        target.btSb = null;
        target.llSb = null;
        target.parent = null;
    }
}
