/*
 * Base for the app's activities. It wraps each layout in a shared title-bar layout and supplies
 * the helpers subclasses call: a loading dialog, the stored user and city list, and a one-shot
 * location into GlobalConstants. It also gates actions behind login and runs a callback after
 * LoginActivity returns. Other helpers open private chat or a call, send like, follow and collect
 * requests, and show dimmed popups for photo choice, coupons, saving and sharing. Requests are
 * tagged with the activity so onDestroy cancels them. State shared across calls lives in fields:
 * the waiting login and location listeners, the one loading dialog and the popup last shown of
 * each kind.
 */
package com.hf.ccwjbao.activity;

import android.widget.ScrollView;
import android.animation.ObjectAnimator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.home.ReportPostsActivity;
import com.hf.ccwjbao.activity.mine.LoginActivity;
import com.hf.ccwjbao.activity.other.ConversationActivity;
import com.hf.ccwjbao.adapter.NewCouponAdapter;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hf.ccwjbao.widget.ProgressDialogWidget;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Activity基类
 * 子类先setContentView(再ButterKnife.bind)，然后才调super.onCreate：这里绑定标题栏和子类的控件。
 */
public class BaseActivity extends AppCompatActivity implements AMapLocationListener {

    /**
     * These title-bar views come from activity_base, not from the subclass layout, and are bound
     * in onCreate.
     */
    @BindView(R.id.base_title_bg)
    LinearLayout baseTitleBg;
    @BindView(R.id.base_tv_title)
    TextView baseTvTitle;
    @BindView(R.id.base_tv_right)
    TextView baseTvRight;

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Replaced by each getLoc call; onLocationChanged calls whatever listener is stored when the
     * fix arrives.
     */
    private OnLocListenner onLocListenner;

    private ProgressDialogWidget dialog;
    /**
     * Set by dismissLoading and onDestroy, cleared by showLoadingLater; a delayed show happens
     * only while it is still false.
     */
    private boolean loadingOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to exist already, which is why subclasses set it before
        // calling super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 页面布局放进带标题栏的基础布局里，标题栏默认隐藏，setT后显示
     */
    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload is wrapped; setContentView with a View goes around the title-bar
        // layout.
        super.setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // attachToRoot true adds the inflated layout straight into base_content, using that
        // container's layout params.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending showLoadingLater from opening a dialog after the activity is gone.
        loadingOver = true;
        // Cancels every OkGo request tagged with this activity, which includes those sent by
        // postCurrency.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 设置标题
     */
    protected void setT(String title) {
        baseTitleBg.setVisibility(View.VISIBLE);
        // The title bar is hidden in the base layout, so a screen that never calls setT shows
        // none.
        baseTvTitle.setText(title);
    }

    /**
     * 设置标题和右侧按钮
     */
    protected void setT(String title, String right) {
        setT(title);
        baseTvRight.setText(right);
        // The right button stays hidden unless this overload is used; its clicks go to
        // onRightClick.
        baseTvRight.setVisibility(View.VISIBLE);
    }

    // 标题栏返回
    @OnClick(R.id.base_bt_back)
    public void onBack() {
        finish();
    }

    // 标题栏右侧按钮
    @OnClick(R.id.base_tv_right)
    public void rightClick() {
        onRightClick();
    }

    /**
     * Default does nothing; subclasses override it to react to the right title button.
     */
    protected void onRightClick() {

    }

    public WmhApplication getApp() {
        return (WmhApplication) getApplication();
    }

    protected void showToast(String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(str);
            }
        }).start();
    }

    protected void showCenterToast(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void initLoading(Context context) {
        dialog = new ProgressDialogWidget(context);
    }

    public void showLoading() {
        // There is one dialog per activity, made on first use and reused afterwards.
        if (dialog == null)
            initLoading(this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading(String msg) {
        // A dialog with a message is always new and replaces any dialog being shown. Later
        // showLoading() calls reuse it, message included.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ProgressDialogWidget(this, msg);
        dialog.show();
    }

    public void showLoadingLater() {
        loadingOver = false;
        // The dialog shows only if loading lasts over 500 ms; a dismissLoading before then sets
        // loadingOver and the runnable does nothing. new Handler() needs a thread with a Looper,
        // so call this on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadingOver)
                    showLoading();
            }
        }, 500);
    }

    public void dismissLoading() {
        loadingOver = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public UserBean getUser_2() {
        SPUtils sp = SPUtils.getInstance("user");

        // A missing, empty or "null" stored value gives a new UserBean, so callers get an object
        // either way.
        return (!StringUtils.isEmpty(sp.getString("json")) && !"null".equals(sp.getString("json"))) ? JsonHelper.parseObject(sp.getString("json"), UserBean.class) : new UserBean();
    }

    public void saveUser(UserBean user) {
        SPUtils sp = SPUtils.getInstance("user");
        // Overwrites the whole stored user; getUser_2 reads it back on every call.
        sp.put("json", JsonHelper.toJson(user));
    }

    public boolean checkUser(boolean isGoLogin) {
        boolean b = true;
        // Being logged in means only that the stored user has a non-empty uuid.
        if (StringUtils.isEmpty(getUser_2().getUuid())) {
            if (isGoLogin)
                goLogin();
            // With isGoLogin true the prompt is shown as well; the result is false either way.
            b = false;
        }

        return b;
    }

    public void goLogin() {

        new MaterialDialog.Builder(this)
                .title("尚未登录")
                .content("您尚未登录是否立即登录？")
                .positiveText("去登录")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent i = new Intent(BaseActivity.this, LoginActivity.class);
                        // Request code 111 is what onActivityResult checks before running a
                        // waiting checkLogin listener.
                        startActivityForResult(i, 111);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private OnLoginListener loginListener;

    /**
     * 已登录直接回调，未登录先去登录，登录成功后回调
     */
    public void checkLogin(OnLoginListener listener) {
        if (checkUser(false)) {
            // When the user is already logged in, the listener runs at once and nothing is stored.
            listener.over();
        } else {
            // Only one listener can wait; a second checkLogin before login finishes replaces the
            // first.
            loginListener = listener;
            goLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener runs only when login returns RESULT_OK. After a cancel it stays stored and
        // runs after any later successful login started through goLogin.
        if (requestCode == 111 && resultCode == RESULT_OK && loginListener != null) {
            loginListener.over();
            loginListener = null;
        }
    }

    public CityBean getCity() {
        // The current city is the head of the saved list; with nothing saved, a new CityBean is
        // returned.
        CityBean city = (getCityList() != null && getCityList().size() >= 1) ? getCityList().get(0) : new CityBean();

        return city;
    }

    public List<CityBean> getCityList() {

        SPUtils sp = SPUtils.getInstance("city");

        // Returns null rather than an empty list when nothing is stored.
        return StringUtils.isEmpty(sp.getString("json")) ? null : JsonHelper.parseArray(sp.getString("json"), CityBean.class);
    }

    protected void saveCityList(List<CityBean> list) {
        SPUtils sp = SPUtils.getInstance("city");
        sp.put("json", JsonHelper.toJson(list));
    }

    public void saveCity(CityBean cb) {
        List<CityBean> dataHis = getCityList();
        if (dataHis == null)
            dataHis = new ArrayList<>();
        for (int i = 0; i < dataHis.size(); i++) {
            // Entries match on the first four characters of their id. For example, "123456" and
            // "123499" both start with "1234", so the older entry is dropped. Ids shorter than
            // four characters throw StringIndexOutOfBoundsException.
            if (cb.getId().substring(0, 4).equals(dataHis.get(i).getId().substring(0, 4))) {
                dataHis.remove(i);
                // Only the first match is removed; the list holds one entry per prefix as long as
                // every save goes through here.
                break;
            }
        }

        // Most recent first, which is the entry getCity returns.
        dataHis.add(0, cb);
        saveCityList(dataHis);
    }

    public void getLoc(OnLocListenner onLocListenner) {
        this.onLocListenner = onLocListenner;
        // A new client is made on every call, with this activity as its listener.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只是获取一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // The answer arrives later in onLocationChanged, not in this call.
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stops the client in the field, which is the one from the latest getLoc call.
        mlocationClient.stopLocation();
        if (amapLocation != null) {
            // Error code 0 means success; only then are the position and city taken from the fix.
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果

                GlobalConstants.LAT = amapLocation.getLatitude();
                GlobalConstants.LNG = amapLocation.getLongitude();
                GlobalConstants.PCITY = amapLocation.getAdCode();
                GlobalConstants.PCITY_TXT = amapLocation.getCity();

                LogUtils.i(GlobalConstants.LAT + "------" + GlobalConstants.LNG);

            } else {
                // On failure all four globals go back to their start values, so requests send 0,0
                // and the fallback city.
                GlobalConstants.LAT = 0.00;
                GlobalConstants.LNG = 0.00;
                GlobalConstants.PCITY = "220100";
                GlobalConstants.PCITY_TXT = "长春";

                //定位失败
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

        // Called for success, failure and a null result alike, so a waiting screen always goes on
        // to its request; after a null result the globals keep their previous values.
        onLocListenner.onLoc();
    }

    /**
     * 私信
     * @param id 对方id
     * @param name 对方昵称（会话标题）
     */
    public void iM(String id, String name) {
        // When logged out this shows the login prompt and opens no chat.
        if (checkUser(true)) {
            // The conversation URI carries the target id and title as query parameters for
            // ConversationActivity to read.
            Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon()
                    .appendPath("conversation").appendPath("private")
                    .appendQueryParameter("targetId", id)
                    .appendQueryParameter("title", name)
                    .build();
            Intent i = new Intent(this, ConversationActivity.class);
            i.setData(uri);
            startActivity(i);
        }
    }

    /**
     * 私信，先记下对方的昵称和头像
     * @param username 对方聊天账号
     */
    public void iM(String username, String name, String pic) {
        EaseUser eu = new EaseUser(username);
        eu.setNickname(name);
        eu.setAvatar(pic);
        // The contact is saved first so that the chat screen can show this username's name and
        // avatar.
        DemoHelper.getInstance().getModel().saveContact(eu);
        iM(username, name);
    }

    /**
     * 拨打电话
     */
    public void call(final String tel) {
        new MaterialDialog.Builder(this)
                .content("是否拨打电话：" + tel)
                .positiveText("拨打")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        startActivity(i);
                    }
                })
                .show();
    }

    /**
     * 点赞/取消点赞
     * @param id
     * @param type 7文章 9帖子
     */
    public void changeZan(String id, String type, final OnZanListenner listenner) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("uuid", getUser_2().getUuid());
        // false means the praise answer's info is not toasted, unlike follow and collect, which
        // pass true.
        postCurrency("praise", map, false, new Runnable() {
            @Override
            public void run() {
                // The listener must not be null; it runs only after a successful answer.
                listenner.success();
            }
        });
    }

    /**
     * 修改关注
     * @param id
     */
    public void changeCare(String id, final OnCareListenner listenner) {
        Map<String, String> map = new TreeMap<>();
        map.put("to_uuid", id);
        map.put("from_uuid", getUser_2().getUuid());
        postCurrency("follow", map, true, new Runnable() {
            @Override
            public void run() {
                listenner.success();
            }
        });
    }

    /**
     * 收藏/取消收藏
     * @param id
     * @param type 7文章 9帖子
     */
    public void changeCollect(String id, String type, final OnCollectListenner listenner) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("uuid", getUser_2().getUuid());
        postCurrency("collect", map, true, new Runnable() {
            @Override
            public void run() {
                listenner.success();
            }
        });
    }

    /** Posts to /WMHFriend/Currency/{act}; on success shows the answer's info if asked, then runs done. */
    private void postCurrency(String act, Map<String, String> map, final boolean toast, final Runnable done) {
        String url = "http://api.shop.example/index.php?s=/WMHFriend/Currency/" + act;
        String params = MapUtils.getjson(map);

        LogUtils.i(url + "/json/" + params + "-------");

        // Tagged with this activity so that onDestroy cancels it.
        PostRequest post = OkGo.post(url).tag(this);
        post.params("json", params);

        post.execute(new OkGoCallback<String>(this, true, String.class) {

            @Override
            public void error(String info) {

                // On error done never runs, so the caller's like, follow or collect state stays as
                // it was.
                showToast(info);
            }

            @Override
            public void success(String result, String info) {

                if (toast) {
                    showToast(info);
                }
                // done runs after the optional toast, on every success.
                done.run();
            }

        });
    }

    /**
     * 任务完成：升级或获得成长值时提示
     */
    public void checkTask(TaskBean bean) {
        // 接口成功但没有data时bean为null
        if (bean == null)
            return;
        // An upgrade dialog takes priority over the growth toast; at most one of the two is shown.
        if ("1".equals(bean.getUpgrade())) {
            new MaterialDialog.Builder(this)
                    .title("恭喜升级")
                    .content("您的会员等级已提升")
                    .positiveText("确定")
                    .show();
        } else if (!StringUtils.isEmpty(bean.getGrowth()) && Double.parseDouble(bean.getGrowth()) > 0) {
            showCenterToast("成长值+" + bean.getGrowth());
        }
    }

    /**
     * 提示框，点确定回调（listener可为null）
     */
    public void showInfo(String info, final onInfoClickListener listener) {
        new MaterialDialog.Builder(this)
                .content(info)
                .positiveText("确定")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null)
                            listener.ok();
                    }
                })
                .show();
    }

    public void showKeyboard(EditText et) {
        et.requestFocus();
        KeyboardUtils.showSoftInput(et);
    }

    public void hiddenKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 购物车有变化时标记，购物车页面onResume时刷新
     */
    public void setShoppingCarChange() {
        setShoppingCarChange(true);
    }

    public void setShoppingCarChange(boolean change) {
        // The flag is kept in SharedPreferences, so it survives restarts until something sets it
        // to false.
        SPUtils.getInstance("shoppingcar").put("change", change);
    }

    public boolean isShoppingCarChange() {
        return SPUtils.getInstance("shoppingcar").getBoolean("change", false);
    }

    private void showPop(PopupWindow pop, View parent, int gravity) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.4 dims this whole activity window while the popup is up; onDismiss sets it back
        // to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // This replaces any dismiss listener that was set on the popup before.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                // The dim flag stays set; only alpha goes back to 1.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }

        });
        // With offsets of 0, gravity alone places the popup in the parent's window.
        pop.showAtLocation(parent, gravity, 0, 0);
    }

    /**
     * 拍照或选择照片
     */
    private PopupWindow popChoosePhoto;

    protected void showChoosePhoto(final onChooseListener listener) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choosephoto, null);

        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before the popup closes.
                listener.onClick1();
                popChoosePhoto.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onClick2();
                popChoosePhoto.dismiss();
            }
        });

        popChoosePhoto = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChoosePhoto.setFocusable(true);
        // An empty background lets the focusable popup be closed with the back key, and by outside
        // taps where these are allowed.
        popChoosePhoto.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps do not close this popup; only its buttons or the back key do.
        popChoosePhoto.setOutsideTouchable(false);

        showPop(popChoosePhoto, getWindow().getDecorView(), Gravity.CENTER);
    }

    /**
     * 选择优惠券
     */
    private PopupWindow popCoupon;

    protected void showCoupon(View parent, List<CouponBean> list, final OnCouponchooseListenner listener) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_coupon, null);

        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        TextView close = (TextView) contentView.findViewById(R.id.close);

        NewCouponAdapter adapter = new NewCouponAdapter(this);
        lv.setAdapter(adapter);
        adapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The listener gets the popup and decides whether to close it; choosing a coupon
                // does not close it here.
                listener.onChoose(position, popCoupon);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCoupon.dismiss();
            }
        });

        popCoupon = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCoupon.setFocusable(true);
        popCoupon.setBackgroundDrawable(new BitmapDrawable());
        popCoupon.setOutsideTouchable(true);
        popCoupon.setTouchable(true);
        popCoupon.setAnimationStyle(R.style.popwindow_anim_bottom);

        showPop(popCoupon, parent, Gravity.BOTTOM);
    }

    /**
     * 长按图片保存
     */
    private PopupWindow popSave;

    protected void showSave(View parent, final Bitmap bm) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_saveimg, null);

        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null file means saving failed, and that picks the message shown.
                File file = ImageUtils.save2Album(bm, Bitmap.CompressFormat.JPEG);
                showToast(file != null ? "图片已保存" : "保存失败");
                popSave.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSave.dismiss();
            }
        });

        popSave = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popSave.setFocusable(true);
        popSave.setBackgroundDrawable(new BitmapDrawable());
        popSave.setOutsideTouchable(true);
        popSave.setTouchable(true);
        popSave.setAnimationStyle(R.style.popwindow_anim_bottom);

        showPop(popSave, parent, Gravity.BOTTOM);
    }

    /**
     * 分享
     */
    private PopupWindow popShare;

    /**
     * 分享
     * @param view
     * @param title
     * @param text
     * @param imageUrl
     * @param url h5地址
     */
    protected void showShare(View view, final String title, final String text, final String imageUrl, final String url) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        // Buttons 1 to 6 are wired the same way here and in both report variants; only the report
        // layouts add bt7.
        initShareButtons(contentView, title, text, imageUrl, url);

        showSharePop(contentView, view);
    }

    /**
     * 分享和举报
     */
    protected void showShareAndReport(View view, final String title, final String text, final String imageUrl, final String url) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shareandreport, null);
        initShareButtons(contentView, title, text, imageUrl, url);

        ImageView bt7 = (ImageView) contentView.findViewById(R.id.sharepop_bt7);
        bt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened without extras, so the report screen gets no id or type.
                Intent i = new Intent(BaseActivity.this, ReportPostsActivity.class);
                startActivity(i);
                popShare.dismiss();
            }
        });

        showSharePop(contentView, view);
    }

    /**
     * 帖子的分享和举报，举报带上帖子id
     */
    protected void sbShare(View view, final String id, final String title, final String text, final String imageUrl, final String url) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shareandreport, null);
        initShareButtons(contentView, title, text, imageUrl, url);

        ImageView bt7 = (ImageView) contentView.findViewById(R.id.sharepop_bt7);
        bt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(BaseActivity.this, ReportPostsActivity.class);
                i.putExtra("id", id);
                // Type 9 stands for a post, matching the type values that changeZan and
                // changeCollect take.
                i.putExtra("type", "9");
                startActivity(i);
                popShare.dismiss();
            }
        });

        showSharePop(contentView, view);
    }

    /**
     * 只分享到微信好友和朋友圈
     */
    protected void showShareWechat(View view, final String title, final String text, final String imageUrl, final String url) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_sharewechat, null);

        ImageView bt1 = (ImageView) contentView.findViewById(R.id.sharepop_bt1);
        ImageView bt2 = (ImageView) contentView.findViewById(R.id.sharepop_bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two WeChat targets are wired here, with the same share calls as in the
                // full popup.
                share1(title, imageUrl, url, paListener);
                popShare.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share2(title, text, imageUrl, url, paListener);
                popShare.dismiss();
            }
        });

        showSharePop(contentView, view);
    }

    /**
     * The layout must contain sharepop_bt1 to bt6; a missing one gives null and a
     * NullPointerException on setOnClickListener.
     */
    private void initShareButtons(View contentView, final String title, final String text, final String imageUrl, final String url) {

        ImageView bt1 = (ImageView) contentView.findViewById(R.id.sharepop_bt1);
        ImageView bt2 = (ImageView) contentView.findViewById(R.id.sharepop_bt2);
        ImageView bt3 = (ImageView) contentView.findViewById(R.id.sharepop_bt3);
        ImageView bt4 = (ImageView) contentView.findViewById(R.id.sharepop_bt4);
        ImageView bt5 = (ImageView) contentView.findViewById(R.id.sharepop_bt5);
        ImageView bt6 = (ImageView) contentView.findViewById(R.id.sharepop_bt6);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bt1 shares to Moments without text, and bt2 to a WeChat friend with text. bt3
                // shares text and image only to Weibo. bt4 shares to QQ and bt5 to QZone, both
                // with a title link, and bt6 copies the url.
                share1(title, imageUrl, url, paListener);
                popShare.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share2(title, text, imageUrl, url, paListener);
                popShare.dismiss();
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share3(text, imageUrl);
                popShare.dismiss();
            }
        });

        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share4(title, text, imageUrl, url, paListener);
                popShare.dismiss();
            }
        });

        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share5(title, text, imageUrl, url);
                popShare.dismiss();
            }
        });

        bt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The url is placed on the clipboard as plain text.
                cm.setText(url);
                showToast("链接已复制");
                popShare.dismiss();
            }
        });
    }

    private void showSharePop(View contentView, View view) {
        // Each show makes a new popup and overwrites popShare; the buttons close it through this
        // field.
        popShare = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popShare.setFocusable(true);
        popShare.setBackgroundDrawable(new BitmapDrawable());
        popShare.setOutsideTouchable(true);
        popShare.setTouchable(true);
        popShare.setAnimationStyle(R.style.popwindow_anim_bottom);

        showPop(popShare, view, Gravity.BOTTOM);
    }

    /**
     * Share results are ignored, since all three callbacks do nothing.
     */
    private PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    // 朋友圈
    protected void share1(String title, String imageUrl, String url, PlatformActionListener listener) {

        Platform.ShareParams sp = new Platform.ShareParams();
        // Webpage type: the url is the link opened from the share card, and the Moments text is
        // left empty.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);// 标题
        sp.setText("");// 内容
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(listener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    // 微信好友
    protected void share2(String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);// 标题
        sp.setText(text);// 内容
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(listener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    // 微博
    private void share3(String text, String imageUrl) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Weibo gets no title or link, only text and the image.
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    // QQ
    protected void share4(String title, String text, String imageUrl, String titleUrl, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        // QQ and QZone take the link as titleUrl rather than url.
        sp.setTitleUrl(titleUrl); // 标题的超链接
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(listener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    // QQ空间
    private void share5(String title, String text, String imageUrl, String titleUrl) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setTitleUrl(titleUrl); // 标题的超链接
        sp.setSite("示例应用");
        sp.setSiteUrl("http://www.baidu.com");
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    // 关注监听
    public interface OnCareListenner {
        void success();
    }

    // 收藏监听
    public interface OnCollectListenner {
        void success();
    }

    // 获取定位回调接口
    public interface OnLocListenner {
        void onLoc();
    }

    // 点赞回调接口
    public interface OnZanListenner {
        void success();
    }

    // 选择优惠券回调接口
    public interface OnCouponchooseListenner {
        void onChoose(int position, PopupWindow popCoupon);
    }

    // 选择拍照或选择照片回调接口
    public interface onChooseListener {
        // 拍照
        void onClick1();
        // 相册选择
        void onClick2();
    }

    // 登录检查回调接口
    public interface OnLoginListener {
        void over();
    }

    // 提示框确定回调接口
    public interface onInfoClickListener {
        void ok();
    }

    public void scrollToPosition(int x, int y, ScrollView sv) {
        // Both axes scroll together over 500 ms, from the current position to x and y.
        AnimatorSet animators = new AnimatorSet();
        animators.setDuration(500);
        animators.playTogether(ObjectAnimator.ofInt(sv, "scrollX", x), ObjectAnimator.ofInt(sv, "scrollY", y));
        animators.start();
    }
}
