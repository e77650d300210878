/*
 * Shows one post's detail page: author, text, a video cover, a single photo or a photo grid, an
 * attached goods card, praise and collect state, and the first page of comments. Each onResume
 * calls doRefresh, which resets paging, waits for a location fix, then calls getData. getData
 * posts uuid, id, lat, lng and page, stores the response in pb and, on page 1, redraws everything
 * through display. The click handlers later read pb and flip its flag fields in place when the
 * base-class toggle calls succeed. Comment rows report clicks back through viewOnClick, which
 * opens the full comment screen or a delete confirmation.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.adapter.CommentAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyPicLayout;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Passes itself to CommentAdapter as the row listener, so the del, com and reply buttons in each
 * comment row all land in viewOnClick with the row's position.
 */
public class WorksDetailActivity extends BaseActivity implements CommentAdapter.viewOnClickListener {

    @BindView(R.id.worksdetail_bt_back)
    ImageView worksdetailBtBack;
    @BindView(R.id.worksdetail_bt_share)
    ImageView worksdetailBtShare;
    @BindView(R.id.worksdetail_bt_collect)
    LinearLayout worksdetailBtCollect;
    @BindView(R.id.worksdetail_bt_com)
    LinearLayout worksdetailBtCom;
    @BindView(R.id.worksdetail_bt_com1)
    TextView worksdetailBtCom1;
    @BindView(R.id.worksdetail_bt_zan)
    LinearLayout worksdetailBtZan;
    @BindView(R.id.worksdetail_lv_com)
    ListViewForScrollView worksdetailLvCom;
    @BindView(R.id.worksdetail_iv_zan)
    ImageView worksdetailIvZan;
    @BindView(R.id.worksdetail_iv_collect)
    ImageView worksdetailIvCollect;
    @BindView(R.id.worksdetail_pfl)
    PtrClassicFrameLayout worksdetailPfl;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.timeanddis)
    TextView timeanddis;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.tvcom)
    TextView tvcom;
    @BindView(R.id.tvzan)
    TextView tvzan;
    @BindView(R.id.btshop)
    LinearLayout btshop;
    @BindView(R.id.btcom)
    LinearLayout btcom;
    @BindView(R.id.btzan)
    LinearLayout btzan;
    @BindView(R.id.ivzan)
    ImageView ivzan;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.care)
    ImageView care;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.goods1)
    LinearLayout goods1;
    @BindView(R.id.goods2)
    LinearLayout goods2;
    @BindView(R.id.goods1name)
    TextView goods1name;
    @BindView(R.id.goods1price)
    TextView goods1price;
    @BindView(R.id.goods2price)
    TextView goods2price;
    @BindView(R.id.goods2name)
    TextView goods2name;
    @BindView(R.id.goods2counttime)
    TextView goods2counttime;
    @BindView(R.id.goods2shengyu)
    TextView goods2shengyu;
    @BindView(R.id.goods2pb)
    CBProgressBar goods2pb;
    @BindView(R.id.goods2bt)
    TextView goods2bt;
    /**
     * Id of the post, read once from the "id" extra; it is sent to every request and passed on to
     * the comment screen as "workid".
     */
    private String workid;
    /**
     * 1-based comment page. doRefresh resets it to 1, and getData sends it as "page"; a response
     * with page 1 replaces the comment list instead of appending to it.
     */
    private int page = 1;
    /**
     * Set back to true on every refresh and set to false when a response brings fewer than 10
     * comments or no body at all.
     */
    private boolean haveMore = true;
    /**
     * Comments shown in the list; row positions from the adapter index into this list, so it must
     * stay in the adapter's order.
     */
    private List<CommentBean> listData = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Last post returned by getData. It stays null until the first response arrives, which is why
     * several click cases return early when it is null.
     */
    private PostsBean pb;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.isvideo)
    ImageView isvideo;
    @BindView(R.id.worksdetail_sv)
    ScrollView worksdetailSv;
    @BindView(R.id.mpl)
    MyPicLayout mpl;
    /**
     * Full-screen picture viewer used for the single photo and the grid; onBackPressed gives it
     * the first chance to consume back.
     */
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so every @BindView
        // field is already assigned while the superclass's onCreate runs and when initView runs.
        setContentView(R.layout.activity_worksdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so counts and comments changed on other
        // screens show up here; each reload starts again from page 1.
        doRefresh(true);
    }

    /**
     * Advances the page before fetching; because page is then not 1, getData appends the new
     * comments instead of replacing the list and skips display().
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(false);
    }

    /**
     * Paging is reset before any request, so a response from this refresh is always handled as
     * page 1. isShow only controls the loading indicator started here; success and error both
     * dismiss it.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) showLoading();
        // The post request waits for the location callback, so the lat and lng sent by getData
        // hold the fix obtained for this refresh.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);

            }
        });
    }

    private void initView() {
        workid = getIntent().getStringExtra("id");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the width and is as tall
        // as its content plus the padding below.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(worksdetailPfl);
        // With pinned content the list stays in place and only the header moves while the user
        // pulls.
        worksdetailPfl.setPinContent(true);
        worksdetailPfl.setHeaderView(view);
        worksdetailPfl.addPtrUIHandler(view);
        worksdetailPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the scroll view instead of the content argument, so a pull starts a
                // refresh only when worksdetailSv is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, worksdetailSv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes false because the header's own spinner already shows
                // progress; refreshComplete in getData's callbacks hides it.
                doRefresh(false);
            }
        });

        vImageWatcher = ImageWatcher.Helper.with(this) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(0) // 如果不是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setOnPictureLongPressListener(null).setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Bridges Glide to the viewer: the URL is loaded as a Bitmap and each
                        // Glide lifecycle event is forwarded unchanged to the viewer's
                        // LoadCallback.
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }
                })
                .create();
        // Replaces the null listener given to the builder. A long press hands the bitmap on screen
        // to showSave.
        vImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView v, String url, int pos) {
                // Expects the pressed ImageView to hold a BitmapDrawable, as the Glide bitmap
                // target above supplies; any other drawable type fails this cast.
                Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
                showSave(vImageWatcher, bm);
            }
        });

        // The activity is both the context and the row click listener; the adapter is empty until
        // getData calls setList.
        adapter = new CommentAdapter(this, this);
        worksdetailLvCom.setAdapter(adapter);
    }

    @OnClick({R.id.head, R.id.worksdetail_bt_back, R.id.worksdetail_bt_share, R.id.btcom, R.id.worksdetail_bt_com, R.id.worksdetail_bt_com1, R.id.worksdetail_bt_collect, R.id.worksdetail_bt_zan, R.id.btshop, R.id.btzan, R.id.care, R.id.goods1, R.id.goods2bt})
    public void onViewClicked(View view) {
        // One handler for every bound button. Cases that read pb before using it check for null,
        // except head, btshop, care, collect and the goods buttons, which assume a post has
        // loaded.
        switch (view.getId()) {
            case R.id.head:
                Intent i = new Intent(this, AutherActivity.class);
                i.putExtra("id", pb.getUuid());
                startActivity(i);
                break;
            case R.id.worksdetail_bt_back:
                finish();
                break;
            case R.id.worksdetail_bt_share:
                if (pb == null) break;
                // The anchor view, the post id and the four share fields from the loaded post are
                // passed to the base-class share helper.
                sbShare(worksdetailPfl, workid, pb.getShareTitle(), pb.getShareContent(), pb.getSharePic(),pb.getShare_url());
                break;
            case R.id.worksdetail_bt_com1:
            case R.id.worksdetail_bt_com:
            case R.id.btcom:
                if (pb == null) break;
                // All three comment buttons open the same screen. They pass the current comment
                // count as "num" and no reply target.
                Intent intent_comment = new Intent(this, AllWorkCommentsActivity.class);
                intent_comment.putExtra("workid", workid);
                intent_comment.putExtra("num", pb.getComments());
                startActivity(intent_comment);
                break;
            case R.id.worksdetail_bt_collect:
                // The toggle request goes through the base class. The icon and pb's flag change
                // only in success(), so a failed request leaves the state shown as it was.
                changeCollect(workid, "9", new OnCollectListenner() {
                    @Override
                    public void success() {
                        // "1" means collected. It flips to "2", and any other value flips to "1",
                        // so a missing flag is treated as not collected.
                        if ("1".equals(pb.getIs_collect())) {
                            pb.setIs_collect("2");
                            worksdetailIvCollect.setImageResource(R.drawable.ico_collect);
                        } else {
                            pb.setIs_collect("1");
                            worksdetailIvCollect.setImageResource(R.drawable.ico_collected);
                        }
                    }
                });
                break;
            case R.id.worksdetail_bt_zan:
            case R.id.btzan:
                if (pb == null) break;
                // Both praise buttons share one request. The success callback updates the toolbar
                // icon, the inline icon and the count together, so the two stay in sync.
                changeZan(workid, "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(pb.getIs_praises())) {
                            pb.setIs_praises("2");
                            // The count is a decimal string: "12" becomes "11" when un-praising
                            // and "13" when praising. A value that is not a decimal integer throws
                            // NumberFormatException here.
                            pb.setPraises(Integer.valueOf(pb.getPraises()) - 1 + "");
                            worksdetailIvZan.setImageResource(R.drawable.ico_zan);
                            ivzan.setImageResource(R.drawable.ico_zan);
                        } else {
                            pb.setIs_praises("1");
                            pb.setPraises(Integer.valueOf(pb.getPraises()) + 1 + "");
                            worksdetailIvZan.setImageResource(R.drawable.ico_zan_checked);
                            ivzan.setImageResource(R.drawable.ico_zan_checked);
                        }
                        tvzan.setText(pb.getPraises());
                    }
                });
                break;
            case R.id.btshop:
                // Opens the shop attached to the post by its shop_id.
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("id", pb.getShop_id());
                startActivity(intent);
                break;
            case R.id.care:
                changeCare(pb.getUuid(), new OnCareListenner() {
                    @Override
                    public void success() {
                        // Follow state toggles between "1" and "0"; any value other than "1"
                        // becomes "1", and the icon is then chosen from the new value.
                        pb.setIs_follow("1".equals(pb.getIs_follow()) ? "0" : "1");
                        care.setImageResource("1".equals(pb.getIs_follow()) ? R.drawable.ico_indexcared : R.drawable.ico_indexcare);
                    }
                });
                break;
            case R.id.goods1:
                // checkUser(true) must pass before ordering; the order screen receives only the
                // goods id. goods2bt below does the same.
                if (checkUser(true)) {
                    Intent intent2 = new Intent(this, CreatPostsOrderActivity.class);
                    intent2.putExtra("id", pb.getGoods().getGoods_id());
                    startActivity(intent2);
                }
                break;
            case R.id.goods2bt:
                if (checkUser(true)) {
                    Intent intent2 = new Intent(this, CreatPostsOrderActivity.class);
                    intent2.putExtra("id", pb.getGoods().getGoods_id());
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void viewOnClick(int id, int position) {
        switch (id) {
            case R.id.del:
                showDel(position);
                break;
            case R.id.com:
                Intent intent_comment = new Intent(this, AllWorkCommentsActivity.class);
                intent_comment.putExtra("workid", workid);
                intent_comment.putExtra("num", pb.getComments());
                // Replying to a comment sends its author as "touuid", its id as "pid" and a hint
                // built from the nickname; "type" 1 is passed unchanged to the next screen.
                intent_comment.putExtra("touuid", listData.get(position).getFrom_uuid());
                intent_comment.putExtra("pid", listData.get(position).getId());
                intent_comment.putExtra("hint", "评论 " + listData.get(position).getNickname());
                intent_comment.putExtra("type", 1);
                startActivity(intent_comment);
                break;
            case R.id.reply:
                Intent i_comment = new Intent(this, AllWorkCommentsActivity.class);
                i_comment.putExtra("workid", workid);
                i_comment.putExtra("num", pb.getComments());
                // Same as the com case, but without "touuid" and "hint".
                i_comment.putExtra("pid", listData.get(position).getId());
                i_comment.putExtra("type", 1);
                startActivity(i_comment);
                break;
        }
    }

    /**
     * Held in a field so the two button listeners created before it, and the dismiss listener, can
     * reach it.
     */
    private PopupWindow popDelete;

    /**
     * Builds a centered confirm popup for deleting the comment at position. Cancel only dismisses
     * it; confirm dismisses it first, so the dimming is undone, and then calls doDel.
     */
    private void showDel(final int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_delete, null);
        TextView info = (TextView) contentView.findViewById(R.id.info);
        info.setText("确定删除本条评论?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        bt1.setText("取消");
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt2.setText("确定");
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDel(position);
            }
        });
        // A new popup is built on every call; the previous one is not reused.
        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a tap outside
        // the popup closes it.
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_center);
        // Setting window alpha to 0.4 dims the page behind the popup; the dismiss listener sets it
        // back to 1 however the popup closes.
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
        // Anchored to the bound root layout parent and centered on screen with no offset.
        popDelete.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Deletes one comment by its id. On success the whole page is reloaded from page 1 with the
     * loading indicator, and that reload dismisses it; on error the indicator is dismissed here
     * and the message shown.
     */
    private void doDel(int position) {
        showLoading();
        // TreeMap keeps the keys in sorted order when iterated, so the parameters are always read
        // in the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.server.example/index.php?s=/WMHFriend/NewFriendGroup/delReply/json/" + params);
        // Tagged with the activity so the request can be cancelled by tag; the response body is
        // read as a plain String.
        OkGo.<String>post("http://api.server.example/index.php?s=/WMHFriend/NewFriendGroup/delReply")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, false,
                        String.class) {
                    @Override
                    public void success(String result, String info) {
                        doRefresh(true);
                    }

                    @Override
                    public void error(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }

    /**
     * Root layout, used as the anchor for the delete popup.
     */
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Loads the post and one page of its comments. Every caller passes false, so the OkGoCallback
     * indicator is not used and loading is shown and dismissed by doRefresh and the callbacks.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        // getUser_2() must return a user here; its uuid is sent with every detail request.
        map.put("uuid", getUser_2().getUuid());
        map.put("id", workid);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        // page is read when the request is built, so a change made after this call affects only
        // the next request.
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.server.example/index.php?s=/WMHFriend/NewFriendGroup/friendDetails/json/" + params);
        OkGo.<PostsBean>post("http://api.server.example/index.php?s=/WMHFriend/NewFriendGroup/friendDetails")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<PostsBean>(this, isShow,
                        PostsBean.class) {
                    @Override
                    public void success(PostsBean result, String info) {
                        // Dismissing loading and finishing the pull refresh happen before any
                        // other check, so they run even when the body is null.
                        dismissLoading();
                        pb = result;
                        worksdetailPfl.refreshComplete();
                        // A null body ends paging but leaves the views and the list showing the
                        // previous post; pb itself is still set to null.
                        if (result == null) {
                            haveMore = false;
                        } else {
                            // Fewer than 10 comments is treated as the last page: 7 comments sets
                            // haveMore to false, 10 leaves it true.
                            if (result.getComments_list() == null || result.getComments_list().size() < 10) {
                                haveMore = false;
                            }
                            // The UI update runs 10 ms later on a Handler for the current thread.
                            // It reads the fields pb and page when it runs, not the result
                            // captured here.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only page 1 redraws the header, media and goods through
                                    // display(); later pages touch only the comment list.
                                    if (page == 1) {
                                        display();
                                        if (pb.getComments_list() != null) {
                                            // Page 1 replaces listData with the response's own
                                            // list object, dropping any comments loaded before.
                                            listData = pb.getComments_list();
                                            adapter.setList(listData);
                                        }
                                    } else {
                                        if (pb.getComments_list() != null) {
                                            // Later pages are appended; a page that comes back
                                            // with a null list leaves the shown comments
                                            // unchanged.
                                            listData.addAll(pb.getComments_list());
                                            adapter.setList(listData);
                                        }
                                    }
                                }
                            }, 10);

                        }
                    }

                    @Override
                    public void error(String info) {
                        // On failure pb and the list keep their previous values; only the message,
                        // the loading indicator and the pull refresh are updated.
                        showToast(info);
                        dismissLoading();
                        worksdetailPfl.refreshComplete();
                    }
                });
    }

    /**
     * Fills every post view from pb and picks the goods card and media layout. It expects pb to be
     * non-null and is called only for page 1.
     */
    private void display() {
        GlideImgManager.loadCircleImage(this, pb.getImage(), head);
        author.setText(pb.getNickname());
        // Time and distance are joined with a middle dot, for example "3 min ago·1.2km".
        timeanddis.setText(pb.getCreate_time() + "·" + pb.getDistance());
        care.setImageResource("1".equals(pb.getIs_follow()) ? R.drawable.ico_indexcared : R.drawable.ico_indexcare);
        ivzan.setImageResource("1".equals(pb.getIs_praises()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan);
        content.setText(pb.getContent());
        shop.setText(pb.getShop_name());
        views.setText(pb.getViews() + "人浏览");
        tvcom.setText(pb.getComments());
        tvzan.setText(pb.getPraises());
        // The grade tag is loaded as an image from the value in grade_name.
        GlideImgManager.loadImage(this, pb.getGrade_name(), tag);
        GoodsBean goods = pb.getGoods();
        // Three goods layouts: no goods hides both cards, goods_type "4" shows the goods2 card
        // with a stock bar, and any other type shows goods1.
        if (goods == null) {
            goods2.setVisibility(View.GONE);
            goods1.setVisibility(View.GONE);
        } else if ("4".equals(goods.getGoods_type())) {
            goods2.setVisibility(View.VISIBLE);
            goods1.setVisibility(View.GONE);
            goods2name.setText(goods.getGoods_name());
            goods2price.setText("￥" + goods.getPrice());
            goods2counttime.setText(getTime(goods.getRest_time()));
            goods2shengyu.setText("剩余" + goods.getRest_count() + "个");
            // Both values must parse as decimal integers. With restriction "50" and rest_count
            // "20" the bar is 20 of 50 full.
            goods2pb.setMax(Integer.valueOf(goods.getRestriction()));
            goods2pb.setProgress(Integer.valueOf(goods.getRest_count()));
        } else {
            goods1.setVisibility(View.VISIBLE);
            goods2.setVisibility(View.GONE);
            goods1name.setText(goods.getGoods_name());
            goods1price.setText("￥" + goods.getPrice());
            goods2counttime.setText(getTime(goods.getRest_time()));
            goods2shengyu.setText("剩余" + goods.getRest_count() + "个");
        }
        // Media layout: with no pictures all media views are hidden; type "2" shows the first
        // picture as a video cover; otherwise one picture uses the single image view and two or
        // more use the grid.
        if (pb.getPic() == null || pb.getPic().size() == 0) {
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        } else if ("2".equals(pb.getType())) {
            // 视频控件部分

            rl.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            isvideo.setVisibility(View.VISIBLE);
            mpl.setVisibility(View.GONE);
            // Size of the first picture; the cover box is sized from it before the image is
            // loaded.
            int width = pb.getPic().get(0).getWidth();
            int height = pb.getPic().get(0).getHeight();
            // A zero width or height skips sizing, so the box keeps the layout params it already
            // has.
            if (width != 0 && height != 0) {
                // 宽高比大于75:41时按宽度适配，否则按高度适配
                if (width * 41 > height * 75) {

                    // Pictures wider than 75:41 take width u750 and a height scaled to match. A
                    // 2000×1000 picture passes, since 82000 > 75000, and gets height
                    // u750×1000/2000 = u750/2, truncated by integer division.
                    int h = (getResources().getDimensionPixelSize(R.dimen.u750) * height / width);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.height = h;
                    linearParams.width = getResources().getDimensionPixelSize(R.dimen.u750);
                    rl.setLayoutParams(linearParams);


                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.height = h;
                    linearParams1.width = getResources().getDimensionPixelSize(R.dimen.u750);
                    img.setLayoutParams(linearParams1);
                } else {


                    // All other pictures take height u410 and a scaled width. A 1500×1000 picture
                    // fails the test, since 61500 ≤ 75000, and gets width u410×1500/1000 =
                    // 1.5×u410.
                    int w = (getResources().getDimensionPixelSize(R.dimen.u410) * width / height);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.width = w;
                    linearParams.height = getResources().getDimensionPixelSize(R.dimen.u410);

                    rl.setLayoutParams(linearParams);


                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.width = w;
                    linearParams1.height = getResources().getDimensionPixelSize(R.dimen.u410);
                    img.setLayoutParams(linearParams1);
                }
            }
            // The cover view shows the picture's url; the video file comes from original_url and
            // is only passed on when the cover is clicked.
            GlideImgManager.loadImage(this, pb.getPic().get(0).getUrl(), img, null);
            final Activity activity = this;
            // Opens the player with the video and cover URLs, the height-to-width ratio and the
            // cover's on-screen bounds.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                    intent.putExtra("img", pb.getPic().get(0).getUrl());
                    // bili stays 0 and is left out of the intent when the ratio is 0, as with a
                    // zero height. A 1080×1920 cover gives 1920/1080 ≈ 1.78.
                    float bili = 0;
                    try {
                        bili = (float) pb.getPic().get(0).getHeight() / pb.getPic().get(0).getWidth();
                    } catch (Exception e) {
                    }
                    if (bili != 0) {
                        intent.putExtra("bili", bili);
                    }
                    // captureValues is called at click time, so the bounds reflect the cover's
                    // current scroll position.
                    intent.putExtra("info", captureValues(img));
                    activity.startActivity(intent);
                    // Passing 0 and 0 turns off the system's own activity transition.
                    activity.overridePendingTransition(0, 0);
                }
            });
        } else {
            // The single-picture branch repeats the same 75:41 sizing as the video cover but hides
            // the play badge, and a click opens the viewer.
            if (pb.getPic().size() == 1) {

                int width = pb.getPic().get(0).getWidth();
                int height = pb.getPic().get(0).getHeight();
                if (width != 0 && height != 0) {
                    // 宽高比大于75:41时按宽度适配，否则按高度适配
                    if (width * 41 > height * 75) {

                        int h = (getResources().getDimensionPixelSize(R.dimen.u750) * height / width);

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.height = h;
                        linearParams.width = getResources().getDimensionPixelSize(R.dimen.u750);
                        rl.setLayoutParams(linearParams);


                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.height = h;
                        linearParams1.width = getResources().getDimensionPixelSize(R.dimen.u750);
                        img.setLayoutParams(linearParams1);
                    } else {


                        int w = (getResources().getDimensionPixelSize(R.dimen.u410) * width / height);

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.width = w;
                        linearParams.height = getResources().getDimensionPixelSize(R.dimen.u410);

                        rl.setLayoutParams(linearParams);


                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.width = w;
                        linearParams1.height = getResources().getDimensionPixelSize(R.dimen.u410);
                        img.setLayoutParams(linearParams1);
                    }
                }
                GlideImgManager.loadImage(this, pb.getPic().get(0).getUrl(), img, null);

                rl.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.GONE);
                mpl.setVisibility(View.GONE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets a one-item group: the tapped view and the picture's
                        // original_url, not the thumbnail url.
                        List<ImageView> imgs = new ArrayList<>();
                        List<String> urls = new ArrayList<>();
                        imgs.add(img);
                        urls.add(pb.getPic().get(0).getOriginal_url());
                        vImageWatcher.show(img, imgs, urls);
                    }
                });
            } else {
                rl.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                isvideo.setVisibility(View.GONE);
                mpl.setVisibility(View.VISIBLE);
                // The grid holds three per row, so the row count is the picture count divided by
                // 3, rounded up, capped at 3. Five pictures give 2 rows; nine give 3.
                int row = 0;
                if (pb.getPic().size() > 6) {
                    row = 3;
                } else if (pb.getPic().size() > 3) {
                    row = 2;
                } else if (pb.getPic().size() > 0) {
                    row = 1;
                }
                // getDimension returns a float, and the cast truncates it to whole pixels.
                int imageSize = (int) getResources().getDimension(R.dimen.u230);
                int mSpace = (int) getResources().getDimension(R.dimen.u10);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                // Height is the rows plus the gaps between them: 2 rows give 2×u230 + 1×u10.
                lp.height = row * imageSize + (row - 1) * mSpace;
                mpl.setLayoutParams(lp);
                // A thumbnail tap hands the tapped view and the grid's own view and URL lists to
                // the shared viewer.
                mpl.set(pb.getPic());
                mpl.setCallback(new MyPicLayout.Callback() {
                    @Override
                    public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                        vImageWatcher.show(i, imageGroupList, urlList);
                    }
                });
            }
        }
        // The toolbar icons are set from pb's flags on every page-1 load, undoing any toggle made
        // locally before the reload.
        if ("1".equals(pb.getIs_collect())) {
            worksdetailIvCollect.setImageResource(R.drawable.ico_collected);
        } else {
            worksdetailIvCollect.setImageResource(R.drawable.ico_collect);
        }
        if ("1".equals(pb.getIs_praises())) {
            worksdetailIvZan.setImageResource(R.drawable.ico_zan_checked);
        } else {
            worksdetailIvZan.setImageResource(R.drawable.ico_zan);
        }
    }

    /**
     * Prefixes the goods' rest_time with "截止到"; the value is not parsed or formatted.
     */
    private String getTime(String rest_time) {
        return "截止到" + rest_time;
    }

    /**
     * Records the view's on-screen left and top edges and its current width and height under "l",
     * "t", "w" and "h", for the player's entry animation.
     */
    @NonNull
    private Bundle captureValues(@NonNull View view) {
        Bundle b = new Bundle();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        b.putInt("l", screenLocation[0]);
        b.putInt("t", screenLocation[1]);
        b.putInt("w", view.getWidth());
        b.putInt("h", view.getHeight());
        return b;
    }

    @Override
    public void onBackPressed() {
        // While the picture viewer is open, back closes the viewer instead of the activity.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // When getApp().isSingle() is true, MainActivity is started before this activity finishes;
        // this runs on every exit path, including the back button and finish().
        if (getApp().isSingle()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

}
