/*
 * Shows the usage log of one card in a list. The id passed in the intent is sent to the server
 * each time the screen resumes, and the returned entries replace the adapter's contents. onCreate
 * binds the view and attaches the adapter, and onResume calls getData, whose callback feeds that
 * adapter.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.RecCardHisAdapter;
import com.hf.ccwjbao.bean.CardUseBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 宠物卡使用记录
 */

public class RecCardHisActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    private String id;
    private List<CardUseBean> listData;
    private RecCardHisAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding are set up before super.onCreate, so lv is already
        // assigned when the base setup runs and when initView uses it.
        setContentView(R.layout.activity_rec_card_his);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("使用记录");
        // If the extra is missing, id is null. It is still put into the request map, because
        // TreeMap accepts null values.
        id = getIntent().getStringExtra("id");
        adapter = new RecCardHisAdapter(this);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the list every time the user comes
        // back to this screen.
        getData();
    }

    private void getData(){
        // TreeMap keeps its keys sorted, so the serialized parameters always come out in a fixed
        // key order.
        Map<String,String> map=new TreeMap<>();
        map.put("id",id);
       String params=MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/PetCard/goodsCardUseLog" + "/json/" +params);
        // tag(this) labels the request with this activity so it can be cancelled by tag. The
        // anonymous TypeReference keeps the generic List<CardUseBean> type, which erasure would
        // otherwise lose during parsing.
        OkGo.<List<CardUseBean>>post("http://api.example/index.php?s=/WMHFriend/PetCard/goodsCardUseLog")
                .tag(this)
                .params("json",params)
                .execute(new OkGoCallback<List<CardUseBean>>(this,true,new TypeReference<List<CardUseBean>>(){}) {
                    @Override
                    public void success(List<CardUseBean> result, String info) {
                        // The whole result replaces listData instead of being appended, so each
                        // resume shows exactly the server's latest list.
                        listData = result;
                      adapter.setList(listData);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                    }
                });
    }
}
