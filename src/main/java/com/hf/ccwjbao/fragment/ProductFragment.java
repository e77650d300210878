/*
 * A paged product list with filters: init hides the head and foot bars according to flag and cid,
 * binds an adapter to the courses list and requests the first page. getDatas runs getCourseAsync
 * on a background thread, which sends the page, the fragment arguments and the current filter
 * fields (mkey, mprice, morder) to the product API. The response comes back on the UI thread
 * through showGetDataResult, which hands successful data to onGetDataSuccess. A CateEvent from
 * EventBus replaces the filters and reloads from page 1. A tapped row opens a detail fragment
 * chosen by cid.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.holder.HolderProductFsItem_;
import com.hf.ccwjbao.holder.HolderProductItem_;
import com.hf.ccwjbao.holder.PopupFushiDetail;
import com.hf.ccwjbao.holder.PopupFushiDetail_;
import com.hf.ccwjbao.holder.PopupProduct2Detail;
import com.hf.ccwjbao.holder.PopupProduct2Detail_;
import com.hf.ccwjbao.holder.PopupProduct3Detail;
import com.hf.ccwjbao.holder.PopupProduct3Detail_;
import com.hf.ccwjbao.holder.PopupProductDetail;
import com.hf.ccwjbao.holder.PopupProductDetail_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.UIHelper;

import de.greenrobot.event.EventBus;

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

@EFragment(R.layout.frag_product)
public class ProductFragment extends RefreshListViewFragment<Product> implements
		AdapterView.OnItemClickListener {

	@ViewById(R.id.p_head)
	RelativeLayout p_head;
	@ViewById(R.id.p_foot)
	LinearLayout p_foot;
	@ViewById(R.id.tv_cname)
	TextView tvCname;
	/**
	 * cid decides several things: which filter popup cate() shows, whether the foot bar is hidden,
	 * which row holder the adapter builds, which detail fragment a tap opens and the label of
	 * btn_gobuy3.
	 */
	@FragmentArg
	int cid;
	@FragmentArg
	String keyword;
	private Adapter adapter;
	/**
	 * This same list is handed to the adapter in init and is only cleared or appended to
	 * afterwards, never reassigned.
	 */
	private List<Product> courses = new ArrayList<Product>();
	@FragmentArg
	int uid;
	/**
	 * A flag of 1 hides both bars, skips EventBus registration and queries with the logged-in
	 * user's id instead of uid.
	 */
	@FragmentArg
	int flag;
	@FragmentArg
	int sid;

	@ViewById(R.id.tv_cate)
	Button cate;

	@ViewById(R.id.btn_gobuy3)
	Button btn_gobuy3;

	@AfterViews
	void init() {

		tvCname.setText(keyword);
		if (flag == 1) {
			p_head.setVisibility(View.GONE);
			p_foot.setVisibility(View.GONE);
		} else {
			// Registering is what lets onEventMainThread receive filter changes, so with flag 1
			// the filters stay at their defaults.
			EventBus.getDefault().register(this);
		}
		// Checked after the flag branch, so cid 4 hides the foot bar even when flag is not 1.
		if (cid == 4) {
			p_foot.setVisibility(View.GONE);
		}
		if (cid == 2) {
			btn_gobuy3.setText("项目");
		}

		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		// page is not set here, so the first request uses whatever page value the base class
		// starts with.
		getDatas();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Filter values sent with every request: 0, 0 and "" until the first CateEvent arrives.
	 */
	int mprice = 0;
	int morder = 0;
	String mkey = "";

	/**
	 * EventBus delivers this on the main thread because of the onEventMainThread name. Setting
	 * page back to 1 makes onGetDataSuccess clear the list instead of appending to it.
	 */
	public void onEventMainThread(CateEvent event) {
		mkey = event.getMkey();
		mprice = event.getMprice();
		morder = event.getMorder();
		page = 1;
		getDatas();
	}

	@Click(R.id.iv_back)
	void back() {
		finish();
	}

	@Click(R.id.tv_cate)
	void cate() {
		// Each cid from 1 to 4 has its own popup, and any other cid shows nothing. Every popup
		// covers the full display width, and its height is the display height minus the status
		// bar, e.g. 1920 - 75 = 1845. A semi-transparent black backdrop sits behind it.
		if (cid == 1) {

			PopupProductDetail view2 = PopupProductDetail_.build(getActivity());
			PopupWindow popupWindow2 = UIHelper.initPopupWindow(view2);
			view2.attachPopup(popupWindow2);
			popupWindow2.setWidth(getActivity().getWindowManager()
					.getDefaultDisplay().getWidth());
			popupWindow2.setHeight(getActivity().getWindowManager()
					.getDefaultDisplay().getHeight()
					- UIHelper.getStatusBarHeight(getActivity()));
			popupWindow2.setBackgroundDrawable(new ColorDrawable(0xbe000000));
			popupWindow2.showAtLocation(getActivity().getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
		if (cid == 2) {
			PopupProduct2Detail view3 = PopupProduct2Detail_.build(getActivity());
			PopupWindow popupWindow3 = UIHelper.initPopupWindow(view3);
			view3.attachPopup(popupWindow3);
			popupWindow3.setWidth(getActivity().getWindowManager()
					.getDefaultDisplay().getWidth());
			popupWindow3.setHeight(getActivity().getWindowManager()
					.getDefaultDisplay().getHeight()
					- UIHelper.getStatusBarHeight(getActivity()));
			popupWindow3.setBackgroundDrawable(new ColorDrawable(0xbe000000));
			popupWindow3.showAtLocation(getActivity().getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
		if (cid == 3) {
			PopupProduct3Detail view4 = PopupProduct3Detail_.build(getActivity());
			PopupWindow popupWindow4 = UIHelper.initPopupWindow(view4);
			view4.attachPopup(popupWindow4);
			popupWindow4.setWidth(getActivity().getWindowManager()
					.getDefaultDisplay().getWidth());
			popupWindow4.setHeight(getActivity().getWindowManager()
					.getDefaultDisplay().getHeight()
					- UIHelper.getStatusBarHeight(getActivity()));
			popupWindow4.setBackgroundDrawable(new ColorDrawable(0xbe000000));
			popupWindow4.showAtLocation(getActivity().getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
		if (cid == 4) {

			PopupFushiDetail view5 = PopupFushiDetail_.build(getActivity());
			PopupWindow popupWindow5 = UIHelper.initPopupWindow(view5);
			view5.attachPopup(popupWindow5);
			popupWindow5.setWidth(getActivity().getWindowManager()
					.getDefaultDisplay().getWidth());
			popupWindow5.setHeight(getActivity().getWindowManager()
					.getDefaultDisplay().getHeight()
					- UIHelper.getStatusBarHeight(getActivity()));
			popupWindow5.setBackgroundDrawable(new ColorDrawable(0xbe000000));
			popupWindow5.showAtLocation(getActivity().getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}

	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	/**
	 * Page 1 replaces the rows and later pages add to them. For example, a 10-row page 1 followed
	 * by a 10-row page 2 gives 20 rows.
	 */
	@Override
	protected void onGetDataSuccess(List<Product> datas, boolean isLastPage) {
		super.onGetDataSuccess(datas, isLastPage);
		if (page == 1)
			courses.clear();
		courses.addAll(datas);
		adapter.notifyDataSetChanged();

	}

	@Override
	protected String getAnalyticsName() {
		return "商品列表页";
	}

	@Override
	protected void getDatas() {
		getCourseAsync();
	}

	/**
	 * Runs off the UI thread. A RetrofitError is passed on as the error argument instead of being
	 * thrown, so the failure still reaches showGetDataResult.
	 */
	@Background
	void getCourseAsync() {
		try {
			// The two branches differ only in the user id argument: the logged-in user's id for
			// flag 1, otherwise the uid argument.
			if (flag == 1) {
				ApiResponse<Product> rs = api.getProduct(page, pageSize, sid,
						cid, keyword, LoginProvider.getInstance().getUserId(),
						0, app.getLatitude(), app.getLontitude(), mkey, mprice,
						morder, app.getCity());
				showGetCourseResultInUi(rs, null);
			} else {
				ApiResponse<Product> rs = api.getProduct(page, pageSize, sid,
						cid, keyword, uid, 0, app.getLatitude(),
						app.getLontitude(), mkey, mprice, morder, app.getCity());
				showGetCourseResultInUi(rs, null);
			}
		} catch (RetrofitError e) {
			showGetCourseResultInUi(null, e);
		}
	}

	/**
	 * Switches back to the main thread before the base class updates any views.
	 */
	@UiThread
	void showGetCourseResultInUi(ApiResponse<Product> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Log.d("111111111==11111111111", "dianji");
		// The row is read through the adapter attached to parent. A null result means no detail
		// fragment is opened.
		Product course = (Product) parent.getAdapter().getItem(position);
		if (course != null) {
			if (cid == 4) {
				Fragment f = ProductFsDetailFragment_.builder()
						.courseName(course.getPname()).productId(course.getId())
						.cid(cid).build();
				startFragment(f, true);
			} else {
				Fragment f = ExpandCourseDetailFragment_.builder()
						.courseName(course.getPname()).productId(course.getId())
						.cid(cid).build();
				startFragment(f, true);
			}
		}
	}

	private class Adapter extends
			MyBaseAdapter<Product, MyBaseAdapterHolder<Product>> {

		public Adapter(Context context, List<Product> datas, Object tag) {
			super(context, datas, tag);
		}

		@Override
		public MyBaseAdapterHolder<Product> getHolder() {
			// The holder type is chosen when each holder is built, so it follows cid at that time.
			// cid 4 rows use the Fs item layout.
			return cid == 4 ? HolderProductFsItem_.build(getContext())
					: HolderProductItem_.build(getContext());
		}

	}

	@Click(R.id.btn_back)
	void search() {
		ActMain act = (ActMain) getActivity();
		act.pushFragment(SearchFragment_.builder().build());
	}

	@Click(2131367705)
	void gobuy2() {
		// This fragment is finished first, then the other list opens without animation and keeps
		// the same cid and keyword.
		finish();
		ActMain act = (ActMain) getActivity();
		act.pushFragmentNoAnimation(ExpandFragment_.builder().cid(cid)
				.keyword(keyword).build());
	}

	@Click(2131367706)
	void gobuy1() {
		finish();
		ActMain act = (ActMain) getActivity();
		act.pushFragmentNoAnimation(ShangFragment_.builder().cid(cid)
				.keyword(keyword).build());
	}

}
