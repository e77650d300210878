/*
 * Shows a paged, pull-to-refresh list of one author's posts; the author id arrives in the
 * launching intent under "id". onCreate binds the views, sets up the list, the image viewer and
 * the refresh header, then starts a first refresh. A refresh resets paging, waits for a location
 * fix, then posts page 1 with the user, the author and the coordinates. Reaching the last item
 * asks for the next page while more are expected, and the response callback rewrites haveMore,
 * page and listData. Taps on rows and on buttons inside them open detail screens, share, like or
 * start a chat.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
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

public class AutherWorksActivity extends BaseActivity implements PostsAdapter.viewOnClickListener {
    private PostsAdapter adapter;
    @BindView(R.id.mypushposts_pfl)
    PtrClassicFrameLayout mypushpostsPfl;
    @BindView(R.id.mypushposts_lv)
    ListenListView mypushpostsLv;
    /**
     * Becomes false once a response returns null or fewer than 10 posts; only doRefresh sets it
     * back to true.
     */
    private boolean haveMore = true;
    /**
     * One-based page of the latest request; loadMore raises it, doRefresh resets it and error
     * lowers it again.
     */
    private int page = 1;
    /**
     * Replaced by the response list on page 1 and appended to on later pages; row positions from
     * the list view and the adapter index into it directly.
     */
    private List<PostsBean> listData = new ArrayList<>();
    private String id;
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so the bound fields are already
        // filled while the base class's onCreate runs.
        setContentView(R.layout.activity_mypushposts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        setT("个人作品");
        id = getIntent().getStringExtra("id");
        // The viewer loads images through Glide as bitmaps and forwards the start, ready and
        // failure events to its own callback; the same viewer is handed to the adapter.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(final Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap()
                                .load(url).into(new SimpleTarget<Bitmap>() {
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
        adapter = new PostsAdapter(this, this, vImageWatcher);
        mypushpostsLv.setAdapter(adapter);
        mypushpostsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AutherWorksActivity.this, WorksDetailActivity.class);
                intent.putExtra("id", listData.get(position).getId());
                startActivity(intent);
            }
        });
        // The header fills the width and wraps its height (-1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT), with 15dp top and 10dp bottom padding; registering it as a UI handler
        // lets it follow the pull progress.
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mypushpostsPfl);
        mypushpostsPfl.setPinContent(true);
        mypushpostsPfl.setHeaderView(view);
        mypushpostsPfl.addPtrUIHandler(view);
        mypushpostsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // This checks the list rather than the content argument, so a pull starts only
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mypushpostsLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No loading dialog is shown here, since the pulled header already shows progress.
                doRefresh(false);
            }
        });
        mypushpostsLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Without this check the list would keep requesting pages past the last one.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        // The page is raised before the request; a failed request rolls it back, so the next
        // load-more asks for the same page again.
        page++;
        getData(isShow);
    }

    /**
     * Serves both the first load and pull-to-refresh. getData always gets false here, so a dialog
     * appears only through the optional showLoading, and the callback dismisses it.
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

    private void getData(boolean isShow) {
        // A TreeMap keeps its keys in sorted order: a_uuid, lat, lng, page, uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("a_uuid", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorProduct/json/" + params);
        OkGo.<List<PostsBean>>post("http://api.example/index.php?s=/WMHFriend/Customization/authorProduct")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<PostsBean>>(this, isShow, new TypeReference<List<PostsBean>>() {
                }) {
                    @Override
                    public void success(List<PostsBean> result, String info) {
                        // Both the pull header and the load-more footer are stopped first,
                        // whichever of them started the request.
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
                        dismissLoading();
                        // On a null result, the list already shown stays as it was.
                        if (result == null) {
                            haveMore = false;
                        } else {
                            // Fewer than 10 results marks the last page: for example, 7 posts on
                            // page 3 mean page 4 is never requested.
                            if (result.size() < 10) {
                                haveMore = false;
                            }
                            // Page 1 also scrolls back to the top; listData then refers to the
                            // response list itself, which later pages append to.
                            if (page == 1) {
                                mypushpostsLv.scrollTo(0, 0);
                                listData = result;
                                adapter.setList(listData);
                            } else {
                                listData.addAll(result);
                                adapter.notifyDataSetChanged();
                            }
                            dismissLoading();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Page 1 is never lowered, so a failed refresh retries page 1.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
                    }
                });
    }

    @Override
    public void viewOnClick(int viewId, final int position) {
        switch (viewId) {
            case R.id.bt:
                Intent intent1 = new Intent(this, WorksDetailActivity.class);
                intent1.putExtra("id", listData.get(position).getId());
                startActivity(intent1);
                break;
            case R.id.menu:
                showShareAndReport(mypushpostsPfl, listData.get(position).getShareTitle(), listData.get(position).getShareContent(), listData.get(position).getSharePic(), listData.get(position).getShare_url());
                break;
            case R.id.bt_shop:
                Intent intent2 = new Intent(this, ShopDetailActivity.class);
                intent2.putExtra("id", listData.get(position).getShop_id());
                startActivity(intent2);
                break;
            case R.id.bt_zan:
                // On success the local post is flipped instead of reloaded: with is_praises "1"
                // and praises "12" it becomes "2" and "11". A praises value that is not an integer
                // string throws NumberFormatException.
                changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        //点赞改变本地数据
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            //于是进行取消点赞操作
                            listData.get(position).setIs_praises("2");
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) - 1) + "");
                        } else {
                            //于是进行点赞操作
                            listData.get(position).setIs_praises("1");
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) + 1) + "");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.bt_im:
                // Starts a chat using the author id from the intent, not an id from the post,
                // together with the post's nickname.
                iM(id, listData.get(position).getNickname());
                break;
        }
    }

}
