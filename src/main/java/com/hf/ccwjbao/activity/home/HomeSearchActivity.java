/*
 * Presents a search screen with a typed query box, a stored history of up to eight recent terms
 * and a server-provided list of hot terms, and opens a result screen chosen by the "from" extra.
 * History lives in the SPUtils store "index" under "indexsearch" as one comma-joined string.
 * onResume splits it into listhis and the history tags, and saveSearch reorders or trims listhis
 * and writes it back. Every search path (search key, search button, tag tap) calls saveSearch and
 * then go. The hot list is fetched once in onCreate, and the request is cancelled by tag in
 * onDestroy.
 */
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.homesearch_ed_search)
    EditText homesearchEdSearch;
    @BindView(R.id.homesearch_tfl_his)
    TagFlowLayout homesearchTflHis;
    @BindView(R.id.homesearch_tfl_hot)
    TagFlowLayout homesearchTflHot;
    @BindView(R.id.his)
    LinearLayout his;
    /**
     * Snapshot of the stored history as split in onResume; history tag positions index into it, so
     * it matches the tags on screen rather than later changes to listhis.
     */
    private String[] arrayHis;
    private String[] arrayHot;
    /**
     * Working history, oldest first, capped at eight entries by saveSearch and written back to
     * preferences after every search.
     */
    private List<String> listhis = new ArrayList<>();
    /**
     * Assigned in onResume, which runs before any click, so saveSearch and the clear button can
     * rely on it.
     */
    private SPUtils sp;
    private LayoutInflater mInflater;
    /**
     * Value of the "from" extra; go uses it to choose the result screen.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homesearch);
        ButterKnife.bind(this);                             // 绑定控件
        super.onCreate(savedInstanceState);

        mInflater = LayoutInflater.from(this);
        initView();
        getData();
    }

    private void initView() {
        from = getIntent().getStringExtra("from");
        homesearchTflHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.hf.ccwjbao.widget.flow.FlowLayout parent) {
                saveSearch(arrayHis[position]);
                go(arrayHis[position]);
                return true;
            }
        });

        homesearchTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.hf.ccwjbao.widget.flow.FlowLayout parent) {
                saveSearch(arrayHot[position]);
                go(arrayHot[position]);
                return true;
            }
        });
        homesearchEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // History keeps the raw text while the result screen gets the trimmed text;
                    // unlike the search button, this path does not reject empty text.
                    saveSearch(homesearchEdSearch.getText().toString());
                    go(homesearchEdSearch.getText().toString().trim());
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void go(String key) {
        // Each known "from" value opens its own result screen with the query under "key"; any
        // other value, including a missing extra, starts nothing.
        if ("index".equals(from)) {
            Intent i = new Intent(this, HomeResultActivity2.class);
            i.putExtra("key", key);
            startActivity(i);
        } else if ("news".equals(from)) {
            Intent i = new Intent(this, NewsResultActivity.class);
            i.putExtra("key", key);
            startActivity(i);
        } else if ("shop".equals(from)) {
            Intent i = new Intent(this, FamousShopResultActivity.class);
            i.putExtra("key", key);
            // Only the shop screen also receives the caller's "type" extra, passed on unchanged.
            i.putExtra("type", getIntent().getStringExtra("type"));
            startActivity(i);
        } else if ("author".equals(from)) {
            Intent i = new Intent(this, FamousAuthorResultActivity.class);
            i.putExtra("key", key);
            startActivity(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sp = SPUtils.getInstance("index");
        // Rebuilding on every resume picks up history saved by searches made before leaving the
        // screen; a null or empty string hides the history block.
        if (!StringUtils.isEmpty(sp.getString("indexsearch"))) {
            his.setVisibility(View.VISIBLE);
            listhis.clear();
            // For example, "a,b,c" yields three tags in stored order, oldest first.
            arrayHis = sp.getString("indexsearch").split(",");
            for (int i = 0; i < arrayHis.length; i++) {
                listhis.add(arrayHis[i]);
            }
            homesearchTflHis.setAdapter(new com.hf.ccwjbao.widget.flow.TagAdapter<String>(listhis) {
                @Override
                public View getView(com.hf.ccwjbao.widget.flow.FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_search,
                            homesearchTflHis, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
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
                // Empty text shows a toast and stops; text of only spaces passes this check and
                // reaches go trimmed to empty.
                if (StringUtils.isEmpty(homesearchEdSearch.getText().toString())) {
                    showToast("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                } else {
                    saveSearch(homesearchEdSearch.getText().toString());
                    go(homesearchEdSearch.getText().toString().trim());
                }
                break;
            case R.id.bt_clear:
                // Empties both the stored string and listhis, so the next saveSearch starts a
                // fresh history.
                sp.put("indexsearch", "");
                listhis.clear();
                his.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The request sends a single "json" parameter holding the serialized map, with type set to
        // "1".
        String params = MapUtils.getjson(new TreeMap<String, String>() {{
            put("type", "1");
        }});
        LogUtils.i("http://api.service.example/index.php?s=/WMHFriend/Index/hotSearch/json/" + params);
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.post("http://api.service.example/index.php?s=/WMHFriend/Index/hotSearch")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<BlockBean>>(HomeSearchActivity.this, true, new TypeReference<List<BlockBean>>() {
                }) {
                    @Override
                    public void success(List<BlockBean> t, String info) {
                        // Hot terms keep the server's order, so a tag's position maps straight
                        // into arrayHot for the click handler.
                        arrayHot = new String[t.size()];
                        for (int i = 0; i < t.size(); i++) {
                            arrayHot[i] = t.get(i).getContent();
                        }
                        homesearchTflHot.setAdapter(new com.hf.ccwjbao.widget.flow.TagAdapter<String>(arrayHot) {
                            @Override
                            public View getView(com.hf.ccwjbao.widget.flow.FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_search,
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

    /**
     * 保存搜索记录
     */
    private void saveSearch(String s) {
        // With history [a,b,c], searching b moves it to the end inside isNew and stores "a,c,b".
        // With eight entries and a new term, the oldest at index 0 is dropped before appending.
        // listhis always holds at least s after this step, so get(0) is safe.
        if (isNew(s)) {
            if (listhis.size() == 8) {
                listhis.remove(0);
            }
            listhis.add(s);
        }
        String str = listhis.get(0);
        for (int i = 1; i < listhis.size(); i++) {
            str = str + "," + listhis.get(i);
        }
        sp.put("indexsearch", str);
    }

    /**
     * 该搜索内容是不是第一次搜索
     */
    private boolean isNew(String s) {
        // The match is exact and case-sensitive. As a side effect, a repeated term is moved to the
        // end, which makes it most recent without growing the list.
        if (listhis != null) {
            for (int i = 0; i < listhis.size(); i++) {
                if (s.equals(listhis.get(i))) {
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
        // Cancels the hot-search request if it is still in flight, using the tag set in getData.
        OkGo.getInstance().cancelTag(this);
    }
}
