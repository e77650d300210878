/*
 * Shows one order's details to the author and lets the author agree to or refuse a refund.
 * onCreate binds the views, reads the id and status extras and posts them to the detail endpoint.
 * The success callback stores the returned OrderBean in ob, fills the text views and both image
 * grids, and starts a one-second countdown on the remaining time. Button actions other than back
 * read ob, so they wait for that response. Agreeing, refusing or the countdown reaching zero all
 * end the screen with RESULT_OK.
 */
package com.hf.ccwjbao.activity.authororder;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class AuthorOrderDetail9Activity extends BaseActivity {

    @BindView(R.id.aod9_tv_ordernum)
    TextView aod9TvOrdernum;
    @BindView(R.id.aod9_tv_status)
    TextView aod9TvStatus;
    @BindView(R.id.aod9_iv_head)
    ImageView aod9IvHead;
    @BindView(R.id.aod9_tv_nick)
    TextView aod9TvNick;
    @BindView(R.id.aod9_tv_tag)
    TextView aod9TvTag;
    @BindView(R.id.aod9_tv_price)
    TextView aod9TvPrice;
    @BindView(R.id.aod9_gv1)
    GridViewForScrollView aod9Gv1;
    @BindView(R.id.aod9_tv_content)
    TextView aod9TvContent;
    @BindView(R.id.aod9_tv_area)
    TextView aod9TvArea;
    @BindView(R.id.aod9_gv2)
    GridViewForScrollView aod9Gv2;
    @BindView(R.id.aod9_tv_content2)
    TextView aod9TvContent2;
    @BindView(R.id.aod9_tv_time)
    TextView aod9TvTime; // 剩余时间

    /**
     * Created only in the detail success callback, and cancelled and cleared in onDestroy, so no
     * tick touches views or calls finish after the activity is destroyed.
     */
    private CountDownTimer timer;
    /**
     * Both come from the launching intent's string extras and are sent unchanged as request
     * fields; either is null when its extra is absent.
     */
    private String id;
    private String status;
    private ImgAdapter adapter1, adapter2;
    /**
     * Null until the detail request succeeds; onViewClicked, doApply and doNo read from it, and
     * the countdown rewrites its rest_time in place each second.
     */
    private OrderBean ob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before initView, so the adapters are attached to
        // grids that already exist.
        setContentView(R.layout.activity_aod9);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");

        adapter1 = new ImgAdapter(this);
        aod9Gv1.setAdapter(adapter1);
        adapter2 = new ImgAdapter(this);
        aod9Gv2.setAdapter(adapter2);
    }

    private void getData() {
        // TreeMap keeps the keys sorted before MapUtils.getjson turns them into the single json
        // form field.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("status", status);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail")//
                .tag(this)//
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean data, String msg) {
                        ob = data;
                        aod9TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                        aod9TvTag.setText(ob.getService_name());
                        aod9TvContent.setText(ob.getContent());
                        aod9TvContent2.setText(ob.getAuthor_content());
                        aod9TvNick.setText(ob.getNickname());
                        aod9TvPrice.setText("报价: " + ob.getPrice());
                        aod9TvArea.setText("服务区域: " + ob.getService_area());
                        GlideImgManager.loadCircleImage(AuthorOrderDetail9Activity.this, ob.getImage(), aod9IvHead);
                        adapter1.setList(ob.getPics());
                        adapter2.setList(ob.getPics_author());
                        // A grid is hidden when its list is null or empty; otherwise it keeps the
                        // visibility it already had.
                        if (ob.getPics() == null || ob.getPics().size() < 1) {
                            aod9Gv1.setVisibility(View.GONE);
                        }
                        if (ob.getPics_author() == null || ob.getPics_author().size() < 1) {
                            aod9Gv2.setVisibility(View.GONE);
                        }
                        // The raw rest_time is shown first; each tick then replaces it with the
                        // getTime format.
                        aod9TvTime.setText(ob.getRest_time());
                        // The 24-hour duration only bounds the timer; the real limit is rest_time,
                        // parsed as whole seconds and lowered by one per tick. For example, 90
                        // becomes 89 and shows as 01:29. At zero the screen finishes with
                        // RESULT_OK. A non-numeric rest_time makes Integer.valueOf throw. onFinish
                        // is empty, so a count longer than a day simply stops updating.
                        timer = new CountDownTimer(86400 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int m = Integer.valueOf(ob.getRest_time());
                                if (m > 0) {
                                    ob.setRest_time(m - 1 + "");
                                    aod9TvTime.setText(getTime(ob.getRest_time()));
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        timer.start();

                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }


    @OnClick({R.id.aod9_bt_back, R.id.aod9_bt_right, R.id.aod9_bt_msg, R.id.aod9_bt_ok, R.id.aod9_bt_no})
    public void onViewClicked(View view) {
        if (ob == null && view.getId() != R.id.aod9_bt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.aod9_bt_back: // back
                finish();
                break;
            // ob is only set after the detail request succeeds, so tapping call, message, agree or
            // refuse before then does nothing.
            case R.id.aod9_bt_right: // call
                call(ob.getService_tel());
                break;
            case R.id.aod9_bt_msg: // message
                iM(ob.getUuid(), ob.getNickname());
                break;
            case R.id.aod9_bt_ok: // agree
                doApply();
                break;
            case R.id.aod9_bt_no: // refuse
                doNo();
                break;
        }
    }

    // 同意退款
    private void doApply() {
        // Sends the order id with the bean's custom_id. On success the caller gets RESULT_OK and
        // the screen closes; an error only shows the message and leaves the screen open for
        // another attempt.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("custom_id", ob.getCustom_id());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorAgreeRefund/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorAgreeRefund")//
                .tag(this)//
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean data, String msg) {
                        showToast(msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }

    // 拒绝退款
    private void doNo() {
        // Same request shape and the same success and error handling as doApply, posted to the
        // refuse endpoint instead.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("custom_id", ob.getCustom_id());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorRefuseRefund/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorRefuseRefund")//
                .tag(this)//
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean data, String msg) {
                        showToast(msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Formats a count of seconds as [h:][mm:]ss. For 3725: 3725/3600 gives "1:", the remainder 125
     * gives "02:", and 125%60 gives "05", so the result is "1:02:05". For 59 the result is just
     * "59". Non-numeric input throws from Integer.valueOf.
     */
    private String getTime(String time) {
        int m = Integer.valueOf(time);
        String str = "";
        if (m >= 3600) {
            str += m / 3600 + ":";
        }
        if (m % 3600 >= 60) {
            if (m % 3600 / 60 < 10) {
                str += "0" + m % 3600 / 60 + ":";
            } else {
                str += m % 3600 / 60 + ":";
            }
        }
        if (m % 60 < 10) {
            str += "0" + m % 60;
        } else {
            str += m % 60;
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that a pending tick cannot call finish or set text after
        // destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
