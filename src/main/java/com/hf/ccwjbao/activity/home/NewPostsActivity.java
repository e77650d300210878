/*
 * Lets a user compose and publish a post of up to nine images or one video, with tags, a linked
 * shop, a price and an audience setting, and then optionally share it to WeChat Moments, Sina
 * Weibo and QZone. Media reaches selectList, together with the isVideo flag, through one of three
 * routes: initData (driven by the launch intent), PictureSelector results in onActivityResult, or
 * the camera. The adapter displays this shared state, and doUp uploads it. Publishing first
 * compresses the media, then calls getLoc and then doUp. A successful upload runs the chain share2
 * → share3 → share5, which ends by finishing the activity. Backing out with input offers to write
 * a draft into the "postcache" preferences, which initData type 5 and getTag read back.
 */
package com.hf.ccwjbao.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.video.CutTimeForResultActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.adapter.MediaAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.ParamsMap;
import com.hf.ccwjbao.utils.video.ExtractVideoInfoUtil;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NewPostsActivity extends BaseActivity implements MediaAdapter.viewOnClickListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.newposts_tfl)
    TagFlowLayout newpostsTfl;
    @BindView(R.id.newposts_ed)
    EditText newpostsEd;
    @BindView(R.id.newposts_bt_xiangce)
    LinearLayout newpostsBtXiangce;
    @BindView(R.id.newposts_bt_takephoto)
    LinearLayout newpostsBtTakephoto;
    @BindView(R.id.newposts_bt_business)
    LinearLayout newpostsBtBusiness;
    @BindView(R.id.newposts_tv_business)
    TextView newpostsTvBusiness;
    @BindView(R.id.newposts_iv_business)
    ImageView newpostsIvBusiness;
    @BindView(R.id.newposts_bt_price)
    LinearLayout newpostsBtPrice;
    @BindView(R.id.newposts_tv_price)
    TextView newpostsTvPrice;
    @BindView(R.id.newposts_iv_price)
    ImageView newpostsIvPrice;
    @BindView(R.id.newposts_bt_views)
    LinearLayout newpostsBtViews;
    @BindView(R.id.newposts_tv_views)
    TextView newpostsTvViews;
    @BindView(R.id.newposts_iv_views)
    ImageView newpostsIvViews;
    @BindView(R.id.newposts_bt_wechat)
    ImageView newpostsBtWechat;
    @BindView(R.id.newposts_bt_sina)
    ImageView newpostsBtSina;
    @BindView(R.id.newposts_bt_qzone)
    ImageView newpostsBtQzone;
    @BindView(R.id.newposts_bt_push)
    LinearLayout newpostsBtPush;
    @BindView(R.id.newposts_bt_guanlian)
    LinearLayout newpostsBtGuanlian;
    @BindView(R.id.newposts_bt_tiaokuan)
    TextView newpostsBtTiaokuan;
    @BindView(R.id.newposts_gv)
    GridViewForScrollView newpostsGv;
    /**
     * Tags returned by getTag. The tag layout's selected indices point into this list, so doUp and
     * saveCache read from it by position.
     */
    private List<MenuBean> listData;
    /**
     * Shared by the price popup and the save dialog, so it always holds whichever of the two was
     * shown last.
     */
    private PopupWindow popPage;
    /**
     * Target directory for Luban output, set in initView before any compression can run.
     */
    private String OutPutFileDirPath;
    /**
     * The media being posted. In video mode only element 0 is used. Several paths replace the
     * whole list, so the adapter is refreshed through setList each time.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * An empty value means no shop is linked. getTag only fetches the user's own shop while this
     * is still empty, and onBack treats empty as unchanged.
     */
    private String shopid = "";
    private String shopname = "";
    /**
     * Media path from the launch intent, matched against the media store in initData types 1 and
     * 2.
     */
    private String path;
    /**
     * Audience code from 1 to 5, which onActivityResult and initData map to labels. The value 1
     * counts as the untouched default in onBack.
     */
    private int viewsType = 1;
    /**
     * Share toggles flipped in onViewClicked. They are read only after a successful upload, by the
     * share chain.
     */
    private boolean isWechat = false;
    private boolean isSina = false;
    private boolean isQzone = false;
    private ImageWatcher vImageWatcher;

    private MediaAdapter adapter;
    /**
     * Chooses between group_type 3 (video plus thumbnail) and group_type 2 (numbered images) in
     * doUp.
     */
    private boolean isVideo;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Thumbnail written by video compression and uploaded as "pic".
     */
    private File videoImg;
    /**
     * Price exactly as typed in the popup; empty until the user confirms one.
     */
    private String price = "";
    /**
     * Parallel to selectList by index: compress appends one file per item, and doUp reads image i
     * from position i.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Index of the next selectList item to compress. Reaching selectList.size() triggers the
     * upload.
     */
    private int compressIndex = 0;
    private boolean isCache = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the base class and the later init steps can
        // use the bound fields.
        setContentView(R.layout.activity_newposts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Read before initData, because the media-store callbacks for types 1 and 2 compare
        // against path.
        path = getIntent().getStringExtra("path");
        // The media loaders deliver results asynchronously. The callback hands the resolved
        // selectList to the adapter once it is ready.
        initData(new initDataCallback() {
            @Override
            public void over() {
                LogUtils.i(path + "-------5---------" + selectList.size());
                adapter.setList(selectList, isVideo);
            }
        });
        // This loading indicator is dismissed later by getTag, or by getData when the shop lookup
        // runs after it.
        showLoading();
        getTag();
    }

    /**
     * Returns true only when the base login check passes and the user's grade is non-empty and not
     * "0". For example, grade "0" gives false, and getTag then skips the shop lookup.
     */
    private boolean checkUser() {
        if (!checkUser(false)) {
            return false;
        }
        if (StringUtils.isEmpty(getUser_2().getGrade()) || "0".equals(getUser_2().getGrade())) {
            return false;
        }
        return true;
    }

    /**
     * Posts the user's uuid as JSON and fills shopid and shopname from the reply. The label is
     * updated only when the returned id is non-empty. Both outcomes dismiss the loading that
     * onCreate started.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.host.example/index.php?s=/WMHFriend/UserCenter/getShopData/json/" + params);
        OkGo.<ShopBean>post("http://try.host.example/index.php?s=/WMHFriend/UserCenter/getShopData")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ShopBean>(this, false, ShopBean.class) {
                    @Override
                    public void success(ShopBean result, String info) {
                        dismissLoading();
                        shopname = result.getShop_name();
                        shopid = result.getId();
                        if (!StringUtils.isEmpty(shopid)) {
                            newpostsTvBusiness.setText(shopname);
                        }

                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();

                    }
                });
    }

    private void initView() {
        // Sets the title, the thumbnail output directory, the terms text (rendered from HTML so
        // the terms span is coloured), the media grid adapter and the full-screen image viewer.
        setT("发作品");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        newpostsBtTiaokuan.setText(Html.fromHtml("发布作品即代表同意<font color=#2EA0F2>《作品服务条款》<font>"));
        adapter = new MediaAdapter(this, this);
        newpostsGv.setAdapter(adapter);
        vImageWatcher = ImageWatcher.Helper.with(this) // 一般来说, ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(0) // 如果不是透明状态栏, 你需要给ImageWatcher标记 一个偏移值, 以修正点击ImageView查找坐标的计算
                .setOnPictureLongPressListener(null) // 长按图片的回调, 你可以显示一个框继续提供一些复制, 发送等功能
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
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
    }

    /**
     * Packs the view's on-screen left and top and its width and height under the keys l, t, w and
     * h. imgClick passes this bundle as the "info" extra to VideoPlayActivity.
     */
    private Bundle captureValues(@NonNull View view) {
        Bundle b = new Bundle();

        // 记录屏幕上的坐标
        final int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        b.putInt("l", screenLocation[0]);
        b.putInt("t", screenLocation[1]);
        b.putInt("w", view.getWidth());
        b.putInt("h", view.getHeight());
        return b;
    }

    /**
     * Opens the gallery for up to nine items with the current selection preselected. b true allows
     * images and videos, false allows images only. The result returns under request code 188.
     */
    public void add(boolean b) {
        PictureSelector.create(NewPostsActivity.this)
                .openGallery(b ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .isGif(true)
                .selectionMedia(selectList)
                .compressSavePath(WmhApplication.VIDEO_PATH)
                .openClickSound(false)
                .previewEggs(false)
                .forResult(188);
    }

    /**
     * The listener is bound through the numeric ids in the annotation, while the switch compares
     * against R.id constants. A new button therefore needs both an annotation entry and a case.
     */
    @OnClick({2131821912, 2131821899, 2131821902, 2131821905, 2131821908, 2131821909, 2131821910, 2131821911,
            2131821913, 2131821914, 2131821915})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择店铺
            case R.id.newposts_bt_business:
                // Passes the current shopid so the picker can show it. The choice returns under
                // request code 11.
                Intent intent = new Intent(this, SelectShopActivity.class);
                intent.putExtra("shopid", shopid);
                startActivityForResult(intent, 11);
                break;
            //输入价格
            case R.id.newposts_bt_price:
                showPop();
                break;
            //选择权限
            case R.id.newposts_bt_views:
                // Passes the current audience code. The chosen code returns under request code 12.
                Intent intent1 = new Intent(this, SelectViewsActivity.class);
                intent1.putExtra("type", viewsType);
                startActivityForResult(intent1, 12);
                break;
            // Each share button flips its flag and swaps between checked and unchecked icons.
            // Nothing is shared until the upload succeeds.
            case R.id.newposts_bt_wechat:
                if (isWechat) {
                    isWechat = false;
                    newpostsBtWechat.setImageResource(R.drawable.ico_wechat_uncheck);
                } else {
                    isWechat = true;
                    newpostsBtWechat.setImageResource(R.drawable.ico_wechat_check);
                }
                break;
            case R.id.newposts_bt_sina:
                if (isSina) {
                    isSina = false;
                    newpostsBtSina.setImageResource(R.drawable.ico_sina_uncheck);
                } else {
                    isSina = true;
                    newpostsBtSina.setImageResource(R.drawable.ico_sina_checked);
                }
                break;
            case R.id.newposts_bt_qzone:
                if (isQzone) {
                    isQzone = false;
                    newpostsBtQzone.setImageResource(R.drawable.ico_qzone_uncheck);
                } else {
                    isQzone = true;
                    newpostsBtQzone.setImageResource(R.drawable.ico_qzone_check);
                }
                break;
            case R.id.newposts_bt_push:
                // Publishing needs at least one item. Without one, the click stops here with a
                // toast and no loading is shown.
                if (selectList == null || selectList.size() == 0) {
                    showToast("请先选择照片或视频");
                    return;
                }
                if (isVideo) {
                    showLoading("压缩视频中...");
                    // Re-encodes the single selected video with auto VBR H.264 at 15 fps and scale
                    // 1, capturing a thumbnail at the 1-second mark.
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(selectList.get(0).getPath())
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1f)
                            .build();
                    // startCompress blocks, so it runs on a new thread. Its output path replaces
                    // element 0's path, so doUp uploads the compressed file and its thumbnail
                    // rather than the original.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                            LogUtils.i(onlyCompressOverBean.getVideoPath());
                            selectList.get(0).setPath(onlyCompressOverBean.getVideoPath());
                            videoImg = new File(onlyCompressOverBean.getPicPath());
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        }
                    }).start();
                } else {
                    // Resetting the index and the output list lets a repeated publish start from
                    // the first image. compress then advances through the list by itself.
                    compressIndex = 0;
                    compressedFiles.clear();
                    showLoading("压缩图片中...");
                    compress(new File(selectList.get(compressIndex).getPath()));
                }

                break;
            case R.id.newposts_bt_takephoto:
                // Camera shots return under request code 909 and are appended to the current
                // selection.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(909);
                break;
            case R.id.newposts_bt_xiangce:
                // Video is offered only when nothing is selected yet, so a video can never be
                // added to existing images.
                add(selectList == null || selectList.size() == 0);
                break;
            default:
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void showPop() {
        // Price entry popup. Confirming writes the trimmed text into both the label (with the
        // currency suffix) and price, then closes the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
        final EditText ed = contentView.findViewById(R.id.ed);
        TextView bt = contentView.findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newpostsTvPrice.setText(ed.getText().toString().trim() + "元");
                price = ed.getText().toString().trim();
                popPage.dismiss();
            }
        });

        popPage = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPage.setFocusable(true);
        popPage.setBackgroundDrawable(new BitmapDrawable());
        popPage.setOutsideTouchable(false);
        popPage.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popPage.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置SOFT_INPUT_ADJUST_RESIZE属性
        // Dims the activity to 0.4 alpha while the popup is open. The dismiss listener restores
        // alpha 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPage.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Chooser shown from the media grid: the first option opens the camera (request code 909), the
     * second opens the gallery for images only.
     */
    public void add() {
        showChoosePhoto(new onChooseListener() {
            @Override
            public void onClick1() {
                PictureSelector.create(NewPostsActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(909);
            }

            @Override
            public void onClick2() {
                add(false);
            }
        });
    }

    @Override
    public void viewOnClick(int id, int position) {
        switch (id) {
            // Tapping a cell with nothing selected opens the chooser. In image mode, a position
            // equal to selectList.size() is one past the last image and acts as the add slot. Any
            // other position is previewed.
            case R.id.img:
                if (selectList == null || selectList.size() == 0) {
                    add();
                } else {
                    if (!isVideo) {
                        if (position == selectList.size()) {
                            add();
                            return;
                        }
                    }
                    imgClick(isVideo, position);

                }
                break;
            case R.id.delete:
                // Removes the item at the tapped position and refreshes the grid. empty() is
                // called once the list has no items left.
                selectList.remove(position);
                adapter.notifyDataSetChanged();
                if (selectList == null || selectList.size() < 1) {
                    empty();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from viewOnClick after the last media item is removed; its body is empty.
     */
    public void empty() {
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    shopid = data.getStringExtra("shopid");
                    shopname = data.getStringExtra("shopname");
                    newpostsTvBusiness.setText(shopname);
                    break;
                case 12:
                    // A missing extra falls back to 1. Codes outside 1 to 5 are stored but leave
                    // the label unchanged.
                    viewsType = data.getIntExtra("type", 1);
                    switch (viewsType) {
                        case 1:
                            newpostsTvViews.setText("公开");
                            break;
                        case 2:
                            newpostsTvViews.setText("手艺人");
                            break;
                        case 3:
                            newpostsTvViews.setText("同城");
                            break;
                        case 4:
                            newpostsTvViews.setText("普通用户");
                            break;
                        case 5:
                            newpostsTvViews.setText("关注我");
                            break;
                        default:
                            break;
                    }
                    break;
                case 909:
                    // Camera results are added to the existing list and force image mode, so the
                    // grid keeps its add slot.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    isVideo = false;
                    adapter.setList(selectList, isVideo);
                    break;
                case 188:
                    // The gallery result replaces the selection. Only the first item's MIME type
                    // decides whether this is a video.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).getPictureType().contains("video/")) {
                        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(selectList.get(0).getPath());
                        Long duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
                        // The limit is 10 seconds plus 999 ms. For example, 10999 ms is accepted,
                        // while 11000 ms is sent to the trimming screen with request code 5.
                        if (duration > 10 * 1000 + 999) { //裁剪
                            Intent intent = new Intent(this, CutTimeForResultActivity.class);
                            intent.putExtra("json", JsonHelper.toJson(selectList.get(0)));
                            startActivityForResult(intent, 5);
                        } else {
                            isVideo = true;
                            adapter.setList(selectList, isVideo);
                        }
                    } else {
                        isVideo = false;
                        adapter.setList(selectList, isVideo);
                    }
                    break;
                case 5:
                    // The trimmer returns a file path. The video scan replaces the selection with
                    // the first media entry whose path equals it exactly.
                    String p = data.getStringExtra("path");
                    isVideo = true;
                    LocalMediaLoader mediaLoader2 = new LocalMediaLoader(this, 2, true, 0, 0);
                    mediaLoader2.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                        @Override
                        public void loadComplete(List<LocalMediaFolder> folders) {
                            if (folders.size() > 0) {
                                LocalMediaFolder folder = folders.get(0);
                                List<LocalMedia> localImg = folder.getImages();
                                for (int i = 0; i < localImg.size(); i++) {
                                    if (p.equals(localImg.get(i).getPath())) {
                                        selectList.clear();
                                        selectList.add(localImg.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                    });
                    adapter.setList(selectList, isVideo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 使用Luban压缩
     */
    private void compress(final File ff) {
        // Compresses one file into OutPutFileDirPath, skipping files under 100 KB. Each callback
        // starts the next file, so images are processed strictly one after another. For three
        // images, the sequence is compress(0), then index 1, compress(1), then index 2,
        // compress(2), then index 3 equals the size and getLoc runs, then doUp.
        Luban.with(NewPostsActivity.this)
                .load(ff)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressedFiles.add(file);
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the original file is kept in its place, so compressedFiles
                        // stays aligned with selectList and the upload still proceeds.
                        compressedFiles.add(ff);
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }
                }).launch();
    }

    private void doUp() {
        // Sends the user, city, shop, coordinates from GlobalConstants, media type, audience,
        // price, text, an empty activity id and the chosen tags as one JSON field.
        Map<String, String> map = new ParamsMap();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("shop_id", shopid);
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        if (isVideo) {
            map.put("group_type", "3");
        } else {
            map.put("group_type", "2");
        }
        map.put("view_authority", "" + viewsType);
        map.put("price", price);
        map.put("content", newpostsEd.getText().toString());
        map.put("activity_id", "");
        // Turns selected positions into tag ids. For example, positions holding ids 7 and 9 build
        // "7,9," and the trailing comma is then cut to give "7,9".
        Set<Integer> sss = newpostsTfl.getSelectedList();
        String strTag = "";
        for (int i : sss) {
            strTag += listData.get(i).getId() + ",";
        }
        if (!StringUtils.isEmpty(strTag)) {
            strTag = strTag.substring(0, strTag.length() - 1);
        }
        map.put("tag_id", strTag);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.host.example/index.php?s=/WMHFriend/FriendGroup/sendFriendGroup/json/" + params);
        // Uses the "up" request tag rather than the activity, unlike the other requests here.
        PostRequest<PostsBean> ok = OkGo.<PostsBean>post("http://try.host.example/index.php?s=/WMHFriend/FriendGroup/sendFriendGroup").tag("up");
        ok.params("json", params);
        if (isVideo) {
            ok.params("video", new File(selectList.get(0).getPath()));
            ok.params("pic", videoImg);
        } else {
            // Images are sent as image1, image2 and so on. This reads compressedFiles by the same
            // index, so that list must be at least as long as selectList.
            for (int i = 0; i < selectList.size(); i++) {
                ok.params("image" + (i + 1), compressedFiles.get(i));
            }
        }
        ok.execute(new OkGoCallback<PostsBean>(this, false, PostsBean.class) {
            @Override
            public void success(PostsBean pb, String info) {
                // After a successful post the saved draft is cleared, growth and upgrade values go
                // to checkTask, and the share chain starts with the server's share data.
                dismissLoading();
                SPUtils sp = SPUtils.getInstance("postcache");
                sp.clear();
                TaskBean bean = new TaskBean();
                bean.setGrowth(pb.getGrowth());
                bean.setUpgrade(pb.getUpgrade());
                checkTask(bean);
                share2(pb.getShareTitle(), pb.getShareContent(), pb.getSharePic(), pb.getShare_url());
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress runs from 0 to 1. For example, 0.42 shows as 42 percent in the loading
                // text.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    //分享
    private void share2(final String title, final String content, final String imageUrl, final String url) {
        // Shares a webpage to WeChat Moments only when that toggle is on. Completion, error and
        // cancel all continue to share3, so a failed share never stops the chain.
        if (!isWechat) {
            share3(title, content, imageUrl, url);
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                share3(title, content, imageUrl, url);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                share3(title, content, imageUrl, url);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                share3(title, content, imageUrl, url);
            }
        });
        platform.share(sp);
    }

    /**
     * Sends the title as text plus the image to Sina Weibo when enabled. Every outcome moves on to
     * share5.
     */
    private void share3(final String title, final String content, final String imageUrl, final String url) {
        if (!isSina) {
            share5(title, content, imageUrl, url);
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(title);
        sp.setImageUrl(imageUrl);

        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                share5(title, content, imageUrl, url);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                share5(title, content, imageUrl, url);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                share5(title, content, imageUrl, url);
            }
        });
        platform.share(sp);
    }

    /**
     * The last step of the chain. When QZone is off it shows the success toast and finishes
     * immediately. Otherwise, any outcome of the QZone share does the same.
     */
    private void share5(String title, String content, String imageUrl, String url) {
        if (!isQzone) {
            showToast("发布成功");
            finish();
            return;
        }
        // QZone receives the title with the share URL as its link, along with a site name and site
        // URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setSite("示例应用");
        sp.setSiteUrl(url);
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("发布成功");
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("发布成功");
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("发布成功");
                finish();
            }
        });
        platform.share(sp);
    }

    private void getTag() {
        // Requests the tag list with an empty JSON parameter map.
        Map<String, String> map = new TreeMap<>();
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.host.example/index.php?s=/WMHFriend/Index/getTag/json/" + params);
        OkGo.<List<MenuBean>>post("http://try.host.example/index.php?s=/WMHFriend/Index/getTag")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<MenuBean>>(this, false, new TypeReference<List<MenuBean>>() {
                }) {
                    @Override
                    public void success(List<MenuBean> result, String info) {
                        // Stored before the adapter is built, because doUp, saveCache and the
                        // draft restore below all index into this list.
                        listData = result;
                        LayoutInflater mInflater = LayoutInflater.from(NewPostsActivity.this);
                        TagAdapter<MenuBean> adapterss = new TagAdapter<MenuBean>(result) {
                            @Override
                            public View getView(FlowLayout parent, int position, MenuBean stb) {
                                // Inflated with attachToRoot false, so the flow layout adds each
                                // tag view itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                        newpostsTfl, false);
                                tv.setText(stb.getName());
                                return tv;
                            }
                        };
                        // Draft tag ids are stored wrapped in asterisks, for example "*3**8*".
                        // Matching "*3*" selects only id 3 and never id 13.
                        String strTag = SPUtils.getInstance("postcache").getString("tagId", "");
                        if (!StringUtils.isEmpty(strTag)) {
                            Set<Integer> set = new HashSet<>();
                            for (int i = 0; i < listData.size(); i++) {
                                if (strTag.contains("*" + listData.get(i).getId() + "*")) {
                                    set.add(i);
                                }
                            }
                            if (set.size() > 0) {
                                adapterss.setSelectedList(set);
                            }
                        }
                        newpostsTfl.setAdapter(adapterss);
                        // The shop lookup runs only for users who pass checkUser and have no shop
                        // chosen yet, for example one restored from a draft. Otherwise startup
                        // loading ends here.
                        if (checkUser() && StringUtils.isEmpty(shopid)) {
                            getData();
                        } else {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // A failed tag fetch still attempts the shop lookup for qualifying users,
                        // so the loading indicator is dismissed on every path.
                        if (checkUser()) {
                            getData();
                        } else {
                            dismissLoading();
                        }

                    }
                });
    }

    private void saveCache() {
        // Writes the draft that initData type 5 and getTag restore: tags in asterisk form, text,
        // media mode, the media list as JSON, shop, price, audience and a "have" marker. The
        // activity then closes.
        SPUtils sp = SPUtils.getInstance("postcache");
        Set<Integer> sss = newpostsTfl.getSelectedList();
        String strTag = "";
        for (int i : sss) {
            strTag += "*" + listData.get(i).getId() + "*";
        }
        sp.put("tagId", strTag);
        sp.put("content", newpostsEd.getText().toString());
        sp.put("isVideo", isVideo);
        sp.put("selectlist", JsonHelper.toJson(selectList));
        sp.put("shopid", shopid);
        sp.put("shopname", shopname);
        sp.put("price", price);
        sp.put("viewtype", viewsType);
        sp.put("have", true);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes immediately only when every input is still at its default: no tags, blank text,
        // no media, no shop, no price and audience 1. Any change shows the save dialog instead.
        if (newpostsTfl.getSelectedList().size() == 0
                && StringUtils.isEmpty(newpostsEd.getText().toString().trim())
                && selectList.size() < 1
                && StringUtils.isEmpty(shopid)
                && StringUtils.isEmpty(price)
                && viewsType == 1) {
            finish();
        } else {
            showSave();
        }
    }

    @Override
    public void onBack() {
        // The same test as onBackPressed, applied to BaseActivity's onBack hook, so both back
        // routes behave alike.
        if (newpostsTfl.getSelectedList().size() == 0
                && StringUtils.isEmpty(newpostsEd.getText().toString().trim())
                && selectList.size() < 1
                && StringUtils.isEmpty(shopid)
                && StringUtils.isEmpty(price)
                && viewsType == 1) {
            finish();
        } else {
            showSave();
        }
    }

    private void showSave() {
        // The first button discards the input by clearing the stored draft and finishing. The
        // second saves the draft through saveCache.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_saveposts, null);
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPage.dismiss();
                SPUtils sp = SPUtils.getInstance("postcache");
                sp.clear();
                finish();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCache();
            }
        });


        popPage = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPage.setFocusable(true);
        popPage.setBackgroundDrawable(new BitmapDrawable());
        popPage.setOutsideTouchable(false);
        // Uses the same dimming and restore-on-dismiss as showPop, but shows the dialog centred.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPage.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void imgClick(boolean a, int position) {
        if (a) {
            // The video path is passed as both image and video, with the first grid view's screen
            // bounds as "info".
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("img", selectList.get(0).getPath());
            intent.putExtra("video", selectList.get(0).getPath());
            intent.putExtra("info", captureValues(adapter.getIvs().get(0)));
            float bili = 0;
            mExtractVideoInfoUtil = new ExtractVideoInfoUtil(selectList.get(0).getPath());
            LogUtils.i(mExtractVideoInfoUtil.getVideoHeight() + "~~~~~~" + mExtractVideoInfoUtil.getVideoWidth() + "~~~~~~~" + mExtractVideoInfoUtil.getVideoDegree());
            try {
                // bili is the displayed height-to-width ratio, with the sides swapped for rotated
                // video. For example, 1920×1080 at 0 degrees gives 0.5625, and at 90 degrees gives
                // 1920/1080, about 1.78.
                if (mExtractVideoInfoUtil.getVideoDegree() % 180 == 0) {
                    bili = (float) mExtractVideoInfoUtil.getVideoHeight() / mExtractVideoInfoUtil.getVideoWidth();
                } else {
                    bili = (float) mExtractVideoInfoUtil.getVideoWidth() / mExtractVideoInfoUtil.getVideoHeight();
                }
            } catch (Exception e) {
            }
            LogUtils.i(bili + "~~~~~~");
            if (bili != 0) {
                intent.putExtra("bili", bili);
            }
            startActivity(intent);
            // Passing 0 for both transitions suppresses the default activity animation.
            overridePendingTransition(0, 0);
        } else {
            // Opens the full-screen viewer at the tapped image, with all grid views and their URLs
            // for paging.
            vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
        }
    }

    /**
     * over() is called once selectList has been filled for the launch mode.
     */
    private interface initDataCallback {
        void over();
    }

    private void initData(initDataCallback callback) {
        Intent intent = getIntent();
        // The launch intent's "type" decides the starting media: 1 is a single image by path, 2 is
        // a single video by path, 3 and 4 are JSON lists of images or video, and 5 restores the
        // saved draft. Any other value starts empty.
        switch (intent.getIntExtra("type", 0)) {
            case 1:
                isVideo = false;
                LocalMediaLoader mediaLoader = new LocalMediaLoader(NewPostsActivity.this, 0, true, 0, 0);
                mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                    @Override
                    public void loadComplete(List<LocalMediaFolder> folders) {
                        if (folders.size() > 0) {
                            LocalMediaFolder folder = folders.get(0);
                            List<LocalMedia> localImg = folder.getImages();
                            for (int i = 0; i < localImg.size(); i++) {
                                if (path.equals(localImg.get(i).getPath())) {
                                    // The image is added only if nothing has been selected in the
                                    // meantime. The scan stops at the first exact match whether or
                                    // not it was added.
                                    if (selectList.size() == 0) {
                                        selectList.add(localImg.get(i));
                                        callback.over();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });
                break;
            case 2:
                isVideo = true;
                LocalMediaLoader mediaLoader2 = new LocalMediaLoader(NewPostsActivity.this, 2, true, 0, 0);
                LogUtils.i(path + "~~~~" + mediaLoader2);
                mediaLoader2.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                    @Override
                    public void loadComplete(List<LocalMediaFolder> folders) {
                        LogUtils.i(path + "~~~~" + folders.size());
                        if (folders.size() > 0) {
                            LocalMediaFolder folder = folders.get(0);
                            List<LocalMedia> localImg = folder.getImages();
                            // The "/sdcard" prefix is removed and then matched with contains. For
                            // example, "/sdcard/DCIM/a.mp4" becomes "/DCIM/a.mp4", which matches
                            // "/storage/emulated/0/DCIM/a.mp4".
                            path = path.replace("/sdcard", "");
                            for (int i = 0; i < localImg.size(); i++) {
                                LogUtils.i(localImg.get(i).getPath() + "~~~~" + path);
                                if (localImg.get(i).getPath().contains(path)) {
                                    LogUtils.i(localImg.get(i).getPath() + "~~~~");
                                    if (selectList.size() == 0) {
                                        selectList.add(localImg.get(i));
                                        callback.over();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });
                break;
            case 3:
                isVideo = false;
                // Replaces the list directly from the "json" extra and calls back at once, without
                // consulting the media store.
                selectList = JsonHelper.parseArray(intent.getStringExtra("json"), LocalMedia.class);
                callback.over();
                break;
            case 4:
                isVideo = true;
                selectList = JsonHelper.parseArray(intent.getStringExtra("json"), LocalMedia.class);
                callback.over();
                break;
            case 5: //缓存
                // Restores the text, shop, price and audience from the draft. The price label gets
                // the currency suffix even when the stored price is empty.
                isCache = true;
                SPUtils sp = SPUtils.getInstance("postcache");
                isVideo = sp.getBoolean("isVideo");
                newpostsEd.setText(sp.getString("content", ""));
                shopid = sp.getString("shopid", "");
                shopname = sp.getString("shopname", "");
                price = sp.getString("price", "");
                newpostsTvBusiness.setText(shopname);
                newpostsTvPrice.setText(price + "元");
                viewsType = sp.getInt("viewtype", 1);
                switch (viewsType) {
                    case 1:
                        newpostsTvViews.setText("公开");
                        break;
                    case 2:
                        newpostsTvViews.setText("手艺人");
                        break;
                    case 3:
                        newpostsTvViews.setText("同城");
                        break;
                    case 4:
                        newpostsTvViews.setText("普通用户");
                        break;
                    case 5:
                        newpostsTvViews.setText("关注我");
                        break;
                    default:
                        break;
                }
                String j = sp.getString("selectlist", "");
                // Starts with an empty list, so cached entries no longer found in the media store
                // are dropped instead of shown with broken paths.
                selectList = new ArrayList<>();
                if (!StringUtils.isEmpty(j)) {
                    final List<LocalMedia> cacheList = JsonHelper.parseArray(j, LocalMedia.class);
                    LocalMediaLoader mediaLoader1 = new LocalMediaLoader(NewPostsActivity.this, 0, true, 0, 0);
                    mediaLoader1.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                        @Override
                        public void loadComplete(List<LocalMediaFolder> folders) {
                            if (folders.size() > 0) {
                                if (cacheList.size() > 0) {
                                    LocalMediaFolder folder = folders.get(0);
                                    List<LocalMedia> localImg = folder.getImages();
                                    // Keeps the cached order and takes the store's entry for each
                                    // matching path. The callback fires only when the store
                                    // returned folders and the cache held at least one item.
                                    for (int j = 0; j < cacheList.size(); j++) {
                                        for (int i = 0; i < localImg.size(); i++) {
                                            if (cacheList.get(j).getPath().equals(localImg.get(i).getPath())) {
                                                selectList.add(localImg.get(i));
                                                break;
                                            }
                                        }
                                    }
                                    callback.over();
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
