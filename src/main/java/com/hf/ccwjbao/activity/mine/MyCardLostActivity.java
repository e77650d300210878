/*
 * Shows the overdue cards that MyCardActivity passes in as JSON, and lets a row open a web page to
 * buy that card again. The list parsed in initView is both the adapter's data and the list that
 * buyAgain indexes, so a row position refers to the same card in both.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.MyVIPCardLostAdapter;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCardLostActivity extends BaseActivity {

    @BindView(R.id.mcn_lv)
    ListView mcnLv;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;

    private List<VIPCardBean> listData = new ArrayList<>();
    private MyVIPCardLostAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_card_lost);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("失效会员卡");
        String json = getIntent().getStringExtra("json");
        // The "json" extra holds the overdue list serialized by MyCardActivity, and parsing turns
        // it back into VIPCardBean rows.
        listData = JsonHelper.parseArray(json, VIPCardBean.class);
        adapter = new MyVIPCardLostAdapter(this);
        mcnLv.setAdapter(adapter);
        adapter.setList(listData);
    }

    /**
     * Opens ActWebActivity on the url of the card at this position in listData. The position must
     * be a valid index into the list given to the adapter.
     */
    public void buyAgain(int position) {
        Intent i = new Intent(this, ActWebActivity.class);
        i.putExtra("url", listData.get(position).getUrl());
        startActivity(i);
    }
}
