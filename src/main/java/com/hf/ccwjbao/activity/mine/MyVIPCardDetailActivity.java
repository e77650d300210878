/*
 * Shows one VIP card, identified by the order number passed in the intent, and watches for the
 * card being used. Every onResume fetches the card details, fills the views, and then starts
 * getUseStatus. getUseStatus posts the order number and remaining count, and while the reply says
 * status 0 it schedules another check one second later on the handler. Any other status opens
 * ComCardHisActivity with the returned log id. onPause sets isPause, cancels this activity's
 * requests and clears the handler, so polling runs only while the screen is in the foreground. vb
 * holds the latest details and gates the phone and merchant buttons.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.CardUseBean;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 我的vip卡-明细
 */
public class MyVIPCardDetailActivity extends BaseActivity {


    @BindView(R.id.mvd_bt_back)
    ImageView mvdBtBack;
    @BindView(R.id.mvd_bt_right)
    TextView mvdBtRight;
    @BindView(R.id.mvd_iv_bg)
    ImageView mvdIvBg;
    @BindView(R.id.mvd_tv1)
    TextView mvdTv1;
    @BindView(R.id.mvd_tv2)
    TextView mvdTv2;
    @BindView(R.id.mvd_tv3)
    TextView mvdTv3;
    @BindView(R.id.mvd_tv4)
    TextView mvdTv4;
    @BindView(R.id.mvd_iv_2wm)
    ImageView mvdIv2wm;
    @BindView(R.id.mvd_tv_dec)
    TextView mvdTvDec;
    @BindView(R.id.mvd_tv_date)
    TextView mvdTvDate;
    @BindView(R.id.mvd_tv_use)
    TextView mvdTvUse;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.mvd_tv_business)
    TextView mvdTvBusiness;
    @BindView(R.id.mvd_bt_business)
    TextView mvdBtBusiness;
    @BindView(R.id.mvd_tv_title)
    TextView mvdTvTitle;
    @BindView(R.id.mvd_ll1)
    LinearLayout mvdLl1;

    /**
     * Read from the "ordernum" extra and sent as "order_number" in both requests and to
     * CardUseHisActivity.
     */
    private String ordernum;
    /**
     * Null until the first detail response arrives, then replaced by each later one.
     */
    private VIPCardBean vb;

    /**
     * Checked inside the scheduled poll. A poll that is already queued when the screen pauses
     * therefore sends nothing.
     */
    private boolean isPause = false;

    /**
     * Created with the activity on the main thread, so the polling runnables run on the main
     * thread and can touch the views.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_vipcard_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ordernum = getIntent().getStringExtra("ordernum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // Details are fetched again on every resume, including the return from the screen opened
        // after use, and that fetch restarts polling.
        getData(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Cancels the requests tagged with this activity and drops any poll already scheduled on
        // the handler; onResume starts polling again.
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ordernum);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Card/myCardDetail/json/" + params);
        OkGo.<VIPCardBean>post("http://api.example/index.php?s=/Friend/Card/myCardDetail")//
                .tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<VIPCardBean>(this, isShow, VIPCardBean.class) {
                    @Override
                    public void success(VIPCardBean result, String info) {
                        vb = result;
                        // Only use type "2" shows the merchant button and changes the merchant
                        // text. Other values leave the layout's defaults.
                        if ("2".equals(vb.getUse_type())) {
                            mvdBtBusiness.setVisibility(View.VISIBLE);
                            mvdTvBusiness.setText("仅限本活动合作商家使用");
                            mvdTvBusiness.setTextColor(getResources().getColor(R.color.txt_grey));
                        }
                        GlideImgManager.loadImage(MyVIPCardDetailActivity.this, vb.getCard_pic(), mvdIvBg, null);
                        mvdTvTitle.setText(vb.getCard_name());
                        mvdTv1.setText(vb.getShop_name());
                        mvdTv2.setText("剩余剪发次数: " + vb.getRemainder());
                        mvdTv3.setText("有效期: " + vb.getEnd_time());
                        mvdTv4.setText("NO." + vb.getOrder_number());
                        GlideImgManager.loadImage(MyVIPCardDetailActivity.this, vb.getQrcode(), mvdIv2wm, null);
                        mvdTvDec.setText(vb.getCard_summary());
                        mvdTvDate.setText(vb.getEnd_time());
                        // The use note is parsed as HTML before it is shown.
                        mvdTvUse.setText(Html.fromHtml(vb.getUse_note()));
                        // Polling starts only after details arrive, because the status request
                        // needs vb's remaining count. A failed detail request leaves the screen
                        // without polling.
                        getUseStatus();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void getUseStatus() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ordernum);
        // The remaining count shown on the card is sent along with the order number.
        map.put("remainder", vb.getRemainder());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Card/getUseStatus/json/" + params);
        OkGo.<CardUseBean>post("http://api.example/index.php?s=/Friend/Card/getUseStatus")//
                .tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<CardUseBean>(this, false, CardUseBean.class) {
                    @Override
                    public void success(CardUseBean result, String info) {
                        if (result.getStatus() == 0) {
                            // not used yet: poll again in a second while the screen is visible
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isPause) {
                                        getUseStatus();
                                    }
                                }
                            }, 1000);
                        } else {
                            // Any non-zero status stops polling, because nothing is posted again.
                            // For example, status 1 opens ComCardHisActivity with the log id, and
                            // the resulting pause cancels the remaining work.
                            Intent i = new Intent(MyVIPCardDetailActivity.this, ComCardHisActivity.class);
                            i.putExtra("id", result.getLog_id());
                            startActivity(i);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // A failed status request shows its message and schedules nothing, so
                        // polling stays stopped until the next onResume.
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.mvd_bt_back, R.id.mvd_bt_right, R.id.mvd_bt_tel, R.id.mvd_bt_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mvd_bt_back:
                finish();
                break;
            // The history button needs only ordernum, so it works before the details have loaded.
            case R.id.mvd_bt_right:
                Intent i = new Intent(this, CardUseHisActivity.class);
                i.putExtra("order_number", ordernum);
                startActivity(i);
                break;
            case R.id.mvd_bt_tel:
                // vb is null until the first detail response, so these buttons do nothing until
                // that response has arrived.
                if (vb != null) {
                    call(vb.getTel());
                }
                break;
            case R.id.mvd_bt_business:
                if (vb == null) {
                    break;
                }
                Intent i2 = new Intent(this, BusinessForVIPCardActivity.class);
                i2.putExtra("id", vb.getId());
                startActivity(i2);
                break;
        }
    }
}
