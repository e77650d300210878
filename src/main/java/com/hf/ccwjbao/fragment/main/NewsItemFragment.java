/*
 * Shows a pull-to-refresh, paged list of posts for one feed type, and turns the adapter's clicks
 * on a post into profile, shop, share, like and chat actions. doRefresh resets page and haveMore,
 * waits for a location through getLoc, then getData posts the user, city, coordinates, type and
 * page to the feed endpoint. loadMore raises page when the list reports its last item visible and
 * haveMore is still true. The success callback replaces listData on page 1 and appends to it on
 * later pages. viewOnClick reads the same listData by adapter position.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.bean.NewsBean;
import com.hf.ccwjbao.bean.PostsBean;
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

/**
 * Built through getInstance, which also keeps type in the arguments; a fragment re-created by the
 * system takes activity from its host and type from those arguments.
 */
@SuppressLint("ValidFragment")
public class NewsItemFragment extends BaseFragment implements PostsAdapter.viewOnClickListener {

    private MainActivity activity;
    private String type;
    /**
     * Gates loadMore. It is cleared when a response has no list or fewer than 10 posts, and only
     * doRefresh sets it back.
     */
    private boolean haveMore = true;//加载更多，默认设为true  是否底部
    /**
     * Page 1 replaces the list in getData's success callback, and any higher page appends to it.
     */
    private int page = 1;//加载的分页
    /**
     * Holds the posts that viewOnClick indexes by adapter position; on page 1 it becomes the
     * response's own list and is handed to the adapter.
     */
    private List<PostsBean> listData = new ArrayList<>();
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    private PostsAdapter adapter;
    private ImageWatcher vImageWatcher;

    /**
     * Use this factory instead of the constructor: it sets activity and type,
     * and type is sent unchanged as the "type" field of every feed request.
     */
    public static NewsItemFragment getInstance(MainActivity activity, String type) {
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.activity = activity;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_newsitems, null);
        ButterKnife.bind(this, view);
        if (activity == null) {
            activity = (MainActivity) getActivity();
            type = getArguments() != null ? getArguments().getString("type") : null;
        }
        // initView builds the header and adapter from activity, so a re-created fragment must
        // restore activity first.
        initView();
        // The first load takes the same path as pull-to-refresh, without a loading dialog.
        doRefresh(false);
        return view;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoadOnly() {
        super.lazyLoadOnly();
    }

    private void initView() {
        MaterialHeader view = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        // The header is both the visible header and a UI handler, so it follows the pull progress
        // it draws.
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests lv rather than the content argument, so a pull starts only when the list
                // is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pulled header is the progress indicator here, so no dialog is requested.
                doRefresh(false);
            }
        });
        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                if (haveMore) {
                    // The argument is passed on to the request callback as its isShow flag.
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {
            }
        });

        // Passing this as the listener routes the adapter's clicks to viewOnClick.
        adapter = new PostsAdapter(activity, this, activity.getvImageWatcher());
        lv.setAdapter(adapter);
    }

    /**
     * The page is raised before the request is sent, and a failed request lowers it again, so
     * the next attempt asks for the same page.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    //刷新
    public void doRefresh(boolean isShow) {
        haveMore = true;
        // Resetting before the location lookup makes the response take the page == 1 branch, which
        // replaces the list instead of appending.
        page = 1;
        if (isShow) {
            // dismissLoading runs in both the success and error callbacks, so a dialog shown here
            // is always closed.
            showLoading(activity);
        }
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                // getData runs only after the location callback, because it reads LAT and LNG at
                // request time; isShow is not passed on.
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // A TreeMap iterates in key order (city_id, lat, lng, page, type, uuid), so any iteration
        // by MapUtils.getjson sees a fixed order whatever the put order is.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("type", type);
        map.put("page", "" + page);
        String json = MapUtils.getjson(map);
        // Logs the request as one URL with the json value appended.
        LogUtils.i("http://shop.example/index.php?s=/AppShop/Shop/friendGroupList/json/" + json);
        // tag(this) marks the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.post("http://shop.example/index.php?s=/AppShop/Shop/friendGroupList")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<NewsBean>(activity, isShow, NewsBean.class) {
                    @Override
                    public void success(NewsBean result, String info) {
                        dismissLoading();
                        // Both indicators are stopped whichever one started the load.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        List<PostsBean> friends = new ArrayList<PostsBean>();
                        if (result != null && result.getFriends() != null) {
                            friends = result.getFriends();
                            // Example: page 2 returning 7 posts sets haveMore to false, and no
                            // further page is requested; exactly 10 keeps it true, so one more
                            // request may return an empty page.
                            if (result.getFriends().size() < 10) {
                                haveMore = false;
                            }
                        } else {
                            // A missing result or friends list is shown as an empty list.
                            haveMore = false;
                        }
                        if (page == 1) {
                            // A fresh first page starts scrolled to the top.
                            lv.scrollTo(0, 0);
                            listData = friends;
                            adapter.setList(listData);
                        } else {
                            // Later pages are added in place and redrawn without calling setList
                            // again.
                            listData.addAll(friends);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // A failed load-more lowers the page counter again, so the next attempt
                        // retries that page.
                        if (page > 1) {
                            page--;
                        }
                        // info is the message the callback supplies for the failure.
                        showToast(info);
                        dismissLoading();
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }

    @Override
    public void viewOnClick(int id, final int position) {
        // id is the clicked view's id inside a row, and position indexes listData.
        switch (id) {
            case R.id.head:
                // An empty grade or "0" opens UserActivity; any other grade, such as "2", opens
                // AutherActivity. Both get the poster's uuid as "id".
                if (StringUtils.isEmpty(listData.get(position).getGrade())
                        || "0".equals(listData.get(position).getGrade())) {
                    Intent intent = new Intent(activity, UserActivity.class);
                    intent.putExtra("id", listData.get(position).getUuid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, AutherActivity.class);
                    intent.putExtra("id", listData.get(position).getUuid());
                    startActivity(intent);
                }
                break;
            case R.id.menu:
                // Uses the first picture as the share image, or an empty one when the post has no
                // pictures.
                showShareAndReport(activity, pfl, "优选生活", listData.get(position).getContent(), listData.get(position).firstPicUrl(), listData.get(position).getShare_url());
                break;
            case R.id.bt_shop:
                Intent intent = new Intent(activity, ShopDetailActivity.class);
                // The shop page is keyed by the post's shop_id, not by the post id.
                intent.putExtra("id", listData.get(position).getShop_id());
                startActivity(intent);
                break;

            case R.id.bt_zan:
                // The local like state changes only after changeZan reports success.
                activity.changeZan(listData.get(position).getId(), "9", new BaseActivity.OnZanListenner() {
                    @Override
                    public void success() {
                        // Toggles between "1" and "2" and adjusts the count to match. Example: "1"
                        // with praises "5" becomes "2" with "4". praises must parse as a decimal
                        // integer.
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setIs_praises("2");
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                        } else {
                            listData.get(position).setIs_praises("1");
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;

            case R.id.bt_im:
                // Opens chat with the poster's uuid and nickname.
                activity.iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
        }
    }
}
