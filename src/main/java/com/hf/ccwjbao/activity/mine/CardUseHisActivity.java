/*
 * Shows the usage log of one card order in a list. The order number arrives as an Intent extra,
 * and each resume posts it with the user's uuid to the server. The returned records replace the
 * adapter's list. listData holds the last successful result, so comment(position) can open
 * ComCardHisActivity with that entry's log id.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.CardUseHisAdapter;
import com.hf.ccwjbao.bean.CardUseBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CardUseHisActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView lv;
    private String order_number;
    private List<CardUseBean> listData;
    private CardUseHisAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind run before super.onCreate, so lv is already bound
        // whenever the base class's onCreate runs.
        setContentView(R.layout.activity_card_use_his);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("使用记录");
        // Read once here; every later getData call reuses this value.
        order_number = getIntent().getStringExtra("order_number");
        adapter = new CardUseHisAdapter(this);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the log each time the screen returns to the foreground, for
        // example after coming back from ComCardHisActivity.
        getData();
    }

    private void getData() {
        // TreeMap keeps the keys sorted (order_number before uuid), so MapUtils.getjson always
        // receives them in the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_number", order_number);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/Api/PetCard/useLog/json/" + params);
        // Tagged with this activity so the request can be cancelled by tag.
        PostRequest<List<CardUseBean>> post = OkGo.<List<CardUseBean>>post("http://app.example/index.php?s=/Api/PetCard/useLog")
                .tag(this)
                .params("json", params);
        // The TypeReference carries the generic List<CardUseBean> type, which a plain Class object
        // cannot express.
        post.execute(new OkGoCallback<List<CardUseBean>>(this, true, new TypeReference<List<CardUseBean>>(){}) {
            @Override
            public void success(List<CardUseBean> result, String info) {
                // Replaces the whole list rather than appending, so repeated resumes never
                // duplicate entries.
                CardUseHisActivity.this.listData = result;
                CardUseHisActivity.this.adapter.setList(CardUseHisActivity.this.listData);
            }

            @Override
            public void error(String info) {
                CardUseHisActivity.this.showToast(info);
                CardUseHisActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Requires that a load has succeeded and that position is within that list, since it indexes
     * listData directly.
     */
    public void comment(int position) {
        Intent i = new Intent(this, ComCardHisActivity.class);
        i.putExtra("id", listData.get(position).getLog_id());
        startActivity(i);
    }
}
