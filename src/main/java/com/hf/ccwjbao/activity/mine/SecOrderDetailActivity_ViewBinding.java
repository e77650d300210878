/*
 * Wires the order-detail activity's widgets to its fields and sends four of them to one click
 * handler, using Butter Knife's helper calls. The constructor looks up each view by id in the
 * source view, casts it to the field's declared type and stores it on the target. The four
 * clickable views are also kept in this object's own fields. unbind is the matching teardown: it
 * nulls each target field the constructor set and removes the four click listeners. The
 * constructor has to run before the activity reads any of these fields, and unbind should be
 * called once.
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
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class SecOrderDetailActivity_ViewBinding<T extends SecOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Raw view of the back button, kept only so unbind can detach its click listener; the three
     * fields below serve the same purpose for their views.
     */
    private View secBtBackView;
    private View secBtRightView;
    private View helpView;
    private View secBtBottomView;

    /**
     * Runs the base binding first, then binds each field in turn; a missing id or a view of the
     * wrong class stops binding with an exception whose message includes the quoted description
     * string.
     */
    @UiThread
    public SecOrderDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Reused for each clickable view, which needs both a cast field and a listener, unlike the
        // plain lookups that go straight into a target field.
        View view;
        // findRequiredView only finds the view; the cast happens on the next line, so the untyped
        // reference is still at hand for attaching the listener.
        view = Utils.findRequiredView(source, R.id.sec_bt_back, "field 'secBtBack' and method 'onViewClicked'");
        target.secBtBack = Utils.castView(view, R.id.sec_bt_back, "field 'secBtBack'", ImageView.class);
        secBtBackView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive before the main thread has
        // finished with the previous one, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked and pass the clicked view, so the
                // activity has to tell them apart by the view's id; a new clickable view added
                // here needs its id handled there.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the back button, but the view is cast to TextView.
        view = Utils.findRequiredView(source, R.id.sec_bt_right, "field 'secBtRight' and method 'onViewClicked'");
        target.secBtRight = Utils.castView(view, R.id.sec_bt_right, "field 'secBtRight'", TextView.class);
        secBtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here plain lookups find and cast in one call; the target field (orderNumberView)
        // and the id (on) have different names, so renaming either one means keeping this pairing.
        target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.on, "field 'orderNumberView'", TextView.class);
        target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        // The class argument must match the widget class declared in the layout; if the layout
        // switches to a different rating widget, this line fails when the screen is bound, not at
        // compile time.
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.secTvGoodsname = Utils.findRequiredViewAsType(source, R.id.sec_tv_goodsname, "field 'secTvGoodsname'", TextView.class);
        target.secTvPrice = Utils.findRequiredViewAsType(source, R.id.sec_tv_price, "field 'secTvPrice'", TextView.class);
        target.secTvOrdprice = Utils.findRequiredViewAsType(source, R.id.sec_tv_ordprice, "field 'secTvOrdprice'", TextView.class);
        target.secTvActtag = Utils.findRequiredViewAsType(source, R.id.sec_tv_acttag, "field 'secTvActtag'", TextView.class);
        target.secTvActname = Utils.findRequiredViewAsType(source, R.id.sec_tv_actname, "field 'secTvActname'", TextView.class);
        target.secLlAct = Utils.findRequiredViewAsType(source, R.id.sec_ll_act, "field 'secLlAct'", LinearLayout.class);
        // The stored view is named helpView while the target field is btHelp; both refer to the
        // same view.
        view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
        // The clickable view here is a LinearLayout, so taps inside its bounds that its children
        // do not consume reach onViewClicked.
        target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", LinearLayout.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'iv2wm'", ImageView.class);
        target.tv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'tv2wm'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
        target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
        target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
        target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
        // TagFlowLayout, GridViewForScrollView and ListViewForScrollView are the app's own widget
        // classes, and each is cast here to its concrete type.
        target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
        target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
        target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
        target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.secLv = Utils.findRequiredViewAsType(source, R.id.sec_lv, "field 'secLv'", ListViewForScrollView.class);
        target.secLlList = Utils.findRequiredViewAsType(source, R.id.sec_ll_list, "field 'secLlList'", LinearLayout.class);
        target.o3Tag1 = Utils.findRequiredViewAsType(source, R.id.o3_tag1, "field 'o3Tag1'", TextView.class);
        target.o3Tag2 = Utils.findRequiredViewAsType(source, R.id.o3_tag2, "field 'o3Tag2'", TextView.class);
        target.o3Tag3 = Utils.findRequiredViewAsType(source, R.id.o3_tag3, "field 'o3Tag3'", TextView.class);
        target.o3Rv = Utils.findRequiredViewAsType(source, R.id.o3_rv, "field 'o3Rv'", RatingView.class);
        target.o3Content = Utils.findRequiredViewAsType(source, R.id.o3_content, "field 'o3Content'", TextView.class);
        target.o3Gv = Utils.findRequiredViewAsType(source, R.id.o3_gv, "field 'o3Gv'", GridViewForScrollView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.secTvBottom = Utils.findRequiredViewAsType(source, R.id.sec_tv_bottom, "field 'secTvBottom'", TextView.class);
        // The last of the four clickable views; it is handled the same way as the back button, and
        // its listener is removed at the end of unbind.
        view = Utils.findRequiredView(source, R.id.sec_bt_bottom, "field 'secBtBottom' and method 'onViewClicked'");
        target.secBtBottom = Utils.castView(view, R.id.sec_bt_bottom, "field 'secBtBottom'", TextView.class);
        secBtBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every lookup below is required as well, so the layout must contain each of these ids;
        // removing one from the XML makes the constructor throw.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.secTvTime = Utils.findRequiredViewAsType(source, R.id.sec_tv_time, "field 'secTvTime'", TextView.class);
        // RoundedImageView comes from an external library, so the layout must declare that class
        // or a subclass of it for the cast to succeed.
        target.nodIv = Utils.findRequiredViewAsType(source, R.id.nod_iv, "field 'nodIv'", RoundedImageView.class);
        target.nodShopname = Utils.findRequiredViewAsType(source, R.id.nod_shopname, "field 'nodShopname'", TextView.class);
        target.nodAdd = Utils.findRequiredViewAsType(source, R.id.nod_add, "field 'nodAdd'", TextView.class);
        target.nodDis = Utils.findRequiredViewAsType(source, R.id.nod_dis, "field 'nodDis'", TextView.class);
        target.nodStar = Utils.findRequiredViewAsType(source, R.id.nod_star, "field 'nodStar'", RatingView.class);
        target.nodPoint = Utils.findRequiredViewAsType(source, R.id.nod_point, "field 'nodPoint'", TextView.class);
        target.nodOrdernum = Utils.findRequiredViewAsType(source, R.id.nod_ordernum, "field 'nodOrdernum'", TextView.class);
        target.nodFans = Utils.findRequiredViewAsType(source, R.id.nod_fans, "field 'nodFans'", TextView.class);
        target.nodLlShop = Utils.findRequiredViewAsType(source, R.id.nod_ll_shop, "field 'nodLlShop'", LinearLayout.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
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

    /**
     * Nulls all 68 fields the constructor set on the target, then detaches and drops the four
     * click listeners. Nothing is null-checked, so the stored views must still be set when this
     * runs, which holds only on the first call.
     */
    @Override
    public void unbind() {
        // Captures target before super.unbind(), so the clearing below works from this local
        // reference no matter what the base class does with its own.
        T target = this.target;
        super.unbind();
        // Clearing each reference lets the view tree be collected while the activity object still
        // exists; any field added to the constructor needs a matching line in this list.
        target.secBtBack = null;
        target.secBtRight = null;
        target.orderNumberView = null;
        target.ordertime = null;
        target.status = null;
        target.img = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.star = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.secTvGoodsname = null;
        target.secTvPrice = null;
        target.secTvOrdprice = null;
        target.secTvActtag = null;
        target.secTvActname = null;
        target.secLlAct = null;
        target.btHelp = null;
        target.iv2wm = null;
        target.tv2wm = null;
        target.ll1 = null;
        target.o2Rv1 = null;
        target.o2Rv2 = null;
        target.o2Rv3 = null;
        target.o2TvTag = null;
        target.o2Tfl = null;
        target.o2Ed = null;
        target.o2TvNums = null;
        target.o2Gv = null;
        target.ll2 = null;
        target.secLv = null;
        target.secLlList = null;
        target.o3Tag1 = null;
        target.o3Tag2 = null;
        target.o3Tag3 = null;
        target.o3Rv = null;
        target.o3Content = null;
        target.o3Gv = null;
        target.ll3 = null;
        target.secTvBottom = null;
        target.secBtBottom = null;
        target.parent = null;
        target.tvTime = null;
        target.secTvTime = null;
        target.nodIv = null;
        target.nodShopname = null;
        target.nodAdd = null;
        target.nodDis = null;
        target.nodStar = null;
        target.nodPoint = null;
        target.nodOrdernum = null;
        target.nodFans = null;
        target.nodLlShop = null;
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

        // The anonymous listeners hold the final target parameter, so removing them breaks the
        // link from the views back to the activity; nulling the stored view then drops this
        // object's own reference.
        secBtBackView.setOnClickListener(null);
        secBtBackView = null;
        secBtRightView.setOnClickListener(null);
        secBtRightView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        secBtBottomView.setOnClickListener(null);
        secBtBottomView = null;
    }
}
