/*
 * Lists main-course search results for a keyword passed as a fragment argument, paged and
 * refreshable, and opens a course detail page on tap. init shows a searching state and binds the
 * adapter, and the first request is deferred to onFirstShow. Each page is fetched in the
 * background and returned on the UI thread to showGetDataResult. onGetDataSuccess then rebuilds
 * the list on page 1 and appends on later pages.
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
import com.hf.ccwjbao.bean.ExpandCourse;
import com.hf.ccwjbao.holder.HolderSearchCourseListItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_search_result_list)
public class SearchMainCourseFragment extends RefreshListViewFragment<ExpandCourse>
		implements AdapterView.OnItemClickListener {
	@FragmentArg
	String keyword;
	private Adapter adapter;
	private List<ExpandCourse> knowledges = new ArrayList<ExpandCourse>();

	@AfterViews
	void init() {
		// Set before the first result arrives so the user sees that a search is running.
		centerLoadingView.setState(0, "努力搜索中...", 0);
		adapter = new Adapter(getActivity(), knowledges, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	protected void onFirstShow() {
		getDataAsync();
	}

	/**
	 * The base class's refresh and load-more go through the same fetch, which uses the current
	 * page value.
	 */
	protected void getDatas() {
		getDataAsync();
	}

	@Override
	protected void onGetDataSuccess(List<ExpandCourse> datas, boolean isLastPage) {
		// Page 1 clears older results so a new search or refresh starts from empty; page 2 onward
		// extends the list.
		if (page == 1) {
			knowledges.clear();
		}
		knowledges.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Background
	void getDataAsync() {
		ApiResponse<ExpandCourse> ar = null;
		try {
			ar = api.searchMainCourses(page, pageSize, keyword,78);
			showGetDataInUI(ar, null);
		} catch (RetrofitError e) {
			showGetDataInUI(null, e);
		}
	}

	@UiThread
	void showGetDataInUI(ApiResponse<ExpandCourse> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ExpandCourse entity = (ExpandCourse) parent.getAdapter().getItem(position);
		if (entity != null) {
			Fragment fragment = ExpandCourseDetailFragment_.builder()
					.courseName(entity.getTitle())
					.courseId(Integer.parseInt(entity.getId())).build();
			startFragment(fragment, true);
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "主课程搜索结果页";
	}

	private class Adapter extends MyBaseAdapter<ExpandCourse, MyBaseAdapterHolder<ExpandCourse>> {
		public Adapter(Context context, List<ExpandCourse> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<ExpandCourse> getHolder() {
			return HolderSearchCourseListItem_.build(getContext());
		}
	}
}
