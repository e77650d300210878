/*
 * Implements the account/"more" screen. It shows login state (avatar, nickname, balance), loads a
 * downloadable app list into a grid, queues APK downloads through DownloadManager, checks for
 * updates through UmengUpdateAgent, and opens other fragments. init sizes the views, binds the
 * login data and starts the background app fetch. EventBus login and profile events bind the login
 * data again. The apps list is the adapter's data source and is always refilled in place. The
 * avatar's view tag remembers the last loaded image URL. downloadIds collects every queued
 * download id.
 */
package com.hf.ccwjbao.fragment;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.etiennelawlor.quickreturn.library.views.NotifyingScrollView;
import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.App;
import com.hf.ccwjbao.bean.Money;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.event.LoginEvent;
import com.hf.ccwjbao.event.ProfileUpdateEvent;
import com.hf.ccwjbao.holder.HolderAppItem_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.ShareProvider;
import com.hf.ccwjbao.util.BitmapUtils;
import com.hf.ccwjbao.widget.CenterLoadingView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EFragment(R.layout.frag_more)
public class MoreFragment extends BaseFragment implements CenterLoadingView.CenterReloadListener {

    @ViewById(R.id.img)
    ImageView userImgView;

    @ViewById(R.id.avatar)
    ImageView imgAvatar;

    @ViewById(R.id.tv_nick)
    TextView tvNick;

    @ViewById(R.id.tv_buy_logs)
    TextView tvBuyLogs;

    @ViewById(R.id.tv_rest_money)
    TextView tvRestMoney;

    @ViewById(R.id.more_center_loading_view)
    CenterLoadingView moreCenterLoadingView;


    @ViewById(R.id.scrollview)
    NotifyingScrollView scrollView;


    private int playerHeight;


    @ViewById(R.id.gv)
    GridView gv;
    /**
     * Created on the first successful app load, on top of the same apps list.
     */
    private Adapter adapter;

    private ShareProvider shareProvider;
    private DisplayImageOptions avatarOptions;


    private DownloadManager downloadManager;

    /**
     * Each id returned by enqueue in downloadApk is added here, and the completion receiver
     * compares against these ids.
     */
    private List<Long> downloadIds = new ArrayList<>();

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long completeDownloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // -1 is the default used when the intent has no download id, so such broadcasts
                // are ignored. Otherwise the loop looks for the id in downloadIds.
                if (completeDownloadId != -1) {
                    boolean isExist = false;
                    for (long id : downloadIds) {
                        if (id == completeDownloadId) {
                            isExist = true;
                            break;
                        }
                    }
                }
            }
        }
    };

    @AfterViews
    void init() {
        // The same placeholder drawable is used for an empty URL, a failed load and while loading.
        avatarOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.me_touxiang_load).showImageOnFail(R.drawable.me_touxiang_load).showImageOnLoading(R.drawable.me_touxiang_load).build();

        shareProvider = new ShareProvider(getActivity());

        downloadManager = (DownloadManager) (getActivity().getSystemService(Context.DOWNLOAD_SERVICE));

        moreCenterLoadingView.setReloadListener(this);

        int[] imgAvatarWH = BitmapUtils.getDrawableWH(getActivity(), R.drawable.me_touxiang_load);
        // The empty-string tag gives bindLoginData a non-null value to compare against before any
        // avatar has been loaded.
        imgAvatar.setTag("");
        // The avatar view takes the placeholder drawable's width and height, so it keeps that size
        // whatever image loads.
        imgAvatar.getLayoutParams().width = imgAvatarWH[0];
        imgAvatar.getLayoutParams().height = imgAvatarWH[1];

        int[] userImageWH = BitmapUtils.getDrawableWH(getActivity(), R.drawable.me_banner);
        userImgView.getLayoutParams().height = userImageWH[1];

        playerHeight = BitmapUtils.getDrawableWH(getActivity(), R.drawable.player_bj)[1];


        bindLoginData();


        // Runs in the background and reports to showGetAppsInUi.
        getAppsAsync();

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Tapping an app queues a download of its URL under its name. A null item is ignored.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                App app = ((App) parent.getAdapter().getItem(position));
                if (null != app) {
                    downloadApk(app.getName(), app.getUrl());
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
    }

    /**
     * An empty URL does nothing. The download may use mobile data or Wi-Fi but not roaming, and is
     * saved to the public Downloads directory as title + ".apk" (title "Game" gives
     * Downloads/Game.apk). Its id is recorded in downloadIds.
     */
    @TargetApi(11)
    private void downloadApk(String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setTitle("正在下载 " + title)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)  //设置允许使用的网络类型，这里是移动网络和wifi都可以
                    .setAllowedOverRoaming(false) //禁止漫游
                    .setMimeType("application/vnd.android")           //下载文件的默认类型
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".apk");
            long lastDownloadId = downloadManager.enqueue(request);
            downloadIds.add(lastDownloadId);
            Toast.makeText(getActivity(), "开始下载 " + title, Toast.LENGTH_SHORT).show();
        }

    }

    public void onEventMainThread(LoginEvent event) {
        bindLoginData();
    }

    public void onEventMainThread(ProfileUpdateEvent event) {
        bindLoginData();
    }


    @Override
    protected boolean isHidePlayer() {
        return true;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * An empty value becomes "0.00", and an unparsable one stays 0. "0.####" drops trailing zeros
     * and keeps at most four decimals: "12.50" shows 12.5, "0.00" shows 0, "3.14159" shows 3.1416.
     */
    private void setMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            money = "0.00";
        }
        float m = 0f;
        try {
            m = Float.parseFloat(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.####");
        tvRestMoney.setText("余额：" + decimalFormat.format(m) + "元");
    }

    /**
     * Called from init and from both EventBus handlers, so it has to work on repeated calls. When
     * logged in, the avatar is fetched again only if its URL differs from the tag. Logging out
     * resets the tag to "", so the next login always loads the avatar.
     */
    private void bindLoginData() {
        if (LoginProvider.getInstance().isLogin()) {
            User user = LoginProvider.getInstance().getUser();


            tvBuyLogs.setText("刷新余额");
            tvNick.setText(user.getName());
            setMoney(user.getMoneys());

            String tag = imgAvatar.getTag().toString();
            if (!tag.equals(user.getImg())) {
                ImageLoader.getInstance().displayImage(user.getImg(), imgAvatar, avatarOptions);
                imgAvatar.setTag(user.getImg());
            }

            DisplayImageOptions options = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.me_banner).showImageOnFail(R.drawable.me_banner).showImageOnLoading(R.drawable.me_banner_loading).build();
            ImageLoader.getInstance().displayImage(user.getBgimgurl(), userImgView, options);

        } else {
            userImgView.setBackgroundResource(R.drawable.me_banner);
            tvRestMoney.setText("欢迎登录");

            imgAvatar.setTag("");
            imgAvatar.setImageResource(R.drawable.me_touxiang_load);
            tvNick.setText("");
            tvBuyLogs.setText("");
        }
    }

    @Click(R.id.tv_buy_logs)
    void refreshMoneyClicked() {
        refreshMoney(true);
    }

    /**
     * Does nothing when logged out. The label is disabled during the request so repeated taps
     * can't start overlapping calls.
     */
    private void refreshMoney(final boolean isTip) {

        if (LoginProvider.getInstance().isLogin()) {

            tvBuyLogs.setEnabled(false);
            tvBuyLogs.setText("正在获取");

            api.getUserMoneyAsync(LoginProvider.getInstance().getUserId(), new Callback<ApiResponse<Money>>() {
                @Override
                public void success(ApiResponse<Money> ar, Response response) {

                    // The label is restored first. Login is checked again because the user may
                    // have logged out while the request was running. The toast appears only for
                    // user-started refreshes, and the balance changes only when at least one
                    // result came back.
                    tvBuyLogs.setEnabled(true);
                    tvBuyLogs.setText("刷新余额");

                    if (LoginProvider.getInstance().isLogin()) {
                        if (isTip) {
                            Toast.makeText(getActivity(), "刷新余额成功!", Toast.LENGTH_SHORT).show();
                        }


                        if (ar.isSuccess() && null != ar.getResults() && ar.getResults().size() > 0) {
                            setMoney(ar.getResults().get(0).getMny());
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failure restores the label and asks the user to retry.
                    tvBuyLogs.setText("刷新余额");
                    tvBuyLogs.setEnabled(true);
                    Toast.makeText(getActivity(), "获取余额失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Click(R.id.tv_share)
    void share() {
        shareProvider.shareApp(135);
    }


    @Click(R.id.tv_check_update)
    void checkUpdate() {
        Toast.makeText(getActivity(), "正在检查更新...", Toast.LENGTH_SHORT).show();
        // The listener is set before forceUpdate so it receives this check's answer. A null
        // response counts as failure, hasUpdate shows the Umeng dialog, and anything else reports
        // no update.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
                if (null == updateResponse) {
                    Toast.makeText(getActivity(), "检查更新失败，请重试！", Toast.LENGTH_SHORT).show();
                } else if (updateResponse.hasUpdate) {
                    UmengUpdateAgent.showUpdateDialog(getActivity(), updateResponse);
                } else {
                    Toast.makeText(getActivity(), "暂无更新", Toast.LENGTH_SHORT).show();
                }
            }
        });
        UmengUpdateAgent.forceUpdate(getActivity());
    }

    @Click(R.id.tv_rest_money)
    void tvRestMoney() {
        // Tapping the balance text opens the login page only for a logged-out user. For a
        // logged-in user it does nothing.
        if (!LoginProvider.getInstance().isLogin()) {
            startFragment(LoginFrament_.builder().build(), false);
        }
    }

    @Click(R.id.lay_avatar)
    void gotoLogin() {
        // The avatar row opens the profile when logged in and the login page otherwise.
        if (LoginProvider.getInstance().isLogin()) {
            startFragment(ProfileFragment_.builder().build(), false);
        } else {
            startFragment(LoginFrament_.builder().build(), false);
        }
    }

    @Click(R.id.tv_rating)
    void rating() {
        startFragment(ShopCartFragment_.builder().build(), true);
    }

    @UiThread(delay = 200)
    void success() {
    }

    @Click(R.id.tv_address)
    void settings() {
        // The address page and the download page both require login and fall back to the login
        // fragment.
        if (LoginProvider.getInstance().isLogin()) {
            startFragment(AddressFragment_.builder().build(), true);
        } else {
            startFragment(LoginFrament_.builder().build(), false);
        }
    }

    @Click(R.id.tv_contact)
    void contactus() {
        startFragment(ContactUSFragment_.builder().build(), true);
    }

    /**
     * 下载管理
     */

    @Click(R.id.tv_download)
    void download() {
        if (LoginProvider.getInstance().isLogin()) {
            startFragment(DownloadManagerFragment_.builder().build(), true);
        } else {
            startFragment(LoginFrament_.builder().build(), false);
        }
    }

    @Background
    void getAppsAsync() {

        try {
            // A Retrofit error is passed on as a null response so one UI method handles both
            // outcomes.
            showGetAppsInUi(api.getApps(), null);
        } catch (RetrofitError e) {
            showGetAppsInUi(null, e);
        }
    }

    @UiThread
    void showGetAppsInUi(ApiResponse<App> ar, RetrofitError error) {
        // On success apps is cleared and refilled instead of replaced, because the adapter holds
        // this same list. The adapter is created once and only notified after that. On failure the
        // loading view shows its error state.
        if (null == error && ar.isSuccess()) {
            moreCenterLoadingView.success();

            apps.clear();
            apps.addAll(ar.getResults());

            gv.setVisibility(View.VISIBLE);

            if (null == adapter) {
                adapter = new Adapter(getActivity(), apps, null);
                gv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            moreCenterLoadingView.error();
        }
    }

    /**
     * Reloading from the empty state and from the error state both simply fetch the list again.
     */
    @Override
    public void onCenterEmptyReload() {
        getAppsAsync();
    }

    @Override
    public void onCenterErrorReload() {
        getAppsAsync();
    }

    @Override
    public void onCenterCustomReload() {
    }

    /**
     * Shared with the adapter as its data, so it must only be changed in place.
     */
    private List<App> apps = new ArrayList<>();

    @Click(R.id.btn_back)
    void back() {
        // Pops the fragment only when the host activity is ActMain. Otherwise the tap does
        // nothing.
        if (getActivity() instanceof ActMain) {
            ActMain main = (ActMain) getActivity();
            main.popFragment();
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "更多页";
    }

    /**
     * A grid adapter over App items. Each cell's view holder comes from HolderAppItem_.build.
     */
    private class Adapter extends MyBaseAdapter<App, MyBaseAdapterHolder<App>> {

        public Adapter(Context context, List<App> datas, Object extra) {
            super(context, datas, extra);
        }

        @Override
        public MyBaseAdapterHolder<App> getHolder() {
            return HolderAppItem_.build(getContext());
        }
    }
}
