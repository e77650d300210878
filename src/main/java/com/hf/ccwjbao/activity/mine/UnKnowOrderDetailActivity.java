/*
 * Shows one order's details and runs the actions that order's status allows. onCreate sets up the
 * full-screen image viewer and the author list, reads the "id" extra, then getData posts that
 * order number with the current location. On success the response is kept in ob, and its numeric
 * status, kept in s, decides which sections and buttons are shown. The button handlers branch on
 * the same status: cancel or pay, ask for a refund, phone the number in the order, or submit an
 * evaluation. An evaluation moves images from the picker (add, onActivityResult) through compress,
 * one at a time counted by ss into f, and doCom2 then uploads them with the ratings, tags and
 * text.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.adapter.MAutherAdapter;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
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

public class UnKnowOrderDetailActivity extends BaseActivity {

    private String type;
    /**
     * Order number from the "id" extra; sent as "order_num" by both the detail request and the
     * evaluation upload.
     */
    private String id;//订单编号
    /**
     * Last successful detail response; null until getData succeeds, and only the bt_unknow handler
     * checks it for null before use.
     */
    private OrderBean ob;
    @BindView(R.id.od_tv_bottom)
    TextView odTvBottom;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.on)
    TextView on;

    @BindView(R.id.od_ll_list)
    LinearLayout odLlList;

    @BindView(R.id.ordertime)
    TextView ordertime;

    @BindView(R.id.od_tv_goodsname)
    TextView odTvGoodsname;

    @BindView(R.id.od_tv_price)
    TextView odTvPrice;

    @BindView(R.id.od_tv_ordprice)
    TextView odTvOrdprice;

    @BindView(R.id.unkown_tv1)
    TextView unkownTv1;

    @BindView(R.id.od_ll_ordprice)
    LinearLayout odLlOrdprice;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.banner11)
    ImageView banner11;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.grade)
    ImageView grade;

    @BindView(R.id.score)
    TextView score;

    @BindView(R.id.rv)
    RatingView rv;

    @BindView(R.id.fans)
    TextView fans;

    @BindView(R.id.ordernum)
    TextView ordernum;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.dis)
    TextView dis;

    @BindView(R.id.shopname)
    TextView shopname;

    @BindView(R.id.unkown_tv)
    TextView unkownTv;

    @BindView(R.id.unkown_lv)
    ListViewForScrollView unkownLv;

    @BindView(R.id.bt_unknow)
    ImageView btUnknow;

    @BindView(R.id.ll_author)
    LinearLayout llAuthor;

    @BindView(R.id.od_lv)
    ListViewForScrollView odLv;

    @BindView(R.id.iv_2wm)
    ImageView odIv2wm;

    @BindView(R.id.tv_2wm)
    TextView odTv2wm;

    @BindView(R.id.od_bt_back)
    ImageView odBtBack;

    @BindView(R.id.od_bt_right)
    TextView odBtRight;

    @BindView(R.id.od_bt_bottom)
    TextView odBtBottom;

    @BindView(R.id.ll1)
    LinearLayout ll1;

    @BindView(R.id.ll2)
    LinearLayout ll2;

    @BindView(R.id.ll3)
    LinearLayout ll3;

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

    @BindView(R.id.bt_help)
    LinearLayout btHelp;

    @BindView(R.id.o3_rv)
    RatingView o3Rv;

    @BindView(R.id.o3_content)
    TextView o3Content;

    @BindView(R.id.o3_gv)
    GridViewForScrollView o3Gv;

    @BindView(R.id.o3_tag1)
    TextView o3Tag1;

    @BindView(R.id.o3_tag2)
    TextView o3Tag2;

    @BindView(R.id.o3_tag3)
    TextView o3Tag3;

    private MAutherAdapter adapterAuther;
    private PopupWindow popCancel;
    private PopupWindow popPayback;
    /**
     * Order status parsed from ob; the codes handled are 0, 1, 2, 3, 5 and 6. od_bt_right parses
     * it again from ob, while od_bt_bottom reads this cached value.
     */
    private int s;

    /**
     * Created only in the status 2 branch of getData, and add() is reached only through its click
     * callback.
     */
    private MediaAdapter1 adapter;//图片适配器
    /**
     * Stays null until the first picker result arrives; the null checks below cover an evaluation
     * sent with no images.
     */
    private List<LocalMedia> selectList;//图片list
    private ImageWatcher vImageWatcher;

    /**
     * Base path for compressed copies; compress adds a timestamp and the index ss so each image
     * gets its own target directory.
     */
    private String OutPutFileDirPath;//压缩后路径
    /**
     * Files to upload, filled in selectList order by compress and cleared before each submit;
     * entry i is sent as "image" + (i + 1).
     */
    private List<File> f = new ArrayList<File>();//图片list(file)
    /**
     * Index into selectList of the image being compressed; when it reaches selectList.size(), all
     * files are ready and doCom2 runs.
     */
    private int ss = 0;//图片上传时压缩计数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unkownorderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        //压缩之后文件地址
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        //大图
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // asBitmap is used because LoadCallback.onResourceReady takes a Bitmap
                        // rather than a Drawable.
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

        // type is only stored here; the order number in id drives every request.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        banner11.setVisibility(View.GONE);

        // Author clicks do nothing; the adapter is only filled with ob.getAuthor_list() for
        // statuses 0 and 1.
        adapterAuther = new MAutherAdapter(this, new MAutherAdapter.OnBtClickListener() {
            @Override
            public void OnClick(View v, int position) {

            }
        });
        unkownLv.setAdapter(adapterAuther);

        // The loading indicator shown here is hidden either in the error callback or 500 ms after
        // a successful load.
        showLoading();
        getData();
    }

    private void getData() {
        // Parameters are collected in a TreeMap, so keys go into the JSON sorted, and the JSON
        // travels as the single "json" form field.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("order_num", id);
        // Appending "" turns the stored coordinates into strings for the map.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/weiOrderDetail/json/" + params);

        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/weiOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, false, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        // Every later handler reads ob, so it is stored before any view is filled.
                        ob = result;

                        // The original price row and text are both hidden; the text and
                        // strike-through are still set on the hidden view.
                        odLlOrdprice.setVisibility(View.GONE);

                        on.setText("订单编号: " + ob.getOrder_number());
                        ordertime.setText("下单时间: " + ob.getCreate_time());
                        odTvGoodsname.setText(ob.getTitle());
                        odTvPrice.setText("￥" + ob.getPay_price());
                        odTvOrdprice.setVisibility(View.GONE);
                        odTvOrdprice.setText(ob.getOrg_price());
                        odTvOrdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                        GlideImgManager.loadImage(UnKnowOrderDetailActivity.this, ob.getImage(), head, null);
                        name.setText(ob.getNickname());
                        GlideImgManager.loadImage(UnKnowOrderDetailActivity.this, ob.getGrade_name(), grade);
                        fans.setText("粉丝数: " + ob.getFans_num());
                        score.setText(ob.getAverage_score() + "分");
                        // Float.valueOf would throw on an empty string, so the rating bar is only
                        // set when a score is present; the score text above is set either way.
                        if (!StringUtils.isEmpty(ob.getAverage_score())) {
                            rv.setRating(Float.valueOf(ob.getAverage_score()));
                        }
                        ordernum.setText("(" + ob.getOrder_num() + "单)");

                        add.setText(ob.getRegion_name());
                        shopname.setText(ob.getShop_name());
                        unkownTv1.setText(ob.getDetail());

                        dis.setText(ob.getDistance());
                        btUnknow.setVisibility(View.GONE);

                        // Integer.valueOf throws NumberFormatException on a null or non-numeric
                        // status, which would end this callback before the switch and before
                        // loading is dismissed.
                        s = Integer.valueOf(ob.getOrder_status());

                        // Any status not listed, such as 4, leaves the layout's default visibility
                        // and texts in place.
                        switch (s) {
                            // Unpaid: the right button cancels, and the visible bottom button
                            // opens the payment screen.
                            case 0://待支付
                                status.setText("待支付");
                                odBtRight.setText("取消订单");
                                llAuthor.setVisibility(View.GONE);
                                adapterAuther.setList(ob.getAuthor_list());
                                odBtBottom.setText("去支付");
                                odBtBottom.setVisibility(View.VISIBLE);
                                break;

                            // Awaiting use: shows ll1 with the QR image and order number, hides
                            // the bottom button, and is the only status that shows bt_unknow.
                            case 1://待使用
                                status.setText("待使用");
                                odBtRight.setText("申请退款");
                                llAuthor.setVisibility(View.GONE);
                                ll1.setVisibility(View.VISIBLE);
                                adapterAuther.setList(ob.getAuthor_list());
                                odBtBottom.setVisibility(View.GONE);
                                GlideImgManager.loadImage(UnKnowOrderDetailActivity.this, ob.getQrCode(), odIv2wm, null);
                                odTv2wm.setText(ob.getOrder_number());
                                btUnknow.setVisibility(View.VISIBLE);
                                break;

                            // Awaiting evaluation: hides the order list and author views and
                            // builds the evaluation form in ll2 from ob's service tags.
                            case 2://待评价
                                status.setText("待评价");
                                odBtRight.setText("联系客服");
                                odBtBottom.setText("提交评价");
                                odBtBottom.setVisibility(View.VISIBLE);
                                odLlList.setVisibility(View.GONE);
                                ll2.setVisibility(View.VISIBLE);
                                unkownTv.setVisibility(View.GONE);
                                unkownLv.setVisibility(View.GONE);

                                //标签
                                o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                        o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");

                                        String json = "";
                                        for (Integer i : o2Tfl.getSelectedList()) {
                                            // Selected positions index ob.getService(), the same
                                            // list the tag adapter below shows, so a position maps
                                            // to the tag drawn there.
                                            json = json + ob.getService().get(i).getId() + ",";
                                        }
                                        LogUtils.i("json === " + json);
                                    }
                                });
                                final LayoutInflater mInflater = LayoutInflater.from(UnKnowOrderDetailActivity.this);
                                // Each tag is shown as its name plus count, e.g. a service named A
                                // with num 12 reads "A (12)".
                                o2Tfl.setAdapter(new TagAdapter<ServerTypeBean>(ob.getService()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, o2Tfl, false);
                                        tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                                        return tv;
                                    }
                                });

                                //图片
                                adapter = new MediaAdapter1(UnKnowOrderDetailActivity.this, new MediaAdapter1.viewOnClickListener() {
                                    @Override
                                    public void viewOnClick(int id, final int position) {
                                        switch (id) {
                                            case R.id.img:
                                                if (selectList == null || selectList.size() == 0) {
                                                    add();
                                                } else {
                                                    if (position == selectList.size()) {
                                                        add();
                                                    } else {
                                                        vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                                                    }
                                                }
                                                break;

                                            case R.id.delete:
                                                // Removes the picked image at that position, redraws
                                                // the grid and updates the "n/8" label, so the next
                                                // submit skips it.
                                                selectList.remove(position);
                                                adapter.notifyDataSetChanged();
                                                o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                                                break;
                                        }
                                    }
                                });
                                o2Gv.setAdapter(adapter);
                                // selectList may still be null here, before any picker result.
                                adapter.setList(selectList);
                                break;

                            // Completed: shows the stored evaluation in ll3 (stars, tags, text,
                            // photos) in place of the author list.
                            case 3://已完成
                                status.setText("已完成");
                                odBtRight.setText("联系客服");
                                ll3.setVisibility(View.VISIBLE);
                                unkownTv.setVisibility(View.GONE);
                                unkownLv.setVisibility(View.GONE);

                                // The same empty-string guard as the average score, because
                                // Float.valueOf cannot parse an empty value.
                                if (!StringUtils.isEmpty(ob.getEva_starts())) {
                                    o3Rv.setRating(Float.valueOf(ob.getEva_starts()));
                                }

                                if (ob.getEva_tag() != null) {
                                    // The cases fall through on purpose: size 3 fills tag3, tag2
                                    // and tag1; size 2 fills tag2 and tag1; size 1 fills only
                                    // tag1; sizes 0 or above 3 show no tags.
                                    switch (ob.getEva_tag().size()) {
                                        case 3:
                                            o3Tag3.setText(ob.getEva_tag().get(2));
                                            o3Tag3.setVisibility(View.VISIBLE);
                                        case 2:
                                            o3Tag2.setText(ob.getEva_tag().get(1));
                                            o3Tag2.setVisibility(View.VISIBLE);
                                        case 1:
                                            o3Tag1.setText(ob.getEva_tag().get(0));
                                            o3Tag1.setVisibility(View.VISIBLE);
                                            break;

                                    }
                                }

                                o3Content.setText(ob.getEva_content());

                                // Declared final so the click listener below can reach the same
                                // adapter's views and URLs.
                                final ImgAdapter adapter1 = new ImgAdapter(UnKnowOrderDetailActivity.this);
                                o3Gv.setAdapter(adapter1);
                                adapter1.setList(ob.getEva_pic());
                                o3Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Opens the viewer on the tapped photo, with all of this
                                        // grid's photos available to swipe through.
                                        vImageWatcher.show(adapter1.getIvs().get(position), adapter1.getIvs(), adapter1.getUrls());
                                    }
                                });
                                break;

                            // Refund in progress: the right button phones the number in the order,
                            // and btHelp opens the refund help page.
                            case 5://退款中
                                status.setText("退款中");
                                odBtRight.setText("联系客服");
                                unkownTv.setVisibility(View.GONE);
                                unkownLv.setVisibility(View.GONE);
                                llAuthor.setVisibility(View.GONE);
                                btHelp.setVisibility(View.VISIBLE);
                                break;

                            // Refund done: like status 5, but without the help button.
                            case 6://退款完成
                                status.setText("退款完成");
                                odBtRight.setText("联系客服");
                                unkownTv.setVisibility(View.GONE);
                                unkownLv.setVisibility(View.GONE);
                                llAuthor.setVisibility(View.GONE);
                                break;
                        }

                        // The page returns to the top once sections have changed visibility, and
                        // loading stays on 500 ms longer while the layout settles.
                        scrollToPosition(0, 0, sv);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        }, 500);
                    }

                    @Override
                    public void error(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was seeded with the previous selection, so this result is the
                    // full new set and replaces selectList outright.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // adapter exists here because the picker opens only from the adapter built for
                    // status 2.
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                    break;
            }
        }
    }

    private void add() {
        // Opens a gallery of images only, allowing 1 to 8 picks at 4 per row with no camera, crop
        // or picker-side compression; compress handles shrinking when the evaluation is sent.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(8) // 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(
                        PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片 是否增加1、2、3、编辑图片按钮 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @OnClick({R.id.od_bt_back, R.id.od_bt_right, R.id.od_bt_bottom, R.id.bt_unknow, R.id.bt_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od_bt_back:
                finish();
                break;

            case R.id.od_bt_right:
                // Status is parsed again from ob on each tap; this handler assumes the detail has
                // loaded.
                s = Integer.valueOf(ob.getOrder_status());

                switch (s) {
                    // 0 opens the cancel confirmation popup, and 1 opens the refund confirmation
                    // popup.
                    case 0://待支付 取消订单
                        showCancel();
                        break;

                    case 1://待使用 申请退款
                        showPayback();
                        break;

                    // Statuses 2, 3, 5 and 6 all phone the number in the order; this matches the
                    // "联系客服" label set for them in getData.
                    case 2://待评价 联系客服
                        call(ob.getTel());
                        break;

                    case 3://已完成 联系客服
                        call(ob.getTel());
                        break;

                    case 5://退款中 联系客服
                        call(ob.getTel());
                        break;

                    case 6://退款完成 联系客服
                        call(ob.getTel());
                        break;
                }
                break;

            case R.id.od_bt_bottom:
                // Uses the s cached by getData; only 0 and 2 make this button act, since those are
                // the statuses where it is shown.
                switch (s) {
                    case 0:
                        // Payment goes to PayForGroupActivity with source code 6, the order
                        // number, the paid price and two payment URL prefixes, which that screen
                        // is expected to combine with the order number.
                        Intent i = new Intent(this, PayForGroupActivity.class);
                        i.putExtra("from", 6);
                        i.putExtra("num", ob.getOrder_number());
                        i.putExtra("price", ob.getPay_price());
                        i.putExtra("ali", "http://try.shop.example/WMHFriend/Activity/AliCutPay/order_number/");
                        i.putExtra("wechat", "http://try.shop.example/WMHFriend/Activity/WeCutPay/order_number/");
                        startActivity(i);
                        break;

                    case 2:
                        // f is cleared so files from an earlier, failed submit are not uploaded
                        // again.
                        f.clear();
                        // With no images the evaluation is sent at once; otherwise compression
                        // starts at index 0 and compress sends the evaluation after the last
                        // image.
                        if (selectList == null || selectList.size() < 1) {
                            showLoading();
                            doCom2();
                        } else {
                            ss = 0;
                            showLoading("压缩图片中...");
                            compress(new File(selectList.get(ss).getPath()));
                        }
                        break;
                }
                break;

            case R.id.bt_help:
                Intent iii = new Intent(this, ActWebActivity.class);
                // Opens the refund help page from the order response in the in-app web screen.
                iii.putExtra("url", ob.getRefund_help());
                startActivity(iii);
                break;

            case R.id.bt_unknow:
                // bt_unknow is shown only after a status 1 load, and this check keeps an early tap
                // from reading a null ob.
                if (ob == null) {
                    break;
                }
                call(ob.getTel());
                break;
        }
    }

    // 压缩
    private void compress(File file) {
        // Compresses one image with Luban; ignoreBy(100) lets images under about 100 KB through
        // unchanged, and each call writes to a fresh directory built from the time and ss.
        Luban.with(this).load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + ss)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + ss);
                        f.add(file);

                        ss++;
                        if (ss == selectList.size()) {
                            //到队尾
                            doCom2();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + ss);
                        //压缩失败时上传原图
                        f.add(new File(selectList.get(ss).getPath()));

                        ss++;
                        if (ss == selectList.size()) {
                            //到队尾
                            doCom2();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }
                }).launch();
    }

    private void doCom2() {
        Map<String, String> map = new TreeMap<String, String>();
        // The logged-in user's uuid and the order number identify the evaluation; the three star
        // ratings are sent as float strings such as "4.0".
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", id);
        map.put("technical", o2Rv1.getRating() + "");
        map.put("environment", o2Rv2.getRating() + "");
        map.put("quality", o2Rv3.getRating() + "");

        String json = "";
        // Selected tag positions are turned into service ids joined by commas; ids 7 and 9 give
        // "7,9," and then "7,9" after the trim below.
        for (Integer i : o2Tfl.getSelectedList()) {
            json = json + ob.getService().get(i).getId() + ",";
        }

        // The trailing comma is removed only when at least one tag is selected; with none
        // selected, tag_id is sent as an empty string.
        if (!StringUtils.isEmpty(json))
            json = json.substring(0, json.length() - 1);//去掉最后一个分隔逗号
        map.put("tag_id", json);
        // The comment text is trimmed of leading and trailing spaces.
        map.put("content", o2Ed.getText().toString().trim());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/weiOrderEvaluate/json/" + params);

        PostRequest<String> ok = OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/weiOrderEvaluate")
                .tag(this);
        ok.params("json", params);

        // Image files go in as separate multipart fields image1, image2, and so on, in the order
        // they were compressed.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }

        ok.execute(new OkGoCallback<String>(this, true, String.class) {
                       @Override
                       public void success(String result, String info) {
                           // On success the screen closes, so this order's detail is not reloaded
                           // here.
                           dismissLoading();
                           showToast(info);
                           finish();
                       }

                       @Override
                       public void error(String info) {
                           showToast(info);
                       }
                   }
                );
    }

    //申请退款
    private void showPayback() {
        // A new popup is built on each call; popPayback holds the latest one so the button
        // handlers below can dismiss it.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the popup first and then sends the refund request; bt2 only
                // closes it.
                popPayback.dismiss();

                doPayback();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPayback.dismiss();
            }
        });

        popPayback = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayback.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);

        // The whole window is dimmed to 40% alpha while the popup is showing.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;//设置背景色黑色透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by button or outside tap, so window alpha
                // always returns to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;//取消背景色黑色透明
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // Anchored to the root layout and slid in from the bottom by the animation style.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //取消订单
    private void showCancel() {
        // Built like the refund popup; popCancel holds the latest instance for the button
        // handlers.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the popup, then sends the cancel request; bt2 only closes it.
                popCancel.dismiss();

                doCancel();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });

        popCancel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);

        // Dims the window behind the popup; the dismiss listener below restores alpha 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;//设置背景色黑色透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;//取消背景色黑色透明
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void doCancel() {//取消订单
        Map<String, String> map = new TreeMap<String, String>();
        // The cancel request carries only the order number taken from the loaded detail.
        map.put("order_number", ob.getOrder_number());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/Activity/weiCancelOrder/json/" + params);

        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/Activity/weiCancelOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        // RESULT_OK tells the calling screen the order changed before this one
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void doPayback() {
        Map<String, String> map = new TreeMap<String, String>();
        // The refund request carries only the order number taken from the loaded detail.
        map.put("order_number", ob.getOrder_number());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/Activity/weiAppRefund/json/" + params);

        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/Activity/weiAppRefund")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        // The result is set at once, but the screen closes only after the user
                        // confirms the info dialog.
                        setResult(RESULT_OK);
                        showInfo(info, new BaseActivity.onInfoClickListener() {
                            @Override
                            public void ok() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
