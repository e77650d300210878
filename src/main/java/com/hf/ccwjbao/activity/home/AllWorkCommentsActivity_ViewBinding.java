/*
 * Connects AllWorkCommentsActivity's @BindView fields and its @OnClick handler to the views of the
 * activity's layout, and undoes this on unbind. The constructor looks each view up in source by id
 * and fails if one is missing or has the wrong type. It wires the send button to onViewClicked,
 * and keeps the button in view2131820844 so that unbind can detach that listener after clearing
 * the fields.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllWorkCommentsActivity_ViewBinding<T extends AllWorkCommentsActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131820844;

    @UiThread
    public AllWorkCommentsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.allworkcommentsLv = Utils.findRequiredViewAsType(source, R.id.allworkcomments_lv, "field 'allworkcommentsLv'", ListenListView.class);
        target.allworkcommentsPfl = Utils.findRequiredViewAsType(source, R.id.allworkcomments_pfl, "field 'allworkcommentsPfl'", PtrClassicFrameLayout.class);
        target.allworkcommentsEdCom = Utils.findRequiredViewAsType(source, R.id.allworkcomments_ed_com, "field 'allworkcommentsEdCom'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.allworkcomments_bt_com, "field 'allworkcommentsBtCom' and method 'onViewClicked'");
        target.allworkcommentsBtCom = Utils.castView(view, R.id.allworkcomments_bt_com, "field 'allworkcommentsBtCom'", TextView.class);
        view2131820844 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished being handled, so a quick double tap doesn't call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.allworkcommentsLv = null;
        target.allworkcommentsPfl = null;
        target.allworkcommentsEdCom = null;
        target.allworkcommentsBtCom = null;
        target.parent = null;

        // Removing the listener stops the button from calling into the activity once the binding
        // is gone.
        view2131820844.setOnClickListener(null);
        view2131820844 = null;
    }
}
