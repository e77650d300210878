/*
 * Shows one order's details loaded from the server and lets the user act on the order according to
 * its status code. onCreate binds the views, builds a Glide-backed image viewer and calls getData.
 * getData's success callback stores the OrderBean, fills every section, and picks which panels and
 * button labels appear for that status. onViewClicked then reads the same orderBean and
 * orderStatus to route taps: cancel and refund go through a bottom popup to a POST, payment opens
 * PayForGroupActivity, and a review compresses the chosen photos one at a time before doCom
 * uploads them with ratings, tags and text. Cancel, refund and review success all set RESULT_OK
 * before the activity closes.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SecOrderDetailActivity extends BaseActivity {


    @BindView(R.id.sec_bt_back)
    ImageView secBtBack;
    /**
     * Shows getOrder_number with its label. ordernum and nodOrdernum show getOrder_num instead,
     * which is a different field.
     */
    @BindView(R.id.on)
    TextView orderNumberView;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.status)
    TextView status;
    /**
     * Top-right action whose label changes with the status. onViewClicked maps the same status
     * codes to cancel, refund or a call to getTel.
     */
    @BindView(R.id.sec_bt_right)
    TextView secBtRight;
    /**
     * Root layout, used as the anchor for both bottom popups in showPayback and showCancel.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.sec_lv)
    ListViewForScrollView secLv;
    /**
     * Hidden in every status getData handles. Only changeTime writes its countdown text.
     */
    @BindView(R.id.sec_tv_time)
    TextView secTvTime;
    /**
     * Bottom action that getData labels only for status 0 (pay) and status 4 (submit review). Its
     * tap handler switches on the stored orderStatus.
     */
    @BindView(R.id.sec_bt_bottom)
    TextView secBtBottom;
    @BindView(R.id.sec_ll_list)
    LinearLayout secLlList;
    @BindView(R.id.sec_tv_price)
    TextView secTvPrice;
    @BindView(R.id.sec_tv_goodsname)
    TextView secTvGoodsname;
    @BindView(R.id.sec_tv_ordprice)
    TextView secTvOrdprice;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.star)
    RatingView star;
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
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.bt_help)
    LinearLayout btHelp;
    @BindView(R.id.sec_tv_acttag)
    TextView secTvActtag;
    @BindView(R.id.sec_tv_actname)
    TextView secTvActname;
    @BindView(R.id.sec_tv_bottom)
    TextView secTvBottom;
    /**
     * Activity section. onCreate hides it before any data loads, and getData fills its texts
     * without making it visible again.
     */
    @BindView(R.id.sec_ll_act)
    LinearLayout secLlAct;
    /**
     * Panel for status 3 that holds the QR code image and the order number.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    /**
     * Review form shown only for status 4: three star ratings, tag choices, free text and up to 8
     * photos.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    @BindView(R.id.o2_tfl)
    TagFlowLayout o2Tfl;
    @BindView(R.id.o2_ed)
    EditText o2Ed;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;
    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    /**
     * Read-only view of the posted review, shown only for status 5.
     */
    @BindView(R.id.ll3)
    LinearLayout ll3;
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.o2_tv_tag)
    TextView o2TvTag;
    @BindView(R.id.nod_iv)
    RoundedImageView nodIv;
    @BindView(R.id.nod_shopname)
    TextView nodShopname;
    @BindView(R.id.nod_add)
    TextView nodAdd;
    @BindView(R.id.nod_dis)
    TextView nodDis;
    @BindView(R.id.nod_star)
    RatingView nodStar;
    @BindView(R.id.nod_point)
    TextView nodPoint;
    @BindView(R.id.nod_ordernum)
    TextView nodOrdernum;
    @BindView(R.id.nod_fans)
    TextView nodFans;
    @BindView(R.id.rv)
    RatingView rv;
    /**
     * Author block. It is hidden at the start of the status switch and shown only for statuses 4
     * and 5, where the shop block nodLlShop is hidden instead.
     */
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.nod_ll_shop)
    LinearLayout nodLlShop;
    @BindView(R.id.iv_2wm)
    ImageView iv2wm;
    @BindView(R.id.tv_2wm)
    TextView tv2wm;

    /**
     * Set in getData's success callback. The click handlers, doCom, doCancel and doPayback all
     * read it, so they rely on the detail request having succeeded first.
     */
    private OrderBean orderBean;
    /**
     * Parsed from getOrder_status. Going by the labels getData sets: 0 awaiting payment, 3
     * awaiting use, 8 refunding, 4 awaiting review, 5 completed, 6 refunded.
     */
    private int orderStatus;

    /**
     * Full-screen viewer for both the photos picked for a new review and the photos of a posted
     * review. It is created before getData runs, so the grid click handlers always find it.
     */
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_secorderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Base directory for compressed review photos. compress appends a timestamp and an index
        // to it for each file.
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        /**
         * 图片查看器：用 Glide 加载图片，并把加载结果告诉 ImageWatcher
         */
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    // Forwards Glide's three bitmap target callbacks one to one to ImageWatcher's
                    // LoadCallback. The viewer therefore shows the placeholder, the bitmap or the
                    // error drawable exactly as Glide reports them.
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

        secLlAct.setVisibility(View.GONE);

        // Starts the detail request. Texts, panels and button behaviour stay at their layout
        // defaults until it succeeds.
        getData();
    }

    /**
     * Posts the order number from the intent extra "id", plus the current GlobalConstants
     * coordinates, as one json parameter. On success it fills the screen; on error it only shows a
     * toast and leaves the views empty.
     */
    private void getData() {
        // TreeMap iterates keys in sorted order, so the entries reach MapUtils.getjson in
        // alphabetical key order.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("order_num", getIntent().getStringExtra("id"));
        // Appending to an empty string turns the numeric coordinates into the text values this
        // String map requires.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String str = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Friend/Index/secondOrderDetail/json/" + str);
        OkGo.<OrderBean>post("http://try.shop.example/index.php?s=/Friend/Index/secondOrderDetail")
                .tag(this)
                .params("json", str)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        orderBean = result;
                        //订单相关
                        orderNumberView.setText("订单编号: " + orderBean.getOrder_number());
                        ordertime.setText("下单时间: " + orderBean.getCreate_time());
                        //商品相关
                        secTvGoodsname.setText(orderBean.getGoods_name());
                        secTvPrice.setText("￥" + orderBean.getSec_price());
                        secTvOrdprice.setText(orderBean.getOrg_price());
                        // Strikes through the original price so it reads against the sec price
                        // shown above it. setFlags replaces the paint's existing flags rather than
                        // adding to them.
                        secTvOrdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        //作者简介
                        GlideImgManager.loadImage(SecOrderDetailActivity.this, orderBean.getImage(), head, null);
                        name.setText(orderBean.getAuthor_name());
                        GlideImgManager.loadImage(SecOrderDetailActivity.this, orderBean.getGrade_name(), grade);
                        fans.setText(orderBean.getFans_count());
                        score.setText(orderBean.getScore_order() + "分");
                        // Float.valueOf throws NumberFormatException on an empty string, so the
                        // rating is set only when a score is present.
                        if (!StringUtils.isEmpty(orderBean.getScore_order()))
                            rv.setRating(Float.valueOf(orderBean.getScore_order()));

                        //小店简介
                        ordernum.setText(orderBean.getOrder_num());
                        add.setText(orderBean.getRegion_name());
                        shopname.setText(orderBean.getShop_name());
                        dis.setText(orderBean.getDistance());

                        //店铺简介
                        GlideImgManager.loadImage(SecOrderDetailActivity.this, orderBean.getShop_pic(), nodIv, null);
                        nodShopname.setText(orderBean.getShop_name());
                        nodAdd.setText(orderBean.getAddress());
                        nodDis.setText(orderBean.getDistance());
                        // The shop stars reuse getScore_order under the same guard. The numeric
                        // text beside them comes from getAverage_score instead.
                        if (!StringUtils.isEmpty(orderBean.getScore_order()))
                            nodStar.setRating(Float.valueOf(orderBean.getScore_order()));
                        nodPoint.setText(orderBean.getAverage_score());
                        nodOrdernum.setText(orderBean.getOrder_num());
                        nodFans.setText(orderBean.getFans_count());


                        //活动简介
                        secTvActname.setText(orderBean.getActivity_content());
                        secTvActtag.setText(orderBean.getActivity_name());

                        // Integer.valueOf throws on non-numeric text. The parsed value is kept for
                        // the bottom button's tap handler.
                        orderStatus = Integer.valueOf(orderBean.getOrder_status());
                        // Hidden before the switch so that only cases 4 and 5 show it. A status
                        // not listed below keeps the layout defaults and gets no label.
                        llAuthor.setVisibility(View.GONE);
                        switch (orderStatus) {
                            case 0:
                                status.setText("待支付");
                                secBtRight.setText("取消订单");
                                // The label carries the price; for example, a sec price of "9.9"
                                // gives "去支付 9.9元".
                                secBtBottom.setText("去支付 " + orderBean.getSec_price() + "元");
                                secTvTime.setVisibility(View.GONE);
                                secBtBottom.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                status.setText("待使用");
                                secBtRight.setText("申请退款");
                                ll1.setVisibility(View.VISIBLE);
                                // The QR image and the order number under it identify the order
                                // when it is used.
                                GlideImgManager.loadImage(SecOrderDetailActivity.this, orderBean.getQrCode(), iv2wm, null);
                                tv2wm.setText(orderBean.getOrder_number());

                                secTvTime.setVisibility(View.GONE);

                                tvTime.setText("使用有效期至" + orderBean.getExpire_time());

                                break;
                            case 8:
                                secTvTime.setVisibility(View.GONE);
                                status.setText("退款中");
                                secBtRight.setText("联系客服");
                                // In the refunding state both the bottom note and the refund help
                                // link become visible. The help link opens getRefund_help in
                                // onViewClicked.
                                secTvBottom.setVisibility(View.VISIBLE);
                                btHelp.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                llAuthor.setVisibility(View.VISIBLE);
                                nodLlShop.setVisibility(View.GONE);
                                status.setText("待评价");
                                //评价
                                secBtRight.setText("联系客服");
                                secBtBottom.setText("提交评价");
                                secBtBottom.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                secTvTime.setVisibility(View.GONE);

                                // Updates the counter each time the selection changes; for
                                // example, two chosen tags give "选择标签 (2/3)".
                                o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                        o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
                                    }
                                });

                                final LayoutInflater mInflater = LayoutInflater.from(SecOrderDetailActivity.this);
                                // One tag per entry of getService. doCom later uses the selected
                                // positions as indexes into this same list to look up tag ids.
                                o2Tfl.setAdapter(new TagAdapter<ServerTypeBean>(orderBean.getService()) {

                                    @Override
                                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                        // Inflated with attachToRoot false, because the flow
                                        // layout adds the returned view itself.
                                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                                o2Tfl,
                                                false);
                                        tv.setBackground(getResources().getDrawable(R.drawable.bg_grey_r24));
                                        tv.setTextColor(getResources().getColor(R.color.txt_grey));
                                        // Shows the name and count; for example, a name "A" with
                                        // num 12 gives "A (12)".
                                        tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                                        return tv;
                                    }
                                });

                                // Grid adapter for the photos picked for the review. Its click
                                // callback reports which child was tapped (the image or its delete
                                // mark) together with the grid position.
                                adapter = new MediaAdapter1(SecOrderDetailActivity.this, new MediaAdapter1.viewOnClickListener() {
                                    @Override
                                    public void viewOnClick(int id, int position) {
                                        switch (id) {
                                            case R.id.img:
                                                // With nothing picked yet, any tap on the image
                                                // opens the picker.
                                                if (selectList == null || selectList.size() == 0) {
                                                    add();
                                                } else {
                                                    // A position equal to the list size lies past the
                                                    // last picked photo, so it opens the picker rather
                                                    // than the viewer.
                                                    if (position == selectList.size()) {
                                                        add();
                                                    } else {
                                                        // Opens the viewer at the tapped image view and
                                                        // passes the adapter's full image view and URL
                                                        // lists, so the other photos stay reachable from it.
                                                        vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                                                    }
                                                }
                                                break;
                                            case R.id.delete:
                                                // Removes from selectList, the list last handed to
                                                // adapter.setList and to the picker's
                                                // selectionMedia, then refreshes the grid and the
                                                // "/8" counter.
                                                selectList.remove(position);
                                                adapter.notifyDataSetChanged();
                                                o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                                                break;
                                        }
                                    }
                                });
                                o2Gv.setAdapter(adapter);
                                // On first load selectList is still null, because it is only
                                // filled by onActivityResult.
                                adapter.setList(selectList);

                                break;
                            case 5:
                                secTvTime.setVisibility(View.GONE);
                                llAuthor.setVisibility(View.VISIBLE);
                                nodLlShop.setVisibility(View.GONE);
                                status.setText("已完成");
                                secBtRight.setText("联系客服");

                                ll3.setVisibility(View.VISIBLE);
                                // Float.valueOf parses the posted star value from text.
                                o3Rv.setRating(Float.valueOf(orderBean.getEva_starts()));
                                // 最多显示三个评价标签
                                switch (orderBean.getEva_tag().size()) {
                                    case 0:
                                    case 1:
                                        break;
                                    default:
                                        o3Tag3.setText(orderBean.getEva_tag().get(2));
                                        o3Tag3.setVisibility(View.VISIBLE);
                                    case 2:
                                        o3Tag2.setText(orderBean.getEva_tag().get(1));
                                        o3Tag2.setVisibility(View.VISIBLE);
                                        break;
                                }
                                if (orderBean.getEva_tag().size() > 0) {
                                    o3Tag1.setText(orderBean.getEva_tag().get(0));
                                    o3Tag1.setVisibility(View.VISIBLE);
                                }
                                o3Content.setText(orderBean.getEva_content());

                                // A local adapter captured by the listener below. Grid positions
                                // match the indexes of its image view list.
                                ImgAdapter adapter1 = new ImgAdapter(SecOrderDetailActivity.this);
                                o3Gv.setAdapter(adapter1);
                                adapter1.setList(orderBean.getEva_pic());

                                o3Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        vImageWatcher.show(adapter1.getIvs().get(position), adapter1.getIvs(), adapter1.getUrls());
                                    }
                                });
                                break;
                            case 6:
                                secTvTime.setVisibility(View.GONE);
                                status.setText("已退款");
                                secBtRight.setText("联系客服");
                                break;
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void changeTime() {
        // Reads end_time as a number of seconds and splits it into hours, minutes and seconds,
        // adding a leading zero to any part below 10. For example, 3725 gives 1 h, 125 s left
        // over, 2 min and 5 s, which prints "01 : 02 : 05". Hours are not capped, so 36000 gives
        // "10 : 00 : 00".
        int time = Integer.valueOf(orderBean.getEnd_time());
        String s = "";
        if (time / 3600 >= 10) {
            s = s + time / 3600;
        } else {
            s = s + "0" + time / 3600;
        }
        s = s + " : ";
        if ((time % 3600) / 60 >= 10) {
            s = s + (time % 3600) / 60;
        } else {
            s = s + "0" + (time % 3600) / 60;
        }
        s = s + " : ";
        // (time % 3600) % 60 equals time % 60, the seconds part.
        if ((time % 3600) % 60 >= 10) {
            s = s + (time % 3600) % 60;
        } else {
            s = s + "0" + (time % 3600) % 60;
        }
        secTvTime.setText("剩余支付时间: " + s);
    }

    /**
     * Grid adapter for the review form. It is created only in getData's status 4 branch, and
     * onActivityResult pushes new picks into it.
     */
    private MediaAdapter1 adapter;
    /**
     * Photos chosen in the picker, null until the first pick. Its size drives the photo counter,
     * the add-photo test in the grid and the compression loop.
     */
    private List<LocalMedia> selectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker returns a result other than RESULT_OK, so the previous selection
        // stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                    break;

            }
        }
    }

    /**
     * Opens the gallery in multi-select mode for images only, with 1 to 8 photos, no camera, no
     * crop and no picker compression; Luban compresses the photos on submit instead. The result
     * comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void add() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(8)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)//是否可预览照片
                .previewVideo(true)//是否可预览视频
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .isGif(true)
                .selectionMedia(selectList)
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩后保存地址
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.bt_help, R.id.sec_bt_back, R.id.sec_bt_right, R.id.sec_bt_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_help:
                Intent i = new Intent(this, ActWebActivity.class);
                // Opens the refund help page in ActWebActivity under the extra "url".
                i.putExtra("url", orderBean.getRefund_help());
                startActivity(i);
                break;
            case R.id.sec_bt_back:
                finish();
                break;
            case R.id.sec_bt_right:
                // Re-parses the status from the bean. Statuses 4, 5, 6 and 8 all dial getTel, and
                // any other code does nothing.
                orderStatus = Integer.valueOf(orderBean.getOrder_status());
                switch (orderStatus) {
                    case 0:
                        showCancel();
                        break;
                    case 3:
                        showPayback();
                        break;
                    case 4:
                        call(orderBean.getTel());
                        break;
                    case 5:
                        call(orderBean.getTel());
                        break;
                    case 6:
                        call(orderBean.getTel());
                        break;
                    case 8:
                        call(orderBean.getTel());
                        break;
                }
                break;
            case R.id.sec_bt_bottom:
                // Switches on the orderStatus stored by getData. Only 0 (pay) and 4 (submit
                // review) do anything here.
                switch (orderStatus) {
                    case 0:
                        i = new Intent(this, PayForGroupActivity.class);
                        // PayForGroupActivity receives a "from" code of 3, the order number under
                        // "num", the price, and the two payment endpoint prefixes.
                        i.putExtra("from", 3);
                        i.putExtra("num", orderBean.getOrder_number());
                        i.putExtra("price", orderBean.getSec_price());
                        i.putExtra("ali", "http://try.shop.example/Friend/Register/aliThreeCoupon/order_number/");
                        i.putExtra("wechat", "http://try.shop.example/Friend/Register/weiThreeCoupon/order_number/");
                        startActivity(i);
                        break;
                    case 4:
                        //提交评价
                        compressedFiles.clear();
                        if (selectList != null && selectList.size() >= 1) {
                            // Compression starts at index 0 and runs one file at a time.
                            // compress's callbacks call doCom once the last file is done.
                            compressIndex = 0;
                            showLoading("压缩图片中...");
                            compress(new File(selectList.get(compressIndex).getPath()));
                        } else {
                            // With no photos, the review goes out straight away with only ratings,
                            // tags and text.
                            showLoading();
                            doCom();
                        }
                        break;
                }
                break;
        }
    }

    private String OutPutFileDirPath;
    /**
     * Index into selectList of the file being compressed. Both compress callbacks share it, and
     * each submit resets it to 0.
     */
    private int compressIndex = 0;
    /**
     * Compressed outputs in selectList order. doCom uploads them as image1, image2 and so on.
     */
    private List<File> compressedFiles = new ArrayList<>();

    /**
     * Compresses one file with Luban. Each callback adds a file, advances compressIndex, and
     * either starts the next file or, after the last one, calls doCom exactly once. For example, 3
     * photos compress indexes 0, 1 and 2; after the third callback compressIndex equals 3 and
     * doCom runs.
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
                        if (compressIndex == selectList.size()) {
                            doCom();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + compressIndex);
                        // On failure the original file is queued instead, so compressedFiles keeps
                        // the same length and order as selectList.
                        compressedFiles.add(new File(selectList.get(compressIndex).getPath()));
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            doCom();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }
                }).launch();
    }

    /**
     * Posts the review: the user's uuid, the order number, the three star ratings, comma-joined
     * tag ids and the trimmed text go into the json parameter, and each compressed file goes in as
     * its own parameter.
     */
    private void doCom() {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", orderBean.getOrder_number());
        // Appending the float to "" sends it as text; for example, 4.0f becomes "4.0".
        map.put("technical", o2Rv1.getRating() + "");
        map.put("environment", o2Rv2.getRating() + "");
        map.put("quality", o2Rv3.getRating() + "");
        String ids = "";
        // Joins the ids of the selected tags; for example, positions {0, 2} with ids 5 and 9 give
        // "5,9," before trimming.
        for (int i : o2Tfl.getSelectedList()) {
            ids = ids + orderBean.getService().get(i).getId() + ",";
        }
        // Drops the trailing comma. With no tags selected, ids stays an empty string.
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("tag_id", ids);
        map.put("content", o2Ed.getText().toString().trim());
        String str = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Friend/OrderDetail/orderEvaluate/json/" + str);
        PostRequest<String> ok = OkGo.<String>post("http://try.shop.example/index.php?s=/Friend/OrderDetail/orderEvaluate").tag(this);
        ok.params("json", str);
        // Numbering starts at 1; for example, two files are sent as image1 and image2.
        for (int i = 0; i < compressedFiles.size(); i++)
            ok.params("image" + (i + 1), compressedFiles.get(i));
        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                // RESULT_OK is set before finish, so the result is delivered to whoever started
                // this activity for a result.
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
     * Refund confirmation popup, rebuilt each time showPayback runs.
     */
    private PopupWindow popPayback;

    /**
     * Shows a bottom popup where bt1 confirms and calls doPayback and bt2 only closes. Both
     * buttons dismiss first, so the onDismiss listener always restores the window.
     */
    private void showPayback() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        popPayback = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayback.setFocusable(true);
        // An empty BitmapDrawable background, together with setOutsideTouchable, lets a tap
        // outside close the popup on older Android versions.
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Dims the activity window to 40% opacity while the popup is open. onDismiss sets alpha
        // back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                // Restores full opacity; the FLAG_DIM_BEHIND flag stays set on the window.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Cancel confirmation popup, rebuilt each time showCancel runs.
     */
    private PopupWindow popCancel;

    /**
     * Same structure and dimming as showPayback, but it inflates pop_cancel and its confirm button
     * calls doCancel.
     */
    private void showCancel() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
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
        popCancel = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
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
     * Posts the order number to the cancel endpoint. On success it toasts, sets RESULT_OK and
     * finishes; on error it only toasts and the screen stays.
     */
    private void doCancel() {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("order_num", orderBean.getOrder_number());
        String str = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Friend/OrderDetail/cancelOrder/json/" + str);
        OkGo.<OrderBean>post("http://try.shop.example/index.php?s=/Friend/OrderDetail/cancelOrder")
                .tag(this)
                .params("json", str)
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
     * Posts the order number to the refund endpoint. On success RESULT_OK is set at once, but the
     * activity finishes only after the user confirms the info dialog; on error it only toasts.
     */
    private void doPayback() {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("order_num", orderBean.getOrder_number());
        String str = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Friend/FriendGroup/groupRefund/json/" + str);
        OkGo.<OrderBean>post("http://try.shop.example/index.php?s=/Friend/FriendGroup/groupRefund")
                .tag(this)
                .params("json", str)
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
}
