/*
 * Lists withdrawal records a page at a time on top of RefreshListViewFragment. init attaches an
 * adapter over tixians and requests the first data through getDatas. For a logged-in user,
 * getDatas starts getTixianAsync, which queries the api with the inherited page and pageSize plus
 * flag. The response or error is then handed to showGetDataResult on the main thread.
 * onGetDataSuccess replaces the rows on page 1 and appends them on later pages.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Tixian;
import com.hf.ccwjbao.holder.HolderTixianItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

/**
 * The logged-in user's withdrawals, paged; flag 1 lists the current ones and flag 2 the history.
 */
@EFragment(R.layout.frag_tixian)
public class TixianFragment extends RefreshListViewFragment<Tixian> {
	/**
	 * Passed unchanged to api.getTixian; it is read from the arguments during onCreate, before
	 * init runs.
	 */
	@FragmentArg
	int flag;
	private Adapter adapter;
	/**
	 * The adapter holds this same list, so changes made in onGetDataSuccess appear after
	 * notifyDataSetChanged.
	 */
	private List<Tixian> tixians = new ArrayList<Tixian>();

	@AfterViews
	void init() {
		// extra is null because the row holders need nothing beyond the item.
		adapter = new Adapter(getActivity(), tixians, null);
		lv.setAdapter(adapter);
		getDatas();
	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Tixian> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// Page 1 clears the earlier rows. For example, after pages 1 and 2 have loaded, a new
		// page-1 result leaves only its own rows.
		if (page == 1) {
			tixians.clear();
		}
		tixians.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void getDatas() {
		// When the user is not logged in, no request is made; only centerLoadingView.custom() is
		// called.
		if (LoginProvider.getInstance().isLogin()) {
			getTixianAsync();
		} else {
			centerLoadingView.custom();
		}
	}

	@Background
	void getTixianAsync() {
		try {
			// page and pageSize come from the base class, and the user id is read from
			// LoginProvider at the moment of the call.
			ApiResponse<Tixian> ar = api.getTixian(page, pageSize, flag, LoginProvider.getInstance().getUserId());
			showGetTixianResultInUi(ar, null);
		} catch (RetrofitError e) {
			showGetTixianResultInUi(null, e);
		}
	}

	@UiThread
	void showGetTixianResultInUi(ApiResponse<Tixian> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	protected String getAnalyticsName() {
		return "提现记录页";
	}

	/**
	 * Rows are drawn by HolderTixianItem_ holders built from the adapter's context.
	 */
	private class Adapter extends MyBaseAdapter<Tixian, MyBaseAdapterHolder<Tixian>> {
		public Adapter(Context context, List<Tixian> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Tixian> getHolder() {
			return HolderTixianItem_.build(getContext());
		}
	}
}
