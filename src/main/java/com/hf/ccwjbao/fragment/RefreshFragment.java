/*
 * Base for paged lists: holds the page counter, page size, last-page flag and two loading
 * indicators, one in the centre for the first page and one at the foot for later pages. Subclasses
 * fetch in getDatas and pass the outcome to showGetDataResult. That method updates the indicators,
 * calls the onGetDataSuccess, onEmptyData and onNoMoreData hooks, and advances page. Centre
 * reloads restart at page 1; foot reloads retry the current page.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.widget.CenterLoadingView;
import com.hf.ccwjbao.widget.FootLoadingView;
import com.hf.ccwjbao.widget.FootLoadingView_;

import java.util.List;

import retrofit.RetrofitError;

public abstract class RefreshFragment<T> extends BaseFragment implements FootLoadingView.FootReloadListener, CenterLoadingView.CenterReloadListener {


	/**
	 * 1-based page to request next; reset to 1 for a fresh load.
	 */
	protected int page = 1;
	protected int pageSize = 15;
	protected boolean isLastPage = false;
	protected CenterLoadingView centerLoadingView;
	protected FootLoadingView footLoadingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		centerLoadingView = (CenterLoadingView) view.findViewById(R.id.center_loading_view);
		// The foot view is created in code; the centre view must exist in the layout as
		// center_loading_view.
		footLoadingView = FootLoadingView_.build(getActivity());
		centerLoadingView.setReloadListener(this);
		footLoadingView.setReloadListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	protected void setLoadingView(CenterLoadingView centerLoadingView, FootLoadingView footLoadingView) {
		this.centerLoadingView = centerLoadingView;
		this.footLoadingView = footLoadingView;
		this.centerLoadingView.setReloadListener(this);
		this.footLoadingView.setReloadListener(this);
	}

	/**
	 * Expects exactly one of ar and e to be non-null; ar must not be null when e is null. Does
	 * nothing if either indicator has not been set yet.
	 */
	protected void showGetDataResult(ApiResponse<T> ar, RetrofitError e) {
		if (centerLoadingView == null || footLoadingView == null) {
			return;
		}
		if (e != null) {
			if (page == 1) {
				centerLoadingView.error();
			} else {
				footLoadingView.error();
			}
		} else {
			centerLoadingView.success();
			
			if (ar.isSuccess()) {
				// With pageSize 15 and a count of 40: page 2 gives 30 >= 40, false, so page
				// becomes 3; page 3 gives 45 >= 40, so it is the last page and page stays at 3.
				isLastPage = page * pageSize >= ar.getCount();
				if (isLastPage) {
					footLoadingView.empty();
					onNoMoreData();
				} else {
					footLoadingView.reset();
				}

				if (page == 1 && ar.getResults().size() == 0) {
					// 显示数据为空的界面
					centerLoadingView.empty();
					onEmptyData();
				}

				// The success hook runs only for non-empty results, and before page is advanced,
				// so subclasses still see the page that was just loaded.
				if (ar.getResults().size() > 0) {
					onGetDataSuccess(ar.getResults(), isLastPage);
				}

				if (!isLastPage)
					page++;

			} else {
				if (page == 1) {
					centerLoadingView.error();
				} else {
					footLoadingView.error();
				}
			}

		}

	}

	protected void onGetDataSuccess(List<T> datas, boolean isLastPage) {

	}

	protected void onEmptyData() {

	}

	protected void onNoMoreData() {

	}

	protected void getDatas() {

	}

	@Override
	public void onCenterEmptyReload() {
		page = 1;
		getDatas();
	}

	@Override
	public void onCenterErrorReload() {
		page = 1;
		getDatas();
	}

	@Override
	public void onCenterCustomReload() {

	}

	@Override
	public void onFootEmptyReload() {
		getDatas();
	}

	@Override
	public void onFootErrorReload() {
		getDatas();
	}

}
