/*
 * Tab screen with two pages, each a TixianFragment built with a different flag (1 and 2), shown in
 * a ViewPager under a TabPageIndicator. The adapter reads pages from frags and titles from titles,
 * so both must hold an entry for every position below titles.length.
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

@EFragment(R.layout.frag_yongjin_manager)
public class YongjinManagerFragment extends BaseFragment {

    @ViewById(R.id.pager)
    ViewPager pager;
    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;

    private LightweightTimer timer;

    private String[] titles = new String[]{"当前提现", "历史提现"};
    private List<Fragment> frags = new ArrayList<Fragment>();
    private Adapter adapter;

    @AfterViews
    void init() {
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        adapter = new Adapter(getChildFragmentManager());

        frags.add(TixianFragment_.builder().flag(1).build());
        frags.add(TixianFragment_.builder().flag(2).build());

        // The adapter is set before the indicator is attached, since the indicator builds its tabs
        // from the pager's adapter.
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

    @Click(R.id.btn_top_out)
    void back() {
        finish();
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
            // The page count comes from titles, so adding a title without adding a fragment to
            // frags makes getItem index past the end of the list.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
