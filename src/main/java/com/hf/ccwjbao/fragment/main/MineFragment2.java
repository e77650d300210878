/*
 * Shows the signed-in user's profile page: a header view at the top of a pull-to-refresh list
 * holds the avatar, name, counters, rating and service tags, and the list below it pages through
 * evaluation entries fetched from the server. initData fills the header from the locally stored
 * user and calls doRefresh, which resets paging, waits for a location callback and then calls
 * getData. getData posts uuid and page and, on success, rebuilds the header on page 1 and either
 * replaces or appends list entries. The fields page, haveMore, mb and listData are shared across
 * these steps, and the header views must exist (initView, run from onCreateView) before initData
 * runs. Header buttons open related screens, most of them behind a login check, and the scan
 * button starts a QR capture whose result is opened as a web page.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mine.AuthorInfoActivity;
import com.hf.ccwjbao.activity.mine.AuthorNormalOrderListActivity;
import com.hf.ccwjbao.activity.mine.MyCareNewActivity;
import com.hf.ccwjbao.activity.mine.MyCollectPostsActivity;
import com.hf.ccwjbao.activity.mine.MyComActivity;
import com.hf.ccwjbao.activity.mine.MyFansNewActivity;
import com.hf.ccwjbao.activity.mine.MyNoticeActivity;
import com.hf.ccwjbao.activity.mine.MyPushPostsActivity;
import com.hf.ccwjbao.activity.mine.SettingActivity;
import com.hf.ccwjbao.activity.other.WebUrlActivity;
import com.hf.ccwjbao.adapter.MineComAdapter;
import com.hf.ccwjbao.bean.MineBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PermissionHelper;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The lint suppression goes with getInstance, which sets the activity field directly instead of
 * passing it through arguments; if the fragment is created without that call, onCreateView gets
 * the activity from getActivity().
 */
@SuppressLint("ValidFragment")
public class MineFragment2 extends BaseFragment {


    /**
     * Bound by MineFragment2_ViewBinding when ButterKnife.bind runs in onCreateView; clicks on
     * both buttons go to onViewClicked.
     */
    @BindView(R.id.mine_bt_setting)
    ImageView mineBtSetting;
    @BindView(R.id.mine_bt_saoma)
    ImageView mineBtSaoma;

    /**
     * The pull-to-refresh container; its handler lets a pull start only when mineLv is at its top,
     * and both fetch outcomes call refreshComplete to close the header.
     */
    @BindView(R.id.mine_pfl)
    PtrClassicFrameLayout minePfl;
    /**
     * List whose first row is the inflated header view; reaching its last item calls loadMore
     * while haveMore is true.
     */
    @BindView(R.id.mine_lv)
    ListenListView mineLv;

    /**
     * Header widgets are looked up with findViewById in initView because they live in a separately
     * inflated layout that ButterKnife does not bind; they stay null until initView runs, so
     * initData and initHead must come after onCreateView.
     */
    private ImageView headmineIvBg;
    private ImageView headmineIvHead;
    private ImageView headmineIvSex;
    private TextView headmineTvName;
    private TextView headmineTvYear;
    private TextView headmineTvShop;
    private TextView headmineTvPs;
    private TextView headmineBtUserinfo;
    private LinearLayout headmineBtCom;
    private LinearLayout headmineBtMsg;
    private LinearLayout headmineBtCare;
    private LinearLayout headmineBtTongzhi;
    private LinearLayout headmineBtOrder1;
    private LinearLayout headmineBtOrder2;
    private LinearLayout headmineBtMypush;
    private LinearLayout headmineBtMycollect;
    private LinearLayout headmineBtMyact;
    private TextView headmineTvOrder1;
    private TextView headmineTvOrder2;
    private TextView headmineTvMypush;
    private TextView headmineTvMycollect;
    private TextView headmineTvMyact;
    private TextView headmineTvScore2;
    private RatingView headmineTvStar2;
    private TextView headmineTvDefenlv;
    private TextView headmineTvGaoyutonghang;
    private TagFlowLayout headmineTfl;

    private MineComAdapter adapter;
    /**
     * Host activity used as context, for login checks and to read the stored user; set by
     * getInstance or, failing that, in onCreateView.
     */
    private MainActivity activity;

    public static MineFragment2 getInstance(MainActivity activity) {
        MineFragment2 fragment = new MineFragment2();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so no container layout parameters are applied to the root
        // view.
        View rootView = inflater.inflate(R.layout.fragment_mine2, null);
        // Binding has to come before initView, which reads minePfl and mineLv.
        ButterKnife.bind(this, rootView);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        initView();
        return rootView;
    }

    @Override
    protected void lazyLoadOnly() {

    }

    /**
     * Reloads the header and the list whenever the base class signals a lazy load; onResume starts
     * the same reload, so both paths end in doRefresh.
     */
    @Override
    protected void lazyLoadAny() {
        super.lazyLoadAny();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    /**
     * Sets up the refresh header, the list header view and its click handlers, the adapter and the
     * paging listener; it runs once per view creation, and each run adds one header view to
     * mineLv.
     */
    private void initView() {
        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        // The header and the frame are linked in both directions: the header gets the frame here,
        // and the frame gets the header as its header view and UI handler below.
        header.setPtrFrameLayout(minePfl);

        minePfl.setPinContent(true);
        minePfl.setHeaderView(header);
        minePfl.addPtrUIHandler(header);
        minePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mineLv rather than the content view that is passed in, so a pull starts
                // only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mineLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull by the user refreshes without the loading dialog, because the pull header
                // already shows progress.
                doRefresh(false);
            }
        });

        // Added as a list header, so it scrolls together with the entries.
        View headView = getLayoutInflater().inflate(R.layout.headerview_mine, null);
        headmineIvBg = (ImageView) headView.findViewById(R.id.headmine_iv_bg);
        headmineIvHead = (ImageView) headView.findViewById(R.id.headmine_iv_head);
        headmineIvSex = (ImageView) headView.findViewById(R.id.headmine_iv_sex);
        headmineTvName = (TextView) headView.findViewById(R.id.headmine_tv_name);
        headmineTvYear = (TextView) headView.findViewById(R.id.headmine_tv_year);
        headmineTvShop = (TextView) headView.findViewById(R.id.headmine_tv_shop);
        headmineTvPs = (TextView) headView.findViewById(R.id.headmine_tv_ps);
        headmineBtUserinfo = (TextView) headView.findViewById(R.id.headmine_bt_userinfo);
        headmineBtCom = (LinearLayout) headView.findViewById(R.id.headmine_bt_com);
        headmineBtMsg = (LinearLayout) headView.findViewById(R.id.headmine_bt_msg);
        headmineBtCare = (LinearLayout) headView.findViewById(R.id.headmine_bt_care);
        headmineBtTongzhi = (LinearLayout) headView.findViewById(R.id.headmine_bt_tongzhi);
        headmineTvOrder1 = (TextView) headView.findViewById(R.id.headmine_tv_order1);
        headmineBtOrder1 = (LinearLayout) headView.findViewById(R.id.headmine_bt_order1);
        headmineTvOrder2 = (TextView) headView.findViewById(R.id.headmine_tv_order2);
        headmineBtOrder2 = (LinearLayout) headView.findViewById(R.id.headmine_bt_order2);
        headmineTvMypush = (TextView) headView.findViewById(R.id.headmine_tv_mypush);
        headmineBtMypush = (LinearLayout) headView.findViewById(R.id.headmine_bt_mypush);
        headmineTvMycollect = (TextView) headView.findViewById(R.id.headmine_tv_mycollect);
        headmineBtMycollect = (LinearLayout) headView.findViewById(R.id.headmine_bt_mycollect);
        headmineTvMyact = (TextView) headView.findViewById(R.id.headmine_tv_myact);
        headmineBtMyact = (LinearLayout) headView.findViewById(R.id.headmine_bt_myact);
        headmineTvScore2 = (TextView) headView.findViewById(R.id.headmine_tv_score2);
        headmineTvStar2 = (RatingView) headView.findViewById(R.id.headmine_tv_star2);
        headmineTvDefenlv = (TextView) headView.findViewById(R.id.headmine_tv_defenlv);
        headmineTvGaoyutonghang = (TextView) headView.findViewById(R.id.headmine_tv_gaoyutonghang);
        headmineTfl = (TagFlowLayout) headView.findViewById(R.id.headmine_tfl);

        headmineIvHead.setOnClickListener(onclick);
        headmineBtUserinfo.setOnClickListener(onclick);
        headmineBtCom.setOnClickListener(onclick);
        headmineBtMsg.setOnClickListener(onclick);
        headmineBtCare.setOnClickListener(onclick);
        headmineBtTongzhi.setOnClickListener(onclick);
        headmineBtOrder1.setOnClickListener(onclick);
        headmineBtOrder2.setOnClickListener(onclick);
        headmineBtMypush.setOnClickListener(onclick);
        headmineBtMycollect.setOnClickListener(onclick);
        headmineBtMyact.setOnClickListener(onclick);

        mineLv.addHeaderView(headView);

        // Built with the host activity; page 1 results go in through setList, and later pages are
        // appended to listData and followed by notifyDataSetChanged.
        adapter = new MineComAdapter(activity, activity.getvImageWatcher());
        mineLv.setAdapter(adapter);

        // Fires when the last row becomes visible; haveMore stops further requests once a short or
        // empty page has arrived.
        mineLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });
    }

    /**
     * Advances page before fetching; getData reads page to choose between replacing and appending
     * the results.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Latest server response; initHead reads its fields, so it must be set before initHead runs.
     */
    private MineBean mb;
    /**
     * Cleared by a short or missing page in getData and set back to true only by doRefresh.
     */
    private boolean haveMore = true;
    /**
     * Page number sent to the server, starting at 1; page 1 means the list is replaced and the
     * header rebuilt.
     */
    private int page = 1;

    /**
     * Resets paging to the first page and fetches once the location lookup reports back; isShow
     * only controls the delayed loading dialog, and the fetch itself always runs with isShow
     * false.
     */
    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoadingLater(activity);
        }
        // getData is called only from the onLoc callback, so no request goes out until getLoc
        // invokes it.
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * Puts uuid and page in a map, serializes it with MapUtils.getjson and posts it as the single
     * json form field. OkGoCallback parses the reply as MineBean and calls success or error, and
     * both paths end the pull and list refresh states. Example: after doRefresh page is 1, so the
     * reply replaces listData and rebuilds the header; after one loadMore page is 2, so the reply
     * is appended.
     */
    private void getData(boolean isShow) {
        // TreeMap iterates its keys in sorted order, here page before uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/UserCenter/userCenter" + "/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/UserCenter/userCenter").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MineBean>(activity, isShow, MineBean.class) {
                    @Override
                    public void success(MineBean result, String info) {
                        mb = result;
                        minePfl.refreshComplete();
                        mineLv.completeRefresh();
                        // Header fields come only from the first page's response; later pages only
                        // add list entries.
                        if (page == 1) {
                            initHead();
                        }
                        // A null result or a missing evaluate list ends paging and leaves the
                        // current entries as they are.
                        if (result != null && result.getEvaluate_list() != null) {
                            // a page shorter than 10 entries is the last one
                            if (result.getEvaluate_list().size() < 10) {
                                haveMore = false;
                            }
                            if (page == 1) {
                                // Returns to the top when the first page replaces the list.
                                mineLv.scrollTo(0, 0);
                                // listData now refers to the list from the response, so later
                                // pages are added to that same list object.
                                listData = mb.getEvaluate_list();
                                adapter.setList(listData);
                            } else {
                                listData.addAll(mb.getEvaluate_list());
                                adapter.notifyDataSetChanged();
                            }
                            dismissLoading();
                        } else {
                            haveMore = false;
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        minePfl.refreshComplete();
                        mineLv.completeRefresh();
                    }
                });
    }

    /**
     * Copies counters, scores and tags from mb into the header views; it reads fields of mb, so it
     * is called only from success on page 1.
     */
    private void initHead() {
        headmineTvMycollect.setText(mb.getCollect_count());
        headmineTvMypush.setText(mb.getSend_count());
        headmineBtUserinfo.setText("资料完善度" + mb.getCompleteness() + " 修改资料");
        headmineTvYear.setText("从业: " + mb.getObtain() + "年");
        headmineTvPs.setText(mb.getPersonal_sign());
        headmineTvOrder1.setText(mb.getCustom_num());
        headmineTvOrder2.setText(mb.getGroup_num());
        headmineTvScore2.setText(mb.getScore() + "分");
        // The score text always gets the suffix, but the stars are set only for a non-empty score;
        // Float.valueOf needs a decimal string, for example "4.5" sets 4.5 stars.
        if (!StringUtils.isEmpty(mb.getScore())) {
            headmineTvStar2.setRating(Float.valueOf(mb.getScore()));
        }
        headmineTvDefenlv.setText(mb.getGood_percent());
        headmineTvGaoyutonghang.setText(mb.getBetter_percent());

        final LayoutInflater mInflater = LayoutInflater.from(activity);
        // One flow_tv TextView is inflated per service tag, using headmineTfl for layout
        // parameters without being attached by the inflater.
        headmineTfl.setAdapter(new TagAdapter<String>(mb.getService_tag()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv, headmineTfl, false);
                tv.setText(tag);
                return tv;
            }
        });
    }

    private List<MineBean.EvaluateListBean> listData = new ArrayList<>();

    /**
     * Shared listener for the header buttons that dispatches on view id; the avatar and profile
     * entries open directly, and the others start only after activity.checkLogin calls over.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.headmine_iv_head:
                case R.id.headmine_bt_userinfo:
                    Intent intent = new Intent(activity, AuthorInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.headmine_bt_com:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyComActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_msg:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyFansNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_care:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyCareNewActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_tongzhi:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyNoticeActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Both order buttons open the same list screen, and the type extra selects the
                // list: 2 for this button, 1 for the second one.
                case R.id.headmine_bt_order1:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, AuthorNormalOrderListActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_order2:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, AuthorNormalOrderListActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_mypush:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyPushPostsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.headmine_bt_mycollect:
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, MyCollectPostsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the name, avatar, background and sex icon from the stored user, then fetches server
     * data through doRefresh(false).
     */
    public void initData() {
        headmineIvSex.setVisibility(View.VISIBLE);
        GlideImgManager.loadCircleImage(activity,getUser(activity).getImage(),headmineIvHead);
        GlideImgManager.loadImage(activity,getUser(activity).getImage(),headmineIvBg,null);
        headmineTvName.setText(getUser(activity).getNickname());

        // A sex value of "1" selects one icon; any other value, including null, selects the other.
        if ("1".equals(getUser(activity).getSex())) {
            headmineIvSex.setImageResource(R.drawable.ico_nan);
        } else {
            headmineIvSex.setImageResource(R.drawable.ico_nv);
        }
        doRefresh(false);
    }

    /**
     * Wired by MineFragment2_ViewBinding through debounced click listeners.
     */
    @OnClick({R.id.mine_bt_setting, R.id.mine_bt_saoma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_bt_setting:
                Intent intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_bt_saoma:
                // The capture screen opens only after camera permission is granted; a denial does
                // nothing.
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        // Request code 13 is the one onActivityResult matches for the scan result.
                        startActivityForResult(intent, 13);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // Returns when the reply carries no extras bundle, so nothing is read from
                        // null.
                        if (bundle == null) {
                            return;
                        }
                        // result_type: 1 = decoded, 2 = decoding failed
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            Intent intent=new Intent(activity,WebUrlActivity.class);
                            intent.putExtra("title","扫码结果");
                            intent.putExtra("url",result+"/uuid/"+getUser(activity).getUuid());
                            startActivity(intent);
                        } else if (bundle.getInt("result_type") == 2) {
                            showToast("解析二维码失败");
                        }
                    }
                    break;
            }

        }

    }
}
