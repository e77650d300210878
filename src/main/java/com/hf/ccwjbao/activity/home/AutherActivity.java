/*
 * Shows one author's detail screen: a pull-to-refresh list whose header holds the author profile,
 * shop, ratings, goods and comments, and whose rows are the author's posts. onCreate builds the
 * views, then doRefresh resets paging and waits for a location fix (getLoc) before getData posts
 * the author id, user uuid, coordinates and page number. A page-1 response fills the shared fields
 * authorBean, shopBean, commentsBean and listDataGoods and redraws the header through
 * initHeadview. Posts replace the list on page 1 and are appended on later pages. The click
 * handlers read those shared fields, so most header and toolbar actions depend on the first
 * response having arrived.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.MapActivity;
import com.hf.ccwjbao.adapter.AuthorGoodsAdapter2;
import com.hf.ccwjbao.adapter.PostsAdapterWithMenu;
import com.hf.ccwjbao.adapter.ShopComAdapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.AuthorDetailBean;
import com.hf.ccwjbao.bean.CommentsBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 作者详情
 */
public class AutherActivity extends BaseActivity implements PostsAdapterWithMenu.viewOnClickListener {


    @BindView(R.id.auther_bt_back)
    ImageView autherBtBack;
    @BindView(R.id.auther_bt_share)
    ImageView autherBtShare;
    @BindView(R.id.auther_tv_title)
    TextView autherTvTitle;
    /**
     * Pull-to-refresh container that wraps the list; it is also the anchor view for the share
     * sheet and the unfollow popup.
     */
    @BindView(R.id.auther_pfl)
    PtrClassicFrameLayout autherPfl;
    @BindView(R.id.bg)
    View bg;

    /**
     * Hosts the inflated header view as well as the post rows served by PostsAdapterWithMenu.
     */
    @BindView(R.id.auther_lv)
    ListenListView autherLv;


    /**
     * These three fields stay null until a page-1 response arrives; initHeadview and the header
     * click listener dereference them without null checks.
     */
    private AuthorBean authorBean;
    private ShopBean shopBean;
    private CommentsBean commentsBean;

    private boolean isHlv;
    private long touchTime;
    private ImageWatcher vImageWatcher;



    /**
     * Set back to true by doRefresh and cleared when the server reports a posts count of "0".
     */
    private boolean haveMore = true;
    /**
     * Author uuid taken from the launching intent's "id" extra; it is sent as author_uuid and
     * reused as the id for offline pay, all comments, the map screen, follow toggling and
     * messaging.
     */
    private String id;
    /**
     * Page number starting at 1; doRefresh resets it and loadMore increments it, and getData uses
     * it to choose between replacing and appending posts.
     */
    private int page = 1;
    private int select = 0;
    private LayoutInflater inflate;
    /**
     * Most recent response of any page; call and share read their phone number and share fields
     * from it.
     */
    private AuthorDetailBean adb;
    /**
     * Replaced by the page-1 goods list, which may then be null; initHeadview checks for that, and
     * the price item click reads from it by position.
     */
    private List<GoodsBean> listDataGoods = new ArrayList<>();
    /**
     * Null until the first page loads; later pages are appended to this same list instance, which
     * the adapter also holds.
     */
    private List<PostsBean> listData;
    private ShopComAdapter adapterCom;
    /**
     * A new popup is created on each showCancel call, and its button listeners reach it through
     * this field.
     */
    private PopupWindow popCancel;
    private TextView headautherTvName;
    private ImageView headautherIvHead;
    private ImageView headautherBtCare;
    private TextView headautherTvFannums;
    private TextView headautherTvZannums;
    private TextView headautherTvCarenums;
    private TextView headautherTvOrder;
    private TextView headautherTvDefenlv;
    private TextView headautherTvGaoyutonghang;
    private TagFlowLayout headautherTfl;
    private TextView headautherTvYear;
    private RatingView headautherTvStar1;
    private TextView headautherTvScore1;
    private RatingView headautherTvStar2;
    private TextView headautherTvScore2;
    private ListViewForScrollView headautherLvPrice;
    private ImageView headautherBtShop;
    private ImageView headautherBtNav;
    private TextView headautherTvShopadd;
    private TextView headautherTvShopname;
    private TextView headautherTvPs;
    private ImageView headautherIvGrade;
    private ListViewForScrollView headautherLv;
    private LinearLayout headautherBtAllcom;
    private AuthorGoodsAdapter2 adapterPrice;
    private TextView headautherTvComnums;
    private TextView headautherTvWorksnum;
    private LinearLayout headautherLljjjj;
    private TextView headautherTvOrdernum1;
    private PostsAdapterWithMenu adapter;

    /**
     * ButterKnife.bind needs the content view to be set first, and initView must run before
     * doRefresh because the response callback uses the adapters and header views that initView
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auther);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        doRefresh(true);
    }

    /**
     * Wires the refresh header, inflates and binds the list header, and creates the three adapters
     * plus the shared image viewer.
     */
    private void initView() {
        inflate = LayoutInflater.from(getApplicationContext());
        id = getIntent().getStringExtra("id");
        //下拉刷新
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // The values -1 and -2 are the Android constants MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(autherPfl);
        // Pinning the content keeps the list still while the header is pulled, so only the header
        // draws the progress.
        autherPfl.setPinContent(true);
        autherPfl.setHeaderView(view);
        autherPfl.addPtrUIHandler(view);

        autherPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when isHlv is false and the list is scrolled to its
                // top.
                return !isHlv && PtrDefaultHandler.checkContentCanBePulledDown(frame, autherLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh skips the loading dialog, because the header already shows
                // progress.
                doRefresh(false);
            }
        });
        //head
        View headView = getLayoutInflater().inflate(R.layout.headerview_auther, null);
        headautherIvHead = (ImageView) headView.findViewById(R.id.headauther_iv_head);
        headautherTvCarenums = (TextView) headView.findViewById(R.id.headauther_tv_carenums);
        headautherTvFannums = (TextView) headView.findViewById(R.id.headauther_tv_fannums);
        headautherTvZannums = (TextView) headView.findViewById(R.id.headauther_tv_zannums);
        headautherBtCare = (ImageView) headView.findViewById(R.id.headauther_bt_care);

        headautherLljjjj = (LinearLayout) headView.findViewById(R.id.headauther_jjjj);
        headautherTvOrder = (TextView) headView.findViewById(R.id.headauther_tv_order);
        headautherTvDefenlv = (TextView) headView.findViewById(R.id.headauther_tv_defenlv);
        headautherTvGaoyutonghang = (TextView) headView.findViewById(R.id.headauther_tv_gaoyutonghang);
        headautherTfl = (TagFlowLayout) headView.findViewById(R.id.headauther_tfl);
        headautherTvStar1 = (RatingView) headView.findViewById(R.id.headauther_tv_star1);
        headautherTvScore1 = (TextView) headView.findViewById(R.id.headauther_tv_score1);
        headautherTvStar2 = (RatingView) headView.findViewById(R.id.headauther_tv_star2);
        headautherTvScore2 = (TextView) headView.findViewById(R.id.headauther_tv_score2);
        headautherLvPrice = (ListViewForScrollView) headView.findViewById(R.id.headauther_lv_price);

        headautherBtShop = (ImageView) headView.findViewById(R.id.headauther_bt_shop);
        headautherBtNav = (ImageView) headView.findViewById(R.id.headauther_bt_nav);
        headautherTvShopadd = (TextView) headView.findViewById(R.id.headauther_tv_shopadd);
        headautherTvShopname = (TextView) headView.findViewById(R.id.headauther_tv_shopname);
        headautherTvPs = (TextView) headView.findViewById(R.id.headauther_tv_ps);
        headautherTvOrdernum1 = (TextView) headView.findViewById(R.id.headauther_tv_ordernum1);
        headautherTvName = (TextView) headView.findViewById(R.id.headauther_tv_name);
        headautherIvGrade = (ImageView) headView.findViewById(R.id.headauther_iv_grade);
        headautherTvYear = (TextView) headView.findViewById(R.id.headauther_tv_year);
        headautherLv = (ListViewForScrollView) headView.findViewById(R.id.headauther_lv);
        headautherBtAllcom = (LinearLayout) headView.findViewById(R.id.headauther_bt_allcom);
        headautherTvComnums = (TextView) headView.findViewById(R.id.headauther_tv_comnums);
        headautherTvWorksnum = (TextView) headView.findViewById(R.id.headauther_tv_worksnum);
        // All four header buttons share the one onclick listener, which dispatches by view id.
        headautherBtShop.setOnClickListener(onclick);
        headautherBtAllcom.setOnClickListener(onclick);
        headautherBtCare.setOnClickListener(onclick);
        headautherBtNav.setOnClickListener(onclick);

        // The header is added before setAdapter is called at the end of this method, which is the
        // order that older ListView versions require.
        autherLv.addHeaderView(headView);

        adapterPrice = new AuthorGoodsAdapter2(this);
        headautherLvPrice.setAdapter(adapterPrice);
        getResources().getDimensionPixelSize(R.dimen.u160);
        headautherLvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The goods type picks the target screen. Type "2" opens goods detail with
                // session, activity, phone, a buy flag and the original price. Type "0" opens the
                // card detail screen. Any other type opens goods detail with only the id.
                if ("2".equals(listDataGoods.get(position).getGoods_type())) {
                    Intent i = new Intent(AutherActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", listDataGoods.get(position).getGoods_id());
                    i.putExtra("sessionid", listDataGoods.get(position).getSession_id());
                    i.putExtra("act_id", listDataGoods.get(position).getActivity_id());
                    i.putExtra("phone", getUser_2().getPhone());
                    i.putExtra("canbuy", true);
                    // Drops the first character of the original price, so a value such as "X88" is
                    // passed as "88". An empty price string would throw at this call.
                    i.putExtra("old", listDataGoods.get(position).getOrg_price().substring(1));
                    startActivity(i);

                } else if ("0".equals(listDataGoods.get(position).getGoods_type())) {
                    Intent i = new Intent(AutherActivity.this, BoutCardDetailActivity.class);
                    i.putExtra("id", listDataGoods.get(position).getGoods_id());
                    startActivity(i);


                } else {
                    Intent i = new Intent(AutherActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", listDataGoods.get(position).getGoods_id());
                    startActivity(i);
                }
            }
        });

        //放大缩小
        vImageWatcher = ImageWatcher.Helper.with(this).setTranslucentStatus(0).setOnPictureLongPressListener(null).setLoader(new ImageWatcher.Loader() {
            @Override
            public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                // The image loads as a raw Bitmap into a SimpleTarget so the viewer receives the
                // bitmap itself; the memory cache is allowed and the disk cache stores the decoded
                // resource.
                GlideApp.with(context)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
            }
        }).create();

        // Both adapters get the same viewer instance, which onBackPressed closes first when it is
        // open.
        adapterCom = new ShopComAdapter(this, vImageWatcher);
        headautherLv.setAdapter(adapterCom);


        adapter = new PostsAdapterWithMenu(this, this, vImageWatcher);
        autherLv.setAdapter(adapter);

    }

    /**
     * Dispatches toolbar and contact buttons by view id. Back finishes the activity, call uses the
     * response phone number, and share uses the response share fields. The shopdetail message
     * button passes the IM username, nickname and avatar, while the two author message buttons
     * pass this screen's id and the nickname.
     */
    @OnClick({2131820989, 2131820990, 2131820992, 2131820994, 2131820993, 2131820997, 2131820996, 2131820984, 2131820985, 2131820986})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopdetail_bt_yhmd:
                Intent i = new Intent(this, OfflinePayActivity.class);
                i.putExtra("id", id);
                startActivity(i);
                break;
            case R.id.shopdetail_bt_call:
                // Until the first successful response, adb is null, so call, share and message
                // taps before that point are ignored.
                if (adb != null)
                    call(adb.getTel());
                break;
            case R.id.shopdetail_bt_msg:
                if (authorBean != null)
                    iM(authorBean.getAuthor_im_username(), authorBean.getNickname(), authorBean.getImage());
                break;
            case R.id.auther_bt_back:
                finish();
                break;
            case R.id.auther_bt_share:
                if (adb != null)
                    showShare(autherPfl, adb.getShareTitle(), adb.getShareContent(), adb.getSharePic(), adb.getShare_url());
                break;
            case R.id.author_bt_call1:
            case R.id.author_bt_call2:
                if (adb != null)
                    call(adb.getTel());
                break;
            case R.id.author_bt_msg1:
            case R.id.author_bt_msg2:
                if (authorBean != null)
                    iM(id, authorBean.getNickname());
                break;
        }
    }


    /**
     * Increments page before fetching, so the request asks for the next page and getData appends
     * the result.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }


    /**
     * Resets paging before the location lookup; getData runs only inside the getLoc callback, so
     * GlobalConstants LAT and LNG are read after the fix. isShow controls only this dialog, and
     * the request itself runs without one.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });

    }


    private void getData(final boolean isShow) {

        // A TreeMap keeps the keys sorted, so the JSON is always built in the order author_uuid,
        // lat, lng, page, uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("author_uuid", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page", page + "");
        // The whole parameter map is sent as a single JSON string in the form field "json".
        String params = MapUtils.getjson(map);
        LogUtils.i("https://try.example/index.php?s=/WMHFriend/IndexSearch/authorDetail/json/" + params);
        OkGo.<AuthorDetailBean>post("https://try.example/index.php?s=/WMHFriend/IndexSearch/authorDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<AuthorDetailBean>(this, isShow, AuthorDetailBean.class) {
                    @Override
                    public void success(AuthorDetailBean result, String info) {
                        // adb is overwritten on every page, so call and share always use the
                        // latest response.
                        adb = result;
                        // Both the pull header and the list's own refresh state are ended,
                        // whichever one triggered the load.
                        autherPfl.refreshComplete();
                        autherLv.completeRefresh();
                        // Header data is read only from the first page; later pages contribute
                        // posts only.
                        if (page == 1) {
                            authorBean = adb.getAuthor_data();
                            shopBean = adb.getShop_data();
                            commentsBean = adb.getComments_data();
                            listDataGoods = adb.getGoods_data();
                            initHeadview();
                        }
                        // A count of "0" marks the end of the posts. The data list is replaced
                        // with an empty one so that setList and addAll below get a non-null list,
                        // and result and adb are the same object here.
                        if ("0".equals(adb.getFriends_data().getCount())) {
                            haveMore = false;
                            result.getFriends_data().setData(new ArrayList<PostsBean>());
                        }
                        if (page == 1) {
                            // On page 1 the list returns to the top, and the adapter receives the
                            // new list instance.
                            autherLv.scrollTo(0, 0);
                            listData = adb.getFriends_data().getData();
                            adapter.setList(listData);
                        } else {
                            // Appending to the shared instance is enough for the adapter, so only
                            // a change notification follows.
                            listData.addAll(adb.getFriends_data().getData());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        autherPfl.refreshComplete();
                        autherLv.completeRefresh();
                    }
                });

    }



    /**
     * Draws the header from the page-1 beans; authorBean, shopBean and commentsBean must all be
     * non-null here.
     */
    private void initHeadview() {
        // An is_follow value of "1" shows the followed icon, and any other value, null included,
        // shows the follow icon.
        if ("1".equals(authorBean.getIs_follow()))
            headautherBtCare.setImageResource(R.drawable.ico_authorheadcared);
        else
            headautherBtCare.setImageResource(R.drawable.ico_authorheadcare);

        GlideImgManager.loadCircleImage(this, authorBean.getImage(), headautherIvHead);

        autherTvTitle.setText(authorBean.getNickname());
        autherTvTitle.setVisibility(View.VISIBLE);
        headautherTvName.setText(authorBean.getNickname());

        GlideImgManager.loadImage(this, authorBean.getGrade(), headautherIvGrade);

        // For example, an obtain value of "5" shows as "从业: 5年".
        headautherTvYear.setText("从业: " + authorBean.getObtain() + "年");
        headautherTvShopname.setText(shopBean.getShop_name());
        headautherTvShopadd.setText(shopBean.getAddress());
        headautherTvOrder.setText("用户评价 (" + commentsBean.getEvaluate_count() + ")");
        headautherTvComnums.setText("共" + commentsBean.getEvaluate_count() + "条");
        headautherTvOrdernum1.setText("(" + authorBean.getOrder_num() + "单)");
        headautherTvScore1.setText(commentsBean.getSum_score() + "分");
        headautherTvScore2.setText(commentsBean.getSum_score() + "分");

        adapterCom.setList(commentsBean.getEvaluate_list());


        // The works count is the same friends_data count that getData compares with "0" to stop
        // paging.
        headautherTvWorksnum.setText("作品: " + adb.getFriends_data().getCount());

        headautherTvZannums.setText(authorBean.getPraise_count());
        headautherTvFannums.setText(authorBean.getFans_count());
        headautherTvCarenums.setText(authorBean.getFollow_count());

        // sum_score is parsed as a float, so "4.5" gives 4.5 stars. A non-numeric or null score
        // throws and is swallowed, which leaves the stars unchanged while the score text above
        // still shows the raw value.
        try {
            headautherTvStar1.setRating(Float.valueOf(commentsBean.getSum_score()));
            headautherTvStar2.setRating(Float.valueOf(commentsBean.getSum_score()));
        } catch (Exception e) {

        }

        headautherTvPs.setText(authorBean.getPersonal_sign());

        headautherTvDefenlv.setText(commentsBean.getGood_percent());
        headautherTvGaoyutonghang.setText(commentsBean.getBetter_percent());

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each service tag is inflated from flow_tv against the flow layout, without attaching, so
        // the layout params come from that parent.
        headautherTfl.setAdapter(new TagAdapter<String>(commentsBean.getService_tag()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv, headautherTfl, false);
                tv.setText(tag);
                return tv;
            }
        });


        // The goods block and its list are hidden when there are no goods; otherwise the list is
        // handed to the price adapter.
        if (listDataGoods == null || listDataGoods.size() < 1) {
            headautherLljjjj.setVisibility(View.GONE);
            headautherLvPrice.setVisibility(View.GONE);
        } else {
            adapterPrice.setList(listDataGoods);
        }
    }


    /**
     * Shared by the care, all-comments, shop and navigation buttons in the header.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.headauther_bt_care:
                    // If the author is already followed, the unfollow confirmation is shown.
                    // Otherwise changeCare runs, and only its success callback marks the author as
                    // followed and swaps the icon.
                    if ("1".equals(authorBean.getIs_follow()))
                        showCancel();
                    else
                        changeCare(id, new OnCareListenner() {
                            @Override
                            public void success() {
                                authorBean.setIs_follow("1");
                                headautherBtCare.setImageResource(R.drawable.ico_authorheadcared);
                            }
                        });
                    break;
                case R.id.headauther_bt_allcom:
                    Intent i = new Intent(AutherActivity.this, AllComActivity.class);
                    i.putExtra("id", id);
                    // Opens the all-comments screen for this id with type "2".
                    i.putExtra("type", "2");
                    startActivity(i);
                    break;
                case R.id.headauther_bt_shop:
                    Intent i1 = new Intent(AutherActivity.this, ShopDetailActivity.class);
                    i1.putExtra("id", shopBean.getId());
                    startActivity(i1);
                    break;
                case R.id.headauther_bt_nav:
                    Intent i2 = new Intent(AutherActivity.this, MapActivity.class);
                    // Sends this screen's id as shop_id, together with the shop name and
                    // coordinates from shopBean.
                    i2.putExtra("shop_id", id);
                    i2.putExtra("name", shopBean.getShop_name());
                    i2.putExtra("lat", shopBean.getLat());
                    i2.putExtra("lng", shopBean.getLng());
                    startActivity(i2);
                    break;
            }
        }
    };


    /**
     * Builds a bottom confirmation popup. While it shows, the window is dimmed to alpha 0.4, and
     * the dismiss listener restores alpha 1.
     */
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = contentView.findViewById(R.id.tv);
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        tv.setText("确定取消关注");

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request, so the dimming clears at once; the
                // followed flag and icon change only when changeCare succeeds.
                popCancel.dismiss();
                changeCare(id, new OnCareListenner() {
                    @Override
                    public void success() {
                        authorBean.setIs_follow("0");
                        headautherBtCare.setImageResource(R.drawable.ico_authorheadcare);
                    }
                });
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });

        popCancel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各个属性
        popCancel.setFocusable(true);
        // A background drawable is set so that the outside-touch setting can dismiss the popup on
        // older PopupWindow versions.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        //设置动画
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        //设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popCancel.showAtLocation(autherPfl, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Called by PostsAdapterWithMenu with the id of the tapped view and the post's position in
     * listData.
     */
    @Override
    public void viewOnClick(int id, final int position) {
        switch (id) {
            case R.id.head:
                // Tapping a post's avatar opens another instance of this activity for that post's
                // author uuid.
                Intent i = new Intent(this, AutherActivity.class);
                i.putExtra("id", listData.get(position).getUuid());
                startActivity(i);
                break;
            case R.id.menu:
                // The first picture is used as the share image, or none for a post with no pictures.
                showShare(autherPfl, "悦享生活", listData.get(position).getContent(), listData.get(position).firstPicUrl(), listData.get(position).getShare_url());
                break;
            case R.id.btcom:
                Intent i2 = new Intent(this, WorksDetailActivity.class);
                i2.putExtra("id", listData.get(position).getId());
                startActivity(i2);
                break;
            case R.id.btzan:
                // On success the praise state is toggled locally. For example, praises "12" with
                // is_praises "1" becomes "11" with "0", and "12" with "0" becomes "13" with "1". A
                // non-numeric praise count would throw in Integer.valueOf.
                changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                        } else {
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                        }
                        // The flag is flipped only after the count is adjusted, because the count
                        // branch above reads the old flag.
                        listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btshop:
                Intent i1 = new Intent(this, ShopDetailActivity.class);
                i1.putExtra("id", listData.get(position).getShop_id());
                startActivity(i1);
                break;
            case R.id.goods1:
                // Both goods buttons open the same order screen for the post's goods id, and only
                // when checkUser(true) passes.
                if (checkUser(true)) {
                    Intent i3 = new Intent(this, CreatPostsOrderActivity.class);
                    i3.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i3);
                }
                break;
            case R.id.goods2bt:
                if (checkUser(true)) {
                    Intent i3 = new Intent(this, CreatPostsOrderActivity.class);
                    i3.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i3);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The image viewer gets the back press first and closes itself if it is open; otherwise
        // the normal back behaviour runs.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
