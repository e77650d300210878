/*
 * Shows the posts that match a search key in a list with pull-to-refresh, paging as the user
 * scrolls, and two dropdown filter menus for sort order and tag. The first lazy load goes through
 * getDataFirst, which fetches page 1 with no filter and also fills both menu lists. Later
 * refreshes and pages go through getData, which adds the chosen sort and tag ids. The page number,
 * haveMore and listData are shared by the refresh, paging and adapter callbacks: doRefresh resets
 * them to page 1 and loadMore advances the page. Taps inside list rows arrive in viewOnClick and
 * act on listData by position.
 */
package com.hf.ccwjbao.fragment.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.CreatPostsOrderActivity;
import com.hf.ccwjbao.activity.home.HomeResultActivity2;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ResultBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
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

@SuppressLint("ValidFragment")
public class R3Fragment extends BaseFragment implements PostsAdapter.viewOnClickListener {

    /**
     * Host screen, used as the context for the adapter and the requests and as the target of the
     * like, follow and login-check calls.
     */
    private HomeResultActivity2 activity;
    /**
     * Cleared when a page returns fewer than 10 posts; the last-item listener fetches only while
     * it is true.
     */
    private boolean haveMore = true;
    /**
     * One-based page sent to the server; doRefresh resets it to 1 and loadMore raises it before
     * each request.
     */
    private int page = 1;
    /**
     * Replaced by the page-1 result and extended by later pages; viewOnClick looks rows up in it
     * by adapter position.
     */
    private List<PostsBean> listData = new ArrayList<PostsBean>();
    private String key;
    private PostsAdapter adapter;

    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;

    /**
     * Sets activity and key straight on the fields and also stores key in the arguments, so key
     * can be read back after the system recreates the fragment while activity must come from
     * getActivity.
     */
    public static R3Fragment getInstance(HomeResultActivity2 activity, String key) {
        R3Fragment fragment = new R3Fragment();

        fragment.activity = activity;
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation through the no-argument constructor both fields are null, so they are
        // rebuilt from the host and the saved arguments before any view or request uses them.
        if (activity == null) {
            activity = (HomeResultActivity2) getActivity();
        }
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_r3, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Loads the first page through getDataFirst, which is the only call that fills the sort and
     * tag menu lists.
     */
    @Override
    protected void lazyLoadOnly() {
        getDataFirst();
    }

    private void initView() {
        mInflater = LayoutInflater.from(activity);
        adapter = new PostsAdapter(activity, this, activity.getImageWatcher());
        lv.setAdapter(adapter);
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        // Keeps the list in place while the header is pulled down over it.
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull header is the progress indicator here, so no loading dialog is
                // requested.
                doRefresh(false);
            }
        });
        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

            @Override
            public void doRefresh() {
                // After a short page haveMore is false, so reaching the end again sends no
                // request.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });


        // One list serves both dropdowns; typeMenu tells which list it shows, so a tapped position
        // indexes listDataSort when typeMenu is 1 and listDataTag when it is 2.
        adapterMenu = new MenuAdapter2(activity);
        lvMenu.setAdapter(adapterMenu);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (typeMenu == 1) {
                    // Clears every mark first so exactly one entry stays checked.
                    for (MenuBean mb : listDataSort) {
                        mb.setCheck(false);
                    }
                    listDataSort.get(position).setCheck(true);
                    tv1.setText(listDataSort.get(position).getName());
                    sortId = listDataSort.get(position).getId();
                } else if (typeMenu == 2) {
                    for (MenuBean mb : listDataTag) {
                        mb.setCheck(false);
                    }
                    listDataTag.get(position).setCheck(true);
                    tv2.setText(listDataTag.get(position).getName());
                    tagId = listDataTag.get(position).getId();
                }
                // Closes the menu, then reloads from page 1 so getData sends the new sortId or
                // tagId.
                noMenuShow();
                doRefresh(true);
            }
        });
    }

    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Resets paging, optionally asks for the loading dialog, and fetches page 1 only after getLoc
     * reports back, so the lat and lng sent come from that location pass.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if(isShow){
            showLoadingLater(activity);
        }
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                // false stops the request callback from showing its own dialog, since doRefresh
                // already handled that.
                getData(false);
            }
        });
    }


    /**
     * Unlike getData it sends no intelligent or tag_id values, and on success it also fills the
     * sort and tag menu lists.
     */
    private void getDataFirst() {
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type","3");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page", page + "");

        // The TreeMap keeps the keys in alphabetical order when they are turned into the json
        // parameter.
        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList" + "/json/" + params + "-------");

        OkGo.<ResultBean>post("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, true, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        dismissLoading();
                        // A null or empty result shows the empty view ll2 and leaves the menu
                        // lists unset.
                        if (result == null || result.getFriends() == null || result.getFriends().size() == 0) {
                            ll2.setVisibility(View.VISIBLE);
                        } else {
                            // A page shorter than 10 posts is taken as the last one.
                            if (result.getFriends().size() < 10) {
                                haveMore = false;
                            }
                            ll2.setVisibility(View.GONE);
                            listData = result.getFriends();
                            adapter.setList(listData);
                            nums.setText(result.getCount() + "篇作品");
                            listDataSort = result.getSelect_data().getIntelligent();
                            // The first sort option is marked as the default, while sortId stays
                            // empty until the user picks one.
                            listDataSort.get(0).setCheck(true);
                            listDataTag = result.getSelect_data().getTag_data();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        ll2.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type","3");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        // sortId and tagId start as empty strings, so the server gets empty filters until a menu
        // item is chosen.
        map.put("intelligent", sortId + "");
        map.put("tag_id", tagId + "");
        map.put("page", page + "");

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList" + "/json/" + params + "-------");

        OkGo.<ResultBean>post("http://api.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, isShow, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        dismissLoading();
                        // Both indicators are ended whether a pull or a scroll to the end started
                        // the request.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        // A null result is turned into an empty list, so the code below shows the
                        // empty view on page 1 and stops paging.
                        if (result == null) {
                            result = new ResultBean();
                        }
                        // For example, page 3 with 4 posts sets haveMore to false and the 4 posts
                        // are appended below.
                        if (result.getFriends() == null || result.getFriends().size() == 0) {
                            result.setFriends(new ArrayList<PostsBean>());
                            haveMore = false;
                        } else {
                            if (result.getFriends().size() < 10) {
                                haveMore = false;
                            }
                        }
                        // Page 1 replaces the list, the count text and the empty-view state; later
                        // pages append to listData, which was handed to the adapter on page 1, and
                        // then notify the adapter.
                        if (page == 1) {
                            listData = result.getFriends();
                            adapter.setList(listData);
                            nums.setText(result.getCount() + "篇作品");
                            ll2.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            listData.addAll(result.getFriends());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On failure the posts already shown stay as they are and only the refresh
                        // indicators are stopped.
                        showToast(info);
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }


    private LayoutInflater mInflater;

    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.btnull)
    ImageView btnull;

    /**
     * bt1 and bt2 open their dropdowns, but noMenuShow returns false when a menu was already open,
     * so a click then only closes it; btnull reloads with the dialog from the empty view.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.btnull})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                if (noMenuShow()) {
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 1;
                    adapterMenu.setList(listDataSort);
                    llMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (noMenuShow()) {
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 2;
                    adapterMenu.setList(listDataTag);
                    llMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnull:
                doRefresh(true);
                break;
        }
    }

    @Override
    public void viewOnClick(int id, final int position) {
        switch (id) {
            case R.id.head:
                Intent i = new Intent(activity, AutherActivity.class);
                i.putExtra("id", listData.get(position).getUuid());
                startActivity(i);
                break;
            case R.id.btzan:
                // On success the like state is flipped locally with no reload: praises "5" with
                // is_praises "1" becomes "4" and "0"; the count is changed before the flag because
                // the direction depends on the old flag.
                activity.changeZan(listData.get(position).getId(), "9", new BaseActivity.OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setPraises(Integer.valueOf(listData.get(position).getPraises()) - 1 + "");
                        } else {
                            listData.get(position).setPraises(Integer.valueOf(listData.get(position).getPraises()) + 1 + "");
                        }
                        listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btcom:
                Intent ic = new Intent(activity, WorksDetailActivity.class);
                ic.putExtra("id", listData.get(position).getId());
                startActivity(ic);
                break;
            case R.id.care:
                activity.changeCare(listData.get(position).getUuid(), new BaseActivity.OnCareListenner() {
                    @Override
                    public void success() {
                        // After a follow change the list is reloaded from page 1 so every row by
                        // that author shows the new state.
                        doRefresh(true);
                    }
                });
                break;
            case R.id.btshop:
                Intent is = new Intent(activity, ShopDetailActivity.class);
                is.putExtra("id", listData.get(position).getShop_id());
                startActivity(is);
                break;
            case R.id.goods1://购买
                // checkUser(true) must pass before the order screen opens; goods2bt below follows
                // the same path.
                if (activity.checkUser(true)) {
                    Intent ic1 = new Intent(activity, CreatPostsOrderActivity.class);
                    ic1.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(ic1);
                }
                break;
            case R.id.goods2bt:
                if (activity.checkUser(true)) {
                    Intent ic2 = new Intent(activity, CreatPostsOrderActivity.class);
                    ic2.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(ic2);
                }
                break;
        }
    }

    @BindView(R.id.lv_menu)
    ListView lvMenu;
    /**
     * 1 while the sort menu is shown and 2 while the tag menu is shown; onViewClicked sets it
     * before the menu is made visible.
     */
    private int typeMenu;
    private MenuAdapter2 adapterMenu;
    private List<MenuBean> listDataSort;
    private List<MenuBean> listDataTag;
    /**
     * Filter values sent by getData; each is set from the chosen MenuBean id.
     */
    private String sortId = "", tagId = "";

    /**
     * Resets both header buttons to grey with a down arrow, then hides the menu; it returns true
     * when no menu was open, so the caller may open one, and false when this call just closed it.
     */
    protected boolean noMenuShow() {
        tv1.setTextColor(getResources().getColor(R.color.txt_grey));
        tv2.setTextColor(getResources().getColor(R.color.txt_grey));
        iv1.setImageResource(R.drawable.ico_famousdown_black);
        iv2.setImageResource(R.drawable.ico_famousdown_black);
        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
            return false;
        }
        return true;
    }
}
