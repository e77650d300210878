/*
 * Lets the user search for 手艺人 by typing a term, tapping a saved history tag or tapping a hot tag;
 * each search path calls saveSearch and then opens AuthorResultActivity with the term under the
 * extra "key". History lives in the "author" SPUtils store as one comma-joined string under
 * "searchhis". onResume reloads it into arrayHis for display and into listhis for editing, and
 * saveSearch writes listhis back. Hot tags come from one POST in getData, started in onCreate,
 * whose success fills arrayHot and the hot TagFlowLayout.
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
 * 手艺人搜索
 */
public class AuthorSearchActivity extends BaseActivity {
    @BindView(R.id.authorsearch_ed_search)
    EditText authorsearchEdSearch;
    @BindView(R.id.authorsearch_tfl_his)
    TagFlowLayout authorsearchTflHis;
    @BindView(R.id.authorsearch_tfl_hot)
    TagFlowLayout authorsearchTflHot;
    @BindView(R.id.his)
    LinearLayout his;

    /**
     * Shared by both tag adapters to inflate R.layout.flow_tv1 tags, and set in onCreate before
     * any adapter is built.
     */
    private LayoutInflater mInflater;

    private String[] arrayHot;
    /**
     * These arrays back the hot and history TagFlowLayouts, and the click listeners index them by
     * the tapped position, so each must be the array given to that layout's current adapter;
     * arrayHot stays null until the hot search succeeds.
     */
    private String[] arrayHis;

    /**
     * Assigned in onResume, which runs before the user can tap anything, so saveSearch can write
     * through it.
     */
    private SPUtils sp;

    /**
     * In-memory history, oldest first and newest last; it mirrors the stored string after
     * onResume, and saveSearch drops the oldest entry when a new term arrives at 8 entries.
     */
    private List<String> listhis = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authorsearch);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        initView();
        getData();
    }

    private void initView() {
        authorsearchTflHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHis[position]);
                Intent i = new Intent(AuthorSearchActivity.this, AuthorResultActivity.class);
                i.putExtra("key", arrayHis[position]);
                startActivity(i);
                return true;
            }
        });
        authorsearchTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHot[position]);
                Intent i = new Intent(AuthorSearchActivity.this, AuthorResultActivity.class);
                i.putExtra("key", arrayHot[position]);
                startActivity(i);
                return true;
            }
        });
        authorsearchEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action triggers a search and returns true; any other
                // action returns false so its default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveSearch(authorsearchEdSearch.getText().toString());
                    Intent i = new Intent(AuthorSearchActivity.this, AuthorResultActivity.class);
                    i.putExtra("key", authorsearchEdSearch.getText().toString().trim());
                    startActivity(i);
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The store is re-read on every resume, so terms saved just before opening the result
        // screen appear when the user comes back.
        sp = SPUtils.getInstance("author");

        if (!StringUtils.isEmpty(sp.getString("searchhis"))) {
            his.setVisibility(View.VISIBLE);
            // listhis is cleared before refilling so it matches the stored string instead of
            // piling up copies across resumes.
            listhis.clear();
            arrayHis = sp.getString("searchhis").split(",");
            for (int i = 0; i < arrayHis.length; i++) {
                listhis.add(arrayHis[i]);
            }
            // History tags get a grey rounded background and grey text, while hot tags keep the
            // flow_tv1 defaults.
            authorsearchTflHis.setAdapter(new TagAdapter<String>(arrayHis) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, authorsearchTflHis, false);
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

    @OnClick({R.id.authorsearch_bt_back, R.id.bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // authorsearch_bt_back runs the same search as the keyboard action; bt_back closes the
            // screen.
            case R.id.authorsearch_bt_back:
                saveSearch(authorsearchEdSearch.getText().toString());
                Intent i = new Intent(AuthorSearchActivity.this, AuthorResultActivity.class);
                i.putExtra("key", authorsearchEdSearch.getText().toString().trim());
                startActivity(i);
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }

    /**
     * Posts type=2, converted by MapUtils.getjson, as the single form field "json"; the logged URL
     * only records the request and is not fetched.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "2");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://server.example/index.php?s=/WMHFriend/FriendGroup/hotSearch/json/" + params);
        ((PostRequest) OkGo.post("http://server.example/index.php?s=/WMHFriend/FriendGroup/hotSearch")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<List<BlockBean>>(this, true, new TypeReference<List<BlockBean>>() {
                }) {
                    @Override
                    public void success(List<BlockBean> t, String info) {
                        // Each BlockBean's content becomes one hot tag, in server order.
                        arrayHot = new String[t.size()];
                        for (int i = 0; i < t.size(); i++) {
                            arrayHot[i] = t.get(i).getContent();
                        }
                        authorsearchTflHot.setAdapter(new TagAdapter<String>(arrayHot) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, authorsearchTflHot, false);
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
     * Adds s as the newest entry or moves it there, then rewrites the whole store. Example: with 8
     * entries a..h, saving "i" drops a and gives b..h,i, while saving "c" gives a,b,d..h,c through
     * isNew. Because s is always in listhis afterwards, get(0) never runs on an empty list.
     */
    private void saveSearch(String s) {
        if (isNew(s)) {
            if (listhis.size() == 8) {
                listhis.remove(0);
            }
            listhis.add(s);
        }
        // Joins the entries with commas in list order, the format onResume splits on.
        String str = listhis.get(0);
        for (int i = 1; i < listhis.size(); i++) {
            str += "," + listhis.get(i);
        }
        sp.put("searchhis", str);
    }

    /**
     * Returns false only when s was already present, and in that case it has already moved s to
     * the end, so the caller must not add it again.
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
        // Cancels the requests tagged with this activity so a late response does not update the
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
