/*
 * Connects AuthorOrderDetail1Activity's annotated fields to views found by id in source and routes
 * clicks on the back, right and message buttons to target.onViewClicked. The constructor lets the
 * base binding run first, then does this class's own lookups. unbind undoes every step: it clears
 * each field and detaches the three click listeners. The three View fields keep the clickable
 * views only so that unbind can remove those listeners.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorOrderDetail1Activity_ViewBinding<T extends AuthorOrderDetail1Activity> extends BaseActivity_ViewBinding<T> {
    private View view2131820891;
    private View view2131820892;
    private View view2131820897;

    @UiThread
    public AuthorOrderDetail1Activity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws with the quoted field description if the id is missing from the
        // layout or the view has the wrong type, so a layout mismatch fails at bind time instead
        // of leaving a null field.
        target.aod1TvOrdernum = Utils.findRequiredViewAsType(source, R.id.aod1_tv_ordernum, "field 'aod1TvOrdernum'", TextView.class);
        target.aod1TvStatus = Utils.findRequiredViewAsType(source, R.id.aod1_tv_status, "field 'aod1TvStatus'", TextView.class);
        target.aod1IvHead = Utils.findRequiredViewAsType(source, R.id.aod1_iv_head, "field 'aod1IvHead'", ImageView.class);
        target.aod1TvNick = Utils.findRequiredViewAsType(source, R.id.aod1_tv_nick, "field 'aod1TvNick'", TextView.class);
        target.aod1TvTag = Utils.findRequiredViewAsType(source, R.id.aod1_tv_tag, "field 'aod1TvTag'", TextView.class);
        target.aod1TvPrice = Utils.findRequiredViewAsType(source, R.id.aod1_tv_price, "field 'aod1TvPrice'", TextView.class);
        target.aod1Gv1 = Utils.findRequiredViewAsType(source, R.id.aod1_gv1, "field 'aod1Gv1'", GridViewForScrollView.class);
        target.aod1TvContent = Utils.findRequiredViewAsType(source, R.id.aod1_tv_content, "field 'aod1TvContent'", TextView.class);
        target.aod1TvArea = Utils.findRequiredViewAsType(source, R.id.aod1_tv_area, "field 'aod1TvArea'", TextView.class);
        target.aod1Gv2 = Utils.findRequiredViewAsType(source, R.id.aod1_gv2, "field 'aod1Gv2'", GridViewForScrollView.class);
        target.aod1TvContent2 = Utils.findRequiredViewAsType(source, R.id.aod1_tv_content2, "field 'aod1TvContent2'", TextView.class);
        View view;
        // Clickable views are looked up untyped first so the same instance can be cast into the
        // field and also kept for listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.aod1_bt_back, "field 'aod1BtBack' and method 'onViewClicked'");
        target.aod1BtBack = Utils.castView(view, R.id.aod1_bt_back, "field 'aod1BtBack'", ImageView.class);
        view2131820891 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod1_bt_right, "field 'aod1BtRight' and method 'onViewClicked'");
        target.aod1BtRight = Utils.castView(view, R.id.aod1_bt_right, "field 'aod1BtRight'", TextView.class);
        view2131820892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aod1_bt_msg, "field 'aod1BtMsg' and method 'onViewClicked'");
        target.aod1BtMsg = Utils.castView(view, R.id.aod1_bt_msg, "field 'aod1BtMsg'", ImageView.class);
        view2131820897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind() so the fields below can be cleared
        // whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.aod1TvOrdernum = null;
        target.aod1TvStatus = null;
        target.aod1IvHead = null;
        target.aod1TvNick = null;
        target.aod1TvTag = null;
        target.aod1TvPrice = null;
        target.aod1Gv1 = null;
        target.aod1TvContent = null;
        target.aod1TvArea = null;
        target.aod1Gv2 = null;
        target.aod1TvContent2 = null;
        target.aod1BtBack = null;
        target.aod1BtRight = null;
        target.aod1BtMsg = null;
        target.parent = null;

        // After these lines the View fields are null, so a second unbind would throw here; unbind
        // must run at most once per binding.
        view2131820891.setOnClickListener(null);
        view2131820891 = null;
        view2131820892.setOnClickListener(null);
        view2131820892 = null;
        view2131820897.setOnClickListener(null);
        view2131820897 = null;
    }
}
