/*
 * Shows a list of author records passed in as JSON and returns the tapped one to the caller as
 * JSON through the activity result. initView parses the list once and gives it to the adapter; the
 * click handler reads the same list by position, so each index matches the row shown.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.SelectAuthorAdapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectAuthorActivity extends BaseActivity {


    @BindView(R.id.lv)
    ListView lv;
    private List<AuthorBean> listData = new ArrayList<>();
    private SelectAuthorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and Butter Knife fields are set up before super.onCreate, so the base
        // class already sees the bound views when it runs.
        setContentView(R.layout.activity_select_author);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("选择手艺人");
        adapter = new SelectAuthorAdapter(this);
        lv.setAdapter(adapter);

        //从上一页获取数据集，并设置为adapter的数据集
        String json = getIntent().getStringExtra("json");
        listData = JsonHelper.parseArray(json, AuthorBean.class);
        adapter.setList(listData);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped author is serialized back to JSON under the same "json" key used for
                // input, then the activity closes with RESULT_OK.
                String json = JsonHelper.toJson(listData.get(position));
                Intent i = new Intent();
                i.putExtra("json", json);
                setResult(RESULT_OK, i);
                finish();
            }
        });

    }

}
