/*
 * Shows a paged list of products fetched from the server, filtered by the keyword, cid, sid and
 * user id passed in as fragment arguments, plus the app's location and city. init fills the title
 * and, depending on flag and cid, hides or relabels parts of the layout, then binds an adapter
 * over the shared courses list and requests the first page. getDatas starts getCourseAsync on a
 * background thread, which hands either the response or the RetrofitError back to the UI thread
 * for the base class's showGetDataResult. onGetDataSuccess merges each page into courses. Tapping
 * a row opens ProductGDetailFragment; the two buy buttons open their own fragments.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.holder.HolderProductGItem_;
import com.hf.ccwjbao.holder.ProductGViewHeader;
import com.hf.ccwjbao.provider.LoginProvider;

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

/**
 * 产品列表
 */
@EFragment(R.layout.frag_productg)
public class ProductGFragment extends RefreshListViewFragment<Product> implements
		AdapterView.OnItemClickListener {

	/**
	 * Shown as the title in tvCname and also sent to the server as the search filter.
	 */
	@FragmentArg
	String keyword;

	/**
	 * Sent as a filter; 4 hides the footer and 2 relabels btn_gobuy3 in init.
	 */
	@FragmentArg
	int cid;
	@FragmentArg
	int sid;
	@ViewById(R.id.p_foot)
	LinearLayout p_foot;

	@ViewById(R.id.p_head)
	RelativeLayout p_head;

	@ViewById(R.id.btn_gobuy3)
	Button btn_gobuy3;

	@ViewById(R.id.tv_cname)
	TextView tvCname;

	/**
	 * When 1, both header and footer are hidden and requests use the logged-in user id instead of
	 * uid.
	 */
	@FragmentArg
	int flag;

	/**
	 * Only sent to the server when flag is not 1.
	 */
	@FragmentArg
	int uid;

	private ProductGViewHeader header;
	private Adapter adapter;
	/**
	 * Backing list handed to the adapter by reference, so changing it and calling
	 * notifyDataSetChanged is enough to refresh the rows.
	 */
	private List<Product> courses = new ArrayList<Product>();
	/**
	 * These three are sent with every request as extra filters and start at 0, 0 and the empty
	 * string.
	 */
	int mprice = 0;
	int morder = 0;
	String mkey = "";

	@AfterViews
	void init() {
		tvCname.setText(keyword);
		// The checks are independent, so flag 1 with cid 2 hides the footer and still relabels the
		// button inside it.
		if (flag == 1) {
			p_head.setVisibility(View.GONE);
			p_foot.setVisibility(View.GONE);
		}
		if (cid == 4) {
			p_foot.setVisibility(View.GONE);
		}
		if (cid == 2) {
			btn_gobuy3.setText("项目");
		}
		// The adapter must exist before getDatas, because onGetDataSuccess calls
		// adapter.notifyDataSetChanged.
		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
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
		// Page 1 is a fresh load or refresh, so old rows are dropped; later pages are appended,
		// e.g. 20 + 20 gives 40 rows.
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

	/**
	 * Runs off the UI thread because the api call blocks until the network replies.
	 */
	@Background
	void getCourseAsync() {
		try {
			// Only the user id argument differs between the branches: LoginProvider's id when flag
			// is 1, otherwise uid; 0 is passed in the seventh slot in both.
			if (flag == 1) {
				showGetCourseResultInUi(api.getChanpin(page, pageSize, sid,
						cid, keyword, LoginProvider.getInstance().getUserId(),
						0, app.getLatitude(), app.getLontitude(), mkey, mprice,
						morder, app.getCity()), null);
			} else {
				showGetCourseResultInUi(api.getChanpin(page, pageSize, sid,
						cid, keyword, uid, 0, app.getLatitude(),
						app.getLontitude(), mkey, mprice, morder, app.getCity()),
						null);
			}

		} catch (RetrofitError e) {
			// A null response with the error lets the shared result handler take its failure path.
			showGetCourseResultInUi(null, e);
		}
	}

	/**
	 * Posts the result back to the main thread, since the list and views may only be touched
	 * there.
	 */
	@UiThread
	void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError error) {
		showGetDataResult(ar, error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Log.d("111111111==11111111111", "dianji");
		// Reads the row from the list's own adapter rather than indexing courses directly.
		Product product = (Product) parent.getAdapter().getItem(pos);
		if (product != null) {
			// The detail fragment gets both the id and the full Product object.
			Fragment fragment = ProductGDetailFragment_.builder()
					.productId(product.getId()).product(product).build();
			startFragment(fragment, true);
		}
	}

	@Click(R.id.btn_gobuy3)
	void gobuy() {// 购物篮
		Fragment fragment = ShopOrdersManagerFragment_.builder().build();
		startFragment(fragment, true);
	}

	@Click(R.id.btn_gobuy1)
	void gobuy1() {// 赚
		Fragment fragment = ZuanEditFragment_.builder().build();
		startFragment(fragment, true);
	}

	/**
	 * Each row is built by HolderProductGItem_.
	 */
	private class Adapter extends MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {

		public Adapter(Context ctx, List<Product> datas, Object extra) {
			super(ctx, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Product> getHolder() {
			return HolderProductGItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "商品列表页";
	}

}
