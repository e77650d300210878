/*
 * Shows one order's details and lets the author take it by submitting a price, a note and up to
 * four reference pictures. onCreate binds the views, then initView sets up the two picture grids
 * and a shared full-screen viewer, and getData loads the order into ob. A tap on the confirm
 * button runs doGet, which checks the price and that ob has loaded, then posts the form and the
 * selected files. selectList holds the chosen pictures and is shared by the picker result, the
 * delete and preview taps, and the upload loop.
 */
package com.hf.ccwjbao.activity.authororder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 作者接单详情
 */
public class AuthorOrderDetail0Activity extends BaseActivity implements MediaAdapter1.viewOnClickListener {

    /**
     * Pictures picked for upload, in the order they are sent as image1, image2 and so on.
     * onActivityResult replaces this list and a delete tap shrinks it, so adapter2 must be handed
     * the current reference.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.aod0_tv_ordernum)
    TextView aod0TvOrdernum;
    @BindView(R.id.aod0_tv_tag)
    TextView aod0TvTag;
    @BindView(R.id.aod0_tv_price)
    TextView aod0TvPrice;
    @BindView(R.id.aod0_gv)
    GridViewForScrollView aod0Gv;
    @BindView(R.id.aod0_tv_content)
    TextView aod0TvContent;
    @BindView(R.id.aod0_tv_area)
    TextView aod0TvArea;
    @BindView(R.id.aod0_ed_price)
    EditText aod0EdPrice;
    @BindView(R.id.aod0_tv_photo)
    TextView aod0TvPhoto;
    @BindView(R.id.aod0_gv_photo)
    GridViewForScrollView aod0GvPhoto;
    @BindView(R.id.aod0_ed)
    EditText aod0Ed;
    @BindView(R.id.aod0_bt_ok)
    TextView aod0BtOk;

    /**
     * Order id from the "id" intent extra, sent in both the detail request and the take-order
     * request.
     */
    private String id;
    /**
     * Order loaded by getData; stays null until that request succeeds, and doGet reads custom_id
     * from it.
     */
    private OrderBean ob;
    private ImgAdapter adapter1;
    private MediaAdapter1 adapter2;

    /**
     * The layout is inflated and bound before initView and getData touch any bound view.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aod0);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        getData();
    }

    private ImageWatcher vImageWatcher;

    private void initView() {
        setT("确认接单");
        id = getIntent().getStringExtra("id");
        adapter1 = new ImgAdapter(this);
        aod0Gv.setAdapter(adapter1);
        adapter2 = new MediaAdapter1(this, this);
        aod0GvPhoto.setAdapter(adapter2);
        adapter2.setList(selectList);
        // One viewer serves both grids; its loader fetches each full-size image as a bitmap with
        // Glide and passes the start, ready and failed events on to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // 用 Glide 加载大图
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
                })
                .create();

        // Opens the viewer at the tapped thumbnail, with every thumbnail and URL from adapter1 so
        // the user can swipe through the order's pictures.
        aod0Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vImageWatcher.show(adapter1.getIvs().get(position),  // 点击的缩略图 ImageView
                        adapter1.getIvs(),                 // 所有缩略图 ImageView
                        adapter1.getUrls()     // 图片大图 url
                );
            }
        });
    }

    private void getData() {
        // TreeMap keeps the keys in sorted order; status "0" is sent with the id to ask for the
        // order detail.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("id", id);
        map.put("status", "0");
        String jsonStr = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail/json/" + jsonStr);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail").tag(this).params("json", jsonStr).execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override public void success(OrderBean result, String info) {
                ob = result;
                aod0TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                aod0TvTag.setText(ob.getService_name());
                aod0TvContent.setText(ob.getContent());
                // Shows the customer's price range, e.g. min 100 and max 300 give "100元-300元".
                aod0TvPrice.setText(ob.getMin_price() + "元-" + ob.getMax_price() + "元");
                aod0TvArea.setText("服务区域: " + ob.getService_area());
                adapter1.setList(ob.getPics());
                // A null or empty picture list hides the order's picture grid.
                if (ob.getPics() == null || ob.getPics().size() < 1) {
                    aod0Gv.setVisibility(View.GONE);
                }
            }

            @Override public void error(String info) {
                showToast(info);
            }
        });
    }

    @OnClick(R.id.aod0_bt_ok) public void onViewClicked() {
        // Disabling the button blocks repeat submits; every early return and the error callback in
        // doGet enable it again, and success closes the screen.
        aod0BtOk.setClickable(false);
        doGet();
    }

    private void doGet() {
        // A blank or all-space price is refused before any parsing.
        if(StringUtils.isEmpty(aod0EdPrice.getText().toString().trim())){
            showToast("请先输入您的报价");
            aod0BtOk.setClickable(true);
            return;
        }
        // The trimmed text is parsed as a whole number; input that is not a whole number or is
        // too large for an int is rejected here.
        int price;
        try {
            price = Integer.parseInt(aod0EdPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            showToast("请输入正确的报价");
            aod0BtOk.setClickable(true);
            return;
        }
        if(price <= 0){
            showToast("您的报价必须大于0");
            aod0BtOk.setClickable(true);
            return;
        }

        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        // ob is null until getData succeeds; until then the submit is refused and the button enabled again.
        if (ob == null) {
            showToast("订单信息加载中，请稍后再试");
            aod0BtOk.setClickable(true);
            return;
        }
        // custom_id comes from the loaded order, and price and content are sent as trimmed text.
        map.put("custom_id", ob.getCustom_id());
        map.put("price", aod0EdPrice.getText().toString().trim());
        map.put("content", aod0Ed.getText().toString().trim());
        String jsonStr = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorTakeOrder/json/" + jsonStr);

        // Tagged "up", unlike the detail request, which is tagged with the activity.
        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Customization/authorTakeOrder").tag("up");

        ok.params("json", jsonStr);

        // Field names start at 1; with three pictures the files go as image1, image2 and image3.
        for (int i = 1; i <= selectList.size(); i++) {
            ok.params("image" + i, new File(selectList.get(i - 1).getPath()));
        }
        // The callback gets false for its second argument, so the upload is shown by showLoading
        // in upProgress rather than up front.
        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override public void success(String pb, String info) {
                dismissLoading();
                showToast(info);
                // RESULT_OK tells the calling screen that the order was taken.
                setResult(RESULT_OK);
                finish();
            }

            @Override public void error(String info) {
                showToast(info);
                dismissLoading();
                aod0BtOk.setClickable(true);
            }

            @Override public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress runs from 0 to 1 and is cut to a whole percent, e.g. 0.457 gives
                // "已上传45%".
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter2.setList(selectList);
                    aod0TvPhoto.setText("上传您给顾客的参考照片 (" + selectList.size() + "/4)");
                    break;
            }
        }
    }

    /**
     * Handles taps from the upload grid: a delete removes that picture and refreshes the count,
     * and an image tap either previews or opens the picker.
     */
    @Override public void viewOnClick(int id, int position) {
        switch (id) {
            case R.id.delete:
                selectList.remove(position);
                adapter2.notifyDataSetChanged();
                aod0TvPhoto.setText("上传您给顾客的参考照片 (" + selectList.size() + "/4)");
                break;
            case R.id.img:
                if (selectList == null || selectList.size() == 0) {
                    add();
                    return;
                }
                // A position equal to the list size, one past the last picture, opens the picker;
                // e.g. with two pictures, position 2 adds and positions 0 and 1 preview.
                if (position == selectList.size()) {
                    add();
                } else {
                    vImageWatcher.show(adapter2.getIvs().get(position),  // 点击的缩略图 ImageView
                            adapter2.getIvs(),                 // 所有缩略图 ImageView
                            adapter2.getUrls()     // 图片大图 url
                    );
                }
                break;
        }
    }

    /**
     * Opens the gallery for one to four images, with no camera, crop or compression, and returns
     * through onActivityResult with CHOOSE_REQUEST.
     */
    private void add() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(4)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(selectList)// 传入已选图片
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 是否增强预览时左右滑动体验
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

}
