/*
 * Generated ButterKnife binding whose constructor fills AuthorSearchActivity's four @BindView
 * fields from the source view and routes clicks on authorsearch_bt_back and bt_back to
 * onViewClicked; unbind reverses both steps.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class AuthorSearchActivity_ViewBinding<T extends AuthorSearchActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public AuthorSearchActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time.
        target.authorsearchEdSearch = Utils.findRequiredViewAsType(source, R.id.authorsearch_ed_search, "field 'authorsearchEdSearch'", EditText.class);
        target.authorsearchTflHis = Utils.findRequiredViewAsType(source, R.id.authorsearch_tfl_his, "field 'authorsearchTflHis'", TagFlowLayout.class);
        target.authorsearchTflHot = Utils.findRequiredViewAsType(source, R.id.authorsearch_tfl_hot, "field 'authorsearchTflHot'", TagFlowLayout.class);
        target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
        View view;
        // The clicked view is kept in a field so that unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.authorsearch_bt_back, "method 'onViewClicked'");
        authorsearchBtBack = view;
        // DebouncingOnClickListener drops clicks that come in right after one has fired, so a
        // double tap does not start the search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
        btBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View authorsearchBtBack;
    private View btBack;

    @Override
    public void unbind() {
        // The target is read before super.unbind, which may clear this.target, so the fields below
        // can still be nulled.
        T target = this.target;
        super.unbind();

        target.authorsearchEdSearch = null;
        target.authorsearchTflHis = null;
        target.authorsearchTflHot = null;
        target.his = null;

        authorsearchBtBack.setOnClickListener(null);
        authorsearchBtBack = null;
        btBack.setOnClickListener(null);
        btBack = null;
    }
}
