/*
 * Pages through the logged-in user's Pinglun entries for one stype value using the shared
 * refreshing list base class. getDatas() fetches on a background thread, and the response or
 * RetrofitError goes to showGetDataResult() on the UI thread, which feeds successful pages into
 * onGetDataSuccess(). When no user is logged in, getDatas() shows the center loading view's custom
 * state instead of sending a request.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Pinglun;
import com.hf.ccwjbao.holder.HolderPinglunItem_;
import com.hf.ccwjbao.provider.LoginProvider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_mypinglun)
public class MyPinglunFragment extends RefreshListViewFragment<Pinglun> implements AdapterView.OnItemClickListener {

	@FragmentArg
	String keyword;
	/**
	 * Passed unchanged as the last argument of getPinglun, so each instance lists one stype.
	 */
	@FragmentArg
	int stype;
	private Adapter adapter;

	/**
	 * Backing list handed to the adapter and modified in place.
	 */
	private List<Pinglun> pingluns = new ArrayList<Pinglun>();

	@AfterViews
	void init() {
		adapter = new Adapter(getActivity(), pingluns, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();

	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Pinglun> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// A first page clears earlier rows before appending; any later page is appended to what is
		// already shown.
		if (page == 1) {
			pingluns.clear();
		}
		pingluns.addAll(datas);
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
		// Left null when the request throws; the UI method then gets a null response together with
		// the error.
		ApiResponse<Pinglun> ar = null;
		try {
			ar = api.getPinglun(page, pageSize, LoginProvider.getInstance().getUserId(), 0, stype);
			showGetCourseResultInUi(ar, null);
		} catch (RetrofitError e) {
			showGetCourseResultInUi(ar, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Pinglun> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	private class Adapter extends MyBaseAdapter<Pinglun, MyBaseAdapterHolder<Pinglun>> {

		public Adapter(Context context, List<Pinglun> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Pinglun> getHolder() {
			return HolderPinglunItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "我的订单页";
	}
}
