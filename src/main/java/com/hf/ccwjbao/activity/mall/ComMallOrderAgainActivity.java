/*
 * Review screen for a repeat review of one item. It loads the item's picture and name, takes text
 * and up to four images, and posts them without ratings, reading the response as a plain String
 * with no checkTask. When the user sends with images, a sequential compression chain runs: each
 * Luban callback adds a file to f and starts the next image, and the last one leads through getLoc
 * to doUp. Repeat taps are not blocked; instead each tap bumps pass, callbacks from an older pass
 * are ignored, and a new tap restarts the chain from the first image.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ComMallOrderAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.ParamsMap;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 订单上传评论
 */
public class ComMallOrderAgainActivity extends BaseActivity {

    @BindView(R.id.cmo_bt_back)
    ImageView cmoBtBack;
    @BindView(R.id.cmo_tv_goodsname)
    TextView cmoTvGoodsname;
    @BindView(R.id.cmo_riv)
    RoundedImageView cmoRiv;
    @BindView(R.id.cmo_bt_right)
    TextView cmoBtRight;
    @BindView(R.id.cmo_ed)
    EditText cmoEd;
    @BindView(R.id.cmo_gv)
    GridViewForScrollView cmoGv;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Order-goods identifier from the Intent, sent as order_goods_id by getData and as id by doUp.
     */
    private String id;
    private OrderBean ob;
    private ComMallOrderAdapter adapter;
    /**
     * Target directory for Luban's compressed copies.
     */
    private String OutPutFileDirPath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so the fields are filled when
        // initView and getData run.
        setContentView(R.layout.activity_com_mall_order_again);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();

    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        adapter = new ComMallOrderAdapter(this);
        cmoGv.setAdapter(adapter);
        cmoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The picker allows 1 to 4 images, starts with selectList checked, and reports
                // back through onActivityResult with CHOOSE_REQUEST; its own compression is off
                // since compress() runs at send time.
                PictureSelector.create(ComMallOrderAgainActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)// 是否裁剪
                        .compress(false)// 是否压缩
                        .isGif(true)
                        .selectionMedia(selectList)
                        .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @OnClick({R.id.cmo_bt_back, R.id.cmo_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmo_bt_back:
                finish();
                break;
            case R.id.cmo_bt_right:
                // Text that is blank after trimming is refused, while images are optional.
                if (StringUtils.isEmpty(cmoEd.getText().toString().trim())) {
                    showToast("请先输入评论");
                    return;
                }
                // With no images, the request is posted at once, without compression or getLoc.
                if (selectList == null || selectList.size() == 0) {
                    doUp();
                } else {
                    // start a fresh compression pass over all selected images
                    pass++;
                    ss = 0;
                    // ss and f are reset together so the new pass starts at the first image with
                    // an empty result list; any callback from the old pass that is still running
                    // will find that its gen differs from pass and return.
                    f.clear();
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }

    /**
     * Index of the image being compressed, which is also the count of images done in the current
     * pass.
     */
    private int ss = 0;
    /**
     * Generation counter that each send tap with images increments; compress() captures it so a
     * late callback can tell it belongs to an abandoned pass.
     */
    private int pass = 0;
    /**
     * Files to upload in selectList order: the compressed output, or the original when compressing
     * failed.
     */
    private List<File> f = new ArrayList<>();

    /**
     * Compresses one image and, from its callback, starts the next or ends the chain. Example with
     * two images and pass 1: compress(0) succeeds, ss becomes 1 and compress(1) runs; its success
     * makes ss 2, equal to the size, so doUp runs via getLoc.
     */
    private void compress(final File ff) {
        // Captured for each call so the callbacks below compare against the pass that launched
        // them, not against the current one.
        final int gen = pass;
        Luban.with(this)
                .load(ff)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Dropping stale results keeps f and ss tied to one pass; without this
                        // check an old callback could add its file to the new list and push ss
                        // past the index being worked on.
                        if (gen != pass) return;
                        f.add(file);
                        ss++;
                        if (ss == selectList.size()) {
                            //执行下一步
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });

                        } else {
                            compress(new File((selectList.get(ss).getPath())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (gen != pass) return;
                        // The uncompressed original stands in for a failed image, so f keeps one
                        // entry per selected image and the chain continues.
                        f.add(ff);
                        ss++;
                        if (ss == selectList.size()) {
                            //执行下一步
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });

                        } else {
                            compress(new File((selectList.get(ss).getPath())));
                        }
                    }
                }).launch();
    }

    /**
     * Posts the review text and images; unlike the first review it sends no ratings and parses the
     * response as a String. On success it closes this screen and MallOrderDetailActivity; on error
     * the user stays and may retry.
     */
    private void doUp() {
        Map<String, String> map = new ParamsMap();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("content", cmoEd.getText().toString());
        String params = MapUtils.getjson(map);

        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/commentGoods/json/" + params);

        PostRequest<String> ok = (PostRequest<String>) OkGo.post("http://shop.example/index.php?s=/MallShop/Shop/commentGoods")
                .tag("up");
        ok.params("json", params);
        if (f != null && f.size() > 0) {
            // Parameters image1..image4 follow selectList order, and f.get(i) is read for each
            // selected index, so f needs the same length as selectList.
            for (int i = 0; i < selectList.size(); i++) {
                ok.params("image" + (i + 1), f.get(i));
            }
        }
        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String pb, String info) {
                dismissLoading();
                showToast(info);
                getApp().finishActivity(MallOrderDetailActivity.class);
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress is a fraction, so 0.456 becomes 45% after multiplying by 100 and
                // truncating to int.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });

    }

    /**
     * Shows only the first item of goods_list, so the response needs at least one goods entry.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_goods_id", id);
        String params = MapUtils.getjson(map);

        LogUtils.i("http://shop.example/index.php?s=/MallShop/Cart/orderDetail/json/" + params);

        OkGo.<OrderBean>post("http://shop.example/index.php?s=/MallShop/Cart/orderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        ob = result;
                        GlideImgManager.loadImage(ComMallOrderAgainActivity.this, ob.getGoods_list().get(0).getImage(), cmoRiv);
                        cmoTvGoodsname.setText(ob.getGoods_list().get(0).getName());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Picked images; each picker result replaces the list, which the adapter, compress() and doUp
     * all read.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }
        }
    }
}
