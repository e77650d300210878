/*
 * Shows one group-buy order and the actions its status allows. getData posts the order number and
 * the current location, stores the reply in ob, and fills the views from it; the numeric
 * order_status, cached in s, decides which sections, labels and countdown appear. The click
 * handler reads the status again to choose between paying, sharing, cancelling, requesting a
 * refund, calling the shop or submitting a review. A review goes through a chain: compress runs
 * over the picked photos one at a time, filling f, and doCom uploads them with the ratings. The
 * cancel and refund popups dim the window and post their own requests.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.hf.ccwjbao.adapter.GroupMemberAdapter;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.MemberBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.HorizontalListView;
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
 * 拼团订单详情
 */
public class GroupOrderDetailActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife.bind in onCreate; most sections start hidden in the layout and
     * are shown per order status in getData.
     */
    @BindView(R.id.god_tv_time)
    TextView godTvTime;
    @BindView(R.id.on)
    TextView on;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.god_tv_goodsname)
    TextView godTvGoodsname;
    @BindView(R.id.god_tv_price)
    TextView godTvPrice;
    @BindView(R.id.god_tv_ordprice)
    TextView godTvOrdprice;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.god_tv_personnum)
    TextView godTvPersonnum;
    @BindView(R.id.god_hlv)
    HorizontalListView godHlv;
    @BindView(R.id.god_tv_hour)
    TextView godTvHour;
    @BindView(R.id.god_tv_min)
    TextView godTvMin;
    @BindView(R.id.god_tv_sec)
    TextView godTvSec;
    @BindView(R.id.god_ll_list)
    LinearLayout godLlList;
    @BindView(R.id.god_lv)
    ListViewForScrollView godLv;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.iv_2wm)
    ImageView godIv2wm;
    @BindView(R.id.tv_2wm)
    TextView godTv2wm;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    @BindView(R.id.o2_tfl)
    TagFlowLayout o2Tfl;
    @BindView(R.id.o2_tv_tag)
    TextView o2TvTag;
    @BindView(R.id.o2_ed)
    EditText o2Ed;
    @BindView(R.id.ll2)
    LinearLayout ll2;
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
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.god_bt_back)
    ImageView godBtBack;
    @BindView(R.id.god_bt_right)
    TextView godBtRight;
    @BindView(R.id.god_bt_bottom)
    TextView godBtBottom;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.god_tv_bottom)
    TextView godTvBottom;
    @BindView(R.id.bt_help)
    LinearLayout btHelp;
    /**
     * Order status last parsed from ob; it is set again on every click because ob is the only
     * source of truth.
     */
    private int s;
    private MediaAdapter1 adapter;
    private GroupMemberAdapter adapterHl;
    private OrderBean ob;
    private PopupWindow popCancel;
    private ImageWatcher vImageWatcher;
    /**
     * Photos chosen for the review. It stays null until the picker returns, so every reader checks
     * for null or goes through the picker first.
     */
    private List<LocalMedia> selectList;
    /**
     * Files to upload with the review, in the same order as selectList; each entry is either the
     * compressed copy or the original when compression failed.
     */
    private List<File> f = new ArrayList<>();
    /**
     * Index into selectList of the photo being compressed; compress and its listener advance it.
     */
    private int ss = 0;
    private PopupWindow popPayback;
    /**
     * Base directory for compressed photos; each compression appends a timestamp and the index to
     * make its own target path.
     */
    private String OutPutFileDirPath;
    /**
     * Countdown started for statuses 0 and 1; kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Sets the layout and binds the views, builds the full-screen image viewer and the member
     * strip adapter, then loads the order. getData has to run last because its callback writes to
     * the bound views and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_grouporderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        // The viewer's loader bridges Glide to ImageWatcher: Glide decodes the URL to a Bitmap and
        // each Glide callback is passed straight on to the viewer's LoadCallback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context,String url, final ImageWatcher.LoadCallback lc) {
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
        // One adapter serves the horizontal member strip for statuses 0, 1 and 9; it gets its list
        // only once the order has loaded.
        adapterHl = new GroupMemberAdapter(this);
        godHlv.setAdapter(adapterHl);
        getData();
    }


    /**
     * Builds the request from the order number in the "id" extra plus GlobalConstants.LAT and LNG,
     * which the reply uses for the distance shown in dis. The TreeMap keeps the keys sorted before
     * MapUtils.getjson turns them into the single "json" form parameter.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", getIntent().getStringExtra("id"));
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/OrderDetail/groupOrderDetail/json/" + params);
        PostRequest<OrderBean> ok = OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/OrderDetail/groupOrderDetail").tag(this);
        ok.params("json", params);
        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

            @Override
            public void success(OrderBean result, String info) {
                // The reply is kept in ob, because the click handlers, the countdown and doCom all
                // read from it later.
                ob = result;
                on.setText("订单编号: " + ob.getOrder_number());
                ordertime.setText("下单时间: " + ob.getCreate_time());

                godTvGoodsname.setText(ob.getGoods_name());
                godTvPrice.setText(ob.getGroup_num() + "人拼单价: ￥" + ob.getGroup_price());
                godTvOrdprice.setText(ob.getOrg_price());
                // The original price is struck through so it reads as the pre-group price next to
                // the group price.
                godTvOrdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
                GlideImgManager.loadImage(GroupOrderDetailActivity.this, ob.getImage(), head, null);
                name.setText(ob.getNickname());
                GlideImgManager.loadImage(GroupOrderDetailActivity.this, ob.getGrade(), grade);
                fans.setText("粉丝数: " + ob.getFans_num());
                score.setText(ob.getAverage_score() + "分");
                // average_score must parse as a float, or Float.valueOf throws here.
                rv.setRating(Float.valueOf(ob.getAverage_score()));
                ordernum.setText("(" + ob.getOrder_num() + "单)");
                add.setText(ob.getRegion_name());
                shopname.setText(ob.getShop_name());
                dis.setText(ob.getDistance());

                // order_status must be an integer string. Codes 0, 1, 2, 4, 5, 6, 8 and 9 each set
                // up a different screen; any other code leaves only the common fields filled.
                s = Integer.valueOf(ob.getOrder_status());
                switch (s) {
                    case 0:
                        status.setText("待支付");
                        // When is_author is "2" the author block is hidden. The same check repeats
                        // in statuses 2, 8 and 6.
                        if ("2".equals(ob.getIs_author())) {
                            llAuthor.setVisibility(View.GONE);
                        }

                        godBtRight.setText("取消订单");

                        //拼团数量
                        int num = Integer.valueOf(ob.getGroup_num());
                        // Pads in_user with empty MemberBean entries until there is one slot per
                        // required member. For example, with group_num 3 and one member joined,
                        // two placeholders are added and the strip shows three slots.
                        while (ob.getIn_user().size() < num) {
                            ob.getIn_user().add(new MemberBean());
                        }
                        // Below 7 slots the strip is sized to fit them exactly, at u120 per slot,
                        // so 3 slots give 3 × u120. From 7 up, the layout's own width is kept.
                        if (num < 7) {
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) godHlv.getLayoutParams();
                            ll.width = getResources().getDimensionPixelOffset(R.dimen.u120) * ob.getIn_user().size();
                            godHlv.setLayoutParams(ll);
                        }

                        ll0.setVisibility(View.VISIBLE);
                        godHlv.setVisibility(View.VISIBLE);
                        adapterHl.setList(ob.getIn_user());

                        bt.setText("去支付");
                        bt.setVisibility(View.VISIBLE);

                        godTvPersonnum.setText(Html.fromHtml("支付剩余时间"));

                        // Runs for end_time × 1100 ms, a little longer than end_time seconds, and
                        // ticks each second. Each tick lowers end_time by one and redraws it
                        // through changeTime. The first tick that finds 0 closes the activity, and
                        // onFinish does nothing.
                        timer = new CountDownTimer(Long.valueOf(ob.getEnd_time()) * 1100, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int m = Integer.valueOf(ob.getEnd_time());
                                if (m > 0) {
                                    ob.setEnd_time((m - 1) + ""); //倒计时
                                    changeTime();
                                } else {
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();

                        break;
                    case 1:
                        status.setText("待拼团");
                        godBtRight.setText("申请退款");
                        //拼团数量
                        int num2 = Integer.valueOf(ob.getGroup_num());
                        while (ob.getIn_user().size() < num2) {
                            ob.getIn_user().add(new MemberBean());
                        }
                        if (num2 < 7) {
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) godHlv.getLayoutParams();
                            ll.width = getResources().getDimensionPixelOffset(R.dimen.u120) * ob.getIn_user().size();
                            godHlv.setLayoutParams(ll);
                        }
                        godHlv.setVisibility(View.VISIBLE);
                        bt.setVisibility(View.VISIBLE);
                        ll0.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        adapterHl.setList(ob.getIn_user());
                        bt.setText("邀请好友拼团");

                        // overplus, the number of members still needed, is shown in red through
                        // Html.fromHtml.
                        godTvPersonnum.setText(Html.fromHtml("还差<font color='#f22e3e'>" + ob.getOverplus() + "人</font>拼团成功，剩余时间"));
                        // Same countdown as status 0, except here it measures the remaining group
                        // time; reaching zero also closes the screen.
                        timer = new CountDownTimer(Long.valueOf(ob.getEnd_time()) * 1100, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int m = Integer.valueOf(ob.getEnd_time());
                                if (m > 0) {
                                    ob.setEnd_time((m - 1) + ""); //倒计时
                                    changeTime();
                                } else {
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                        break;
                    case 9:
                        status.setText("未拼成");
                        godBtRight.setText("联系客服");


                        // The strip width is computed from in_user's size at this point, and the
                        // list is padded to group_num afterwards.
                        int num3 = Integer.valueOf(ob.getGroup_num());
                        if (num3 < 7) {
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) godHlv.getLayoutParams();
                            ll.width = getResources().getDimensionPixelOffset(R.dimen.u120) * ob.getIn_user().size();
                            godHlv.setLayoutParams(ll);
                        }
                        while (ob.getIn_user().size() < num3) {
                            ob.getIn_user().add(new MemberBean());
                        }

                        godHlv.setVisibility(View.VISIBLE);
                        bt.setVisibility(View.VISIBLE);
                        ll0.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        adapterHl.setList(ob.getIn_user());
                        bt.setText("重新拼团");

                        godTvPersonnum.setText(Html.fromHtml("还差<font color='#f22e3e'>" + ob.getOverplus() + "人</font>拼团成功，剩余时间"));
                        // No timer runs for this status, so the clock is fixed at 00:00:00.
                        godTvHour.setText("00");
                        godTvMin.setText("00");
                        godTvSec.setText("00");
                        break;
                    case 2:
                        status.setText("待使用");
                        if ("2".equals(ob.getIs_author())) {
                            llAuthor.setVisibility(View.GONE);
                        }
                        godBtRight.setText("申请退款");
                        //拼成功
                        ll1.setVisibility(View.VISIBLE);
                        // A successful group shows the QR code and the order number as the voucher
                        // to use, plus the success time.
                        GlideImgManager.loadImage(GroupOrderDetailActivity.this, ob.getQrCode(), godIv2wm, null);
                        godTv2wm.setText(ob.getOrder_number());
                        godTvTime.setText("拼团成功时间: " + ob.getSuc_time());
                        godTvTime.setVisibility(View.VISIBLE);

                        break;
                    case 4:
                        status.setText("待评价");
                        godBtRight.setText("联系客服");
                        godBtBottom.setText("提交评价");
                        godBtBottom.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        // The counter label follows the number of selected tags out of 3.
                        o2Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                o2TvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
                            }
                        });
                        final LayoutInflater mInflater = LayoutInflater.from(GroupOrderDetailActivity.this);
                        // One tag per entry in ob.getService(), labelled with its name and count.
                        // doCom maps the selected positions back to this same list, so the list
                        // must not change between display and submit.
                        o2Tfl.setAdapter(new TagAdapter<ServerTypeBean>(ob.getService()) {

                            @Override
                            public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                final TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                        o2Tfl, false);
                                tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                                return tv;
                            }
                        });

                        // Handles taps from the review photo grid. On R.id.img, a position equal
                        // to selectList's size is treated as the add tile and opens the picker;
                        // any other position opens the viewer on that photo. On R.id.delete, the
                        // photo is removed and the counter is updated.
                        adapter = new MediaAdapter1(GroupOrderDetailActivity.this, new MediaAdapter1.viewOnClickListener() {
                            @Override
                            public void viewOnClick(int id, int position) {
                                switch (id) {
                                    case R.id.img:
                                        // With no photos yet, any tap on an image opens the
                                        // picker.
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
                                        // Removes from selectList itself, which the adapter also
                                        // holds, so notifyDataSetChanged shows the shorter list.
                                        selectList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        o2TvNums.setText("上传评论照片 (" + selectList.size() + "/4)");
                                        break;
                                }
                            }
                        });
                        o2Gv.setAdapter(adapter);
                        // On first load selectList is still null; onActivityResult later hands the
                        // adapter the picked list.
                        adapter.setList(selectList);
                        break;
                    case 8:
                        status.setText("退款中");
                        if ("2".equals(ob.getIs_author())) {
                            llAuthor.setVisibility(View.GONE);
                        }
                        godBtRight.setText("联系客服");
                        godTvBottom.setVisibility(View.VISIBLE);
                        btHelp.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        status.setText("已退款");
                        if ("2".equals(ob.getIs_author())) {
                            llAuthor.setVisibility(View.GONE);
                        }
                        godBtRight.setText("联系客服");

                        break;
                    case 5:
                        status.setText("已完成");
                        godBtRight.setText("联系客服");
                        ll3.setVisibility(View.VISIBLE);
                        // eva_starts is parsed only when it is not empty, so a review without
                        // stars leaves the rating bar unset.
                        if (!StringUtils.isEmpty(ob.getEva_starts())) {
                            o3Rv.setRating(Float.valueOf(ob.getEva_starts()));
                        }

                        // The cases fall through on purpose. Three tags fill and show tag3, tag2
                        // and tag1; two tags fill the first two; one tag fills only the first.
                        // With zero tags, or more than three, none are shown.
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

                        o3Content.setText(ob.getEva_content());
                        // Review photos from the reply; tapping one opens the viewer with the
                        // adapter's image views and URLs.
                        final ImgAdapter adapter1 = new ImgAdapter(GroupOrderDetailActivity.this);
                        o3Gv.setAdapter(adapter1);
                        adapter1.setList(ob.getEva_pic());
                        o3Gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                vImageWatcher.show(adapter1.getIvs().get(position), adapter1.getIvs(), adapter1.getUrls());

                            }
                        });
                        break;
                }
            }

            // On failure only a toast is shown, and the views keep their layout defaults.
            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Turns the remaining seconds in end_time into zero-padded hours, minutes and seconds. For
     * example, 3725 gives 3725/3600 = 1 → "01", (3725%3600)/60 = 125/60 = 2 → "02", and 3725%60 =
     * 5 → "05". Hours are not capped, so 360000 seconds shows "100".
     */
    private void changeTime() {
        String str;
        int i = Integer.valueOf(ob.getEnd_time());
        if (i / 3600 >= 10) {
            str = (i / 3600) + "";
        } else {
            str = "0" + (i / 3600);
        }
        godTvHour.setText(str);
        if ((i % 3600) / 60 >= 10) {
            str = ((i % 3600) / 60) + "";
        } else {
            str = "0" + ((i % 3600) / 60);
        }
        godTvMin.setText(str);
        if (i % 60 >= 10) {
            str = (i % 60) + "";
        } else {
            str = "0" + (i % 60);
        }
        godTvSec.setText(str);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick runs changeTime or finish after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick counts; a cancelled picker leaves the current photos unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // onResult Callback
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片 (" + selectList.size() + "/4)");
                    break;
            }
        }
    }

    /**
     * Opens the gallery for up to 4 images, matching the "/4" counter. Cropping and compression
     * are off here because compress handles compression before upload. The result arrives in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void add() {

        // 进入相册
        PictureSelector.create(GroupOrderDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(4)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Every branch reads ob, so these buttons assume the order has already loaded.
     */
    @OnClick({R.id.bt, R.id.god_bt_back, R.id.god_bt_right, R.id.god_bt_bottom, R.id.bt_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // The bottom button acts only for status 0, where it opens payment, and status 1,
                // where it shares an invitation; other statuses do nothing on this button.
                s = Integer.valueOf(ob.getOrder_status());
                switch (s) {
                    case 0:
                        //去支付
                        Intent i = new Intent(this, PayForGroupActivity.class);
                        i.putExtra("from", 4);
                        i.putExtra("num", ob.getOrder_number());
                        i.putExtra("price", ob.getGroup_price());
                        i.putExtra("ali", "http://api.example/WMHFriend/Register/aliOneCoupon/order_number/");
                        i.putExtra("wechat", "http://api.example/WMHFriend/Register/weiOneCoupon/order_number/");
                        startActivity(i);
                        break;
                    case 1:
                        //邀请好友拼团
                        showShareWechat(parent, ob.getShareTitle(), ob.getShareContent(), ob.getSharePic(), ob.getShare_url());
                        break;
                }
                break;
            case R.id.god_bt_back:
                finish();
                break;
            case R.id.god_bt_right:
                // The right button matches its label from getData: status 0 cancels, statuses 1
                // and 2 ask for a refund, and the rest call the shop's tel.
                s = Integer.valueOf(ob.getOrder_status());
                switch (s) {

                    case 0:
                        //取消订单
                        showCancel();
                        break;
                    case 1:
                        //申请退款
                        showPayback();
                        break;
                    case 2:
                        //申请退款
                        showPayback();
                        break;
                    case 4:
                    case 8:
                    case 6:
                    case 5:
                    case 9:
                        //拨打电话
                        call(ob.getTel());
                        break;
                }
                break;
            case R.id.bt_help:
                Intent i2 = new Intent(this, ActWebActivity.class);
                // Opens the refund help page from the order's refund_help URL in the in-app web
                // screen.
                i2.putExtra("url", ob.getRefund_help());
                startActivity(i2);
                break;
            case R.id.god_bt_bottom:
                //发表评价
                f.clear();
                // With no photos the review is posted at once; otherwise compression starts at the
                // first photo and doCom runs when the chain ends.
                if (selectList == null || selectList.size() < 1) {
                    showLoading();
                    doCom();
                } else {
                    // ss is reset so that the chain always starts from photo 0.
                    ss = 0;
                    showLoading("压缩图片中...");
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }

    /**
     * 多张压缩
     *
     * @param file
     */
    private void compress(File file) {
        // Compresses one photo, then continues the chain from the listener. Each success or error
        // adds exactly one file to f and raises ss by one; when ss reaches selectList's size,
        // doCom posts the review. With 3 photos, the calls run for ss 0, 1 and 2, and the third
        // callback calls doCom. ignoreBy(100) leaves photos at or under 100 KB uncompressed. Each
        // target path adds a timestamp and ss to OutPutFileDirPath.
        Luban.with(this)
                .load(file)                             //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + ss)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtils.i("success-------" + ss);
                        // The compressed file keeps its place in f, so image1 to imageN follow the
                        // picked order.
                        f.add(file);
                        //调用接口上传 开始压缩下一张
                        ss++;
                        if (ss == selectList.size()) {
                            doCom();
                        } else {
                            compress(new File(selectList.get(ss).getPath())); //开始压下张
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时使用原图
                        LogUtils.i("error-------" + ss);
                        // If compression fails the original file is uploaded in its place, so a
                        // single bad photo does not stop the review.
                        f.add(new File(selectList.get(ss).getPath()));
                        //调用接口上传 开始压缩下一张
                        ss++;
                        if (ss == selectList.size()) {
                            doCom();
                        } else {
                            compress(new File(selectList.get(ss).getPath())); //开始压下张
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * 评论
     */
    private void doCom() {
        // Posts the review: the user's uuid, the order number, the three ratings, the selected tag
        // ids and the trimmed text, with the photos in f as file parts.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", ob.getOrder_number());
        // getRating is a float, so the ratings go out as strings such as "4.0".
        map.put("technical", o2Rv1.getRating() + "");
        map.put("environment", o2Rv2.getRating() + "");
        map.put("quality", o2Rv3.getRating() + "");
        String ids = "";
        // Maps each selected tag position to its service id and joins the ids with commas.
        // Selected ids 3 and 7 give "3,7," before trimming and "3,7" after; with nothing selected,
        // tag_id is an empty string.
        for (int i : o2Tfl.getSelectedList()) {
            ids += ob.getService().get(i).getId() + ",";
        }
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("tag_id", ids);
        map.put("content", o2Ed.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate").tag(this);
        ok.params("json", params);
        // Each file becomes its own part, named image1, image2 and so on, counting from 1.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }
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

    /**
     * Asks the user to confirm a refund. bt1 confirms and calls doPayback; bt2 only closes the
     * popup. A new PopupWindow is built on each call and replaces popPayback, which the button
     * listeners dismiss.
     */
    private void showPayback() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);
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
        popPayback = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        popPayback.setFocusable(true);
        // 取消popupwindow的背景
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部可关闭
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        // 设置弹出窗体动画效果
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);

        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity to 40% while the popup is open; the dismiss listener is the only
        // place that restores it.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 监听
        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupWindow消失时，恢复其为原来的颜色
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Restores full opacity however the popup closes: by button, by an outside touch
                // or by back.
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Anchored to the root layout and shown at the bottom, using the slide animation style set
        // above.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Works the same way as showPayback, but bt1 cancels the order through doCancel; it uses
     * popCancel and pop_cancel.
     */
    private void showCancel() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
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
        popCancel = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        popCancel.setFocusable(true);
        // 取消popupwindow的背景
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部可关闭
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        // 设置弹出窗体动画效果
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);

        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 监听
        popCancel.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupWindow消失时，恢复其为原来的颜色
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Cancels an unpaid order. On success it shows a toast, reports RESULT_OK and closes; on
     * failure it only shows a toast.
     */
    private void doCancel() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", ob.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/OrderDetail/cancelOrder/json/" + params);
        PostRequest<OrderBean> ok = OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/OrderDetail/cancelOrder").tag(this);
        ok.params("json", params);
        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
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
     * Asks for a group refund. RESULT_OK is set at once, but the screen closes only after the user
     * confirms the info dialog.
     */
    private void doPayback() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", ob.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/groupRefund/json/" + params);
        PostRequest<OrderBean> ok = OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/groupRefund").tag(this);
        ok.params("json", params);
        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                setResult(RESULT_OK);
                // The server's message is shown in a dialog rather than a toast, so the user sees
                // it before the screen closes.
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
