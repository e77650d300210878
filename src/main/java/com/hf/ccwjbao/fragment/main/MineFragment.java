/*
 * Shows the user's account page inside MainActivity. It posts the stored uuid and city id to a
 * user-center endpoint each time the fragment resumes or lazy-loads, keeps the parsed record in
 * ub, and redraws through display(), which switches between a logged-in and a logged-out layout.
 * Taps on the bound views open other screens: a few check login state directly, and most pass the
 * navigation to the host's checkLogin as a listener callback. onActivityResult handles a scan
 * result under request code 13 by opening the scanned address with the user's uuid appended.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mall.AddressManagerActivity;
import com.hf.ccwjbao.activity.mall.ShoppingCarActivity;
import com.hf.ccwjbao.activity.mall.VIPActivity;
import com.hf.ccwjbao.activity.mine.FreeVipActivity;
import com.hf.ccwjbao.activity.mine.InviteActivity;
import com.hf.ccwjbao.activity.mine.LoginActivity;
import com.hf.ccwjbao.activity.mine.MyCardActivity;
import com.hf.ccwjbao.activity.mine.MyCareNewActivity;
import com.hf.ccwjbao.activity.mine.MyCollectPostsActivity;
import com.hf.ccwjbao.activity.mine.MyCouponNewActivity;
import com.hf.ccwjbao.activity.mine.MyPeaActivity;
import com.hf.ccwjbao.activity.mine.MyPushPostsActivity;
import com.hf.ccwjbao.activity.mine.MyRedPacketsActivity;
import com.hf.ccwjbao.activity.mine.SettingActivity;
import com.hf.ccwjbao.activity.mine.UserInfoActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.activity.other.WebUrlActivity;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment {


    /**
     * Every view field below is filled by ButterKnife.bind in onCreateView and stays null before
     * it runs, so display() and initView() must not run earlier.
     */
    @BindView(R.id.mine_iv_head)
    ImageView mineIvHead;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.mine_tv_tag)
    TextView mineTvTag;
    /**
     * Shown only in the logged-in branch of display(); tapping it opens VIPActivity after
     * checkLogin.
     */
    @BindView(R.id.mine_bt_vip)
    LinearLayout mineBtVip;
    @BindView(R.id.mine_tv_vip1)
    TextView mineTvVip1;
    @BindView(R.id.mine_tv_vip2)
    TextView mineTvVip2;
    @BindView(R.id.mine_bt_vippower)
    LinearLayout mineBtVippower;
    @BindView(R.id.mine_bt_checkin)
    ImageView mineBtCheckin;
    @BindView(R.id.mine_bt_freevip)
    RelativeLayout mineBtFreevip;
    @BindView(R.id.mine_tv_freevip)
    TextView mineTvFreevip;
    @BindView(R.id.mine_bt_pea)
    LinearLayout mineBtPea;
    @BindView(R.id.mine_tv_pea)
    TextView mineTvPea;
    @BindView(R.id.mine_bt_redbag)
    LinearLayout mineBtRedbag;
    @BindView(R.id.mine_tv_redbag)
    TextView mineTvRedbag;
    @BindView(R.id.mine_bt_coupon)
    LinearLayout mineBtCoupon;
    @BindView(R.id.mine_tv_coupon)
    TextView mineTvCoupon;
    @BindView(R.id.mine_bt_card)
    LinearLayout mineBtCard;
    @BindView(R.id.mine_bt_shoppingcar)
    LinearLayout mineBtShoppingcar;
    @BindView(R.id.mine_tv_card)
    TextView mineTvCard;
    /**
     * Cart count badge. display() hides it when the count is "0" or the user is logged out.
     */
    @BindView(R.id.mine_tv_shoppingcar)
    TextView mineTvShoppingcar;
    @BindView(R.id.mine_bt_taskcenter)
    LinearLayout mineBtTaskcenter;
    @BindView(R.id.mine_bt_peashop)
    LinearLayout mineBtPeashop;
    @BindView(R.id.mine_bt_invite)
    LinearLayout mineBtInvite;
    @BindView(R.id.mine_bt_menu1)
    LinearLayout mineBtMenu1;
    @BindView(R.id.mine_bt_menu2)
    LinearLayout mineBtMenu2;
    @BindView(R.id.mine_bt_menu3)
    LinearLayout mineBtMenu3;
    @BindView(R.id.mine_bt_menu5)
    LinearLayout mineBtMenu5;
    @BindView(R.id.mine_bt_menu4)
    LinearLayout mineBtMenu4;
    @BindView(R.id.mine_bt_menu6)
    LinearLayout mineBtMenu6;
    @BindView(R.id.mine_bt_menu7)
    LinearLayout mineBtMenu7;
    @BindView(R.id.mine_bt_menu8)
    LinearLayout mineBtMenu8;
    @BindView(R.id.mine_bt_banner)
    ImageView mineBtBanner;

    /**
     * Host used for requests, image loads, login checks and page switching. It is set by both
     * getInstance and onAttach, because when the framework recreates the fragment it uses the
     * no-argument constructor and skips getInstance.
     */
    private MainActivity activity;

    /**
     * Fragments built here still get activity reassigned in onAttach, so the parameter only
     * matters until attach.
     */
    public static MineFragment getInstance(MainActivity activity) {
        MineFragment f = new MineFragment();
        f.activity = activity;
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment may only be hosted by MainActivity. Any other host throws
        // ClassCastException at attach.
        this.activity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to come before initView(), which reads mineBtBanner's layout params.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means coupons, cart count or profile changes made in screens
        // opened from here appear on return.
        getData();
    }

    @Override
    protected void lazyLoadAny() {
        super.lazyLoadAny();
        // BaseFragment's lazy-load hook also triggers a fetch, in addition to the one in onResume.
        getData();
    }

    /**
     * Last successful user-center response. It stays null until the first success, so only the
     * check-in tap, which reads it outside display(), guards against null.
     */
    private UserBean ub;

    /**
     * Called only after ub has been set from a response. The banner image is loaded in both
     * states; everything else depends on checkUser(activity, false).
     */
    public void display() {
        GlideImgManager.loadImage(activity, ub.getVip_entry(), mineBtBanner);
        if (checkUser(activity, false)) {
            mineTvTag.setVisibility(View.VISIBLE);
            mineBtVip.setVisibility(View.VISIBLE);
            // "1" is the receiver, so a null is_vip counts as not VIP and hides the VIP-benefits
            // row instead of throwing.
            if (Objects.equals("1", ub.getIs_vip())) {
                mineBtVippower.setVisibility(View.VISIBLE);
            } else {
                mineBtVippower.setVisibility(View.GONE);
            }
            mineBtFreevip.setVisibility(View.VISIBLE);
            GlideImgManager.loadCircleImage(activity, ub.getImage(), mineIvHead);
            mineTvName.setText(ub.getNickname());
            mineTvVip1.setText(ub.getTag_name());
            mineTvVip2.setText(ub.getTag_summary());
            // StringUtils.isEmpty treats null and "" alike, so either shows the prompt asking the
            // user to add a personal tag.
            if (StringUtils.isEmpty(ub.getUser_label())) {
                mineTvTag.setText("添加个性标签");
            } else {
                mineTvTag.setText(ub.getUser_label());
            }
            // The points, red-packet balance, coupon and card counts arrive as strings and are
            // shown unformatted.
            mineTvPea.setText(ub.getPoints());
            mineTvRedbag.setText(ub.getRed_balance());
            mineTvCoupon.setText(ub.getCoupon_count());
            mineTvCard.setText(ub.getCard_count());
            // The badge hides only for the exact string "0". For example, "3" shows a badge
            // reading 3, while a null count leaves the badge visible with empty text.
            mineTvShoppingcar.setVisibility(!Objects.equals("0", ub.getCart_count()) ? View.VISIBLE : View.GONE);
            mineTvShoppingcar.setText(ub.getCart_count());
            // The free-VIP card shows the raw level id from the response.
            mineTvFreevip.setText(ub.getLevel_id());
        } else {
            // The logged-out branch resets every value the logged-in branch set, so a previous
            // user's avatar, counts and VIP rows do not stay on screen after logout.
            mineIvHead.setImageResource(R.drawable.ico_head);
            mineTvName.setText("立即登录");
            mineBtFreevip.setVisibility(View.GONE);
            mineTvTag.setVisibility(View.GONE);
            mineBtVip.setVisibility(View.GONE);
            mineBtVippower.setVisibility(View.GONE);
            mineTvShoppingcar.setVisibility(View.GONE);

            mineTvPea.setText("0");
            mineTvRedbag.setText("0");
            mineTvCoupon.setText("0");
            mineTvCard.setText("0");
        }
    }

    private void initView() {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mineBtBanner.getLayoutParams();
        // Keeps the banner at a 71:24 width-to-height ratio across the screen width minus the u40
        // dimension. Multiplying before dividing limits integer truncation; for example, a 1080px
        // screen with u40 at 60px gives (1020 * 24) / 71 = 344px.
        ll.height = (ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.u40)) * 24 / 71;
        mineBtBanner.setLayoutParams(ll);
    }

    public void getData() {
        // A TreeMap iterates its keys in sorted order, so city_id always comes before uuid when
        // MapUtils.getjson serialises the map.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        String params = MapUtils.getjson(map);
        // The request below is tagged with this fragment so OkGo can cancel it by tag. The whole
        // parameter map is posted as one form field named json, and the false passed to
        // OkGoCallback is forwarded unchanged.
        LogUtils.i("http://try.shop.example/index.php?s=/DemoShop/UserCenter/userCenter" + "/json/" + params);
        ((PostRequest) OkGo.post("http://try.shop.example/index.php?s=/DemoShop/UserCenter/userCenter").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(activity, false, UserBean.class) {
                    @Override
                    public void success(UserBean result, String info) {
                        // ub has to be assigned before display(), because display() reads every
                        // value from it.
                        ub = result;
                        display();
                    }

                    @Override
                    public void error(String info) {
                        // On failure only the server's message is shown; ub and the current views
                        // keep their previous content.
                        showToast(info);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 13 carries a scan result in the intent extras; a missing intent or
                // extras bundle ends the handling silently.
                case 13:
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // result_type 1 means the code was read; 2 shows a toast saying the QR
                        // code could not be parsed; any other value is ignored.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            Intent intent = new Intent(activity, WebUrlActivity.class);
                            intent.putExtra("title", "扫码结果");
                            // The user's uuid is appended as a path segment. For example, a
                            // scanned "abc" with uuid 123 opens "abc/uuid/123" under the title for
                            // scan results.
                            intent.putExtra("url", result + "/uuid/" + getUser(activity).getUuid());
                            startActivity(intent);
                        } else if (bundle.getInt("result_type") == 2) {
                            showToast("解析二维码失败");
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.mine_bt_checkin, R.id.mine_iv_head, R.id.mine_tv_name, R.id.mine_bt_freevip,
            R.id.mine_tv_tag, R.id.mine_bt_vip,
            R.id.mine_bt_pea, R.id.mine_bt_redbag, R.id.mine_bt_coupon, R.id.mine_bt_card,
            R.id.mine_bt_vippower, R.id.mine_bt_shoppingcar, R.id.mine_bt_taskcenter, R.id.mine_bt_peashop,
            R.id.mine_bt_invite, R.id.mine_bt_banner, R.id.mine_bt_menu1, R.id.mine_bt_menu2,
            R.id.mine_bt_menu3, R.id.mine_bt_menu4, R.id.mine_bt_menu5, R.id.mine_bt_menu6,
            R.id.mine_bt_menu7, R.id.mine_bt_menu8})
    public void onViewClicked(View view) {
        // Targets are guarded in three ways: checkUser(activity, false) chooses between the target
        // and LoginActivity, checkLogin defers the navigation to the listener's over() callback,
        // and activity.checkUser(true) opens the target only when it returns true.
        switch (view.getId()) {
            // The name, avatar and tag taps all behave the same: they open the profile editor when
            // logged in, otherwise the login screen.
            case R.id.mine_tv_name:
                if (checkUser(activity, false)) {
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_iv_head:
                if (checkUser(activity, false)) {
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_tv_tag:
                if (checkUser(activity, false)) {
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_bt_checkin:
                // The check-in address comes from the fetched record, so a tap before the first
                // successful response does nothing even for a logged-in user.
                if (checkUser(activity, true) && ub != null) {
                    Intent intent = new Intent(activity, ActWebActivity.class);
                    intent.putExtra("url", ub.getSignin_url());
                    startActivity(intent);
                }
                break;
            case R.id.mine_bt_freevip:
                // The free-VIP card and the task-center entry below both lead to FreeVipActivity,
                // though through different login checks.
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, FreeVipActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            // The VIP card, the VIP-benefits row and the banner all open VIPActivity through
            // checkLogin.
            case R.id.mine_bt_vip:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, VIPActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_pea:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyPeaActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_redbag:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyRedPacketsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_coupon:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyCouponNewActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_card:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        startActivity(new Intent(activity, MyCardActivity.class));
                    }
                });
                break;
            case R.id.mine_bt_vippower:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, VIPActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_shoppingcar:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, ShoppingCarActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_taskcenter:
                // This uses the host's own checkUser(true), unlike the fragment-level checkUser
                // used in display(); FreeVipActivity opens only when it returns true.
                if (activity.checkUser(true)) {
                    Intent intent = new Intent(activity, FreeVipActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_bt_peashop:
                // This switches the host's page to index 3 rather than starting an activity, so no
                // login check applies.
                activity.setCurrentItem(3);
                break;
            case R.id.mine_bt_invite:
                // Invite uses the same host-level checkUser(true) gate as the task center.
                if (activity.checkUser(true)) {
                    Intent intent = new Intent(activity, InviteActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_bt_banner:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, VIPActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_menu1:
                // Menu entries 1, 2, 3 and 5 open the user's posts, saved posts, follows and
                // address manager, each behind checkLogin.
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyPushPostsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_menu2:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyCollectPostsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_menu3:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, MyCareNewActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_menu5:
                activity.checkLogin(new BaseActivity.OnLoginListener() {
                    @Override
                    public void over() {
                        Intent intent = new Intent(activity, AddressManagerActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bt_menu8:
                // Settings is the only target opened with no login check, so it works for
                // logged-out users.
                Intent intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
