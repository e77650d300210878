/*
 * Collects a recipient name, phone, a province, city and district area, and a street address, then
 * posts them as one JSON parameter to the address submit endpoint. A background DataThread reads
 * the area tree from the a.json asset, splits it into three parallel nested lists and hands them
 * to the UI thread. showCity() opens a bottom popup where three tabs and one list walk down those
 * levels. Picking a district sets cid, and the confirm button copies the tab labels into tvArea.
 */
package com.hf.ccwjbao.activity.mall;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.PopCityAdapter;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.FixedIndicatorView;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ed_detail)
    EditText edDetail;
    @BindView(R.id.sw)
    Switch sw;

    /**
     * 10000 marks an index with no selection, since any real position is far below it. verson
     * holds the level the popup list shows: 1 for provinces, 2 for the cities of provinceIndex, 3
     * for the districts of cityIndex.
     */
    private int provinceIndex = 10000, cityIndex = 10000, verson, districtIndex = 10000;
    /**
     * Holds the id of the chosen district. It is set only when a level-3 row is picked and is
     * cleared whenever a province or city is picked again. check() refuses to submit while it is
     * empty.
     */
    private String cid = "";
    /**
     * Labels of the three tabs. Each pick overwrites its own level and resets the levels below it,
     * and the confirm button joins all three with spaces into tvArea.
     */
    private String tabStr[] = {"省份", "城市", "区县"};


    /**
     * These are parallel trees: cityLists.get(p) holds the cities of provinceList.get(p), and
     * districtLists.get(p).get(c) holds the districts of that province's city c. They start empty
     * and DataThread replaces them with the loaded lists.
     */
    private ArrayList<CityBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityLists = new ArrayList<ArrayList<CityBean>>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> districtLists = new ArrayList<ArrayList<ArrayList<CityBean>>>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Loading runs off the UI thread. Until it posts its result the fields keep the empty
        // lists, so a popup opened before then shows no provinces.
        new DataThread().start();

    }

    @OnClick({R.id.bt_back, R.id.bt_right, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_right:
                check();
                break;
            case R.id.tv_area:
                showCity();
                break;
        }
    }

    /**
     * Checks run in form order and the first empty field gets a toast. The area needs both a label
     * and a district id before doUp() runs.
     */
    private void check() {
        if (StringUtils.isEmpty(edName.getText().toString().trim())) {
            showToast("请先填写收件人");
        } else if (StringUtils.isEmpty(edPhone.getText().toString().trim())) {
            showToast("请先填写手机号");
        } else if (StringUtils.isEmpty(tvArea.getText().toString().trim()) || StringUtils.isEmpty(cid)) {
            showToast("请先选择所在地区");
        } else if (StringUtils.isEmpty(edDetail.getText().toString().trim())) {
            showToast("请先填写详细地址");
        } else {
            doUp();
        }
    }

    private void doUp() {
        // TreeMap keeps the keys in alphabetical order when MapUtils.getjson turns them into the
        // JSON parameter. is_default is "1" when the switch is on and "0" otherwise.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("name", edName.getText().toString().trim());
        map.put("telephone", edPhone.getText().toString().trim());
        map.put("address", edDetail.getText().toString().trim());
        map.put("country_id", cid);
        map.put("is_default", sw.isChecked()?"1":"0");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/Shop/Address/addSubmit/json/" + EncodeUtils.urlDecode(params));
        // The request is tagged with this activity so OkGo can cancel it by tag. On success the
        // caller receives RESULT_OK and the screen closes. On error the returned info is shown and
        // the form stays open.
        OkGo.<String>post("http://shop.example/index.php?s=/Shop/Address/addSubmit").tag(this).params("json", params).execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String result, String info) {
                dismissLoading();
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });
    }

    private PopupWindow popCity;

    /**
     * Each call builds a new popup and restarts at the province level. The indexes, checked flags,
     * tabStr and cid survive from earlier openings, so the previous choice is still marked.
     */
    private void showCity() {
        verson = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_city, null);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        final FixedIndicatorView tab = (FixedIndicatorView) contentView.findViewById(R.id.tab);
        tab.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.main), getResources().getDimensionPixelSize(R.dimen.u4)));
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        int selectColor = getResources().getColor(R.color.main);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        final MyAdapter adapter = new MyAdapter();
        tab.setAdapter(adapter);
        tab.setItemClickable(false);
        final PopCityAdapter pcadapter = new PopCityAdapter(this);
        lv.setAdapter(pcadapter);
        pcadapter.setList(provinceList);
        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {

            }

            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (verson != 1) {
                            verson = 1;
                            tab.setCurrentItem(0);
                            pcadapter.setList(provinceList);
                        }
                        break;
                    case 1:
                        if (verson != 2) {
                            if (provinceIndex != 10000) {
                                verson = 2;
                                tab.setCurrentItem(1);
                                pcadapter.setList(cityLists.get(provinceIndex));
                            }
                        }
                        break;
                    case 2:
                        if (verson != 3) {
                            if (provinceIndex != 10000 && cityIndex != 10000) {
                                verson = 3;
                                tab.setCurrentItem(2);
                                pcadapter.setList(districtLists.get(provinceIndex).get(cityIndex));
                            }
                        }
                        break;
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A row click acts on the level shown by verson and moves to the next one. Picking
                // a province or city drops every choice below it.
                switch (verson) {
                    case 1:
                        verson = 2;
                        cid = "";
                        // Example: picking province 5 sets tab 0 to its name, resets tabs 1 and 2,
                        // and marks it checked. It then clears the checks on the old province,
                        // city and district, and shows cityLists.get(5).
                        tabStr[0] = provinceList.get(position).getB();
                        tabStr[1] = "城市";
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // The switch to the next tab is posted 100 ms later instead of being made
                        // right away, after the relabelling has been requested.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(1);
                            }
                        }, 100);
                        provinceList.get(position).setChecked(true);
                        // Old checks are cleared through the old indexes, so this must run before
                        // those indexes are overwritten below.
                        if (provinceIndex != 10000) {
                            provinceList.get(provinceIndex).setChecked(false);
                            if (cityIndex != 10000) {
                                cityLists.get(provinceIndex).get(cityIndex).setChecked(false);
                                if (districtIndex != 10000) {
                                    districtLists.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
                                }
                            }
                        }
                        provinceIndex = position;
                        cityIndex = 10000;
                        districtIndex = 10000;
                        pcadapter.setList(cityLists.get(provinceIndex));
                        break;
                    case 2:
                        verson = 3;
                        cid = "";
                        tabStr[1] = cityLists.get(provinceIndex).get(position).getB();
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(2);
                            }
                        }, 100);
                        cityLists.get(provinceIndex).get(position).setChecked(true);
                        if (cityIndex != 10000) {
                            cityLists.get(provinceIndex).get(cityIndex).setChecked(false);
                            if (districtIndex != 10000) {
                                districtLists.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
                            }
                        }
                        cityIndex = position;
                        districtIndex = 10000;
                        pcadapter.setList(districtLists.get(provinceIndex).get(cityIndex));
                        break;
                    case 3:
                        // The district level does not advance. It records the district's id in cid
                        // and its name in tab 2, moves the check mark, and refreshes the list in
                        // place.
                        cid = districtLists.get(provinceIndex).get(cityIndex).get(position).getA();
                        tabStr[2] = districtLists.get(provinceIndex).get(cityIndex).get(position).getB();
                        adapter.notifyDataSetChanged();
                        districtLists.get(provinceIndex).get(cityIndex).get(position).setChecked(true);
                        if (districtIndex != 10000) {
                            districtLists.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
                        }
                        districtIndex = position;
                        pcadapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a district is chosen, so tvArea only ever receives a
                // full three-part label.
                if (!StringUtils.isEmpty(cid)) {
                    tvArea.setText(tabStr[0] + " " + tabStr[1] + " " + tabStr[2]);
                    popCity.dismiss();

                }
            }
        });
        popCity = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        popCity.setFocusable(true);
        //设置为空才能点空白处关闭，也可设置自己喜欢的背景
        popCity.setBackgroundDrawable(new BitmapDrawable());
        popCity.setOutsideTouchable(true);
        popCity.setTouchable(true);
        popCity.setAnimationStyle(R.style.popwindow_anim_bottom);
        // The activity window is dimmed to 0.4 alpha while the popup is shown. onDismiss restores
        // it to 1, whichever way the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popCity.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popCity.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


    }

    class DataThread extends Thread {
        /**
         * The Handler is created as a field when DataThread is constructed in onCreate. It is
         * therefore bound to the main thread's looper, and posted Runnables run on the UI thread.
         */
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };

        @Override
        public void run() {
            String json = JsonHelper.getJsonFromA(getBaseContext(), "a.json");
            List<CityBean> base = JsonHelper.parseArray(json, CityBean.class);
            final ArrayList<CityBean> provinceList = new ArrayList<>();
            final ArrayList<ArrayList<CityBean>> cityLists = new ArrayList<ArrayList<CityBean>>();
            final ArrayList<ArrayList<ArrayList<CityBean>>> districtLists = new ArrayList<ArrayList<ArrayList<CityBean>>>();
            // index is the current province position and index2 the current city within it. Rows
            // must come in tree order, with a level-1 row before its level-2 rows and a level-2
            // row before its level-3 rows, or get(-1) throws. Example: rows with C = 1,2,3,3,2
            // give one province with two cities, and the first city holds two districts.
            int index = -1;
            int index2 = -1;
            int maxlen = 0;
            for (int i = 0; i < base.size(); i++) {
                if (base.get(i).getB().length() > maxlen) {
                    maxlen = base.get(i).getB().length();
                    String longname = base.get(i).getB();

                }
                // getC() is the row's level. Level 1 starts a new province and resets the city
                // counter, level 2 adds a city to the latest province, and level 3 adds a district
                // to the latest city.
                if (base.get(i).getC() == 1) {
                    index2 = -1;
                    provinceList.add(base.get(i));
                    cityLists.add(new ArrayList<CityBean>());
                    districtLists.add(new ArrayList<ArrayList<CityBean>>());
                    index++;
                }
                if (base.get(i).getC() == 2) {
                    cityLists.get(index).add(base.get(i));
                    districtLists.get(index).add(new ArrayList<CityBean>());
                    index2++;
                }
                if (base.get(i).getC() == 3) {
                    districtLists.get(index).get(index2).add(base.get(i));
                }
            }
            // Three extra entries are appended as provinces. Each has a one-item city list and a
            // one-item district list holding the same bean, so picking one walks all three levels
            // and sets cid to its getA().
            CityBean ab = new CityBean();
            ab.setA("710000");
            ab.setB("台湾省");
            CityBean ab1 = new CityBean();
            ab1.setA("810000");
            ab1.setB("香港特别行政区");
            CityBean ab2 = new CityBean();
            ab2.setA("820000");
            ab2.setB("澳门特别行政区");
            provinceList.add(ab);
            provinceList.add(ab1);
            provinceList.add(ab2);
            cityLists.add(new ArrayList<CityBean>());
            cityLists.add(new ArrayList<CityBean>());
            cityLists.add(new ArrayList<CityBean>());
            // The fixed positions 31 to 33 point at the appended entries only when the asset
            // produced exactly 31 level-1 rows.
            cityLists.get(31).add(ab);
            cityLists.get(32).add(ab1);
            cityLists.get(33).add(ab2);

            districtLists.add(new ArrayList<ArrayList<CityBean>>());
            districtLists.add(new ArrayList<ArrayList<CityBean>>());
            districtLists.add(new ArrayList<ArrayList<CityBean>>());
            districtLists.get(31).add(new ArrayList<CityBean>());
            districtLists.get(32).add(new ArrayList<CityBean>());
            districtLists.get(33).add(new ArrayList<CityBean>());
            districtLists.get(31).get(0).add(ab);
            districtLists.get(32).get(0).add(ab1);
            districtLists.get(33).get(0).add(ab2);

            // All three lists are built in locals and assigned together on the UI thread, so the
            // popup never sees a half-built tree.
            dataHandler.post(new Runnable() {
                @Override
                public void run() {
                    NewAddressActivity.this.provinceList = provinceList;
                    NewAddressActivity.this.cityLists = cityLists;
                    NewAddressActivity.this.districtLists = districtLists;
                }
            });
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }

    }

    /**
     * Always supplies three tabs, and their text is read from tabStr on every getView. This is why
     * notifyDataSetChanged after a pick relabels them.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as it is. The cast below relies on tab_top2 having a
            // TextView as its root.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.tab_top2, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabStr[position]);
            return convertView;
        }
    }

}
