/*
 * Shows the detail of one product. init installs a scroll listener, puts a header into head_frame
 * and loads a web page into child_frame, then fetches the product by productId on a background
 * thread. onGetDataSuccess fills the title and the header from that result. While scrolling, a
 * buy_layout view is added straight to the WindowManager once scrollY reaches the header frame's
 * bottom. It is removed when scrolling back above that point or when the view is destroyed.
 * suspendView and suspendLayoutParams are static, so every instance of this class shares them.
 */
package com.hf.ccwjbao.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.MainProductFsViewHeader;
import com.hf.ccwjbao.holder.MainProductFsViewHeader_;
import com.hf.ccwjbao.widget.MyScrollView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_productfs_detail)
public class ProductFsDetailFragment extends RefreshFragment<Product> implements
		MyScrollView.OnScrollListener {

	/**
	 * The defaults of 195 apply only when the caller supplies no value.
	 */
	@FragmentArg
	int cid = 195;

	@FragmentArg
	Product product;
	
	@FragmentArg
	int productId = 195;
	@FragmentArg
	int courseId = 195;
	/**
	 * With flag 1 the product comes from the API response. With any other value the product
	 * argument is used, and with flag 2 init also reads its nid, so it must be supplied.
	 */
	@FragmentArg
	int flag = 1;

	private ShopCartDao shopcartDao;

	@ViewById(R.id.tv_title)
	TextView tvTitle;

	@ViewById(R.id.sv)
	MyScrollView myScrollView;

	@ViewById(R.id.head_frame)
	FrameLayout head_frame;

	@ViewById(R.id.child_frame)
	FrameLayout child_frame;

	@FragmentArg
	String courseName;

	private WindowManager mWindowManager;
	/**
	 * 用于在线性布局中的某块靠前view，在滚动滚动条的一定坐标
	 * 可以悬停该view，类似ListView的section可以悬停
	 */
	private static View suspendView;
	/**
	 * 通过WindowManager实现一个悬浮在所有view最前面的view，即使你将一个layout放
	 * 在该view之前也没有用，因为它不是一个按照线性布局来摆放的view，而是通过WindowManager
	 * 悬浮在整个布局上面
	 */
	private static LayoutParams suspendLayoutParams;
	private int screenWidth;
	private int buyLayoutHeight;
	private int buyLayoutTop;
	private int myScrollViewTop;
	private MainProductFsViewHeader header;

	@AfterViews
	void init() {
		myScrollView.setOnScrollListener(this);
		mWindowManager = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		// These are read before the first layout pass and can be 0 here, which is why onScroll
		// measures them again.
		buyLayoutHeight = head_frame.getHeight();
		buyLayoutTop = head_frame.getBottom();
		myScrollViewTop = myScrollView.getBottom();

		header = MainProductFsViewHeader_.build(getActivity());
		head_frame.addView(header);
		// The web page follows the flag: the product argument's nid for flag 2, otherwise
		// productId.
		if (flag == 2) {
			getChildFragmentManager()
					.beginTransaction()
					.replace(
							R.id.child_frame,
							WebFragment_
									.builder()
									.url("http://shop.example/api/tuan2.php?act=viewnews2&id="
											+ product.getNid()).build())
					.commit();
		} else {
			getChildFragmentManager()
					.beginTransaction()
					.replace(
							R.id.child_frame,
							WebFragment_
									.builder()
									.url("http://shop.example/api/tuan2.php?act=viewinfo&id="
											+ productId).build()).commit();
		}
		shopcartDao = ShopCartDao.getInstance();
		getDatas();
	}

	@Override
	protected void getDatas() {
		getDataAsync();
	}
	/**
	 * Fills the title and header from the product argument's pic without any network request.
	 */
	protected void getDatas2() {
		tvTitle.setText(product.getPname());
		header.bind("http://shop.example/uppic/" + product.getPic());
		header.setData(product, null);
	}

	@Background
	void getDataAsync() {
		try {
			ApiResponse<Product> rs = api.getProduct(productId);
			showGetDataInUiThread(rs, null);
		} catch (RetrofitError e) {
			showGetDataInUiThread(null, e);
		}
	}

	@UiThread
	void showGetDataInUiThread(ApiResponse<Product> rs, RetrofitError e) {
		showGetDataResult(rs, e);
	}

	@Override
	protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
		if (flag == 1) {
			product = datas.get(0);
			// The id is set to the requested productId so later code sees the id that was asked
			// for.
			product.setId(productId);
			tvTitle.setText(product.getPname());
			header.bind("http://shop.example/uppic/" + product.getPic1());
		} else {
			tvTitle.setText(product.getPname());
			header.bind("http://shop.example/uppic/" + product.getPic());
		}
		header.setData(product, null);
	}

	@Override
	protected String getAnalyticsName() {
		return "扩展详情页";
	}

	@Click(R.id.iv_back)
	void back() {
		finish();
	}

	@Override
	public void onScroll(int scrollY) {
		buyLayoutHeight = head_frame.getHeight();
		buyLayoutTop = head_frame.getBottom();
		myScrollViewTop = myScrollView.getBottom();
		// Example with the header bottom at 400: scrollY 400 or more shows the view. Any smaller
		// scrollY satisfies the second test, because height is not negative, so the view is
		// removed.
		if (scrollY >= buyLayoutTop) {
			if (suspendView == null) {
				showSuspend();
			}
		} else if (scrollY <= buyLayoutTop + buyLayoutHeight) {
			if (suspendView != null) {
				removeSuspend();
			}
		}
	}

	@SuppressLint("NewApi")
	private void showSuspend() {
		if (suspendView == null) {
			suspendView = LayoutInflater.from(getActivity()).inflate(
					R.layout.buy_layout, null);
			// The params are built only once and then kept in a static field, so the width, height
			// and y from the first show are reused on every later show.
			if (suspendLayoutParams == null) {
				suspendLayoutParams = new LayoutParams();
				suspendLayoutParams.type = LayoutParams.TYPE_PHONE;
				suspendLayoutParams.format = PixelFormat.RGBA_8888;
				// The overlay never takes focus, and touches outside it pass through to the
				// windows behind.
				suspendLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCH_MODAL;
				suspendLayoutParams.gravity = Gravity.TOP;
				suspendLayoutParams.width = screenWidth;
				suspendLayoutParams.height = buyLayoutHeight;
				suspendLayoutParams.x = 0;
				suspendLayoutParams.y = myScrollViewTop;
			}
		}
		// addView runs on every call, so callers check that suspendView is null first, as onScroll
		// does.
		mWindowManager.addView(suspendView, suspendLayoutParams);
	}

	@Override
	public void onDestroyView() {
		// A view added through WindowManager is not part of the fragment's layout and would
		// otherwise stay on screen.
		removeSuspend();
		super.onDestroyView();
	}

	private void removeSuspend() {
		if (suspendView != null) {
			mWindowManager.removeView(suspendView);
			suspendView = null;
		}
	}
}
