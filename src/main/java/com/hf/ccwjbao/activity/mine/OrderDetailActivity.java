/*
 * Shows one order fetched by its order number, then changes the screen to fit the order's numeric
 * status. The status decides which panels show, such as the QR code, the evaluation form or the
 * finished review, and it sets the labels of the right and bottom buttons. onResume calls
 * getData1, and its callback stores orderBean and orderStatus, which the click handlers later read
 * to pick a branch. Those branches can pay, cancel, request a refund, call, or submit an
 * evaluation. The evaluation compresses the picked images one at a time through compress, and the
 * last step calls doCom1, which posts the form and the files together.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Same view id as orderNumLabel, so both fields point to one TextView.
     */
    @BindView(R.id.on)

    TextView on;

    /**
     * Same view id as panelUse; both fields refer to the QR-code panel.
     */
    @BindView(R.id.ll1)

    LinearLayout ll1;

    /**
     * Same view id as panelEvaluate; both fields refer to the evaluation form panel.
     */
    @BindView(R.id.ll2)

    LinearLayout ll2;

    /**
     * Same view id as panelDone; both fields refer to the finished-review panel.
     */
    @BindView(R.id.ll3)

    LinearLayout ll3;

    /**
     * Anchor view that showPayback and showCancel use to place their popups at the bottom of the
     * screen.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.od_bt_back)
    ImageView odBtBack;
    /**
     * Its label and its action both depend on orderStatus: refund for 3, cancel for 0, and a call
     * to the shop phone for 4, 5, 6 and 8.
     */
    @BindView(R.id.od_bt_right)
    TextView odBtRight;

    //底部按钮
    @BindView(R.id.od_bt_bottom)
    TextView odBtBottom;
    //底部文字
    @BindView(R.id.od_tv_bottom)
    TextView odTvBottom;
    //仅退款才有的退款帮助布局
    @BindView(R.id.bt_help)
    LinearLayout btHelp;

    //订单编号
    @BindView(R.id.on)
    TextView orderNumLabel;
    //下单时间
    @BindView(R.id.ordertime)
    TextView ordertime;//订单商品
    /**
     * Gets the order title from getData1.
     */
    @BindView(R.id.od_tv_goodsname)
    TextView odTvGoodsname;
    //优惠价格
    @BindView(R.id.od_tv_price)
    TextView odTvPrice;
    //市场价
    @BindView(R.id.od_tv_ordprice)
    TextView odTvOrdprice;
    //发布者简介信息
    @BindView(R.id.head)
    ImageView head;
    /**
     * Publisher nickname, filled next to the avatar loaded into head.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.score)
    TextView score;
    /**
     * Publisher average score bar, set only when the server sends a non-empty average_score.
     */
    @BindView(R.id.rv)
    RatingView rv;

    //消费码信息
    @BindView(R.id.ordernum)
    TextView ordernum;//消费码


    //店铺信息
    @BindView(R.id.shopname)
    TextView shopname;//店铺地址
    /**
     * Gets region_name, not a full street address.
     */
    @BindView(R.id.add)
    TextView add;
    //距离
    @BindView(R.id.dis)
    TextView dis;

    //待使用区域//有二维码的
    @BindView(R.id.iv_2wm)
    ImageView odIv2wm;
    /**
     * Shows the order number under the QR image in the status-3 panel.
     */
    @BindView(R.id.tv_2wm)
    TextView odTv2wm;

    //退款弹窗
    private PopupWindow popPayback;
    /**
     * Kept as a field so the button listeners built inside showCancel can dismiss the same window
     * they belong to.
     */
    private PopupWindow popCancel;//取消订单弹窗

    /**
     * Set only by a successful getData1 response and null before that. Every click handler reads
     * it, so they all need a load to have finished first.
     */
    private OrderBean orderBean;
    /**
     * Full-screen image viewer used by both photo grids; it is built once in onCreate with a
     * Glide-backed loader.
     */
    private ImageWatcher vImageWatcher;
    /**
     * Shown only for status 3 (waiting to be used).
     */
    @BindView(R.id.ll1)
    LinearLayout panelUse;
    /**
     * Shown only for status 4; holds the three rating bars, tags, text and photo grid that doCom1
     * reads.
     */
    @BindView(R.id.ll2)
    LinearLayout panelEvaluate;
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    /**
     * Service tags taken from orderBean.getService(); the selected positions become tag_id in
     * doCom1.
     */
    @BindView(R.id.o2_tfl)
    TagFlowLayout o2Tfl;
    @BindView(R.id.o2_tv_tag)
    TextView o2TvTag;
    @BindView(R.id.o2_ed)
    EditText o2Ed;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;
    /**
     * Photo counter label, rewritten after each pick or delete to show the current count out of 4.
     */
    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    /**
     * Finished-review widgets filled only for status 5.
     */
    @BindView(R.id.o3_rv)
    RatingView o3Rv;
    @BindView(R.id.o3_tag1)
    TextView o3Tag1;
    @BindView(R.id.o3_tag2)
    TextView o3Tag2;
    @BindView(R.id.o3_tag3)
    TextView o3Tag3;
    @BindView(R.id.o3_content)
    TextView o3Content;
    @BindView(R.id.o3_gv)
    GridViewForScrollView o3Gv;
    /**
     * Shown only for status 5.
     */
    @BindView(R.id.ll3)
    LinearLayout panelDone;
    @BindView(R.id.od_ll_list)
    LinearLayout odLlList;
    @BindView(R.id.od_lv)
    ListViewForScrollView odLv;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.banner11)
    ImageView banner11;
    @BindView(R.id.od_ll_ordprice)
    LinearLayout odLlOrdprice;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tag)
    TextView tag;

    //评论本地选取照片的集合
    private List<LocalMedia> selectList;
    //回显的数据适配器
    private MediaAdapter1 adapter;
    /**
     * The "type" extra from the launching intent.
     */
    private String type;
    /**
     * The order number passed as the "id" extra; sent as order_num by getData1 and doCom1.
     */
    private String id;
    //压缩后待上传的图片
    private List<File> compressedFiles = new ArrayList<>();

    /**
     * Prefix for the compression target directory; compress adds a timestamp and the image index
     * to it.
     */
    private String OutPutFileDirPath;
    /**
     * Last status parsed from the server. The bottom button handler uses this cached value without
     * parsing it again.
     */
    private int orderStatus;


    /**
     * Only sets up views, the viewer and the intent extras; the first network load happens in
     * onResume, which always runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail);

        // Views are inflated and bound before super.onCreate, so the fields are already set when
        // the base class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        LogUtils.i("json ========= onCreate");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        // The viewer gets no long-press handler and a transparent status bar value of 0; its
        // Loader fetches each URL as a Bitmap with Glide.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {

                        // Each Glide target callback is forwarded to the viewer's LoadCallback, so
                        // the viewer sees start, success and failure as they happen.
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

        // The extras are read only here; if "id" is missing, getData1 sends a null order_num.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("json ========= onDestroy");
    }

    /**
     * Posts order_num with the current latitude and longitude, which lets the server return a
     * distance. It then fills the shared header views and sets one status panel through the switch
     * below.
     */
    private void getData1() {
        // order_num  lat  lng
        // 订单编号 纬度 经度

        Map<String, String> map = new TreeMap<>();
        // A TreeMap keeps the keys sorted, so MapUtils.getjson gets them in a fixed order each
        // time.
        map.put("order_num", id);
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/OrderDetail/payOrderDetail" + "/json/" + params);
        // The request is tagged with this activity and sends every parameter as one "json" form
        // field.
        PostRequest<OrderBean> ok = OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/OrderDetail/payOrderDetail").tag(this)
                .params("json", params);
        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                // Stored before any view is filled, so the click handlers see this response even
                // if a later line in this callback throws.
                orderBean = result;

                orderNumLabel.setText("订单编号: " + orderBean.getOrder_number());
                ordertime.setText("下单时间: " + orderBean.getCreate_time());

                odTvGoodsname.setText(orderBean.getTitle());
                odTvPrice.setText("￥" + orderBean.getPay_price());
                odTvOrdprice.setText(orderBean.getOrg_price());//市场价

                // Draws the market price with a strike-through beside the discounted price.
                odTvOrdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                GlideImgManager.loadImage(OrderDetailActivity.this, orderBean.getImage(), head, null);//发布者头像
                name.setText(orderBean.getNickname()); //发布者昵称


                // The grade field is loaded as an image URL into the grade ImageView.
                GlideImgManager.loadImage(OrderDetailActivity.this, orderBean.getGrade_name(), grade);//等级图片

                fans.setText(orderBean.getFans_num());
                score.setText(orderBean.getAverage_score() + "分");

                // An empty average_score leaves the rating bar as it was. Otherwise it is parsed
                // as a float, so "4.5" gives 4.5 stars.
                if (!StringUtils.isEmpty(orderBean.getAverage_score())) {
                    rv.setRating(Float.valueOf(orderBean.getAverage_score()));
                }

                ordernum.setText(orderBean.getOrder_num());

                add.setText(orderBean.getRegion_name());            //店铺地址
                shopname.setText(orderBean.getShop_name());         //店铺名
                dis.setText(orderBean.getDistance());               //距离

                //根据订单状态更新状态文字、底部按钮与各区域显示
                orderStatus = Integer.valueOf(orderBean.getOrder_status());

                // Only statuses 0, 3, 4, 5, 6 and 8 change the views; any other value keeps the
                // layout's default visibility and button text.
                switch (orderStatus) {
                    case 0:     //待支付
                        status.setText("待支付");
                        // The publisher block is made visible for 0, 3, 6 and 8 but not for 4 or
                        // 5.
                        llAuthor.setVisibility(View.VISIBLE);

                        odBtBottom.setText("去支付");
                        odBtRight.setText("取消订单");
                        odBtBottom.setVisibility(View.VISIBLE);
                        break;

                    // The QR image comes from getQrCode, while the caption uses getOrder_number,
                    // not the consumption code in ordernum.
                    case 3://待使用, 显示二维码
                        status.setText("待使用");
                        llAuthor.setVisibility(View.VISIBLE);
                        panelUse.setVisibility(View.VISIBLE);

                        odBtRight.setText("申请退款");

                        GlideImgManager.loadImage(OrderDetailActivity.this, orderBean.getQrCode(), odIv2wm, null);
                        odTv2wm.setText(orderBean.getOrder_number());
                        break;

                    case 4: //待评价
                        status.setText("待评价");

                        odBtRight.setText("联系客服");
                        odBtBottom.setText("提交评价");
                        odBtBottom.setVisibility(View.VISIBLE);

                        // The evaluation form replaces banner11, which is hidden only in this
                        // status.
                        panelEvaluate.setVisibility(View.VISIBLE);
                        banner11.setVisibility(View.GONE);

                        // Updates the counter to show the count of selected tags out of 3 whenever
                        // the selection changes.
                        o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
                            }
                        });

                        final LayoutInflater mInflater = LayoutInflater.from(OrderDetailActivity.this);
                        // Each service is shown as its name followed by its count in brackets, for
                        // example "Cut (12)".
                        final TagAdapter tagAdapter = new TagAdapter<ServerTypeBean>(orderBean.getService()) {
                            @Override
                            public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, o2Tfl, false);
                                tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                                return tv;
                            }
                        };
                        o2Tfl.setAdapter(tagAdapter);

                        // One click listener covers the image tile and the delete badge of each
                        // grid cell.
                        adapter = new MediaAdapter1(OrderDetailActivity.this, new MediaAdapter1.viewOnClickListener() {
                            @Override
                            public void viewOnClick(int id, int position) {
                                switch (id) {
                                    case R.id.img://图片
                                        // With nothing picked, any tap on an image tile opens the
                                        // picker.
                                        if (selectList == null || selectList.size() == 0) {
                                            add();
                                        } else {
                                            // A position equal to the list size is the slot after
                                            // the last picked image, so it opens the picker; a
                                            // lower position opens the viewer at that image.
                                            if (position == selectList.size()) {
                                                add();
                                            } else {
                                                vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                                            }
                                        }
                                        break;

                                    // Removes the picked image from selectList, which is the same
                                    // list the adapter holds, then redraws the grid and the
                                    // counter.
                                    case R.id.delete:
                                        selectList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        o2TvNums.setText("上传照片评论获得1次抽奖机会(" + selectList.size() + "/4)");
                                        break;

                                }
                            }
                        });
                        o2Gv.setAdapter(adapter);
                        // Starts with the current selectList, which is null on a first visit.
                        adapter.setList(selectList);
                        break;

                    case 5://已完成     不需要底部
                        status.setText("已完成");

                        odBtRight.setText("联系客服");
                        panelDone.setVisibility(View.VISIBLE);

                        // The stored evaluation star value is parsed the same way as the average
                        // score; an empty value leaves o3Rv unchanged.
                        if (!StringUtils.isEmpty(orderBean.getEva_starts())) {
                            o3Rv.setRating(Float.valueOf(orderBean.getEva_starts()));
                        }

                        // The cases fall through on purpose. Size 3 fills tags 3, 2 and 1; size 2
                        // fills tags 2 and 1; size 1 fills only tag 1. Size 0 or more than 3
                        // touches none of them.
                        switch (orderBean.getEva_tag().size()) {
                            case 3:
                                o3Tag3.setText(orderBean.getEva_tag().get(2));
                                o3Tag3.setVisibility(View.VISIBLE);
                            case 2:
                                o3Tag2.setText(orderBean.getEva_tag().get(1));
                                o3Tag2.setVisibility(View.VISIBLE);
                            case 1:
                                o3Tag1.setText(orderBean.getEva_tag().get(0));
                                o3Tag1.setVisibility(View.VISIBLE);
                                break;
                        }

                        o3Content.setText(orderBean.getEva_content());
                        // A local ImgAdapter that hides the adapter field; the click listener
                        // below uses this one to find views and URLs.
                        final ImgAdapter adapter = new ImgAdapter(OrderDetailActivity.this);
                        o3Gv.setAdapter(adapter);
                        adapter.setList(orderBean.getEva_pic());
                        o3Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the viewer at the tapped image, with all grid images and
                                // their URLs as the set it can swipe through.
                                vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                            }
                        });
                        break;

                    case 6:    //已经退款
                        status.setText("已退款");

                        llAuthor.setVisibility(View.VISIBLE);

                        odBtRight.setText("联系客服");

                        break;

                    case 8://退款中
                        status.setText("退款中");

                        llAuthor.setVisibility(View.VISIBLE);
                        odBtRight.setText("联系客服");
                        // Only the refunding status shows the bottom text and the refund help
                        // link.
                        odTvBottom.setVisibility(View.VISIBLE);
                        btHelp.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Handles only results from the picker started by add; a cancelled pick keeps the current
     * selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    adapter.setList(selectList);
                    // The counter text here differs from the text set after a delete, but both
                    // show the count out of 4.
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/4)");
                    break;
            }
        }
    }


    /**
     * Opens the gallery for images only (GIFs allowed) with no camera, crop or compression, and at
     * most 4 picks. The current selection is passed in so it stays pre-checked.
     */
    private void add() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * The back, right, bottom and help buttons all run this one handler, which branches on view
     * id.
     */
    @OnClick({R.id.od_bt_back,//返回
            R.id.od_bt_right, //右边按钮
            R.id.od_bt_bottom,//底部按钮
            R.id.bt_help       //帮助按钮
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_help:
                Intent i = new Intent(this, ActWebActivity.class);
                // Opens the refund help page in ActWebActivity; it reads orderBean, so a detail
                // load must have finished.
                i.putExtra("url", orderBean.getRefund_help());
                startActivity(i);
                break;

            case R.id.od_bt_back:  //返回
                finish();
                break;

            case R.id.od_bt_right: //右边按钮
                // 右边   3 申请退款
                //        0  取消订单
                //        8 联系客服
                //        5 联系客服
                //        4 联系客服
                //        6 联系客服

                orderStatus = Integer.valueOf(orderBean.getOrder_status());

                switch (orderStatus) {
                    case 3://申请退款
                        showPayback();
                        break;

                    case 0:    //取消订单
                        showCancel();
                        break;

                    // Statuses 4, 5, 6 and 8 all call the phone number from getTel.
                    case 8://8 联系客服
                    case 4:
                    case 5:
                    case 6:
                        call(orderBean.getTel());
                        break;


                }
                break;

            // Status 2 shares the submit path with 4, but getData1 never shows the form for 2, so
            // o2 widgets keep their layout defaults.
            case R.id.od_bt_bottom://底部按钮
                //底部  0  去支付
                //      4  提交评价
                //      2  提交评价
                switch (orderStatus) {
                    case 0:  //待支付   去支付
                        // The payment screen gets the order number, the price and two payment
                        // callback URL prefixes, and from = 4.
                        Intent i1 = new Intent(this, PayForGroupActivity.class);
                        i1.putExtra("from", 4);
                        i1.putExtra("num", orderBean.getOrder_number());
                        i1.putExtra("price", orderBean.getPay_price());
                        i1.putExtra("ali", "http://api.example/Friend/Register/aliThreeCoupon/order_number/");
                        i1.putExtra("wechat", "http://api.example/Friend/Register/weiThreeCoupon/order_number/");
                        startActivity(i1);
                        break;

                    case 2:
                    case 4: //提交评价
                        // Clears files left from an earlier attempt so a resubmit doesn't send
                        // duplicate images.
                        compressedFiles.clear();
                        // With no photos the form posts at once; otherwise compression starts at
                        // index 0, and the chain calls doCom1 after the last image.
                        if (selectList == null || selectList.size() < 1) {
                            showLoading();
                            doCom1();
                        } else {
                            compressIndex = 0;
                            showLoading("压缩图片中...");
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                        break;

                }
                break;
        }
    }

    /**
     * Builds the evaluation from the status-4 form and posts it together with whatever
     * compressedFiles holds at that moment.
     */
    private void doCom1() {
        //uuid order_num technical environment quality tag_id content
        Map<String, String> map = new TreeMap<>();
        // The user uuid comes from the base class's getUser_2.
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", id);
        // Ratings are sent as float strings, for example 4.0 becomes "4.0".
        map.put("technical", "" + o2Rv1.getRating());
        map.put("environment", "" + o2Rv2.getRating());
        map.put("quality", "" + o2Rv3.getRating());

        String ids = "";
        // Maps each selected tag position to its service id and joins them with commas. Positions
        // {0, 2} with ids 7 and 9 give "7,9," before the trim below.
        for (Integer i : o2Tfl.getSelectedList()) {
            ids += orderBean.getService().get(i).getId() + ",";
        }

        // Removes the trailing comma, so "7,9," becomes "7,9"; with no selection the string stays
        // empty and is sent as "".
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }

        map.put("tag_id", ids);
        map.put("content", o2Ed.getText().toString().trim());

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/OrderDetail/orderEvaluate" + "/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/Friend/OrderDetail/orderEvaluate").tag(this);
        ok.params("json", params);
        // Files are sent as image1, image2 and onward in selection order, because compress adds
        // them in index order.
        for (int i = 0; i < compressedFiles.size(); i++) {
            ok.params("image" + (i + 1), compressedFiles.get(i));
        }

        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                // Closes the loading dialog from onViewClicked before leaving the screen; the
                // error path shows only a toast.
                dismissLoading();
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
     * Shared cursor for the compression chain. onViewClicked resets it to 0, and each callback
     * advances it by one.
     */
    private int compressIndex = 0; //当前压缩的图片序号

    /**
     * Compresses one image with Luban and skips files under 100 KB. Each callback starts the next
     * image, so only one compression runs at a time. With 3 images the index goes 0, 1, 2, 3, and
     * at 3 it equals the list size, so doCom1 runs.
     */
    private void compress(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + compressIndex)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + compressIndex);
                        compressedFiles.add(file);
                        compressIndex++;
                        if (compressIndex == selectList.size()) { //全部压缩完成后提交
                            doCom1();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + compressIndex);
                        // When compression fails, the original file is added in its place, so the
                        // upload keeps one file per picked image and the chain still reaches
                        // doCom1.
                        compressedFiles.add(new File(selectList.get(compressIndex).getPath()));
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            doCom1();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }
                }).launch();
    }

    /**
     * 显示退款
     */
    private void showPayback() {
        // Builds a new popup each time; "bt1" confirms the refund and "bt2" just closes it.
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);

        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling doPayback, so the dismiss listener restores the window
                // brightness before the request starts.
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
        // A background drawable is set so touches outside the popup can dismiss it.
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);

        //设置背景颜色变化
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the activity window to 40% while the popup is open; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);

        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // Placed at the bottom of the parent view, full width and wrapping its content height.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 订单取消
     */
    private void showCancel() {
        // Same popup setup as showPayback, but it uses the cancel layout, and confirming calls
        // doCancel.
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);

        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        //设置背景颜色变化
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The same 40% dim is set here and undone in the dismiss listener below.
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Cancels by order number. On success it returns RESULT_OK to the caller and closes this
     * screen.
     */
    private void doCancel() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", orderBean.getOrder_number());

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/OrderDetail/cancelOrder" + "/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/OrderDetail/cancelOrder").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * 退款
     */
    private void doPayback() {
        // Asks for a refund on the order. RESULT_OK is set before the info dialog, and the screen
        // closes only when the user confirms that dialog.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", orderBean.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/FriendGroup/groupRefund" + "/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/FriendGroup/groupRefund").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        setResult(RESULT_OK);
                        showInfo(info, new onInfoClickListener() {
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


    /**
     * Reloads whenever no order is loaded or the status isn't 4. Coming back from the picker in
     * status 4 therefore keeps the typed text, ratings, tag choices and photos.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (orderBean == null || orderStatus != 4) {
            getData1();
        }
    }
}
