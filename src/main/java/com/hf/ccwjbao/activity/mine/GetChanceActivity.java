/*
 * Shows three task buttons and fetches their completion state in every onResume. Each status field
 * in the reply drives one button. "2" means the task is still open: red background, white text,
 * clickable. Any other value shows the grey finished look and disables clicking. onViewClicked
 * sends taps to AuthorlistActivity, AllGroupActivity or an invite web page keyed by the user's
 * uuid.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.AllGroupActivity;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AuthorlistActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.bean.GetChanceBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class GetChanceActivity extends BaseActivity {


    @BindView(R.id.bt1)
    TextView bt1;
    @BindView(R.id.bt2)
    TextView bt2;
    @BindView(R.id.bt3)
    TextView bt3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_getchance);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("增加抽奖机会");
    }

    /**
     * Fetching here instead of in onCreate re-reads the statuses each time the user returns from a
     * task screen. A finished task then shows as done without restarting the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * One handler serves all three buttons, and the view id picks the destination. Buttons set
     * unclickable in the success callback stop delivering clicks here.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.bt1:
                i = new Intent(this, AuthorlistActivity.class);
                startActivity(i);
                break;
            case R.id.bt2:
                i = new Intent(this, AllGroupActivity.class);
                startActivity(i);
                break;
            case R.id.bt3:
                i = new Intent(this, ActWebActivity.class);
                // The user's uuid is appended as the last path segment of the invite page address.
                i.putExtra("url", "http://try.shop-api.example/index.php?s=/AppActivity/Activity/invite/uuid/" + getUser_2().getUuid());
                startActivity(i);
                break;
        }
    }

    private void getData() {

        // Only the uuid is sent. The reply carries all three statuses plus the relationship count.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop-api.example/index.php?s=/WMHFriend/UserCenter/addLotteryList/json/" + params);

        ((PostRequest) OkGo.post("http://try.shop-api.example/index.php?s=/WMHFriend/UserCenter/addLotteryList")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<GetChanceBean>(this, true, GetChanceBean.class) {
                    @Override
                    public void success(GetChanceBean result, String info) {

                        // Example: status "2" with relationship_num "3" gives "3/5  去完成", red and
                        // clickable. Status "1" or null gives the grey finished style and
                        // unclickable. The 5 is fixed text, not a value from the reply.
                        if ("2".equals(result.getRelationship_status())) {
                            bt1.setText(result.getRelationship_num() + "/5  去完成");
                            bt1.setBackgroundResource(R.drawable.bg_red_r4);
                            bt1.setTextColor(getResources().getColor(R.color.white));
                            bt1.setClickable(true);
                        } else {
                            bt1.setText("已完成");
                            bt1.setBackgroundResource(R.drawable.bg_white_r4_grey_b2);
                            bt1.setTextColor(getResources().getColor(R.color.txt_grey2));
                            bt1.setClickable(false);
                        }
                        // Same rule for group_status, but the open state shows no count.
                        if ("2".equals(result.getGroup_status())) {
                            bt2.setText("去完成");
                            bt2.setBackgroundResource(R.drawable.bg_red_r4);
                            bt2.setTextColor(getResources().getColor(R.color.white));
                            bt2.setClickable(true);
                        } else {
                            bt2.setText("已完成");
                            bt2.setBackgroundResource(R.drawable.bg_white_r4_grey_b2);
                            bt2.setTextColor(getResources().getColor(R.color.txt_grey2));
                            bt2.setClickable(false);
                        }
                        // Same rule again for invite_status, which controls the invite web page
                        // button.
                        if ("2".equals(result.getInvite_status())) {
                            bt3.setText("去完成");
                            bt3.setBackgroundResource(R.drawable.bg_red_r4);
                            bt3.setTextColor(getResources().getColor(R.color.white));
                            bt3.setClickable(true);
                        } else {
                            bt3.setText("已完成");
                            bt3.setBackgroundResource(R.drawable.bg_white_r4_grey_b2);
                            bt3.setTextColor(getResources().getColor(R.color.txt_grey2));
                            bt3.setClickable(false);
                        }
                    }

                    @Override
                    public void error(String info) {
                        GetChanceActivity.this.showToast(info);
                        // Besides the toast, the error path dismisses the loading indicator
                        // itself. The buttons keep their current look and clickability.
                        GetChanceActivity.this.dismissLoading();
                    }
                });
    }
}
