/*
 * Shows the user's favourites as three swipeable tabs: works, authors and shops. After the views
 * are bound, it builds one list fragment per tab, each given the logged-in user's id and flag 1,
 * in the same order as the titles. A FragmentPagerAdapter on the child fragment manager serves
 * these fragments to the ViewPager, and the TabPageIndicator is attached afterwards to draw the
 * tab titles. On destroy, the timer is stopped if one exists.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.LightweightTimer;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 收藏管理页面，里面包含tab选项卡，用到viewpage+fragment
 */
@EFragment(R.layout.frag_cang_manager)
public class CangManagerFragment extends BaseFragment {

    @ViewById(R.id.pager)
    ViewPager pager;

    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;

    private Adapter adapter;

    private LightweightTimer timer;
    //设置显示的标题
    private String[] titles = new String[]{"作品收藏", "作者收藏", "店铺收藏"};

    /**
     * Must hold exactly one fragment per title, in title order: getCount uses titles.length, so a
     * shorter list would make getItem index past its end.
     */
    private  List<Fragment> frags=new ArrayList<>();

    @AfterViews
    void init(){
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new Adapter(getChildFragmentManager());

        // The user id is read once here; the pages keep the id that was current when this
        // fragment's views were created.
        frags.add(ProductFragment_.builder().uid(LoginProvider.getInstance().getUserId()).flag(1).build());
        frags.add(ExpandFragment_.builder().uid(LoginProvider.getInstance().getUserId()).flag(1).build());
        frags.add(ShangFragment_.builder().uid(LoginProvider.getInstance().getUserId()).flag(1).build());
        // The adapter must be set before the indicator is bound, since the indicator reads the
        // page count and titles from it.
        pager.setAdapter(adapter);
        // 为ViewPager设置TabIndicator指示器
        tabPageIndicator.setViewPager(pager);
    }

    @Override
    public void onDestroy() {
        // The timer is only stopped when it is non-null, so destroying the fragment without one is
        // harmless.
        if (null != timer) {
            timer.stop();
        }
        super.onDestroy();
    }

    @Click(R.id.head_back)
    void back() {
        finish();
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

        //加入了显示头
        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the same index as the fragment in getItem, e.g. position 2
            // gives "店铺收藏" for the shop page.
            return titles[position];
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "订单管理选项卡页";
    }
}
