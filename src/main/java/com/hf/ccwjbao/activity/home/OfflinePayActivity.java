/*
 * Runs an in-store discounted checkout. It reads an author id and an optional fixed price from the
 * launching Intent, then fetches the user's red balance, card balance and author details from the
 * scan endpoint. It keeps a live breakdown of deductions as the user types an amount or flips the
 * two switches. Every calculation reads the shared opb response, so nothing is computed until
 * getData has succeeded once. Pressing pay creates an order: a remaining amount above zero goes to
 * a payment screen, and a zero remainder is settled at once through overOrder. Picking another
 * author comes back through onActivityResult and re-runs the fetch.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.hf.ccwjbao.bean.OfflinePayBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class OfflinePayActivity extends BaseActivity {

    @BindView(R.id.offline_bt_chooseauthor)
    TextView offlineBtChooseauthor;
    @BindView(R.id.offline_ll_noauthor)
    LinearLayout offlineLlNoauthor;
    @BindView(R.id.offline_iv_author)
    RoundedImageView offlineIvAuthor;
    @BindView(R.id.offline_tv_authorname)
    TextView offlineTvAuthorname;
    @BindView(R.id.offline_tv_grade)
    TextView offlineTvGrade;
    @BindView(R.id.offline_star)
    RatingView offlineStar;
    @BindView(R.id.offline_tv_point)
    TextView offlineTvPoint;
    @BindView(R.id.offline_tv_ordernum)
    TextView offlineTvOrdernum;
    @BindView(R.id.offline_tv_shop)
    TextView offlineTvShop;
    @BindView(R.id.offline_bt_changeauthor)
    View offlineBtChangeauthor;
    @BindView(R.id.offline_ll_author)
    LinearLayout offlineLlAuthor;
    @BindView(R.id.offline_ll_noprice)
    LinearLayout offlineLlNoprice;
    @BindView(R.id.offline_ll_price)
    LinearLayout offlineLlPrice;
    @BindView(R.id.offline_tv_red)
    TextView offlineTvRed;
    @BindView(R.id.offline_sw_red)
    Switch offlineSwRed;
    @BindView(R.id.offline_tv_vip)
    TextView offlineTvVip;
    @BindView(R.id.offline_sw_vip)
    Switch offlineSwVip;
    @BindView(R.id.offline_tv_vippay)
    TextView offlineTvVippay;
    @BindView(R.id.offline_tv_redpay)
    TextView offlineTvRedpay;
    @BindView(R.id.offline_tv_realpay)
    TextView offlineTvRealpay;
    @BindView(R.id.offline_tv_info1)
    TextView offlineTvInfo1;
    @BindView(R.id.offline_tv_info2)
    TextView offlineTvInfo2;
    @BindView(R.id.offline_bt_pay)
    TextView offlineBtPay;
    @BindView(R.id.offline_ed_price)
    EditText offlineEdPrice;
    @BindView(R.id.offline_tv_price)
    TextView offlineTvPrice;

    /**
     * Last response from the scan endpoint. It is null until the first getData call succeeds and
     * is replaced on every reload; count, onViewClicked and creatOrder all read it.
     */
    private OfflinePayBean opb;
    /**
     * Author uuid sent as author_uuid. It is first taken from the Intent, then overwritten by the
     * author picked in ChooseAuthorActivity.
     */
    private String id;
    /**
     * Fixed amount passed in the Intent. When it is empty the user types the amount into
     * offlineEdPrice, and every amount calculation below checks this first to choose its source.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_pay);
        // Fields are bound here, before initView reads or wires any of them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        setT("优惠买单");

        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        // An empty price switches to manual entry: the editable amount block is shown and the
        // fixed-price block is hidden.
        if (StringUtils.isEmpty(price)){
            offlineLlNoprice.setVisibility(View.VISIBLE);
            offlineLlPrice.setVisibility(View.GONE);
        }else{
            offlineLlNoprice.setVisibility(View.GONE);
            offlineLlPrice.setVisibility(View.VISIBLE);
            offlineTvPrice.setText(price);
        }
        // Each switch change recomputes the breakdown; count() returns at once if this happens
        // before opb has arrived.
        offlineSwRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });
        offlineSwVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });
        offlineEdPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field uses the smaller txt28 size and any text uses the larger txt48.
                // The check reads the field's current content, not s.
                if (StringUtils.isEmpty(offlineEdPrice.getText().toString())){
                    offlineEdPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.txt28));
                }else{
                    offlineEdPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.txt48));
                }
                count();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Limits typed amounts to a plain decimal with at most two fraction digits. Returning an
        // empty string drops the keystroke, and returning null accepts it unchanged.
        offlineEdPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // A decimal point cannot be the first character typed into an empty field.
                if(source.equals(".") && dest.toString().length() == 0){
                    return "";
                }
                // For dest "12.3" the tail from the dot is ".3" (length 2), so input is accepted.
                // For "12.34" the tail ".34" has length 3, so any further character is dropped
                // wherever the cursor sits.
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    String mlength = dest.toString().substring(index);
                    if(mlength.length() == 3){
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    private void getData() {
        // A TreeMap keeps the keys sorted, so MapUtils.getjson always receives them in the same
        // order.
        Map<String,String> map = new TreeMap<>();
        map.put("uuid",getUser_2().getUuid());
        map.put("author_uuid",id);
        // Sends an empty order_price when the user will type the amount.
        map.put("order_price",StringUtils.isEmpty(price)?"":price);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Offline/scan/json/" + params);
        PostRequest<OfflinePayBean> request1 = OkGo.<OfflinePayBean>post("http://api.example/index.php?s=/Friend/Offline/scan")
                .tag(this).params("json",params);
        // On success the response replaces opb and the screen is redrawn. On error opb keeps its
        // previous value.
        request1.execute(new OkGoCallback<OfflinePayBean>(this, true, OfflinePayBean.class) {
            @Override
            public void success(OfflinePayBean result, String info) {
                dismissLoading();
                opb = result;
                display();
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });
    }

    private void display() {
        offlineTvRed.setText("可用金额：￥" + opb.getRed_balance());
        offlineTvVip.setText("余额：￥" + opb.getUser_goods_card_balance());

        // A zero or negative balance forces the switch off and makes it unclickable. If the switch
        // was on, setChecked(false) fires its listener, which recomputes against the new opb.
        if (Double.valueOf(opb.getRed_balance()) <= 0) {
            offlineSwRed.setChecked(false);
            offlineSwRed.setClickable(false);
        }else{
            offlineSwRed.setClickable(true);
        }

        if (Double.valueOf(opb.getUser_goods_card_balance()) <= 0) {
            offlineSwVip.setChecked(false);
            offlineSwVip.setClickable(false);
        }else{
            offlineSwVip.setClickable(true);
        }

        offlineTvInfo1.setText(opb.getTitle_text());
        offlineTvInfo2.setText(opb.getContent_text());

        // The author card is shown only when the response carries an author with a non-empty uuid.
        // Otherwise the choose-author prompt is shown, and onViewClicked later refuses to pay.
        if (opb.getAuthor()!=null && !StringUtils.isEmpty(opb.getAuthor().getAuthor_uuid())) {
            offlineLlNoauthor.setVisibility(View.GONE);
            offlineLlAuthor.setVisibility(View.VISIBLE);

            GlideImgManager.loadImage(this,opb.getAuthor().getImage(),offlineIvAuthor,null);
            offlineTvAuthorname.setText(opb.getAuthor().getNickname());
            offlineTvGrade.setText(opb.getAuthor().getGrade_name());
            offlineStar.setRating(Float.valueOf(opb.getAuthor().getScore()));
            offlineTvPoint.setText(opb.getAuthor().getAverage_score());
            offlineTvOrdernum.setText(opb.getAuthor().getOrder_num());
            offlineTvShop.setText(opb.getShop_name());
        }else{
            offlineLlNoauthor.setVisibility(View.VISIBLE);
            offlineLlAuthor.setVisibility(View.GONE);
        }
        // Recomputes once the new balances are in place, because a reload can change them while
        // the switches stay on.
        count();
    }

    /**
     * Red balance is applied first, then the card balance against what remains, and
     * offlineTvRealpay shows the rest. Example: total 100, red 30 and card 50 with both switches
     * on gives a red line of 30.0, leaving 70; the card line shows 50.0 and the payable is 20.0.
     * With total 20 instead, the red line shows 20.0 and the card line shows 0.0.
     */
    private void count() {
        // Listeners can fire before the first response arrives, when there is nothing to compute
        // against.
        if (opb == null) {
            return;
        }
        // In manual mode with an empty field, all three amount labels are cleared instead of
        // showing zeros.
        if (StringUtils.isEmpty(price)) {
            if (StringUtils.isEmpty(offlineEdPrice.getText().toString())){
                offlineTvRedpay.setText("");
                offlineTvVippay.setText("");
                offlineTvRealpay.setText("");
                return;
            }
        }
        double total = 0;
        // If parsing fails, total stays 0 and the labels show zero amounts.
        try {
            total = StringUtils.isEmpty(price) ? Double.valueOf(offlineEdPrice.getText().toString()): Double.valueOf(price);
        }catch (Exception e){

        }
        // Rounded through DoubleUtil.getTwoDecimal before any deduction.
        total = DoubleUtil.getTwoDecimal(total);
        double red = Double.valueOf(opb.getRed_balance());
        double vip = Double.valueOf(opb.getUser_goods_card_balance());
        double realpay = total;
        if (offlineSwRed.isChecked()) {
            if (realpay > red) {
                offlineTvRedpay.setText("- ￥ " + red);
                realpay = DoubleUtil.sub(realpay, red);
            } else {
                offlineTvRedpay.setText("- ￥ " + realpay);
                realpay =0;
            }
        } else {
            offlineTvRedpay.setText(" - ￥ 0.00");
        }
        if (offlineSwVip.isChecked()) {
            // When red has already covered everything, the card line shows 0.0 and nothing more is
            // deducted.
            if (realpay == 0) {
                offlineTvVippay.setText("- ￥ " + realpay);
            } else if (realpay > vip) {
                offlineTvVippay.setText("- ￥ " + vip);
                realpay = DoubleUtil.sub(realpay, vip);
            } else {
                offlineTvVippay.setText("- ￥ " + realpay);
                realpay = 0;
            }
        } else {
            offlineTvVippay.setText(" - ￥ 0.00");
        }
        offlineTvRealpay.setText("￥ " + realpay);
    }

    @OnClick({R.id.offline_bt_chooseauthor, R.id.offline_bt_changeauthor, R.id.offline_bt_pay})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The choose and change buttons both open the same picker for opb's shop under request
            // code 13, which onActivityResult handles.
            case R.id.offline_bt_chooseauthor:
                intent = new Intent(this,ChooseAuthorActivity.class);
                intent.putExtra("id",opb.getShop_id());
                startActivityForResult(intent,13);
                break;
            case R.id.offline_bt_changeauthor:
                intent = new Intent(this,ChooseAuthorActivity.class);
                intent.putExtra("id",opb.getShop_id());
                startActivityForResult(intent,13);
                break;
            case R.id.offline_bt_pay:
                // An order is created only if checkUser(true) passes, an author is selected and,
                // in manual mode, an amount has been typed.
                if (checkUser(true)){
                    if (opb.getAuthor()==null || StringUtils.isEmpty(opb.getAuthor().getAuthor_uuid())){
                        showToast("请先选择手艺人");
                        return;
                    }
                    if (StringUtils.isEmpty(price)){
                        if (StringUtils.isEmpty(offlineEdPrice.getText().toString())){
                            showToast("请先输入消费金额");
                            return;
                        }
                    }
                    creatOrder();
                }
                break;
        }
    }

    /**
     * Repeats count()'s deduction order to build the request, but sends the amounts actually used.
     * red_balance is capped at the order price, and card fields are added only when something
     * remains after red. Example: order 20 with red 30 sends red_balance 20.0, pay_price 0.0 and
     * no card fields. Order 100 with red 30 and card 50 sends 30.0, 50.0 and pay_price 20.0.
     */
    private void creatOrder() {
        Map<String,String> map = new TreeMap<>();
        // The amount comes from the same source as in count(); the checks in onViewClicked make
        // sure the typed field is non-empty here.
        double order_price = StringUtils.isEmpty(price) ? Double.valueOf(offlineEdPrice.getText().toString()): Double.valueOf(price);
        order_price = DoubleUtil.getTwoDecimal(order_price);
        double pay = order_price;
        if (offlineSwRed.isChecked()) {
            double red = Double.valueOf(opb.getRed_balance());
            if (pay > red) {
                pay = DoubleUtil.sub(pay, red);
            } else {
                red = pay;
                pay =0;
            }
            map.put("red_balance",red + "");
            map.put("red_balance_id",opb.getRed_balance_id());
        }
        if (offlineSwVip.isChecked() && pay > 0) {
            double vip = Double.valueOf(opb.getUser_goods_card_balance());
            if (pay > vip) {
                pay = DoubleUtil.sub(pay, vip);
            } else {
                vip = pay;
                pay = 0;
            }
            map.put("user_goods_card_balance",vip + "");
            map.put("user_goods_card_id",opb.getUser_goods_card_id());
        }
        map.put("uuid",getUser_2().getUuid());
        map.put("order_price",order_price + "");
        map.put("pay_price",pay + "");
        map.put("shop_id",opb.getShop_id());
        map.put("author_uuid",opb.getAuthor().getAuthor_uuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Offline/createOrder/json/" + params);
        PostRequest<OrderBean> request1 = OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/Offline/createOrder")
                .tag(this).params("json",params);
        request1.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                // A positive pay_price from the server opens the payment screen with the order id,
                // number, price and the two payment endpoints. Zero settles the order directly.
                if (Double.valueOf(result.getPay_price()) > 0){
                    Intent intent = new Intent(OfflinePayActivity.this,PayForOfflineActivity.class);
                    intent.putExtra("from",13);
                    intent.putExtra("id",result.getOrder_id());
                    intent.putExtra("num",result.getOrder_number());
                    intent.putExtra("price",result.getPay_price());
                    intent.putExtra("ali","http://api.example/Friend/Offline/aliPayOffline/order_number/");
                    intent.putExtra("wechat","http://api.example/Friend/Offline/weiChatPayOffline/order_number/");
                    startActivity(intent);
                }else{
                    overOrder(result.getOrder_id(),result.getOrder_number());
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Marks an order that needs no further payment with pay_type "4". On success it stores the
     * order number in GlobalConstants.ON, closes ShopDetailActivity and this screen, and opens
     * LotteryActivity.
     */
    private void overOrder(String order_id,final String ordernum) {
        Map<String, String> map = new TreeMap<>();
        map.put("order_id", order_id);
        map.put("pay_type", "4");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Offline/updateOrder/json/" + params);
        PostRequest<String> request1 = OkGo.<String>post("http://api.example/index.php?s=/Friend/Offline/updateOrder")
                .tag(this).params("json", params);
        request1.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                GlobalConstants.ON = ordernum;
                getApp().finishActivity(ShopDetailActivity.class);
                Intent intent = new Intent(OfflinePayActivity.this,LotteryActivity.class);
                startActivity(intent);
                finish();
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
        // Only a confirmed pick under request 13 replaces the author id. The refetch then redraws
        // the author card and balances, and recomputes the amounts.
        if (requestCode == 13 && resultCode == RESULT_OK){
            id = data.getStringExtra("id");
            getData();
        }
    }
}
