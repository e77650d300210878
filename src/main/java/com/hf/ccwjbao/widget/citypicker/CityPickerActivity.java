/*
 * Shows a city picker: a local city list is parsed and sorted on a worker thread while a hot-city
 * list is fetched over HTTP, and dataReady builds the screen once both have finished. Completion
 * is tracked by the shared ready flag, which the first finisher sets and the second finisher uses
 * to call dataReady. dataReady picks one of two adapter setups by location permission and records
 * the choice in canLoc, so that onResume can rebuild the screen once permission is granted later.
 * Picking a city from the list or the search results saves it only if its area contains one of two
 * accepted city names, then either starts MainActivity or returns RESULT_OK, depending on the
 * source extra.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Needs both the parsed city list and the hot-city reply before anything can be shown; neither one
 * alone triggers dataReady.
 */
public class CityPickerActivity extends BaseActivity {

    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Set to true by whichever of the two loads finishes first; the second finisher calls
     * dataReady. It is never reset.
     */
    private boolean ready=false;
    private List<CityBean> listDataHot=new ArrayList<>();
    private List<CityBean> listDataHis=new ArrayList<>();
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    /**
     * Written by DataThread and read by dataReady and searchCity; it stays null until the worker
     * thread has finished.
     */
    private List<CityBean> mAllCities;
    private List<CityBean> mResultCities;
    /**
     * A value of "1" makes a successful pick start MainActivity; any other value, or a missing
     * extra, makes it return RESULT_OK to the caller.
     */
    private String source="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // A missing extra becomes "" so that the later source.equals("1") checks cannot throw.
        source = intent.getStringExtra("source")==null?"":intent.getStringExtra("source");
        setContentView(R.layout.activity_citypicker);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The loading indicator stays up until dataReady dismisses it, which needs both the
        // request below and DataThread to finish.
        showLoading();
        initHot();
        new DataThread().start();
    }
    /**
     * Posts the hot-city request. Success stores the reply in listDataHot; on failure listDataHot
     * keeps its empty initial list.
     */
    private void initHot() {
        // The map is empty, so the json parameter carries only what MapUtils.getjson makes of an
        // empty map.
        Map<String, String> map = new TreeMap<>();
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/WMHFriend/FriendGroup/hotCity/json/"  + params + "-------");
        PostRequest request = OkGo.<String>post("http://try.api.example/index.php?s=/WMHFriend/FriendGroup/hotCity")
                .tag(this)
                .params("json", params);
        request.execute(new OkGoCallback<List<CityBean>>(this,true,new TypeReference<List<CityBean>>() {
        }) {
            @Override
            public void success(List<CityBean> t, String info) {
                listDataHot=t;
                // Whichever of this callback and DataThread's handler runs second sees ready
                // already true and builds the list. The error callback does the same, so the list
                // is built from local data.
                if(CityPickerActivity.this.ready){
                    dataReady();
                }else {
                    CityPickerActivity.this.ready=true;
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                if(CityPickerActivity.this.ready){
                    dataReady();
                }else {
                    CityPickerActivity.this.ready=true;
                }
            }
        });
    }

    /**
     * Clearing the search also resets mResultCities. Setting empty text fires afterTextChanged,
     * which hides the same views again.
     */
    @OnClick({R.id.bt_back, R.id.iv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.iv_search_clear:
                etSearch.setText("");
                ivSearchClear.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                listviewSearchResult.setVisibility(View.GONE);
                mResultCities = null;
                break;
            default:
                break;
        }
    }
    /**
     * 0 means dataReady has not run yet, 1 means the screen was built with location permission,
     * and 2 means it was built without it; onResume rebuilds only in state 2.
     */
    private int canLoc=0;
    /**
     * Runs once both loads are done, and again from onResume if permission was granted after a
     * state-2 build. Each call rebuilds the city adapter and the search adapter and attaches a new
     * text watcher.
     */
    private void dataReady() {
        // Saved history is reloaded on every call, so a rebuild after onResume shows the current
        // history.
        listDataHis=getCityList();
        dismissLoading();
        // Both location permissions must be granted to take this branch; otherwise the else branch
        // builds the list without locating.
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            canLoc=1;
            mCityAdapter = new CityListAdapter(this, mAllCities, listDataHis,listDataHot, true);
            // Locates straight away so that the locate cell fills in without a tap.
            getLoc(new OnLocListenner() {
                @Override
                public void onLoc() {
                    // A latitude of exactly 0.0 is read as no fix. Anything else builds the locate
                    // cell's city from PCITY and PCITY_TXT.
                    if(0.0==GlobalConstants.LAT){
                        mCityAdapter.updateLocateState(LocateState.FAILED, null);
                    }else {
                        CityBean cb=new CityBean(GlobalConstants.PCITY,GlobalConstants.PCITY_TXT);
                        cb.setArea(GlobalConstants.PCITY_TXT);
                        cb.setId(GlobalConstants.PCITY);
                        mCityAdapter.updateLocateState(LocateState.SUCCESS, cb);
                    }
                }
            });
            mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(CityBean cb) {
                    // Only areas containing one of these two names can be saved; every other pick
                    // just shows a toast and the picker stays open.
                    if(cb.getArea().contains("长春") || cb.getArea().contains("沈阳")){
                        saveCity(cb);
                        if(source.equals("1")){
                            LogUtils.i("intent to Main");
                            Intent it = new Intent(CityPickerActivity.this, MainActivity.class);
                            startActivity(it);
                        }else {
                            CityPickerActivity.this.setResult(RESULT_OK);
                        }
                        CityPickerActivity.this.finish();
                    }else {
                        showToast("该城市暂未开通");
                    }
                }

                @Override
                public void onLocateClick() {
                    mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                    getLoc(new OnLocListenner() {
                        @Override
                        public void onLoc() {
                            if(0.0==GlobalConstants.LAT){
                                mCityAdapter.updateLocateState(LocateState.FAILED, null);
                            }else {
                                CityBean cb=new CityBean(GlobalConstants.PCITY,GlobalConstants.PCITY_TXT);
                                cb.setArea(GlobalConstants.PCITY_TXT);
                                cb.setId(GlobalConstants.PCITY);
                                mCityAdapter.updateLocateState(LocateState.SUCCESS, cb);
                            }
                        }
                    });
                }

                @Override
                public void onPermissionClick() {

                }
            });
            listviewAllCity.setAdapter(mCityAdapter);
            sideLetterBar.setOverlay(tvLetterOverlay);
            sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    // Maps the tapped index letter to a list row, so the side bar can jump the
                    // list to that section.
                    int position = mCityAdapter.getLetterPosition(letter);

                    listviewAllCity.setSelection(position);
                }
            });
        }else{
            // Records the no-permission build, so that onResume can call dataReady again once
            // permission has been granted.
            canLoc=2;
            mCityAdapter = new CityListAdapter(this, mAllCities, listDataHis,listDataHot, false);
            mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(CityBean cb) {
                    if(cb.getArea().contains("长春") || cb.getArea().contains("沈阳")){
                        saveCity(cb);
                        if(source.equals("1")){
                            LogUtils.i("intent to Main on line 265");
                            Intent it = new Intent(CityPickerActivity.this, MainActivity.class);
                            startActivity(it);
                        }else {
                            CityPickerActivity.this.setResult(RESULT_OK);
                        }
                        CityPickerActivity.this.finish();
                    }else {
                        showToast("该城市暂未开通");
                    }
                }

                @Override
                public void onLocateClick() {
                    mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                    getLoc(new OnLocListenner() {
                        @Override
                        public void onLoc() {
                            if(0.0==GlobalConstants.LAT){
                                mCityAdapter.updateLocateState(LocateState.FAILED, null);
                            }else {
                                CityBean cb=new CityBean(GlobalConstants.PCITY,GlobalConstants.PCITY_TXT);
                                cb.setArea(GlobalConstants.PCITY_TXT);
                                cb.setId(GlobalConstants.PCITY);
                                mCityAdapter.updateLocateState(LocateState.SUCCESS, cb);
                            }
                        }
                    });
                }

                @Override
                public void onPermissionClick() {
                    // After permission is granted, updateP refreshes the adapter and a locate runs
                    // at once. A denial leaves the list unchanged.
                    PermissionHelper.requestLocation(new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            mCityAdapter.updateP();
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    if(0.0==GlobalConstants.LAT){
                                        mCityAdapter.updateLocateState(LocateState.FAILED, null);
                                    }else {
                                        CityBean cb=new CityBean(GlobalConstants.PCITY,GlobalConstants.PCITY_TXT);
                                        cb.setArea(GlobalConstants.PCITY_TXT);
                                        cb.setId(GlobalConstants.PCITY);
                                        mCityAdapter.updateLocateState(LocateState.SUCCESS, cb);
                                    }

                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    });
                }
            });
            listviewAllCity.setAdapter(mCityAdapter);
            sideLetterBar.setOverlay(tvLetterOverlay);
            sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    int position = mCityAdapter.getLetterPosition(letter);
                    listviewAllCity.setSelection(position);
                }
            });
        }
        // Starts with no data; afterTextChanged feeds it the matches of each new keyword.
        mResultAdapter = new ResultListAdapter(CityPickerActivity.this, null);
        listviewSearchResult.setAdapter(mResultAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    // searchCity replaces mResultCities with a new list, so the adapter and the
                    // click handler both see the matches for the current text.
                    searchCity(keyword);
                    // When nothing matches, the adapter is emptied and the empty view is shown.
                    if (mResultCities == null || mResultCities.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        mResultAdapter.changeData(mResultCities);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(mResultCities);
                    }
                }
            }
        });
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mResultCities, the same list last passed to the result
                // adapter.
                CityBean cb= mResultCities.get(position);
                // Raw JSON entries carry their name in B and their code in A, while the acceptance
                // check and saveCity use the area and id fields, so they are copied across first.
                cb.setArea(cb.getB());
                cb.setId(cb.getA());
                if(cb.getArea().contains("长春") || cb.getArea().contains("沈阳")){
                    saveCity(cb);
                    // As with a list pick, source "1" starts MainActivity; otherwise RESULT_OK
                    // goes back to the caller.
                    if(source.equals("1")){
                        startActivity(new Intent(CityPickerActivity.this, MainActivity.class));
                    }else {
                        CityPickerActivity.this.setResult(RESULT_OK);
                    }
                    CityPickerActivity.this.finish();
                }else {
                    showToast("该城市暂未开通");
                }
            }
        });
    }
    /**
     * Linear, case-sensitive substring scan over every city. For example, "bei" matches the D
     * value "beijingshi", and a Chinese keyword matches against B. Needs mAllCities to be loaded.
     */
    private void searchCity(String keyword) {
        mResultCities = new ArrayList<>();
        for (int i = 0; i < mAllCities.size(); i++) {
            if (mAllCities.get(i).getB().contains(keyword) || mAllCities.get(i).getD().contains(keyword)) {
                mResultCities.add(mAllCities.get(i));
            }
        }
    }

    /**
     * Covers the case where the user grants location permission in settings and comes back to the
     * picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (canLoc==2 && PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            dataReady();
        }
    }
    /**
     * Loads the city list off the main thread and reports back through dataHandler.
     */
    class DataThread extends Thread {
        /**
         * Created in the field initializer while onCreate runs, so the handler is bound to the
         * main looper, and dataReady runs there instead of on this thread.
         */
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(CityPickerActivity.this.ready){
                    dataReady();
                }else {
                    CityPickerActivity.this.ready=true;
                }
            }
        };
        public void run() {
            // Reads the bundled a.json and parses it into a list of CityBean.
            String json = JsonHelper.getJsonFromA(getBaseContext(),"a.json");
            mAllCities = JsonHelper.parseArray(json, CityBean.class);
            // keep only level-2 entries that are real cities
            for(int i=mAllCities.size()-1;i>=0;i--){
                // Walking backwards means that remove(i) only shifts entries already visited, so
                // none are skipped.
                CityBean cb=mAllCities.get(i);
                // Level-2 entries stay unless their name is one of three grouping labels; entries
                // of every other level are removed.
                if(cb.getC()==2){
                    if("市辖区".equals(cb.getB()) || "县".equals(cb.getB())|| "自治区直辖县级行政区划".equals(cb.getB())){
                        mAllCities.remove(i);
                        continue;
                    }
                }else {
                    mAllCities.remove(i);
                }
            }
            // regions and municipalities not covered by the level-2 entries
            CityBean ab1=new CityBean();
            // These entries leave C unset; they are added after the filter, so the level check
            // never removes them.
            ab1.setA("710000");
            ab1.setB("台湾省");
            ab1.setD("taiwansheng");
            CityBean ab2=new CityBean();
            ab2.setA("810000");
            ab2.setB("香港特别行政区");
            ab2.setD("xianggangtebiexingzhengqu");
            CityBean ab3=new CityBean();
            ab3.setA("820000");
            ab3.setB("澳门特别行政区");
            ab3.setD("aomentebiexingzhengqu");
            CityBean ab4=new CityBean();
            ab4.setA("110100");
            ab4.setB("北京市");
            ab4.setD("beijingshi");
            CityBean ab5=new CityBean();
            ab5.setA("310100");
            ab5.setB("上海市");
            ab5.setD("shanghaishi");
            CityBean ab6=new CityBean();
            ab6.setA("500100");
            ab6.setB("重庆市");
            ab6.setD("chongqingshi");
            CityBean ab7=new CityBean();
            ab7.setA("120100");
            ab7.setB("天津市");
            ab7.setD("tianjinshi");
            mAllCities.add(ab1);
            mAllCities.add(ab2);
            mAllCities.add(ab3);
            mAllCities.add(ab4);
            mAllCities.add(ab5);
            mAllCities.add(ab6);
            mAllCities.add(ab7);
            // Sorts by D in ascending String order, so entries sharing a leading letter end up
            // next to each other.
            Collections.sort(mAllCities, new Comparator<CityBean>() {
                @Override
                public int compare(CityBean o1, CityBean o2) {
                    String p1 = o1.getD();
                    String p2 = o2.getD();
                    return p1.compareTo(p2);
                }
            });
            // Signals the main thread that mAllCities is ready; the handler then sets ready or
            // calls dataReady.
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }
    }
}
