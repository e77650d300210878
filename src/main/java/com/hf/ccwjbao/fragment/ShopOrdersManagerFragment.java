/*
 * Shows the user's orders as two tabs. init builds two OrdersFragment_ pages, one for each flag,
 * and puts them in frags. It then gives the pager an Adapter over that list and attaches the
 * TabPageIndicator to the pager. Adapter reads frags and titles by position, so both must keep the
 * same length and order.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.hf.ccwjbao.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 购物篮: the user's current and past orders of the mall, one tab each.
 */
@EFragment(R.layout.frag_shoporders_manager)
public class ShopOrdersManagerFragment extends BaseFragment {

    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;
    @ViewById(R.id.pager)
    ViewPager pager;

    /**
     * Tab labels. getCount uses their number, so the pager always has exactly two pages.
     */
    private String[] titles = new String[]{"当前订单", "历史订单"};
    /**
     * Pages in tab order, filled once in init and read by Adapter.getItem.
     */
    private List<Fragment> frags = new ArrayList<Fragment>();
    private Adapter adapter;

    @AfterViews
    void init() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new Adapter(getChildFragmentManager());
        // flag 1 and flag 2 pair with the first and second title.
        frags.add(OrdersFragment_.builder().flag(1).build());
        frags.add(OrdersFragment_.builder().flag(2).build());
        // frags is filled before setAdapter, so every position the pager asks for already has a
        // page.
        pager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, because it builds its tabs from the
        // adapter's page titles.
        tabPageIndicator.setViewPager(pager);
    }

    @Click(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "购物篮页";
    }

    /**
     * Returns the instances built in init instead of creating new ones, so each tab always shows
     * the same OrdersFragment_.
     */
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
            // The count comes from titles, not frags. Adding a third title without a third
            // fragment would make getItem index past the end of the list.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
