/*
 * Runs the mall search screen: it shows up to eight recent search terms and a set of hot terms,
 * and turns any chosen term into a MallResultActivity launch with the term in the "key" extra.
 * Recent terms live in the "mallsearch" SPUtils store as one comma-joined "searchhis" string.
 * onResume splits it into listhis, the working list, and arrayHis, the array behind the history
 * tags, and saveSearch writes listhis back after each search. Hot terms come from a POST made once
 * in onCreate and fill arrayHot for the hot tag layout. sp is assigned only in onResume, so
 * saveSearch and the clear button rely on onResume having run first.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MallSearchActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.mallsearch_ed_search)
    EditText mallsearchEdSearch;
    @BindView(R.id.mallsearch_bt_search)
    TextView mallsearchBtSearch;
    @BindView(R.id.his)
    LinearLayout his;
    @BindView(R.id.mallsearch_bt_clear)
    ImageView mallsearchBtClear;
    @BindView(R.id.mallsearch_tfl_his)
    TagFlowLayout mallsearchTflHis;
    @BindView(R.id.mallsearch_tfl_hot)
    TagFlowLayout mallsearchTflHot;
    private SPUtils sp;
    private LayoutInflater mInflater;
    private String[] arrayHot;
    private String[] arrayHis;

    /**
     * Kept oldest first: saveSearch appends and isNew re-appends repeats, so the newest term is
     * last and index 0 is the first dropped when the list is full.
     */
    private List<String> listhis = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_search);
        super.onCreate(savedInstanceState);
        // Binding follows setContentView so the @BindView ids can be found in the inflated layout;
        // initView and getData both use those bound fields.
        ButterKnife.bind(this);

        mInflater = LayoutInflater.from(this);
        initView();
        getData();
    }

    private void initView() {
        mallsearchTflHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes arrayHis because that array was given to the history TagAdapter
                // in onResume; saving first moves the tapped term to the end of the history.
                saveSearch(arrayHis[position]);
                Intent i = new Intent(MallSearchActivity.this, MallResultActivity.class);
                i.putExtra("key", arrayHis[position]);
                startActivity(i);
                return true;
            }
        });
        mallsearchTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveSearch(arrayHot[position]);
                Intent i = new Intent(MallSearchActivity.this, MallResultActivity.class);
                i.putExtra("key", arrayHot[position]);
                startActivity(i);
                return true;
            }
        });
        mallsearchEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action lets the EditText handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveSearch(mallsearchEdSearch.getText().toString());
                    Intent i = new Intent(MallSearchActivity.this, MallResultActivity.class);
                    i.putExtra("key", mallsearchEdSearch.getText().toString().trim());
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
        // Re-reading the store on every resume rebuilds the history tags, so returning from
        // MallResultActivity shows the term saved before it was launched.
        sp = SPUtils.getInstance("mallsearch");

        if (!StringUtils.isEmpty(sp.getString("searchhis"))) {
            his.setVisibility(View.VISIBLE);
            // Cleared before refilling so repeated resumes don't duplicate entries; for example a
            // stored "a,c,b" yields listhis [a, c, b] and three tags.
            listhis.clear();
            arrayHis = sp.getString("searchhis").split(",");
            for (int i=0;i<arrayHis.length;i++){
                listhis.add(arrayHis[i]);
            }
            mallsearchTflHis.setAdapter(new TagAdapter<String>(arrayHis) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, mallsearchTflHis,false);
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

    /**
     * With listhis [a, b, c] and s = "b", isNew moves b to the end and returns false, giving [a,
     * c, b] and the stored string "a,c,b". A new term arriving with eight entries present evicts
     * index 0 before appending, so the list stays at eight. The join starts from get(0), which
     * works because the list holds at least s by then.
     */
    private void saveSearch(String s) {

        if (isNew(s)) {
            if (listhis.size() == 8) {
                listhis.remove(0);
            }
            listhis.add(s);
        }
        String str = listhis.get(0);
        for (int i=1;i<listhis.size();i++){
            str += ","+listhis.get(i);
        }
        sp.put("searchhis", str);

    }
    /**
     * Besides returning the flag, this reorders: an existing match is removed and re-appended, so
     * a repeated term becomes the most recent without being duplicated. Matching uses equals, so
     * it is exact and case-sensitive.
     */
    private boolean isNew(String s) {
        if (listhis!=null){

            for (int i=0;i<listhis.size();i++){
                if (s.equals(listhis.get(i))){
                    listhis.remove(i);
                    listhis.add(s);
                    return false;
                }
            }
        }
        return true;
    }
    @OnClick({R.id.bt_back, R.id.mallsearch_bt_search, R.id.mallsearch_bt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.mallsearch_bt_search:
                saveSearch(mallsearchEdSearch.getText().toString());
                Intent i = new Intent(MallSearchActivity.this, MallResultActivity.class);
                i.putExtra("key", mallsearchEdSearch.getText().toString().trim());
                startActivity(i);
                break;
            case R.id.mallsearch_bt_clear:
                // sp.clear() wipes every key in the "mallsearch" store, not only "searchhis"; the
                // in-memory list and array are reset as well so the next saveSearch starts a fresh
                // history, while the hot tags stay as they are.
                sp.clear();
                arrayHis=null;
                listhis.clear();
                his.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the hot-search request tagged with this activity in getData, so its callback
        // does not update the views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
    private void getData() {
        // TreeMap keeps the parameters sorted by key before MapUtils.getjson turns them into the
        // string sent as the "json" form field.
        Map<String, String> map = new TreeMap<>();

        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);

        // The request is tagged with this activity so onDestroy can cancel it, and the
        // TypeReference carries the generic type so the response data can be parsed as a List of
        // BlockBean.
        LogUtils.i("http://api.example/index.php?s=/WMHShop/Index/hotSearch/json/" + params);
        ((PostRequest) OkGo.post("http://api.example/index.php?s=/WMHShop/Index/hotSearch")
                .tag(this))
                .params("json", params)
                .execute(new OkGoCallback<List<BlockBean>>(this, true, new TypeReference<List<BlockBean>>() {
                }) {
                    @Override
                    public void success(List<BlockBean> data, String msg) {
                        // Built from each BlockBean's content in response order, so a tag's
                        // position maps straight back into arrayHot in the hot click listener.
                        arrayHot = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            arrayHot[i] = data.get(i).getContent();
                        }
                        mallsearchTflHot.setAdapter(new TagAdapter<String>(arrayHot) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, mallsearchTflHot,false);
                                tv.setText(s);
                                return tv;
                            }

                        });
                    }

                    // Failures are ignored: arrayHot stays null and the hot tag layout gets no
                    // adapter.
                    @Override
                    public void error(String errMsg) {

                    }
                });

    }
}
