/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh, load-more on scroll,
 * an image viewer, and per-item menus for sharing, deleting, liking and messaging. doRefresh
 * resets paging and waits for getLoc to call back; getData then posts the uuid, coordinates and
 * page number, and either replaces the list (page 1) or appends to it (later pages). The fields
 * page, haveMore and listData are shared by the refresh, load-more and response callbacks. Click
 * handlers index listData by adapter position. The llSb panel serves as both the empty-state and
 * the error-state view, and its button restarts from page one.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.hf.ccwjbao.adapter.MyPushPostsAdapter;
import com.hf.ccwjbao.bean.OrderBean;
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

//我发布的作品
public class MyPushPostsActivity extends BaseActivity implements
        MyPushPostsAdapter.viewOnClickListener {
    @BindView(R.id.mypushposts_lv)
    ListenListView mypushpostsLv;
    @BindView(R.id.mypushposts_pfl)
    PtrClassicFrameLayout mypushpostsPfl;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Backing list for the adapter: replaced as a whole when page 1 arrives and appended to on
     * later pages, so click positions from the adapter index into it.
     */
    private List<PostsBean> listData;//帖子列表
    private MyPushPostsAdapter adapter;
    private ImageWatcher vImageWatcher;
    /**
     * Cleared when a response is null or holds fewer than 10 items; the scroll listener checks it
     * before asking for another page, and only doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * Page number sent to the server, starting at 1; loadMore increments it before fetching and
     * the error callback decrements it again if that fetch fails.
     */
    private int page = 1;

    /**
     * Content view and bindings are set up before super.onCreate and initView run, so the bound
     * fields are already non-null when initView wires up the list and the refresh layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mypushposts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Refetches from page one each time the activity returns to the foreground, including the
     * first start right after onCreate, with the loading indicator shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doRefresh(true);
    }

    private void initView() {
        setT("我发布的作品");
        listData = new ArrayList<>();

        // The viewer hands bitmap loading to Glide and forwards its start, ready and failure
        // events unchanged to ImageWatcher's callback; the adapter receives it so that item images
        // can open in it.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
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
        adapter = new MyPushPostsAdapter(this, this, vImageWatcher);
        mypushpostsLv.setAdapter(adapter);


        // The header is installed both as the header view and as a UI handler, so it animates with
        // the pull progress; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mypushpostsPfl);
        // Pinning keeps the list content in place while the header is pulled down over it.
        mypushpostsPfl.setPinContent(true);
        //下拉刷新的样式
        mypushpostsPfl.setHeaderView(view);
        mypushpostsPfl.addPtrUIHandler(view);
        //下拉刷新
        mypushpostsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A refresh may start only when the list is scrolled to its top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        mypushpostsLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes false because the pull header already shows progress, so no separate
                // loading dialog is requested.
                doRefresh(false);
            }
        });
        //底部上拉加载
        mypushpostsLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

            @Override
            public void doRefresh() {
                // The last-item listener fires each time the end of the list becomes visible;
                // haveMore stops further requests once a short final page has arrived.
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
     * Advances the page before fetching. If the fetch fails, the error path steps it back, so the
     * next scroll asks for the same page again.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Resets paging and optionally shows the loading dialog, then fetches only after getLoc
     * reports back. getData reads GlobalConstants.LAT and LNG at request time.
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
                    // false means the callback shows no indicator of its own; a dialog opened by
                    // showLoading above is dismissed in success or error.
                    getData(false);

            }
        });
    }

    /**
     * Puts the parameters in a TreeMap so the keys come out in sorted order, turns them into one
     * JSON string with MapUtils.getjson, and posts that as the single "json" form field. The
     * request is tagged with this activity, and the fastjson TypeReference lets the callback parse
     * the body into List<PostsBean>.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG+ "");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.demo-shop.example/index.php?s=/WMHFriend/Customization/issueProduct" + "/json/" + params);
        OkGo.<List<PostsBean>>post("http://try.demo-shop.example/index.php?s=/WMHFriend/Customization/issueProduct")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<PostsBean>>(this, isShow, new TypeReference<List<PostsBean>>() {
                }) {
                    @Override
                    public void success(List<PostsBean> result, String info) {
                        // Both the pull header and the list's footer are stopped on every success,
                        // whichever of them started the request.
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
                        dismissLoading();
                        // Example: a page of 10 items keeps haveMore true, while 7 items or a null
                        // result marks the end. A null result is replaced with an empty list so
                        // that the code below never sees null.
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<>();
                        }else if(result.size()<10){
                            haveMore = false;
                        }
                        // Page 1 replaces the list and scrolls back to the top. An empty first
                        // page shows the llSb panel with the sb10 background as the empty state.
                        if (page == 1) {
                            mypushpostsLv.scrollTo(0, 0);
                            listData = result;
                            if (listData.size() == 0) {
                                vSb.setBackgroundResource(R.drawable.sb10);
                                llSb.setVisibility(View.VISIBLE);
                            } else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }
                        } else {
                            // Later pages append to listData and then tell the adapter to redraw.
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        mypushpostsPfl.refreshComplete();
                        mypushpostsLv.completeRefresh();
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
     * Callback from the adapter: position indexes listData. The menu button and the delete button
     * both open the same popup menu.
     */
    @Override
    public void viewOnClick(View v, final int position) {
        switch (v.getId()) {
            //菜单按钮
            case R.id.menu:
                showPopMenu(v, position);
                break;
            case R.id.bt_delete:
                showPopMenu(v, position);
                break;
            //赞
            case R.id.bt_zan:
                // After changeZan succeeds, the local item is flipped: an Is_praises of "1"
                // becomes "2" and praises drops by one; any other value becomes "1" and praises
                // rises by one. Example: "1" with praises "5" becomes "2" with "4". The adapter
                // then redraws.
                changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setIs_praises("2");
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) - 1) + "");
                        } else {
                            listData.get(position).setIs_praises("1");
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) + 1) + "");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.bt_im:
                // Opens a chat with the post's author, using the uuid and nickname stored on the
                // item.
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
        }
    }

    /**
     * Kept as a field so the button listeners created inside showPopMenu can dismiss it; each call
     * replaces it with a new window.
     */
    private PopupWindow popMenu;

    /**
     * Inflates a two-button menu for the item at position: bt1 opens the share sheet with the
     * post's content, first picture and share URL, and bt2 asks for delete confirmation.
     */
    private void showPopMenu(View v, final int position) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_mppda, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                showShareAndReport(mypushpostsPfl, "优选生活", listData.get(position).getContent(),
                        listData.get(position).firstPicUrl(),
                        listData.get(position).getShare_url()
                );
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                showDelete(position);
            }
        });
        //确保点击事件分发到 PopupWindow
        popMenu = new PopupWindow(contentView, -1, -2);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);
        // Dims by lowering the alpha of the whole activity window to 0.4; the dismiss listener
        // sets it back to 1 so the screen does not stay dim after the menu closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Anchored below the tapped view and shifted up by 10 pixels.
        popMenu.showAsDropDown(v, 0, -10);
    }

    private PopupWindow popDelete;

    /**
     * Confirmation sheet that slides in at the bottom of the root layout: bt1 dismisses it and
     * deletes the same position, while bt2 only dismisses it. Window dimming works as in
     * showPopMenu.
     */
    private void showDelete(final int position) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_cancel, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDelete(position);

            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        //确保点击事件分发到 PopupWindow
        popDelete = new PopupWindow(contentView, -1, -2);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);

        popDelete.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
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
        popDelete.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //删除
    private void doDelete(final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getId());
        String params = MapUtils.getjson(map);
        String url = "http://try.demo-shop.example/index.php?s=/WMHFriend/FriendGroup/delFriendGroup";
        LogUtils.i(url + "/json/" + params);
        // Sent with the loading indicator on. On success the server message is shown and the item
        // is removed from the local list at the captured position, without a refetch; on failure
        // only the message is shown.
        OkGo.<OrderBean>post(url)
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        listData.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Retry button on the empty or error panel; restarts from page one with the loading indicator.
     */
    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        doRefresh(true);
    }

}
