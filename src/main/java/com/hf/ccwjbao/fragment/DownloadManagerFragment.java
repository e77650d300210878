/*
 * Hosts two order tabs in a ViewPager with a tab indicator, both built as OrdersFragment instances
 * that differ only in flag 1 or 2. The pager adapter reads frags and titles by the same position,
 * so the two must keep the same length and order.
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

@EFragment(R.layout.frag_download_manager)
public class DownloadManagerFragment extends BaseFragment {
	@ViewById(R.id.tab_indicator)
	TabPageIndicator tabPageIndicator;
	@ViewById(R.id.pager)
	ViewPager pager;

	private String[] titles = new String[] { "当前订单","历史订单"};
	private List<Fragment> frags = new ArrayList<Fragment>();
	private Adapter adapter;
	private LightweightTimer timer;

	@AfterViews
	void init() {
		// Uses the child fragment manager because the pages are nested inside this fragment.
		adapter = new Adapter(getChildFragmentManager());
		// Fragments are added before setAdapter so getItem can find them; position 0 is the flag 1
		// tab titled "当前订单" and position 1 is the flag 2 tab.
		frags.add(OrdersFragment_.builder().flag(1).build());
		frags.add(OrdersFragment_.builder().flag(2).build());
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


	@Click(R.id.fl_back)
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
			// The count comes from titles, not frags, so a title without a matching fragment would
			// make getItem throw IndexOutOfBoundsException.
			return titles.length;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
	

	@Override
	protected String getAnalyticsName() {
		return "订单管理选项卡页";
	}

}
