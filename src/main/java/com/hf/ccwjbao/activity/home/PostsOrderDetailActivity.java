/*
 * Shows one purchased order in detail and offers refund, delete, booking-call and review actions
 * depending on the order's status. The order number arrives as the "id" intent extra. On every
 * resume it is posted as JSON to the orderDetail endpoint, and on success the parsed OrderBean is
 * kept in ob and all views are repainted by display. display sets the bottom button labels from
 * the numeric status, and onViewClicked reads those same labels back to decide what a tap does, so
 * the text literals in both places must stay in step. Refund and delete each open a bottom popup
 * that dims the window, then post to their own endpoint and close the activity on success.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class PostsOrderDetailActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.bt_menu)
    RelativeLayout btMenu;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.name)
    TextView name;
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
    @BindView(R.id.pod_tv_goodsname)
    TextView podTvGoodsname;
    @BindView(R.id.pod_tv_goodsprice)
    TextView podTvGoodsprice;
    @BindView(R.id.pod_tv_ddjg)
    TextView podTvDdjg;
    @BindView(R.id.pod_tv_mdjm)
    TextView podTvMdjm;
    @BindView(R.id.pod_tv_hj)
    TextView podTvHj;
    @BindView(R.id.pod_tv_info1)
    TextView podTvInfo1;
    @BindView(R.id.pod_tv_info2)
    TextView podTvInfo2;
    @BindView(R.id.pod_tv_info3)
    TextView podTvInfo3;
    @BindView(R.id.pod_tv_info4)
    TextView podTvInfo4;
    @BindView(R.id.pod_iv_2wm)
    ImageView podIv2wm;


    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.pod_iv_top)
    ImageView podIvTop;
    @BindView(R.id.pod_tv_top1)
    TextView podTvTop1;
    @BindView(R.id.pod_tv_top2)
    TextView podTvTop2;
    @BindView(R.id.pod_riv_goods)
    RoundedImageView podRivGoods;
    @BindView(R.id.pod_bt_info2)
    TextView podBtInfo2;
    @BindView(R.id.pod_ll_info1)
    LinearLayout podLlInfo1;
    @BindView(R.id.pod_ll_info2)
    LinearLayout podLlInfo2;
    @BindView(R.id.pod_ll_info3)
    LinearLayout podLlInfo3;
    @BindView(R.id.pod_ll_info4)
    LinearLayout podLlInfo4;
    @BindView(R.id.pod_bt_call)
    ImageView podBtCall;
    @BindView(R.id.pod_bt_bb)
    TextView podBtBb;
    @BindView(R.id.pod_bt_red)
    TextView podBtRed;
    @BindView(R.id.pod_bt_rb)
    TextView podBtRb;
    @BindView(R.id.pod_ll_2wm)
    LinearLayout podLl2wm;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;


    /**
     * Order number from the launching intent, sent as order_number by getData and doDelete and
     * passed on to the review screen.
     */
    private String id;
    /**
     * Last successful detail response; null until the first request returns, which is why the call
     * button checks it before use.
     */
    private OrderBean ob;
    /**
     * Popups are kept in fields so their own button listeners, created before the popup exists,
     * can dismiss them when clicked.
     */
    private PopupWindow popDelete;
    private PopupWindow popPayback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the layout is set and before super.onCreate, so bound fields
        // are already usable if the base class touches the content during its own onCreate.
        setContentView(R.layout.activity_postsorderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the order each time the screen
        // returns to the front, for example after the review screen closes, so display may run
        // many times on the same views.
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * Builds a one-entry sorted map, serializes it with MapUtils.getjson and sends it as the
     * single "json" form field. The request is tagged with this activity so it can be looked up by
     * tag later.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/MallShop/Shop/orderDetail/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/MallShop/Shop/orderDetail")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The response is stored before display runs, since display and the click
                        // handlers all read ob rather than the callback argument.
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
     * Copies ob into the views. Status-dependent parts are set only for statuses 3, 4 and 5 and
     * payment labels only for pay types 0 to 3, so any other value leaves those views as the
     * layout or an earlier call left them.
     */
    private void display() {

        // The message count is compared as the string "0", so the badge hides only for exactly
        // that text; any other value, including an empty string, is shown as-is.
        if ("0".equals(ob.getMessage_count())) {
            tvMsg1.setVisibility(View.GONE);
        } else {
            tvMsg1.setVisibility(View.VISIBLE);
            tvMsg1.setText(ob.getMessage_count());
        }
        
        GlideImgManager.loadImage(this, ob.getGoods_pic(), podRivGoods);
        podTvGoodsname.setText(ob.getGoods_name());
        podTvGoodsprice.setText("￥" + ob.getDis_price());
        GlideImgManager.loadImage(this, ob.getQrCode(), podIv2wm);

        // The author row is shown only when a grade image URL is present; the status switch below
        // may set it visible again regardless.
        if (StringUtils.isEmpty(ob.getGrade())) {
            llAuthor.setVisibility(View.GONE);
        } else {
            llAuthor.setVisibility(View.VISIBLE);
        }

        GlideImgManager.loadImage(this, ob.getImage(), head);
        name.setText(ob.getNickname());
        GlideImgManager.loadImage(this, ob.getGrade(), grade);
        fans.setText("");
        // The score string is parsed as a float for the rating bar, so it has to be numeric text
        // such as "4.5"; the text label below shows the raw string followed by 分.
        rv.setRating(Float.valueOf(ob.getScore()));
        try {
            score.setText(ob.getScore() + "分");
        } catch (Exception e) {
        }
        ordernum.setText(ob.getOrder_num());
        add.setText("");
        shopname.setText(ob.getShop_name());
        dis.setText("");
        podTvDdjg.setText("￥" + ob.getOrder_price());
        // An empty points discount is shown as 0, so the line reads -￥0 instead of a bare minus
        // sign.
        podTvMdjm.setText("-￥" + (StringUtils.isEmpty(ob.getPoints_price()) ? "0" : ob.getPoints_price()));
        podTvHj.setText("￥" + ob.getPay_price());

        // Pay type arrives as a string and is parsed to an int before switching; for example "2"
        // selects the 支付宝 label.
        switch (Integer.valueOf(ob.getPay_type())) {
            case 0:
                podTvInfo1.setText("未支付");
                break;
            case 1:
                podTvInfo1.setText("微信");
                break;
            case 2:
                podTvInfo1.setText("支付宝");
                break;
            case 3:
                podTvInfo1.setText("0元支付");
                break;
        }

        podTvInfo2.setText(ob.getOrder_number());
        podTvInfo3.setText(ob.getPay_time());
        podTvInfo4.setText(ob.getUse_time());

        // Status 3 is awaiting use, 4 awaiting review and 5 completed. Each case sets the header
        // icon and text, the QR-code and use-date rows, and which bottom buttons are visible.
        switch (Integer.valueOf(ob.getStatus())) {
            // In the awaiting-use state the QR code is shown and the use date is hidden. The two
            // visible buttons get the refund and booking labels that onViewClicked checks for.
            case 3:
                podIvTop.setImageResource(R.drawable.mods2);
                //待使用
                podTvTop1.setText("待使用");
                //申请退款
                podBtBb.setText("申请退款");
                //预约
                podBtRed.setText("预约");
                //作者显示
                llAuthor.setVisibility(View.VISIBLE);
                //二维码显示
                podLl2wm.setVisibility(View.VISIBLE);
                podTvTop2.setVisibility(View.GONE);
                //使用日期显示
                podLlInfo4.setVisibility(View.GONE);

                podBtRb.setVisibility(View.GONE);
                podBtBb.setVisibility(View.VISIBLE);
                podBtRed.setVisibility(View.VISIBLE);

                break;
            // In the awaiting-review state only the review button is visible, and it opens
            // ComNOrderActivity.
            case 4:
                podIvTop.setImageResource(R.drawable.mods4);
                //待评价
                podTvTop1.setText("待评价");
                //立即评价
                podBtRb.setText("立即评价");
                //作者显示
                llAuthor.setVisibility(View.VISIBLE);
                //二维码显示
                podLl2wm.setVisibility(View.GONE);
                podTvTop2.setVisibility(View.GONE);
                //使用日期显示
                podLlInfo4.setVisibility(View.VISIBLE);

                podBtRb.setVisibility(View.VISIBLE);
                podBtBb.setVisibility(View.GONE);
                podBtRed.setVisibility(View.GONE);

                break;
            // In the completed state the left button carries the delete label, which onViewClicked
            // maps to showDelete.
            case 5:
                podIvTop.setImageResource(R.drawable.mods5);
                //交易成功
                podTvTop1.setText("交易成功");
                // 删除订单
                podBtBb.setText("删除订单");
                //追加评论
                podBtRed.setText("追加评论");
                //灰色
                podBtRed.setTextColor(getResources().getColor(R.color.txt_grey));
                podBtRed.setBackgroundResource(R.drawable.bg_r32_black_b2);
                //作者显示
                llAuthor.setVisibility(View.VISIBLE);
                //二维码显示
                podLl2wm.setVisibility(View.GONE);
                podTvTop2.setVisibility(View.GONE);
                //使用日期显示
                podLlInfo4.setVisibility(View.VISIBLE);

                podBtRb.setVisibility(View.GONE);
                podBtBb.setVisibility(View.VISIBLE);
                podBtRed.setVisibility(View.GONE);

                break;
        }

    }

    /**
     * One handler covers all tappable views. For the two text buttons the action depends on the
     * label that display last set, not on the view id alone.
     */
    @OnClick({R.id.bt_back, R.id.pod_bt_call, R.id.pod_bt_info2, R.id.pod_bt_bb, R.id.pod_bt_red, R.id.pod_bt_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.pod_bt_call:
                if (ob != null) {
                    call(ob.getTel());
                }
                break;
            case R.id.pod_bt_bb:
                // Both label checks run in turn, but a label can match at most one of them, so at
                // most one popup opens.
                if ("删除订单".equals(podBtBb.getText().toString())) {
                    showDelete();
                }
                if ("申请退款".equals(podBtBb.getText().toString())) {
                    showPayback();
                }
                break;
            case R.id.pod_bt_red:
                if("追加评论".equals(podBtRed.getText().toString())){
                }
                // The booking button reuses the shop telephone number. Unlike the call button it
                // does not check ob for null; it only carries this label after display has run
                // with a loaded order.
                if("预约".equals(podBtRed.getText().toString())){
                    call(ob.getTel());
                }
                break;
            case R.id.pod_bt_rb:
                // The review screen gets the same order number this screen was opened with.
                Intent i = new Intent(this, ComNOrderActivity.class);
                i.putExtra("id", id);
                startActivity(i);
                break;
        }
    }

    /**
     * Builds a fresh refund confirmation popup on every tap. The first button confirms and the
     * second only cancels.
     */
    private void  showPayback() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_payback, null);
        final TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which restores full window
                // brightness before the refund request starts.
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
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also goes through the dismiss listener.
        popPayback.setBackgroundDrawable(new BitmapDrawable());
        popPayback.setOutsideTouchable(true);
        popPayback.setTouchable(true);
        popPayback.setAnimationStyle(R.style.popwindow_anim_bottom);
        // The window is dimmed to 40% alpha while the popup is open; the dismiss listener sets
        // alpha back to 1 on every way the popup can close.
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

        // The popup is anchored to the root layout and sits at the bottom edge with no offset.
        popPayback.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the refund request for the loaded order. It reads the number from ob rather than from
     * id, so it relies on getData having succeeded first.
     */
    private void doPayback() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ob.getOrder_number());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/MallShop/Shop/groupRefund/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/MallShop/Shop/groupRefund")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // RESULT_OK is set before the dialog so the caller sees success even if
                        // the user leaves without pressing ok; pressing ok closes the screen.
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
     * Builds the delete confirmation popup with the same dimming and dismissal handling as the
     * refund popup, but with a different layout and a question text set here.
     */
    private void showDelete() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        final TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before doDelete restores the window brightness ahead of the request,
                // as in the refund popup.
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

        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        popDelete.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the intent's order number to the delete endpoint; it does not need ob to be loaded.
     */
    private void doDelete() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/MallShop/Shop/delFriOrder/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/MallShop/Shop/delFriOrder")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The server's message is shown and the screen closes, because the order
                        // it displays no longer exists.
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
