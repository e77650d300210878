/*
 * Shows a product detail screen with a header view on top, an embedded WebFragment below it, and
 * favourite, like and booking-or-shop buttons. The flag argument selects the mode: 1 (the default)
 * fetches the product by productId in the background and fills the header from the response, while
 * other values show the product passed as an argument and load a different web page keyed by its
 * nid. When cid is 4, the bottom button opens the shop detail instead of the booking form. Network
 * calls run on a background thread, catch RetrofitError and move to the UI thread through
 * @UiThread methods.
 */
package com.hf.ccwjbao.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.MainCourseListViewHeader;
import com.hf.ccwjbao.holder.MainCourseListViewHeader_;
import com.hf.ccwjbao.provider.LoginProvider;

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
 * 课程详情页
 */
@EFragment(R.layout.frag_expand_course_detail)
public class ExpandCourseDetailFragment extends RefreshFragment<Product> {
	@FragmentArg
	int cid = 195;
	@FragmentArg
	int productId = 195;
	@FragmentArg
	int courseId = 195;
	@FragmentArg
	String courseName;

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.head_frame)
	FrameLayout head_frame;
	@ViewById(R.id.child_frame)
	FrameLayout child_frame;

	@FragmentArg
	Product product;
	@FragmentArg
	int flag = 1;

	@ViewById(R.id.yuyue)
	Button yuyue;

	private MainCourseListViewHeader header;

	private ShopCartDao shopcartDao;

	@AfterViews
	void init() {
		// Relabels the button for cid 4; yuyue() makes the same check to choose where the button
		// leads.
		if(cid==4){
			yuyue.setText("店铺");
		}
		header = MainCourseListViewHeader_.build(getActivity());
		head_frame.addView(header);
		// This mode reads product.getNid(), so it needs the product argument set by the caller.
		if (flag == 2) {
			getChildFragmentManager()
					.beginTransaction()
					.replace(
							R.id.child_frame,
							WebFragment_
									.builder()
									.url("http://www.app-server.example/api/tuan2.php?act=viewnews2&id="
											+ product.getNid()).build())
					.commit();
		} else {
			getChildFragmentManager()
					.beginTransaction()
					.replace(
							R.id.child_frame,
							WebFragment_
									.builder()
									.url("http://www.app-server.example/api/tuan2.php?act=viewinfo&id="
											+ productId).build()).commit();
		}
		shopcartDao = ShopCartDao.getInstance();
		// The fetch by productId runs in every mode, but onGetDataSuccess only adopts the fetched
		// product when flag is 1.
		getDatas();
	}

	@Override
	protected void getDatas() {
		getDataAsync();
	}

	/**
	 * Fills the title and header from the product already held, without a fetch, so product must
	 * be non-null.
	 */
	protected void getDatas2() {
		tvTitle.setText(product.getPname());
		header.bind("http://www.app-server.example/uppic/"+product.getPic1());
		header.setData(product, null);
	}

	@Background
	void getDataAsync() {
		try {
			// A RetrofitError is forwarded as the second argument so the base class's result
			// handling covers network failure.
			ApiResponse<Product> ar = api.getProduct(productId);
			showGetDataInUiThread(ar, null);
		} catch (RetrofitError e) {
			showGetDataInUiThread(null, e);
		}
	}

	@UiThread
	void showGetDataInUiThread(ApiResponse<Product> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
		// In flag 1 mode the first result becomes the product and its header image comes from
		// pic1; in other modes the passed product's pic field is used.
		if (flag == 1) {
			product = datas.get(0);
			// Overwriting the id with productId makes cang and zan send the same id the screen was
			// opened with.
			product.setId(productId);
			tvTitle.setText(product.getPname());
			header.bind("http://www.app-server.example/uppic/"+product.getPic1());
				
		} else {
			tvTitle.setText(product.getPname());
			header.bind("http://www.app-server.example/uppic/"+product.getPic());
		}

		header.setData(product, null);
	}

	@Click(R.id.fl_back)
	void back() {
		finish();
	}

	@Click(R.id.cang)
	void cang() {
		// product stays null until the fetch succeeds in flag 1 mode, so taps before then are
		// ignored.
		if (product == null) {
			return;
		}
		// Favourite and like send the same request and differ only in the first argument, 1 or 2.
		commonAsync(1, 1, product.getId());
	}

	@Click(R.id.zan)
	void zan() {
		if (product == null) {
			return;
		}
		commonAsync(2, 1, product.getId());
	}
	
	
	
	@Click(R.id.yuyue)
	void yuyue() {
		if(cid==4){
			startFragment(ShangJiaDetailFragment_.builder().shangId(product.getSid()).cid(cid).build(), true);
		}else{
			startFragment(YuyueOrderFragment_.builder().product(product).build(),
					true);
		}
		
	}
	
	@Background
	void commonAsync(int flag, int stype, int id) {
		try {
			ApiResponse<Common> ar = api.postCommon(flag, stype, id,
					LoginProvider.getInstance().getUserId());
			showCommonResult(ar, null);
		} catch (RetrofitError e) {
			showCommonResult(null, e);
		}
	}

	@UiThread
	void showCommonResult(ApiResponse<Common> ar, RetrofitError e) {
		// Success requires no error, a success flag and at least one result; only then is the
		// server's message shown as is.
		if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {
			Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT)
					.show();
		} else {
			String msg = "网络连接失败，请重试！";
			// With no exception, the failure came from the server response, so its message
			// replaces the network-failure text.
			if (e == null) {
				msg = "登录失败: " + ar.getMsg();
			}
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "扩展详情页";
	}

}
