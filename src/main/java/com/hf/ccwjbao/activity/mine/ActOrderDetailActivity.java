/*
 * Loads one activity order from the server by the order number passed in the "id" extra and fills
 * the shop, goods, price and status views from the returned OrderBean. It then shows or hides
 * sections and sets button labels according to the numeric order status. The right and bottom
 * buttons read the same orderBean and orderStatus fields: they cancel, request a refund, dial the
 * shop, open payment or submit a review. A review first compresses the picked photos one at a
 * time, collecting them in compressedFiles, and only after the last one posts ratings, tags, text
 * and files in one multipart request. Every action assumes getData has already succeeded, because
 * orderBean stays null until then.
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
 * describe：活动订单详情
 */

public class ActOrderDetailActivity extends BaseActivity {

    @BindView(R.id.aod_bt_back)
    ImageView aodBtBack;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.aod_tv_actname)
    TextView aodTvActname;
    @BindView(R.id.aod_tv_acttag)
    TextView aodTvActtag;
    @BindView(R.id.aod_tv_goodsname)
    TextView aodTvGoodsname;
    @BindView(R.id.aod_tv_price)
    TextView aodTvPrice;
    /**
     * Original price view; getData draws it struck through next to the paid price.
     */
    @BindView(R.id.aod_tv_ordprice)
    TextView aodTvOrdprice;
    @BindView(R.id.aod_ll_list)
    LinearLayout aodLlList;
    @BindView(R.id.aod_ll_act)
    LinearLayout aodLlAct;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.on)
    TextView on;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.aod_lv)
    ListViewForScrollView aodLv;
    @BindView(R.id.aod_bt_right)
    TextView aodBtRight;
    @BindView(R.id.aod_bt_bottom)
    TextView aodBtBottom;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.aod_tv_bottom)
    TextView aodTvBottom;
    /**
     * Order number printed under the QR code; filled only for status 3.
     */
    @BindView(R.id.tv_2wm)
    TextView aodTv2wm;
    @BindView(R.id.iv_2wm)
    ImageView aodIv2wm;
    /**
     * Redemption section holding the QR code; made visible only for status 3.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.o2_tv_tag)
    TextView o2TvTag;
    /**
     * Service tags for a new review; the selected positions are indexes into orderBean's
     * service_tag list, which doCom uses to look up tag ids.
     */
    @BindView(R.id.o2_tfl)
    TagFlowLayout o2Tfl;
    /**
     * The three rating bars are sent by doCom as technical, environment and quality, in that
     * order.
     */
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    @BindView(R.id.o2_ed)
    EditText o2Ed;
    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;
    /**
     * New-review form, made visible only for status 4.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * Finished-review display, made visible only for status 5.
     */
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * Refund help link, made visible only for status 8; its click handler opens refund_help.
     */
    @BindView(R.id.bt_help)
    LinearLayout btHelp;
    //退款
    private PopupWindow popPayback;
    //取消订单
    private PopupWindow popCancel;
    //订单
    private OrderBean orderBean;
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
     * Shop-owner block, hidden for statuses 0, 3, 6 and 8 when is_author equals "2".
     */
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    //订单状态
    private int orderStatus;
    //选图adapter
    private MediaAdapter1 adapter;
    //选图list
    private List<LocalMedia> selectList;
    /**
     * Full-screen photo viewer shared by the new-review thumbnails and the finished-review photos;
     * it is built once in onCreate with a Glide-backed loader.
     */
    private ImageWatcher vImageWatcher;

    /**
     * Base directory path; compress appends a timestamp and the current index to it, so each
     * compressed image gets its own target directory string.
     */
    private String OutPutFileDirPath;
    //压缩图片的索引
    private int compressIndex = 0;
    //压缩完成的文件
    private List<File> compressedFiles = new ArrayList<>();

    /**
     * Binds the views, builds the photo viewer and then requests the order. The viewer is created
     * before getData so that every click handler installed from the response finds it already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_actorderdetail);
        // Binding runs after setContentView so that every @BindView field resolves against the
        // inflated layout.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Resolved once here; compress reads it again for every image in a submit.
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        // Status-bar translucency is set to 0 and no long-press action is registered, so the
        // viewer only displays and swipes between images.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Each URL is loaded as a Bitmap, and Glide's start, ready and failed
                        // events are passed to the viewer's callback unchanged, so the viewer
                        // shows its own progress and error states.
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

        // Starts the order request; the views keep their layout defaults until the response
        // arrives.
        getData();
    }

    /**
     * Serializes the order number and the current coordinates with MapUtils.getjson and posts them
     * as the single "json" form field. The response callback fills the whole screen and sets
     * orderBean and orderStatus.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        // The order number comes only from the "id" extra; without it the TreeMap holds a null
        // value for order_num.
        map.put("order_num", getIntent().getStringExtra("id"));
        // String concatenation turns the stored coordinates into text for the JSON map.
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        String params = MapUtils.getjson(map);
        // Debug log of the endpoint with the parameters appended; the real request sends them as a
        // form field, not in the path.
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/actOrderDetail/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/actOrderDetail").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // Kept for the click handlers, doCancel, doPayback and doCom, which all
                        // read it later.
                        orderBean = result;

                        on.setText("订单编号: " + orderBean.getOrder_number());
                        ordertime.setText("下单时间: " + orderBean.getCreate_time());

                        aodTvGoodsname.setText(orderBean.getTitle());
                        aodTvPrice.setText("￥" + orderBean.getPay_price());
                        aodTvOrdprice.setText(orderBean.getOrg_price());
                        // The strike-through flag marks the original price against the paid price
                        // shown above it.
                        aodTvOrdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        GlideImgManager.loadImage(ActOrderDetailActivity.this, orderBean.getImage(), head, null);
                        name.setText(orderBean.getNickname());
                        GlideImgManager.loadImage(ActOrderDetailActivity.this, orderBean.getGrade(), grade);
                        fans.setText("粉丝数: " + orderBean.getFans_num());
                        score.setText(orderBean.getAverage_score() + "分");
                        // The rating is parsed only when the text is non-empty; for example "4.5"
                        // sets 4.5 stars.
                        if (!StringUtils.isEmpty(orderBean.getAverage_score()))
                            rv.setRating(Float.valueOf(orderBean.getAverage_score()));
                        // Shows the shop's order count in parentheses, for example 12 becomes
                        // "(12单)".
                        ordernum.setText("(" + orderBean.getOrder_num() + "单)");
                        add.setText(orderBean.getRegion_name());
                        shopname.setText(orderBean.getShop_name());
                        dis.setText(orderBean.getDistance());
                        aodTvActname.setText(orderBean.getActivity_name());
                        aodTvActtag.setText(orderBean.getSummary());

                        //状态判断
                        orderStatus = Integer.valueOf(orderBean.getOrder_status());
                        // Statuses not handled here (for example 1, 2 or 7) leave the layout's
                        // default labels and visibility untouched. The status string was parsed
                        // just above with Integer.valueOf, which throws on non-numeric text before
                        // this switch runs.
                        switch (orderStatus) {
                            case 0://待支付
                                status.setText("待支付");
                                // The "2".equals form keeps the block visible when is_author is
                                // null instead of throwing.
                                if ("2".equals(orderBean.getIs_author())) llAuthor.setVisibility(View.GONE);
                                aodBtRight.setText("取消订单");
                                aodBtBottom.setText("去支付");
                                // The bottom button is made visible only for statuses 0 and 4, and
                                // its click handler acts only for those two.
                                aodBtBottom.setVisibility(View.VISIBLE);
                                break;
                            case 3://待使用
                                status.setText("待使用");
                                if ("2".equals(orderBean.getIs_author())) llAuthor.setVisibility(View.GONE);
                                aodBtRight.setText("申请退款");
                                ll1.setVisibility(View.VISIBLE);
                                // Loads the QR code image for redemption; the order number below
                                // it repeats the same code as text.
                                GlideImgManager.loadImage(ActOrderDetailActivity.this, orderBean.getQrCode(), aodIv2wm, null);
                                aodTv2wm.setText(orderBean.getOrder_number());
                                break;
                            case 4://待评价
                                status.setText("待评价");
                                aodBtRight.setText("联系客服");
                                aodBtBottom.setText("提交评价");
                                aodBtBottom.setVisibility(View.VISIBLE);

                                ll2.setVisibility(View.VISIBLE);
                                // Updates the counter as tags are toggled; for example, selecting
                                // two tags shows "(2/3)".
                                o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                        o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
                                    }
                                });
                                // The inflater is captured once as final so the anonymous adapter
                                // can reuse it for every tag view.
                                final LayoutInflater mInflater = LayoutInflater.from(ActOrderDetailActivity.this);
                                // Positions in this adapter are the indexes doCom later maps back
                                // to tag ids, so service_tag must keep its order between display
                                // and submit.
                                o2Tfl.setAdapter(new TagAdapter<ServerTypeBean>(orderBean.getService_tag()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                        // Inflating with o2Tfl as parent but not attaching it
                                        // gives the TextView correct layout params and leaves
                                        // attachment to the flow layout.
                                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, o2Tfl, false);
                                        tv.setBackground(getResources().getDrawable(R.drawable.bg_grey_r24));
                                        tv.setTextColor(getResources().getColor(R.color.txt_grey));
                                        // Label is name plus count; for example a tag named
                                        // "Clean" with num 12 reads "Clean (12)".
                                        tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                                        return tv;
                                    }
                                });

                                // MediaAdapter1 reports each click as the tapped view id plus the
                                // grid position.
                                adapter = new MediaAdapter1(ActOrderDetailActivity.this, new MediaAdapter1.viewOnClickListener() {
                                    @Override
                                    public void viewOnClick(int id, int position) {
                                        switch (id) {
                                            case R.id.delete:
                                                // Removes the picked photo at that position,
                                                // refreshes the grid and rewrites the count out of
                                                // eight.
                                                selectList.remove(position);
                                                adapter.notifyDataSetChanged();
                                                o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                                                break;
                                            case R.id.img:
                                                // With nothing picked, any tap opens the gallery.
                                                // Otherwise a position equal to selectList.size()
                                                // also opens it, and earlier positions open the
                                                // viewer on that photo. For example, with three
                                                // photos position 3 opens the gallery and position 1
                                                // previews the second photo.
                                                if (selectList == null || selectList.size() == 0) {
                                                    add();
                                                } else {
                                                    if (position == selectList.size())
                                                        add();
                                                    else
                                                        vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());

                                                }
                                                break;
                                        }
                                    }
                                });

                                o2Gv.setAdapter(adapter);
                                // selectList holds whatever was picked at response time; before
                                // any gallery result it is still null.
                                adapter.setList(selectList);
                                break;
                            case 5://已完成
                                status.setText("已完成");
                                aodBtRight.setText("联系客服");
                                ll3.setVisibility(View.VISIBLE);
                                // The finished review's star value comes from eva_starts parsed as
                                // a float.
                                o3Rv.setRating(Float.valueOf(orderBean.getEva_starts()));
                                // 标签数不是0、1或2时按三个标签显示
                                switch (orderBean.getEva_tag().size()){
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
                                // Any non-empty list shows its first tag, completing the tags set
                                // by the switch above.
                                if (orderBean.getEva_tag().size() > 0) {
                                    o3Tag1.setText(orderBean.getEva_tag().get(0));
                                    o3Tag1.setVisibility(View.VISIBLE);
                                }
                                o3Content.setText(orderBean.getEva_content());

                                // This local ImgAdapter shares the name of the MediaAdapter1 field
                                // and hides it inside this case, so the click listener below
                                // refers to the read-only photo grid.
                                ImgAdapter adapter = new ImgAdapter(ActOrderDetailActivity.this);
                                o3Gv.setAdapter(adapter);
                                adapter.setList(orderBean.getEva_pic());
                                // A tap opens the viewer over all of the review's photos, starting
                                // at the tapped one.
                                o3Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                                    }
                                });
                                break;
                            case 6://已退款
                                status.setText("已退款");
                                if ("2".equals(orderBean.getIs_author())) llAuthor.setVisibility(View.GONE);
                                aodBtRight.setText("联系客服");
                                break;
                            case 8://退款中
                                status.setText("退款中");
                                if ("2".equals(orderBean.getIs_author())) llAuthor.setVisibility(View.GONE);
                                aodBtRight.setText("联系客服");
                                // The refund note and the help link appear only while the refund
                                // is in progress.
                                aodTvBottom.setVisibility(View.VISIBLE);
                                btHelp.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void error(String info) {
                        // The server or network message is shown and the screen keeps its default
                        // views; orderBean stays null.
                        showToast(info);
                    }
                });
    }

    /**
     * Handles only RESULT_OK with request code 188, the code add passes to forResult; cancelling
     * the picker leaves selectList as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    // The picker's full selection replaces selectList rather than adding to it;
                    // add passes the previous list to selectionMedia.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The adapter field is always set here, because add is reached only from
                    // MediaAdapter1's click handler, which exists only after a status-4 response.
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/8)");
                    break;
            }
        }
    }

    /**
     * Opens the gallery for images only, with one to eight picks, four per row, multi-select mode
     * 2, no camera and no cropping. The picker's own compression is off, because compress shrinks
     * the images at submit time.
     */
    private void add() {
        PictureSelector.create(ActOrderDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(8)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)//压缩
                .isGif(true)
                .selectionMedia(selectList)
                .compressSavePath(WmhApplication.VIDEO_PATH)
                .openClickSound(false)
                .previewEggs(false)
                .forResult(188);
    }

    /**
     * Routes the four bound buttons; every case except back reads orderBean, so it expects a
     * successful getData.
     */
    @OnClick({R.id.aod_bt_back, R.id.bt_help, R.id.aod_bt_bottom, R.id.aod_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aod_bt_back:
                finish();
                break;
            case R.id.bt_help:
                //退款帮助
                Intent i = new Intent(ActOrderDetailActivity.this, ActWebActivity.class);
                // The help page address from the order is handed to the web screen as the "url"
                // extra.
                i.putExtra("url", orderBean.getRefund_help());
                startActivity(i);
                break;
            case R.id.aod_bt_bottom:
                // Acts on the orderStatus set by the last getData response; other statuses leave
                // the bottom button inert.
                switch (orderStatus) {
                    case 0:
                        Intent i1 = new Intent(ActOrderDetailActivity.this, PayForGroupActivity.class);
                        // Passes the source marker 3, the order number, the price and the two
                        // payment endpoint bases to the payment screen.
                        i1.putExtra("from", 3);
                        i1.putExtra("num", orderBean.getOrder_number());
                        i1.putExtra("price", orderBean.getPay_price());
                        i1.putExtra("ali", "http://try.shop.example/WMHFriend/Register/aliThreeCoupon/order_number/");
                        i1.putExtra("wechat", "http://try.shop.example/WMHFriend/Register/weiThreeCoupon/order_number/");
                        startActivity(i1);
                        break;
                    case 4:
                        // Cleared first, so that submitting again after a failed request does not
                        // send the earlier compressed files a second time.
                        compressedFiles.clear();
                        // With no photos the review is posted at once. Otherwise compression
                        // starts at index 0, and each finished image chains to the next until
                        // doCom runs.
                        if (selectList == null || selectList.size() < 1) {
                            showLoading();
                            doCom();
                        } else {
                            compressIndex = 0;
                            showLoading("压缩图片中...");
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                        break;
                }
                break;
            case R.id.aod_bt_right:
                // Parses the status again from orderBean, the same way getData does, before
                // choosing the action.
                orderStatus = Integer.valueOf(orderBean.getOrder_status());
                switch (orderStatus) {
                    case 0:
                        showCancel();
                        break;
                    case 3:
                        showPayback();
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        // For statuses 4, 5, 6 and 8 the right button dials the shop's tel through
                        // call.
                        call(orderBean.getTel());
                        break;
                }
                break;
        }
    }

    //压缩图片
    private void compress(File file) {
        // Compresses one file with Luban. Files under 100 KB are left as they are, and each output
        // goes to its own timestamp-and-index directory. The success and error callbacks both
        // start the next file, so images are handled strictly in order and compressedFiles index i
        // matches selectList index i. For example, with three photos: file 0 succeeds, file 1
        // fails and its original is kept, file 2 succeeds, the index reaches 3 and doCom runs.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + compressIndex)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file2) {
                        LogUtils.i("success-------" + compressIndex);
                        compressedFiles.add(file2);
                        compressIndex += 1;
                        // The review is posted only once every picked photo has been handled.
                        if (compressIndex == selectList.size())
                            doCom();
                        else
                            compress(new File(selectList.get(compressIndex).getPath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + compressIndex);
                        // On failure the original file takes this slot, so the upload still
                        // carries one file per picked photo.
                        compressedFiles.add(new File(selectList.get(compressIndex).getPath()));
                        compressIndex += 1;
                        if (compressIndex == selectList.size())
                            doCom();
                        else
                            compress(new File(selectList.get(compressIndex).getPath()));
                    }
                }).launch();
    }

    //取消确认
    private void showCancel() {
        // The confirm sheet is inflated without a parent; bt1 confirms the cancellation and bt2
        // just closes the sheet.
        View contentView = LayoutInflater.from(ActOrderDetailActivity.this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores the window brightness
                // before the cancel request starts.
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

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet as tall as its
        // content.
        popCancel = new PopupWindow(contentView, -1, -2);
        popCancel.setFocusable(true);
        // A non-null background lets the outside-touchable setting close the sheet when the user
        // taps outside it.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% while the sheet is shown.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Anchored to the root layout and shown at the bottom of the screen.
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    //取消操作
    private void doCancel() {
        // Sends only the loaded order's number to the cancel endpoint.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", orderBean.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/cancelOrder/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/cancelOrder").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        // RESULT_OK before finish tells the calling screen the order changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }


    //退款确认
    private void showPayback() {
        // Same sheet pattern as showCancel; bt1 confirms the refund request and bt2 closes the
        // sheet.
        View contentView = LayoutInflater.from(ActOrderDetailActivity.this).inflate(R.layout.pop_payback, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window brightness before the refund request
                // starts.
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

        // Full-width, content-height sheet, as in showCancel.
        popPayback = new PopupWindow(contentView, -1, -2);
        popPayback.setFocusable(true);
        // The background is required for outside taps to close the sheet.
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 40% while the refund sheet is open.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Shown at the bottom of the screen, anchored to the root layout.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    //退款操作
    private void doPayback() {
        // Posts the order number to the refund endpoint.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", orderBean.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/groupRefund/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/groupRefund").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The result is set before the dialog, and the screen closes only when the
                        // user acknowledges the message.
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

    //评价操作
    private void doCom() {
        // Builds the review from the user's uuid, the order number and the three ratings as text
        // (a rating of 4 becomes "4.0"), then adds the joined tag ids and the trimmed content. It
        // attaches every file in compressedFiles and posts everything as one multipart request.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", orderBean.getOrder_number());
        map.put("technical", "" + o2Rv1.getRating());
        map.put("environment", "" + o2Rv2.getRating());
        map.put("quality", "" + o2Rv3.getRating());
        String ids = "";
        // Joins the ids of the selected tag positions with commas. For example, selected positions
        // {0, 2} with ids 5 and 9 give "5,9," before trimming.
        for (int i : o2Tfl.getSelectedList()) {
            ids += orderBean.getService_tag().get(i).getId() + ",";
        }
        // Drops the trailing comma; with no tag selected ids stays empty and tag_id is sent as an
        // empty string.
        if (!StringUtils.isEmpty(ids))
            ids = ids.substring(0, ids.length() - 1);
        map.put("tag_id", ids);

        map.put("content", o2Ed.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate/json/" + params);
        PostRequest<String> ok = (PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate").tag(this);
        ok.params("json", params);
        for (int i = 0; i < compressedFiles.size(); i++) {
            // Files are numbered from 1 in compression order, so the first picked photo goes out
            // as image1.
            ok.params("image" + (i + 1), compressedFiles.get(i));
        }
        // On success the screen shows the server message and closes with RESULT_OK; on error it
        // stays open with the form intact, ready to submit again.
        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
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
}
