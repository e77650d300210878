/*
 * Connects the views of a goods detail screen to fields of a GoodsDetailActivity (or a subclass)
 * and undoes those links on teardown. The constructor first lets the base binding run. It then
 * looks up each view by resource id under source and stores it in the matching target field.
 * Twelve of those views also get a click listener that forwards to the activity's single
 * onViewClicked method, and each of them is kept in a field of this class. unbind later nulls
 * every target field, detaches those twelve listeners and clears the stored views, so it expects
 * the constructor to have completed first.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter is bound to GoodsDetailActivity, so the same binding serves that activity or
 * any subclass of it, and the target passed in keeps its precise type.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these twelve fields keeps one view that received a click listener in the
     * constructor; unbind uses them to remove exactly those listeners, and they are not read
     * anywhere else.
     */
    private View view2131821444;
    private View view2131821454;
    private View view2131821456;
    private View view2131821471;
    private View view2131821472;
    private View view2131821473;
    private View view2131823242;
    private View view2131821464;
    private View view2131821478;
    private View view2131821479;
    private View view2131821481;
    private View view2131821480;

    /**
     * Runs on the UI thread, as the annotation requires, with target the activity to fill and
     * source the root view that every id lookup searches under.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so any views it binds are already in place before this
        // class adds its own lookups.
        super(target, source);

        // findRequiredViewAsType finds the view by id and casts it to the given class. If the id
        // is missing from the layout or the widget has another type, ButterKnife throws an
        // IllegalStateException whose message uses the quoted field description. A layout edit
        // that drops or retypes an id therefore fails here, at bind time, rather than later as a
        // null or a ClassCastException.
        target.goodsdetailTvGoodsname = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_goodsname, "field 'goodsdetailTvGoodsname'", TextView.class);
        target.goodsdetailTvGoodsales = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_goodsales, "field 'goodsdetailTvGoodsales'", TextView.class);
        target.goodsdetailTvOrderprice = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_orderprice, "field 'goodsdetailTvOrderprice'", TextView.class);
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
        target.goodsdetailTvActtag = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_acttag, "field 'goodsdetailTvActtag'", TextView.class);
        target.goodsdetailTvActname = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_actname, "field 'goodsdetailTvActname'", TextView.class);
        target.goodsdetailTvJuan = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_juan, "field 'goodsdetailTvJuan'", TextView.class);
        // One local variable is reused for every clickable view, so each block must assign it
        // before it is stored and given a listener.
        View view;
        // For clickable views, the untyped View is fetched first and cast separately, so the same
        // object can be both stored for unbind and assigned to the typed field. The description
        // names both the field and onViewClicked, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_juan, "field 'goodsdetailBtJuan' and method 'onViewClicked'");
        target.goodsdetailBtJuan = Utils.castView(view, R.id.goodsdetail_bt_juan, "field 'goodsdetailBtJuan'", LinearLayout.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view later.
        view2131821444 = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks and only calls
        // doClick for a click it accepts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onViewClicked with the
                // clicked view. The activity must therefore tell the twelve sources apart by the
                // view passed in, for example by its id. A new clickable view added here also
                // needs handling there.
                target.onViewClicked(p0);
            }
        });
        // Plain display views get no listener, so unbind only nulls their fields.
        target.goodsdetailTvGroupnum = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_groupnum, "field 'goodsdetailTvGroupnum'", TextView.class);
        target.goodsdetailSmv = Utils.findRequiredViewAsType(source, R.id.goodsdetail_smv, "field 'goodsdetailSmv'", SimpleMarqueeView.class);
        target.goodsdetailIvGrouphead = Utils.findRequiredViewAsType(source, R.id.goodsdetail_iv_grouphead, "field 'goodsdetailIvGrouphead'", ImageView.class);
        target.goodsdetailTvGroupname = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_groupname, "field 'goodsdetailTvGroupname'", TextView.class);
        target.goodsdetailTvGpn = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_gpn, "field 'goodsdetailTvGpn'", TextView.class);
        target.goodsdetailTvGrouptime = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_grouptime, "field 'goodsdetailTvGrouptime'", TextView.class);
        // This button is cast to TextView, while the previous clickable view is a LinearLayout.
        // The class given to castView must match the widget declared in the layout, or binding
        // throws.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_group, "field 'goodsdetailBtGroup' and method 'onViewClicked'");
        target.goodsdetailBtGroup = Utils.castView(view, R.id.goodsdetail_bt_group, "field 'goodsdetailBtGroup'", TextView.class);
        view2131821454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same lookup pattern repeats below: every id must exist under source, and the listed
        // class must match the widget's actual type.
        target.goodsdetailLlGroup = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_group, "field 'goodsdetailLlGroup'", LinearLayout.class);
        // The third clickable view follows the same pattern: fetched untyped, cast to
        // LinearLayout, stored, then given the shared forwarding listener.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_rule, "field 'goodsdetailBtRule' and method 'onViewClicked'");
        target.goodsdetailBtRule = Utils.castView(view, R.id.goodsdetail_bt_rule, "field 'goodsdetailBtRule'", LinearLayout.class);
        view2131821456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three fields in this group are ListViewForScrollView instances, and the group also binds
        // a ListenScrollView and a PtrClassicFrameLayout. They are bound like any other view, and
        // only their declared types are checked here.
        target.goodsdetailLvTcxq = Utils.findRequiredViewAsType(source, R.id.goodsdetail_lv_tcxq, "field 'goodsdetailLvTcxq'", ListViewForScrollView.class);
        target.goodsdetailTvPs = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_ps, "field 'goodsdetailTvPs'", TextView.class);
        target.goodsdetailLvGmxz = Utils.findRequiredViewAsType(source, R.id.goodsdetail_lv_gmxz, "field 'goodsdetailLvGmxz'", ListViewForScrollView.class);
        target.goodsdetailLvQttc = Utils.findRequiredViewAsType(source, R.id.goodsdetail_lv_qttc, "field 'goodsdetailLvQttc'", ListViewForScrollView.class);
        target.goodsdetailLsv = Utils.findRequiredViewAsType(source, R.id.goodsdetail_lsv, "field 'goodsdetailLsv'", ListenScrollView.class);
        target.goodsdetailPfl = Utils.findRequiredViewAsType(source, R.id.goodsdetail_pfl, "field 'goodsdetailPfl'", PtrClassicFrameLayout.class);
        // bg uses findRequiredView without a cast, so any widget type under this id is accepted,
        // and the field is typed as a plain View.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.goodsdetailTvTitle = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_title, "field 'goodsdetailTvTitle'", TextView.class);
        // The back, share and call views each get their own listener instance, but all three still
        // end in the same onViewClicked call.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_back, "field 'goodsdetailBtBack' and method 'onViewClicked'");
        target.goodsdetailBtBack = Utils.castView(view, R.id.goodsdetail_bt_back, "field 'goodsdetailBtBack'", ImageView.class);
        view2131821471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_share, "field 'goodsdetailBtShare' and method 'onViewClicked'");
        target.goodsdetailBtShare = Utils.castView(view, R.id.goodsdetail_bt_share, "field 'goodsdetailBtShare'", ImageView.class);
        view2131821472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_call, "field 'goodsdetailBtCall' and method 'onViewClicked'");
        target.goodsdetailBtCall = Utils.castView(view, R.id.goodsdetail_bt_call, "field 'goodsdetailBtCall'", LinearLayout.class);
        view2131821473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so these layouts can only be read or changed by the activity;
        // clicks on them are not routed through this binding.
        target.goodsdetailLlAct = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_act, "field 'goodsdetailLlAct'", LinearLayout.class);
        target.goodsdetailLlGroup1 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_group1, "field 'goodsdetailLlGroup1'", LinearLayout.class);
        // This id lacks the goodsdetail_ prefix used by most ids here, but it is looked up under
        // the same source root and must still be present.
        view = Utils.findRequiredView(source, R.id.ll_author, "field 'llAuthor' and method 'onViewClicked'");
        target.llAuthor = Utils.castView(view, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        view2131823242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsdetailLlRule = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_rule, "field 'goodsdetailLlRule'", LinearLayout.class);
        // The custom XBanner and CBProgressBar types are checked only by cast. A layout that swaps
        // either for another widget fails at bind time.
        target.goodsdetailBanner = Utils.findRequiredViewAsType(source, R.id.goodsdetail_banner, "field 'goodsdetailBanner'", XBanner.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", CBProgressBar.class);
        target.goodsdetailTvPb1 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_pb1, "field 'goodsdetailTvPb1'", TextView.class);
        target.goodsdetailTvPb2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_pb2, "field 'goodsdetailTvPb2'", TextView.class);
        target.llPb = Utils.findRequiredViewAsType(source, R.id.ll_pb, "field 'llPb'", FrameLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.goodsdetailTvOrder = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_order, "field 'goodsdetailTvOrder'", TextView.class);
        target.goodsdetailTvScore2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_score2, "field 'goodsdetailTvScore2'", TextView.class);
        // Despite the Tv in its name, this field is bound as a RatingView, and the cast enforces
        // that type rather than TextView.
        target.goodsdetailTvStar2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_star2, "field 'goodsdetailTvStar2'", RatingView.class);
        target.goodsdetailTvDefenlv = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_defenlv, "field 'goodsdetailTvDefenlv'", TextView.class);
        target.goodsdetailTvGaoyutonghang = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_gaoyutonghang, "field 'goodsdetailTvGaoyutonghang'", TextView.class);
        // TagFlowLayout and the next list view are located and cast here only; filling them with
        // data is left to the activity.
        target.goodsdetailTfl2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tfl2, "field 'goodsdetailTfl2'", TagFlowLayout.class);
        target.goodsdetailLv = Utils.findRequiredViewAsType(source, R.id.goodsdetail_lv, "field 'goodsdetailLv'", ListViewForScrollView.class);
        target.goodsdetailTvComnums = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_comnums, "field 'goodsdetailTvComnums'", TextView.class);
        // The all-comments view is a LinearLayout that acts as a button and shares the same click
        // path as the others.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_allcom, "field 'goodsdetailBtAllcom' and method 'onViewClicked'");
        target.goodsdetailBtAllcom = Utils.castView(view, R.id.goodsdetail_bt_allcom, "field 'goodsdetailBtAllcom'", LinearLayout.class);
        view2131821464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The discounted-price text view has no listener; its neighbours buy1 and buy2 do.
        target.goodsdetailTvDisprice = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_disprice, "field 'goodsdetailTvDisprice'", TextView.class);
        // Two separate buy views, each a TextView with its own stored field, allow unbind to
        // detach both independently.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_buy1, "field 'goodsdetailBtBuy1' and method 'onViewClicked'");
        target.goodsdetailBtBuy1 = Utils.castView(view, R.id.goodsdetail_bt_buy1, "field 'goodsdetailBtBuy1'", TextView.class);
        view2131821478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_buy2, "field 'goodsdetailBtBuy2' and method 'onViewClicked'");
        target.goodsdetailBtBuy2 = Utils.castView(view, R.id.goodsdetail_bt_buy2, "field 'goodsdetailBtBuy2'", TextView.class);
        view2131821479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The VIP text views are display only, while the enclosing goodsdetail_bt_vipbuy
        // LinearLayout below takes the click.
        target.goodsdetailTvVipprice = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_vipprice, "field 'goodsdetailTvVipprice'", TextView.class);
        target.goodsdetailTvVipbuy = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_vipbuy, "field 'goodsdetailTvVipbuy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_vipbuy, "field 'goodsdetailBtVipbuy' and method 'onViewClicked'");
        target.goodsdetailBtVipbuy = Utils.castView(view, R.id.goodsdetail_bt_vipbuy, "field 'goodsdetailBtVipbuy'", LinearLayout.class);
        view2131821481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsdetailLlVipprice = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_vipprice, "field 'goodsdetailLlVipprice'", LinearLayout.class);
        // These display fields complete the bottom area before the final clickable view is wired
        // up.
        target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
        target.goodsdetailTvNew = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_new, "field 'goodsdetailTvNew'", TextView.class);
        target.goodsdetailLlNew = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_new, "field 'goodsdetailLlNew'", LinearLayout.class);
        target.goodsdetailTvBn1 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_bn1, "field 'goodsdetailTvBn1'", TextView.class);
        target.goodsdetailTvBn2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_bn2, "field 'goodsdetailTvBn2'", TextView.class);
        target.goodsdetailTvBn3 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_tv_bn3, "field 'goodsdetailTvBn3'", TextView.class);
        target.goodsdetailLlBottomnew = Utils.findRequiredViewAsType(source, R.id.goodsdetail_ll_bottomnew, "field 'goodsdetailLlBottomnew'", LinearLayout.class);
        // The last of the twelve clickable views. Its stored field appears last in the field list,
        // and its listener is the last one removed in unbind.
        view = Utils.findRequiredView(source, R.id.goodsdetail_bt_buyred, "field 'goodsdetailBtBuyred' and method 'onViewClicked'");
        target.goodsdetailBtBuyred = Utils.castView(view, R.id.goodsdetail_bt_buyred, "field 'goodsdetailBtBuyred'", TextView.class);
        view2131821480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Tears down in reverse of the constructor: the base binding is released, then this class's
     * fields are cleared, then its listeners are removed. It expects every stored view to be
     * non-null, as the constructor leaves them.
     */
    @Override
    public void unbind() {
        // target is copied to a local before super.unbind, so the rest of the method still has it
        // even if the base class clears its own reference.
        T target = this.target;
        super.unbind();

        // Nulling each field drops the activity's references to the view tree. After this,
        // activity code that reads any of these fields gets null rather than a stale view.
        target.goodsdetailTvGoodsname = null;
        target.goodsdetailTvGoodsales = null;
        target.goodsdetailTvOrderprice = null;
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
        target.goodsdetailTvActtag = null;
        target.goodsdetailTvActname = null;
        target.goodsdetailTvJuan = null;
        // Clickable views are nulled in the target just like display views; their listeners are
        // handled separately below through this class's own stored references.
        target.goodsdetailBtJuan = null;
        target.goodsdetailTvGroupnum = null;
        target.goodsdetailSmv = null;
        target.goodsdetailIvGrouphead = null;
        target.goodsdetailTvGroupname = null;
        target.goodsdetailTvGpn = null;
        target.goodsdetailTvGrouptime = null;
        target.goodsdetailBtGroup = null;
        target.goodsdetailLlGroup = null;
        target.goodsdetailBtRule = null;
        target.goodsdetailLvTcxq = null;
        target.goodsdetailTvPs = null;
        target.goodsdetailLvGmxz = null;
        target.goodsdetailLvQttc = null;
        target.goodsdetailLsv = null;
        target.goodsdetailPfl = null;
        target.bg = null;
        target.goodsdetailTvTitle = null;
        target.goodsdetailBtBack = null;
        target.goodsdetailBtShare = null;
        target.goodsdetailBtCall = null;
        target.goodsdetailLlAct = null;
        target.goodsdetailLlGroup1 = null;
        target.llAuthor = null;
        target.goodsdetailLlRule = null;
        target.goodsdetailBanner = null;
        target.pb = null;
        target.goodsdetailTvPb1 = null;
        target.goodsdetailTvPb2 = null;
        target.llPb = null;
        target.llPrice = null;
        target.goodsdetailTvOrder = null;
        target.goodsdetailTvScore2 = null;
        target.goodsdetailTvStar2 = null;
        target.goodsdetailTvDefenlv = null;
        target.goodsdetailTvGaoyutonghang = null;
        target.goodsdetailTfl2 = null;
        target.goodsdetailLv = null;
        target.goodsdetailTvComnums = null;
        target.goodsdetailBtAllcom = null;
        target.goodsdetailTvDisprice = null;
        target.goodsdetailBtBuy1 = null;
        target.goodsdetailBtBuy2 = null;
        target.goodsdetailTvVipprice = null;
        target.goodsdetailTvVipbuy = null;
        target.goodsdetailBtVipbuy = null;
        target.goodsdetailLlVipprice = null;
        target.tvSec = null;
        target.goodsdetailTvNew = null;
        target.goodsdetailLlNew = null;
        target.goodsdetailTvBn1 = null;
        target.goodsdetailTvBn2 = null;
        target.goodsdetailTvBn3 = null;
        target.goodsdetailLlBottomnew = null;
        target.goodsdetailBtBuyred = null;

        // Each anonymous listener captures target, so a listener left on a view would keep the
        // activity reachable through that view. Clearing the listener breaks that link, and
        // nulling the field drops this binding's own reference.
        view2131821444.setOnClickListener(null);
        view2131821444 = null;
        view2131821454.setOnClickListener(null);
        view2131821454 = null;
        view2131821456.setOnClickListener(null);
        view2131821456 = null;
        view2131821471.setOnClickListener(null);
        view2131821471 = null;
        view2131821472.setOnClickListener(null);
        view2131821472 = null;
        view2131821473.setOnClickListener(null);
        view2131821473 = null;
        // The author view's listener is removed in the same way, even though its id does not share
        // the goodsdetail_ prefix.
        view2131823242.setOnClickListener(null);
        view2131823242 = null;
        view2131821464.setOnClickListener(null);
        view2131821464 = null;
        view2131821478.setOnClickListener(null);
        view2131821478 = null;
        view2131821479.setOnClickListener(null);
        view2131821479 = null;
        view2131821481.setOnClickListener(null);
        view2131821481 = null;
        // The buyred view is the last stored one. Once its listener is cleared, none of the twelve
        // views still points back to the activity through this binding.
        view2131821480.setOnClickListener(null);
        view2131821480 = null;
    }
}
