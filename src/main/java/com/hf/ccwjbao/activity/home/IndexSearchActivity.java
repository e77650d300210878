/*
 * Search entry screen with a text box and two tag clouds: recent searches read from the "home"
 * preferences, and hot terms fetched from the server. Every way of searching first calls
 * saveSearch and then opens IndexResultActivity with the term under "key". These are the keyboard
 * search key, the search button, and a tap on either cloud. History is kept in memory as listhis
 * and on disk as one comma-joined "postshis" string. onResume rebuilds the list and the history
 * cloud from that string, so coming back from a result shows the new order.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//搜索
public class IndexSearchActivity extends BaseActivity {
    @BindView(R.id.homesearch_ed_search)
    EditText homesearchEdSearch;
    @BindView(R.id.homesearch_tfl_his)
    TagFlowLayout homesearchTflHis;
    @BindView(R.id.homesearch_tfl_hot)
    TagFlowLayout homesearchTflHot;
    @BindView(R.id.his)
    LinearLayout his;
    /**
     * Assigned in onResume, so saveSearch and the clear button depend on onResume having run
     * before any user input reaches them.
     */
    private SPUtils sp;
    /**
     * Recent terms, oldest first and newest last, capped at 8 by saveSearch and kept in step with
     * the stored "postshis" string.
     */
    private List<String> listhis = new ArrayList<>();
    /**
     * Hot terms in tag order; stays null until the hot-search request succeeds, and its positions
     * match the hot tag positions.
     */
    private String[] arrayHot;
    /**
     * The split history string; its positions match the history tags, so a tag position indexes
     * straight into it.
     */
    private String[] arrayHis;
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homesearch);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        initView();
        getData();
    }

    private void initView() {
        homesearchTflHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Saving a term that is already in the history moves it to the newest slot instead
                // of adding a copy.
                saveSearch(arrayHis[position]);
                Intent i = new Intent(IndexSearchActivity.this, IndexResultActivity.class);
                i.putExtra("key", arrayHis[position]);
                startActivity(i);
                return true;
            }
        });
        homesearchTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHot[position]);
                Intent i = new Intent(IndexSearchActivity.this, IndexResultActivity.class);
                i.putExtra("key", arrayHot[position]);
                startActivity(i);
                return true;
            }
        });
        homesearchEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // History gets the raw text while the result screen gets the trimmed text, so
                    // a term typed with surrounding spaces is stored with them.
                    saveSearch(homesearchEdSearch.getText().toString());
                    Intent i = new Intent(IndexSearchActivity.this, IndexResultActivity.class);
                    i.putExtra("key", homesearchEdSearch.getText().toString().trim());
                    startActivity(i);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a term saved just before opening a result is already in the
        // cloud when the user comes back.
        sp = SPUtils.getInstance("home");
        if (!StringUtils.isEmpty(sp.getString("postshis"))) {
            his.setVisibility(View.VISIBLE);
            listhis.clear();
            // Split on commas, so a stored "a,b,c" gives three tags in saved order, oldest first,
            // and refills listhis to match.
            arrayHis = sp.getString("postshis").split(",");
            for (int i = 0; i < arrayHis.length; i++) {
                listhis.add(arrayHis[i]);
            }
            homesearchTflHis.setAdapter(new TagAdapter<String>(arrayHis) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                            homesearchTflHis, false);
                    // History tags get a grey rounded background and grey text, while hot tags
                    // keep the plain flow_tv1 look.
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_grey_r24));
                    tv.setTextColor(getResources().getColor(R.color.txt_grey));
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
                saveSearch(homesearchEdSearch.getText().toString());
                Intent i = new Intent(IndexSearchActivity.this, IndexResultActivity.class);
                i.putExtra("key", homesearchEdSearch.getText().toString().trim());
                startActivity(i);
                break;
            case R.id.bt_clear:
                // Empties only the stored string and the in-memory list; the next onResume sees
                // the empty string and keeps the history section hidden.
                sp.put("postshis", "");
                listhis.clear();
                his.setVisibility(View.GONE);
                break;
        }
    }

    private void getData() {
        // TreeMap keeps the parameters ordered by key before MapUtils.getjson turns them into the
        // single json parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Index/hotSearch/json/" + params);
        // Tagged with this activity so onDestroy can cancel the request while it is still pending.
        OkGo.post("http://api.example/index.php?s=/WMHFriend/Index/hotSearch")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<BlockBean>>(this, true, new TypeReference<List<BlockBean>>() {
                }) {
                    @Override
                    public void success(List<BlockBean> t, String info) {
                        // Each returned block contributes its content as one hot tag in response
                        // order; an empty list gives an empty cloud.
                        arrayHot = new String[t.size()];
                        for (int i = 0; i < t.size(); i++) {
                            arrayHot[i] = t.get(i).getContent();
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

                    // On failure the hot cloud gets no adapter and arrayHot stays null.
                    @Override
                    public void error(String app) {

                    }
                });
    }

    /**
     * Records s as the newest term. A new term is appended, first dropping the oldest when 8 are
     * held: [a..h] plus i gives [b..h, i]. A repeated term is moved to the end by isNew. The whole
     * list is then rejoined with commas and written to "postshis".
     */
    private void saveSearch(String s) {
        if (isNew(s)) {
            //新搜索
            if (listhis.size() == 8) {
                listhis.remove(0);
            }
            listhis.add(s);
        }

        // The list is never empty here: either s was just appended, or isNew found it and
        // re-appended it.
        String str = listhis.get(0);
        for (int i = 1; i < listhis.size(); i++) {
            str += "," + listhis.get(i);
        }
        sp.put("postshis", str);
    }

    /**
     * Not a pure check: a term already present is removed and re-appended at the end, e.g. [a,b,c]
     * with b becomes [a,c,b]. It then returns false so saveSearch does not append it again.
     */
    private boolean isNew(String s) {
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
        // Cancels the hot-search request tagged in getData so its callback does not run after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
