/*
 * Shows one mall order: it reads the order id from the launching intent, fetches the order from
 * the server on every resume, and renders it into a header view that sits above a two-column grid
 * of similar goods. The numeric order status selects the header image, the status text, which info
 * rows are visible and the labels of three bottom buttons. Click handlers then branch on those
 * label strings, so display and onViewClicked must use identical text. Unpaid orders run a
 * countdown that closes the screen when it ends. Cancel, delete and confirm-receipt post to the
 * server and close the activity on success. The shared state is the OrderBean in ob, which stays
 * null until the first detail response arrives.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.adapter.MallGridAdapter;
import com.hf.ccwjbao.adapter.ModAdapter;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Views in the activity layout are bound in onCreate. The header views belong to a separately
 * inflated layout, so HeaderHolder binds them instead.
 */
public class MallOrderDetailActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.bt_menu)
    RelativeLayout btMenu;
    @BindView(R.id.mod_rv)
    RecyclerView modRv;
    @BindView(R.id.mod_bt_bb)
    TextView modBtBb;
    @BindView(R.id.mod_bt_rb)
    TextView modBtRb;
    @BindView(R.id.mod_bt_red)
    TextView modBtRed;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Taken from the intent extra "id". It is sent as order_goods_id when loading, as id when
     * confirming or deleting, and passed on to the refund, logistics and review screens.
     */
    private String id;
    /**
     * Replaced on every detail response and read by all click handlers; null before the first
     * response.
     */
    private OrderBean ob;
    private ModAdapter adapterGoods;
    /**
     * The initial empty list is replaced in display by the server's goods list, which is then
     * handed to adapterGoods.
     */
    private List<MallGoodsBean> listGoods = new ArrayList<>();
    private HeaderHolder headHolder;
    private MallGridAdapter adapterLike;
    /**
     * The empty list given to the grid adapter in initView is later swapped for the server's list
     * through setNewData. The item click handler indexes whichever list is current.
     */
    private List<MallGoodsBean> listLikes = new ArrayList<>();
    /**
     * Created only for status 3 and cancelled in onPause.
     */
    private CountDownTimer timer;
    private PopupWindow popCancel;
    private PopupWindow popDelete;

    /**
     * Only builds the views and adapters; loading is left to onResume, which also runs right after
     * the first creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        // Read before any request or click can happen, because getData and the handlers send this
        // value.
        id = getIntent().getStringExtra("id");

        // Inflated with no parent and later attached as the grid adapter's header, so order
        // details scroll together with the similar-goods grid.
        View head = getLayoutInflater().inflate(R.layout.headerview_mod, null);
        headHolder = new HeaderHolder(head);
        // Only the item button is handled. Both the refund label and the after-sales label lead to
        // the same check: when is_refundable is "1", ApplyRefundActivity opens with the order id;
        // otherwise the server's refusal text is toasted.
        adapterGoods = new ModAdapter(this, new ModAdapter.viewOnClickListener() {
            @Override
            public void viewOnClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.bt:
                        // The branch depends on the label ModAdapter put on the button; any other
                        // label does nothing.
                        if ("退款".equals(((TextView) v).getText().toString())) {
                            if ("1".equals(ob.getIs_refundable())) {
                                Intent up = new Intent(MallOrderDetailActivity.this, ApplyRefundActivity.class);
                                up.putExtra("id", id);
                                startActivity(up);
                            } else {
                                showToast(ob.getRefuse_refund_words());
                            }
                        } else if ("申请售后".equals(((TextView) v).getText().toString())) {
                            if ("1".equals(ob.getIs_refundable())) {
                                Intent up = new Intent(MallOrderDetailActivity.this, ApplyRefundActivity.class);
                                up.putExtra("id", id);
                                startActivity(up);
                            } else {
                                showToast(ob.getRefuse_refund_words());
                            }
                        }
                        break;
                }
            }
        });
        // All three header controls share the onclick listener and are told apart by view id.
        headHolder.modheadLv.setAdapter(adapterGoods);
        headHolder.modheadBtMail.setOnClickListener(onclick);
        headHolder.modheadBtInfo3.setOnClickListener(onclick);
        headHolder.modheadBtCall.setOnClickListener(onclick);

        // Two columns, so the similar-goods items are laid out in pairs below the header.
        modRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapterLike = new MallGridAdapter(listLikes);
        modRv.setAdapter(adapterLike);
        adapterLike.addHeaderView(head);
        // The position is used directly as an index into listLikes to get the goods id for
        // MallGoodsActivity.
        adapterLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent m = new Intent(MallOrderDetailActivity.this, MallGoodsActivity.class);
                m.putExtra("id", listLikes.get(position).getGoods_id());
                startActivity(m);
            }
        });
    }

    /**
     * Loads the order detail. TreeMap iterates keys in alphabetical order, so city_id comes before
     * order_goods_id when MapUtils turns the map into the json parameter.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_goods_id", id);
        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);
        // Logs the request as one URL with the json appended. The request itself sends the json as
        // a form parameter named json.
        LogUtils.i("http://api.mallservice.example/index.php?s=/WMHShop/Cart/orderDetail/json/" + params);
        // tag(this) marks the request with this activity. A success stores the result in ob and
        // redraws; an error only shows the message.
        OkGo.<OrderBean>post("http://api.mallservice.example/index.php?s=/WMHShop/Cart/orderDetail").tag(this).params("json", params)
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
     * Rewrites the header from ob on every response. Since onResume refetches, returning from
     * another screen refreshes all fields.
     */
    private void display() {
        // The badge is hidden only when the count is exactly "0". Any other value, including null,
        // makes it visible with that text.
        if ("0".equals(ob.getMessage_count())) {
            tvMsg1.setVisibility(View.GONE);
        } else {
            tvMsg1.setVisibility(View.VISIBLE);
            tvMsg1.setText(ob.getMessage_count());
        }
        // Absent express data leaves the two logistics text views showing whatever they held
        // before.
        if (ob.getExpress_data() != null) {
            headHolder.modheadTvMailtime.setText(ob.getExpress_data().getAcceptTime());
            headHolder.modheadTvContent.setText(ob.getExpress_data().getAcceptStation());
        }
        headHolder.modheadTvAddname.setText(ob.getShipping_name());
        headHolder.modheadTvAddphone.setText(ob.getShipping_tel());
        headHolder.modheadTvAdddetail.setText(ob.getAddress());

        // The adapter receives the same list instance that listGoods now refers to.
        listGoods = ob.getGoods_list();
        adapterGoods.setList(listGoods);

        headHolder.modheadTvYf.setText(ob.getYun_fee());
        // The three deductions get a minus sign and currency prefix and the total gets only the
        // currency sign; the yf and hdmd values are shown exactly as received.
        headHolder.modheadTvYhq.setText("-￥" + ob.getBonus_card_deduct());
        headHolder.modheadTvHb.setText("-￥" + ob.getDiscount_red_price());
        headHolder.modheadTvMddk.setText("-￥" + ob.getDiscount_points_price());
        headHolder.modheadTvHdmd.setText(ob.getReturn_points());
        headHolder.modheadTvHj.setText("￥" + ob.getPay_fee());
        headHolder.modheadTvInfo1.setText(ob.getComment());
        headHolder.modheadTvInfo2.setText(ob.getPayment_code());
        headHolder.modheadTvInfo3.setText(ob.getOrder_no());
        headHolder.modheadTvInfo4.setText(ob.getCreate_time());
        headHolder.modheadTvInfo5.setText(ob.getPay_time());
        headHolder.modheadTvInfo6.setText(ob.getExpress_time());
        headHolder.modheadTvInfo7.setText(ob.getFinish_time());
        // Status 3 means awaiting payment (countdown, cancel, pay), 1 paid (remind shipping), 4 in
        // transit (logistics, confirm receipt), 6 awaiting review (logistics, review) and 7
        // complete (delete, follow-up review, logistics). Any other value leaves the image, texts
        // and visibilities as the layout or an earlier display set them.
        switch (Integer.valueOf(ob.getOrder_status_id())) {
            case 3:
                headHolder.modheadIvTop.setImageResource(R.drawable.mods1);
                headHolder.modheadTvTop1.setText("等待买家付款");
                // rest_time is in seconds and is converted to milliseconds, with one tick per
                // second. For example, "125" gives 125000 ms.
                timer = new CountDownTimer(Integer.valueOf(ob.getRest_time()) * 1000 + 0, 1000) {

                    @Override
                    public void onTick(long arg0) {
                        // Converts milliseconds back to whole seconds for getTime, so 125000 ms
                        // becomes 125, shown as "02:05".
                        headHolder.modheadTvTop2.setText("剩余时间：" + getTime(arg0 / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // When the payment window runs out the screen closes instead of staying on
                        // an unpaid order.
                        finish();
                    }
                };
                timer.start();
                modBtBb.setText("取消订单");
                modBtRed.setText("立即支付");
                headHolder.modheadBtMail.setVisibility(View.GONE);
                headHolder.modheadTvTop2.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo5.setVisibility(View.GONE);
                headHolder.modheadLlInfo6.setVisibility(View.GONE);
                headHolder.modheadLlInfo7.setVisibility(View.GONE);
                modBtRb.setVisibility(View.GONE);
                modBtBb.setVisibility(View.VISIBLE);
                modBtRed.setVisibility(View.VISIBLE);
                break;
            case 1:
                headHolder.modheadIvTop.setImageResource(R.drawable.mods2);
                headHolder.modheadTvTop1.setText("买家已付款");
                modBtRb.setText("提醒发货");
                headHolder.modheadBtMail.setVisibility(View.GONE);
                headHolder.modheadTvTop2.setVisibility(View.GONE);
                headHolder.modheadLlInfo5.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo6.setVisibility(View.GONE);
                headHolder.modheadLlInfo7.setVisibility(View.GONE);
                modBtRb.setVisibility(View.VISIBLE);
                modBtBb.setVisibility(View.GONE);
                modBtRed.setVisibility(View.GONE);
                break;
            case 4:
                headHolder.modheadIvTop.setImageResource(R.drawable.mods3);
                headHolder.modheadTvTop1.setText("运输中");
                modBtBb.setText("查看物流");
                modBtRed.setText("确认收货");
                headHolder.modheadBtMail.setVisibility(View.VISIBLE);
                headHolder.modheadTvTop2.setVisibility(View.GONE);
                headHolder.modheadLlInfo5.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo6.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo7.setVisibility(View.GONE);
                modBtRb.setVisibility(View.GONE);
                modBtBb.setVisibility(View.VISIBLE);
                modBtRed.setVisibility(View.VISIBLE);
                break;
            case 6:
                headHolder.modheadIvTop.setImageResource(R.drawable.mods4);
                headHolder.modheadTvTop1.setText("待评价");
                modBtBb.setText("查看物流");
                modBtRb.setText("立即评价");
                headHolder.modheadBtMail.setVisibility(View.VISIBLE);
                headHolder.modheadTvTop2.setVisibility(View.GONE);
                headHolder.modheadLlInfo5.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo6.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo7.setVisibility(View.VISIBLE);
                modBtRb.setVisibility(View.VISIBLE);
                modBtBb.setVisibility(View.VISIBLE);
                modBtRed.setVisibility(View.GONE);
                break;
            case 7:
                headHolder.modheadIvTop.setImageResource(R.drawable.mods5);
                headHolder.modheadTvTop1.setText("交易完成");
                modBtBb.setText("删除订单");
                modBtRb.setText("追加评价");
                modBtRed.setText("查看物流");

                // Only in the completed state are these two buttons restyled with the grey
                // background and grey text.
                modBtRb.setBackgroundResource(R.drawable.bg_r28_black_b2);
                modBtRed.setBackgroundResource(R.drawable.bg_r28_black_b2);
                modBtRb.setTextColor(getResources().getColor(R.color.txt_grey));
                modBtRed.setTextColor(getResources().getColor(R.color.txt_grey));

                headHolder.modheadBtMail.setVisibility(View.VISIBLE);
                headHolder.modheadTvTop2.setVisibility(View.GONE);
                headHolder.modheadLlInfo5.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo6.setVisibility(View.VISIBLE);
                headHolder.modheadLlInfo7.setVisibility(View.VISIBLE);
                modBtRb.setVisibility(View.VISIBLE);
                modBtBb.setVisibility(View.VISIBLE);
                modBtRed.setVisibility(View.VISIBLE);
                break;
        }
        // Replaces the grid data with the server's similar goods; the header stays attached.
        listLikes = ob.getGoods_similar_list();
        adapterLike.setNewData(listLikes);
    }

    /**
     * 根据剩余时间取时间
     */
    private String getTime(long j) {
        // Below one hour the result is minutes:seconds; from one hour on, j is reduced to minutes
        // and the result is hours:minutes, without seconds. Each part under 10 gets a leading
        // zero. For example, 125 gives "02:05" and 3725 becomes 62 minutes, giving "01:02".
        String time;
        if (j < 3600L) {
            time = (j / 60 > 9 ? (j / 60) : ("0" + j / 60)) + ":" + (j % 60 > 9 ? (j % 60) : ("0" + j % 60));
        } else {
            j = j / 60;
            time = (j / 60 > 9 ? (j / 60) : ("0" + j / 60)) + ":" + (j % 60 > 9 ? (j % 60) : ("0" + j % 60));
        }
        return time;
    }

    /**
     * Bound by ButterKnife. Each bottom button acts on its current label text, which display set
     * from the order status.
     */
    @OnClick({R.id.bt_back, R.id.bt_menu, R.id.mod_bt_bb, R.id.mod_bt_rb, R.id.mod_bt_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.mod_bt_bb:
                // The left button is either cancel (status 3), logistics (4 and 6) or delete (7).
                if ("取消订单".equals(modBtBb.getText().toString())) {
                    showCancel();
                } else if ("查看物流".equals(modBtBb.getText().toString())) {
                    Intent m = new Intent(this, ExpressActivity.class);
                    m.putExtra("id", id);
                    startActivity(m);
                } else if ("删除订单".equals(modBtBb.getText().toString())) {
                    showDelete();
                }
                break;
            case R.id.mod_bt_rb:
                // The shipping reminder only shows a toast; no request is sent.
                if ("提醒发货".equals(modBtRb.getText().toString())) {
                    showToast("已提醒卖家发货");
                } else if ("查看物流".equals(modBtRb.getText().toString())) {
                    Intent m = new Intent(this, ExpressActivity.class);
                    m.putExtra("id", id);
                    startActivity(m);
                } else if ("立即评价".equals(modBtRb.getText().toString())) {
                    Intent m = new Intent(this, ComMallOrderActivity.class);
                    m.putExtra("id", id);
                    startActivity(m);
                } else if ("追加评价".equals(modBtRb.getText().toString())) {
                    Intent m = new Intent(this, ComMallOrderAgainActivity.class);
                    // The follow-up review gets the order_goods_id from the server response
                    // instead of the intent id.
                    m.putExtra("id", ob.getOrder_goods_id());
                    startActivity(m);
                }
                break;
            case R.id.mod_bt_red:
                if ("立即支付".equals(modBtRed.getText().toString())) {
                    // The payment screen receives the order number, the pay fee, the two payment
                    // endpoints and the number 15 under "from".
                    Intent m = new Intent(this, PayForGroupActivity.class);
                    m.putExtra("from", 15);
                    m.putExtra("num", ob.getOrder_no());
                    m.putExtra("price", ob.getPay_fee());
                    m.putExtra("wechat", "http://api.mallservice.example/WMHShop/Pay/goodsWeiChatPay/order_number/");
                    m.putExtra("ali", "http://api.mallservice.example/WMHShop/Pay/goodsAliPay/order_number/");
                    startActivity(m);
                } else if ("确认收货".equals(modBtRed.getText().toString())) {
                    // Confirm receipt runs without a confirmation popup, unlike cancel and delete.
                    confirmReceipt();
                } else if ("查看物流".equals(modBtRed.getText().toString())) {
                    Intent m = new Intent(this, ExpressActivity.class);
                    m.putExtra("id", id);
                    startActivity(m);
                }
                break;
        }
    }

    /**
     * Shared by the three header controls registered in initView and told apart by view id.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.modhead_bt_mail:
                    Intent i = new Intent(MallOrderDetailActivity.this, ExpressActivity.class);
                    i.putExtra("id", id);
                    startActivity(i);
                    break;
                case R.id.modhead_bt_info3:
                    // Copies the order number to the clipboard as plain text under the label
                    // "text" and confirms with a toast.
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", ob.getOrder_no());
                    mClipboardManager.setPrimaryClip(mClipData);
                    showToast("已复制");
                    break;
                case R.id.modhead_bt_call:
                    // Passes the service phone number from the order to call.
                    call(ob.getService_tel());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Refetching here means the first load happens here, and every return from the payment, refund
     * or review screens shows the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Cancelling stops the countdown from finishing the activity while it is in the background.
     * The next onResume refetches, and display creates a new timer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    static class HeaderHolder {
        @BindView(R.id.modhead_iv_top)
        ImageView modheadIvTop;
        @BindView(R.id.modhead_tv_top1)
        TextView modheadTvTop1;
        @BindView(R.id.modhead_tv_top2)
        TextView modheadTvTop2;
        @BindView(R.id.modhead_tv_mailtime)
        TextView modheadTvMailtime;
        @BindView(R.id.modhead_tv_content)
        TextView modheadTvContent;
        @BindView(R.id.modhead_bt_mail)
        LinearLayout modheadBtMail;
        @BindView(R.id.modhead_tv_addname)
        TextView modheadTvAddname;
        @BindView(R.id.modhead_tv_addphone)
        TextView modheadTvAddphone;
        @BindView(R.id.modhead_tv_adddetail)
        TextView modheadTvAdddetail;
        @BindView(R.id.modhead_lv)
        ListViewForScrollView modheadLv;
        @BindView(R.id.modhead_tv_yf)
        TextView modheadTvYf;
        @BindView(R.id.modhead_tv_yhq)
        TextView modheadTvYhq;
        @BindView(R.id.modhead_tv_hb)
        TextView modheadTvHb;
        @BindView(R.id.modhead_tv_mddk)
        TextView modheadTvMddk;
        @BindView(R.id.modhead_tv_hdmd)
        TextView modheadTvHdmd;
        @BindView(R.id.modhead_tv_hj)
        TextView modheadTvHj;
        @BindView(R.id.modhead_tv_info1)
        TextView modheadTvInfo1;
        @BindView(R.id.modhead_ll_info1)
        LinearLayout modheadLlInfo1;
        @BindView(R.id.modhead_tv_info2)
        TextView modheadTvInfo2;
        @BindView(R.id.modhead_ll_info2)
        LinearLayout modheadLlInfo2;
        @BindView(R.id.modhead_tv_info3)
        TextView modheadTvInfo3;
        @BindView(R.id.modhead_bt_info3)
        TextView modheadBtInfo3;
        @BindView(R.id.modhead_ll_info3)
        LinearLayout modheadLlInfo3;
        @BindView(R.id.modhead_tv_info4)
        TextView modheadTvInfo4;
        @BindView(R.id.modhead_ll_info4)
        LinearLayout modheadLlInfo4;
        @BindView(R.id.modhead_tv_info5)
        TextView modheadTvInfo5;
        @BindView(R.id.modhead_ll_info5)
        LinearLayout modheadLlInfo5;
        @BindView(R.id.modhead_tv_info6)
        TextView modheadTvInfo6;
        @BindView(R.id.modhead_ll_info6)
        LinearLayout modheadLlInfo6;
        @BindView(R.id.modhead_tv_info7)
        TextView modheadTvInfo7;
        @BindView(R.id.modhead_ll_info7)
        LinearLayout modheadLlInfo7;
        @BindView(R.id.modhead_bt_call)
        ImageView modheadBtCall;

        /**
         * Binds immediately, so every field is set as soon as the holder exists; initView depends
         * on this.
         */
        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击取消订单
     */
    private void showCancel() {
        // Popup asking to confirm cancellation. bt1 confirms and bt2 only closes it; both dismiss
        // first, so the window alpha is restored before any request starts.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popCancel.dismiss();
                doCancel();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popCancel.dismiss();
            }
        });
        // Full width at content height; it is rebuilt on every call and replaces the earlier popup
        // in popCancel.
        popCancel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCancel.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popCancel.setBackgroundDrawable(new BitmapDrawable());
        popCancel.setOutsideTouchable(true);
        popCancel.setTouchable(true);
        popCancel.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Window alpha 0.4 fades the activity while the popup is open. Every dismissal path
        // (buttons, outside tap, back) runs the listener below, which sets alpha back to 1.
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
        // Shown at the bottom of the parent layout, with the bottom slide animation set above.
        popCancel.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 确认取消订单
     */
    private void doCancel() {
        // Cancellation is keyed by the order number from the response, not by the intent id.
        Map<String, String> map = new TreeMap<>();
        map.put("order_no", ob.getOrder_no());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.mallservice.example/index.php?s=/WMHShop/Shop/cancelOrder/json/" + params);
        OkGo.<OrderBean>post("http://api.mallservice.example/index.php?s=/WMHShop/Shop/cancelOrder").tag(this).params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        showToast(info);
                        // On success the activity closes, because there is no cancelled state in
                        // display to show.
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // Confirms receipt by the intent id. The response is parsed as TaskBean rather than
        // OrderBean.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.mallservice.example/index.php?s=/WMHShop/Shop/confirmGoods/json/" + params);
        OkGo.<TaskBean>post("http://api.mallservice.example/index.php?s=/WMHShop/Shop/confirmGoods").tag(this).params("json", params)
                .execute(new OkGoCallback<TaskBean>(this, true, TaskBean.class) {
                    @Override
                    public void success(TaskBean result, String info) {
                        showToast(info);
                        finish();

                        // The same TaskBean is passed to checkTask after the toast and finish.
                        checkTask(result);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * 点击删除订单
     */
    private void showDelete() {
        // Reuses the cancel popup layout and only replaces its tv text with the delete question.
        // Buttons, dimming and dismissal behave as in showCancel.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popDelete.dismiss();
                doDelete();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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
     * 确认删除订单
     */
    private void doDelete() {
        // Deletes by the intent id and closes the screen on success, since the order no longer
        // exists to display.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.mallservice.example/index.php?s=/WMHShop/Shop/delOrder/json/" + params);
        OkGo.<OrderBean>post("http://api.mallservice.example/index.php?s=/WMHShop/Shop/delOrder").tag(this).params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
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

}
