/*
 * Lets a signed-in user edit their profile: nickname, sign-off text, gender, birth date, a year
 * field, two prices, a city picked through a three-level popup, and an avatar uploaded on its own.
 * onCreate fills the form from getUser_2() and starts DataThread, which builds the nested
 * province/city/district lists in the background and swaps them into the activity's fields on the
 * main thread. The city popup walks those lists using the shared state verson, selectedProvince,
 * selectedCity, selectedDistrict, tabStr and cid. Saving posts every field through doUp. A picked
 * image goes through onActivityResult to doUpHead. Both requests update the locally stored user on
 * success.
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
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.datepicker.DatePicker;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.FixedIndicatorView;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.luck.picture.lib.PictureSelector;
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
 * Form state lives in the bound views plus the sex and cid fields, which doUp reads when posting.
 */
public class AuthorInfoActivity extends BaseActivity {

    @BindView(R.id.authorinfo_iv_head)
    ImageView authorinfoIvHead;
    @BindView(R.id.authorinfo_ed_nick)
    EditText authorinfoEdNick;
    @BindView(R.id.authorinfo_tv_birth)
    TextView authorinfoTvBirth;
    @BindView(R.id.authorinfo_iv_nan)
    ImageView authorinfoIvNan;
    @BindView(R.id.authorinfo_iv_nv)
    ImageView authorinfoIvNv;
    @BindView(R.id.authorinfo_ed_ps)
    EditText authorinfoEdPs;
    @BindView(R.id.authorinfo_ed_year)
    EditText authorinfoEdYear;
    @BindView(R.id.authorinfo_tv_city)
    TextView authorinfoTvCity;
    @BindView(R.id.authorinfo_ed_price1)
    EditText authorinfoEdPrice1;
    @BindView(R.id.authorinfo_ed_price2)
    EditText authorinfoEdPrice2;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Rebuilt on every showDate call; the ok and cancel listeners dismiss whichever instance is
     * current.
     */
    private PopupWindow popDate;
    /**
     * Holds "1" or "2" once a gender button is tapped; initView copies it from the stored user, so
     * it can also hold whatever that value was.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the views bound before initView runs, because initView writes
        // into the bound views. The city lists start empty and are filled once DataThread
        // finishes, so the city popup opened before that shows nothing.
        setContentView(R.layout.activity_authorinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        new DataThread().start();
    }

    private void initView() {
        setT("修改资料","保存");

        // Only "1" checks the first gender icon; any other stored value, including null, checks
        // the second.
        sex = getUser_2().getSex();

        // Starting cid from the stored city id means doUp sends city_id even when the picker is
        // never opened.
        cid = getUser_2().getCity_id();

        if("1".equals(sex)){
            authorinfoIvNan.setImageResource(R.drawable.cb1);
            authorinfoIvNv.setImageResource(R.drawable.cb0);
        }else {
            authorinfoIvNan.setImageResource(R.drawable.cb0);
            authorinfoIvNv.setImageResource(R.drawable.cb1);
        }

        authorinfoEdPrice1.setText(getUser_2().getCut_price());
        authorinfoEdPrice2.setText(getUser_2().getDyeing_price());
        authorinfoEdNick.setText(getUser_2().getNickname());
        authorinfoEdPs.setText(getUser_2().getPersonal_sign());
        authorinfoEdYear.setText(getUser_2().getObtain());

        authorinfoTvCity.setText(getUser_2().getCity_name());
        // Birth date is stored as a seconds string; stampToDate turns it into yyyy-MM-dd text, or
        // "" when it cannot be parsed, and doUp later converts that text back.
        authorinfoTvBirth.setText(stampToDate(getUser_2().getAge()));
        GlideImgManager.loadCircleImage(this,getUser_2().getImage(),authorinfoIvHead);
    }

    @OnClick({R.id.authorinfo_iv_head, R.id.authorinfo_bt_nan, R.id.authorinfo_bt_nv, R.id.authorinfo_bt_city, R.id.authorinfo_bt_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 188 here must match the case in onActivityResult; one image is picked
            // and cropped to a square.
            case R.id.authorinfo_iv_head:
                // 进入相册 以下是例子：用不到的api可以不写
                PictureSelector.create(AuthorInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .selectionMedia(null)
                        .withAspectRatio(1,1)
                        .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .previewEggs(false)
                        .forResult(188);//结果回调onActivityResult
                break;
            case R.id.authorinfo_bt_nan:
                // The guard skips redrawing when the tapped gender is already selected.
                if(!"1".equals(sex)){
                    sex = "1";
                    authorinfoIvNan.setImageResource(R.drawable.cb1);
                    authorinfoIvNv.setImageResource(R.drawable.cb0);
                }
                break;
            case R.id.authorinfo_bt_nv:
                if(!"2".equals(sex)){
                    sex = "2";
                    authorinfoIvNan.setImageResource(R.drawable.cb0);
                    authorinfoIvNv.setImageResource(R.drawable.cb1);
                }
                break;
            case R.id.authorinfo_bt_city:
                showCity();
                break;
            case R.id.authorinfo_bt_birth:
                showDate();
                break;
        }
    }

    /**
     * Shows a bottom popup date picker whose ok button writes the date back as year-month-day
     * text; it always starts at 1990, 1, 1, not at the current birth text.
     */
    protected void showDate() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_date, null);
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
                // The text has no zero padding (e.g. 1990-1-1), and dateToStamp still parses it
                // because SimpleDateFormat reads the '-' separated numbers whatever their digit
                // count.
                authorinfoTvBirth.setText(dp.getYear()+"-"+dp.getMonth()+"-"+dp.getDay());
                popDate.dismiss();
            }
        });

        popDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popDate.setFocusable(true);
        popDate.setBackgroundDrawable(new BitmapDrawable());
        // With outside touches off, the popup closes only through its cancel or ok button, or the
        // back key since it is focusable.
        popDate.setOutsideTouchable(false);
        popDate.setTouchable(true);

        popDate.setAnimationStyle(R.style.popwindow_anim_bottom);

        // The activity window is dimmed to 40% alpha while the popup shows; the dismiss listener
        // below puts alpha back to 1.0 however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popDate.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {

        // 清除选图产生的缓存文件
        PictureFileUtils.deleteCacheDirFile(this);

        super.onDestroy();

        // Requests tagged with this activity (the save in doUp) are cancelled, so their callbacks
        // do not run after the screen is gone.
        OkGo.getInstance().cancelTag(this); // 取消本页面的请求
    }

    /**
     * Three parallel lists: cities.get(p) holds the entries under provinces.get(p), and
     * districts.get(p).get(c) holds those under cities.get(p).get(c). DataThread replaces all
     * three at once.
     */
    private ArrayList<CityBean> provinces = new ArrayList<CityBean>();

    private ArrayList<ArrayList<CityBean>> cities = new ArrayList<ArrayList<CityBean>>();

    private ArrayList<ArrayList<ArrayList<CityBean>>> districts = new ArrayList<ArrayList<ArrayList<CityBean>>>();

    private PopupWindow popCity;
    /**
     * Level currently listed in the popup: 1 provinces, 2 cities, 3 districts. It decides what a
     * list tap does.
     */
    private int verson ;

    /**
     * 10000 marks "nothing selected" for this and the two indexes below; every lookup by index is
     * guarded by a check against it.
     */
    private int selectedProvince = 10000;

    private int selectedCity = 10000;

    private int selectedDistrict = 10000;

    /**
     * Cleared whenever a province or city is tapped and set only by a district tap, so the confirm
     * button works only after a full three-level choice (or before any tap, keeping the stored
     * id).
     */
    private String cid = "";

    /**
     * Tab labels shown by MyAdapter; a tap replaces the label of its level with the chosen name
     * and resets the deeper levels to their placeholders.
     */
    private String[] tabStr = new String[]{"省份","城市","区县"};

    /**
     * Builds the city popup each time it is called, starting back at the province level but
     * keeping the earlier checked flags and selected indexes.
     */
    private void showCity() {
        verson = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_city, null);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);

        final FixedIndicatorView tab = (FixedIndicatorView) contentView.findViewById(R.id.tab);
        tab.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.main),
                getResources().getDimensionPixelSize(R.dimen.u4)));

        // Both sizes come from the same dimension, so the selected and unselected tabs differ only
        // in color.
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);

        int selectColor = getResources().getColor(R.color.main);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(
                selectSize, unSelectSize));

        final MyAdapter adapter = new MyAdapter();
        tab.setAdapter(adapter);
        tab.setItemClickable(false);
        final PopCityAdapter pcadapter = new PopCityAdapter(this);
        lv.setAdapter(pcadapter);
        pcadapter.setList(provinces);

        tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {

            }

            // Tabs allow stepping back only: level 0 always, level 1 once a province is chosen,
            // level 2 once a city is also chosen; tapping the level already shown does nothing.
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

                    default:
                        break;
                }

            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: at level 1, tapping the province at index 4 checks it, clears any
                // earlier province, city and district checks, sets selectedProvince to 4, resets
                // the other two indexes, and lists cities.get(4). The tab moves to level 2 100 ms
                // later, after the labels are refreshed.
                switch (verson) {
                    case 1:

                        verson = 2;
                        cid = "";
                        tabStr[0] = provinces.get(position).getB();
                        tabStr[1] = "城市";
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // 稍后切换到城市标签
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                tab.setCurrentItem(1);
                            }
                        }, 100);
                        provinces.get(position).setChecked(true);
                        // The old selections are unchecked from the top down. Each deeper index is
                        // only touched when the one above it was set, because the 10000 sentinel
                        // cannot be used as an index.
                        if (selectedProvince != 10000) {
                            provinces.get(selectedProvince).setChecked(false);
                            if (selectedCity != 10000) {
                                cities.get(selectedProvince).get(selectedCity).setChecked(false);
                                if (selectedDistrict != 10000) {
                                    districts.get(selectedProvince). get(selectedCity).get(selectedDistrict).setChecked(false);
                                }
                            }
                        }
                        selectedProvince = position;
                        selectedCity = 10000;
                        selectedDistrict = 10000;
                        pcadapter.setList(cities.get(selectedProvince));
                        break;
                    case 2:

                        verson = 3;
                        cid = "";
                        tabStr[1] = cities.get(selectedProvince).get(position).getB();
                        tabStr[2] = "区县";
                        adapter.notifyDataSetChanged();
                        // 稍后切换到区县标签
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                tab.setCurrentItem(2);
                            }
                        }, 100);
                        cities.get(selectedProvince).get(position).setChecked(true);
                        if (selectedCity != 10000) {
                            cities.get(selectedProvince).get(selectedCity).setChecked(false);
                            if (selectedDistrict != 10000) {
                                districts.get(selectedProvince). get(selectedCity).get(selectedDistrict).setChecked(false);
                            }
                        }
                        selectedCity = position;
                        selectedDistrict = 10000;
                        pcadapter.setList(districts.get(selectedProvince).get(selectedCity));
                        break;
                    case 3:
                        // Only a district tap produces a cid: it is read through getA() of the
                        // tapped entry, while the label comes from getB(). The popup stays at
                        // level 3 so the user can change their choice.
                        cid = districts.get(selectedProvince).get(selectedCity).get(position).getA();
                        tabStr[2] = districts.get(selectedProvince).get(selectedCity).get(position).getB();
                        adapter.notifyDataSetChanged();
                        districts.get(selectedProvince).get(selectedCity).get(position).setChecked(true);
                        if (selectedDistrict != 10000) {
                            districts.get(selectedProvince).get(selectedCity).get(selectedDistrict).setChecked(false);
                        }
                        selectedDistrict = position;
                        // The list is refreshed in place here, instead of replaced, so the new
                        // checkmark shows.
                        pcadapter.notifyDataSetChanged();
                        break;
                }

            }

        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cid the confirm tap is ignored; with one, the city text becomes the
                // three tab labels joined by spaces, e.g. "Province City District".
                if(!StringUtils.isEmpty(cid)){
                    authorinfoTvCity.setText(tabStr[0]+" "+tabStr[1]+" "+tabStr[2]);
                    popCity.dismiss();
                }
            }
        });

        popCity = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popCity.setFocusable(true);
        popCity.setBackgroundDrawable(new BitmapDrawable());
        // Unlike the date popup, this one also closes on a tap outside it, and the dim is then
        // undone by the same dismiss listener.
        popCity.setOutsideTouchable(true);
        popCity.setTouchable(true);

        popCity.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popCity.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popCity.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Tab strip adapter backed by tabStr, so it always reports three tabs. notifyDataSetChanged
     * after a tabStr change redraws the labels.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return tabStr.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                // The root of tab_top2 is cast straight to TextView below, so that layout's root
                // view must be a TextView.
                convertView = getLayoutInflater().inflate(R.layout.tab_top2, parent, false);
            }
            textView = (TextView) convertView;
            textView.setText(tabStr[position]);
            return convertView;
        }

    }

    /**
     * 时间戳转日期
     */
    public static String stampToDate(String s) {
        // Any failure, such as null, an empty or non-numeric string, leaves res as "". Example:
        // "86400" becomes 86,400,000 ms and formats as 1970-01-02 in a UTC time zone; the device
        // time zone decides the day.
        String res = "";
        try {

            // s为秒数
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(s) * 1000;
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * 日期转时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Local midnight of the parsed day, in whole seconds. Example: with a UTC zone,
        // "1970-01-02" gives 86400000 ms, so "86400". Text that does not parse throws
        // ParseException, which both callers swallow.
        String res;
        // 如果日期为空则返回空
        if (StringUtils.isEmpty(s)) {
            res = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            // 转为秒数
            res = String.valueOf(ts / 1000);
        }

        return res;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request 188 is handled; cancelled picks and other codes fall
        // through.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // 图片/视频选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的

                        if (selectList.get(0).isCompressed()) {
                            // The first entry is the only one, since the picker allows one image.
                            // The compressed file is preferred, then the cropped one, then the
                            // original.
                            doUpHead(selectList.get(0).getCompressPath());
                        } else if (selectList.get(0).isCut()) {
                            doUpHead(selectList.get(0).getCutPath());
                        } else {
                            doUpHead(selectList.get(0).getPath());
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Uploads only the avatar: a multipart post with the uuid JSON plus the image file, separate
     * from doUp's save of the other fields.
     */
    private void doUpHead(final String path) {
        // A TreeMap makes the keys iterate in sorted order whenever MapUtils walks the map.
        Map<String,String> map = new TreeMap<>();

        map.put("uuid", getUser_2().getUuid());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/UserCenter/saveUser/json/"+params);

        PostRequest<UserBean> ok = OkGo.<UserBean>post("http://api.example/index.php?s=/WMHFriend/UserCenter/saveUser")
                .tag("up");
        ok.params("json",params);
        ok.params("image",new File(path));




        ok.execute(new OkGoCallback<UserBean>(this, false, UserBean.class) {

            @Override
            public void success(UserBean result, String info) {
                // The server's image value is stored even when the activity is finishing, so the
                // saved user matches the server; the UI updates after the isFinishing check are
                // skipped in that case.
                UserBean user = getUser_2();
                user.setImage(result.getImage());
                saveUser(user);
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // The avatar view shows the local file that was uploaded, not the URL returned by
                // the server.
                GlideImgManager.loadCircleImage(AuthorInfoActivity.this,path,authorinfoIvHead);
                showToast("修改头像成功");
                // RESULT_OK tells the caller the profile changed, even if the user leaves without
                // saving the other fields.
                setResult(RESULT_OK);

            }

            @Override
            public void error(String info) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(info);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);

                LogUtils.i(currentSize + "-----" + totalSize + "-----" + progress + "-----" + networkSpeed);

                if (isFinishing()) {
                    return;
                }
                // Progress is treated as a 0–1 fraction: 0.37 shows "已上传37%".
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The header's right action saves the whole form.
        doUp();
    }

    /**
     * Posts the form as a single json parameter and, on success, copies the same values into the
     * stored user and closes the screen.
     */
    private void doUp() {

        Map<String,String> map = new TreeMap<>();

        map.put("uuid", getUser_2().getUuid());
        map.put("cut_price", authorinfoEdPrice1.getText().toString().trim());
        map.put("dyeing_price", authorinfoEdPrice2.getText().toString().trim());
        map.put("nickname", authorinfoEdNick.getText().toString().trim());
        map.put("personal_sign", authorinfoEdPs.getText().toString().trim());
        map.put("sex",sex);
        map.put("obtain",authorinfoEdYear.getText().toString().trim());
        // city_id is sent only when cid is non-empty. Tapping a province or city without reaching
        // a district clears cid, so the city is then left out.
        if (!StringUtils.isEmpty(cid)) {
            map.put("city_id", cid);
        }
        try {
            // Empty birth text sends age as "". Text that fails to parse throws before put runs,
            // so age is left out of the request.
            map.put("age", dateToStamp(authorinfoTvBirth.getText().toString().trim()));
        } catch (ParseException e) {
        }

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/UserCenter/saveUser/json/"+params);

        OkGo.<UserBean>post("http://api.example/index.php?s=/WMHFriend/UserCenter/saveUser")
                .tag(this)
                .params("json",params)
                .execute(new OkGoCallback<UserBean>(AuthorInfoActivity.this,true,UserBean.class) {
                    @Override
                    public void success(UserBean result, String info) {

                        showToast("修改成功");
                        setResult(RESULT_OK);
                        // The local user is updated from the current view text, not from the
                        // server result. City name and id change only when cid is set, matching
                        // what was posted.
                        UserBean user = getUser_2();
                        user.setCut_price(authorinfoEdPrice1.getText().toString());
                        user.setDyeing_price(authorinfoEdPrice2.getText().toString());
                        try {
                            user.setAge(dateToStamp(authorinfoTvBirth.getText().toString().trim()));
                        } catch (ParseException e) {
                        }
                        if (!StringUtils.isEmpty(cid)) {
                            user.setCity_id(cid);
                            user.setCity_name(authorinfoTvCity.getText().toString());
                        }
                        user.setNickname(authorinfoEdNick.getText().toString());
                        user.setPersonal_sign(authorinfoEdPs.getText().toString());
                        user.setSex(sex);
                        user.setObtain(authorinfoEdYear.getText().toString());
                        saveUser(user);
                        // Finishing here follows saveUser, so the caller's onActivityResult sees
                        // RESULT_OK with the stored user already updated.
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Builds the three nested city lists off the main thread and hands them back through
     * dataHandler.
     */
    class DataThread extends Thread {

        /**
         * The Handler is created when DataThread is constructed in onCreate, so it is bound to the
         * main thread's Looper; the post below therefore runs on the UI thread.
         */
        Handler dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };

        @Override
        public void run() {

            // The records must arrive in order: each getC()==1 record comes before its getC()==2
            // records, which come before their getC()==3 records. A 2 before any 1 leaves p at -1,
            // and a 3 before any 2 leaves c at -1, and either throws on get.
            String json = JsonHelper.getJsonFromA(getBaseContext(), "a.json");
            List<CityBean> base = JsonHelper.parseArray(json, CityBean.class);
            final ArrayList<CityBean> provinces = new ArrayList<CityBean>();
            final ArrayList<ArrayList<CityBean>> cities = new ArrayList<ArrayList<CityBean>>();
            final ArrayList<ArrayList<ArrayList<CityBean>>> districts = new ArrayList<ArrayList<ArrayList<CityBean>>>();
            int p = -1;
            int c = -1;
            int max = 0;
            for (int i = 0; i < base.size(); i++) {

                if (base.get(i).getB().length() > max) {
                    max = base.get(i).getB().length();
                    String dd = base.get(i).getB();
                }

                // A getC() of 1 starts a new top-level group with empty child lists and resets c,
                // so city indexes restart at 0 under each province.
                if (base.get(i).getC() == 1) {
                    c = -1;
                    provinces.add(base.get(i));
                    cities.add(new ArrayList<CityBean>());
                    districts.add(new ArrayList<ArrayList<CityBean>>());
                    p++;
                }
                if (base.get(i).getC() == 2) {

                    cities.get(p).add(base.get(i));
                    districts.get(p).add(new ArrayList<CityBean>());
                    c++;
                }
                if (base.get(i).getC() == 3) {
                    districts.get(p).get(c).add(base.get(i));
                }

            }

            // Three extra top-level entries are appended. Each one also serves as its own single
            // city and single district, so choosing one still goes through all three levels and
            // sets cid from its getA(), e.g. "710000".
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

            // Indexes 31 to 33 line up with the three appended entries only if the parsed data
            // held exactly 31 getC()==1 records. Otherwise these calls land on other groups or run
            // past the end.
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


            // Locals are built first and the fields are swapped in one main-thread step, so the
            // popup handlers never see a partly built list.
            dataHandler.post(new Runnable() {
                @Override
                public void run() {
                    AuthorInfoActivity.this.provinces = provinces;
                    AuthorInfoActivity.this.cities = cities;
                    AuthorInfoActivity.this.districts = districts;
                }
            });
            // The empty message is handled by the no-op handleMessage and changes nothing.
            dataHandler.sendMessage(dataHandler.obtainMessage());
        }
    }
}
