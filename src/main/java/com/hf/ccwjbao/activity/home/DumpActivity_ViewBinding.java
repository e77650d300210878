/*
 * Binds DumpActivity's two ListViews from its layout with ButterKnife lookups that throw if either
 * id is missing, and clears both fields in unbind() after the base unbind runs.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class DumpActivity_ViewBinding<T extends DumpActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public DumpActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dumpLv1 = Utils.findRequiredViewAsType(source, R.id.dump_lv1, "field 'dumpLv1'", ListView.class);
        target.dumpLv2 = Utils.findRequiredViewAsType(source, R.id.dump_lv2, "field 'dumpLv2'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.dumpLv1 = null;
        target.dumpLv2 = null;
    }
}
