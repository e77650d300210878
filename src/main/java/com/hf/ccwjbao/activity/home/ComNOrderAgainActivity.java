/*
 * Lets the user post a follow-up comment on a bought goods item, with up to four optional gallery
 * images. initView reads the item id from the launching Intent, and getData then loads the order
 * detail to show the first goods image and name. Tapping any grid cell opens the picture selector,
 * whose result comes back through onActivityResult under request code 188 and replaces selectList.
 * The right button checks the text and then either posts at once, or compresses each picked image
 * in turn into f and posts from the getLoc callback. ss and f are shared by compress and doUp, and
 * are reset before each run.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.activity.mall.MallOrderDetailActivity;
import com.hf.ccwjbao.adapter.ComMallOrderAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.ParamsMap;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.luck.picture.lib.PictureSelector;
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
 * Screen state is kept in plain fields and is not saved across recreation, so a rebuilt activity
 * starts with no picks and reloads the detail.
 */
public class ComNOrderAgainActivity extends BaseActivity {

    @BindView(R.id.cmo_bt_back)
    ImageView cmoBtBack;
    @BindView(R.id.cmo_bt_right)
    TextView cmoBtRight;
    @BindView(R.id.cmo_riv)
    RoundedImageView cmoRiv;
    @BindView(R.id.cmo_tv_goodsname)
    TextView cmoTvGoodsname;
    @BindView(R.id.cmo_ed)
    EditText cmoEd;
    @BindView(R.id.cmo_gv)
    GridViewForScrollView cmoGv;


    private ComMallOrderAdapter adapter;
    /**
     * The current picks. Each selector result replaces the whole list, and the list is passed back
     * to the selector so it opens with the earlier picks already chosen.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Folder where Luban writes the compressed copies; set once in initView.
     */
    private String OutPutFileDirPath;
    /**
     * Cursor into selectList for the next image to compress, which is also the number already
     * handled; compress compares it with selectList.size() to find the end.
     */
    private int ss = 0;
    /**
     * Files to upload, in selectList order: the compressed copy on success, or the untouched
     * original when compression fails.
     */
    private List<File> f = new ArrayList<>();
    /**
     * Value of the Intent extra "id"; used for the detail lookup and sent with the comment.
     */
    private String id;
    @BindView(R.id.parent)
    LinearLayout parent;
    private OrderBean ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_mall_order_again);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData reads id, which initView fills from
        // the Intent.
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        adapter = new ComMallOrderAdapter(this);
        cmoGv.setAdapter(adapter);
        // Every cell opens the same picker whatever its position: images only, between one and
        // four, with the current selection preselected.
        cmoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进入相册
                PictureSelector.create(ComNOrderAgainActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 只选图片
                        .maxSelectNum(4)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .enableCrop(false)// 是否裁剪
                        .compress(false)// 是否压缩
                        .isGif(true)// 是否显示gif图片
                        .selectionMedia(selectList)// 传入已选图片
                        .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                        .forResult(188);//结果回调onActivityResult code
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
                // Blank or whitespace-only text stops here with a toast, before any compression or
                // request.
                if (StringUtils.isEmpty(cmoEd.getText().toString().trim())) {
                    showToast("请先输入评论");
                    return;
                }
                // With no picks the comment is posted straight away, with no compression and no
                // getLoc step.
                if (selectList == null || selectList.size() == 0) {
                    doUp();
                } else {
                    // Resets the shared cursor and list so that a second tap does not add to the
                    // files left from an earlier run.
                    ss = 0;
                    f.clear();
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }

    // 逐张压缩所选图片，全部处理完后定位并上传
    private void compress(final File ff) {
        // Each call handles one file, and either callback adds exactly one entry to f and advances
        // ss. Example with two picks: compress(0) gives f=[c0], ss=1; then compress(1) gives
        // f=[c0,c1], ss=2, which equals the size, so getLoc runs and its callback calls doUp.
        // ignoreBy(100) makes Luban skip files below 100 KB.
        Luban.with(this).load(ff)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        f.add(file);
                        ss++;
                        if (ss == selectList.size()) {
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The original file stands in when compression fails, so f still gets one
                        // entry per pick and the chain goes on.
                        f.add(ff);
                        ss++;
                        if (ss == selectList.size()) {
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }
                }).launch();
    }

    private void doUp() {
        Map<String, String> map = new ParamsMap();
        //商品ID  order_goods_id
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("content", cmoEd.getText().toString());
        // The whole parameter map becomes the single "json" form value; the log line shows the
        // same string appended to the endpoint path.
        String jsonEncryp = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/AppShop/Shop/commentGoods/json/" + jsonEncryp);

        PostRequest<String> ok = (PostRequest) OkGo.post("http://try.shop.example/index.php?s=/AppShop/Shop/commentGoods").tag("up");
        ok.params("json", jsonEncryp);
        // Parts are named image1, image2, … in pick order. The loop is bounded by
        // selectList.size(), which equals f.size() once a compress run has finished.
        if (f != null && f.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                ok.params("image" + (i + 1), f.get(i));
            }
        }
        // The loading text comes only from upProgress, and both success and error clear it.
        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String pb, String info) {
                dismissLoading();
                showToast(info);
                // On success the open MallOrderDetailActivity is also closed through the
                // application object, and then this screen finishes.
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
                // The fraction is cast to an int, so it is cut off rather than rounded: 0.376
                // shows as "已上传37%".
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * Looks the item up by order_goods_id. The success path reads goods_list.get(0), so the list
     * must hold at least one entry.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_goods_id", id);
        String jsonEncryp = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/AppShop/Cart/orderDetail/json/" + jsonEncryp);
        PostRequest<OrderBean> ok = (PostRequest) OkGo.post("http://try.shop.example/index.php?s=/AppShop/Cart/orderDetail").tag(this);
        ok.params("json", jsonEncryp);
        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                ob = result;
                GlideImgManager.loadImage(ComNOrderAgainActivity.this, ob.getGoods_list().get(0).getImage(), cmoRiv);
                cmoTvGoodsname.setText(ob.getGoods_list().get(0).getName());
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList unchanged. A result replaces it, so images the user
        // deselected drop out.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }
        }
    }
}
