/*
 * Hosts two tabs of order lists, current and history, in a ViewPager with a tab indicator above
 * it. init builds one SOrdersFragment per tab, with flag 1 for the first and 2 for the second, and
 * the inner adapter serves them from frags by position while titles gives the tab count and
 * labels. Pages are registered with the child fragment manager, so they belong to this fragment.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.util.LightweightTimer;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 订单管理
 */
@EFragment(R.layout.frag_orders_manager)
public class OrdersManagerFragment extends BaseFragment {


    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;
    @ViewById(R.id.pager)
    ViewPager pager;
    /**
     * Read by the same index as frags; getCount uses titles.length, so both must hold the same
     * number of entries, here 2.
     */
    private String[] titles = new String[]{"当前订单", "历史订单"};
    private List<Fragment> frags = new ArrayList<Fragment>();
    private Adapter adapter;

    private LightweightTimer timer;


    @AfterViews
    void init() {

        // The adapter is created before frags is filled but attached only afterwards, so the pager
        // sees both pages on its first query.
        adapter = new Adapter(getChildFragmentManager());
        frags.add(SOrdersFragment_.builder().flag(1).build());
        frags.add(SOrdersFragment_.builder().flag(2).build());
        pager.setAdapter(adapter);
        tabPageIndicator.setViewPager(pager);
    }


    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }


    @Click(R.id.back)
    void back() {
        this.finish();
    }


    @Override
    protected String getAnalyticsName() {
        return "订单管理选项卡页";
    }

    private class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return frags.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


}
