/*
 * Lists the logged-in user's Youhui entries for one flag value, one page at a time, through the
 * shared refreshing list base class. A logged-in getDatas() requests the current page on a
 * background thread, and the result or RetrofitError is passed on the UI thread to
 * showGetDataResult(), which calls onGetDataSuccess() for good pages. Without a login only the
 * center loading view's custom state is shown.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.bean.Youhui;
import com.hf.ccwjbao.holder.HolderYouhuiItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_youhui)
public class MyYouhuiFragment extends RefreshListViewFragment<Youhui> implements AdapterView.OnItemClickListener {

	@FragmentArg
	String keyword;
	/**
	 * Sent as the last argument of getYouhui, so each fragment instance shows one flag value.
	 */
	@FragmentArg
	int flag;
	private Adapter adapter;

	/**
	 * Backing list shared with the adapter and changed in place.
	 */
	private List<Youhui> youhuis = new ArrayList<Youhui>();

	@AfterViews
	void init() {
		adapter = new Adapter(getActivity(), youhuis, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();

	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Youhui> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// Page 1 replaces earlier rows, e.g. after a refresh; page 2 onward appends below the rows
		// already loaded.
		if (page == 1) {
			youhuis.clear();
		}
		youhuis.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void getDatas() {
		if (LoginProvider.getInstance().isLogin()) {
			getCourseAsync();
		} else {
			centerLoadingView.custom();
		}
	}

	@Background
	void getCourseAsync() {
		// Stays null if getYouhui throws, so the UI method then receives a null response with the
		// error.
		ApiResponse<Youhui> ar = null;
		try {
			ar = api.getYouhui(page, pageSize, LoginProvider.getInstance().getUserId(), flag);
			showGetCourseResultInUi(ar, null);
		} catch (RetrofitError e) {
			showGetCourseResultInUi(ar, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Youhui> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		// Only Orders items open the detail screen; other items do nothing.
		Orders orders = item instanceof Orders ? (Orders) item : null;
		if (orders != null) {
			Fragment fragment = OrdersDetailFragment_.builder().courseName(orders.getOrdernum()).courseId(orders.getId()).build();
			startFragment(fragment, true);
		}

	}

	private class Adapter extends MyBaseAdapter<Youhui, MyBaseAdapterHolder<Youhui>> {

		public Adapter(Context context, List<Youhui> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Youhui> getHolder() {
			return HolderYouhuiItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "我的订单页";
	}
}
