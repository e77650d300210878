/*
 * Wires ComCardHisActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, casts it to the field's type and assigns it. The five clickable views
 * also get a debounced listener that forwards to onViewClicked, and are kept in fields for later.
 * unbind reverses all of this by clearing every target field and detaching those listeners, so the
 * activity holds no views afterwards.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

public class ComCardHisActivity_ViewBinding<T extends ComCardHisActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These five fields exist only so unbind can remove the click listeners from the same views.
     */
    private View view2131821154;
    private View view2131821155;
    private View view2131821158;
    private View view2131821159;
    private View view2131821175;

    @UiThread
    public ComCardHisActivity_ViewBinding(final T target, View source) {
        // The base class binds its own views first.
        super(target, source);

        View view;
        // findRequiredView throws, naming the field and method from this description, if the
        // layout lacks the id, so a missing view shows up at bind time rather than as a later null
        // field.
        view = Utils.findRequiredView(source, R.id.cch_bt_back, "field 'cchBtBack' and method 'onViewClicked'");
        target.cchBtBack = Utils.castView(view, R.id.cch_bt_back, "field 'cchBtBack'", ImageView.class);
        view2131821154 = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap on a
        // button runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cch_bt_right, "field 'cchBtRight' and method 'onViewClicked'");
        target.cchBtRight = Utils.castView(view, R.id.cch_bt_right, "field 'cchBtRight'", TextView.class);
        view2131821155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.cchTvOrdernum = Utils.findRequiredViewAsType(source, R.id.cch_tv_ordernum, "field 'cchTvOrdernum'", TextView.class);
        target.cchTvTime = Utils.findRequiredViewAsType(source, R.id.cch_tv_time, "field 'cchTvTime'", TextView.class);
        target.cchRv1 = Utils.findRequiredViewAsType(source, R.id.cch_rv1, "field 'cchRv1'", RatingView.class);
        target.cchRv2 = Utils.findRequiredViewAsType(source, R.id.cch_rv2, "field 'cchRv2'", RatingView.class);
        target.cchRv3 = Utils.findRequiredViewAsType(source, R.id.cch_rv3, "field 'cchRv3'", RatingView.class);
        target.cchTvTag = Utils.findRequiredViewAsType(source, R.id.cch_tv_tag, "field 'cchTvTag'", TextView.class);
        target.cchTfl = Utils.findRequiredViewAsType(source, R.id.cch_tfl, "field 'cchTfl'", TagFlowLayout.class);
        target.cchEd = Utils.findRequiredViewAsType(source, R.id.cch_ed, "field 'cchEd'", EditText.class);
        target.cchTvNums = Utils.findRequiredViewAsType(source, R.id.cch_tv_nums, "field 'cchTvNums'", TextView.class);
        target.cchGv = Utils.findRequiredViewAsType(source, R.id.cch_gv, "field 'cchGv'", GridViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.cch_bt_ok, "field 'cchBtOk' and method 'onViewClicked'");
        target.cchBtOk = Utils.castView(view, R.id.cch_bt_ok, "field 'cchBtOk'", TextView.class);
        view2131821175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cch_bt_author1, "field 'cchBtAuthor1' and method 'onViewClicked'");
        target.cchBtAuthor1 = Utils.castView(view, R.id.cch_bt_author1, "field 'cchBtAuthor1'", LinearLayout.class);
        view2131821158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cch_bt_author2, "field 'cchBtAuthor2' and method 'onViewClicked'");
        target.cchBtAuthor2 = Utils.castView(view, R.id.cch_bt_author2, "field 'cchBtAuthor2'", LinearLayout.class);
        view2131821159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Author card views, filled by getData's callback and by the author picker result.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
        // Field rv is bound from od3_rv, so field name and id differ here.
        target.rv = Utils.findRequiredViewAsType(source, R.id.od3_rv, "field 'rv'", RatingView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before the base unbind runs, so the clears below do not
        // depend on the base class's state afterwards.
        T target = this.target;
        super.unbind();
        target.cchBtBack = null;
        target.cchBtRight = null;
        target.cchTvOrdernum = null;
        target.cchTvTime = null;
        target.cchRv1 = null;
        target.cchRv2 = null;
        target.cchRv3 = null;
        target.cchTvTag = null;
        target.cchTfl = null;
        target.cchEd = null;
        target.cchTvNums = null;
        target.cchGv = null;
        target.cchBtOk = null;
        target.cchBtAuthor1 = null;
        target.cchBtAuthor2 = null;
        target.head = null;
        target.tag = null;
        target.name = null;
        target.grade = null;
        target.rv = null;
        target.score = null;
        target.ordernum = null;
        target.shopname = null;
        // Removing each listener drops its captured reference to target, letting the activity be
        // collected.
        view2131821154.setOnClickListener(null);
        this.view2131821154 = null;
        view2131821155.setOnClickListener(null);
        this.view2131821155 = null;
        view2131821175.setOnClickListener(null);
        this.view2131821175 = null;
        view2131821158.setOnClickListener(null);
        this.view2131821158 = null;
        view2131821159.setOnClickListener(null);
        this.view2131821159 = null;
    }
}
