/*
 * Shows one of the user's own posts, identified by the "id" intent extra, with its author, text,
 * price, shop, counters, media and a paged comment list, and lets the owner like, share, message
 * and delete it. Every load goes through getLoc first, and its callback calls getData. When
 * getData succeeds it stores the response in pb; on page 1 it also fills the views through display
 * before handing the comments to the adapter. Pull-to-refresh resets the paging state and repeats
 * the same path. Most click handlers read pb and do nothing until a response has arrived.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.wechatsmallvideoview.SurfaceVideoViewCreator;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.adapter.CommentAdapter;
import com.hf.ccwjbao.adapter.PicAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyPicLayout;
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

//我的帖子详情
public class MyPushPostsDetailActivity extends BaseActivity {


    @BindView(R.id.mcpda_iv_head)
    ImageView mcpdaIvHead;
    @BindView(R.id.mcpda_iv_v)
    ImageView mcpdaIvV;
    @BindView(R.id.mcpda_tv_name)
    TextView mcpdaTvName;
    @BindView(R.id.mcpda_tv_tag)
    TextView mcpdaTvTag;
    @BindView(R.id.mcpda_tv_content)
    TextView mcpdaTvContent;
    @BindView(R.id.mcpda_tv_price)
    TextView mcpdaTvPrice;
    @BindView(R.id.mcpda_tv_loc)
    TextView mcpdaTvLoc;
    @BindView(R.id.mcpda_bt_shop)
    LinearLayout mcpdaBtShop;
    @BindView(R.id.mcpda_tv_timedisviews)
    TextView mcpdaTvTimedisviews;
    @BindView(R.id.mcpda_tv_zan)
    TextView mcpdaTvZan;
    @BindView(R.id.mcpda_tv_comment)
    TextView mcpdaTvComment;
    @BindView(R.id.mcpda_iv_img)
    ImageView mcpdaIvImg;
    @BindView(R.id.mcpda_iv_isvideo)
    ImageView mcpdaIvIsvideo;
    @BindView(R.id.mcpda_rl)
    RelativeLayout mcpdaRl;
    @BindView(R.id.mcpda_mpl)
    MyPicLayout mcpdaMpl;
    @BindView(R.id.mcpda_tv_commentnum)
    TextView mcpdaTvCommentnum;
    @BindView(R.id.mcpda_bt_zan)
    LinearLayout mcpdaBtZan;
    @BindView(R.id.mcpda_cb_zan)
    CheckBox mcpdaCbZan;
    @BindView(R.id.mcpda_bt_comment)
    LinearLayout mcpdaBtComment;
    @BindView(R.id.mcpda_iv_comment)
    ImageView mcpdaIvComment;
    @BindView(R.id.mcpda_bt_im)
    LinearLayout mcpdaBtIm;
    @BindView(R.id.mcpda_bt_menu)
    ImageView mcpdaBtMenu;
    @BindView(R.id.mcpda_lv)
    ListViewForScrollView mcpdaLv;
    @BindView(R.id.mcpda_sv)
    ScrollView mcpdaSv;
    @BindView(R.id.mcpda_pfl)
    PtrClassicFrameLayout mcpdaPfl;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * One-based comment page sent with each request. getData replaces the list when this is 1 and
     * appends to it for any higher value.
     */
    private int page = 1;// 页码
    /**
     * Set back to true on refresh and cleared when a response is null or holds fewer than 10
     * comments. No shown code reads it.
     */
    private boolean haveMore = true;
    private PicAdapter adapterPic;
    private CommentAdapter adapter;
    /**
     * Backing list for the comment adapter. On page 1 it is replaced by the response's own list
     * object, and later pages are appended to that same object.
     */
    private List<CommentBean> listData = new ArrayList<>();
    /**
     * Full-screen image viewer created in initView. It is shared by the single image, the
     * multi-picture grid and the back-button handling.
     */
    private ImageWatcher vImageWatcher;// api 库
    /**
     * Post id taken from the launching intent. It is sent to the detail, like and delete requests,
     * so it must be set before any of them runs.
     */
    private String workid;
    /**
     * Latest detail response. It stays null until the first success and becomes null again if a
     * later response is null. Click handlers and display all read it.
     */
    private PostsBean pb;
    /**
     * Kept as fields so the popup's own button listeners can dismiss it. Each show creates a new
     * instance and overwrites the old one.
     */
    private PopupWindow popMenu, popDelete;
    private SurfaceVideoViewCreator surfaceVideoViewCreator;
    /**
     * Height-to-width ratio of the first video picture, set in display and passed to
     * VideoPlayActivity. For example, 1080×1920 gives 1920/1080 ≈ 1.78.
     */
    private float bili;

    /**
     * The layout is set and bound before super.onCreate runs. The first load starts only after
     * getLoc calls back, with showLoading covering the wait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mcpda);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        showLoading();
        // The detail request reads GlobalConstants.LAT and LNG, so it is sent from inside the
        // location callback rather than immediately.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * Advances the page and requests it without the loading animation. Unlike doRefresh, it does
     * not wait for getLoc and ignores isShow.
     */
    private void loadMore(final boolean isShow) {// 加载数据
        page++;
        getData(false);
    }

    /**
     * Resets paging to page 1 so that getData's success rebuilds the whole view through display.
     * The isShow flag controls both the loading overlay here and the animation flag passed to the
     * request.
     */
    public void doRefresh(final boolean isShow) {// 顶部刷新
        this.haveMore = true;
        this.page = 1;
        if (isShow) {
            showLoading();
        }
        // The location is refreshed before every reload, so the distance shown and the request
        // coordinates match the current position.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(isShow);
            }
        });
    }

    /**
     * Sets the title, reads the post id and wires the pull-to-refresh header, the comment adapter
     * and the image viewer. It must run before any request, because getData and its callbacks use
     * workid, adapter and mcpdaPfl.
     */
    private void initView() {
        setT("我的作品");
        workid = getIntent().getStringExtra("id");

        // The material-style header is sized to full width and wrap height, padded top and bottom,
        // and registered both as the header view and as a UI handler so it can animate during
        // pulls.
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mcpdaPfl);
        // Pinning the content keeps the scroll view in place while the header is pulled.
        mcpdaPfl.setPinContent(true);
        mcpdaPfl.setHeaderView(view);
        mcpdaPfl.addPtrUIHandler(view);
        mcpdaPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {// 下拉刷新
                // The scroll view, not the content argument, decides whether a pull can start. A
                // refresh therefore triggers only when mcpdaSv is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mcpdaSv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//顶部刷新
                doRefresh(false);
            }
        });

        adapter = new CommentAdapter(this);
        mcpdaLv.setAdapter(adapter);

        // The loader adapts Glide's bitmap callbacks to the viewer's LoadCallback: ready, started
        // and failed are each forwarded one-to-one.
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
                })
                .create();
        // This long-press listener replaces the null set in the builder. It hands the displayed
        // bitmap to showSave.
        vImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView v, String url, int pos) {
                // The cast assumes the viewer's ImageView holds a BitmapDrawable, which fits a
                // loader that only ever delivers Bitmaps.
                Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
                showSave(vImageWatcher, bm);
            }
        });


    }

    /**
     * All bound buttons are routed here. The switch picks the action by view id, and the comment
     * button has no case.
     */
    @OnClick({R.id.mcpda_iv_head, R.id.mcpda_iv_img, R.id.mcpda_bt_shop, R.id.mcpda_bt_zan, R.id.mcpda_bt_comment, R.id.mcpda_bt_im, R.id.mcpda_bt_menu})
    public void onViewClicked(View view) {
        // Only the menu may act before pb is loaded; every other click is dropped while pb is
        // null.
        if (pb == null && view.getId() != R.id.mcpda_bt_menu) {
            return;
        }
        switch (view.getId()) {
            case R.id.mcpda_iv_head://跳转他人作者主页
                // A non-empty grade other than "0" opens AutherActivity; an empty grade or "0"
                // opens UserActivity. Both receive the issuer's uuid as "id".
                if (!StringUtils.isEmpty(pb.getGrade()) && !"0".equals(pb.getGrade())) {// 认证
                    Intent i = new Intent(this, AutherActivity.class);
                    i.putExtra("id", pb.getIssue_uuid());
                    startActivity(i);
                } else {// 普通会员
                    Intent i = new Intent(this, UserActivity.class);
                    i.putExtra("id", pb.getIssue_uuid());
                    startActivity(i);
                }
                break;
            case R.id.mcpda_bt_menu://右上角菜单
                showPopMenu();
                break;
            case R.id.mcpda_iv_img://播放视频或查看大图
                // Type "2" sends the first picture's original_url as the video and its url as the
                // cover image. The preview's screen bounds go with them as "info", and
                // overridePendingTransition(0, 0) turns off the default window animation.
                if ("2".equals(pb.getType())) {
                    Intent intent = new Intent(this, VideoPlayActivity.class);
                    intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                    intent.putExtra("img", pb.getPic().get(0).getUrl());
                    intent.putExtra("bili", bili);
                    intent.putExtra("info", captureValues(mcpdaIvImg));
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    // Any other type shows just the first picture's original_url in the viewer,
                    // anchored on the preview ImageView. Multi-picture posts are opened from the
                    // grid callback in display instead.
                    List<ImageView> imgs = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    imgs.add(mcpdaIvImg);
                    urls.add(pb.getPic().get(0).getOriginal_url());
                    vImageWatcher.show(mcpdaIvImg, imgs, urls);
                }
                break;
            case R.id.mcpda_bt_shop://跳转店铺详情
                Intent i = new Intent(this, ShopDetailActivity.class);
                i.putExtra("id", pb.getShop_id());
                startActivity(i);
                break;
            case R.id.mcpda_bt_zan://点赞
                // The like state is flipped locally only after the server reports success, and the
                // count is adjusted by one. For example, is_praises "1" with praises "12" becomes
                // "2" and "11". Integer.valueOf throws if praises is not numeric.
                changeZan(workid, "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(pb.getIs_praises())) {
                            pb.setIs_praises("2");
                            pb.setPraises("" + (Integer.valueOf(pb.getPraises()) - 1));
                        } else {
                            pb.setIs_praises("1");
                            pb.setPraises("" + (Integer.valueOf(pb.getPraises()) + 1));
                        }
                        mcpdaTvZan.setText(pb.getPraises());
                        mcpdaCbZan.setChecked("1".equals(pb.getIs_praises()));
                    }
                });
                break;
            case R.id.mcpda_bt_im://跳转IM
                iM(pb.getIssue_uuid(), pb.getNickname());
                break;
        }
    }

    /**
     * Builds a new dropdown under the menu button each time it is called. The first entry closes
     * it and opens share/report with pb's share fields; the second closes it and asks for delete
     * confirmation.
     */
    private void showPopMenu() {// 右上角menu

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_mppda, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                showShareAndReport(mcpdaPfl, pb.getShareTitle(), pb.getShareContent(), pb.getSharePic(), pb.getShare_url());
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                showDelete();
            }
        });


        // Full width and content height. Focusable, outside-touchable and a non-null background
        // together let a tap outside or the back key close the popup.
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);


        // Lowering the window alpha to 0.4 dims the activity behind the popup. The dismiss
        // listener restores it to 1.0 however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // The -10 y-offset overlaps the popup slightly with the bottom edge of the menu button.
        popMenu.showAsDropDown(mcpdaBtMenu, 0, -10);

    }

    /**
     * Confirmation sheet anchored to the bottom of the root layout with a slide animation. The
     * first button closes it and calls doDelete; the second only closes it.
     */
    private void showDelete() {// 确定删除弹窗
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDelete();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });


        // Configured like popMenu, so outside taps and back dismiss it and the dismiss listener
        // undoes the dimming.
        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popDelete.showAtLocation(parent, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Posts the post id as a single "json" form parameter. On success it shows the server's
     * message and closes this screen; on error it only shows the message, and the screen stays
     * open.
     */
    private void doDelete() {// 删除
        // TreeMap keeps the parameter keys in sorted order, so the serialized string is the same
        // on every call.
        Map<String, String> map = new TreeMap<>();
        map.put("id", workid);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://server.example/index.php?s=/WMHFriend/FriendGroup/delFriendGroup/json/" + params);

        // Tagging with this activity groups the request under the activity so it can be found or
        // cancelled by tag. The true flag is the same argument getData passes as isShow.
        OkGo.<OrderBean>post("http://server.example/index.php?s=/WMHFriend/FriendGroup/delFriendGroup")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Packs the view's on-screen left and top and its measured width and height under "l", "t",
     * "w" and "h". VideoPlayActivity receives them so it can start from the preview's position.
     */
    private Bundle captureValues(@NonNull View view) {// 视频播放需要接的参数
        Bundle b = new Bundle();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        b.putInt("l", screenLocation[0]);
        b.putInt("t", screenLocation[1]);
        b.putInt("w", view.getWidth());
        b.putInt("h", view.getHeight());
        return b;
    }

    /**
     * Loads the post and one page of comments. Keys are sent sorted: id, lat, lng, page, uuid.
     * getUser_2 must return a logged-in user, since its uuid is read without a null check.
     */
    private void getData(final boolean isShow) {// 获取帖子详情  isShow:显示动画
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", workid);
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://server.example/index.php?s=/WMHFriend/FriendGroup/friendDetails/json/" + params);

        // Both callbacks end the loading overlay and the pull-to-refresh animation, so a failed
        // request never leaves the header spinning.
        OkGo.<PostsBean>post("http://server.example/index.php?s=/WMHFriend/FriendGroup/friendDetails")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<PostsBean>(this, isShow, PostsBean.class) {
                    @Override
                    public void success(PostsBean result, String info) {
                        dismissLoading();
                        // pb is replaced even when the result is null. In that case, later clicks
                        // other than the menu are ignored again.
                        pb = result;
                        mcpdaPfl.refreshComplete();
                        if (result == null) {
                            haveMore = false;
                        } else {
                            // A page with fewer than 10 comments, or none, is treated as the last
                            // page.
                            if (result.getComments_list() == null || result.getComments_list().size() < 10) {
                                haveMore = false;
                            }
                            // The view and adapter updates run 10 ms later through a Handler built
                            // in this callback. They read pb and page at that moment, not at the
                            // time the response arrived.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Page 1 redraws the post and replaces the adapter's list. A
                                    // response with no comment list leaves the previous comments
                                    // on screen.
                                    if (page == 1) {
                                        display();
                                        if (pb.getComments_list() != null) {
                                            listData = pb.getComments_list();
                                            adapter.setList(listData);
                                        }
                                    } else {
                                        // Later pages append to listData and pass the same list to
                                        // the adapter again. The header views are not redrawn.
                                        if (pb.getComments_list() != null) {
                                            listData.addAll(pb.getComments_list());
                                            adapter.setList(listData);
                                        }
                                    }
                                }
                            }, 10);

                        }
                    }

                    // On failure the server message is shown, and pb and the comment list keep
                    // their previous contents.
                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        mcpdaPfl.refreshComplete();
                    }
                });
    }

    /**
     * Fills every header view from pb and then lays out the media area, which has four cases: no
     * pictures, a video, a single image, or a grid of several. It assumes pb is non-null.
     */
    private void display() {// 用数据去填充 页面
        GlideImgManager.loadCircleImage(this, pb.getImage(), mcpdaIvHead);
        mcpdaTvName.setText(pb.getNickname());
        mcpdaTvContent.setText(pb.getContent());
        // An empty price or "0" hides the price; any other value is shown with a yuan sign in
        // front, for example "25" becomes "￥25".
        if (StringUtils.isEmpty(pb.getPrice()) || "0".equals(pb.getPrice())) {
            mcpdaTvPrice.setVisibility(View.GONE);
        } else {
            mcpdaTvPrice.setVisibility(View.VISIBLE);
            mcpdaTvPrice.setText("￥" + pb.getPrice());
        }
        // With no shop address the shop row is hidden. Otherwise only the address text is set.
        if (StringUtils.isEmpty(pb.getShop_address())) {
            mcpdaBtShop.setVisibility(View.GONE);
        } else {
            mcpdaTvLoc.setText(pb.getShop_address());
        }
        // Time, distance and view count share one line, separated by three spaces, with the view
        // count followed by its label.
        mcpdaTvTimedisviews.setText(pb.getCreate_time() + "   " + pb.getDistance() + "   " + pb.getViews() + "浏览");
        mcpdaTvZan.setText(pb.getPraises());
        mcpdaTvComment.setText(pb.getComments());
        mcpdaTvCommentnum.setText("最新评论  (" + pb.getComments() + ")");
        // The checkbox is ticked only when is_praises is exactly "1"; the like handler uses the
        // same rule.
        mcpdaCbZan.setChecked("1".equals(pb.getIs_praises()));

        // The verification badge is always hidden here, whatever the grade.
        mcpdaIvV.setVisibility(View.GONE);
        mcpdaTvContent.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(pb.getGrade_name())) {
            mcpdaTvTag.setVisibility(View.VISIBLE);
            mcpdaTvTag.setText(pb.getGrade_name());
        } else {
            mcpdaTvTag.setVisibility(View.GONE);
        }




        // No pictures hides the whole media area: the single-image container, its image, the play
        // icon and the grid.
        if (pb.getPic() == null || pb.getPic().size() == 0) {

            mcpdaRl.setVisibility(View.GONE);
            mcpdaIvImg.setVisibility(View.GONE);
            mcpdaIvIsvideo.setVisibility(View.GONE);
            mcpdaMpl.setVisibility(View.GONE);

        } else if ("2".equals(pb.getType())) {// 视频
            // Videos are sized from the first picture's width and height. A zero in either skips
            // resizing and keeps the layout's own size.
            int width = pb.getPic().get(0).getWidth();
            int height = pb.getPic().get(0).getHeight();
            bili = (float) height / width;
            if (width != 0 && height != 0) {
                // Comparing width×41 with height×75 tests whether the aspect ratio is wider than
                // 75:41 (about 1.83) without division. For 2000×1000, 82000 > 75000, so the video
                // fills the u750 width and its height is u750×1000/2000, half of u750. For
                // 1920×1080, 78720 < 81000, so it takes the fixed-height branch.
                if (width * 41 > height * 75) {// 按宽度铺满
                    // The multiplication comes before the integer division, so the height keeps
                    // precision, and both the container and the ImageView get the same size.
                    int h = getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mcpdaRl.getLayoutParams();
                    linearParams.height =h;
                    linearParams.width = getResources().getDimensionPixelSize(R.dimen.u750);
                    mcpdaRl.setLayoutParams(linearParams);
                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) mcpdaIvImg.getLayoutParams();
                    linearParams1.height =h;
                    linearParams1.width = getResources().getDimensionPixelSize(R.dimen.u750);
                    mcpdaIvImg.setLayoutParams(linearParams1);
                } else{// 按固定高度缩放
                    // A narrower video keeps the fixed u410 height and scales its width. For
                    // 1080×1920 the width is u410×1080/1920, about 0.56 of u410.
                    int w = getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mcpdaRl.getLayoutParams();
                    linearParams.width =w;
                    linearParams.height = getResources().getDimensionPixelSize(R.dimen.u410);
                    mcpdaRl.setLayoutParams(linearParams);
                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) mcpdaIvImg.getLayoutParams();
                    linearParams1.width =w;
                    linearParams1.height = getResources().getDimensionPixelSize(R.dimen.u410);
                    mcpdaIvImg.setLayoutParams(linearParams1);
                }
            }
            // The first picture's url is loaded as the still cover. The play icon is shown over
            // it, and tapping it opens VideoPlayActivity.
            GlideImgManager.loadImage(this, pb.getPic().get(0).getUrl(), mcpdaIvImg);

            mcpdaRl.setVisibility(View.VISIBLE);
            mcpdaIvImg.setVisibility(View.VISIBLE);
            mcpdaIvIsvideo.setVisibility(View.VISIBLE);
            mcpdaMpl.setVisibility(View.GONE);
        } else { // 图片
            // A single image uses the same 75:41 width-or-height sizing as the video branch, but
            // without the play icon. It also leaves bili unchanged.
            if (pb.getPic().size() == 1) {// 一张图
                int width = pb.getPic().get(0).getWidth();
                int height = pb.getPic().get(0).getHeight();
                if (width != 0 && height != 0) {
                    if (width * 41 > height * 75) {// 按宽度铺满
                        int h = getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mcpdaRl.getLayoutParams();
                        linearParams.height =h;
                        linearParams.width = getResources().getDimensionPixelSize(R.dimen.u750);
                        mcpdaRl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) mcpdaIvImg.getLayoutParams();
                        linearParams1.height =h;
                        linearParams1.width = getResources().getDimensionPixelSize(R.dimen.u750);
                        mcpdaIvImg.setLayoutParams(linearParams1);
                    } else {// 按固定高度缩放
                        int w = getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mcpdaRl.getLayoutParams();
                        linearParams.width =w;
                        linearParams.height = getResources().getDimensionPixelSize(R.dimen.u410);
                        mcpdaRl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) mcpdaIvImg.getLayoutParams();
                        linearParams1.width =w;
                        linearParams1.height = getResources().getDimensionPixelSize(R.dimen.u410);
                        mcpdaIvImg.setLayoutParams(linearParams1);
                    }
                }
                GlideImgManager.loadImage(this, pb.getPic().get(0).getUrl(), mcpdaIvImg);

                mcpdaRl.setVisibility(View.VISIBLE);
                mcpdaIvImg.setVisibility(View.VISIBLE);
                mcpdaIvIsvideo.setVisibility(View.GONE);
                mcpdaMpl.setVisibility(View.GONE);
            } else {

                // Two or more pictures switch from the single-image container to the MyPicLayout
                // grid.
                mcpdaRl.setVisibility(View.GONE);
                mcpdaIvImg.setVisibility(View.GONE);
                mcpdaIvIsvideo.setVisibility(View.GONE);
                mcpdaMpl.setVisibility(View.VISIBLE);
                // Three pictures per row: 7 to 9 give 3 rows, 4 to 6 give 2, and 2 or 3 give 1.
                // The final branch only matters for a single picture, which never reaches this
                // code.
                int row = 0;
                if (pb.getPic().size() > 6) {
                    row = 3;
                } else if (pb.getPic().size() > 3) {
                    row = 2;
                } else if (pb.getPic().size() > 0) {
                    row = 1;
                }

                int imageSize = (int) (getResources().getDimension(R.dimen.u230));

                int mSpace = (int) (getResources().getDimension(R.dimen.u10));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mcpdaMpl.getLayoutParams();
                // The grid height is row thumbnails plus the gaps between them. For example, 5
                // pictures give 2 rows, so 2×u230 + 1×u10.
                lp.height = imageSize * row + (row - 1) * mSpace;
                mcpdaMpl.setLayoutParams(lp);
                // The pictures are handed over after the height is fixed. A thumbnail tap then
                // opens the shared viewer with the group's ImageViews and URLs.
                mcpdaMpl.set(pb.getPic());
                mcpdaMpl.setCallback(new MyPicLayout.Callback() {
                    @Override
                    public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                        vImageWatcher.show(i, imageGroupList, urlList);
                    }
                });
            }

        }

    }


    /**
     * When the image viewer is open, back closes the viewer first. The activity's normal back
     * handling runs only when the viewer does not consume it.
     */
    @Override
    public void onBackPressed() {// api 调用
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }



}
