/*
 * Collects a recipient name, phone, region and street address for a birthday gift claim. It posts
 * them together with identity details and two image files passed in by the launching screen. On
 * create, a background thread builds a province, city and district tree from a bundled JSON asset
 * into three parallel lists, while a banner image is fetched into the header. The region popup
 * walks that tree one level per tab, using verson as the current level and the selected* indices
 * to find the next list. Only choosing a district sets cid, which enables the popup's confirm
 * button and is sent as region_id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.PopCityAdapter;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.FixedIndicatorView;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GetBirthActivity extends BaseActivity {

    @BindView(R.id.getbirth_iv)
    ImageView getbirthIv;
    @BindView(R.id.getbirth_ed_name)
    EditText getbirthEdName;
    @BindView(R.id.getbirth_ed_phone)
    EditText getbirthEdPhone;
    @BindView(R.id.getbirth_tv_area)
    TextView getbirthTvArea;
    @BindView(R.id.getbirth_bt_area)
    LinearLayout getbirthBtArea;
    @BindView(R.id.getbirth_ed_detail)
    EditText getbirthEdDetail;
    @BindView(R.id.getbirth_bt_ok)
    TextView getbirthBtOk;
    @BindView(R.id.parent)
    LinearLayout parent;


    /**
     * Copied from the launching intent in initView and sent unchanged by doUp; p1 and p2 are used
     * as file paths for the two uploaded images.
     */
    private String realname, date, idcard, p1, p2;
    /**
     * Parallel trees filled by DataThread: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of cities.get(i).get(j), so one pair of indices
     * addresses all three levels.
     */
    private ArrayList<CityBean> provinces;
    private ArrayList<ArrayList<CityBean>> cities;
    private ArrayList<ArrayList<ArrayList<CityBean>>> districts;
    // 10000 marks "nothing selected yet"
    private int selectedProvince = 10000, selectedCity = 10000,
            selectedDistrict = 10000;
    /**
     * Region code of the chosen district; it is cleared whenever a province or city is picked, so
     * confirm only accepts a full three-level choice.
     */
    private String cid = "";
    private PopupWindow popCity;
    /**
     * Tab captions, replaced by the picked names while drilling down and joined with spaces into
     * the area text on confirm.
     */
    private String[] tabStr = {"省份", "城市", "区县"};
    /**
     * Level shown in the picker list: 1 provinces, 2 cities, 3 districts; it decides how a list
     * click is read.
     */
    private int verson;

    /**
     * The lists are created before onCreate, so DataThread can append to them and showCity never
     * sees null.
     */
    public GetBirthActivity() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the layout is set, since initView and getData below use the
        // bound fields.
        setContentView(R.layout.activity_get_birth);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Parses the region data off the main thread into provinces, cities and districts.
        new DataThread().start();
        initView();
        getData();
    }

    private void initView() {
        setT("领取礼包");
        realname = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
        idcard = getIntent().getStringExtra("idcard");
        p1 = getIntent().getStringExtra("p1");
        p2 = getIntent().getStringExtra("p2");
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) getbirthIv.getLayoutParams();
        // Gives the banner a height of 8/15 of the screen width; on a 1080 px wide screen, 1080 *
        // 8 / 15 = 576 px.
        ll.height = ScreenUtils.getScreenWidth() * 8 / 15;
        getbirthIv.setLayoutParams(ll);
    }


    @OnClick({R.id.getbirth_bt_area, R.id.getbirth_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getbirth_bt_area:
                showCity();
                break;
            case R.id.getbirth_bt_ok:
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows; the area text is filled only by the picker's confirm button.
                if (StringUtils.isEmpty(getbirthEdName.getText().toString())) {
                    showToast("请先输入收货人");
                } else if (StringUtils.isEmpty(getbirthEdPhone.getText().toString())) {
                    showToast("请先输入手机号");
                } else if (StringUtils.isEmpty(getbirthTvArea.getText().toString())) {
                    showToast("请先选择所在地区");
                } else if (StringUtils.isEmpty(getbirthEdDetail.getText().toString())) {
                    showToast("请先输入详细地址");
                } else {
                    doUp();
                }
                break;
        }
    }

    private void showCity() {
        // Each opening starts on the province level, but the selected indices and checked flags
        // remain from earlier openings.
        verson = 1;
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_city, null);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        final FixedIndicatorView tab = (FixedIndicatorView) contentView.findViewById(R.id.tab);
        tab.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.main),
                getResources().getDimensionPixelSize(R.dimen.u4)));

        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);

        int selectColor = getResources().getColor(R.color.main);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        final MyAdapter adapter = new MyAdapter();
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        tab.setAdapter(adapter);
        // Tab taps are not handled by the indicator itself; the listener below decides whether a
        // tab may be entered.
        tab.setItemClickable(false);
        final PopCityAdapter pcadapter = new PopCityAdapter(this);
        lv.setAdapter(pcadapter);
        // One adapter serves all three levels; setList swaps in the list of the level shown.
        pcadapter.setList(provinces);
        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {

            }

            // Going back to an earlier level is always allowed, going forward only when the level
            // above has a selection; tapping the current tab does nothing.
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
                        // Example: after picking province 5 and returning to tab 0, tapping tab 1
                        // shows cities.get(5) again.
                        if (verson != 2 && selectedProvince != 10000) {
                            verson = 2;
                            tab.setCurrentItem(1);
                            pcadapter.setList(cities.get(selectedProvince));
                        }
                        break;
                    case 2:
                        if (verson != 3 && selectedProvince != 10000 && selectedCity != 10000) {
                            verson = 3;
                            tab.setCurrentItem(2);
                            pcadapter.setList(districts.get(selectedProvince).get(selectedCity));
                        }
                        break;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The click is read by the level shown, since position indexes whichever list the
                // adapter currently holds.
                switch (verson) {
                    case 1:
                        verson = 2;
                        cid = "";
                        // Picking a province resets the lower captions and clears cid, so an
                        // earlier full choice cannot be confirmed under a new province.
                        tabStr[0] = provinces.get(position).getB();
                        tabStr[1] = "城市";
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // The tab switch is posted 100 ms later instead of being made at once,
                        // after the caption refresh has been requested.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(1);
                            }
                        }, 100);
                        // The checked flags are cleared along the whole old path, province, city
                        // and district, so only the new province shows as picked.
                        provinces.get(position).setChecked(true);
                        if (selectedProvince != 10000) {
                            provinces.get(selectedProvince).setChecked(false);
                            if (selectedCity != 10000) {
                                cities.get(selectedProvince).get(selectedCity).setChecked(false);
                                if (selectedDistrict != 10000)
                                    districts.get(selectedProvince).get(selectedCity).get(selectedDistrict).setChecked(false);
                            }
                        }
                        // Lower levels go back to the 10000 sentinel, so tabs 1 and 2 stay closed
                        // until new choices are made.
                        selectedProvince = position;
                        selectedCity = 10000;
                        selectedDistrict = 10000;
                        pcadapter.setList(cities.get(selectedProvince));
                        break;
                    case 2:
                        verson = 3;
                        cid = "";
                        // selectedProvince is set here, because level 2 is reached only through a
                        // province click or tab 1, and both require it.
                        tabStr[1] = cities.get(selectedProvince).get(position).getB();
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(2);
                            }
                        }, 100);
                        cities.get(selectedProvince).get(position).setChecked(true);
                        if (selectedCity != 10000) {
                            cities.get(selectedProvince).get(selectedCity).setChecked(false);
                            if (selectedDistrict != 10000)
                                districts.get(selectedProvince).get(selectedCity).get(selectedDistrict).setChecked(false);
                        }
                        selectedCity = position;
                        selectedDistrict = 10000;
                        pcadapter.setList(districts.get(selectedProvince).get(selectedCity));
                        break;
                    case 3:
                        // Only a district click stores a region code; the list stays on level 3 so
                        // the user can change the district before confirming.
                        cid = districts.get(selectedProvince).get(selectedCity).get(position).getA();
                        tabStr[2] = districts.get(selectedProvince).get(selectedCity).get(position).getB();
                        adapter.notifyDataSetChanged();
                        districts.get(selectedProvince).get(selectedCity).get(position).setChecked(true);
                        if (selectedDistrict != 10000)
                            districts.get(selectedProvince).get(selectedCity).get(selectedDistrict).setChecked(false);
                        selectedDistrict = position;
                        // At this level only the check marks change, so the same list is refreshed
                        // instead of replaced.
                        pcadapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a district is chosen; the area text then reads the
                // three captions separated by spaces.
                if (!StringUtils.isEmpty(cid)) {
                    getbirthTvArea.setText(tabStr[0] + " " + tabStr[1] + " " + tabStr[2]);
                    popCity.dismiss();
                }
            }
        });

        popCity = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popCity.setFocusable(true);
        popCity.setBackgroundDrawable(new BitmapDrawable());
        popCity.setOutsideTouchable(true);
        popCity.setTouchable(true);
        popCity.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Dims the activity to 40% opacity while the popup is open; the dismiss listener restores
        // full opacity.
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
        // Shown at the bottom of the root layout, full width and as tall as its content.
        popCity.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Supplies the three tab captions from tabStr; calling notifyDataSetChanged redraws them after
     * each pick.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // An existing TextView is reused when given, so only its caption text changes.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top2, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabStr[position]);
            return convertView;
        }
    }

    /**
     * Fills the shared region lists. The handler is created in a field initializer, so it uses the
     * looper of the thread that constructs DataThread, which is the main thread in onCreate.
     */
    class DataThread extends Thread {
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };

        @Override
        public void run() {
            // Loads the a.json text through JsonHelper and parses it into a flat list of CityBean,
            // whose getC() gives the level, 1 to 3.
            String json = JsonHelper.getJsonFromA(GetBirthActivity.this.getBaseContext(), "a.json");
            List<CityBean> base = JsonHelper.parseArray(json, CityBean.class);
            // q and w index the latest province and city, so each record attaches under the entry
            // before it; the data must list a province before its cities and a city before its
            // districts.
            int q = -1, w = -1, max = 0;
            // Example: levels 1,2,3,3,2,3 give one province with two cities, the first holding two
            // districts and the second one; w goes back to -1 at each province.
            for (int i = 0; i < base.size(); i++) {
                if (base.get(i).getB().length() > max) {
                    max = base.get(i).getB().length();
                    String st = base.get(i).getB();
                }
                // A province adds an empty city list and an empty district tree at the same index,
                // keeping the three lists aligned.
                if (base.get(i).getC() == 1) {
                    w = -1;
                    provinces.add(base.get(i));
                    cities.add(new ArrayList<CityBean>());
                    districts.add(new ArrayList<ArrayList<CityBean>>());
                    q++;
                }
                // Each city likewise gets an empty district list at its own position.
                if (base.get(i).getC() == 2) {
                    cities.get(q).add(base.get(i));
                    districts.get(q).add(new ArrayList<CityBean>());
                    w++;
                }
                if (base.get(i).getC() == 3) {
                    districts.get(q).get(w).add(base.get(i));
                }
            }

            // Three extra entries are each added as a province, its only city and its only
            // district, so the picker can reach level 3 and set cid from them.
            CityBean ab1 = new CityBean(), ab2 = new CityBean(), ab3 = new CityBean();
            ab1.setA("710000");
            ab1.setB("台湾省");
            ab2.setA("810000");
            ab2.setB("香港特别行政区");
            ab3.setA("820000");
            ab3.setB("澳门特别行政区");
            provinces.add(ab1);
            provinces.add(ab2);
            provinces.add(ab3);
            cities.add(new ArrayList<CityBean>());
            cities.add(new ArrayList<CityBean>());
            cities.add(new ArrayList<CityBean>());
            // Relies on the asset producing exactly 31 provinces, so that indices 31 to 33 are the
            // three entries just appended.
            cities.get(31).add(ab1);
            cities.get(32).add(ab2);
            cities.get(33).add(ab3);
            districts.add(new ArrayList<ArrayList<CityBean>>());
            districts.add(new ArrayList<ArrayList<CityBean>>());
            districts.add(new ArrayList<ArrayList<CityBean>>());
            districts.get(31).add(new ArrayList<CityBean>());
            districts.get(32).add(new ArrayList<CityBean>());
            districts.get(33).add(new ArrayList<CityBean>());
            districts.get(31).get(0).add(ab1);
            districts.get(32).get(0).add(ab2);
            districts.get(33).get(0).add(ab3);
            // Sends an empty message at the end of parsing; handleMessage is empty, so nothing
            // reacts to it.
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }
    }

    /**
     * Posts the claim as a multipart request: all text fields go as one JSON string under "json",
     * and the two images go as files.
     */
    private void doUp() {
        // TreeMap keeps the keys sorted, so MapUtils.getjson receives them in a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("truename", realname);
        map.put("birth", date);
        map.put("card_id", idcard);

        map.put("name", getbirthEdName.getText().toString().trim());
        map.put("phone", getbirthEdPhone.getText().toString().trim());
        // region_id is the district code stored by the picker's last district click.
        map.put("region_id", cid);
        map.put("address", getbirthEdDetail.getText().toString().trim());

        String   params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/Shop/Vip/validateBirth/json/" + params);

        PostRequest<String> ok = OkGo.<String>post("http://shop.example/index.php?s=/Shop/Vip/validateBirth").tag("up");
        ok.params("json", params);
        // The intent extras are used directly as paths; new File throws if either one is null.
        ok.params("card_image_face", new File(p1));
        ok.params("card_image_reverse", new File(p2));
        // A loading display is shown from upProgress and hidden on both success and error; only
        // success closes the screen.
        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String result, String info) {
                dismissLoading();
                showToast(info);
                finish();
            }

            @Override
            public void error(String info) {
                dismissLoading();
                showToast(info);


            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.i(currentSize + "-----" + totalSize + "-----" + progress + "-----" + networkSpeed);
                // progress is a fraction from 0 to 1; 0.5 shows as 50%.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }


    /**
     * Fetches the banner with an empty parameter map and loads its image into getbirthIv; failures
     * only show a toast.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();


        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/Shop/Vip/birthImage/json/" + params);
        // Tagged with the activity itself, unlike the upload, which uses the tag "up".
        OkGo.<BannerBean>post("http://shop.example/index.php?s=/Shop/Vip/birthImage")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<BannerBean>(this, true, BannerBean.class) {
                    @Override
                    public void success(BannerBean result, String info) {
                        GlideImgManager.loadImage(GetBirthActivity.this, result.getImage(), getbirthIv);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
