/*
 * Connects AuthorOrderDetail9Activity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each field's view by id with findRequiredViewAsType, which
 * fails if the view is absent or of another type. It then attaches a DebouncingOnClickListener to
 * each of five buttons, and every listener forwards to the single onViewClicked, which branches on
 * the view id. Each button is kept in a field so that unbind can detach its listener. unbind also
 * nulls the activity's view fields, so the activity holds no views after unbinding.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorOrderDetail9Activity_ViewBinding<T extends AuthorOrderDetail9Activity> extends BaseActivity_ViewBinding<T> {
    private View view2131820933;
    private View view2131820934;
    private View view2131820939;
    private View view2131820948;
    private View view2131820949;

    @UiThread
    public AuthorOrderDetail9Activity_ViewBinding(final T target, View source) {
        // The superclass constructor runs before any field is assigned, so whatever
        // BaseActivity_ViewBinding binds is in place first.
        super(target, source);

        target.aod9TvOrdernum = Utils.findRequiredViewAsType(source, R.id.aod9_tv_ordernum, "field 'aod9TvOrdernum'", TextView.class);
        target.aod9TvStatus = Utils.findRequiredViewAsType(source, R.id.aod9_tv_status, "field 'aod9TvStatus'", TextView.class);
        target.aod9IvHead = Utils.findRequiredViewAsType(source, R.id.aod9_iv_head, "field 'aod9IvHead'", ImageView.class);
        target.aod9TvNick = Utils.findRequiredViewAsType(source, R.id.aod9_tv_nick, "field 'aod9TvNick'", TextView.class);
        target.aod9TvTag = Utils.findRequiredViewAsType(source, R.id.aod9_tv_tag, "field 'aod9TvTag'", TextView.class);
        target.aod9TvPrice = Utils.findRequiredViewAsType(source, R.id.aod9_tv_price, "field 'aod9TvPrice'", TextView.class);
        target.aod9Gv1 = Utils.findRequiredViewAsType(source, R.id.aod9_gv1, "field 'aod9Gv1'", GridViewForScrollView.class);
        target.aod9TvContent = Utils.findRequiredViewAsType(source, R.id.aod9_tv_content, "field 'aod9TvContent'", TextView.class);
        target.aod9TvArea = Utils.findRequiredViewAsType(source, R.id.aod9_tv_area, "field 'aod9TvArea'", TextView.class);
        target.aod9Gv2 = Utils.findRequiredViewAsType(source, R.id.aod9_gv2, "field 'aod9Gv2'", GridViewForScrollView.class);
        target.aod9TvContent2 = Utils.findRequiredViewAsType(source, R.id.aod9_tv_content2, "field 'aod9TvContent2'", TextView.class);
        target.aod9TvTime = Utils.findRequiredViewAsType(source, R.id.aod9_tv_time, "field 'aod9TvTime'", TextView.class);
        // One local is reused for each button: it is looked up, stored in its own field for
        // unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.aod9_bt_back, "method 'onViewClicked'");
        view2131820933 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap on agree or refuse posts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod9_bt_right, "method 'onViewClicked'");
        view2131820934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod9_bt_msg, "method 'onViewClicked'");
        view2131820939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod9_bt_ok, "method 'onViewClicked'");
        view2131820948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod9_bt_no, "method 'onViewClicked'");
        view2131820949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on what the superclass does to this.target.
        T target = this.target;
        super.unbind();

        target.aod9TvOrdernum = null;
        target.aod9TvStatus = null;
        target.aod9IvHead = null;
        target.aod9TvNick = null;
        target.aod9TvTag = null;
        target.aod9TvPrice = null;
        target.aod9Gv1 = null;
        target.aod9TvContent = null;
        target.aod9TvArea = null;
        target.aod9Gv2 = null;
        target.aod9TvContent2 = null;
        target.aod9TvTime = null;

        // Detaching each listener before dropping the reference stops the buttons from keeping the
        // activity reachable through the inner listener classes.
        view2131820933.setOnClickListener(null);
        view2131820933 = null;
        view2131820934.setOnClickListener(null);
        view2131820934 = null;
        view2131820939.setOnClickListener(null);
        view2131820939 = null;
        view2131820948.setOnClickListener(null);
        view2131820948 = null;
        view2131820949.setOnClickListener(null);
        view2131820949 = null;
    }
}
