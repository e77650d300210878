/*
 * Shows a paged feed of recommended posts, filtered by a tag picked in a scrolling tab strip. It
 * supports pull-to-refresh, load-more, and per-row actions such as liking, following and opening
 * detail or order screens. A refresh sets page to 1, bumps reqId and waits for the location
 * callback. getData then posts user, city, coordinates, tag and page as JSON. Every callback
 * compares the reqId it captured with the current one and quietly drops stale replies. setData
 * advances page after each successful load and decides whether more pages exist. The tab strip is
 * built once, from the first successful response.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.IndexRAdapter;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.TagBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetRedActivity extends BaseActivity {

    @BindView(R.id.tab)
    ScrollIndicatorView tab;
    @BindView(R.id.rv)
    RecyclerView rv;
    private IndexRAdapter mAdapter;
    private ImageWatcher vImageWatcher;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;

    private LayoutInflater inflate;
    /**
     * Tag filter sent with every request. It starts empty and is replaced by the selected tab's
     * tag id.
     */
    private String tag_id = "";
    private HomeBean hb;
    /**
     * Next page to request. doRefresh resets it to 1 and setData increments it after each
     * successful response, so page 1 means the pending reply replaces the list.
     */
    private static int page = 1;
    private boolean haveMore = true;
    /**
     * Rows shown by the adapter. It is reassigned to mAdapter.getData() after each load, so click
     * handlers index the list actually displayed.
     */
    private List<PostsBean> listData = new ArrayList<>();
    private List<TagBean> listTag;
    /**
     * Stays true until the first successful response builds the tab strip.
     */
    private boolean isFirst = true;
    /**
     * Request generation. doRefresh increments it, and any callback holding an older value returns
     * without touching the UI.
     */
    private int reqId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newred);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Only the initial load shows the loading indicator. Pull-to-refresh and tab switches pass
        // false.
        doRefresh(true);
    }

    private void initView() {
        setT("网红推荐");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are the match-parent and wrap-content constants, so the header spans the width
        // and wraps its height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0,
                SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        // Registering the header as a UI handler lets it follow the pull progress and the
        // refresh-complete state.
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // The pull is judged on rv rather than the content argument, so a refresh starts
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);// 执行下拉刷新的操作
            }
        });
        // The image viewer's loader fetches each URL as a bitmap through Glide and forwards the
        // start, ready and failure events to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this).setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url,
                                     final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource,
                                                                Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(
                                            Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(
                                            Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the current listData and the shared image viewer.
        mAdapter = new IndexRAdapter(listData, vImageWatcher);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page setData last advanced to.
                loadMore(false);
            }
        });
        mAdapter.openLoadAnimation(3);
        // Plays the item animation only the first time a row appears.
        mAdapter.isFirstOnly(true);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(NetRedActivity.this, WorksDetailActivity.class);
                // The click position indexes listData, which mirrors the adapter's data.
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         final int position) {
                switch (view.getId()) {
                    case R.id.btcom:
                        Intent i = new Intent(NetRedActivity.this, WorksDetailActivity.class);
                        i.putExtra("id", listData.get(position).getId());
                        startActivity(i);
                        break;
                    case R.id.btzan:
                        changeZan(listData.get(position).getId(), "9",
                                new OnZanListenner() {
                                    @Override
                                    public void success() {
                                        // The count is patched locally instead of being refetched.
                                        // Example: praises "12" with is_praises "0" becomes "13"
                                        // and "1"; pressing again gives "12" and "0". The flag is
                                        // flipped only after the count, because the count branch
                                        // reads the old flag.
                                        if ("1".equals(listData.get(position).getIs_praises())) {
                                            listData.get(position).setPraises(Integer.valueOf(listData.get(position).getPraises()) - 1 + "");
                                        } else {
                                            listData.get(position).setPraises(Integer.valueOf(listData.get(position).getPraises()) + 1 + "");
                                        }
                                        listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                                        // The adapter has no header row, so the data position is
                                        // also the adapter row position.
                                        mAdapter.notifyItemChanged(position);
                                    }
                                });
                        break;
                    case R.id.care:
                        changeCare(listData.get(position).getUuid(),
                                new OnCareListenner() {
                                    @Override
                                    public void success() {
                                        // Following is reflected by reloading the whole feed from
                                        // page 1, with the loading indicator shown.
                                        doRefresh(true);
                                    }
                                });
                        break;
                    case R.id.head:
                        i = new Intent(NetRedActivity.this, AutherActivity.class);
                        i.putExtra("id", listData.get(position).getUuid());
                        startActivity(i);
                        break;
                    case R.id.btshop:
                        i = new Intent(NetRedActivity.this, ShopDetailActivity.class);
                        i.putExtra("id", listData.get(position)
                                .getShop_id());
                        startActivity(i);
                        break;
                    // Both goods views open the order screen for the post's goods id, but only
                    // when checkUser(true) passes.
                    case R.id.goods1:
                    case R.id.goods2bt:
                        if (checkUser(true)) {
                            i = new Intent(NetRedActivity.this,
                                    CreatPostsOrderActivity.class);
                            i.putExtra("id", listData.get(position).getGoods()
                                    .getGoods_id());
                            startActivity(i);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Does not bump reqId, so a refresh started while this page is in flight discards its reply.
     */
    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    /**
     * Load-more stays disabled until the reply arrives, so reaching the bottom cannot request a
     * later page while page 1 is pending.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        final int gen = ++reqId;
        mAdapter.setEnableLoadMore(false);
        if (isShow)
            showLoadingLater();
        // The request waits for the location callback. The generation check drops the callback if
        // another refresh started meanwhile.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                if (gen != reqId)
                    return;
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        // Captures the generation without incrementing it, so a load-more page belongs to the
        // refresh that preceded it.
        final int gen = reqId;
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("tag_id", tag_id);
        map.put("page", page + "");
        // TreeMap iterates keys in sorted order (city_id, lat, lng, page, tag_id, uuid), which
        // fixes the order MapUtils.getjson receives them in.
        String json = MapUtils.getjson(map);
        LogUtils.i("http://try.app.example/index.php?s=/WMHFriend/indexSearch/recommend/json/" + json);
        PostRequest<HomeBean> home = OkGo
                .<HomeBean>post(
                        "http://try.app.example/index.php?s=/WMHFriend/indexSearch/recommend")
                .tag(this).params("json", json);
        home.execute(new OkGoCallback<HomeBean>(this, isShow, HomeBean.class) {
            @Override
            public void success(HomeBean result, String info) {
                if (gen != reqId)
                    return;
                dismissLoading();
                hb = result;
                pfl.refreshComplete();
                if (isFirst) {
                    isFirst = false;
                    initTab();
                }
                // Page 1 means this answers a refresh. Load-more is re-enabled and the list is
                // replaced; later pages are appended.
                if (page == 1) {
                    mAdapter.setEnableLoadMore(true);
                    setData(true, hb.getFriends_list());
                } else {
                    setData(false, hb.getFriends_list());
                }
            }

            @Override
            public void error(String info) {
                if (gen != reqId)
                    return;
                showToast(info);
                dismissLoading();
                // A failed later page shows the adapter's load-more failure state. page was not
                // advanced, so a retry asks for the same page. Load-more is re-enabled in both
                // cases because doRefresh disabled it.
                if (page != 1) {
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEnableLoadMore(true);
                pfl.refreshComplete();
            }
        });
    }

    private void initTab() {
        // Tags come from the first successful response only; tag data in later responses is
        // ignored.
        listTag = hb.getTag_data();
        inflate = LayoutInflater.from(getApplicationContext());
        ColorBar cb = new ColorBar(getApplicationContext(),
                R.drawable.bg_red_r4,
                getResources().getDimensionPixelSize(R.dimen.u56),
                getResources().getDimensionPixelSize(R.dimen.u8));
        tab.setScrollBar(cb);

        // Tabs animate between these text sizes and between grey and red as selection moves.
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u32);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u48);

        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(
                selectColor, unSelectColor).setSize(selectSize, unSelectSize)
                .setB());

        tab.setAdapter(new MyAdapter());
        // 选中标签后按该标签重新加载
        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // The selected index maps into listTag. Switching tags reloads from page 1 without
                // the loading indicator.
                tag_id = listTag.get(select).getTag_id();
                doRefresh(false);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Feeds the tab strip one TextView per tag, reusing the recycled view when one is passed in.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return listTag.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_index, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(listTag.get(position).getName());
            // Tab width is 1.3 times the text width plus the u50 padding. For example, a 100 px
            // label with 50 px padding gives a 180 px tab.
            int witdh = getTextWidth(textView);
            int padding = getResources()
                    .getDimensionPixelSize(R.dimen.u50);
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }
    }

    private int getTextWidth(TextView textView) {
        int iRet = 0;
        if (textView != null) {
            Rect bounds = new Rect();
            String str = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(str, 0, str.length(), bounds);
            // left plus width gives the text's right edge from the drawing origin, so any left
            // bearing is included. A null view yields 0.
            iRet = bounds.left + bounds.width();
        }
        return iRet;
    }

    private void setData(boolean isRefresh, List data) {
        // Runs on every successful response, even an empty one, so after a refresh the next
        // request is page 2.
        page++;
        // A null list counts as zero items. On refresh it is replaced by an empty list, which
        // clears the rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (data == null)
                data = new ArrayList<>();
            mAdapter.setNewData(data);
            rv.scrollToPosition(0);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than 5 items ends paging. For example, 3 items calls loadMoreEnd and 5 or
        // more calls loadMoreComplete. Passing isRefresh hides the end footer when the first page
        // is already short.
        if (size < 5) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // setNewData swaps the adapter's list, so listData is re-pointed to keep positions
        // aligned.
        listData = mAdapter.getData();
    }
}
