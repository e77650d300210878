/*
 * Attaches the views of an order-detail layout to the activity's fields and sends clicks on five
 * of them to one onViewClicked method. The constructor first lets the base binding run, then finds
 * each view under source by id and casts it to the field's declared type; any missing or mistyped
 * view makes the lookup throw. Each clickable view is also kept in a field of this object so that
 * unbind can take its listener off. unbind nulls every field the constructor set, then detaches
 * and forgets the five listened views.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

/**
 * T lets a subclass of the activity reuse this binding; the target field that unbind reads comes
 * from the base binding.
 */
public class UnKnowOrderDetailActivity_ViewBinding<T extends UnKnowOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These five fields exist only so unbind can take the listeners off the clickable views; each
     * pairs with one findRequiredView call below.
     */
    private View view2131821834;
    private View view2131821835;
    private View view2131821842;
    private View view2131822265;
    private View view2131820803;

    @UiThread
    public UnKnowOrderDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, before any field of this activity is set.
        super(target, source);

        // Clickable views are fetched untyped, cast into the field and then stored, so one lookup
        // serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.od_bt_back, "field 'odBtBack' and method 'onViewClicked'");
        target.odBtBack = Utils.castView(view, R.id.od_bt_back, "field 'odBtBack'", ImageView.class);
        view2131821834 = view;
        // The debouncing listener swallows repeat clicks that come before the earlier one is
        // handled, so each tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view on this screen reports to this one method, which must
                // branch on p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.od_bt_right, "field 'odBtRight' and method 'onViewClicked'");
        target.odBtRight = Utils.castView(view, R.id.od_bt_right, "field 'odBtRight'", TextView.class);
        view2131821835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display views follow. Each lookup throws if the id is missing from source or the
        // view is not of the given type, and the quoted text names the field.
        target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
        target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.odTvGoodsname = Utils.findRequiredViewAsType(source, R.id.od_tv_goodsname, "field 'odTvGoodsname'", TextView.class);
        target.odTvPrice = Utils.findRequiredViewAsType(source, R.id.od_tv_price, "field 'odTvPrice'", TextView.class);
        target.odTvOrdprice = Utils.findRequiredViewAsType(source, R.id.od_tv_ordprice, "field 'odTvOrdprice'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        // RatingView comes from the imported rating library, so the layout must use that exact
        // class at this id.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
        // Field and id names differ here: the field is odIv2wm while the id is iv_2wm, so renaming
        // one does not rename the other.
        target.odIv2wm = Utils.findRequiredViewAsType(source, R.id.iv_2wm, "field 'odIv2wm'", ImageView.class);
        target.odTv2wm = Utils.findRequiredViewAsType(source, R.id.tv_2wm, "field 'odTv2wm'", TextView.class);
        // The o2 group holds three ratings, a tag flow, a text input with its count view and an
        // image grid, all bound like the rest.
        target.o2Rv1 = Utils.findRequiredViewAsType(source, R.id.o2_rv1, "field 'o2Rv1'", RatingView.class);
        target.o2Rv2 = Utils.findRequiredViewAsType(source, R.id.o2_rv2, "field 'o2Rv2'", RatingView.class);
        target.o2Rv3 = Utils.findRequiredViewAsType(source, R.id.o2_rv3, "field 'o2Rv3'", RatingView.class);
        target.o2TvTag = Utils.findRequiredViewAsType(source, R.id.o2_tv_tag, "field 'o2TvTag'", TextView.class);
        target.o2Tfl = Utils.findRequiredViewAsType(source, R.id.o2_tfl, "field 'o2Tfl'", TagFlowLayout.class);
        target.o2Ed = Utils.findRequiredViewAsType(source, R.id.o2_ed, "field 'o2Ed'", EditText.class);
        target.o2TvNums = Utils.findRequiredViewAsType(source, R.id.o2_tv_nums, "field 'o2TvNums'", TextView.class);
        // GridViewForScrollView and ListViewForScrollView are this app's own widgets; the layout
        // has to declare those classes at these ids, not the platform grid or list.
        target.o2Gv = Utils.findRequiredViewAsType(source, R.id.o2_gv, "field 'o2Gv'", GridViewForScrollView.class);
        target.odLv = Utils.findRequiredViewAsType(source, R.id.od_lv, "field 'odLv'", ListViewForScrollView.class);
        target.odLlList = Utils.findRequiredViewAsType(source, R.id.od_ll_list, "field 'odLlList'", LinearLayout.class);
        // The o3 group binds three tag texts, a rating, a content text and a grid; it is separate
        // from the o2 views, though the types overlap.
        target.o3Tag1 = Utils.findRequiredViewAsType(source, R.id.o3_tag1, "field 'o3Tag1'", TextView.class);
        target.o3Tag2 = Utils.findRequiredViewAsType(source, R.id.o3_tag2, "field 'o3Tag2'", TextView.class);
        target.o3Tag3 = Utils.findRequiredViewAsType(source, R.id.o3_tag3, "field 'o3Tag3'", TextView.class);
        target.o3Rv = Utils.findRequiredViewAsType(source, R.id.o3_rv, "field 'o3Rv'", RatingView.class);
        target.o3Content = Utils.findRequiredViewAsType(source, R.id.o3_content, "field 'o3Content'", TextView.class);
        target.o3Gv = Utils.findRequiredViewAsType(source, R.id.o3_gv, "field 'o3Gv'", GridViewForScrollView.class);
        // The bottom button is bound like the header buttons; its text view odTvBottom is a
        // separate lookup further down.
        view = Utils.findRequiredView(source, R.id.od_bt_bottom, "field 'odBtBottom' and method 'onViewClicked'");
        target.odBtBottom = Utils.castView(view, R.id.od_bt_bottom, "field 'odBtBottom'", TextView.class);
        view2131821842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container views follow, bound as LinearLayout, so the layout must use that type at each
        // of these ids.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.odTvBottom = Utils.findRequiredViewAsType(source, R.id.od_tv_bottom, "field 'odTvBottom'", TextView.class);
        target.banner11 = Utils.findRequiredViewAsType(source, R.id.banner11, "field 'banner11'", ImageView.class);
        target.odLlOrdprice = Utils.findRequiredViewAsType(source, R.id.od_ll_ordprice, "field 'odLlOrdprice'", LinearLayout.class);
        // unkownLv, btUnknow and the two unkownTv views keep the ids' spelling; bt_unknow is the
        // fourth clickable view.
        target.unkownLv = Utils.findRequiredViewAsType(source, R.id.unkown_lv, "field 'unkownLv'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.bt_unknow, "field 'btUnknow' and method 'onViewClicked'");
        target.btUnknow = Utils.castView(view, R.id.bt_unknow, "field 'btUnknow'", ImageView.class);
        view2131822265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unkownTv = Utils.findRequiredViewAsType(source, R.id.unkown_tv, "field 'unkownTv'", TextView.class);
        target.unkownTv1 = Utils.findRequiredViewAsType(source, R.id.unkown_tv1, "field 'unkownTv1'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        // bt_help is the fifth clickable view; it is bound as a LinearLayout rather than as a text
        // or image view.
        view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
        target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", LinearLayout.class);
        view2131820803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the nulling below still reaches the activity, whatever super.unbind
        // does to its own state.
        T target = this.target;
        super.unbind();

        // Every field set in the constructor is nulled here in the same order, so a view added
        // there needs a matching line here.
        target.odBtBack = null;
        target.odBtRight = null;
        target.on = null;
        target.ordertime = null;
        target.status = null;
        target.odTvGoodsname = null;
        target.odTvPrice = null;
        target.odTvOrdprice = null;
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
        target.odIv2wm = null;
        target.odTv2wm = null;
        target.o2Rv1 = null;
        target.o2Rv2 = null;
        target.o2Rv3 = null;
        target.o2TvTag = null;
        target.o2Tfl = null;
        target.o2Ed = null;
        target.o2TvNums = null;
        target.o2Gv = null;
        target.odLv = null;
        target.odLlList = null;
        target.o3Tag1 = null;
        target.o3Tag2 = null;
        target.o3Tag3 = null;
        target.o3Rv = null;
        target.o3Content = null;
        target.o3Gv = null;
        target.odBtBottom = null;
        target.parent = null;
        target.llAuthor = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.odTvBottom = null;
        target.banner11 = null;
        target.odLlOrdprice = null;
        target.unkownLv = null;
        target.btUnknow = null;
        target.unkownTv = null;
        target.unkownTv1 = null;
        target.sv = null;
        target.btHelp = null;

        // Each stored view loses its listener, which drops the listener's hold on target. The
        // fields are then nulled, so a second unbind would fail on the first of these calls.
        view2131821834.setOnClickListener(null);
        view2131821834 = null;
        view2131821835.setOnClickListener(null);
        view2131821835 = null;
        view2131821842.setOnClickListener(null);
        view2131821842 = null;
        view2131822265.setOnClickListener(null);
        view2131822265 = null;
        view2131820803.setOnClickListener(null);
        view2131820803 = null;
    }
}
