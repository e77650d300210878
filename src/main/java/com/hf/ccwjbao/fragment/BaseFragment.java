/*
 * Base class for the app's screens. It turns resume and hide/show transitions into
 * onFirstShow/onShow hooks, and it turns pager visibility hints into a lazy-load path with a
 * once-only step and an every-time step. Subclasses also get shared helpers: city history stored
 * as JSON in the "city" preferences, the signed-in user read from the "user" preferences, a
 * one-shot AMap location fix, a loading dialog, photo-choice and share popups, and a follow
 * request. The location helper publishes its fix into GlobalConstants and then calls back through
 * OnLocListenner. The popups dim the host window while open. Requests are tagged with the fragment
 * so that onDestroy cancels them, and the loadingOver flag is shared by showLoadingLater,
 * dismissLoading and onDestroy.
 */
package com.hf.ccwjbao.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ReportPostsActivity;
import com.hf.ccwjbao.activity.mine.LoginActivity;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ProgressDialogWidget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements AMapLocationListener{
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by getLoc just before the location client starts, so it is already assigned when
     * onLocationChanged runs for that client.
     */
    private OnLocListenner onLocListenner;
    private OnZanListenner zanListenner;
    /**
     * Holds the listener from the latest changeCare call. A second changeCare before the first
     * response arrives replaces it, so both responses then notify the newer listener.
     */
    private OnCareListenner careListenner;

    /**
     * Created lazily by the first showLoading with that call's context, then reused for the
     * fragment's lifetime.
     */
    private ProgressDialogWidget dialog;
    /**
     * True means a pending delayed loading dialog must not appear. showLoadingLater clears it;
     * dismissLoading and onDestroy set it; the delayed runnable reads it.
     */
    private boolean loadingOver;

    /**
     * Assigned in onAttach, so it is null until the fragment is attached.
     */
    protected ApiService api;
    protected MyApplication app;
    /**
     * Makes onFirstShow run once per instance. It is not saved in state, so a recreated fragment
     * runs onFirstShow again.
     */
    private boolean isFirstShow = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the application class to be MyApplication; any other class throws
        // ClassCastException here.
        app = (MyApplication) context.getApplicationContext();
        api = ApiClient.getInstance().getService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments still receive onResume when their activity resumes. This check lets
        // only the visible one fire onShow; the hidden ones fire later through onHiddenChanged.
        if (!isHidden()) {
            show();
        }
    }

    /**
     * ActMain and MainFragment keep the screens below the top one by hide/show, so coming back to
     * one of them is a show without a resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check prevents a double show. A fragment unhidden before it resumes gets
        // its show() from onResume instead of here.
        if (!hidden && isResumed()) {
            show();
        }
    }

    /**
     * Both entry points funnel through here, so onFirstShow always precedes the first onShow.
     * Example: the first resume runs onFirstShow then onShow; hiding and unhiding later runs
     * onShow only.
     */
    private void show() {
        if (isFirstShow) {
            isFirstShow = false;
            onFirstShow();
        }
        onShow();
    }

    // 第一次显示时调用
    protected void onFirstShow() {

    }

    // 每次显示时调用
    protected void onShow() {

    }

    /**
     * 关闭当前页：在ActMain中弹出栈顶页面，否则关闭所在的Activity
     */
    public void finish() {
        // Inside ActMain, screens are fragments on a stack, so closing one pops it. Elsewhere the
        // fragment fills its own activity, so the activity is finished.
        if (getActivity() instanceof ActMain) {
            ((ActMain) getActivity()).popFragment();
        } else {
            getActivity().finish();
        }
    }

    /**
     * 在ActMain中打开新页面，animation同ActMain.pushFragment
     */
    protected void startFragment(Fragment fragment, boolean animation) {
        // Outside ActMain this does nothing and the given fragment is never shown.
        if (getActivity() instanceof ActMain) {
            ((ActMain) getActivity()).pushFragment(fragment, animation);
        }
    }

    // 是否隐藏播放条
    protected boolean isHidePlayer() {
        return false;
    }

    // 统计用的页面名称，null为不统计
    protected String getAnalyticsName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Marks that the view exists, so later setUserVisibleHint(true) calls may start lazyLoad.
        // Hints that arrive before this point are handled by onActivityCreated.
        isCreateView = true;

        // Subclasses that build their own view need to call super so that isCreateView still gets
        // set.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removing the saved fragment list stops the FragmentManager from restoring child
        // fragments after recreation. Any children then come only from the subclass's own setup.
        if(savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }

    }

    private boolean isCreateView = false;
    /**
     * Guards lazyLoadOnly so it runs once per instance. The flag is set only after lazyLoadOnly
     * returns.
     */
    private boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Pager adapters call this when a page becomes current or stops being current. Before the
        // view exists the call is ignored, and onActivityCreated performs the load instead.
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }

    /**
     * Example: a page shown for the first time runs lazyLoadOnly then lazyLoadAny. Swiping away
     * and back runs lazyLoadAny only.
     */
    private void lazyLoad() {

        if (!isLoadData) {
            lazyLoadOnly();

            isLoadData = true;
        }

        lazyLoadAny();

    }

    /**
     * Runs on every lazy load, including the first one, after lazyLoadOnly.
     */
    protected void lazyLoadAny() {

    }

    /**
     * Runs once, the first time the fragment is visible with its view created.
     */
    protected void lazyLoadOnly() {

    }

    public CityBean getCity(Activity activity) {
        // Index 0 is the most recent city, because saveCity inserts at the front. With no history
        // this returns an empty CityBean rather than null. The preferences are read and parsed up
        // to three times per call.
        CityBean city = (getCityList(activity)!=null && getCityList(activity).size()>=1) ? getCityList(activity).get(0) : new CityBean();

        return city;
    }

    public List<CityBean> getCityList(Activity activity) {

        // The whole history is stored under the key "json" in the "city" preference file.
        SPUtils sp = SPUtils.getInstance("city");

        // A missing or empty value yields null rather than an empty list, so callers must check;
        // getCity and saveCity both do.
        return StringUtils.isEmpty(sp.getString("json")) ? null : JsonHelper.parseArray(sp.getString("json"), CityBean.class);
    }

    protected void saveCityList(Activity activity, List<CityBean> list) {
        SPUtils sp = SPUtils.getInstance("city");
        // Overwrites the whole stored list. No size limit is applied here.
        sp.put("json", JsonHelper.toJson(list));
    }

    protected void saveCity(Activity activity, CityBean cb) {
        // Keeps one entry per id prefix, with the newest at the front. Example: history ids
        // ["123456","654321"], saving "123499" matches prefix "1234", so index 0 is removed and
        // the new city is inserted, giving ["123499","654321"].
        List<CityBean> dataHis = getCityList(activity);
        if (dataHis == null)
            dataHis = new ArrayList<>();
        for (int i = 0; i < dataHis.size(); i++) {
            // Ids must have at least four characters, or substring throws
            // StringIndexOutOfBoundsException; a null id throws NullPointerException. Because of
            // the break, only the first matching entry is removed.
            if (cb.getId().substring(0,4).equals(dataHis.get(i).getId().substring(0,4))) {
                dataHis.remove(i);
                break;
            }
        }

        dataHis.add(0, cb);
        saveCityList(activity, dataHis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A showLoadingLater runnable still pending after destroy sees this flag and shows
        // nothing.
        loadingOver = true;
        // Cancels every OkGo request tagged with this fragment, such as doCare's, so their
        // callbacks do not run after destroy.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Covers fragments that were already marked visible before their view existed. Outside a
        // pager the hint defaults to true, so ordinary fragments get their single lazyLoad here.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private Activity activity;

    /**
     * Creates a new client on every call and requests a single high-accuracy fix. The context must
     * be an Activity, or the cast throws.
     */
    protected void getLoc(Context context, OnLocListenner onLocListenner) {
        activity = (Activity) context;
        this.onLocListenner = onLocListenner;
        mlocationClient = new AMapLocationClient(context);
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
        // The result arrives asynchronously in onLocationChanged on this fragment.
        mlocationClient.startLocation();


    }

    protected void showToast(String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(str);
            }
        }).start();
    }

    /**
     * Each ObjectAnimator has one target value, so it animates from the ScrollView's current
     * scroll position to x and y. Both axes move together over 500 ms, and the listener does
     * nothing.
     */
    public void scrollToPosition(int x, int y, ScrollView sv) {

        ObjectAnimator xTranslate = ObjectAnimator.ofInt(sv, "scrollX", new int[]{x});
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(sv, "scrollY", new int[]{y});

        AnimatorSet animators = new AnimatorSet();
        animators.setDuration(500);
        animators.playTogether(xTranslate, yTranslate);
        animators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animators.start();

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stopped before any handling, so the client delivers nothing further for this request.
        mlocationClient.stopLocation();
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded.
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果

                GlobalConstants.LAT = amapLocation.getLatitude();
                GlobalConstants.LNG = amapLocation.getLongitude();
                GlobalConstants.PCITY = amapLocation.getAdCode();
                GlobalConstants.PCITY_TXT = amapLocation.getCity();

                LogUtils.i(GlobalConstants.LAT + "------" + GlobalConstants.LNG);

            } else {
                // On failure, the coordinates are zeroed and a fixed default city code and name
                // are stored, so readers always find values set.
                GlobalConstants.LAT = 0.00;
                GlobalConstants.LNG = 0.00;
                GlobalConstants.PCITY = "220100";
                GlobalConstants.PCITY_TXT = "长春";

                //定位失败
                LogUtils.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                if (amapLocation.getErrorCode() == 12) {
                }

            }
        }

        // Called after success, after failure, and also when the location is null. In the null
        // case GlobalConstants keep their previous values, so the listener has to read them rather
        // than assume a fresh fix.
        onLocListenner.onLoc();
    }

    public UserBean getUser(Context context) {
        SPUtils sp = SPUtils.getInstance("user");

        // Returns a new empty UserBean instead of null when nothing usable is stored, including
        // the literal string "null". Callers can therefore call getUuid directly.
        return (!StringUtils.isEmpty(sp.getString("json")) && !"null".equals(sp.getString("json"))) ? JsonHelper.parseObject(sp.getString("json"), UserBean.class) : new UserBean();
    }

    public boolean checkUser(Context context, boolean isGoLogin) {
        boolean b = true;
        // Signed in means a non-empty uuid. Example: with nothing saved, getUser returns a blank
        // UserBean, the uuid is empty, and the result is false (the login dialog opens first if
        // isGoLogin is true).
        if (StringUtils.isEmpty(getUser(context).getUuid())) {
            if (isGoLogin)
                goLogin(context);
            b = false;
        }

        return b;
    }

    protected void goLogin(Context context) {

        // Only asks the user. Nothing is returned to the caller, and checkUser has already
        // returned false by the time the user answers.
        new MaterialDialog.Builder(context)
                .title("尚未登录")
                .content("您尚未登录是否立即登录？")
                .positiveText("去登录")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent i = new Intent(context, LoginActivity.class);
                        // Started from the fragment, so the result for request code 111 reaches
                        // this fragment's onActivityResult.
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

    private void initLoading(Context context) {
        dialog = new ProgressDialogWidget(context);
    }

    public void showLoading(Context context) {
        // The dialog is bound to the context of the first call; contexts passed later are ignored.
        if (dialog == null)
            initLoading(context);
        // The isShowing check makes repeated calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Example: a request that finishes in 300 ms calls dismissLoading, loadingOver becomes true,
     * and the 500 ms check skips the dialog; a slower request shows it. new Handler() binds to the
     * calling thread's looper, so this needs a thread that has one, such as the main thread.
     */
    public void showLoadingLater(final Context context) {
        loadingOver = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadingOver)
                    showLoading(context);
            }
        }, 500);
    }

    public void dismissLoading() {
        // Set even when no dialog is showing, so that a pending delayed show is cancelled.
        loadingOver = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 拍照或选择照片
     */
    private PopupWindow popChoosePhoto;

    /**
     * Each button first runs its listener callback and then dismisses the popup; the dismiss
     * listener restores the window's opacity.
     */
    protected void showChoosePhoto(Activity activity, final onChooseListener listener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_choosephoto, null);

        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        // Reassigned on every call. The click listeners read the field, so they dismiss whichever
        // popup was created last.
        popChoosePhoto = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChoosePhoto.setFocusable(true);
        // A background drawable is set because PopupWindow on older platforms only closes on back
        // or an outside touch when one is present.
        popChoosePhoto.setBackgroundDrawable(new BitmapDrawable());
        popChoosePhoto.setOutsideTouchable(false);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the screen by lowering the whole window's alpha to 0.4. The dismiss listener sets
        // it back to 1. FLAG_DIM_BEHIND is added both times and never cleared.
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popChoosePhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);

            }

        });
        popChoosePhoto.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 分享
     */
    private PopupWindow popShare;

    /**
     * 分享
     * @param activity
     * @param view
     * @param title
     * @param text
     * @param imageUrl
     * @param url h5地址
     */
    protected void showShare(final Activity activity, View view, final String title, final String text, final String imageUrl, final String url) {

        // The buttons map as follows: bt1 to WeChat Moments, bt2 to WeChat, bt3 to Weibo, bt4 to
        // QQ, bt5 to QZone, and bt6 copies the link. Each one acts and then dismisses the popup.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);

        ImageView bt1 = (ImageView) contentView.findViewById(R.id.sharepop_bt1);
        ImageView bt2 = (ImageView) contentView.findViewById(R.id.sharepop_bt2);
        ImageView bt3 = (ImageView) contentView.findViewById(R.id.sharepop_bt3);
        ImageView bt4 = (ImageView) contentView.findViewById(R.id.sharepop_bt4);
        ImageView bt5 = (ImageView) contentView.findViewById(R.id.sharepop_bt5);
        ImageView bt6 = (ImageView) contentView.findViewById(R.id.sharepop_bt6);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments receives the title, image and link, but share1 blanks the text.
                share1(title, imageUrl, url);
                popShare.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share2(title, text, imageUrl, url);
                popShare.dismiss();
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Weibo receives only the text and image, with no title or link.
                share3(text, imageUrl);
                popShare.dismiss();
            }
        });

        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share4(title, text, imageUrl, url);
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

                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw link as plain text through the legacy text ClipboardManager.
                cm.setText(url);
                showToast("链接已复制");
                popShare.dismiss();
            }
        });

        // popShare is shared with showShareAndReport, so it always refers to the most recently
        // created share popup.
        popShare = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popShare.setFocusable(true);
        popShare.setBackgroundDrawable(new BitmapDrawable());
        popShare.setOutsideTouchable(true);
        popShare.setTouchable(true);
        // Slides in from the bottom. Because outside touch is enabled, tapping outside closes it
        // and restores the window's opacity.
        popShare.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popShare.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);

            }

        });
        // Shown at the bottom of the window that the passed view belongs to.
        popShare.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享
     * @param activity
     * @param view
     * @param title
     * @param text
     * @param imageUrl
     * @param url h5地址
     */
    protected void showShareAndReport(final Activity activity, View view, final String title, final String text, final String imageUrl, final String url) {

        // Same as showShare, with a seventh button that opens the report screen. The layout must
        // contain all seven ids, or findViewById returns null and setting the listener throws.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_shareandreport, null);

        ImageView bt1 = (ImageView) contentView.findViewById(R.id.sharepop_bt1);
        ImageView bt2 = (ImageView) contentView.findViewById(R.id.sharepop_bt2);
        ImageView bt3 = (ImageView) contentView.findViewById(R.id.sharepop_bt3);
        ImageView bt4 = (ImageView) contentView.findViewById(R.id.sharepop_bt4);
        ImageView bt5 = (ImageView) contentView.findViewById(R.id.sharepop_bt5);
        ImageView bt6 = (ImageView) contentView.findViewById(R.id.sharepop_bt6);
        ImageView bt7 = (ImageView) contentView.findViewById(R.id.sharepop_bt7);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share1(title, imageUrl, url);
                popShare.dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share2(title, text, imageUrl, url);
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

                share4(title, text, imageUrl, url);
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

                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url);
                showToast("链接已复制");
                popShare.dismiss();
            }
        });

        bt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report screen is opened without extras, so no post identifier is passed from
                // here.
                Intent i = new Intent(activity, ReportPostsActivity.class);
                startActivity(i);
                popShare.dismiss();
            }
        });

        popShare = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popShare.setFocusable(true);
        popShare.setBackgroundDrawable(new BitmapDrawable());
        popShare.setOutsideTouchable(true);
        popShare.setTouchable(true);
        popShare.setAnimationStyle(R.style.popwindow_anim_bottom);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popShare.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);

            }

        });
        popShare.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * All callbacks are empty, so callers never learn whether a share completed, failed or was
     * cancelled.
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

    private void share1(String title, String imageUrl, String url) {

        Platform.ShareParams sp = new Platform.ShareParams();
        // The web-page type makes ShareSDK send a link card built from the title, image and url.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);// 标题
        sp.setText("");// 内容
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    private void share2(String title, String text, String imageUrl, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);// 标题
        sp.setText(text);// 内容
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    private void share3(String text, String imageUrl) {

        // No share type is set here, so ShareSDK chooses one from the parameters given.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    private void share4(String title, String text, String imageUrl, String titleUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        // QQ takes its link through titleUrl, not url.
        sp.setTitleUrl(titleUrl); // 标题的超链接
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    private void share5(String title, String text, String imageUrl, String titleUrl) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setTitleUrl(titleUrl); // 标题的超链接
        // The site name and site link are fixed values here and do not depend on the caller's
        // arguments.
        sp.setSite("示例应用");
        sp.setSiteUrl("http://www.baidu.com");
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);

    }

    /**
     * 修改关注
     * @param activity
     * @param id
     */
    protected void changeCare(Activity activity, String id, OnCareListenner listenner) {
        // Stores the listener first, so the success callback in doCare can find it.
        careListenner = listenner;
        doCare(activity, id);
    }

    private void doCare(final Activity activity, String id) {

        // A TreeMap iterates its keys in sorted order, so from_uuid comes before to_uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("to_uuid", id);
        // The uuid is empty when no one is signed in, and nothing here checks for that; callers
        // use checkUser beforehand.
        map.put("from_uuid", getUser(activity).getUuid());

        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Currency/follow" + "/json/" + params + "-------");

        // Tagged with this fragment so that onDestroy's cancelTag stops it.
        PostRequest post = OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Currency/follow").tag(this);
        post.params("json", params);

        post.execute(new OkGoCallback<String>(activity, true, String.class) {

            @Override
            public void error(String info) {

                showToast(info);
            }

            @Override
            public void success(String result, String info) {

                showToast(info);
                // Only the success path notifies the listener; an error just shows a toast.
                careListenner.success();
            }

        });

    }

    // 关注监听
    public interface OnCareListenner {
        /**
         * Called only after the server reports success for the follow change.
         */
        void success();
    }

    // 获取定位回调接口
    public interface OnLocListenner {
        /**
         * Called once per location result, whether it succeeded or failed; the result itself is
         * read from GlobalConstants.
         */
        void onLoc();
    }

    // 点赞回调接口
    public interface OnZanListenner {
        void success();
    }

    // 选择拍照或选择照片回调接口
    public interface onChooseListener {
        // 拍照
        void onClick1();
        // 相册选择
        void onClick2();
    }

}
