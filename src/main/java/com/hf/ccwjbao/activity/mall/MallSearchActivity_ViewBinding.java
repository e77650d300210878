/*
 * Connects a MallSearchActivity's fields to the views in its layout and sends clicks on the back,
 * search and clear controls to the single target.onViewClicked(View) method, which must tell them
 * apart by view id. The constructor runs after the base binding and finds every view by id.
 * unbind() reverses this by clearing the target's fields and then detaching the three listeners it
 * stored.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class MallSearchActivity_ViewBinding<T extends MallSearchActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The click views are kept here, apart from the typed fields. This lets unbind() remove their
     * listeners after the target's fields have been cleared.
     */
    private View btBackView;
    private View mallsearchBtSearchView;
    private View mallsearchBtClearView;

    @UiThread
    public MallSearchActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the layout lacks the id, and the description string names the
        // field and method in that error. A renamed id therefore fails at bind time instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
        btBackView = view;
        // A debouncing listener drops a click that arrives right after another one, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallsearchEdSearch = Utils.findRequiredViewAsType(source, R.id.mallsearch_ed_search, "field 'mallsearchEdSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mallsearch_bt_search, "field 'mallsearchBtSearch' and method 'onViewClicked'");
        target.mallsearchBtSearch = Utils.castView(view, R.id.mallsearch_bt_search, "field 'mallsearchBtSearch'", TextView.class);
        mallsearchBtSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mallsearch_bt_clear, "field 'mallsearchBtClear' and method 'onViewClicked'");
        target.mallsearchBtClear = Utils.castView(view, R.id.mallsearch_bt_clear, "field 'mallsearchBtClear'", ImageView.class);
        mallsearchBtClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallsearchTflHis = Utils.findRequiredViewAsType(source, R.id.mallsearch_tfl_his, "field 'mallsearchTflHis'", TagFlowLayout.class);
        target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
        target.mallsearchTflHot = Utils.findRequiredViewAsType(source, R.id.mallsearch_tfl_hot, "field 'mallsearchTflHot'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the fields below can
        // still be cleared through it.
        T target = this.target;

        super.unbind();

        target.btBack = null;
        target.mallsearchEdSearch = null;
        target.mallsearchBtSearch = null;
        target.mallsearchBtClear = null;
        target.mallsearchTflHis = null;
        target.his = null;
        target.mallsearchTflHot = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, and each
        // of those listeners holds the activity.
        btBackView.setOnClickListener(null);
        btBackView = null;
        mallsearchBtSearchView.setOnClickListener(null);
        mallsearchBtSearchView = null;
        mallsearchBtClearView.setOnClickListener(null);
        mallsearchBtClearView = null;
    }
}
