/*
 * Binds the order-detail screen's views into NOrderDetailActivity's fields and sends clicks on six
 * of them to the activity's single onViewClicked method. Each clickable view is found as a plain
 * View first. It is cast to its declared type for the field, and also kept in a private field of
 * this class so the listener can be removed later. The other views are plain typed lookups that
 * fail if the layout lacks the id or the type does not match. unbind runs in reverse: it clears
 * every field on the target, then detaches the six listeners and drops the stored views. Binding
 * must come before unbind, because unbind calls methods on those stored views directly.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class NOrderDetailActivity_ViewBinding<T extends NOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Raw references to the six clickable views. They exist only so unbind can reach each view and
     * remove its listener, since the typed fields on the target are nulled first.
     */
    private View btBackView;
    private View btMenuView;
    private View nodBtCallView;
    private View nodBtBbView;
    private View nodBtRedView;
    private View nodBtRbView;

    @UiThread
    public NOrderDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One local variable is reused for each clickable view: it holds the uncast lookup result
        // long enough to cast it, store it and attach the listener.
        View view;
        // The failure message names both the field and the method, because this view is needed for
        // both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before the field is set, so a
        // layout type change fails here instead of later.
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
        btBackView = view;
        // DebouncingOnClickListener is used so that rapid repeated taps on the button are filtered
        // before doClick reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six click handlers pass the clicked view to the same onViewClicked, so that
                // method must tell the buttons apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Views that only display data are looked up by type without listeners, and there is
        // nothing to detach for them in unbind.
        target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onViewClicked'");
        target.btMenu = Utils.castView(view, R.id.bt_menu, "field 'btMenu'", RelativeLayout.class);
        btMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nodTvTop1 = Utils.findRequiredViewAsType(source, R.id.nod_tv_top1, "field 'nodTvTop1'", TextView.class);
        target.nodTvTop2 = Utils.findRequiredViewAsType(source, R.id.nod_tv_top2, "field 'nodTvTop2'", TextView.class);
        target.nodIvTop = Utils.findRequiredViewAsType(source, R.id.nod_iv_top, "field 'nodIvTop'", ImageView.class);
        // The servergoods fields bind a rounded image and six text views. Each lookup fails if the
        // id is absent or the view is not of the stated class.
        target.servergoodsRiv = Utils.findRequiredViewAsType(source, R.id.servergoods_riv, "field 'servergoodsRiv'", RoundedImageView.class);
        target.servergoodsTvGoodsname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_goodsname, "field 'servergoodsTvGoodsname'", TextView.class);
        target.servergoodsTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_goodsprice, "field 'servergoodsTvGoodsprice'", TextView.class);
        target.servergoodsTvShopname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_shopname, "field 'servergoodsTvShopname'", TextView.class);
        target.servergoodsTvOrgname = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_orgname, "field 'servergoodsTvOrgname'", TextView.class);
        target.servergoodsTvAdd = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_add, "field 'servergoodsTvAdd'", TextView.class);
        target.servergoodsTvDis = Utils.findRequiredViewAsType(source, R.id.servergoods_tv_dis, "field 'servergoodsTvDis'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        // rv is bound as the RatingView library widget, so the layout must use that class at
        // R.id.rv.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        // The two-wm pair binds an image plus the LinearLayout that contains it, so the activity
        // can show or hide the whole block.
        target.nodIv2wm = Utils.findRequiredViewAsType(source, R.id.nod_iv_2wm, "field 'nodIv2wm'", ImageView.class);
        target.nodLl2wm = Utils.findRequiredViewAsType(source, R.id.nod_ll_2wm, "field 'nodLl2wm'", LinearLayout.class);
        target.nodTvDdjg = Utils.findRequiredViewAsType(source, R.id.nod_tv_ddjg, "field 'nodTvDdjg'", TextView.class);
        target.nodTvMdjm = Utils.findRequiredViewAsType(source, R.id.nod_tv_mdjm, "field 'nodTvMdjm'", TextView.class);
        target.nodTvHj = Utils.findRequiredViewAsType(source, R.id.nod_tv_hj, "field 'nodTvHj'", TextView.class);
        // The info rows bind a text view and a containing layout for each index, 1 to 4 here and 5
        // further down. Row 2 also has the nodBtInfo2 text view, which gets no click listener.
        target.nodTvInfo1 = Utils.findRequiredViewAsType(source, R.id.nod_tv_info1, "field 'nodTvInfo1'", TextView.class);
        target.nodLlInfo1 = Utils.findRequiredViewAsType(source, R.id.nod_ll_info1, "field 'nodLlInfo1'", LinearLayout.class);
        target.nodTvInfo2 = Utils.findRequiredViewAsType(source, R.id.nod_tv_info2, "field 'nodTvInfo2'", TextView.class);
        target.nodBtInfo2 = Utils.findRequiredViewAsType(source, R.id.nod_bt_info2, "field 'nodBtInfo2'", TextView.class);
        target.nodLlInfo2 = Utils.findRequiredViewAsType(source, R.id.nod_ll_info2, "field 'nodLlInfo2'", LinearLayout.class);
        target.nodTvInfo3 = Utils.findRequiredViewAsType(source, R.id.nod_tv_info3, "field 'nodTvInfo3'", TextView.class);
        target.nodLlInfo3 = Utils.findRequiredViewAsType(source, R.id.nod_ll_info3, "field 'nodLlInfo3'", LinearLayout.class);
        target.nodTvInfo4 = Utils.findRequiredViewAsType(source, R.id.nod_tv_info4, "field 'nodTvInfo4'", TextView.class);
        target.nodLlInfo4 = Utils.findRequiredViewAsType(source, R.id.nod_ll_info4, "field 'nodLlInfo4'", LinearLayout.class);
        // nodBtCall is the only clickable view besides btBack that is bound as an ImageView. The
        // other three new click targets below are TextViews.
        view = Utils.findRequiredView(source, R.id.nod_bt_call, "field 'nodBtCall' and method 'onViewClicked'");
        target.nodBtCall = Utils.castView(view, R.id.nod_bt_call, "field 'nodBtCall'", ImageView.class);
        nodBtCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nodBtBb, nodBtRed and nodBtRb follow the same steps as btBack: lookup, typed cast,
        // stored reference, then a listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.nod_bt_bb, "field 'nodBtBb' and method 'onViewClicked'");
        target.nodBtBb = Utils.castView(view, R.id.nod_bt_bb, "field 'nodBtBb'", TextView.class);
        nodBtBbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nod_bt_red, "field 'nodBtRed' and method 'onViewClicked'");
        target.nodBtRed = Utils.castView(view, R.id.nod_bt_red, "field 'nodBtRed'", TextView.class);
        nodBtRedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nod_bt_rb, "field 'nodBtRb' and method 'onViewClicked'");
        target.nodBtRb = Utils.castView(view, R.id.nod_bt_rb, "field 'nodBtRb'", TextView.class);
        nodBtRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // parent is bound after the click targets, but binding order does not matter for these
        // plain lookups because each one is independent.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.nodTvWmhjm = Utils.findRequiredViewAsType(source, R.id.nod_tv_wmhjm, "field 'nodTvWmhjm'", TextView.class);
        target.nodTvHb = Utils.findRequiredViewAsType(source, R.id.nod_tv_hb, "field 'nodTvHb'", TextView.class);
        target.nodTvYhqjm = Utils.findRequiredViewAsType(source, R.id.nod_tv_yhqjm, "field 'nodTvYhqjm'", TextView.class);
        target.nodTvInfo5 = Utils.findRequiredViewAsType(source, R.id.nod_tv_info5, "field 'nodTvInfo5'", TextView.class);
        target.nodLlInfo5 = Utils.findRequiredViewAsType(source, R.id.nod_ll_info5, "field 'nodLlInfo5'", LinearLayout.class);
        // The newman pair is the last binding, and unbind clears it last as well.
        target.nodTvNewman = Utils.findRequiredViewAsType(source, R.id.nod_tv_newman, "field 'nodTvNewman'", TextView.class);
        target.nodLlNewman = Utils.findRequiredViewAsType(source, R.id.nod_ll_newman, "field 'nodLlNewman'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind, so the nulling below still has a
        // reference whatever the base class does with this.target.
        T target = this.target;
        super.unbind();

        // Every field set in the constructor is set back to null, so the activity no longer holds
        // references to its views after unbinding.
        target.btBack = null;
        target.tvMsg1 = null;
        target.btMenu = null;
        target.nodTvTop1 = null;
        target.nodTvTop2 = null;
        target.nodIvTop = null;
        target.servergoodsRiv = null;
        target.servergoodsTvGoodsname = null;
        target.servergoodsTvGoodsprice = null;
        target.servergoodsTvShopname = null;
        target.servergoodsTvOrgname = null;
        target.servergoodsTvAdd = null;
        target.servergoodsTvDis = null;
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
        target.nodIv2wm = null;
        target.nodLl2wm = null;
        target.nodTvDdjg = null;
        target.nodTvMdjm = null;
        target.nodTvHj = null;
        target.nodTvInfo1 = null;
        target.nodLlInfo1 = null;
        target.nodTvInfo2 = null;
        target.nodBtInfo2 = null;
        target.nodLlInfo2 = null;
        target.nodTvInfo3 = null;
        target.nodLlInfo3 = null;
        target.nodTvInfo4 = null;
        target.nodLlInfo4 = null;
        target.nodBtCall = null;
        target.nodBtBb = null;
        target.nodBtRed = null;
        target.nodBtRb = null;
        target.parent = null;
        target.nodTvWmhjm = null;
        target.nodTvHb = null;
        target.nodTvYhqjm = null;
        target.nodTvInfo5 = null;
        target.nodLlInfo5 = null;
        target.nodTvNewman = null;
        target.nodLlNewman = null;

        // The listeners are removed through the stored views because the target's typed fields are
        // already null at this point. Removing them stops later taps from reaching a torn-down
        // activity.
        btBackView.setOnClickListener(null);
        // Each stored view is dropped after its listener is removed. unbind therefore runs once
        // per binding: a second call would find these fields null and fail.
        btBackView = null;
        btMenuView.setOnClickListener(null);
        btMenuView = null;
        nodBtCallView.setOnClickListener(null);
        nodBtCallView = null;
        nodBtBbView.setOnClickListener(null);
        nodBtBbView = null;
        nodBtRedView.setOnClickListener(null);
        nodBtRedView = null;
        nodBtRbView.setOnClickListener(null);
        nodBtRbView = null;
    }
}
