/*
 * Lets the user rate and review an order, giving three star ratings (technical, environment,
 * quality), a required text and up to four images. The order number comes from the Intent extra
 * "id"; getData loads the order detail, and display fills the goods, author and shop views.
 * Picking images, compressing them one by one into f with ss as the cursor, and calling getLoc
 * before posting work as in ComNOrderAgainActivity. doUp sends the ratings and text with the
 * compressed files attached, then passes the TaskBean from the response to checkTask.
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
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ComMallOrderAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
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

public class ComPostsOrderActivity extends BaseActivity {

    @BindView(R.id.cpo_bt_back)
    ImageView cpoBtBack;
    @BindView(R.id.cpo_bt_right)
    TextView cpoBtRight;
    @BindView(R.id.cpo_riv_goods)
    RoundedImageView cpoRivGoods;
    @BindView(R.id.cpo_tv_goodsname)
    TextView cpoTvGoodsname;
    @BindView(R.id.cpo_tv_goodsprice)
    TextView cpoTvGoodsprice;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.cpo_rv1)
    RatingView cpoRv1;
    @BindView(R.id.cpo_rv2)
    RatingView cpoRv2;
    @BindView(R.id.cpo_rv3)
    RatingView cpoRv3;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.cpo_ed)
    EditText cpoEd;
    @BindView(R.id.cpo_gv)
    GridViewForScrollView cpoGv;
    @BindView(R.id.parent)
    LinearLayout parent;

    private ComMallOrderAdapter adapter;
    /**
     * The picked images, replaced whole by each selector result and passed back to the selector as
     * its preselection.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private String OutPutFileDirPath;
    /**
     * Compression cursor and count of images handled; reaching selectList.size() ends the chain.
     */
    private int ss = 0;
    /**
     * Upload files in pick order: a compressed copy, or the original if compression failed.
     */
    private List<File> f = new ArrayList<>();
    /**
     * Order number from the Intent; sent as order_number to the detail lookup and as order_num in
     * the review.
     */
    private String id;
    private OrderBean ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_posts_order);
        super.onCreate(savedInstanceState);
        initView();
        // getData runs after initView because it needs the id that initView reads.
        getData();

    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        adapter = new ComMallOrderAdapter(this);
        cpoGv.setAdapter(adapter);
        // Every cell opens the same image-only picker for up to four images. Here compressed
        // output is also directed to OutPutFileDirPath.
        cpoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进入相册
                PictureSelector.create(ComPostsOrderActivity.this)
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
                        .compressSavePath(OutPutFileDirPath)//压缩图片保存地址
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                        .forResult(188);//结果回调onActivityResult code
            }
        });
    }

    @OnClick({R.id.cpo_bt_back, R.id.cpo_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpo_bt_back:
                finish();
                break;
            case R.id.cpo_bt_right:
                // Empty or whitespace-only text is refused with a toast before anything is sent.
                if (StringUtils.isEmpty(cpoEd.getText().toString().trim())) {
                    showToast("请先输入评论");
                    return;
                }
                // The reset happens before the branch, so the no-image path also starts with an
                // empty f and doUp attaches no parts.
                ss = 0;
                f.clear();
                if (selectList == null || selectList.size() == 0) {
                    doUp();
                } else {
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }

    // 逐张压缩所选图片，全部处理完后定位并上传
    private void compress(final File ff) {
        // One file per call, and each callback adds one entry to f before moving on. Example with
        // three picks where the second fails: f ends as [c0, original1, c2], ss reaches 3, then
        // getLoc's callback posts. Files under 100 KB are skipped by Luban.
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
                        // Queuing the original on failure keeps f aligned with selectList and lets
                        // the chain finish.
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
        // A TreeMap keeps the keys in sorted order when they are turned into the json value.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", id);
        // Each rating is sent as the float's Java string, so four stars go out as "4.0".
        map.put("technical", cpoRv1.getRating() + "");
        map.put("environment", cpoRv2.getRating() + "");
        map.put("quality", cpoRv3.getRating() + "");
        // The content is trimmed here, the same trim the empty-text check used.
        map.put("content", cpoEd.getText().toString().trim());
        String jsonEncryp = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/AppFriend/OrderDetail/orderEvaluate/json/" + jsonEncryp);

        PostRequest<TaskBean> ok = (PostRequest) OkGo.post("http://try.shop.example/index.php?s=/AppFriend/OrderDetail/orderEvaluate").tag(this);
        ok.params("json", jsonEncryp);
        // The loop is bounded by f itself, so the number of parts always equals the files
        // produced, named image1 to imageN, and none when f is empty.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }
        // Progress percentages drive the loading text; success and error both dismiss it.
        ok.execute(new OkGoCallback<TaskBean>(this, false, TaskBean.class) {
            @Override
            public void success(TaskBean result, String info) {
                dismissLoading();
                showToast(info);
                getApp().finishActivity(ComPostsOrderActivity.class);
                // The TaskBean from the review response goes to checkTask before this screen
                // finishes.
                checkTask(result);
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
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * Looks up the order by number, stores the result in ob, and lets display fill the views; on
     * error only a toast is shown.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", id);
        String jsonEncryp = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/AppShop/Shop/orderDetail/json/" + jsonEncryp);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/AppShop/Shop/orderDetail").tag(this))
                .params("json", jsonEncryp)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        ob = result;
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Fills the screen from ob and is called only after a successful fetch. The score appears
     * twice: as stars in rv and as text with 分 appended, so 4.5 shows as "4.5分". fans, add and dis
     * are set to empty text rather than filled from ob.
     */
    private void display() {
        GlideImgManager.loadImage(this, ob.getGoods_pic(), cpoRivGoods);
        cpoTvGoodsname.setText(ob.getGoods_name());
        // The discounted price gets a yen sign prefix, so 88 shows as "￥88".
        cpoTvGoodsprice.setText("￥" + ob.getDis_price());
        GlideImgManager.loadImage(this, ob.getImage(), head);
        name.setText(ob.getNickname());
        GlideImgManager.loadImage(this, ob.getGrade(), grade);
        fans.setText("");
        rv.setRating(Float.valueOf(ob.getScore()));
        score.setText(ob.getScore() + "分");
        ordernum.setText(ob.getOrder_num());
        add.setText("");
        shopname.setText(ob.getShop_name());
        dis.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick under request code 188 replaces selectList; cancelling keeps the
        // previous picks shown in the grid.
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
