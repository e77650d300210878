/*
 * Lists locally stored downloaded items under sticky headers grouped by object type. Loading runs
 * from onFirstShow to getDatas, then to a background DAO read, then, 300 ms later on the UI
 * thread, into an ApiResponse passed to the base class's showGetDataResult, which ends in
 * onGetDataSuccess. Tapping a row opens the course detail screen for that item.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.book.DownloadedItem;
import com.hf.ccwjbao.dao.DownloadItemDao;
import com.hf.ccwjbao.holder.HolderDownloadedItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 已离线课程页面
 */
@EFragment(R.layout.frag_donwloaded)
public class DownloadedFragment extends RefreshListViewFragment<DownloadedItem>
		implements AdapterView.OnItemClickListener {

	private Adapter adapter;

	/**
	 * Shared with the adapter; the header methods also read it directly by position, so it must
	 * match what the list shows.
	 */
	private List<DownloadedItem> items = new ArrayList<DownloadedItem>();

	@AfterViews
	void init() {
		centerLoadingView.setState(1, "暂无订单", 0);
		adapter = new Adapter(getActivity(), items, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	protected boolean isNeedFootLoading() {
		return false;
	}

	@Override
	protected boolean isHidePlayer() {
		return true;
	}

	@Override
	protected void onGetDataSuccess(List<DownloadedItem> datas,
			boolean isLastPage) {
		// Each load replaces the full contents instead of appending a page.
		items.clear();
		items.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onFirstShow() {
		getDatas();
	}

	@Override
	protected void getDatas() {
		getDatasAsync();
	}

	@Background
	void getDatasAsync() {
		// This local list shadows the field; the background thread only reads the DAO and leaves
		// the field to be changed on the UI thread.
		List<DownloadedItem> items = DownloadItemDao.getInstance().getAll();
		showGetDatasInUI(items);
	}

	@UiThread(delay = 300)
	void showGetDatasInUI(List<DownloadedItem> list) {
		// Wraps the local result as a successful response whose count is the list size, so the
		// base class handles it like a network result with no error.
		ApiResponse<DownloadedItem> ar = new ApiResponse<DownloadedItem>();
		ar.setCount(list.size());
		ar.setSuccess(true);
		ar.setResults(list);
		showGetDataResult(ar, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read through the parent's adapter, and the null check skips positions that
		// map to no item.
		DownloadedItem item = (DownloadedItem) parent.getAdapter().getItem(
				position);
		if (item != null) {
			// The item's object id becomes productId and its title becomes courseName; the detail
			// screen's other arguments keep their defaults.
			Fragment fragment = ExpandCourseDetailFragment_.builder()
					.productId(item.getObjectId()).courseName(item.getTitle())
					.build();
			startFragment(fragment, true);
		}
	}

	private class Adapter extends
			MyBaseAdapter<DownloadedItem, MyBaseAdapterHolder<DownloadedItem>>
			implements StickyListHeadersAdapter {

		public Adapter(Context context, List<DownloadedItem> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<DownloadedItem> getHolder() {
			return HolderDownloadedItem_.build(getContext());
		}

		private class Holder {
			TextView title;
		}

		@Override
		public View getHeaderView(int position, View convertView,
				ViewGroup parent) {
			// Header text depends only on object type: 1 gives "基础知识", and any other value gives
			// "课程".
			DownloadedItem item = items.get(position);
			Holder holder;
			// A recycled header view reuses its tagged Holder instead of inflating and looking up
			// the TextView again.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.view_downloaded_item_header, null);
				holder = new Holder();
				holder.title = (TextView) convertView
						.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.title.setText(item.getObjectType() == 1 ? "基础知识"
					: "课程");
			return convertView;
		}

		@Override
		public long getHeaderId(int position) {
			// The header id is the object type, so adjacent rows of the same type share one
			// header, e.g. types 1,1,2 produce two headers; grouping follows the order the DAO
			// returns.
			return items.get(position).getObjectType();
		}
	}
	
	public void showEmpty(){
		centerLoadingView.empty();
	}

	@Override
	protected String getAnalyticsName() {
		return "订单管理-已下载页面";
	}
}
