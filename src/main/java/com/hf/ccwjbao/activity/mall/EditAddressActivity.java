/*
 * Lets the user edit or delete one saved shipping address that arrives as JSON in the intent. A
 * background DataThread parses the bundled region list into three parallel nested lists:
 * provinces, cities per province and districts per city. It then hands them to the UI thread.
 * showCity walks the user through a three-tab picker over those lists, keeping the chosen indices
 * and the final region id in cid. check validates the form before doUp posts it to the editSubmit
 * endpoint, while showDelete asks for confirmation before doDelete posts to the del endpoint;
 * either success returns RESULT_OK and closes the activity.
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
import android.widget.LinearLayout;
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
import com.hf.ccwjbao.bean.AddressBean;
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

public class EditAddressActivity extends BaseActivity {

    /**
     * Indices of the chosen province, city and district in provinces, citiesByProvince and
     * districtsByCity. 10000 is the sentinel for nothing chosen at that level, and choosing a
     * level resets every level below it to 10000.
     */
    private int provinceIndex = 10000;
    private int cityIndex = 10000;
    private int districtIndex = 10000;
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.parent)
    LinearLayout parent;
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
    @BindView(R.id.bt_del)
    LinearLayout btDel;
    private PopupWindow popCity;
    private PopupWindow popDelete;
    private String id;
    /**
     * Region id sent as country_id. It starts as the saved address's value and is cleared whenever
     * a province or city is picked. Only picking a district sets it again, so an empty value means
     * the picker was left part-way.
     */
    private String cid = "";
    /**
     * Labels of the three picker tabs. They start as placeholders, are overwritten with the name
     * of each picked entry, and are joined into tvArea on confirm.
     */
    private String[] tabStr = new String[]{"省份", "城市", "区县"};
    /**
     * Parallel lists filled by DataThread: citiesByProvince.get(p) holds the cities of
     * provinces.get(p), and districtsByCity.get(p).get(c) holds the districts of that city. They
     * stay empty until the loader's runnable replaces them.
     */
    private ArrayList<CityBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> citiesByProvince = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> districtsByCity = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Region loading starts on a background thread at once; until it finishes and its
        // UI-thread runnable swaps the lists in, the picker only has the empty initial lists.
        new DataThread().start();
        String json = getIntent().getStringExtra("json");
        // The json extra must parse to an AddressBean. Its address_id is kept in id and is the key
        // for both edit and delete, and an is_default of "1" turns the switch on.
        AddressBean ab = JsonHelper.parseObject(json, AddressBean.class);
        edName.setText(ab.getName());
        edPhone.setText(ab.getTelephone());
        tvArea.setText(ab.getAll_address_info());
        cid = ab.getCountry_id();
        edDetail.setText(ab.getAddress());
        sw.setChecked("1".equals(ab.getIs_default()));
        id = ab.getAddress_id();
    }

    @OnClick({R.id.bt_back, R.id.bt_right, R.id.tv_area, R.id.bt_del})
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
            case R.id.bt_del:
                showDelete();
                break;
        }
    }

    /**
     * Checks the fields in form order and toasts only the first empty one. The area counts only
     * when both the shown text and cid are nonempty, so an untouched saved address passes but an
     * unfinished picker selection does not.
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
        // TreeMap keeps the parameters sorted by key before MapUtils.getjson turns them into the
        // single json form field.
        Map<String, String> map = new TreeMap<>();
        map.put("address_id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("name", edName.getText().toString().trim());
        map.put("telephone", edPhone.getText().toString().trim());
        map.put("address", edDetail.getText().toString().trim());
        map.put("country_id", cid);
        map.put("is_default", sw.isChecked() ? "1" : "0");

        String params = MapUtils.getjson(map);
        // Only the logged copy is URL-decoded; the request sends params as built.
        LogUtils.i("http://try.shop.example/index.php?s=/WMHShop/Address/editSubmit/json/" + EncodeUtils.urlDecode(params));
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHShop/Address/editSubmit")
                .tag(this)
                .params("json", params))
                .execute(new OkGoCallback<String>(this, false, String.class) {
                    @Override
                    public void success(String result, String info) {
                        // On success the edit is reported back as RESULT_OK and the screen closes.
                        // On error the server's info is toasted and the form stays open for
                        // another try.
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

    /**
     * Level the picker list is showing: 1 is provinces, 2 is the cities of provinceIndex, 3 is the
     * districts of cityIndex. Row clicks read it to decide what a tap means.
     */
    private int verson;
    private void showCity() {

        // Each call builds a fresh popup that opens at the province level, while indices and
        // checked flags from an earlier pick carry over.
        verson = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_city, null);
        TextView bt = contentView.findViewById(R.id.bt);
        ListView lv = contentView.findViewById(R.id.lv);
        FixedIndicatorView tab = (FixedIndicatorView) contentView.findViewById(R.id.tab);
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
        // Binds the province list present when the popup opens; if loading has not finished this
        // is the empty initial list.
        pcadapter.setList(provinces);
        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {

            }

            // Tab taps only move to a level whose parents are chosen: the city tab needs
            // provinceIndex set, and the district tab needs both provinceIndex and cityIndex.
            // Tapping the level already shown does nothing.
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (verson != 1) {
                            verson = 1;
                            tab.setCurrentItem(0);
                            pcadapter.setList(provinces);
                        }
                        break;
                    case 1:
                        if (verson != 2 && provinceIndex != 10000) {
                            verson = 2;
                            tab.setCurrentItem(1);
                            pcadapter.setList(citiesByProvince.get(provinceIndex));
                        }
                        break;
                    case 2:
                        if (verson != 3 && provinceIndex != 10000 && cityIndex != 10000) {
                            verson = 3;
                            tab.setCurrentItem(2);
                            pcadapter.setList(districtsByCity.get(provinceIndex).get(cityIndex));
                        }
                        break;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (verson) {
                    // Picking a province clears cid, puts the province name on the first tab and
                    // resets the other two labels. It then clears the checked marks of the
                    // previous province, city and district and lists that province's cities. For
                    // example, tapping row 4 sets provinceIndex to 4, sets cityIndex and
                    // districtIndex to 10000, and shows citiesByProvince.get(4).
                    case 1:
                        verson = 2;
                        cid = "";
                        tabStr[0] = provinces.get(position).getB();
                        tabStr[1] = "城市";
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // The tab switch is deferred by 100 ms rather than made at once, so it
                        // follows the relabel requested by notifyDataSetChanged.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(1);
                            }
                        }, 100);
                        provinces.get(position).setChecked(true);
                        if (provinceIndex != 10000) {
                            provinces.get(provinceIndex).setChecked(false);
                            if (cityIndex != 10000) {
                                citiesByProvince.get(provinceIndex).get(cityIndex).setChecked(false);
                                if (districtIndex != 10000) {
                                    districtsByCity.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
                                }
                            }
                        }
                        provinceIndex = position;
                        cityIndex = 10000;
                        districtIndex = 10000;
                        pcadapter.setList(citiesByProvince.get(provinceIndex));
                        break;
                    // Picking a city works the same way one level down. cid is cleared again, the
                    // district label resets, the old city and district lose their checked marks,
                    // and the city's districts are listed.
                    case 2:
                        verson = 3;
                        cid = "";
                        tabStr[1] = citiesByProvince.get(provinceIndex).get(position).getB();
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(2);
                            }
                        }, 100);
                        citiesByProvince.get(provinceIndex).get(position).setChecked(true);
                        if (cityIndex != 10000) {
                            citiesByProvince.get(provinceIndex).get(cityIndex).setChecked(false);
                            if (districtIndex != 10000) {
                                districtsByCity.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
                            }
                        }
                        cityIndex = position;
                        districtIndex = 10000;
                        pcadapter.setList(districtsByCity.get(provinceIndex).get(cityIndex));
                        break;
                    // Picking a district is the only step that sets cid. The list stays at level 3
                    // and is just redrawn so the new check mark shows, letting the user change the
                    // district before confirming.
                    case 3:
                        cid = districtsByCity.get(provinceIndex).get(cityIndex).get(position).getA();
                        tabStr[2] = districtsByCity.get(provinceIndex).get(cityIndex).get(position).getB();
                        adapter.notifyDataSetChanged();
                        districtsByCity.get(provinceIndex).get(cityIndex).get(position).setChecked(true);
                        if (districtIndex != 10000) {
                            districtsByCity.get(provinceIndex).get(cityIndex).get(districtIndex).setChecked(false);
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
                // Confirm closes the popup only after a district has been picked. tvArea becomes
                // the three labels joined by spaces, so one of the appended single-level regions
                // shows its name three times.
                if (!StringUtils.isEmpty(cid)) {
                    tvArea.setText(tabStr[0] + " " + tabStr[1] + " " + tabStr[2]);
                    popCity.dismiss();
                }

            }
        });

        popCity = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCity.setFocusable(true);
        popCity.setBackgroundDrawable(new BitmapDrawable());
        popCity.setOutsideTouchable(true);
        popCity.setTouchable(true);
        popCity.setAnimationStyle(R.style.popwindow_anim_bottom);

        // Dims the activity window to 0.4 alpha while the popup is up. The dismiss listener
        // restores full alpha however the popup closes, including by an outside touch.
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
        //设置弹窗位置
        popCity.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Confirmation popup, built fresh on each call: bt1 closes it and deletes, while bt2 only
     * closes it. The window dimming works as in showCity.
     */
    private void showDelete() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancel, null);
        TextView tv = contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDelete();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        popDelete = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //设置弹窗位置
        popDelete.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Deletes by the same address id, sent under the key id rather than address_id.
     */
    private void doDelete() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHShop/Address/del/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/WMHShop/Address/del")
                .tag(this)
                .params("json", params))
                .execute(new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        // Success shows the server message, returns RESULT_OK and closes the
                        // screen. On error only the toast appears and the screen stays open.
                        showToast(info);
                        dismissLoading();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }



    class DataThread extends Thread {
        /**
         * This is created while DataThread is being constructed in onCreate, so the Handler is
         * tied to the main looper. The runnable posted from run() therefore executes on the UI
         * thread.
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
            final ArrayList<CityBean> provinces = new ArrayList<>();
            final ArrayList<ArrayList<CityBean>> citiesByProvince = new ArrayList<>();
            final ArrayList<ArrayList<ArrayList<CityBean>>> districtsByCity = new ArrayList<>();
            int maxLength = 0;
            String longName = "";
            int provinceIdx = -1;
            int cityIdx = -1;
            // Walks the flat list in order, grouping by getC(). A 1 opens a new province bucket
            // and resets cityIdx, a 2 adds a city under the latest province, and a 3 adds a
            // district under the latest city, so every entry must come after its parent. For
            // example, the sequence 1,2,3,3,2,3 gives one province with two cities holding two and
            // one districts.
            for (int i = 0; i < base.size(); i++) {

                //找出最长的名称
                if (base.get(i).getB().length() > maxLength) {
                    maxLength = base.get(i).getB().length();
                    longName = base.get(i).getB();
                }

                if (base.get(i).getC() == 1) {
                    cityIdx = -1;
                    provinces.add(base.get(i));
                    citiesByProvince.add(new ArrayList<CityBean>());
                    districtsByCity.add(new ArrayList<ArrayList<CityBean>>());
                    provinceIdx++;
                }
                if (base.get(i).getC() == 2) {
                    citiesByProvince.get(provinceIdx).add(base.get(i));
                    districtsByCity.get(provinceIdx).add(new ArrayList<CityBean>());
                    cityIdx++;
                }
                if (base.get(i).getC() == 3) {
                    districtsByCity.get(provinceIdx).get(cityIdx).add(base.get(i));
                }
            }
            // Three extra regions are appended, with ids set through setA. Each is also its own
            // only city and only district, so the user can step through all three picker levels
            // and cid ends up as that entry's id.
            CityBean taiwan = new CityBean();
            taiwan.setA("710000");
            taiwan.setB("台湾省");
            CityBean hongKong = new CityBean();
            hongKong.setA("810000");
            hongKong.setB("香港特别行政区");
            CityBean macau = new CityBean();
            macau.setA("820000");
            macau.setB("澳门特别行政区");
            provinces.add(taiwan);
            provinces.add(hongKong);
            provinces.add(macau);


            citiesByProvince.add(new ArrayList<CityBean>());
            citiesByProvince.add(new ArrayList<CityBean>());
            citiesByProvince.add(new ArrayList<CityBean>());
            // Indices 31 to 33 address the buckets just added, which holds only when the asset
            // produced exactly 31 level-1 entries.
            citiesByProvince.get(31).add(taiwan);
            citiesByProvince.get(32).add(hongKong);
            citiesByProvince.get(33).add(macau);


            districtsByCity.add(new ArrayList<ArrayList<CityBean>>());
            districtsByCity.add(new ArrayList<ArrayList<CityBean>>());
            districtsByCity.add(new ArrayList<ArrayList<CityBean>>());
            districtsByCity.get(31).add(new ArrayList<CityBean>());
            districtsByCity.get(32).add(new ArrayList<CityBean>());
            districtsByCity.get(33).add(new ArrayList<CityBean>());
            districtsByCity.get(31).get(0).add(taiwan);
            districtsByCity.get(32).get(0).add(hongKong);
            districtsByCity.get(33).get(0).add(macau);

            // The finished lists replace the activity's fields in one UI-thread step, so the
            // picker never reads half-built lists.
            dataHandler.post(new Runnable() {
                @Override
                public void run() {
                    EditAddressActivity.this.provinces = provinces;
                    EditAddressActivity.this.citiesByProvince = citiesByProvince;
                    EditAddressActivity.this.districtsByCity = districtsByCity;
                }
            });
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }
    }

    /**
     * Supplies the three picker tabs, each a tab_top2 TextView showing the current tabStr label;
     * notifyDataSetChanged refreshes them after a pick.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top2, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabStr[position]);
            return convertView;
        }
    }
}
