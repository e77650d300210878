/*
 * Shows and edits the signed-in user's profile: avatar, sex, nickname, city, birthday and tag.
 * onCreate loads the current profile from the server into the views and starts a background thread
 * that builds a three-level province/city/district tree from a bundled JSON file. The city and
 * date pickers are bottom popups that write their choice into on-screen text and into fields such
 * as cid, sex and tagId. The avatar upload runs on its own as soon as an image is picked. Pressing
 * the title bar's right button (onRightClick) posts all other fields together and mirrors them
 * into the locally saved user and chat contact.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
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
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.PopCityAdapter;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hf.ccwjbao.widget.datepicker.DatePicker;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.FixedIndicatorView;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hyphenate.easeui.domain.EaseUser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Views are bound by ButterKnife in onCreate. The profile fields below hold the values the save
 * request sends, because the views show display text rather than codes.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.userinfo_iv_head)
    ImageView userinfoIvHead;
    @BindView(R.id.userinfo_bt_nan)
    LinearLayout userinfoBtNan;
    @BindView(R.id.userinfo_iv_nan)
    ImageView userinfoIvNan;
    @BindView(R.id.userinfo_bt_nv)
    LinearLayout userinfoBtNv;
    @BindView(R.id.userinfo_iv_nv)
    ImageView userinfoIvNv;
    @BindView(R.id.userinfo_ed_nick)
    EditText userinfoEdNick;
    @BindView(R.id.userinfo_tv_city)
    TextView userinfoTvCity;
    @BindView(R.id.userinfo_bt_city)
    LinearLayout userinfoBtCity;
    @BindView(R.id.userinfo_bt_birth)
    LinearLayout userinfoBtBirth;
    @BindView(R.id.userinfo_tv_birth)
    TextView userinfoTvBirth;
    @BindView(R.id.userinfo_tv_tag)
    TextView userinfoTvTag;
    @BindView(R.id.userinfo_bt_tag)
    LinearLayout userinfoBtTag;
    /**
     * Holds "1" or "2". getData sets it to "2" for any server value other than "1", and the two
     * sex buttons switch between the values.
     */
    private String sex;
    /**
     * Which city list is on screen: 1 provinces, 2 cities of the chosen province, 3 districts of
     * the chosen city. Both the tab and list listeners in showCity branch on it.
     */
    private int verson;
    /**
     * 10000 marks "nothing chosen" for all three indexes. Every lookup into cities or districts
     * first checks that the parent indexes are not 10000.
     */
    private int selectedProvinceIndex = 10000;
    private int selectedCityIndex = 10000;
    private int selectedDistrictIndex = 10000;
    /**
     * Region code of the chosen district. It stays empty until a district is picked and is cleared
     * again whenever the province or city changes, so an empty value means the picker has no
     * complete choice.
     */
    private String cid = "";
    /**
     * Tab labels, read by MyAdapter. Each slot is replaced by the chosen name at that level, and
     * later slots go back to the placeholders when a higher level changes.
     */
    private String[] tabStr = new String[]{"省份", "城市", "区县"};
    /**
     * Parallel lists filled by DataThread: cities.get(p) holds the cities of provinces.get(p), and
     * districts.get(p).get(c) holds the districts of that city, so one pair of indexes addresses
     * all three levels.
     */
    private ArrayList<CityBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> districts = new ArrayList<>();
    private String tagId = "";         //标签的ID
    private String tagType = "";         //标签的类型
    private String tagName = "";         //标签的名称

    /**
     * The profile request and the region parsing thread both start here, so the city lists may
     * still be filling while the profile loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
        new DataThread().start();
    }

    private void initView() {
        setT("修改资料", "保存");


    }

    /**
     * Sex buttons only repaint when the value actually changes. City and birthday open popups, the
     * avatar opens the image picker, and the tag row opens a selection screen.
     */
    @OnClick({R.id.userinfo_iv_head, R.id.userinfo_bt_nan, R.id.userinfo_bt_nv, R.id.userinfo_bt_city, R.id.userinfo_bt_birth, R.id.userinfo_bt_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userinfo_iv_head:
                // Single image, camera allowed, cropped to a 1:1 aspect and not compressed. The
                // result comes back through onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .compress(false)
                        .isGif(false)
                        .selectionMedia(null)
                        .withAspectRatio(1, 1)
                        .compressSavePath(WmhApplication.VIDEO_PATH)
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.userinfo_bt_nan:
                if (!"1".equals(sex)) {
                    sex = "1";
                    userinfoIvNan.setImageResource(R.drawable.cb1);
                    userinfoIvNv.setImageResource(R.drawable.cb0);
                }
                break;
            case R.id.userinfo_bt_nv:
                if (!"2".equals(sex)) {
                    sex = "2";
                    userinfoIvNan.setImageResource(R.drawable.cb0);
                    userinfoIvNv.setImageResource(R.drawable.cb1);
                }
                break;
            case R.id.userinfo_bt_city:

                showCity();
                break;
            case R.id.userinfo_bt_birth:

                showDate();
                break;

            case R.id.userinfo_bt_tag:
                // The tag screen needs the label list from the loaded profile, so the click does
                // nothing until getData has succeeded.
                if (ub == null) {
                    break;
                }
                // Request code 16 is matched in onActivityResult, which reads the id, name and
                // type extras from the result.
                Intent i = new Intent(this, SelectTagForUserinfoActivity.class);
                i.putExtra("json", JsonHelper.toJson(ub.getLabel_list()));
                i.putExtra("select", ub.getUser_label());
                startActivityForResult(i, 16);
                break;
        }
    }

    private PopupWindow popDate;

    /**
     * Builds a new popup each time it is called, with the picker preset to 1990-01-01. OK writes
     * the date into userinfoTvBirth, and Cancel just closes the popup.
     */
    protected void showDate() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_date, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final DatePicker dp = (DatePicker) contentView.findViewById(R.id.dp);

        dp.setDate(1990, 1, 1, false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDate.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded so the text matches the yyyy年MM月dd日 pattern
                // dateToStamp parses. For example, 1990, 3, 7 becomes 1990年03月07日.
                String str = dp.getYear() + "年";
                if (dp.getMonth() < 10) {
                    str = str + "0";
                }
                str = str + dp.getMonth() + "月";
                if (dp.getDay() < 10) {
                    str = str + "0";
                }
                str = str + dp.getDay() + "日";
                userinfoTvBirth.setText(str);
                popDate.dismiss();

            }
        });


        // Outside touches are disabled here, unlike the city popup, so only Cancel or OK (or back,
        // given it is focusable) closes it.
        popDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDate.setFocusable(true);
        popDate.setBackgroundDrawable(new BitmapDrawable());
        popDate.setOutsideTouchable(false);
        popDate.setTouchable(true);
        popDate.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Dims the activity window to 0.4 alpha while the popup is up. The dismiss listener sets
        // it back to 1 on every way of closing.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popDate.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Removes the picker's cached files and cancels requests tagged with this activity. The avatar
     * upload is tagged "up", so it is not among them.
     */
    @Override
    protected void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private PopupWindow popCity;

    /**
     * Builds a three-tab popup over one ListView whose contents are swapped between levels.
     * Choosing a province or city moves forward a level, and the confirm button only closes the
     * popup once a district has set cid.
     */
    private void showCity() {

        // Each opening starts at the province level, but the selected indexes and checked flags
        // from an earlier opening are kept.
        verson = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_city, null);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        final ListView lv = (ListView) contentView.findViewById(R.id.lv);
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
        // PopCityAdapter shows the same list objects, so setChecked calls on the beans show up
        // after a refresh.
        pcadapter.setList(provinces);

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
                            pcadapter.setList(provinces);
                        }
                        break;
                    case 1:
                        // Going back to the city tab needs a chosen province. The district tab
                        // also needs a chosen city, otherwise the click is ignored.
                        if (verson != 2 && selectedProvinceIndex != 10000) {
                            verson = 2;
                            tab.setCurrentItem(1);
                            pcadapter.setList(cities.get(selectedProvinceIndex));
                        }
                        break;
                    case 2:
                        if (verson != 3 && selectedProvinceIndex != 10000 && selectedCityIndex != 10000) {
                            verson = 3;
                            tab.setCurrentItem(2);
                            pcadapter.setList(districts.get(selectedProvinceIndex).get(selectedCityIndex));
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        // Picking at one level clears any deeper choice: it unchecks the old province, city and
        // district beans in turn, resets the deeper indexes to 10000 and loads the next level's
        // list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                switch (verson) {
                    case 1:
                        verson = 2;
                        // Changing province or city invalidates any district, so cid is cleared
                        // and confirm is blocked until a new district is picked.
                        cid = "";
                        tabStr[0] = provinces.get(position).getB();
                        tabStr[1] = "城市";
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // The tab moves to the next level after a 100 ms delay instead of right
                        // away.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(1);
                            }
                        }, 100);
                        provinces.get(position).setChecked(true);
                        if (selectedProvinceIndex != 10000) {
                            provinces.get(selectedProvinceIndex).setChecked(false);
                            if (selectedCityIndex != 10000) {
                                cities.get(selectedProvinceIndex).get(selectedCityIndex).setChecked(false);
                                if (selectedDistrictIndex != 10000) {
                                    districts.get(selectedProvinceIndex).get(selectedCityIndex).get(selectedDistrictIndex).setChecked(false);
                                }
                            }
                        }
                        // From here on cities.get(position) is the list in view, so later list
                        // clicks index into it with selectedProvinceIndex.
                        selectedProvinceIndex = position;
                        selectedCityIndex = 10000;
                        selectedDistrictIndex = 10000;
                        pcadapter.setList(cities.get(selectedProvinceIndex));
                        break;
                    case 2:
                        verson = 3;
                        cid = "";
                        // position indexes the city list loaded for selectedProvinceIndex in the
                        // previous step.
                        tabStr[1] = cities.get(selectedProvinceIndex).get(position).getB();
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tab.setCurrentItem(2);
                            }
                        }, 100);
                        cities.get(selectedProvinceIndex).get(position).setChecked(true);
                        if (selectedCityIndex != 10000) {
                            cities.get(selectedProvinceIndex).get(selectedCityIndex).setChecked(false);
                            if (selectedDistrictIndex != 10000) {
                                districts.get(selectedProvinceIndex).get(selectedCityIndex).get(selectedDistrictIndex).setChecked(false);
                            }
                        }
                        selectedCityIndex = position;
                        selectedDistrictIndex = 10000;
                        pcadapter.setList(districts.get(selectedProvinceIndex).get(selectedCityIndex));
                        break;
                    case 3:
                        // Only the district level sets cid. The popup stays open here, and the
                        // pick is applied by the confirm button.
                        cid = districts.get(selectedProvinceIndex).get(selectedCityIndex).get(position).getA();
                        tabStr[2] = districts.get(selectedProvinceIndex).get(selectedCityIndex).get(position).getB();
                        adapter.notifyDataSetChanged();

                        districts.get(selectedProvinceIndex).get(selectedCityIndex).get(position).setChecked(true);
                        if (selectedDistrictIndex != 10000) {
                            districts.get(selectedProvinceIndex).get(selectedCityIndex).get(selectedDistrictIndex).setChecked(false);
                        }
                        selectedDistrictIndex = position;
                        pcadapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tabs 广东省 / 广州市 / 天河区 give the label "广东省 广州市 天河区". With cid empty the
                // button does nothing.
                if (!StringUtils.isEmpty(cid)) {
                    userinfoTvCity.setText(tabStr[0] + " " + tabStr[1] + " " + tabStr[2]);
                    popCity.dismiss();
                }
            }
        });


        popCity = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCity.setFocusable(true);
        popCity.setBackgroundDrawable(new BitmapDrawable());
        // Unlike the date popup, a touch outside closes this one, and the dismiss listener
        // restores the window alpha.
        popCity.setOutsideTouchable(true);
        popCity.setTouchable(true);
        popCity.setAnimationStyle(R.style.popwindow_anim_bottom);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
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
        popCity.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Runs off the main thread and appends into the activity's shared lists. The empty handler
     * only receives a final message once parsing is done.
     */
    class DataThread extends Thread {
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };

        @Override
        public void run() {
            String json = JsonHelper.getJsonFromA(getBaseContext(), "a.json");
            List<CityBean> base = JsonHelper.parseArray(json, CityBean.class);
            int provinceIndex = -1;
            int cityIndex = -1;
            int maxNameLength = 0;
            // Entries form a flat list in parent-before-child order. Level 1 starts a province,
            // level 2 adds a city to the latest province, and level 3 adds a district to the
            // latest city. A city before any province, or a district before any city in its
            // province, would index -1 and throw.
            for (int i = 0; i < base.size(); i++) {
                if (base.get(i).getB().length() > maxNameLength) {
                    maxNameLength = base.get(i).getB().length();
                    String maxLenName = base.get(i).getB();
                }
                // cityIndex resets for each province, so city indexes count from 0 inside each
                // province.
                if (base.get(i).getC() == 1) {
                    cityIndex = -1;
                    provinces.add(base.get(i));
                    cities.add(new ArrayList<CityBean>());
                    districts.add(new ArrayList<ArrayList<CityBean>>());
                    provinceIndex++;
                }
                if (base.get(i).getC() == 2) {
                    cities.get(provinceIndex).add(base.get(i));
                    districts.get(provinceIndex).add(new ArrayList<CityBean>());
                    cityIndex++;
                }
                if (base.get(i).getC() == 3) {
                    districts.get(provinceIndex).get(cityIndex).add(base.get(i));
                }
            }

            // Three extra top-level entries are added with codes but no level. Each gets a
            // one-item city list and a one-item district list that hold the same bean, so picking
            // one walks all three levels and its code, such as 810000, becomes cid.
            CityBean ab1 = new CityBean();
            ab1.setA("710000");
            ab1.setB("台湾省");
            CityBean ab2 = new CityBean();
            ab2.setA("810000");
            ab2.setB("香港特别行政区");
            CityBean ab3 = new CityBean();
            ab3.setA("820000");
            ab3.setB("澳门特别行政区");
            provinces.add(ab1);
            provinces.add(ab2);
            provinces.add(ab3);
            cities.add(new ArrayList<CityBean>());
            cities.add(new ArrayList<CityBean>());
            cities.add(new ArrayList<CityBean>());
            // Indexes 31 to 33 address the lists just appended only when the parsed file yielded
            // exactly 31 provinces (indexes 0 to 30).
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


            // Signals completion through the handler, whose handleMessage does nothing.
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }
    }

    /**
     * Supplies the three tab views from tabStr. notifyDataSetChanged in showCity re-reads the
     * labels after a pick.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return tabStr.length;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reused views are cast straight to TextView, so tab_top2's root must be a TextView.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top2, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabStr[position]);
            return convertView;
        }
    }

    /**
     * Turns a seconds timestamp into yyyy年MM月dd日 in the device time zone, and an empty input into
     * "". For example, "86400" becomes 86,400,000 ms, one day after the epoch.
     */
    public static String stampToDate(String timeStamp) {
        String res;
        if (StringUtils.isEmpty(timeStamp)) {
            res = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // Multiplying by 1000 converts seconds to the milliseconds Date expects. A non-numeric
            // string throws NumberFormatException.
            long lt = new Long(timeStamp) * 1000;
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        }
        return res;
    }

    /**
     * Reverse of stampToDate: parses yyyy年MM月dd日 in the device time zone and returns whole seconds
     * as a string. Empty input gives "", and text in any other format throws ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        if (StringUtils.isEmpty(s)) {
            res = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            // Integer division drops the milliseconds. Parsed day dates have none, so the value
            // round-trips through stampToDate.
            res = String.valueOf(ts / 1000);
        }
        return res;


    }


    /**
     * Profile as last returned by getData. The tag click needs it for the label list, and it stays
     * null until that request succeeds.
     */
    private UserBean ub;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and screens return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the compressed file if there is one, else the cropped file, else the
                    // original path. Only the first selected item is used, and the picker allows
                    // only one.
                    if (selectList.get(0).isCompressed()) {
                        doUpHead(selectList.get(0).getCompressPath());
                    } else {
                        if (selectList.get(0).isCut()) {
                            doUpHead(selectList.get(0).getCutPath());
                        } else {
                            doUpHead(selectList.get(0).getPath());
                        }
                    }
                    break;
                // The tag screen returns display text for the row and the id and type that doUp
                // sends.
                case 16:
                    tagId = data.getStringExtra("id");
                    tagName = data.getStringExtra("name");
                    tagType = data.getStringExtra("type");
                    userinfoTvTag.setText(tagName);
                    break;
            }
        }

    }

    /**
     * Uploads the picked file at once with only the uuid in the JSON parameter, separate from the
     * main save. On success it shows the local file and stores the server's image URL on the saved
     * user.
     */
    private void doUpHead(final String path) {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);

        LogUtils.i("http://try.example/index.php?s=/WMHFriend/UserCenter/saveUser/json/" + params);
        // Tagged "up" instead of with the activity, so onDestroy's cancelTag(this) leaves this
        // upload running.
        PostRequest<UserBean> ok = OkGo.<UserBean>post("http://try.example/index.php?s=/WMHFriend/UserCenter/saveUser").tag("up");
        ok.params("json", params);
        ok.params("image", new File(path));

        ok.execute(new OkGoCallback<UserBean>(this, false, UserBean.class) {
            @Override
            public void success(UserBean result, String info) {
                dismissLoading();
                // Shows the local file rather than the returned URL, so no download is needed
                // after the upload.
                GlideImgManager.loadCircleImage(UserInfoActivity.this, path, userinfoIvHead);
                UserBean user = getUser_2();
                user.setImage(result.getImage());
                saveUser(user);

                showToast("修改头像成功");
                setResult(RESULT_OK);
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
                // progress is a 0 to 1 fraction. For example, 0.42 shows 已上传42%, and success or
                // error dismisses the dialog.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * The title bar's right button, labelled 保存 in initView, saves the profile.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        doUp();
    }

    /**
     * Sends nickname, sex, birthday seconds, tag id and type, and city code. On success it copies
     * the same values into the locally saved user and the chat contact, then passes the upgrade
     * and growth values to checkTask.
     */
    private void doUp() {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("nickname", userinfoEdNick.getText().toString().trim());
        map.put("sex", sex);
        // If the birthday text does not parse, the exception is only logged and the age key is
        // left out of the map.
        try {
            map.put("age", dateToStamp(userinfoTvBirth.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        map.put("label_id", tagId);
        map.put("type", tagType);
        // city_id is sent only after a full district pick in this screen. Otherwise the key is
        // omitted.
        if (!StringUtils.isEmpty(cid)) {
            map.put("city_id", cid);
        }
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.example/index.php?s=/WMHShop/UserCenter/saveUser/json/" + params);

        OkGo.<UserBean>post("http://try.example/index.php?s=/WMHShop/UserCenter/saveUser").tag(this).params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean result, String info) {
                showToast("修改成功");
                setResult(RESULT_OK);
                UserBean user = getUser_2();
                try {
                    user.setAge(dateToStamp(userinfoTvBirth.getText().toString().trim()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // cid is stored even when empty, and the city name comes from the label text, not
                // from the picker tree.
                user.setCity_id(cid);
                user.setCity_name(userinfoTvCity.getText().toString());
                user.setNickname(userinfoEdNick.getText().toString());
                user.setSex(sex);
                saveUser(user);

                // Rebuilds the chat contact for the user's IM account from the saved user, with
                // 暂无昵称 when the nickname is empty, then asks for the current profile to be
                // refreshed in the background.
                EaseUser eu = new EaseUser(getUser_2().getIm_username());
                eu.setNickname(StringUtils.isEmpty(getUser_2().getNickname()) ? "暂无昵称" : getUser_2().getNickname());
                eu.setAvatar(getUser_2().getImage());
                DemoHelper.getInstance().getModel().saveContact(eu);
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                TaskBean b = new TaskBean();
                b.setUpgrade(result.getUpgrade());
                b.setGrowth(result.getGrowth());
                checkTask(b);

            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Loads the profile into the form. sex, ub and the views are set here, while city and tag
     * codes stay empty until the user picks new ones.
     */
    private void getData() {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.example/index.php?s=/WMHShop/UserCenter/personalData/json/" + params);

        OkGo.<UserBean>post("http://try.example/index.php?s=/WMHShop/UserCenter/personalData").tag(this).params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean result, String info) {
                ub = result;
                // Any sex value other than "1", including null, selects and stores "2", so doUp
                // always sends "1" or "2" once this has run.
                sex = ub.getSex();
                if ("1".equals(sex)) {
                    userinfoIvNan.setImageResource(R.drawable.cb1);
                    userinfoIvNv.setImageResource(R.drawable.cb0);
                } else {
                    sex = "2";
                    userinfoIvNan.setImageResource(R.drawable.cb0);
                    userinfoIvNv.setImageResource(R.drawable.cb1);
                }
                userinfoEdNick.setText(ub.getNickname());
                // The server value is shown as is. doUp later parses this text with yyyy年MM月dd日,
                // so it only sends an age if the text is in that format.
                userinfoTvBirth.setText(ub.getAge());
                userinfoTvTag.setText(ub.getUser_label());


                GlideImgManager.loadCircleImage(UserInfoActivity.this, ub.getImage(), userinfoIvHead);


            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

}
