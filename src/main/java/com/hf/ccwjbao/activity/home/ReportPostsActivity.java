/*
 * Lets the user report an item. A fixed list of reasons is shown with single selection, and the
 * right-hand title button validates the choice and a 4-to-40-character note. A valid report is
 * posted to the server, and on success the screen ends with RESULT_OK. The item id and type arrive
 * as intent extras and are sent unchanged with the report.
 */
package com.hf.ccwjbao.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MenuBlackAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReportPostsActivity extends BaseActivity {
    @BindView(R.id.reportposts_lv)
    ListView reportpostsLv;
    @BindView(R.id.reportposts_ed)
    EditText reportpostsEd;
    private MenuBlackAdapter adapter;
    private List<MenuBean> data;
    private String id;
    /**
     * Text of the currently checked reason. It stays null until a list row is tapped, which
     * rightClick treats as no reason chosen.
     */
    private String reason;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist when the base class's onCreate runs.
        setContentView(R.layout.activity_report_posts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must come first because it creates the adapter that initMenu fills; the
        // item-click listener reads data, which is assigned in initMenu before any tap can occur.
        initView();
        initMenu();
    }

    private void initView() {
        setT("举报","确定");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        adapter = new MenuBlackAdapter(this);
        reportpostsLv.setAdapter(adapter);
        reportpostsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: clear every row, check the tapped one and redraw. For example,
                // tapping position 1 leaves only the second reason checked and stores its text in
                // reason.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                data.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                reason=data.get(position).getContent();
            }
        });
    }

    private void initMenu() {
        data = new ArrayList<>();
        data.add(new MenuBean("人身攻击"));
        data.add(new MenuBean("诈骗"));
        data.add(new MenuBean("色情低俗"));
        data.add(new MenuBean("广告骚扰"));
        data.add(new MenuBean("政治敏感"));
        data.add(new MenuBean("谣言"));
        data.add(new MenuBean("其他"));
        adapter.setList(data);
    }

    @Override
    public void rightClick() {
        if (StringUtils.isEmpty(reason)) {
            showToast("您还没有选择举报原因");
        } else if (reportpostsEd.getText().toString().length() < 4) {
            showToast("补充说明不能少于4个字");
        } else if (reportpostsEd.getText().toString().length() > 40) {
            showToast("补充说明不能大于40个字");
        } else {
            doUp();
        }

    }

    private void doUp() {
        // TreeMap keeps the keys sorted, so iterating it yields content, id, reason, type, uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        map.put("type", type);
        map.put("reason", reason);
        map.put("content", reportpostsEd.getText().toString());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://service.example/index.php?s=/WMHFriend/NewFriendGroup/report" + "/json/" + params);
        ((PostRequest) OkGo.post("http://service.example/index.php?s=/WMHFriend/NewFriendGroup/report").tag(this))
                .params("json", params).execute(
                new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        // On success the caller receives RESULT_OK and the screen closes; on error
                        // the screen stays open so the user can retry.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        ReportPostsActivity.this.showToast(info);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity so its callback does not run after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
