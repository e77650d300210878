/*
 * Shows the detail of a product fetched with getChanpin, using a header and a web page in
 * child_frame much like the other detail screen. For cid 4 the yuyue button reads a different
 * label. The buttons act on a local cart through ShopCartDao. goss adds header.snum units of the
 * product, merging them with an existing entry that has the same product id, and two other buttons
 * open the cart screen, one of them adding first. commonAsync posts a request with the logged-in
 * user's id and shows the server's reply in a Toast.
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
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.MainProductDetailHeader;
import com.hf.ccwjbao.holder.MainProductDetailHeader_;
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

@EFragment(R.layout.frag_productg_detail)
public class ProductGDetailFragment extends RefreshFragment<Product> {

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@FragmentArg
	int cid = 195;

	@FragmentArg
	Product product;
	@FragmentArg
	int productId = 195;
	@FragmentArg
	int courseId = 195;
	/**
	 * With flag 1 product is taken from the response. Otherwise the product argument is used, and
	 * flag 2 also reads its nid in init.
	 */
	@FragmentArg
	int flag = 1;

	private ShopCartDao shopcartDao;
	private ShopCart cart;

	@ViewById(R.id.head_frame)
	FrameLayout head_frame;

	@ViewById(R.id.child_frame)
	FrameLayout child_frame;

	@ViewById(R.id.child_frame2)
	FrameLayout child_frame2;
	
	@ViewById(R.id.yuyue)
	Button yuyue;
	

	@FragmentArg
	String courseName;

	private MainProductDetailHeader header;

	@AfterViews
	void init() {
		if (cid == 4) {
			yuyue.setText("店铺");
		}
		
		header = MainProductDetailHeader_.build(getActivity());
		head_frame.addView(header);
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
			// Uses viewinfo2 with productId, unlike the other detail screen.
			getChildFragmentManager()
					.beginTransaction()
					.replace(
							R.id.child_frame,
							WebFragment_
									.builder()
									.url("http://shop.example/api/tuan2.php?act=viewinfo2&id="
											+ productId).build()).commit();
		}
		shopcartDao = ShopCartDao.getInstance();
		getDatas();
	}

	@Override
	protected void getDatas() {
		getDataAsync();
	}

	@Background
	void getDataAsync() {
		try {
			ApiResponse<Product> rs = api.getChanpin(productId);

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
		// Both branches bind pic1. They differ only in whether product is replaced by the first
		// result.
		if (flag == 1) {
			product = datas.get(0);
			tvTitle.setText(product.getPname());
			header.bind("http://shop.example/uppic/" + product.getPic1());
		} else {
			tvTitle.setText(product.getPname());
			header.bind("http://shop.example/uppic/" + product.getPic1());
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

	@Background
	void commonAsync(int type, int fid, int sid) {
		try {
			ApiResponse<Common> rs = api.postCommon(type, fid, sid,
					LoginProvider.getInstance().getUserId());
			showCommonResult(rs, null);
		} catch (RetrofitError e) {
			showCommonResult(null, e);
		}
	}

	@UiThread
	void showCommonResult(ApiResponse<Common> ar, RetrofitError e) {
		// The success path needs no error, a successful response and at least one result.
		// Otherwise the message is a network failure when e is set, or a prefix followed by the
		// server's message.
		if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {

			Toast.makeText(getActivity(), ar.getMsg(), Toast.LENGTH_SHORT)
					.show();
		} else {
			String msg = "网络连接失败，请重试！";
			if (e == null) {
				msg = "登录失败: " + ar.getMsg();
			}
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}



	@Click(R.id.btn_gobuy1)
	void goss() {
		// The local flag here shadows the flag field. For a matching product id the count grows by
		// header.snum, e.g. 2 in the cart plus an snum of 3 gives 5. With no match, a new entry is
		// built from the product's name, id, price, freight and pic.
		List<ShopCart> selects = shopcartDao.getLastestCart(100L);
		boolean flag = false;
		for (ShopCart sa : selects) {
			if (sa.getProductID() == product.getId()) {
				flag = true;
				cart = sa;
				cart.setProductNum(sa.getProductNum() + header.snum);
			}
		}
		if (!flag) {
			cart = new ShopCart();
			cart.setProductName(product.getPname());
			cart.setProductID(product.getId());
			cart.setProductNum(header.snum);
			cart.setProductPrice(product.getPrice());
			cart.setYunfei(product.getYunfei());
			cart.setProductPic(product.getPic());
		}
		// The entry is saved whether it was merged or newly created.
		shopcartDao.save(cart);
		Toast.makeText(getActivity(), "该商品加入购物车", 2000).show();
	}

	@Click(R.id.btn_gobuy)
	void gobuy() {
		startFragment(ShopCartFragment_.builder().build(), true);
	}

	@Click(2131367705)
	void gobuy2() {
		// The product is added to the cart before the cart screen opens, so the new count appears
		// there.
		goss();
		startFragment(ShopCartFragment_.builder().build(), true);
	}
}
