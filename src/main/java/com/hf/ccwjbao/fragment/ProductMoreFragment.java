/*
 * Shows a paged list of products for the sid argument under a fixed title, loaded the same way as
 * the other product lists: getDatas runs getCourseAsync in the background, the response or
 * RetrofitError is posted to the UI thread for showGetDataResult, and onGetDataSuccess merges
 * pages into courses. Tapping a row opens ExpandCourseDetailFragment with the product's name and
 * id. The search button pushes SearchFragment through the host activity.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.holder.HolderWoProductItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_woproduct)
public class ProductMoreFragment extends RefreshListViewFragment<Product> implements AdapterView.OnItemClickListener {
	/**
	 * Sent to the server as the search filter; the title does not show it.
	 */
	@FragmentArg
	String keyword;

	@ViewById(R.id.tv_cname)
	TextView tvCname;

	@FragmentArg
	int sid;
	@FragmentArg
	int flag;
	@ViewById(R.id.p_head)
	LinearLayout p_head;

	private Adapter adapter;
	/**
	 * Shared with the adapter by reference; only onGetDataSuccess changes it.
	 */
	private List<Product> courses = new ArrayList<Product>();

	@AfterViews
	void init() {

		// The title text is fixed here regardless of the arguments.
		tvCname.setText("发型艺术");

		// Created before the first request so onGetDataSuccess always has an adapter to notify.
		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		// Page 1 replaces the list; later pages append to it.
		if (page == 1) {
			courses.clear();
		}
		courses.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void getDatas() {
		getCourseAsync();
	}

	@Background
	void getCourseAsync() {
		try {
			// Only sid and keyword vary; the other filters are fixed zeros and an empty string,
			// with location and city taken from app.
			showGetCourseResultInUi(api.getProduct(page, pageSize, sid, 0, keyword, 0, 0, app.getLatitude(),
					app.getLontitude(), "", 0, 0, app.getCity()), null);
		} catch (RetrofitError e) {
			// Failure is reported through the same UI-thread path with a null response.
			showGetCourseResultInUi(null, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError error) {
		showGetDataResult(ar, error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Rows come from the list's adapter; a null item does nothing.
		Product product = (Product) parent.getAdapter().getItem(pos);

		if (product != null) {
			Fragment fragment = ExpandCourseDetailFragment_.builder().courseName(product.getPname())
					.productId(product.getId()).build();
			startFragment(fragment, true);

		}
	}

	@Click(R.id.btn_search)
	void search() {
		// The cast assumes the host activity is ActMain; any other host throws ClassCastException.
		ActMain main = (ActMain) getActivity();
		main.pushFragment(SearchFragment_.builder().build());
	}

	/**
	 * Rows are built by HolderWoProductItem_.
	 */
	private class Adapter extends MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {

		public Adapter(Context ctx, List<Product> datas, Object extra) {
			super(ctx, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Product> getHolder() {
			return HolderWoProductItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "商品列表页";
	}

}
