/*
 * Shows another user's profile page: a pull-to-refresh list whose header carries the user's
 * avatar, background, name, counts, intro and up to four pictures, followed by that user's posts
 * loaded page by page. onCreate binds the views, initView builds the refresh header, list header
 * and picture viewer, then doRefresh fetches a location before getData posts the request. Its
 * callback stores the user, fills the header on the first page and replaces or appends posts. The
 * fields page, haveMore, user and listData are shared by the refresh, load-more and per-post
 * callbacks (zan, menu, im), and user stays null until the first successful response.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.hf.ccwjbao.adapter.UserAdapter;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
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
 *
 *  他人主页
 * */
public class UserActivity extends BaseActivity {

    // 动态列表
    @BindView(R.id.user_lv)
    ListenListView userLv;
    /**
     * Pull-to-refresh container around the list; refreshComplete is called on it after both
     * success and error so the header always retracts.
     */
    @BindView(R.id.user_pfl)
    PtrClassicFrameLayout userPfl;
    /**
     * Follow icon, switched between the followed and not-followed drawables according to the
     * user's relationship value.
     */
    @BindView(R.id.user_iv_care)
    ImageView userIvCare;

    // 放大缩小
    private ImageWatcher vImageWatcher;
    // 适配器
    private UserAdapter adapter;
    // 是否含有更多
    private boolean haveMore = true;
    // 页码
    private int page = 1;
    // 用户id
    private String id;

    // 用户资料
    private UserBean user;

    /**
     * Header views are looked up in initView from the inflated header layout, so they are null
     * before initView runs.
     */
    private ImageView headuserIvHead,headuserIvSex;
    private TextView headuserTvName,headuserTvWorknum,headuserTvCareandfan,headuserTvPs;
    private ImageView headuserIv1,headuserIv2,headuserIv3,headuserIv4;
    private FrameLayout headuserLlHead;
    private ImageView headuserIvBg;

    /**
     * Backs the adapter, so the positions passed to zan, menu and im index into it; page 1
     * replaces it with the response list and later pages append to it.
     */
    private List<PostsBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user);
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses userPfl and userLv.
        ButterKnife.bind(this);
        initView();
        // The first load shows the loading indicator; later pull refreshes rely on the pull header
        // instead.
        doRefresh(true);
    }

    // 初始化
    private void initView() {
        // Profile uuid passed in by the caller; it is sent as uuid in the request and used for
        // follow and messaging.
        id = getIntent().getStringExtra("id");
        MaterialHeader ptrheader = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        ptrheader.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is as
        // tall as its content.
        ptrheader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        ptrheader.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        ptrheader.setPtrFrameLayout(userPfl);
        // Pinning keeps the list in place while only the header slides down.
        userPfl.setPinContent(true);
        userPfl.setHeaderView(ptrheader);
        // Registering the header as a UI handler lets it receive pull progress and refresh state
        // to drive its animation.
        userPfl.addPtrUIHandler(ptrheader);
        userPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself rather than the content argument, so a pull starts a
                // refresh only when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, userLv, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        // Inflated without a parent and added as a list header, so the profile block scrolls
        // together with the posts.
        View headView = getLayoutInflater().inflate(R.layout.headerview_user,null);

        headuserIvHead = headView.findViewById(R.id.headuser_iv_head);
        headuserIvSex = headView.findViewById(R.id.headuser_iv_sex);
        headuserTvName = headView.findViewById(R.id.headuser_tv_name);
        headuserTvWorknum = headView.findViewById(R.id.headuser_tv_worksnum);
        headuserTvCareandfan = headView.findViewById(R.id.headuser_tv_careandfan);
        headuserTvPs = headView.findViewById(R.id.headuser_tv_ps);
        headuserIv1 = headView.findViewById(R.id.headuser_iv1);
        headuserIv2 = headView.findViewById(R.id.headuser_iv2);
        headuserIv3 = headView.findViewById(R.id.headuser_iv3);
        headuserIv4 = headView.findViewById(R.id.headuser_iv4);
        headuserLlHead = headView.findViewById(R.id.headuser_ll_head);
        headuserIvBg = headView.findViewById(R.id.headuser_iv_bg);
        headuserIv1.setOnClickListener(onclick);

        userLv.addHeaderView(headView);

        // 放大缩小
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
        vImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView v, String url, int pos) {
                // Takes the bitmap currently shown in the enlarged view and hands it, with the
                // watcher, to showSave.
                Bitmap bm = ( (BitmapDrawable) v.getDrawable() ).getBitmap();
                showSave(vImageWatcher,bm);
            }
        });

        // The adapter receives the watcher so tapping a post picture can open it enlarged.
        adapter = new UserAdapter(this,vImageWatcher);
        userLv.setAdapter(adapter);
        userLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() { }

            @Override
            public void doRefresh() {
                // Paging runs only while haveMore is true; getData clears it once a page comes
                // back short or empty.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    // 点击事件
    @OnClick({R.id.user_bt_back, R.id.user_bt_share, R.id.user_bt_care, R.id.user_bt_msg})
    public void onViewClicked(View view) {
        // Until the profile has loaded, only the back button works, so the other cases can
        // dereference user.
        if (user == null && view.getId() != R.id.user_bt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_bt_back:
                finish();
                break;
            case R.id.user_bt_share:
                showShare(userPfl,
                        user.getShareTitle(),user.getShareContent(),
                        user.getSharePic(),user.getShare_url());
                break;
            case R.id.user_bt_care:
                // The follow request goes through changeCare; on success the local value flips
                // between "1" (followed, cared icon) and "2" (not followed), so no reload is
                // needed.
                changeCare(id, new OnCareListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(user.getIs_relationship())) {
                            user.setIs_relationship("2");
                            userIvCare.setImageResource(R.drawable.ico_auther_care);
                        }else {
                            user.setIs_relationship("1");
                            userIvCare.setImageResource(R.drawable.ico_auther_cared);
                        }
                    }
                });
                break;
            case R.id.user_bt_msg:
                iM(id, user.getNickname());
                break;
        }
    }

    // 加载更多
    private void loadMore(boolean isShow) {
        // The page number advances before the request, so the callback sees page above 1 and
        // appends instead of replacing.
        page+=1;
        getData(isShow);
    }

    // 刷新
    public void doRefresh(boolean isShow) {
        // Resetting page to 1 makes the callback rebuild the header and replace the list; haveMore
        // is reset so paging works again after earlier pages ran out.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        // Data is requested only after getLoc reports back, so the request carries the current
        // GlobalConstants.LAT and LNG.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    // 获取数据
    private void getData(boolean isShow) {
        // A TreeMap iterates its keys in sorted order: lat, lng, page, use_uuid, uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page",page+"");
        // use_uuid comes from getUser_2(), while uuid is the profile being viewed.
        map.put("use_uuid", getUser_2().getUuid());
        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.app.example/index.php?s=/WMHFriend/FriendGroup/userDetail/json/" + json);
        OkGo.<UserBean> post("http://api.app.example/index.php?s=/WMHFriend/FriendGroup/userDetail")
                .tag(this).params("json",json)
                .execute(new OkGoCallback<UserBean> (this, isShow, UserBean.class) {
                    @Override
                    public void success(UserBean result, String info) {
                        // user is replaced on every page, including load-more pages, but the
                        // header is redrawn only when page is 1.
                        user = result;
                        userPfl.refreshComplete();
                        userLv.completeRefresh();
                        if (page<=1)  {
                            initHeadview();
                        }
                        if (result != null && result.getFriends_data() != null) {
                            // Pages appear to hold 10 posts, so a shorter page ends paging; for
                            // example, 7 posts on page 3 set haveMore to false, and a null post
                            // list does the same below.
                            if (result.getFriends_data().size() < 10) {
                                haveMore = false;
                            }
                            if (page<=1) {
                                // Scrolling to the top on a fresh first page keeps the header in
                                // view after a refresh.
                                userLv.scrollTo(0,0);
                                listData = user.getFriends_data();
                                adapter.setList(listData);
                            }else {
                                // Later pages append to the list the adapter already holds, so
                                // notifyDataSetChanged is enough to show them.
                                listData.addAll(user.getFriends_data());
                                adapter.notifyDataSetChanged();
                            }
                            dismissLoading();
                        }else {
                            haveMore = false;
                            dismissLoading();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On error both the pull header and the list's own refresh state are
                        // completed so the user can pull or scroll again.
                        showToast(info);
                        dismissLoading();
                        userPfl.refreshComplete();
                        userLv.completeRefresh();
                    }
                });
    }

    // 初始化头部
    private void initHeadview(){
        // "1" means the profile is followed and shows the cared icon; any other value shows the
        // follow icon.
        if ("1".equals(user.getIs_relationship())) {
            userIvCare.setImageResource(R.drawable.ico_auther_cared);
        }else {
            userIvCare.setImageResource(R.drawable.ico_auther_care);
        }
        GlideImgManager.loadCircleImage(this,user.getImage(),headuserIvHead);
        GlideImgManager.loadImage(this,user.getImage(),headuserIvBg,null);
        headuserTvName.setText(user.getNickname());
        headuserTvWorknum.setText("作品: "+user.getProduct_num());
        headuserTvCareandfan.setText("关注  "+user.getAttention_count()+"    粉丝  "+user.getFans_count());
        headuserTvPs.setText(user.getIntro());

        if (user.getUser_pics() != null) {
            // The cases fall through on purpose: with 3 pictures, case 3 loads iv3, then iv2 and
            // iv1 before the break. A size of 0 or above 4 loads none, and slots without a picture
            // keep whatever they showed before.
            switch (user.getUser_pics().size()){
                case 4:
                    GlideImgManager.loadImage(this,user.getUser_pics().get(3),headuserIv4);
                case 3:
                    GlideImgManager.loadImage(this,user.getUser_pics().get(2),headuserIv3);
                case 2:
                    GlideImgManager.loadImage(this,user.getUser_pics().get(1),headuserIv2);
                case 1:
                    GlideImgManager.loadImage(this,user.getUser_pics().get(0),headuserIv1);
                    break;
            }
        }

    }

    // 点赞
    public void zan(final int position){
        // Sends the post id to changeZan; on success the like flag flips and the count moves by
        // one. For example, is_praises "1" with praises "12" becomes "2" and "11".
        changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
            @Override
            public void success() {
                if ("1".equals(listData.get(position).getIs_praises())) {
                    listData.get(position).setIs_praises("2");
                    listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises())-1)+"");
                }else {
                    listData.get(position).setIs_praises("1");
                    listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises())+1)+"");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 分享与举报
    public void menu(final int position) {
        // Share and report use the share fields of the post at this position, anchored to the
        // refresh layout.
        showShareAndReport(userPfl,listData.get(position).getShareTitle(),
                listData.get(position).getShareContent(),listData.get(position).getSharePic(),
                listData.get(position).getShare_url());
    }

    // 消息
    public void im(final int position) {
        // Messaging uses the profile id with the nickname taken from the post at this position.
        iM(id, listData.get(position).getNickname());
    }

    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

}
