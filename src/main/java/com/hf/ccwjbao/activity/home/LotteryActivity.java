/*
 * Runs a one-step draw screen. The order number is taken from a shared global when the screen
 * opens, and tapping the get button posts it to the server. The reply switches the screen from its
 * first panel to either a panel showing the amount won or a panel for no win. Back closes the
 * screen, and the look button opens the red-packet list and closes this one.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mine.MyRedPacketsActivity;
import com.hf.ccwjbao.bean.RedPacketsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class LotteryActivity extends BaseActivity {


    @BindView(R.id.lottery_bt_back)
    ImageView lotteryBtBack;
    @BindView(R.id.lottery_bt_get)
    TextView lotteryBtGet;
    @BindView(R.id.lottery_ll1)
    LinearLayout lotteryLl1;
    @BindView(R.id.lottery_tv_red)
    TextView lotteryTvRed;
    @BindView(R.id.lottery_bt_look)
    TextView lotteryBtLook;
    @BindView(R.id.lottery_ll2)
    LinearLayout lotteryLl2;
    @BindView(R.id.lottery_ll3)
    LinearLayout lotteryLl3;
    /**
     * Order number sent with the draw request, copied from GlobalConstants.ON in initView.
     */
    private String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lottery);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ordernum = GlobalConstants.ON;
        // Clearing the global after reading it means the value is consumed once. A later screen
        // that reads it gets an empty string unless something sets it again.
        GlobalConstants.ON = "";
    }

    private void getData() {
        // A TreeMap iterates its keys in sorted order, so MapUtils.getjson sees them in a stable
        // order.
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ordernum);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/WMHFriend/Offline/redBag/json/" + json);
        OkGo.<RedPacketsBean>post("http://try.api.example/index.php?s=/WMHFriend/Offline/redBag").tag(this).params("json", json).execute(new OkGoCallback<RedPacketsBean>(this, true, RedPacketsBean.class) {
            @Override
            public void success(RedPacketsBean result, String info) {
                dismissLoading();
                // The amount arrives as a string and is parsed here. For example, "5.00" is above
                // zero, so panel 2 shows ￥5.00, while "0" hides panels 1 and 2 and shows panel 3.
                // Exactly one of the three panels is visible after either branch.
                if (Double.valueOf(result.getRed_bag()) > 0) {
                    lotteryTvRed.setText("￥" + result.getRed_bag());
                    lotteryLl1.setVisibility(View.GONE);
                    lotteryLl2.setVisibility(View.VISIBLE);
                    lotteryLl3.setVisibility(View.GONE);
                } else {
                    lotteryLl1.setVisibility(View.GONE);
                    lotteryLl2.setVisibility(View.GONE);
                    lotteryLl3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });

    }

    @OnClick({R.id.lottery_bt_back, R.id.lottery_bt_get, R.id.lottery_bt_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lottery_bt_back:
                finish();
                break;
            case R.id.lottery_bt_get:
                getData();
                break;
            case R.id.lottery_bt_look:
                Intent i = new Intent(this, MyRedPacketsActivity.class);
                startActivity(i);
                // Calling finish() after startActivity leaves the list on top, so pressing back
                // from it does not return to the draw screen.
                finish();
                break;
        }
    }
}
