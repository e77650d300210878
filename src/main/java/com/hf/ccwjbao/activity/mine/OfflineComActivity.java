/*
 * Loads one offline order's details from the server using the order number passed in the launching
 * intent, fills the order header, and lets the user rate the order on three scales, pick service
 * tags, write text and attach up to four photos. getData fills the views and builds the tag and
 * photo adapters. The photo grid opens the picker through add, and its result comes back in
 * onActivityResult, where it replaces selectList. Submitting runs compress over selectList one
 * photo at a time, collecting files into f with ss as the index. Only after the last photo does it
 * call doCom, which posts the evaluation with the files attached.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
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
import java.util.Set;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Bound views are assigned by the generated OfflineComActivity_ViewBinding, and taps on the back,
 * right and bottom buttons arrive in onViewClicked.
 */
public class OfflineComActivity extends BaseActivity {


    @BindView(R.id.od_bt_back)
    ImageView odBtBack;
    @BindView(R.id.od_bt_right)
    TextView odBtRight;
    @BindView(R.id.on)
    TextView on;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    @BindView(R.id.o2_tv_tag)
    TextView o2TvTag;
    @BindView(R.id.o2_tfl)
    TagFlowLayout o2Tfl;
    @BindView(R.id.o2_ed)
    EditText o2Ed;
    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.od_tv_bottom)
    TextView odTvBottom;
    @BindView(R.id.od_bt_bottom)
    TextView odBtBottom;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Created only inside the detail request's success callback, so it stays null until the order
     * has loaded.
     */
    private MediaAdapter1 adapter;

    /**
     * Current photo selection. It is null until the user first picks photos, is replaced as a
     * whole by each picker result, and shrinks when a photo is deleted in the grid.
     */
    private List<LocalMedia> selectList;

    private ImageWatcher vImageWatcher;

    /**
     * Order number from the launching intent's "ordernum" extra; sent as order_num when loading
     * and as order_number when submitting.
     */
    private String id;

    /**
     * Loaded order detail; null until getData succeeds, which is why the contact button checks it
     * first.
     */
    private OrderBean ob;

    /**
     * Base path for Luban output; each compression appends a timestamp and the current index to
     * get its own target directory.
     */
    private String OutPutFileDirPath;

    /**
     * Files ready for upload, in the same order as selectList; each entry is either the compressed
     * file or, if compression failed, the original.
     */
    private List<File> f = new ArrayList<>();
    /**
     * Index of the photo being compressed. It is also the count of finished photos, and the chain
     * ends when it reaches selectList.size().
     */
    private int ss = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_com);
        ButterKnife.bind(this);
        // Content is set and views are bound before super.onCreate, so the bound fields are
        // already assigned when BaseActivity's onCreate runs.
        super.onCreate(savedInstanceState);

        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        //创建图片浏览
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    // Bridges Glide's bitmap target callbacks to the viewer's LoadCallback, so the
                    // viewer gets the start, the finished bitmap or the failure drawable.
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

        id = getIntent().getStringExtra("ordernum");
        // Only the order detail is requested here; the evaluation form is filled in and made
        // visible once the request returns.
        getData();
    }

    private void getData() {
        // TreeMap keeps the keys sorted, so the serialized json parameter always lists them in
        // alphabetical order.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", id);
        // Coordinates are turned into text by concatenation; the distance from the response is
        // shown in dis.
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/Friend/PetCard/offlineOrderDetail/json/" + params);

        PostRequest<OrderBean> ok = OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/PetCard/offlineOrderDetail")
                .tag(this);
        // All fields travel as one serialized string under the single form parameter json.
        ok.params("json", params);

        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                ob = result;

                on.setText("订单编号: " + ob.getOrder_number());
                ordertime.setText("下单时间: " + ob.getCreate_time());

                GlideImgManager.loadImage(OfflineComActivity.this, ob.getImage(), head, null);
                name.setText(ob.getNickname());
                GlideImgManager.loadImage(OfflineComActivity.this, ob.getGrade(), grade);
                fans.setText(ob.getFans_num());
                // The label is set even when the score is empty. The rating bar is updated only
                // for a non-empty score, and Float.valueOf throws NumberFormatException if that
                // text is not a number.
                score.setText(ob.getScore_order() + "分");
                if (!StringUtils.isEmpty(ob.getScore_order())) {
                    rv.setRating(Float.valueOf(ob.getScore_order()));
                }
                ordernum.setText(ob.getOrder_num());
                add.setText(ob.getRegion_name());
                shopname.setText(ob.getShop_name());
                dis.setText(ob.getDistance());

                // The author card, the evaluation section and the submit button are shown only
                // after a successful load.
                llAuthor.setVisibility(View.VISIBLE);
                status.setText("待评价");
                odBtRight.setText("联系客服");
                odBtBottom.setText("提交评价");
                odBtBottom.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);

                //监听标签选择
                o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Counts the currently selected tags, e.g. two selected tags give 选择标签
                        // (2/3).
                        o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
                    }
                });

                final LayoutInflater mInflater = LayoutInflater.from(OfflineComActivity.this);
                // Tags come from the order's service list. Each chip shows the name with its count
                // in brackets, and its position indexes back into ob.getService() on submit.
                o2Tfl.setAdapter(new TagAdapter<ServerTypeBean>(ob.getService()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, o2Tfl, false);
                        tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                        return tv;
                    }
                });

                adapter = new MediaAdapter1(OfflineComActivity.this, new MediaAdapter1.viewOnClickListener() {
                    @Override
                    public void viewOnClick(int id, int p) {
                        switch (id) {
                            case R.id.img:
                                // With no selection, or a tap at position selectList.size() (one
                                // past the last photo), the picker opens. Any other position
                                // previews that photo in the image viewer, using the adapter's
                                // image views and URLs.
                                if (selectList == null || selectList.size() == 0) {
                                    add();
                                } else {
                                    if (p == selectList.size()) {
                                        add();
                                    } else {
                                        vImageWatcher.show(adapter.getIvs().get(p), adapter.getIvs(), adapter.getUrls());
                                    }
                                }
                                break;
                            case R.id.delete:
                                // Removes the photo at p from selectList, then refreshes the grid
                                // and the counter text.
                                selectList.remove(p);
                                adapter.notifyDataSetChanged();
                                o2TvNums.setText("上传照片评论获得1次抽奖机会(" + selectList.size() + "/4)");
                                break;
                        }
                    }
                });
                o2Gv.setAdapter(adapter);
                // selectList may still be null here on the first load.
                adapter.setList(selectList);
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was seeded with the previous selection, so its result is the full
                    // new selection and replaces the old list instead of adding to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/4)");
                    break;
            }
        }
    }

    private void add() {
        // Images only, one to four of them, with no camera, no cropping and no compression here;
        // compression is done by Luban at submit time.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(4)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .selectionMedia(selectList)// 是否传入已选图片
                .compressSavePath(WmhApplication.VIDEO_PATH)
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }


    @OnClick({R.id.od_bt_back, R.id.od_bt_right, R.id.od_bt_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od_bt_back:
                finish();
                break;
            case R.id.od_bt_right:
                // The customer service phone comes from the loaded order, so the tap does nothing
                // until the order has loaded.
                if (ob == null) {
                    break;
                }
                call(ob.getTel());
                break;
            case R.id.od_bt_bottom:
                // Without photos, the evaluation is posted at once.
                if (selectList == null || selectList.size() < 1) {
                    showLoading();
                    doCom();
                } else {
                    // Resets the chain state, so a repeated submit does not carry files over from
                    // an earlier attempt.
                    ss = 0;
                    f.clear();
                    showLoading("压缩图片中...");
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }

    private void doCom() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // author_uuid is read from the loaded order, so ob must be set before this runs.
        map.put("author_uuid", ob.getAuthor_uuid());
        map.put("order_number", id);
        // Ratings are sent as float text; for example, a rating of 4 becomes "4.0".
        map.put("technical", o2Rv1.getRating() + "");
        map.put("environment", o2Rv2.getRating() + "");
        map.put("quality", o2Rv3.getRating() + "");
        String ids = "";
        // Selected positions are mapped to service ids and joined with commas. Positions 0 and 2
        // with ids 5 and 9 build "5,9," and the trailing comma is then cut to give "5,9". No
        // selection leaves an empty string.
        for (Integer i : o2Tfl.getSelectedList()) {
            ids += ob.getService().get(i).getId() + ",";
        }
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("tag_id", ids);
        map.put("content", o2Ed.getText().toString().trim());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/Friend/PetCard/orderEvaluate/json/" + params);

        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/Friend/PetCard/orderEvaluate")
                .tag(this);
        ok.params("json", params);
        // Photos are attached as image1, image2 and so on, in the order of f.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }

        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                // Loading is dismissed on both paths. The error path also shows the message.
                dismissLoading();
                showToast(info);
                finish();
            }

            @Override
            public void error(String info) {
                dismissLoading();
                showToast(info);
            }
        });
    }

    /**
     * Compresses one photo and, from its callback, starts the next, so files are processed one
     * after another and f keeps selectList's order. Luban leaves files of 100 KB or less
     * uncompressed. With three photos, ss goes 0, 1, 2, 3, and at 3 doCom uploads image1 to
     * image3.
     */
    private void compress(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + ss)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        LogUtils.i("success-------" + ss);

                        f.add(file);

                        ss++;
                        // Only the callback for the last photo reaches doCom, so the upload starts
                        // once, after every file is in f.
                        if (ss == selectList.size()) {
                            //压缩完毕，开始上传
                            doCom();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩时出现错误调用，改用原图
                        LogUtils.i("error-------" + ss);

                        // Falling back to the original keeps one file per selected photo, so the
                        // image numbering still matches the selection.
                        f.add(new File(selectList.get(ss).getPath()));
                        ss++;
                        if (ss == selectList.size()) {
                            //压缩完毕，开始上传
                            doCom();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }
                }).launch();
    }
}
