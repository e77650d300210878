/*
 * Shows one order's details, loaded by the order id passed in the launching intent, and offers the
 * actions its current status allows. getData posts the id plus the stored coordinates, keeps the
 * parsed OrderBean in ob and calls display, which fills every view and picks the status layout and
 * button labels. onViewClicked later reads those labels back to choose cancel, delete, refund,
 * pay, call or evaluate, each of which opens a dimmed bottom popup or another screen. For an order
 * awaiting use, getUseStatus polls once a second until the server returns a task, then reloads the
 * order. onPause stops the polling and cancels every request tagged with this activity.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.ComNOrderActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class NOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tag)

    TextView tag;

    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.bt_menu)
    RelativeLayout btMenu;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.servergoods_riv)
    RoundedImageView servergoodsRiv;
    @BindView(R.id.servergoods_tv_goodsname)
    TextView servergoodsTvGoodsname;
    @BindView(R.id.servergoods_tv_goodsprice)
    TextView servergoodsTvGoodsprice;
    @BindView(R.id.servergoods_tv_shopname)
    TextView servergoodsTvShopname;
    @BindView(R.id.servergoods_tv_orgname)
    TextView servergoodsTvOrgname;
    @BindView(R.id.servergoods_tv_add)
    TextView servergoodsTvAdd;
    @BindView(R.id.servergoods_tv_dis)
    TextView servergoodsTvDis;
    @BindView(R.id.nod_iv_2wm)
    ImageView nodIv2wm;

    @BindView(R.id.head)
    RoundedImageView head;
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
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.nod_tv_ddjg)
    TextView nodTvDdjg;
    @BindView(R.id.nod_tv_wmhjm)
    TextView nodTvWmhjm;
    @BindView(R.id.nod_tv_hb)
    TextView nodTvHb;
    @BindView(R.id.nod_tv_mdjm)
    TextView nodTvMdjm;
    @BindView(R.id.nod_tv_yhqjm)
    TextView nodTvYhqjm;
    @BindView(R.id.nod_tv_hj)
    TextView nodTvHj;
    @BindView(R.id.nod_tv_info1)
    TextView nodTvInfo1;
    @BindView(R.id.nod_tv_info2)
    TextView nodTvInfo2;
    @BindView(R.id.nod_tv_info3)
    TextView nodTvInfo3;
    @BindView(R.id.nod_tv_info4)
    TextView nodTvInfo4;
    @BindView(R.id.nod_tv_info5)
    TextView nodTvInfo5;
    @BindView(R.id.nod_ll_info1)
    LinearLayout nodLlInfo1;
    @BindView(R.id.nod_ll_info2)
    LinearLayout nodLlInfo2;
    @BindView(R.id.nod_ll_info3)
    LinearLayout nodLlInfo3;
    @BindView(R.id.nod_ll_info4)
    LinearLayout nodLlInfo4;
    @BindView(R.id.nod_ll_info5)
    LinearLayout nodLlInfo5;
    @BindView(R.id.nod_ll_newman)
    LinearLayout nodLlNewman;
    @BindView(R.id.nod_tv_newman)
    TextView nodTvNewman;
    /**
     * display sets this button's label to cancel, refund or delete, and onViewClicked compares
     * that same text to pick the popup, so the label strings in both places must match exactly.
     */
    @BindView(R.id.nod_bt_bb)
    TextView nodBtBb;
    @BindView(R.id.nod_bt_call)
    ImageView nodBtCall;
    @BindView(R.id.nod_bt_info2)
    TextView nodBtInfo2;
    @BindView(R.id.nod_bt_rb)
    TextView nodBtRb;
    /**
     * Like nodBtBb, the label display gives this button (pay now or book) is what selects its
     * action in onViewClicked.
     */
    @BindView(R.id.nod_bt_red)
    TextView nodBtRed;
    /**
     * Holds the QR image; display makes it visible only for status 3, the awaiting-use state.
     */
    @BindView(R.id.nod_ll_2wm)
    LinearLayout nodLl2wm;
    @BindView(R.id.nod_iv_top)
    ImageView nodIvTop;
    @BindView(R.id.nod_tv_top1)
    TextView nodTvTop1;
    @BindView(R.id.nod_tv_top2)
    TextView nodTvTop2;
    /**
     * Root layout that anchors all three bottom popups.
     */
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Order number from the launching intent's "id" extra. It is sent as order_num to fetch,
     * cancel and poll, and as order_number to delete.
     */
    private String id;
    /**
     * Latest order from getData. It is null until the first successful response, so handlers that
     * read it rely on display having run.
     */
    private OrderBean ob;
    /**
     * Each popup field is reassigned every time its popup is shown. Its button listeners read the
     * field when clicked, and by then it holds the popup just shown.
     */
    private PopupWindow popCancel;
    private PopupWindow popPayback;
    private PopupWindow popDelete;
    /**
     * Countdown for an unpaid order. display runs on every refresh, so it cancels any previous
     * timer before starting a new one.
     */
    private CountDownTimer timer;
    /**
     * Set in onPause and cleared in onResume; the one-second status poll checks it before sending
     * another request.
     */
    private boolean isPause = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields already
        // exist while the base class initialises.
        setContentView(R.layout.activity_norder_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // id has to be read before getData, which sends it.
        initView();
        // onResume follows onCreate and fetches again after getLoc reports, so a fresh start loads
        // the order twice: once with the stored coordinates and once after the location callback.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets a poll restarted by display keep running after the user returns
        // to the screen.
        isPause = false;
        // The order is reloaded on every return to the screen once getLoc reports, so status
        // changes made in the payment or evaluation screens show up here.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Cancels every in-flight request tagged with this activity. This also breaks the polling
        // chain, because a cancelled request's callback does not fire.
        OkGo.getInstance().cancelTag(this);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
    }

    private void getData(){
        // TreeMap keeps its keys sorted, so the parameters reach MapUtils.getjson in the same
        // order on every call.
        Map<String,String> map = new TreeMap<>();
        map.put("order_num",id);
        // The coordinates are concatenated onto an empty string, so whatever GlobalConstants holds
        // at call time is sent as text.
        map.put("lat",""+GlobalConstants.LAT);
        map.put("lng",""+GlobalConstants.LNG);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/payOrderDetail/json/" + json);
        // The tag lets onPause cancel this request; OkGoCallback turns the response into an
        // OrderBean.
        PostRequest<OrderBean> request = OkGo.<OrderBean>post("http://shop.example/index.php?s=/MallShop/Shop/payOrderDetail").tag(this)
                .params("json", json);
        request.execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class){
            @Override
            public void success(OrderBean result, String info) {
                // ob is assigned before display so that the click handlers use the fresh order.
                ob = result;
                display();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    private void display(){
        // Only the exact text "0" hides the unread-message badge. Any other value, including an
        // empty one, shows the badge with that text.
        if ("0".equals(ob.getMessage_count())) {
            tvMsg1.setVisibility(View.GONE);
        } else {
            tvMsg1.setVisibility(View.VISIBLE);
            tvMsg1.setText(ob.getMessage_count());
        }
        GlideImgManager.loadImage(this,ob.getGoods_pic(),servergoodsRiv);
        servergoodsTvGoodsname.setText(ob.getGoods_name());
        servergoodsTvGoodsprice.setText("￥"+ob.getGoods_price());
        servergoodsTvShopname.setText(ob.getShop_name());
        servergoodsTvOrgname.setText("￥"+ob.getOrg_price());
        // The strike-through marks the original price shown next to the current one.
        servergoodsTvOrgname.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        servergoodsTvAdd.setText(ob.getAddress());
        servergoodsTvDis.setText(ob.getDistance());
        GlideImgManager.loadImage(this,ob.getQrCode(),nodIv2wm);
        GlideImgManager.loadImage(this,ob.getImage(),head);
        name.setText(ob.getNickname());
        GlideImgManager.loadImage(this,ob.getGrade(),grade);
        fans.setText("");
        // If the score text doesn't parse as a float, the rating bar keeps its previous value,
        // while the text below still shows the raw score.
        try {
            rv.setRating(Float.valueOf(ob.getScore()));
        }catch (Exception e){}
        score.setText(ob.getScore()+"分");
        ordernum.setText(ob.getOrder_num());
        add.setText("");
        shopname.setText(ob.getShop_name());
        dis.setText("");
        nodTvDdjg.setText("￥"+ob.getGoods_price());
        nodTvWmhjm.setText("-￥"+ob.getWmh_discounts());
        nodTvHb.setText("-￥"+ob.getUse_balance());
        // An empty points_price shows as -￥0 rather than -￥ followed by nothing.
        nodTvMdjm.setText("-￥"+(StringUtils.isEmpty(ob.getPoints_price()) ? "0" : ob.getPoints_price()));
        nodTvYhqjm.setText("-￥"+ob.getCoupon_discounts());
        nodTvHj.setText("￥"+ob.getPay_price());
        // activityPrice must be numeric text: "0.00" hides this row, while "5" shows it as -￥5.
        if (Double.valueOf(ob.getActivityPrice())>0) {
            nodLlNewman.setVisibility(View.VISIBLE);
            nodTvNewman.setText("-￥"+ob.getActivityPrice());
        } else {
            nodLlNewman.setVisibility(View.GONE);
        }
        // Pay types 0 to 3 map to unpaid, WeChat, Alipay and zero-yuan payment; any other value
        // leaves the previous text in place.
        switch (Integer.valueOf(ob.getPay_type())) {
            case 0:
                nodTvInfo1.setText("未支付");//支付方式
                break;
            case 1:
                nodTvInfo1.setText("微信");//支付方式
                break;
            case 2:
                nodTvInfo1.setText("支付宝");//支付方式
                break;
            case 3:
                nodTvInfo1.setText("0元支付");//支付方式
                break;
        }
        nodTvInfo2.setText(ob.getOrder_number());//订单编号
        nodTvInfo3.setText(ob.getCreate_time());//下单时间
        nodTvInfo4.setText(ob.getPay_time());//付款时间
        nodTvInfo5.setText(ob.getUse_time());//消费时间
        // Statuses 0, 3, 4 and 5 each choose the header image, title, button labels and visible
        // sections. Any other status leaves the views as they were.
        switch (Integer.valueOf(ob.getStatus())) {
            case 0://等待买家付款
                nodIvTop.setImageResource(R.drawable.mods1);
                nodTvTop1.setText("等待买家付款");
                // The older timer from a previous display call is stopped first, so two countdowns
                // never write the header at the same time.
                if (timer!=null) {
                    timer.cancel();
                    timer = null;
                }
                // end_time is the seconds left to pay. For example, "900" gives 900000 ms ticking
                // each second, and the first tick reads about 15:00 through getTime.
                timer = new CountDownTimer(Integer.valueOf(ob.getEnd_time())*1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        nodTvTop2.setText("剩余时间："+getTime(millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        // The screen closes when the payment window runs out.
                        finish();//订单已过期
                    }
                }.start();
                nodBtBb.setText("取消订单");
                nodBtRed.setText("立即支付");
                llAuthor.setVisibility(View.GONE);
                nodLl2wm.setVisibility(View.GONE);
                nodTvTop2.setVisibility(View.VISIBLE);
                nodLlInfo4.setVisibility(View.GONE);
                nodLlInfo5.setVisibility(View.GONE);

                // An unpaid order offers only cancel and pay; the evaluate button is hidden.
                nodBtRb.setVisibility(View.GONE);
                nodBtBb.setVisibility(View.VISIBLE);
                nodBtRed.setVisibility(View.VISIBLE);
                break;
            case 3://待使用
                nodIvTop.setImageResource(R.drawable.mods2);
                nodTvTop1.setText("待使用");
                nodBtBb.setText("申请退款");
                nodBtRed.setText("预约");
                llAuthor.setVisibility(View.GONE);
                nodLl2wm.setVisibility(View.VISIBLE);
                nodTvTop2.setVisibility(View.GONE);
                nodLlInfo4.setVisibility(View.VISIBLE);
                nodLlInfo5.setVisibility(View.GONE);

                nodBtRb.setVisibility(View.GONE);
                nodBtBb.setVisibility(View.VISIBLE);
                nodBtRed.setVisibility(View.VISIBLE);
                // An unused order starts the status poll, which reloads the order once the server
                // reports a result.
                getUseStatus();
                break;
            case 4://待评价
                nodIvTop.setImageResource(R.drawable.mods4);
                nodTvTop1.setText("待评价");
                // Status 4 shows only this button, and onViewClicked opens the evaluation screen
                // for it whatever its text.
                nodBtRb.setText("立即评价");
                llAuthor.setVisibility(View.VISIBLE);
                nodLl2wm.setVisibility(View.GONE);
                nodTvTop2.setVisibility(View.GONE);
                nodLlInfo4.setVisibility(View.VISIBLE);
                nodLlInfo5.setVisibility(View.VISIBLE);

                nodBtRb.setVisibility(View.VISIBLE);
                nodBtBb.setVisibility(View.GONE);
                nodBtRed.setVisibility(View.GONE);
                break;
            case 5://交易成功
                nodIvTop.setImageResource(R.drawable.mods5);
                nodTvTop1.setText("交易成功");
                nodBtBb.setText("删除订单");
                nodBtRed.setText("追加评论");
                nodBtRed.setTextColor(getResources().getColor(R.color.txt_grey));
                nodBtRed.setBackgroundResource(R.drawable.bg_r32_black_b2);
                llAuthor.setVisibility(View.VISIBLE);
                nodLl2wm.setVisibility(View.GONE);
                nodTvTop2.setVisibility(View.GONE);
                nodLlInfo4.setVisibility(View.VISIBLE);
                nodLlInfo5.setVisibility(View.VISIBLE);

                // Status 5 leaves delete as the only visible action.
                nodBtRb.setVisibility(View.GONE);
                nodBtBb.setVisibility(View.VISIBLE);
                nodBtRed.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.bt_back, R.id.nod_bt_call, R.id.nod_bt_bb, R.id.nod_bt_info2, R.id.nod_bt_red, R.id.nod_bt_rb})
    public void onViewClicked(View view) {
        // The action depends on the view id and, for the two shared buttons, on their current
        // label text.
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.nod_bt_call://联系商家
                // This guard is needed because the call button can be tapped before the first
                // response sets ob.
                if (ob == null) {
                    break;
                }
                call(ob.getTel());
                break;
            case R.id.nod_bt_bb://取消订单
                // The cancel and delete labels never coincide with the refund label, so at most
                // one popup opens per tap.
                if ("取消订单".equals(nodBtBb.getText().toString())) {
                    showCancel();
                } else if ("删除订单".equals(nodBtBb.getText().toString())) {
                    showDelete();
                }
            //代使用后有这个按钮
                if ("申请退款".equals(nodBtBb.getText().toString())) {
                    showPayback();
                }
                break;
            case R.id.nod_bt_red://支付
                // Payment passes the order id, the payable amount and the base paths for both
                // payment methods, and sets from to 3 for PayForGroupActivity.
                if ("立即支付".equals(nodBtRed.getText().toString())) {
                    Intent intent = new Intent(this, PayForGroupActivity.class);
                    intent.putExtra("from",3);

                    intent.putExtra("num",id);
                    intent.putExtra("price",ob.getPay_price());
                    intent.putExtra("ali","http://shop.example/MallShop/Shop/aliTwoCoupon/order_number/");
                    intent.putExtra("wechat","http://shop.example/MallShop/Shop/weiTwoCoupon/order_number/");
                    startActivity(intent);
                } else if ("立即评价".equals(nodBtRed.getText().toString())) {

                }
                //代使用后有这个按钮
                if ("预约".equals(nodBtRed.getText().toString())) {
                    // The book label, shown while the order awaits use, dials the shop number from
                    // ob.
                    call(ob.getTel());
                }
                break;
            case R.id.nod_bt_rb://评价
                // Opens the evaluation screen for this order id.
                Intent intent = new Intent(this, ComNOrderActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    private void showCancel(){
        // A new popup view is inflated on every tap. Confirm dismisses the popup and then cancels
        // the order; the other button only dismisses.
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
        // Full width and as tall as its content, shown at the bottom of parent.
        popCancel = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // popup close it.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 40% alpha while the popup is open. onDismiss sets it
        // back to 1 however the popup closes.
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
        popCancel.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    private void doCancel(){
        // Cancels by order_num. On success, a toast shows the server message and the screen
        // closes.
        Map<String,String> map = new TreeMap<>();
        map.put("order_num",id);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/cancelGroupOrder/json/" + json);
        PostRequest<OrderBean> request = OkGo.<OrderBean>post("http://shop.example/index.php?s=/MallShop/Shop/cancelGroupOrder").tag(this)
                .params("json", json);
        request.execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class){
            @Override
            public void success(OrderBean result, String info) {
                showToast(info);
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    private void getUseStatus(){
        // Passes false as OkGoCallback's second argument, unlike the other requests here, which
        // pass true.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", id);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/groupOrder/json/" + json);
        PostRequest<TaskBean> request = OkGo.<TaskBean>post("http://shop.example/index.php?s=/MallShop/Shop/groupOrder").tag(this)
                .params("json", json);
        request.execute(new OkGoCallback<TaskBean>(this,false,TaskBean.class){
            @Override
            public void success(TaskBean result, String info) {
                // A null task means the order is not used yet, so the same request is repeated
                // after 1000 ms, but only if the activity has not been paused by then.
                if (result==null) {
                    //未使用
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is checked when the delayed run fires, so pausing within
                            // that second stops the chain; onResume restarts it through getData
                            // and display.
                            if (!isPause) {
                                getUseStatus();
                            }
                        }
                    }, 1000);
                } else {
                    // Once a task arrives, it goes to checkTask and the order is reloaded after a
                    // location fix, so display shows the new status. If the status is still 3,
                    // polling starts again.
                    checkTask(result);
                    getLoc(new OnLocListenner() {
                        @Override
                        public void onLoc() {
                            getData();
                        }
                    });
                }
            }
            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Formats the seconds left: under an hour as minutes:seconds, otherwise as hours:minutes, each
     * part zero-padded to two digits.
     */
    private String getTime(long t) {
        String time = "";
        // For t=125 the parts are 2 and 5, padded to "02:05". The ternary mixes a long with a
        // string, and both concatenate as text.
        if (t<3600) {
            //分:秒
            time = (t/60>9?t/60:0+""+t/60)+":"+(t%60>9?t%60:0+""+t%60);
        } else {
            //时:分
            t = t/60;
            // t=3725 becomes 62 minutes, which gives "01:02" as hours and minutes; the seconds are
            // dropped.
            time = (t/60>9?t/60:0+""+t/60)+":"+(t%60>9?t%60:0+""+t%60);
        }
        return time;
    }


    private void showPayback(){
        // Same popup pattern as showCancel but with the refund layout; confirm dismisses the popup
        // and requests the refund.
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
        popPayback = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayback.setFocusable(true);
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPayback.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPayback.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    private void doPayback(){
        Map<String,String> map = new TreeMap<>();
        // The refund sends the server's order_number from ob, not the intent id, so ob must
        // already be loaded.
        map.put("order_number",ob.getOrder_number());
        String json = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/groupRefund/json/" + json);
        PostRequest<OrderBean> request = OkGo.<OrderBean>post("http://shop.example/index.php?s=/MallShop/Shop/groupRefund").tag(this)
                .params("json", json);
        request.execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class){
            @Override
            public void success(OrderBean result, String info) {
                // RESULT_OK is set before the info dialog appears, and the screen closes only when
                // its OK is tapped.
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

    private void showDelete(){
        // Reuses the cancel layout and replaces its prompt with a delete question.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDelete();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        popDelete = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popDelete.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    private void doDelete(){
        Map<String,String> map = new TreeMap<>();
        // Delete sends the intent id under the key order_number.
        map.put("order_number",id);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Shop/delFriOrder/json/" + json);
        PostRequest<OrderBean> request = OkGo.<OrderBean>post("http://shop.example/index.php?s=/MallShop/Shop/delFriOrder").tag(this)
                .params("json", json);
        request.execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class){
            @Override
            public void success(OrderBean result, String info) {
                // On success, a toast shows the server message and the screen closes.
                showToast(info);
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }


}
