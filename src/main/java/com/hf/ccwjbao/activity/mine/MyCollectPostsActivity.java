/*
 * Shows the user's collected items as a paged, pull-to-refresh list and reacts to taps inside each
 * row. Every resume calls doRefresh, which resets paging, waits for getLoc and then calls getData
 * with the user's uuid, location and page. Reaching the last row calls loadMore, which bumps page.
 * The success callback replaces listData on page 1 or appends to it, and clears haveMore on a
 * short page. Row taps come back through viewOnClick, which calls the like, follow or uncollect
 * helpers and, once they succeed, edits the matching listData entry in place and notifies the
 * adapter.
 */
package com.hf.ccwjbao.activity.mine;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.CreatPostsOrderActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.adapter.MCPAdapter;
import com.hf.ccwjbao.bean.MCPBean;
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

/**
 * 我收藏的作品
 */
public class MyCollectPostsActivity extends BaseActivity implements MCPAdapter.viewOnClickListener {
    @BindView(R.id.mypushposts_lv)
    ListenListView mypushpostsLv;
    @BindView(R.id.mypushposts_pfl)
    PtrClassicFrameLayout mypushpostsPfl;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.v_sb)
    View vSb;
    /**
     * Cleared when a page comes back null or with fewer than 10 items, after which reaching the
     * last row loads nothing; only doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent to the server; loadMore raises it before the request and the error
     * handler lowers it again for pages after the first.
     */
    private int page = 1;
    private MCPAdapter adapter;
    /**
     * Replaced by the server's list on page 1 and passed to adapter.setList; later pages and
     * removals change it and then call notifyDataSetChanged.
     */
    private List<MCPBean> listData = new ArrayList<>();
    /**
     * Rebuilt on every showDelete call; the button handlers dismiss the popup through this field.
     */
    private PopupWindow popDelete;
    private PopupWindow popMenu;
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before BaseActivity.onCreate runs, and initView runs after it because it
        // uses the bound list and refresh layout.
        setContentView(R.layout.activity_mycollectposts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, so the list is reloaded
        // from page 1 with the loading indicator shown.
        doRefresh(true);
    }

    private void initView() {
        setT("我收藏的作品");
        // The image watcher, later given to the adapter, loads each url as a Bitmap through Glide
        // and passes Glide's start, ready and failure events straight to the watcher's
        // LoadCallback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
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
                }) // 设置图片加载器
                .create();
        adapter = new MCPAdapter(this, this, vImageWatcher);
        mypushpostsLv.setAdapter(adapter);
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is only
        // as tall as its content plus the padding below.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mypushpostsPfl);
        mypushpostsPfl.setPinContent(true);
        mypushpostsPfl.setHeaderView(view);
        mypushpostsPfl.addPtrUIHandler(view);
        mypushpostsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mypushpostsLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes false because the pull header already shows progress, so no loading
                // dialog is needed.
                doRefresh(false);
            }
        });
        mypushpostsLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Stops requests past the last page; without it every scroll to the bottom would
                // ask for another page.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Paging is reset before the location lookup, and getData runs only once getLoc reports back,
     * so the request carries the current GlobalConstants.LAT and LNG. When isShow is set, the
     * loading view is shown here, so getData gets false.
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
        // TreeMap makes the entries iterate in sorted key order when MapUtils.getjson builds the
        // single "json" form value.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.example/index.php?s=/WMHFriend/Customization/collectProductNew/json/" + params);
        OkGo.<List<MCPBean>>post("http://try.example/index.php?s=/WMHFriend/Customization/collectProductNew").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<MCPBean>>(this, isShow, new TypeReference<List<MCPBean>>() {
                }) {
                    @Override
                    public void success(List<MCPBean> listres, String info) {
                        // Both the pull header and the list's bottom loader are stopped, whichever
                        // one started the request.
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
                        dismissLoading();
                        // A null result counts as an empty last page, so the code below always
                        // works on a non-null list.
                        if (listres == null) {
                            haveMore = false;
                            listres = new ArrayList<>();
                        } else {
                            // A page under 10 items ends paging; with 7 items haveMore turns
                            // false, but with exactly 10 another page is requested, and that one
                            // may come back empty.
                            if (listres.size() < 10) {
                                haveMore = false;
                            }
                        }
                        // Page 1 replaces the data and scrolls back to the top; an empty first
                        // page shows the placeholder with the sb6 background.
                        if (page == 1) {
                            mypushpostsLv.scrollTo(0, 0);
                            listData = listres;
                            if (listData.size() == 0) {
                                vSb.setBackgroundResource(R.drawable.sb6);
                                llSb.setVisibility(View.VISIBLE);
                                adapter.setList(listData);
                            } else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }
                        } else {
                            // Later pages append, so an empty later page adds nothing and only
                            // ends paging.
                            listData.addAll(listres);
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                        dismissLoading();
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
                        // A failed first page shows the placeholder with the sb8 background, whose
                        // bt_sb button calls doRefresh again. A failed later page lowers page, so
                        // the next load asks for the same page.
                        if (page == 1) {
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                    }
                });
    }

    /**
     * Asks the user to confirm an uncollect. The confirm button calls changeCollect with the row's
     * id and the given type, and on success removes the row at the position captured when the
     * popup was opened.
     */
    private void showDelete(final String type, final int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        ((TextView) contentView.findViewById(R.id.tv)).setText("确定要取消收藏嘛?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                changeCollect(listData.get(position).getId(), type, new OnCollectListenner() {
                    @Override
                    public void success() {
                        showToast("取消收藏成功");
                        // Removes by the captured index, so the row stays tied to that index while
                        // the popup is open.
                        listData.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_bottom);
        //弹出时调暗背景，关闭时恢复背景的透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.4 leaves the rest of the window at 40% opacity while the popup is up; the
        // dismiss listener sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // The popup is anchored to the refresh layout and slides in from the bottom using the
        // popwindow_anim_bottom style.
        popDelete.showAtLocation(mypushpostsPfl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Retry button inside the empty or error placeholder; it reloads from page 1 with the loading
     * indicator.
     */
    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        doRefresh(true);
    }

    @Override
    public void viewOnClick(int id, final int position) {
        // Rows whose collect type is "9" handle head, comment, like, shop, follow and goods taps.
        // All other rows handle only uncollect and like, and any other view id is ignored.
        if ("9".equals(listData.get(position).getCollect_type())) {
            switch (id) {
                case R.id.head:
                    Intent i = new Intent(this, AutherActivity.class);
                    i.putExtra("id", listData.get(position).getUuid());
                    startActivity(i);
                    break;
                case R.id.btcom:
                    i = new Intent(this, WorksDetailActivity.class);
                    i.putExtra("id", listData.get(position).getId());
                    startActivity(i);
                    break;
                case R.id.btzan:
                    // The like count is changed from the old flag: is_praises "1" lowers praises
                    // by one, anything else raises it. For example, praises "5" with is_praises
                    // "0" becomes "6" with "1".
                    changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                        @Override
                        public void success() {
                            if ("1".equals(listData.get(position).getIs_praises())) {
                                listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) - 1) + "");
                            } else {
                                listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) + 1) + "");
                            }
                            // Runs after the count update, so the count is computed from the flag
                            // as it was before this toggle.
                            listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.btshop:
                    i = new Intent(this, ShopDetailActivity.class);
                    i.putExtra("id", listData.get(position).getShop_id());
                    startActivity(i);
                    break;
                case R.id.care:
                    changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                        @Override
                        public void success() {
                            // is_follow flips between "1" and "0" only after changeCare reports
                            // success.
                            listData.get(position).setIs_follow("1".equals(listData.get(position).getIs_follow()) ? "0" : "1");
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.goods1:
                    // The order screen opens only when checkUser(true) passes; goods2bt below does
                    // the same with the same goods id.
                    if (checkUser(true)) {
                        i = new Intent(this, CreatPostsOrderActivity.class);
                        i.putExtra("id", listData.get(position).getGoods_id());
                        startActivity(i);
                    }
                    break;
                case R.id.goods2bt:
                    if (checkUser(true)) {
                        i = new Intent(this, CreatPostsOrderActivity.class);
                        i.putExtra("id", listData.get(position).getGoods_id());
                        startActivity(i);
                    }
                    break;
            }
        } else {
            switch (id) {
                case R.id.collect:
                    // Rows of other collect types open the uncollect prompt with type "7".
                    showDelete("7", position);
                    break;
                case R.id.btzan:
                    changeZan(listData.get(position).getId(), "7", new OnZanListenner() {
                        @Override
                        public void success() {
                            // For these rows the like state flips between "1" and "2", and no like
                            // count is changed.
                            if ("1".equals(listData.get(position).getIs_praise())) {
                                listData.get(position).setIs_praise("2");
                            } else {
                                listData.get(position).setIs_praise("1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }
}
