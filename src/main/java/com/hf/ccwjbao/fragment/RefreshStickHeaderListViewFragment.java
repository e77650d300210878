/*
 * Paged base variant for a StickyListHeadersListView with id lv, without pull-to-refresh. Bottom
 * loading is gated on the list having a footer rather than on a flag: once the last item is in
 * view, it marks the foot view as loading and fetches the next page 100 ms later.
 * isNeedFootLoading returns false here, so onGetDataSuccess adds no footer unless a subclass
 * overrides it, and without a footer both scroll checks do nothing. ScrollListener combines the
 * same bottom check with QuickReturnListViewOnScrollListener's header and footer translation.
 */
package com.hf.ccwjbao.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.hf.ccwjbao.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class RefreshStickHeaderListViewFragment<T> extends RefreshFragment<T> implements AbsListView.OnScrollListener {
	protected StickyListHeadersListView lv;
	private Handler handler = new Handler();
	private int playerHeight;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv = (StickyListHeadersListView) view.findViewById(R.id.lv);

	}

	
	protected boolean isNeedFootLoading(){
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A footer count of 0 stands for no paging footer, so nothing loads.
		if (!centerLoadingView.isLoading() && lv.getFooterViewsCount() != 0){
			int count = 0;
			if (view.getAdapter() != null)
				count = view.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount();
			// With totalItemCount 16, one footer and no header, the threshold is 16 - 1 + 1 + 0 =
			// 16. Loading starts once firstVisibleItem plus visibleItemCount reaches 16, meaning
			// the last item is on screen.
			boolean is = totalItemCount > 0 && (count > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1 + lv.getFooterViewsCount() + lv.getHeaderViewsCount());
			// canLoading is checked only after the position test, unlike in the list and grid
			// variants.
			if (is && footLoadingView.canLoading()){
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
		if (page == 1 && lv.getFooterViewsCount() > 0) {	
			// Only the first page is checked, so a footer that is already attached stays when a
			// later page turns out to be the last.
			lv.removeFooterView(footLoadingView);
		}
	}

	@Override
	protected void onGetDataSuccess(List<T> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// 数据加载成功，根据当前页数判断是否添加FootLoadingView
		if (!isLastPage && page == 1 && lv.getFooterViewsCount() == 0 && isNeedFootLoading()) {
			// The footer count itself records whether the footer is attached, so no separate flag
			// is kept.
			footLoadingView.reset();
			lv.addFooterView(footLoadingView);
			if (lv.getAdapter() != null) { 
				// Re-setting the adapter lets the list pick up the newly added footer.
				lv.setAdapter(lv.getAdapter());
			}
		}
	}
	
	
	/**
	 * Scroll listener that keeps the quick-return header and footer translation from its
	 * superclass and adds the same bottom-loading check as onScroll.
	 */
	private class ScrollListener extends QuickReturnListViewOnScrollListener{

        public ScrollListener(QuickReturnType quickReturnType, View headerView, int headerTranslation, View footerView, int footerTranslation) {
            super(quickReturnType, headerView, headerTranslation, footerView, footerTranslation);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Superclass handling runs first, so the quick-return views move on every scroll event
            // whether or not a page is loaded.
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);


            // Unlike onScroll, this also passes while a centre load is running if
            // isNeedFootLoading returns true; the footer must still be attached.
            if ((isNeedFootLoading() ||(!centerLoadingView.isLoading())) && lv.getFooterViewsCount() != 0){
			int count = 0;
			if (view.getAdapter() != null)
				count = view.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount();
			boolean is = totalItemCount > 0 && (count > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1 + lv.getFooterViewsCount() + lv.getHeaderViewsCount());
			if (is && footLoadingView.canLoading()){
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

	}

}
