/*
 * Shows a feed of posts in three tabs, chosen by type 1, 2 or 3, as a pull-to-refresh list that
 * loads further pages when its last item comes into view. Every load goes through doRefresh or
 * loadMore into getData, which posts the user, city, coordinates, type and page. On page 1 the
 * response replaces the list; on later pages it is appended. The fields page, haveMore, type and
 * listData are shared by these paths, so a tab change calls setTab before doRefresh. The top bar
 * fades in as the list scrolls, and head, zan, im and menu act on a post by its position in
 * listData.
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
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.IndexSearchActivity;
import com.hf.ccwjbao.activity.home.NewPostsActivity;
import com.hf.ccwjbao.adapter.HomeAdapter;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.RCRelativeLayout;
import com.hf.ccwjbao.widget.citypicker.CityPickerActivity;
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
 * 作品圈：精选、同城、关注
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_lv)
    ListenListView homeLv;
    @BindView(R.id.home_pfl)
    PtrClassicFrameLayout homePfl;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.home_tv_city)
    TextView homeTvCity;
    @BindView(R.id.home_iv_position)
    ImageView homeIvPosition;
    @BindView(R.id.home_bt_position)
    LinearLayout homeBtPosition;
    @BindView(R.id.home_iv_search)
    ImageView homeIvSearch;
    @BindView(R.id.home_bt_search)
    RCRelativeLayout homeBtSearch;
    @BindView(R.id.home_bt_camera)
    ImageView homeBtCamera;
    @BindView(R.id.home_bt_jx1)
    TextView homeBtJx1;
    @BindView(R.id.home_iv_jx1)
    ImageView homeIvJx1;
    @BindView(R.id.home_bt_tc1)
    TextView homeBtTc1;
    @BindView(R.id.home_iv_tc1)
    ImageView homeIvTc1;
    @BindView(R.id.home_bt_gz1)
    TextView homeBtGz1;
    @BindView(R.id.home_iv_gz1)
    ImageView homeIvGz1;
    @BindView(R.id.home_ll_menu)
    LinearLayout homeLlMenu;
    @BindView(R.id.search_bg)
    LinearLayout searchBg;

    /**
     * Host activity, set by getInstance or else taken from getActivity() in onCreateView; it is
     * the context for requests, dialogs and intents.
     */
    private MainActivity activity;
    private HomeAdapter adapter;
    /**
     * Cleared when a response has fewer than 10 posts; the last-item listener only loads another
     * page while it is true, and doRefresh sets it back.
     */
    private boolean haveMore = true;
    /**
     * Page number sent to the server; 1 means a fresh list, and loadMore raises it before each
     * request.
     */
    private int page = 1;
    /**
     * Posts shown by the adapter; positions passed to head, zan and menu index into it, so they
     * must be below its size.
     */
    private List<PostsBean> listData = new ArrayList<>();
    /**
     * 1：精选  2：同城  3：关注
     */
    private int type = 1;

    public static HomeFragment getInstance(MainActivity activity) {
        HomeFragment fragment = new HomeFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only getInstance sets activity beforehand, so a fragment built any other way takes its
        // host here, which must be a MainActivity or the cast throws.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // Inflated without a parent, so the root's layout_ params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        // Shows the stored city and loads page 1 with the loading indicator.
        homeTvCity.setText(getCity(activity).getArea());
        doRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the city label on every resume without reloading the list, so a changed stored
        // city shows at once.
        homeTvCity.setText(getCity(activity).getArea());
    }

    private void initView() {
        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(homePfl);
        // Keeps the list in place while the header is pulled, so only the header moves.
        homePfl.setPinContent(true);
        homePfl.setHeaderView(header);
        homePfl.addPtrUIHandler(header);
        homePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks homeLv rather than the content view passed in, so a pull starts a refresh
                // only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, homeLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull header already shows progress, so doRefresh is told not to show the
                // loading indicator.
                doRefresh(false);
            }
        });

        // 标题栏背景随列表滚动渐显，滚过 2*one 后不透明
        final int one = getResources().getDimensionPixelSize(R.dimen.u400);
        homeLv.setOnScrollYListener(new ListenListView.ScrollYListener() {
            @Override
            public void onScrollY(int y) {
                // Alpha grows from 0 at y = 0 to 255 at y = 2 * one; if one were 400 px, y = 200
                // gives 200 * 255 / 400 / 2 = 63 after integer division, and any y past 800 stays
                // at 255. mutate() keeps the change off other views sharing the same drawable.
                if (y > one * 2) {
                    bg.getBackground().mutate().setAlpha(255);
                } else {
                    bg.getBackground().mutate().setAlpha(y * 255 / one / 2);
                }
            }
        });

        // The adapter must exist before setTab runs at the end of initView, because setTab passes
        // the type to it.
        adapter = new HomeAdapter(activity, this, activity.getvImageWatcher());
        adapter.setType(type);
        homeLv.setAdapter(adapter);
        homeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Reaching the last item loads another page only while haveMore is set, with the
                // loading indicator requested.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });
        setTab(type);
    }

    /**
     * Records the tab in type, which getData sends next, shows the chosen label in red with its
     * indicator and greys the other two; it loads nothing, so callers follow it with doRefresh.
     */
    private void setTab(int t) {
        type = t;
        homeBtJx1.setTextColor(getResources().getColor(t == 1 ? R.color.red : R.color.txt_grey));
        homeBtTc1.setTextColor(getResources().getColor(t == 2 ? R.color.red : R.color.txt_grey));
        homeBtGz1.setTextColor(getResources().getColor(t == 3 ? R.color.red : R.color.txt_grey));
        homeIvJx1.setVisibility(t == 1 ? View.VISIBLE : View.INVISIBLE);
        homeIvTc1.setVisibility(t == 2 ? View.VISIBLE : View.INVISIBLE);
        homeIvGz1.setVisibility(t == 3 ? View.VISIBLE : View.INVISIBLE);
        adapter.setType(t);
    }

    private void loadMore(boolean isShow) {
        // Raising page before the request makes getData send the next page and makes success
        // append, since page is then above 1.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Paging is reset before the location lookup, so the coming response counts as page 1 and
        // replaces the list.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoadingLater(activity);
        }
        // getData runs only after getLoc reports back, so lat and lng are read after the lookup;
        // it gets false because any indicator was already requested above.
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // The TreeMap keeps the keys in sorted order when the map is turned into the json
        // parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("type", type + "");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://demo.example/index.php?s=/WMHFriend/FriendGroup/indexList/json/" + params);
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.post("http://demo.example/index.php?s=/WMHFriend/FriendGroup/indexList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<HomeBean>(activity, isShow, HomeBean.class) {
                    @Override
                    public void success(HomeBean result, String info) {
                        // Both the pull header and the list's bottom refresh are ended on every
                        // outcome, since either may have started this request.
                        dismissLoading();
                        homePfl.refreshComplete();
                        homeLv.completeRefresh();
                        // A null result or null friends_data counts as an empty page: 0 is below
                        // 10, so haveMore turns false.
                        List<PostsBean> list = result == null ? null : result.getFriends_data();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // A full page is 10 posts: 7 posts marks the end, while exactly 10 keeps
                        // haveMore on and the next last-item view asks for another page.
                        if (list.size() < 10) {
                            haveMore = false;
                        }
                        // Page 1 scrolls to the top and hands the adapter the new list object,
                        // which later pages then extend in place before notifying the adapter.
                        if (page == 1) {
                            homeLv.setSelection(0);
                            listData = list;
                            adapter.setList(listData);
                        } else {
                            listData.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On failure the list stays as it was; only the message is shown and the
                        // indicators stop.
                        showToast(info);
                        dismissLoading();
                        homePfl.refreshComplete();
                        homeLv.completeRefresh();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count: 131 comes from the city picker started in onViewClicked
        // and updates the label before reloading, and 111 reloads the feed after a login.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 131://选择城市
                    homeTvCity.setText(getCity(activity).getArea());
                    doRefresh(true);
                    break;
                case 111://登录
                    doRefresh(true);
                    break;
            }
        }
    }

    /**
     * 头像：作者主页
     */
    public void head(int position) {
        Intent i = new Intent(activity, AutherActivity.class);
        // Opens the author page with the post's uuid under the key id.
        i.putExtra("id", listData.get(position).getUuid());
        startActivity(i);
    }

    /**
     * 点赞 / 取消点赞
     */
    public void zan(final int position) {
        final PostsBean pb = listData.get(position);
        // Count and flag change only in the success callback, so a failed request leaves the post
        // as shown.
        activity.changeZan(pb.getId(), "9", new BaseActivity.OnZanListenner() {
            @Override
            public void success() {
                // A liked post ("1") loses one praise, any other gains one; for example praises
                // "5" with is_praises "1" becomes "4". Integer.valueOf throws if praises is not a
                // number.
                if ("1".equals(pb.getIs_praises())) {
                    pb.setPraises("" + (Integer.valueOf(pb.getPraises()) - 1));
                } else {
                    pb.setPraises("" + (Integer.valueOf(pb.getPraises()) + 1));
                }
                // The flag is flipped after the count, so the branch above still saw the old
                // value.
                pb.setIs_praises("1".equals(pb.getIs_praises()) ? "0" : "1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 发起单聊
     */
    public void im(String uuid, String nickname) {
        // Chat opens only if checkUser passes; its true argument is passed as given.
        if (checkUser(activity, true)) {
            activity.iM(uuid, nickname);
        }
    }

    /**
     * 更多：分享和举报
     */
    public void menu(int position) {
        PostsBean pb = listData.get(position);
        // Passes the post's share title, content, picture and url, with homeLv as the view
        // argument.
        showShareAndReport(activity, homeLv, pb.getShareTitle(), pb.getShareContent(), pb.getSharePic(), pb.getShare_url());
    }

    @OnClick({R.id.home_bt_position, R.id.home_bt_search, R.id.home_bt_camera, R.id.home_bt_jx1, R.id.home_bt_tc1, R.id.home_bt_gz1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_bt_position:
                // Request code 131 brings the result back to onActivityResult, which updates the
                // city and reloads.
                startActivityForResult(new Intent(activity, CityPickerActivity.class), 131);
                break;
            case R.id.home_bt_search:
                startActivity(new Intent(activity, IndexSearchActivity.class));
                break;
            case R.id.home_bt_camera:
                // Creating a post requires checkUser to pass first.
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, NewPostsActivity.class));
                }
                break;
            case R.id.home_bt_jx1:
                // Tapping the current tab does nothing; another tab switches type and reloads from
                // page 1 with the loading indicator.
                if (type != 1) {
                    setTab(1);
                    doRefresh(true);
                }
                break;
            case R.id.home_bt_tc1:
                if (type != 2) {
                    setTab(2);
                    doRefresh(true);
                }
                break;
            case R.id.home_bt_gz1:
                if (type != 3) {
                    setTab(3);
                    doRefresh(true);
                }
                break;
        }
    }
}
