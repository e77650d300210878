/*
 * Shows one Shang's details, its company name as title and header, its address and a full-width
 * banner image, above a paged list of products for the sid argument. init must run after the views
 * and the shang argument are injected; it sizes and loads the banner, fills the header texts,
 * binds the adapter over courses and asks for page 1. Pages are fetched with getProduct on a
 * background thread and posted back to the UI thread for showGetDataResult, and onGetDataSuccess
 * merges them into courses. bind uses the image view's tag to remember the last URL it loaded.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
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

@EFragment(R.layout.frag_myshanproduct)
public class ProductMyShanFragment extends RefreshListViewFragment<Product> implements AdapterView.OnItemClickListener {
	@FragmentArg
	String keyword;

	@ViewById(R.id.tv_cname)
	TextView tvCname;
	@ViewById(R.id.p_title)
	TextView p_title;
	@ViewById(R.id.p_address)
	TextView p_address;
	@ViewById(R.id.img)
	ImageView img;
	/**
	 * Must be non-null when init runs; its company name, address and pic1 fill the header.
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
		tvCname.setText(shang.getCompanyname());
		// Only the height comes from SizeProvider; the width always fills the parent.
		int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		img.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		img.getLayoutParams().height = imgWH[1];
		// The banner placeholder is shown while loading, on failure and for an empty URI.
		displayImageOptions = MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.main_banner_loading).showImageOnFail(R.drawable.main_banner_loading)
				.showImageOnLoading(R.drawable.main_banner_loading).build();
		// The URL is a fixed base path plus the shang's pic1 name.
		bind("http://img.example/uppic/" + shang.getPic1());
		p_title.setText(shang.getCompanyname());
		p_address.setText(shang.getAddress());
		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	/**
	 * The image view's tag holds the last URL requested. Example: the first call sees a null tag
	 * and loads; a second call with the same URL skips the load; a call with a new URL loads
	 * again.
	 */
	public void bind(String url) {

		// only reload when the url differs from the one already shown
		if (img.getTag() == null) {
			ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
		} else {
			// The tag is compared as a string, since only strings are stored in it here.
			String oldPath = img.getTag().toString();
			if (!oldPath.equals(url)) {
				ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
			}
		}
		// The tag is updated on every call, so the next call compares against this URL.
		img.setTag(url);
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
	 * Page 1 clears the list before adding; later pages append to what is already shown.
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
			// sid and keyword are the only filters taken from the arguments; the rest are fixed
			// values, with location and city from app.
			showGetCourseResultInUi(api.getProduct(page, pageSize, sid, 0, keyword, 0, 0, app.getLatitude(),
					app.getLontitude(), "", 0, 0, app.getCity()), null);
		} catch (RetrofitError e) {
			// Network failure is reported through the same UI-thread path with a null response.
			showGetCourseResultInUi(null, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError error) {
		showGetDataResult(ar, error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// A null row is ignored; otherwise the detail fragment gets the product's name and id.
		Product product = (Product) parent.getAdapter().getItem(pos);
		if (product != null) {
			Fragment fragment = ExpandCourseDetailFragment_.builder().courseName(product.getPname())
					.productId(product.getId()).build();
			startFragment(fragment, true);

		}
	}

	@Click(R.id.btn_search)
	void search() {
		ActMain main = (ActMain) getActivity();
		// Requires ActMain as the host activity, or the cast throws.
		main.pushFragment(SearchFragment_.builder().build());
	}

	@Click(R.id.tv_more)
	void gomore() {
		ActMain main = (ActMain) getActivity();
		// Pushes the broader list with a fixed sid, not this fragment's sid.
		main.pushFragment(ProductMoreFragment_.builder().sid(648).build());
	}

	/**
	 * Shares HolderMyProductItem_ rows with ProductMyFragment.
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
