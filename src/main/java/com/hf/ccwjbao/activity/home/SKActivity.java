/*
 * Shows a paged, pull-to-refresh list of posts fetched from a seckill search endpoint, filtered by
 * a tag chosen from a tab strip. doRefresh resets paging, starts a new request generation in
 * reqId, waits for a location fix through getLoc, then calls getData. getData posts the user,
 * city, coordinates, tag and page, and ignores any response from an older generation. The first
 * successful response also builds the tabs through initTab. setData then replaces or appends the
 * rows and advances the page counter. Row clicks open detail, shop, author or order screens, or
 * toggle follow and like state.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SKActivity extends BaseActivity {
    @BindView(R.id.tab)
    ScrollIndicatorView tab;
    /**
     * Assigned in initTab before the tab adapter is set, so MyAdapter.getView always finds it
     * initialized.
     */
    private LayoutInflater inflate;
    /**
     * Starts empty and is sent as-is until a tab is selected; onItemSelected then replaces it with
     * that tag's id.
     */
    private String tag_id = "";
    /**
     * Taken from the first successful response's tag data and backs MyAdapter's count and labels.
     */
    private List<TagBean> listTag;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    private IndexRAdapter mAdapter;
    private boolean haveMore = true;
    /**
     * Next page number to request; static, so shared by every SKActivity instance. doRefresh
     * resets it to 1 and setData adds one after each successful response, e.g. refresh requests 1,
     * its response makes it 2, and the following load-more requests 2.
     */
    private static int page = 1;
    /**
     * Re-pointed to the adapter's own list after every setData, so click handlers index the same
     * rows the adapter shows.
     */
    private List<PostsBean> listData = new ArrayList<>();
    private ImageWatcher vImageWatcher;
    private HomeBean hb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newred);
        super.onCreate(savedInstanceState);
        // Binding must happen after the layout is set and before initView, which uses pfl and rv.
        ButterKnife.bind(this);
        initView();
        // The first load shows the loading indicator, while pull and tab refreshes pass false.
        doRefresh(true);
    }

    private void initView() {
        setT("限时秒杀");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        // Registering the header as a UI handler lets it receive the pull and refresh progress it
        // animates.
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when rv itself cannot scroll further up, whatever
                // content view the frame reports.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No loading dialog here, because the pull header already shows progress.
                doRefresh(false);
            }
        });

        // The watcher shows enlarged post images, and its loader forwards every Glide stage to the
        // watcher's LoadCallback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null) // 长按图片的回调
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(final Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // 用 Glide 加载图片，结果交给回调
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // 完成了，设置到 im 上
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        // 开始了，可以在这里设置占位图
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IndexRAdapter(listData, vImageWatcher);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more calls getData with the current page and no dialog; doRefresh is what
                // resets the page.
                loadMore(false);
            }
        });
        mAdapter.openLoadAnimation(3);
        // With this set, the item animation runs only the first time a row appears.
        mAdapter.isFirstOnly(true);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(SKActivity.this, WorksDetailActivity.class);
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.care://关注
                        // A successful follow change reloads the whole list from page 1 with the
                        // loading indicator, instead of patching one row.
                        changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                            @Override
                            public void success() {
                                doRefresh(true);
                            }
                        });
                        break;
                    case R.id.btshop://店铺
                        Intent i = new Intent(SKActivity.this, ShopDetailActivity.class);
                        i.putExtra("id", listData.get(position).getShop_id());
                        startActivity(i);
                        break;
                    case R.id.head://头像
                        Intent i2 = new Intent(SKActivity.this, AutherActivity.class);
                        i2.putExtra("id", listData.get(position).getUuid());
                        startActivity(i2);
                        break;
                    case R.id.btcom://评论
                        Intent i3 = new Intent(SKActivity.this, WorksDetailActivity.class);
                        i3.putExtra("id", listData.get(position).getId());
                        startActivity(i3);
                        break;
                    case R.id.btzan://赞
                        // A successful like is applied locally without refetching: is_praises "1"
                        // with praises "12" becomes "0" with "11", and "0" with "12" becomes "1"
                        // with "13".
                        changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                            @Override
                            public void success() {
                                if ("1".equals(listData.get(position).getIs_praises())) {
                                    listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                                } else {
                                    listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                                }
                                listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                                mAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.goods1://商品
                        // Both goods buttons go through checkUser(true) and open the same order
                        // screen with the post's goods id.
                        if (checkUser(true)) {
                            Intent i5 = new Intent(SKActivity.this, CreatPostsOrderActivity.class);
                            i5.putExtra("id", listData.get(position).getGoods().getGoods_id());
                            startActivity(i5);
                        }
                        break;
                    case R.id.goods2bt://商品
                        if (checkUser(true)) {
                            Intent i4 = new Intent(SKActivity.this, CreatPostsOrderActivity.class);
                            i4.putExtra("id", listData.get(position).getGoods().getGoods_id());
                            startActivity(i4);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    /**
     * Starts a new request generation, and any in-flight location wait or request from an earlier
     * generation is then ignored.
     */
    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        final int gen = ++reqId;
        // Load-more stays off while the refresh runs, so no next-page request goes out with the
        // reset page; success on page 1 or any error turns it back on.
        mAdapter.setEnableLoadMore(false);
        if (isShow) showLoadingLater();
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                // If another refresh started while waiting for location, for example a quick
                // switch from one tab to another (gen 1 then 2), the older callback stops here.
                if (gen != reqId)
                    return;
                getData(false);
            }
        });

    }

    /**
     * Captures reqId without incrementing it, so a load-more belongs to the current refresh's
     * generation and is discarded once a newer refresh begins.
     */
    private void getData(final boolean isShow) {
        // A TreeMap keeps the keys sorted, so the serialized "json" parameter always lists them in
        // the same order.
        Map<String, String> map = new TreeMap<>();
        final int gen = reqId;
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("tag_id", tag_id);
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/indexSearch/secKill/json/" + params);
        OkGo.<HomeBean>post("http://api.example/index.php?s=/WMHFriend/indexSearch/secKill")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<HomeBean>(this, isShow, HomeBean.class) {
                    @Override
                    public void success(HomeBean result, String info) {
                        if (gen != reqId)
                            return;
                        dismissLoading();
                        hb = result;
                        pfl.refreshComplete();
                        // The tabs are built only from the first successful response; tag data in
                        // later responses is not read.
                        if (isFirst) {
                            isFirst = false;
                            initTab();
                        }
                        // page still holds the number that was requested, because setData
                        // increments it only afterwards.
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
                        // Only a failed next page shows the load-more failure footer; a failed
                        // first page just ends the refresh.
                        if (page != 1) {
                            mAdapter.loadMoreFail();
                        }
                        mAdapter.setEnableLoadMore(true);
                        pfl.refreshComplete();
                    }
                });
    }

    private boolean isFirst = true;
    /**
     * Request generation counter; only doRefresh increments it, and callbacks compare their
     * captured copy against it.
     */
    private int reqId = 0;

    /**
     * Builds the tab strip once with a drawable underline bar and a text transition between
     * selected and unselected sizes and colors.
     */
    private void initTab() {
        listTag = hb.getTag_data();
        inflate = LayoutInflater.from(getApplicationContext());
        ColorBar cb = new ColorBar(getApplicationContext(), R.drawable.bg_red_r4,
                (getResources().getDimensionPixelSize(R.dimen.u56)), (getResources().getDimensionPixelSize(R.dimen.u8)));
        tab.setScrollBar(cb);

        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u32);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u48);
        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize).setB());
        tab.setAdapter(new MyAdapter());
        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Selecting a tab switches the filter tag and reloads from page 1 without the
                // dialog.
                tag_id = listTag.get(select).getTag_id();
                doRefresh(false);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Returns the horizontal extent of the text from the drawing origin (bounds.left plus bounds
     * width), or 0 when the view is null.
     */
    private int getTextWidth(TextView textView) {
        int width = 0;
        if (textView != null) {
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            width = bounds.left + bounds.width();
        }
        return width;
    }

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
            int vv = getTextWidth(textView);
            int padding = getResources().getDimensionPixelSize(R.dimen.u50);//开放的距离
            // Tab width is 1.3 times the text width plus the u50 padding, truncated to int; text
            // 100px with padding 40px gives 170px.
            textView.setWidth((int) (vv * 1.3f) + padding);
            return convertView;
        }
    }


    /**
     * Advances page on every response, including empty ones, and keeps listData pointed at the
     * adapter's list.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A null first page becomes an empty list, so setNewData clears the old rows instead
            // of keeping them.
            List<PostsBean> list = data == null ? new ArrayList<PostsBean>() : data;
            mAdapter.setNewData(list);
            rv.scrollToPosition(0);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 5 rows ends paging: first page with 3 rows calls loadMoreEnd(true) and hides
        // the end footer, a later page with 3 shows it, and exactly 5 keeps loading.
        if (size < 5) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        listData = mAdapter.getData();
    }
}
