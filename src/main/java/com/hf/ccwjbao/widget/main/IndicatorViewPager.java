/*
 * Keeps a tab Indicator and a ViewPager in step in both directions. The constructor registers two
 * listeners: a tap on a tab jumps the pager to that page, and every pager scroll position is fed
 * back into the indicator. IndicatorFragmentPagerAdapter turns one subclass into the two adapters
 * the two sides need, and setAdapter hands each side its part.
 */
package com.hf.ccwjbao.widget.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ties an Indicator to a ViewPager of fragments: a tapped tab shows its page, and paging moves
 * the indicator's bar and tab styles along.
 */
public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Jumps without animation; the pager's own scroll report then reaches
                // indicator.onPageScrolled and moves the bar to the same tab.
                IndicatorViewPager.this.viewPager.setCurrentItem(select, false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every frame of a drag or settle, so the bar and tab styles track the
                // finger; positionOffset goes from 0 to 1 between page position and the next.
                IndicatorViewPager.this.indicator.onPageScrolled(position, positionOffset);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // The indicator gets its adapter first and is then set to the pager's current page, so the
        // selected tab matches the shown page before any scrolling.
        indicator.setAdapter(adapter.indicatorAdapter);
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
    }

    /**
     * One adapter for both sides: getViewForTab makes the tabs, getFragmentForPage the pages.
     */
    public abstract static class IndicatorFragmentPagerAdapter {
        /**
         * Created in the constructor because it needs the FragmentManager. Both inner adapters
         * call the same getCount, so tab and page counts always agree.
         */
        private final FragmentPagerAdapter pagerAdapter;
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            // Answers the pager's getItemPosition; the default POSITION_UNCHANGED tells it every
            // fragment keeps its position.
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
