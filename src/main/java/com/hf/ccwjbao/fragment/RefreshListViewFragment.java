/*
 * Adds a pull-to-refresh ListView with transparent, zero-height dividers to the paged base. The
 * foot loading view is attached as a list footer and removed when the first page is already the
 * last. It is added back when a later first page has more, and isFootloadingViewAdded mirrors
 * whether it is attached. Scrolling to the last data row marks the footer as loading and fetches
 * the next page 100 ms later via onFootLoading; pulling down reloads from page 1.
 */
package com.hf.ccwjbao.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.util.BitmapUtils;

import java.util.List;

import retrofit.RetrofitError;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class RefreshListViewFragment<T> extends RefreshFragment<T> implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener<ListView>{
	protected PullToRefreshListView prlv; 
	protected ListView lv;
	private Handler handler = new Handler();
	private boolean isFootloadingViewAdded = false;
	private int playerHeight;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		prlv = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_listview);


		prlv.setOnRefreshListener(this);
		lv = prlv.getRefreshableView();
		lv.setDivider(getActivity().getResources().getDrawable(R.drawable.transparent));
		lv.setDividerHeight(0);
		if(isNeedFootLoading()){
			// The footer is present from the start; onNoMoreData takes it off if the first page
			// turns out to be the only one.
			lv.addFooterView(footLoadingView);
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
		if (!centerLoadingView.isLoading() && footLoadingView.canLoading() && isFootloadingViewAdded) {
			int count = 0;
			if (view.getAdapter() != null) {
				// Number of data rows, leaving out the footer and any headers.
				count = view.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount() ;
			}
			// With 15 data rows, one footer and no header, getCount is 16, so the threshold is 16
			// - 1 - 0 - 1 = 14. Loading starts once the last data row at position 14 is visible,
			// before the footer itself scrolls in.
			boolean is = totalItemCount > 0 && (count > 0) && (view.getLastVisiblePosition() >= view.getCount() - 1 - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
			
			if (is) {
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
			// Removing the footer when the first page is also the last hides the loading row under
			// a short list; scroll loading then stays off until onGetDataSuccess adds it again.
			lv.removeFooterView(footLoadingView);
			isFootloadingViewAdded = false;
		}
	}

	@Override
	protected void onGetDataSuccess(List<T> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// 数据加载成功，根据当前页数判断是否添加FootLoadingView
		if (!isLastPage && page == 1 && !isFootloadingViewAdded && isNeedFootLoading()) {
			footLoadingView.reset();
			lv.addFooterView(footLoadingView);
			isFootloadingViewAdded = true;
			if (lv.getAdapter() != null) {
				// Re-setting the adapter makes the list rebuild its views with the footer that was
				// just added.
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
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		page=1;
		getDatas();
	}

}
