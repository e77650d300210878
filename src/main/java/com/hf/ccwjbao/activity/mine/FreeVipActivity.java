/*
 * Shows the free-membership home screen for the current user. On create it wires adapters for the
 * privilege, level, coupon and three task lists, then posts the user's uuid to the FreeUser index
 * endpoint. The parsed FreeVipBean is kept in fvb, and display pushes it into the views and
 * adapters. Tapping an unclaimed coupon posts a claim and, on success, reloads the whole page
 * through getData. A scroll listener toggles a title bar, and a shared touch listener lets the
 * horizontal lists take drags away from the outer scroll view.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mall.VIPActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.FreeVipCouponAdapter;
import com.hf.ccwjbao.adapter.FreeVipLevelAdapter;
import com.hf.ccwjbao.adapter.FreeVipPowerAdapter;
import com.hf.ccwjbao.adapter.FreeVipTaskAdapter1;
import com.hf.ccwjbao.adapter.FreeVipTaskAdapter2;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.FreeVipBean;
import com.hf.ccwjbao.bean.FreeVipPowerBean;
import com.hf.ccwjbao.bean.FreeVipTaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 免费会员首页
 */

public class FreeVipActivity extends BaseActivity {
    @BindView(R.id.freevip_iv_head)
    ImageView freevipIvHead;
    @BindView(R.id.freevip_tv_levelgift)
    TextView freevipTvLevelgift;
    @BindView(R.id.freevip_bt_levelgift)
    LinearLayout freevipBtLevelgift;
    @BindView(R.id.freevip_bt_ask)
    LinearLayout freevipBtAsk;
    @BindView(R.id.freevip_tv_levelinfo)
    TextView freevipTvLevelinfo;
    @BindView(R.id.freevip_hlv_power)
    HorizontalListView freevipHlvPower;
    @BindView(R.id.freevip_hlv_level)
    HorizontalListView freevipHlvLevel;
    @BindView(R.id.freevip_bt_allpower)
    LinearLayout freevipBtAllpower;
    @BindView(R.id.freevip_bt_vip)
    ImageView freevipBtVip;
    @BindView(R.id.freevip_hlv_coupon)
    HorizontalListView freevipHlvCoupon;
    @BindView(R.id.freevip_bt_checkin)
    ImageView freevipBtCheckin;
    @BindView(R.id.freevip_bt_invite)
    ImageView freevipBtInvite;
    @BindView(R.id.freevip_lv_newstask)
    ListViewForScrollView freevipLvNewstask;
    @BindView(R.id.freevip_lv_everydaytask)
    ListViewForScrollView freevipLvEverydaytask;
    @BindView(R.id.freevip_lv_totaltask)
    ListViewForScrollView freevipLvTotaltask;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.freevip_bt_back)
    ImageView freevipBtBack;
    @BindView(R.id.freevip_sv)
    ListenScrollView freevipSv;
    @BindView(R.id.freevip_tv_nickname)
    TextView freevipTvNickname;
    @BindView(R.id.freevip_tv_score)
    TextView freevipTvScore;
    @BindView(R.id.freevip_tv_level)
    TextView freevipTvLevel;
    @BindView(R.id.freevip_bt_gotouplevel)
    TextView freevipBtGotouplevel;
    @BindView(R.id.freevip_tv_couponinfo)
    TextView freevipTvCouponinfo;

    /**
     * Latest page data from the index request; null until the first success arrives, which is why
     * the check-in click tests it before reading the sign-in url.
     */
    private FreeVipBean fvb;
    private FreeVipLevelAdapter adapterLevel;
    private FreeVipPowerAdapter adapterPower;
    private List<FreeVipPowerBean> listDataPower;
    /**
     * Same list object handed to adapterCoupon, so a click position in the coupon list indexes the
     * coupon the adapter shows at that position.
     */
    private List<CouponBean> listDataCoupon;
    private FreeVipCouponAdapter adapterCoupon;
    private FreeVipTaskAdapter1 adapterNewstask;
    private FreeVipTaskAdapter1 adapterEverydaytask;
    private FreeVipTaskAdapter2 adapterTotaltask;
    private List<FreeVipTaskBean> listDataNewsTask;
    private List<FreeVipTaskBean> listDataDaysTask;
    private List<FreeVipTaskBean> listDataTotalTask;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and binding come before super.onCreate, so the bound fields are already set when
        // BaseActivity's onCreate runs. initView needs those fields. getData comes last because
        // its callback fills the adapters that initView creates.
        setContentView(R.layout.activity_freevip);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        adapterPower = new FreeVipPowerAdapter(this);
        freevipHlvPower.setAdapter(adapterPower);
        // The power and level lists share one touch listener, which hands drag control from the
        // outer scroll view to whichever list was touched.
        freevipHlvPower.setOnTouchListener(onTouchListener);

        adapterLevel = new FreeVipLevelAdapter(this);
        freevipHlvLevel.setAdapter(adapterLevel);
        freevipHlvLevel.setOnTouchListener(onTouchListener);

        adapterCoupon = new FreeVipCouponAdapter(this);
        freevipHlvCoupon.setAdapter(adapterCoupon);
        freevipHlvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a coupon whose status is the string "0" triggers a claim request; taps on
                // any other status do nothing.
                if ("0".equals(listDataCoupon.get(position).getStatus())) {
                    getCoupon(listDataCoupon.get(position).getId());
                }
            }
        });

        adapterNewstask = new FreeVipTaskAdapter1(this);
        freevipLvNewstask.setAdapter(adapterNewstask);
        // A tap on any new-user task, whatever its id or position, calls backToMain and then opens
        // the user info screen.
        adapterNewstask.setListener(new FreeVipTaskAdapter1.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
                getApp().backToMain();
                startActivity(new Intent(FreeVipActivity.this, UserInfoActivity.class));
            }
        });

        adapterEverydaytask = new FreeVipTaskAdapter1(this);
        freevipLvEverydaytask.setAdapter(adapterEverydaytask);
        adapterEverydaytask.setListener(new FreeVipTaskAdapter1.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
                // Stores c = 1 in the "backtomain" preferences before backToMain, so the value is
                // already written when anything reading that store runs.
                SPUtils.getInstance("backtomain").put("c",1);
                getApp().backToMain();
            }
        });

        // The cumulative task list gets no click listener, so its rows only display data.
        adapterTotaltask = new FreeVipTaskAdapter2(this);
        freevipLvTotaltask.setAdapter(adapterTotaltask);

        freevipSv.setScrollViewListener(new ListenScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ListenScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The test is strict: at exactly the u20 pixel offset the bar stays hidden.
                // Scrolling back above it hides bg and title again and restores the white back
                // icon.
                if (y > getResources().getDimensionPixelSize(R.dimen.u20)) {
                    bg.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    freevipBtBack.setImageResource(R.drawable.ico_back_black);
                } else {
                    bg.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    freevipBtBack.setImageResource(R.drawable.ico_back_white);
                }
            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd() {

            }
        });
    }

    // Keeps the outer scroll view from stealing touches while a horizontal list is dragged
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On touch down the scroll view is told not to intercept, so a horizontal drag
                    // stays with the list; touch up gives interception back.
                    freevipSv.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    freevipSv.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private void getCoupon(String id) {
        // TreeMap orders keys, so the JSON always lists "id" before "uuid" for the same input.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Shop/FreeUser/getCoupon" + "/json/" + params);
        // The map is sent as a single form field named "json". Tagging with the activity lets OkGo
        // cancel its requests by this tag.
        OkGo.<String>post("http://try.shop.example/index.php?s=/Shop/FreeUser/getCoupon")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                        // After a successful claim the whole page is fetched again, so the coupon
                        // statuses and other figures come from the server rather than from local
                        // edits.
                        getData();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/Shop/FreeUser/index" + "/json/" + params);
        OkGo.<FreeVipBean>post("http://try.shop.example/index.php?s=/Shop/FreeUser/index")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FreeVipBean>(this, true, FreeVipBean.class) {
                    @Override
                    public void success(FreeVipBean result, String info) {
                        // fvb is assigned before display, because display reads every value
                        // through that field.
                        fvb = result;
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });

    }

    private void display() {
        GlideImgManager.loadCircleImage(this, fvb.getImage(), freevipIvHead);
        freevipTvNickname.setText(fvb.getNickname());
        // The level name is shown with the fixed suffix "升级礼包" appended.
        freevipTvLevelgift.setText(fvb.getFree_level_name() + "升级礼包");


        freevipTvScore.setText(fvb.getTotal_score());
        freevipTvLevel.setText(fvb.getLevel_id());
        freevipTvLevelinfo.setText(fvb.getFree_level_dis());

        // StringUtils.isEmpty counts both null and "" as empty; in that case the VIP banner is
        // hidden instead of loaded.
        if (!StringUtils.isEmpty(fvb.getVip_img())) {
            GlideImgManager.loadImage(this, fvb.getVip_img(), freevipBtVip);
        } else {
            freevipBtVip.setVisibility(View.GONE);
        }

        // Assumes getAll_coupon is non-null; its text and, further down, its coupon list both come
        // from it.
        freevipTvCouponinfo.setText(fvb.getAll_coupon().getDis());

        GlideImgManager.loadImage(this, fvb.getSign_img(), freevipBtCheckin);
        GlideImgManager.loadImage(this, fvb.getShare_img(), freevipBtInvite);

        listDataPower = fvb.getFree_privilege();
        adapterPower.setList(listDataPower);

        // Integer.valueOf expects the score to be decimal integer text, e.g. "120" gives 120. The
        // level adapter receives only this number, not a list.
        adapterLevel.setScore(Integer.valueOf(fvb.getTotal_score()));

        listDataCoupon = fvb.getAll_coupon().getCoupon();
        adapterCoupon.setList(listDataCoupon);

        // mission3 feeds the new-user list, mission1 the everyday list and mission2 the cumulative
        // list.
        listDataNewsTask = fvb.getMission3();
        adapterNewstask.setList(listDataNewsTask);
        listDataDaysTask = fvb.getMission1();
        adapterEverydaytask.setList(listDataDaysTask);
        listDataTotalTask = fvb.getMission2();
        adapterTotaltask.setList(listDataTotalTask);
    }

    @OnClick({R.id.freevip_bt_levelgift, R.id.freevip_bt_ask, R.id.freevip_bt_gotouplevel, R.id.freevip_bt_allpower,
             R.id.freevip_bt_vip, R.id.freevip_bt_checkin, R.id.freevip_bt_invite, R.id.freevip_bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freevip_bt_levelgift:
                startActivity(new Intent(this, FreeVIPGiftListActivity.class));
                break;
            case R.id.freevip_bt_gotouplevel:
                // The scroll target is x 0 and y equal to the pixel sizes of the u1000 and u250
                // dimensions added together.
                scrollToPosition(0, getResources().getDimensionPixelSize(R.dimen.u1000)
                        + getResources().getDimensionPixelSize(R.dimen.u250), freevipSv);
                break;
            case R.id.freevip_bt_allpower:
                startActivity(new Intent(this,FreeVipAllPowerActivity.class));
                break;
            case R.id.freevip_bt_vip:
                // i is declared in this case but stays in scope for later cases of the switch; the
                // check-in case assigns it before using it.
                Intent i = new Intent(this,VIPActivity.class);
                startActivity(i);
                break;
            case R.id.freevip_bt_checkin:
                // A tap before the first response arrives does nothing, because no sign-in url is
                // known yet.
                if (fvb == null) break;
                i = new Intent(this, ActWebActivity.class);
                i.putExtra("url", fvb.getSignin_url());
                startActivity(i);
                break;
            case R.id.freevip_bt_invite:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            case R.id.freevip_bt_back:
                finish();
                break;
        }
    }
}
