/*
 * Shows a product in two swipeable tabs: a web page built from the product's id, and an orders
 * list. init fills frags, then gives the pager to the adapter and the tab indicator. The adapter
 * serves pages from frags by index and labels from titles.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Product;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_productg_manager)
public class ProudctGManagerFragment extends BaseFragment{
    @ViewById(R.id.pager)
    ViewPager pager;
    @ViewById(R.id.tab_indicator)
    TabPageIndicator tabPageIndicator;

    private Adapter adapter;
    /**
     * The number of titles sets the page count, so frags must hold one fragment per title.
     */
    private String[] titles = new String[] {"图文详情","客户评价"};
    private List<Fragment> frags = new ArrayList<Fragment>();

    /**
     * Must be supplied, since init calls getNid on it.
     */
    @FragmentArg Product product;

    @AfterViews
    void init() {
        adapter = new Adapter(getChildFragmentManager());

        frags.add(WebFragment_.builder().url("http://abc.shop.example/api/tuan2.php?act=viewnews&id=" + product.getNid()).build());
        frags.add(OrdersFragment_.builder().flag(2).build());

        // Comes after frags is filled, because the adapter's count comes from titles and getItem
        // on an empty list would fail.
        pager.setAdapter(adapter);
        // The indicator reads the tab labels from the pager's adapter, so this call follows
        // setAdapter.
        tabPageIndicator.setViewPager(pager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
        public Fragment getItem(int i) {
            return frags.get(i);
        }

        @Override
        public int getCount() {
            // With two titles, the pager asks frags for indexes 0 and 1.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
