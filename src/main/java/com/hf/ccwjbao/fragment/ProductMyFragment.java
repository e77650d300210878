/*
 * Shows a header image for the Shang passed as an argument above a paged product list. init sets a
 * fixed title, runs bind to size the image and start loading it, binds the adapter over courses
 * and requests the first page. Each page is fetched in the background with getProduct and posted
 * back to the UI thread for showGetDataResult; onGetDataSuccess merges it into courses. Row taps
 * open ExpandCourseDetailFragment, and the search and more buttons push new fragments through
 * ActMain.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.holder.HolderMyProductItem_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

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

@EFragment(R.layout.frag_myproduct)
public class ProductMyFragment extends RefreshListViewFragment<Product> implements AdapterView.OnItemClickListener {
	@FragmentArg
	String keyword;

	@ViewById(R.id.tv_cname)
	TextView tvCname;
	@ViewById(R.id.img)
	ImageView img;
	/**
	 * Width and height pair from SizeProvider, index 0 width and index 1 height, filled in bind.
	 */
	private int[] imgWH;
	/**
	 * Must be non-null before init runs, since bind reads its picture name.
	 */
	@FragmentArg
	Shang shang;
	@FragmentArg
	int sid;
	@FragmentArg
	int flag;
	@ViewById(R.id.p_head)
	LinearLayout p_head;
	private Adapter adapter;
	private List<Product> courses = new ArrayList<Product>();
	private DisplayImageOptions displayImageOptions;

	@AfterViews
	void init() {
		tvCname.setText("时尚卷发艺术造型");
		// bind needs the injected img view, so it can only run here after views are bound.
		bind();
		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	public void bind() {
		imgWH = SizeProvider.getInstance().getExpandCourseListImageWH();
		// The same placeholder drawable is shown while loading, on failure and for an empty URI.
		displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading)
				.showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading).build();
		// Both sides are reduced by 80 px from the provider's size, e.g. 400 x 300 becomes 320 x
		// 220.
		img.getLayoutParams().width = imgWH[0] - 80;
		img.getLayoutParams().height = imgWH[1] - 80;

		// The image URL is a fixed base path followed by the shang's picture name.
		ImageLoader.getInstance().displayImage("http://img.example/uppic/" + shang.getPic(), img,
				displayImageOptions);
	}

	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	/**
	 * Page 1 clears old rows first; later pages append, and the adapter is then told to redraw.
	 */
	protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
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
			// Unlike the sibling lists, sid is sent as 0 and the fourth argument as 1; keyword is
			// the only argument-driven filter.
			showGetCourseResultInUi(api.getProduct(page, pageSize, 0, 1, keyword, 0, 0, app.getLatitude(),
					app.getLontitude(), "", 0, 0, app.getCity()), null);
		} catch (RetrofitError e) {
			// The error goes through the same UI-thread path with a null response.
			showGetCourseResultInUi(null, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError error) {
		showGetDataResult(ar, error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// A null item from the adapter is ignored.
		Product product = (Product) parent.getAdapter().getItem(pos);
		if (product != null) {
			Fragment fragment = ExpandCourseDetailFragment_.builder().courseName(product.getPname())
					.productId(product.getId()).build();
			startFragment(fragment, true);

		}
	}

	@Click(R.id.btn_search)
	void search() {
		// The cast requires ActMain as the host activity.
		ActMain main = (ActMain) getActivity();
		main.pushFragment(SearchFragment_.builder().build());
	}

	@Click(R.id.tv_more)
	void gomore() {
		ActMain main = (ActMain) getActivity();
		// Opens the broader list with a fixed sid, not this fragment's sid.
		main.pushFragment(ProductMoreFragment_.builder().sid(648).build());
	}

	/**
	 * Rows are built by HolderMyProductItem_.
	 */
	private class Adapter extends MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {

		public Adapter(Context ctx, List<Product> datas, Object extra) {
			super(ctx, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Product> getHolder() {
			return HolderMyProductItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "商品列表页";
	}

}
