/*
 * Lists the user's saved delivery addresses for the current city and returns the one tapped to the
 * caller. The chosen AddressBean goes back as JSON in the result intent under "json", with
 * RESULT_OK, and the screen closes. Adding an address or editing one opens another screen with
 * request code 13; when that screen reports RESULT_OK, the list is fetched again.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.SelectAddressAdapter;
import com.hf.ccwjbao.bean.AddressBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    private SelectAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are bound before the base onCreate runs, so initView can set the title
        // and attach the adapter before the first request is sent.
        setContentView(R.layout.activity_addressmanager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("选择收货地址");
        adapter=new SelectAddressAdapter(this);
        lv.setAdapter(adapter);
        // The position indexes listData directly, which matches the rows only because the adapter
        // is given that same list object in getData.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String json=JsonHelper.toJson(listData.get(position));
                Intent i=new Intent();
                i.putExtra("json",json);
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    /**
     * Null until the first successful load, and replaced by a new list on each reload.
     */
    private List<AddressBean> listData;
    private void getData() {
        String url="https://api.shop.example/index.php?s=/Mall/Address/index";
        Map<String,String> map= new TreeMap<>();
        // The body carries the user's uuid and the current city's id, both from the base
        // activity's getters; the id is turned into a string by appending an empty string.
        map.put("uuid",getUser_2().getUuid());
        map.put("city_id",getCity().getId()+"");
        String params= MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/Mall/Address/index"+"/json/"+params);
        // An anonymous TypeReference keeps the generic List<AddressBean> type, which a plain class
        // literal would lose, so the response can be parsed as a typed list.
        OkGo.<List<AddressBean>>post(url).tag(this).params("json",params).execute(new OkGoCallback<List<AddressBean>>(this,true,new TypeReference<List<AddressBean>>(){}) {
            @Override
            public void success(List<AddressBean> result, String info) {
                dismissLoading();
                listData=result;
                // A null result becomes an empty list, so the adapter always gets a non-null list
                // and later item clicks index a real list.
                if(listData==null){
                    listData=new ArrayList<>();
                }
                adapter.setList(listData);
            }

            @Override
            public void error(String info) {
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
                // Request code 13 is shared with edit, so onActivityResult handles both returns
                // the same way.
                startActivityForResult(new Intent(this,NewAddressActivity.class),13);
                break;
        }
    }

    /**
     * Public entry for editing the address at a given row; it passes that address as JSON and
     * relies on the same reload-on-result path as adding.
     */
    public void edit(int position) {
        Intent i=new Intent(this, EditAddressActivity.class);
        i.putExtra("json",JsonHelper.toJson(listData.get(position)));
        startActivityForResult(i,13);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload; a cancelled add or edit leaves the current
        // list as it is.
        if(requestCode==13&&resultCode==RESULT_OK){
            getData();
        }
    }
}
