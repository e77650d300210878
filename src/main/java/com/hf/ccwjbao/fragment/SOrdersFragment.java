/*
 * Shows the logged-in user's orders as a paged, refreshable list and opens an order's detail page
 * when a row is tapped. init binds an adapter to the orders list and requests the first data.
 * getDatas fetches in the background only for a logged-in user, and results return on the UI
 * thread to the base class's showGetDataResult. onGetDataSuccess treats orders as the adapter's
 * backing store, replacing its contents on page 1 and appending on later pages.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.holder.HolderOrdersItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_sorder)
public class SOrdersFragment extends RefreshListViewFragment<Orders> implements AdapterView.OnItemClickListener {
	@FragmentArg
	int flag;
	@FragmentArg
	String keyword;
	private Adapter adapter;
	/**
	 * Shared with the adapter and mutated in place, so every change must be followed by
	 * notifyDataSetChanged.
	 */
	private List<Orders> orders = new ArrayList<Orders>();

	@AfterViews
	void init() {
		adapter = new Adapter(getActivity(), orders, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Orders> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// Page 1 means a fresh load or a refresh, so earlier rows are dropped; page 2 and later
		// append their rows after the ones already shown.
		if (page == 1) {
			orders.clear();
		}
		orders.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void getDatas() {
		if (LoginProvider.getInstance().isLogin()) {
			getCourseAsync();
		} else {
			// A logged-out user gets the loading view's custom state instead of a request.
			centerLoadingView.custom();
		}
	}

	@Background
	void getCourseAsync() {
		ApiResponse<Orders> ar = null;
		try {
			// The flag fragment argument and the login provider's id narrow the query along with
			// the current page and pageSize.
			ar = api.getSOrders(page, pageSize, flag, LoginProvider.getInstance().getSyrId());
			showGetCourseResultInUi(ar, null);
		} catch (RetrofitError e) {
			showGetCourseResultInUi(null, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Orders> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Orders orders = (Orders) parent.getAdapter().getItem(position);
		// Positions with no backing item are ignored, so only real orders open a detail page.
		if (orders != null) {
			Fragment fragment = YuyueOrderDetailFragment_.builder().orders(orders).build();
			startFragment(fragment, true);
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "我的订单页";
	}

	private class Adapter extends MyBaseAdapter<Orders, MyBaseAdapterHolder<Orders>> {
		public Adapter(Context context, List<Orders> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Orders> getHolder() {
			return HolderOrdersItem_.build(getContext());
		}
	}

	@Click(R.id.btn_search)
	void search() {
		ActMain actMain = (ActMain) getActivity();
		actMain.pushFragment(SearchFragment_.builder().build());
	}
}
