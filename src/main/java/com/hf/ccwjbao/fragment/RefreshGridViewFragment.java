/*
 * Adds a pull-to-refresh GridView to the paged base. Pulling down reloads from page 1, and
 * scrolling to the last cell starts the next page after a 100 ms delay through onFootLoading.
 * Every result first ends the pull indicator, then goes through the base handling. The foot
 * loading view is not placed inside the grid. isFootloadingViewAdded only records whether loading
 * on scroll is enabled: it is turned off when the first page is already the last, and back on when
 * a later first page has more.
 */
package com.hf.ccwjbao.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.util.BitmapUtils;

import java.util.List;

import retrofit.RetrofitError;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class RefreshGridViewFragment<T> extends RefreshFragment<T> implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener<GridView>{
	protected PullToRefreshGridView prlv; 
	protected GridView lv;
	private Handler handler = new Handler();
	private boolean isFootloadingViewAdded = false;
	private int playerHeight;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		prlv = (PullToRefreshGridView) view.findViewById(R.id.pull_to_refresh_gridview);
		prlv.setOnRefreshListener(this);
		lv = prlv.getRefreshableView();
		if(isNeedFootLoading()){
			isFootloadingViewAdded = true;
		}
		
		playerHeight = BitmapUtils.getDrawableWH(getActivity(), R.drawable.player_bj)[1];
		lv.setOnScrollListener(this);
	}
	
	protected boolean isNeedFootLoading(){
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All three checks must pass: no first-page load in progress, the foot view ready to load,
		// and bottom loading enabled.
		if (!centerLoadingView.isLoading() && footLoadingView.canLoading() && isFootloadingViewAdded) {
			int count = 0;
			if (view.getAdapter() != null) {
				count = view.getAdapter().getCount();
			}
			// Fires only when the last visible position is exactly the final one; with 15 cells
			// that means position 14 is visible.
			boolean is = totalItemCount > 0 && (count > 0) && (view.getLastVisiblePosition() == view.getCount() - 1);
			
			if (is) {
				// The foot is marked as loading at once; the fetch itself runs 100 ms later on
				// this fragment's handler.
				footLoadingView.loading();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						onFootLoading();
					}
				}, 100);
			}
		}
	}

	protected void onFootLoading() {
		getDatas();
	}

	@Override
	protected void onNoMoreData() {
		super.onNoMoreData();

		// 列表不够，设置无更多数据的状态
		if (page == 1 && isFootloadingViewAdded) {
			isFootloadingViewAdded = false;
		}
	}

	@Override
	protected void onGetDataSuccess(List<T> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// 数据加载成功，根据当前页数判断是否添加FootLoadingView
		if (!isLastPage && page == 1 && !isFootloadingViewAdded && isNeedFootLoading()) {
			footLoadingView.reset();
			isFootloadingViewAdded = true;
			if (lv.getAdapter() != null) {
				// Setting the same adapter again forces the grid to rebuild its views.
				lv.setAdapter(lv.getAdapter());
			}
		}

	}

	@Override
	protected void showGetDataResult(ApiResponse<T> ar, RetrofitError e) {
		// Stops the pull indicator on every outcome, errors included, before the base class
		// updates its state.
		prlv.onRefreshComplete();				
		super.showGetDataResult(ar, e);
		
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		page=1;
		getDatas();
	}

}
