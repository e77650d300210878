/*
 * Lets the user pick an entry from a two-level list passed in as JSON and returns the choice to
 * the caller. The groups parsed from the data extra fill the left ListView, and the selected
 * group's entries fill the right one. The check field is the shared index linking the two. Tapping
 * a left row switches the right list to that group; tapping a right row sends its name, area_id
 * and id back with RESULT_OK and closes the screen.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump2Adapter;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.utils.JsonHelper;

import java.util.List;

public class DumpActivity extends BaseActivity {
    @BindView(R.id.dump_lv1)
    ListView dumpLv1;
    @BindView(R.id.dump_lv2)
    ListView dumpLv2;
    private Dump1Adapter adapter1;
    private Dump2Adapter adapter2;
    private List<DumpBean> listData;
    /**
     * Index into listData of the group whose entries the right list shows; starts at the first
     * group.
     */
    private int check = 0;
    private boolean have = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dump);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("服务区域");
        String json = getIntent().getStringExtra("data");
        LogUtils.i("json==" + json);
        listData = JsonHelper.parseArray(json, DumpBean.class);
        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump2Adapter(this);
        dumpLv1.setAdapter(adapter1);
        dumpLv2.setAdapter(adapter2);

        dumpLv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updated first so a later right-list tap reads from the group now on screen.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listData.get(check).getDump_list());
            }
        });
        dumpLv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // position indexes the current group's entry list, which is the list adapter2 was
                // last given.
                i.putExtra("dump", listData.get(check).getDump_list().get(position).getName());
                i.putExtra("area_id", listData.get(check).getDump_list().get(position).getArea_id());
                i.putExtra("id", listData.get(check).getDump_list().get(position).getId());
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        adapter1.setList(listData);
        // Shows the first group's entries at start; listData.get(0) throws if the parsed list is
        // empty.
        adapter2.setList(listData.get(check).getDump_list());
    }

}
