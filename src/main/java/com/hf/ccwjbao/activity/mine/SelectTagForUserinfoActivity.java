/*
 * Lets the user pick one tag from a list passed in as JSON, or type a custom one, and returns the
 * choice as an activity result. initView parses the list, builds a TagAdapter that inflates one
 * TextView per tag, and marks the previously chosen tag before attaching the adapter. Tapping a
 * tag returns type "2" with that tag's id and name; the button returns type "1" with the typed
 * text as both id and name.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectTagForUserinfoActivity extends BaseActivity {


    @BindView(R.id.stfu_tfl)
    TagFlowLayout stfuTfl;
    @BindView(R.id.stfu_ed)
    EditText stfuEd;
    @BindView(R.id.stfu_bt)
    TextView stfuBt;
    private List<BannerBean> listData = new ArrayList<>();
    private TagAdapter<BannerBean> adapter;
    private LayoutInflater mInflater;
    /**
     * Name of the tag chosen earlier, read from the "select" extra; it is null when the caller did
     * not send one.
     */
    private String select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selecttagforuserinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("个性标签");
        String json = getIntent().getStringExtra("json");
        listData = JsonHelper.parseArray(json, BannerBean.class);
        select = getIntent().getStringExtra("select");
        mInflater = LayoutInflater.from(this);

        adapter = new TagAdapter<BannerBean>(listData) {
            @Override
            public View getView(FlowLayout parent, int position, BannerBean bb) {
                // Inflated against the flow layout without attaching it, so the item layout's
                // parameters are resolved for that parent while adding the view is left to the
                // caller.
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_usertag, stfuTfl, false);
                tv.setText(bb.getName());
                return tv;
            }
        };

        // Every tag whose name equals select is marked, including duplicates, and c counts the
        // matches. For example, select "A" with tags A and B marks index 0 and leaves the field
        // empty, while select "C" matches nothing, so c stays 0 and "C" is put into the edit text
        // as a custom tag.
        if (!StringUtils.isEmpty(select)) {
            int c = 0;
            for (int i = 0; i < listData.size(); i++) {
                if (select.equals(listData.get(i).getName())) {
                    adapter.setSelected(i, listData.get(i));
                    c++;
                }
            }
            if (c == 0) {
                stfuEd.setText(select);
            }
        }

        // The selection above is recorded on the adapter before the adapter is attached here.
        stfuTfl.setAdapter(adapter);
        stfuTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent i = new Intent();
                i.putExtra("type", "2");
                i.putExtra("id", listData.get(position).getId());
                i.putExtra("name", listData.get(position).getName());
                setResult(RESULT_OK, i);
                finish();
                return false;
            }
        });
    }


    @OnClick(R.id.stfu_bt)
    public void onViewClicked() {
        // StringUtils.isEmpty rejects only null or zero-length text, so input made only of spaces
        // passes and is returned as the tag.
        if (StringUtils.isEmpty(stfuEd.getText().toString())) {
            showToast("请先输入自定义标签文字");
        } else {
            Intent i = new Intent();
            i.putExtra("type", "1");
            i.putExtra("id", stfuEd.getText().toString());
            i.putExtra("name", stfuEd.getText().toString());
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
