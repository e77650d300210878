/*
 * Connects CreatPostsOrderActivity's view fields to the views of its inflated layout and wires its
 * confirm button, following the ButterKnife binding pattern. The constructor looks up each view by
 * id under source, casts it to the declared type and stores it on target. The button's clicks
 * reach target.onViewClicked() through a debouncing listener. unbind() reverses this by clearing
 * every field and detaching that listener, so it must only run after the constructor, and
 * afterwards the activity holds none of these views.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreatPostsOrderActivity_ViewBinding<T extends CreatPostsOrderActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind() can remove the click listener installed here; the matching field on
     * target is cleared separately.
     */
    private View btOkView;

    @UiThread
    public CreatPostsOrderActivity_ViewBinding(final T target, View source) {
        // The base binding constructor runs before any of this class's own lookups.
        super(target, source);

        // Each findRequiredViewAsType throws an exception naming the quoted field when the id is
        // absent under source or the view has another type, so a layout mismatch fails at bind
        // time rather than as a later null field.
        target.cpoRivGoods = Utils.findRequiredViewAsType(source, R.id.cpo_riv_goods, "field 'cpoRivGoods'", RoundedImageView.class);
        target.cpoTvGoodsname = Utils.findRequiredViewAsType(source, R.id.cpo_tv_goodsname, "field 'cpoTvGoodsname'", TextView.class);
        target.cpoTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.cpo_tv_goodsprice, "field 'cpoTvGoodsprice'", TextView.class);
        target.cpoTvAuthorname = Utils.findRequiredViewAsType(source, R.id.cpo_tv_authorname, "field 'cpoTvAuthorname'", TextView.class);
        target.cpoTvAuthorgrade = Utils.findRequiredViewAsType(source, R.id.cpo_tv_authorgrade, "field 'cpoTvAuthorgrade'", ImageView.class);
        target.cpoRvAuthor = Utils.findRequiredViewAsType(source, R.id.cpo_rv_author, "field 'cpoRvAuthor'", RatingView.class);
        target.cpoTvAuthorscore = Utils.findRequiredViewAsType(source, R.id.cpo_tv_authorscore, "field 'cpoTvAuthorscore'", TextView.class);
        target.cpoTvAuthorordernum = Utils.findRequiredViewAsType(source, R.id.cpo_tv_authorordernum, "field 'cpoTvAuthorordernum'", TextView.class);
        target.cpoTvAuthorshopname = Utils.findRequiredViewAsType(source, R.id.cpo_tv_authorshopname, "field 'cpoTvAuthorshopname'", TextView.class);
        target.cpoTvGoodstotal = Utils.findRequiredViewAsType(source, R.id.cpo_tv_goodstotal, "field 'cpoTvGoodstotal'", TextView.class);
        target.cpoTvPea = Utils.findRequiredViewAsType(source, R.id.cpo_tv_pea, "field 'cpoTvPea'", TextView.class);
        target.cpoSwPea = Utils.findRequiredViewAsType(source, R.id.cpo_sw_pea, "field 'cpoSwPea'", Switch.class);
        target.cpoTvPrice = Utils.findRequiredViewAsType(source, R.id.cpo_tv_price, "field 'cpoTvPrice'", TextView.class);
        target.cpoTvDate = Utils.findRequiredViewAsType(source, R.id.cpo_tv_date, "field 'cpoTvDate'", TextView.class);
        target.cpoTvPrice2 = Utils.findRequiredViewAsType(source, R.id.cpo_tv_price2, "field 'cpoTvPrice2'", TextView.class);
        View view;
        // The button is fetched once as a plain View so the same object serves as the typed field,
        // the saved listener owner and the click source.
        view = Utils.findRequiredView(source, R.id.cpo_bt_ok, "field 'cpoBtOk' and method 'onViewClicked'");
        target.cpoBtOk = Utils.castView(view, R.id.cpo_bt_ok, "field 'cpoBtOk'", TextView.class);
        btOkView = view;
        // The debouncing listener ignores clicks arriving while an earlier one is still pending,
        // so a quick double tap calls onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.cpoRivAuthorhead = Utils.findRequiredViewAsType(source, R.id.cpo_riv_authorhead, "field 'cpoRivAuthorhead'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the subclass fields can still be cleared whatever the
        // base unbind does to this.target.
        T target = this.target;
        super.unbind();

        target.cpoRivGoods = null;
        target.cpoTvGoodsname = null;
        target.cpoTvGoodsprice = null;
        target.cpoTvAuthorname = null;
        target.cpoTvAuthorgrade = null;
        target.cpoRvAuthor = null;
        target.cpoTvAuthorscore = null;
        target.cpoTvAuthorordernum = null;
        target.cpoTvAuthorshopname = null;
        target.cpoTvGoodstotal = null;
        target.cpoTvPea = null;
        target.cpoSwPea = null;
        target.cpoTvPrice = null;
        target.cpoTvDate = null;
        target.cpoTvPrice2 = null;
        target.cpoBtOk = null;
        target.parent = null;
        target.cpoRivAuthorhead = null;

        // Detaching the listener drops the button's reference to the anonymous class, which
        // captures target.
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
