/*
 * Shows the tracking details of one ordered item. initView reads the id extra and attaches an
 * empty ExpressAdapter, then getData posts the id as order_goods_id to the expressDetail endpoint.
 * On success the two header views get the shipper and logistic codes and the adapter gets the
 * trace list; on failure only a toast with the server message appears.
 */
package com.hf.ccwjbao.activity.mall;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ExpressAdapter;
import com.hf.ccwjbao.bean.ExpressBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class ExpressActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.parent)
    LinearLayout parent;
    private String id;
    private ExpressBean eb;
    private ExpressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        setT("追踪物流");
        // The adapter must be attached before getData runs, since the network callback fills it.
        id = getIntent().getStringExtra("id");
        adapter = new ExpressAdapter(this);
        lv.setAdapter(adapter);
    }

    private void getData() {
        // The TreeMap holds the one parameter that MapUtils.getjson turns into the json form
        // field.
        Map<String, String> map = new TreeMap<>();
        map.put("order_goods_id", id);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHShop/Cart/expressDetail/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHShop/Cart/expressDetail")
                .tag(this)
                .params("json", params))
                .execute(new OkGoCallback<ExpressBean>(this, true, ExpressBean.class) {
                    @Override
                    public void success(ExpressBean result, String info) {
                        // The parsed result is kept in eb, and setList replaces the list with its
                        // traces.
                        eb = result;
                        tv1.setText(eb.getShipperCode());
                        tv2.setText(eb.getLogisticCode());
                        adapter.setList(eb.getTraces());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
