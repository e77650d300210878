/*
 * Loads the seckill sessions for the user's uuid and city once on creation. On success it keeps
 * the response, shows its banner picture, and builds a ViewPager with one SecondKillFragment per
 * session. TabLayout tabs use custom views showing session time and status name. The tab children
 * are then resized through reflection on the TabLayout's internal strip, and an initial page is
 * picked from the session statuses. Tab selection moves the pager and recolors the tab texts; the
 * share button does nothing.
 */
package com.hf.ccwjbao.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.SecondKillBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.secondkill.SecondKillFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SecondKillActivity extends BaseActivity {

    @BindView(R.id.goodsdetail_bt_back)
    ImageView goodsdetailBtBack;
    @BindView(R.id.goodsdetail_bt_share)
    ImageView goodsdetailBtShare;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] mTitleArray = {"Chats", "Contacts", "Discover", "Me"};
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_secondkill);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Views are built only after this request succeeds, so the pager and tabs stay empty until
        // then.
        getData();
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/SecondKill/index/json/" + params);
        OkGo.<SecondKillBean>post("http://api.example/index.php?s=/WMHFriend/SecondKill/index")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<SecondKillBean>(this, true, SecondKillBean.class) {
                    @Override
                    public void success(SecondKillBean result, String info) {
                        // A null body is sent to error, so the user sees a toast and no views are
                        // built.
                        if (result == null) {
                            error("数据错误");
                        } else {
                            skb = result;
                            listData = result.getLists();
                            GlideImgManager.loadImage(SecondKillActivity.this, skb.getPic(), img, null);
                            initView();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void initView() {
        // The adapter's count follows listData, so setupWithViewPager creates exactly one tab per
        // session and getTabAt(i) exists for each index below.
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.setupWithViewPager(viewPager);

        // With no sessions the pager stays empty and no tab customization, indicator layout or
        // preselection happens.
        if (listData == null || listData.size() <= 0) {
            showToast("暂无秒杀");
            return;
        }

        for (int i = 0; i < listData.size(); i++) {
            tablayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Selecting a tab smooth-scrolls the pager and turns its texts red, and the tab losing
        // selection turns grey.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the custom views are attached, so the layout changes apply to the final tab
        // children.
        setIndicator();
        // 默认选中第一个未开始场次的前一场
        for (int i = 0; i < listData.size(); i++) {
            // Statuses compare as literal strings: for ["1","1","0","0"] the first "0" is at index
            // 2, so page 1 opens; a match at index 0 opens page 0, and with no match the pager
            // stays on page 0.
            if ("0".equals(listData.get(i).getStatus())) {
                if (i == 0) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(i - 1, false);
                }
                return;
            }
        }
    }

    /**
     * Reads the TabLayout's private strip field, trying two field names, and gives every tab child
     * zero padding, an equal weighted share of the width and u30 side margins.
     */
    public void setIndicator(){
        Class<?> tabLayout = tablayout.getClass();
        Field tabStrip = null;
        try
        {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e)
        {
            // support design 28 names the strip slidingTabIndicator
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e1) {
                e.printStackTrace();
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tablayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        for(int i=0;i<ll_tab.getChildCount();i++){
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.u30);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.u30);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Expects a custom view from getTabView, since the time and tag texts are looked up inside it.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        if (selected) {
            time.setTextColor(getResources().getColor(R.color.red));
            tag.setTextColor(getResources().getColor(R.color.red));
        } else {
            time.setTextColor(getResources().getColor(R.color.txt_grey));
            tag.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }

    @OnClick({R.id.goodsdetail_bt_back, R.id.goodsdetail_bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsdetail_bt_back:
                finish();
                break;
            case R.id.goodsdetail_bt_share:
                break;
        }
    }

    /**
     * Every page gets the whole response plus its position from SecondKillFragment.getInstance,
     * and the page count is 0 while listData is null.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SecondKillFragment.getInstance(SecondKillActivity.this, skb, position);
        }

        @Override
        public int getCount() {
            return listData == null ? 0 : listData.size();
        }

    }

    /**
     * Builds a tab view from the session at this position with its time and status name; it
     * indexes listData directly, so the position must be in range.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        time.setText(listData.get(position).getSession_time());
        tag.setText(listData.get(position).getStatus_name());
        return view;
    }


    /**
     * Replaced by the response's list, which may be null; getCount and initView both check for
     * that.
     */
    private List<SecondKillBean> listData = new ArrayList<>();
    private SecondKillBean skb;
}
