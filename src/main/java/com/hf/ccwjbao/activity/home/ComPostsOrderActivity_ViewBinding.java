/*
 * Binds the views of a ComPostsOrderActivity layout to that activity's fields and wires its two
 * buttons, then undoes this on unbind. The constructor finds every view by id under the given
 * root, casts it to the field's type, and sends taps on the back and right buttons to the
 * activity's shared onViewClicked handler. The two clickable views are also kept here so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.hf.ccwjbao.activity.home;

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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T lets this binding fill the fields of ComPostsOrderActivity or of any subclass of it.
 */
public class ComPostsOrderActivity_ViewBinding<T extends ComPostsOrderActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listener from this view; the activity's own field holds
     * the cast ImageView.
     */
    private View cpoBtBackView;
    private View cpoBtRightView;

    @UiThread
    public ComPostsOrderActivity_ViewBinding(T target, View source) {
        // The base binding runs first, with the same target and root view.
        super(target, source);
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from source or the view has another type, so a layout change fails at bind
        // time rather than as a later null.
        target.cpoRv1 = Utils.findRequiredViewAsType(source, R.id.cpo_rv1, "field 'cpoRv1'", RatingView.class);
        target.cpoRv2 = Utils.findRequiredViewAsType(source, R.id.cpo_rv2, "field 'cpoRv2'", RatingView.class);
        target.cpoRv3 = Utils.findRequiredViewAsType(source, R.id.cpo_rv3, "field 'cpoRv3'", RatingView.class);
        target.cpoEd = Utils.findRequiredViewAsType(source, R.id.cpo_ed, "field 'cpoEd'", EditText.class);
        target.cpoGv = Utils.findRequiredViewAsType(source, R.id.cpo_gv, "field 'cpoGv'", GridViewForScrollView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        // Fetched as a plain View first because it serves two roles: the typed field below and the
        // click target.
        View view = Utils.findRequiredView(source, R.id.cpo_bt_back, "field 'cpoBtBack' and method 'onViewClicked'");
        target.cpoBtBack = Utils.castView(view, R.id.cpo_bt_back, "field 'cpoBtBack'", ImageView.class);
        cpoBtBackView = view;
        // The debouncing listener drops a tap that follows the first too quickly, then hands the
        // view to onViewClicked, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for the second button; the first one is already saved
        // in cpoBtBackView.
        view = Utils.findRequiredView(source, R.id.cpo_bt_right, "field 'cpoBtRight' and method 'onViewClicked'");
        target.cpoBtRight = Utils.castView(view, R.id.cpo_bt_right, "field 'cpoBtRight'", TextView.class);
        cpoBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cpoRivGoods = Utils.findRequiredViewAsType(source, R.id.cpo_riv_goods, "field 'cpoRivGoods'", RoundedImageView.class);
        target.cpoTvGoodsname = Utils.findRequiredViewAsType(source, R.id.cpo_tv_goodsname, "field 'cpoTvGoodsname'", TextView.class);
        target.cpoTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.cpo_tv_goodsprice, "field 'cpoTvGoodsprice'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so its fields can still be
        // cleared, whatever the base does with its own reference.
        T target = this.target;
        super.unbind();
        // Nulling every bound field drops the activity's references into the view tree.
        target.cpoRv1 = null;
        target.cpoRv2 = null;
        target.cpoRv3 = null;
        target.cpoEd = null;
        target.cpoGv = null;
        target.parent = null;
        target.cpoBtBack = null;
        target.cpoBtRight = null;
        target.cpoRivGoods = null;
        target.cpoTvGoodsname = null;
        target.cpoTvGoodsprice = null;
        target.head = null;
        target.tag = null;
        target.name = null;
        target.grade = null;
        target.fans = null;
        target.rv = null;
        target.score = null;
        target.ordernum = null;
        target.add = null;
        target.shopname = null;
        target.dis = null;
        target.llAuthor = null;

        // The listeners are detached so the views no longer reach the activity through the click
        // callbacks; the saved views are then nulled, so unbind can run only once per binding.
        cpoBtBackView.setOnClickListener(null);
        cpoBtBackView = null;
        cpoBtRightView.setOnClickListener(null);
        cpoBtRightView = null;
    }
}
