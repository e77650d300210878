package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.BlockBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewsSearchActivity extends BaseActivity {


    @BindView(R.id.homesearch_ed_search)
    EditText homesearchEdSearch;
    @BindView(R.id.homesearch_tfl_his)
    TagFlowLayout homesearchTflHis;
    @BindView(R.id.homesearch_tfl_hot)
    TagFlowLayout homesearchTflHot;
    @BindView(R.id.his)
    LinearLayout his;


    private LayoutInflater mInflater;
    private SPUtils sp;
    private String[] arrayHis;
    private String[] arrayHot;
    private List<String> listhis=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homesearch);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mInflater= LayoutInflater.from(this);
        initView();
        getData();
    }

    private void initView() {
        homesearchTflHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHis[position]);
                Intent i=new Intent(NewsSearchActivity.this,NewsResultActivity.class);
                i.putExtra("key",arrayHis[position]);
                startActivity(i);
                return true;
            }
        });

        homesearchTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHot[position]);
                Intent i=new Intent(NewsSearchActivity.this,NewsResultActivity.class);
                i.putExtra("key",arrayHot[position]);
                startActivity(i);
                return true;
            }
        });

        homesearchEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveSearch(homesearchEdSearch.getText().toString());
                    Intent i=new Intent(NewsSearchActivity.this, NewsResultActivity.class);
                    i.putExtra("key",homesearchEdSearch.getText().toString().trim());
                    startActivity(i);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sp=SPUtils.getInstance("news");
        if (!StringUtils.isEmpty(sp.getString("newssearch"))){
            his.setVisibility(View.VISIBLE);
            listhis.clear();
            arrayHis=sp.getString("newssearch").split(",");
            for (int i = 0; i < arrayHis.length; i++) {
                listhis.add(arrayHis[i]);
            }
            homesearchTflHis.setAdapter(new TagAdapter<String>(arrayHis) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                            homesearchTflHis, false);
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_grey_r24));
                    tv.setTextColor(getResources().getColor(R.color.txt_grey));
                    tv.setText(s);
                    return tv;
                }
            });
        }else {
            his.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.homesearch_bt_search, R.id.bt_back, R.id.bt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.homesearch_bt_search:
                saveSearch(homesearchEdSearch.getText().toString());
                Intent i=new Intent(this, NewsResultActivity.class);
                i.putExtra("key",homesearchEdSearch.getText().toString().trim());
                startActivity(i);
                break;
            case R.id.bt_clear:
                sp.put("newssearch","");
                listhis.clear();
                his.setVisibility(View.GONE);
                break;
        }
    }


    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Index/hotSearch/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Index/hotSearch").tag(this)
                .params("json", params).execute(new OkGoCallback<List<BlockBean>>(this,true, new TypeReference<List<BlockBean>>() {
        }) {
            @Override
            public void success(List<BlockBean> t, String info) {
                arrayHot=new String[t.size()];
                for (int i = 0; i < t.size(); i++) {
                    arrayHot[i]=t.get(i).getContent();
                }
                homesearchTflHot.setAdapter(new TagAdapter<String>(arrayHot) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                homesearchTflHot, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }

            @Override
            public void error(String info) {

            }
        });
    }

    private void saveSearch(String s) {
        if (isNew(s)){
            if (listhis.size()==8){
                listhis.remove(0);
            }
            listhis.add(s);
        }
        String str=listhis.get(0);
        for (int i = 1; i <listhis.size(); i++) {
            str=str+","+listhis.get(i);
        }
        sp.put("newssearch",str);
    }

    private boolean isNew(String s) {
        if (listhis!=null){
            for (int i = 0; i < listhis.size(); i++) {
                if (s.equals(listhis.get(i))){
                    listhis.remove(i);
                    listhis.add(s);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
