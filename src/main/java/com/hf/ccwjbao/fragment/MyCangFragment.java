/*
 * Lists the logged-in user's Cang entries page by page through the shared refreshing list base
 * class. getDatas() fetches the current page on a background thread when a user is logged in. The
 * response or RetrofitError is handed back on the UI thread to showGetDataResult(), which on
 * success calls onGetDataSuccess() to fill the shared list. Without a login the center loading
 * view shows its custom state and no request is made.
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
import com.hf.ccwjbao.bean.Cang;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.holder.HolderCangItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_cang)
public class MyCangFragment extends RefreshListViewFragment<Cang> implements AdapterView.OnItemClickListener {

	@FragmentArg
	String keyword;
	private Adapter adapter;

	/**
	 * Backing list passed to the adapter; it is changed in place so the adapter keeps seeing it.
	 */
	private List<Cang> cangs = new ArrayList<Cang>();

	@AfterViews
	void init() {
		adapter = new Adapter(getActivity(), cangs, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();

	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Cang> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// Page 1 replaces the list, as on a refresh; later pages append, e.g. page 2 adds its rows
		// after those of page 1.
		if (page == 1) {
			cangs.clear();
		}
		cangs.addAll(datas);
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
		// Stays null if getCang throws, so the UI method receives a null response together with
		// the error.
		ApiResponse<Cang> ar = null;
		try {
			ar = api.getCang(page, pageSize, LoginProvider.getInstance().getUserId());
			showGetCourseResultInUi(ar, null);
		} catch (RetrofitError e) {
			showGetCourseResultInUi(ar, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Cang> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		// Only items that are Orders open the detail screen; any other item is ignored.
		Orders orders = item instanceof Orders ? (Orders) item : null;
		if (orders != null) {
			Fragment fragment = OrdersDetailFragment_.builder().courseName(orders.getOrdernum()).courseId(orders.getId()).build();
			startFragment(fragment, true);
		}

	}

	private class Adapter extends MyBaseAdapter<Cang, MyBaseAdapterHolder<Cang>> {

		public Adapter(Context context, List<Cang> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Cang> getHolder() {
			return HolderCangItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "我的订单页";
	}
}
