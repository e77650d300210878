/*
 * Shows a paged, pull-to-refresh list of Youhui items fetched from api.getYouhui. The request is
 * filtered by the sid and keyword arguments plus the mkey, mprice and morder values, which a
 * CateEvent can change. getDatas starts a background request, and its result or RetrofitError is
 * handed back on the UI thread to the inherited showGetDataResult. That method tracks paging and
 * calls onGetDataSuccess to fill the courses list behind the adapter. A CateEvent resets to page 1
 * and reloads, so the next success replaces the list instead of appending to it. EventBus
 * registration happens once views are bound and is undone in onDestroy.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Youhui;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.holder.HolderYouhuiItem_;
import com.hf.ccwjbao.holder.PopupYouhuiDetail;
import com.hf.ccwjbao.holder.PopupYouhuiDetail_;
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

@EFragment(R.layout.frag_qiandao)
@SuppressWarnings("deprecation,ResourceAsColor")
public class QiandaoFragment extends RefreshListViewFragment<Youhui> implements AdapterView.OnItemClickListener {

	private Adapter adapter;

	@ViewById(R.id.avatar)
	ImageView avatar;

	@ViewById(R.id.tv_cname)
	TextView tvCname;

	@FragmentArg
	String keyword;

	@FragmentArg
	int sid;

	@FragmentArg
	int flag;

	/**
	 * Backing list shared with the adapter; it is changed in place and the adapter is then
	 * notified, so the adapter must keep this same instance.
	 */
	private List<Youhui> courses = new ArrayList<>();

	/**
	 * Filter values sent with every request; they start at 0 and empty and change only through a
	 * CateEvent.
	 */
	int mprice = 0;

	int morder = 0;

	String mkey = "";


	@AfterViews
	void init() {
		// Registering here means events are delivered only once lv exists; onDestroy unregisters
		// so the bus drops its reference to this fragment.
		EventBus.getDefault().register(this);
		adapter = new Adapter(getActivity(), courses, null);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		getDatas();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name; setting page
	 * to 1 before getDatas makes onGetDataSuccess clear courses before adding the new results.
	 */
	public void onEventMainThread(CateEvent event) {
		mkey=event.getMkey();
		mprice = event.getMprice();
		morder = event.getMorder();
		page = 1;
		getDatas();
	}

	@Click(R.id.cate)
	void cate() {
		PopupYouhuiDetail view = PopupYouhuiDetail_.build(getActivity());
		PopupWindow popupWindow = UIHelper.initPopupWindow(view);
		view.attachPopup(popupWindow);
		popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
		// Height is the screen height minus the status bar, so the popup fills the area below the
		// bar when centred on the decor view.
		popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight() - UIHelper.getStatusBarHeight(getActivity()));
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xbe000000));
		popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),Gravity.CENTER,0,0);
	}

	@Click(R.id.txt_login)
	void login(){
		if (!LoginProvider.getInstance().isLogin()) {
			startFragment(LoginFrament_.builder().build(),false);
		}
	}
	
	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	@Override
	protected boolean isHidePlayer() {
		return false;
	}

	@Override
	protected void onGetDataSuccess(List<Youhui> datas, boolean isLastPage) {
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
		ApiResponse<Youhui> apiResponse = null;
		try {
			// Runs on a background thread via @Background; only RetrofitError is turned into an
			// error result, and either outcome is passed to the UI-thread method so views are
			// touched only there.
			apiResponse = api.getYouhui(page,pageSize,sid, 0, keyword, mkey,mprice,morder,LoginProvider.getInstance().getUserId(),app.getCity());
			showGetCourseResultInUi(apiResponse, null);
		} catch (RetrofitError e) {
			showGetCourseResultInUi(null, e);
		}
	}

	@UiThread
	void showGetCourseResultInUi(ApiResponse<Youhui> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item through the ListView's adapter, which wraps this one when the footer view
		// is attached; a tap on that footer yields null and is ignored.
		Youhui youhui = (Youhui) parent.getAdapter().getItem(position);
		if (youhui != null) {
			Fragment fragment = YouHuiDetailFragment_.builder().newsTitle(youhui.getTitle()).newsId(youhui.getId()).build();
			startFragment(fragment, true);
		}
	}

	@Click(R.id.txt_search)
	void search() {
		ActMain main = (ActMain) getActivity();
		main.pushFragment(SearchFragment_.builder().build());
	}


	/******************************* Adapter ********************************************************/
	private class Adapter extends MyBaseAdapter<Youhui, MyBaseAdapterHolder<Youhui>> {

		public Adapter(Context context, List<Youhui> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Youhui> getHolder() {
			// Each row view is a generated HolderYouhuiItem_ built with the adapter's context.
			return HolderYouhuiItem_.build(getContext());
		}

	}


	@Override
	protected String getAnalyticsName() {
		return "商品列表页";
	}


}
