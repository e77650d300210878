/*
 * Loads the current user's saved addresses from the Address/index endpoint in a single request and
 * shows them in a plain ListView, with no paging. Tapping the right-hand button opens
 * NewAddressActivity, and edit(position) opens EditAddressActivity with the chosen address as
 * JSON. Both are started with request code 13, and when either one returns RESULT_OK,
 * onActivityResult calls getData again so the list shows the change.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.AddressManagerAdapter;
import com.hf.ccwjbao.bean.AddressBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView lv;

    private AddressManagerAdapter adapter;
    /**
     * Kept so that edit can look up the tapped address by position. It is replaced by every reload
     * and is never null after a successful load.
     */
    private List<AddressBean> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so lv exists when initView sets its adapter.
        setContentView(R.layout.activity_addressmanager);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        adapter = new AddressManagerAdapter(this);
        lv.setAdapter(adapter);
    }

    /**
     * Each call posts the uuid as the "json" parameter with the loading indicator on (true). On
     * success the adapter's list is replaced, never appended to.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHShop/Address/index/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHShop/Address/index")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<AddressBean>>(this, true, new TypeReference<List<AddressBean>>() {
                }) {
                    @Override
                    public void success(List<AddressBean> result, String info) {
                        dismissLoading();
                        listData = result;
                        // A null result shows an empty list, and edit then has nothing valid to
                        // index.
                        if (listData == null) listData = new ArrayList<>();
                        adapter.setList(listData);
                    }

                    @Override
                    public void error(String info) {
                        // On failure the list keeps whatever it showed before.
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.bt_back, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_right:
                // Request code 13 is shared with edit, so onActivityResult reloads after either
                // screen saves.
                startActivityForResult(new Intent(this, NewAddressActivity.class), 13);
                break;
        }
    }

    /**
     * Requires a completed load, with position inside listData. Otherwise listData.get throws.
     */
    public void edit(int position) {
        Intent i = new Intent(this, EditAddressActivity.class);
        i.putExtra("json", JsonHelper.toJson(listData.get(position)));
        startActivityForResult(i, 13);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceling or backing out returns something other than RESULT_OK, so the list is not
        // fetched again.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
