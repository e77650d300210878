/*
 * Shows a list of help entries fetched from the server and opens the chosen entry's URL in
 * ActWebActivity. onCreate binds the views, attaches the adapter and click handler, then calls
 * getData. The request's success callback stores the same result in listData and in the adapter,
 * which keeps click positions and data in step.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.HelpAdapter;
import com.hf.ccwjbao.bean.HelpBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HelpListActivity extends BaseActivity {
    @BindView(R.id.help_lv)
    ListView helpLv;

    private List<HelpBean> listData;
    private HelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and view binding happen before super.onCreate, so the views are already
        // bound when the base class's onCreate runs.
        setContentView(R.layout.activity_help_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("帮助");
        adapter=new HelpAdapter(this);
        helpLv.setAdapter(adapter);
        helpLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(HelpListActivity.this, ActWebActivity.class);
                // position indexes listData directly because the adapter was filled from that same
                // list in success.
                i.putExtra("url",listData.get(position).getUrl());
                startActivity(i);
            }
        });
        getData();
    }
    private void getData(){
        // No parameters are added, so the json value sent is whatever MapUtils.getjson produces
        // for an empty map.
        Map<String,String> map=new TreeMap<>();
        String params=MapUtils.getjson(map);
        LogUtils.i("http://demo.example/index.php?s=/WMHFriend/Register/helpProblems/json/"+params);
        // tag(this) labels the request with this activity so OkGo can cancel it by that tag.
        OkGo.post("http://demo.example/index.php?s=/WMHFriend/Register/helpProblems")
                .tag(this)
                .params("json",params)
                .execute(new OkGoCallback<List<HelpBean>>(this,true,new TypeReference<List<HelpBean>>(){}) {
                    @Override
                    public void success(List<HelpBean> result, String info) {
                        listData=result;
                        adapter.setList(result);
                    }
                    @Override
                    public void error(String info) {
                        // On failure listData and the adapter keep their previous contents, and
                        // the loading indicator is dismissed here.
                        showToast(info);
                        dismissLoading();
                    }
                });
    }
}
