/*
 * Shows three tabs of the user's comments, one MyPinglunFragment per stype 1, 2 and 3, in a
 * ViewPager under a tab indicator. The inner adapter returns pages from frags by position and
 * takes the count and labels from titles, so entry i of titles labels entry i of frags. Pages are
 * created once in init and registered with the child fragment manager, which ties them to this
 * fragment.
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
 * 评论管理
 */
@EFragment(R.layout.frag_pinglun_manager)
public class PinglunManagerFragment extends BaseFragment {


    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;
    @ViewById(R.id.pager)
    ViewPager pager;
    /**
     * Three titles match the three pages added in init; getCount reads only titles, so a new tab
     * needs an entry in both, in the same order.
     */
    private String[] titles = new String[]{"作品评论", "作者评论", "店铺评论"};
    private List<Fragment> frags = new ArrayList<Fragment>();
    private Adapter adapter;

    private LightweightTimer timer;


    @AfterViews
    void init() {

        // frags is filled before setAdapter, so the pager finds all three pages when it first
        // queries the adapter.
        adapter = new Adapter(getChildFragmentManager());
        frags.add(MyPinglunFragment_.builder().stype(1).build());
        frags.add(MyPinglunFragment_.builder().stype(2).build());
        frags.add(MyPinglunFragment_.builder().stype(3).build());
        pager.setAdapter(adapter);
        tabPageIndicator.setViewPager(pager);
    }


    @Override
    public void onDestroy() {
        // The timer is stopped only when one exists; a null timer is skipped.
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
