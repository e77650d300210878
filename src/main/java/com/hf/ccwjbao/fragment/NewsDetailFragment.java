/*
 * Shows one news item: a header bound to data fetched by newsId, and a child WebFragment loading a
 * page for the same id. init() sets up the header and web view and starts the fetch; the
 * background result returns on the UI thread through showGetDataResult(), which on success calls
 * onGetDataSuccess() to fill the header and button label. The yuyue button posts a request for the
 * logged-in user, or opens login first, and shows a dialog chosen by the returned flag.
 */
package com.hf.ccwjbao.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.News;
import com.hf.ccwjbao.holder.MainNewsHeader;
import com.hf.ccwjbao.holder.MainNewsHeader_;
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

@EFragment(R.layout.frag_news_detail)
public class NewsDetailFragment extends RefreshFragment<News> {
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.head_frame)
	FrameLayout head_frame;
	@ViewById(R.id.child_frame)
	FrameLayout child_frame;
	/**
	 * Default used when no newsId argument is supplied; it drives the data request, the web page
	 * URL and the post request.
	 */
	@FragmentArg
	int newsId = 195;
	@FragmentArg
	String newsTitle;
	@ViewById(R.id.yuyue)
	Button yuyue;

	private MainNewsHeader header;
	private News news;

	@AfterViews
	void init() {
		tvTitle.setText("同城聚会");

		// The header is added once here and filled later by onGetDataSuccess().
		header = MainNewsHeader_.build(getActivity());
		head_frame.addView(header);

		// The page URL is built from newsId, so the web view shows the same item as the header.
		getChildFragmentManager().beginTransaction().replace(R.id.child_frame, WebFragment_.builder().url("http://host.example/api/tuan2.php?act=viewnews&id=" + newsId).build()).commit();

		getDatas();
	}

	@Override
	protected void getDatas() {
		getDataAsync();
	}

	@Background
	void getDataAsync() {
		ApiResponse<News> ar = null;
		try {
			ar = api.getNews(newsId, LoginProvider.getInstance().getUserId());
			showGetDataInUiThread(ar, null);
		} catch (RetrofitError e) {
			showGetDataInUiThread(ar, e);
		}
	}

	@UiThread
	void showGetDataInUiThread(ApiResponse<News> ar, RetrofitError e) {
		showGetDataResult(ar, e);
	}

	@Override
	protected void onGetDataSuccess(List<News> datas, boolean isLastPage) {
		// Assumes at least one result. The id is overwritten with newsId, the id this page was opened with.
		news = datas.get(0);
		news.setId(newsId);
		// Either flag equal to 1 switches the button label; both checks set the same text.
		if (news.getFlag() == 1) {
			yuyue.setText("查看报名");
		}
		if (news.getFlag2() == 1) {
			yuyue.setText("查看报名");
		}
		header.bind(news.getPic());
		header.setData(news, null);
	}

	@Click(R.id.back)
	void back() {
		finish();
	}

	@Click(R.id.yuyue)
	void yuyue() {
		// Without a login no request is sent; the login screen is pushed instead.
		if (LoginProvider.getInstance().isLogin()) {
			deleteItemAsync();
		} else {
			startFragment(LoginFrament_.builder().build(), true);
		}
	}

	@Background
	void deleteItemAsync() {
		// Stays null if postCommon throws; showCommonResult checks e first, so the null response
		// is not read.
		ApiResponse<Common> rr = null;
		try {
			rr = api.postCommon(0, 6, newsId, LoginProvider.getInstance().getUserId());
			showCommonResult(rr, null);
		} catch (RetrofitError e) {
			showCommonResult(rr, e);
		}
	}

	@UiThread
	void showCommonResult(ApiResponse<Common> ar, RetrofitError e) {
		// An error, an unsuccessful response or an empty result list all lead to the network
		// toast. Flags 1 and 2 show the returned state in the dialog text, flag 3 shows a
		// full-capacity message, and any other flag shows nothing.
		if (e == null && ar.isSuccess() && ar.getResults().size() >= 1) {
			Common com = ar.getResults().get(0);
			if (com.getFlag() == 1) {
				String mm = "报名号为：" + com.getState() + "\n如要取消报名或申请额外名额，请拨打电话：0000-00000000";
				new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(mm).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The label changes only when the dialog's OK button is pressed.
						yuyue.setText("查看报名");
					}
				}).create().show();
				;
			} else if (com.getFlag() == 2) {
				String mm = "报名号为：" + com.getState() + "\n如要取消报名或申请额外名额，请拨打电话：0000-00000000";
				new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(mm).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						yuyue.setText("查看报名");
					}
				}).create().show();
				;
			} else if (com.getFlag() == 3) {
				String mm = "报名人数已满\n如要申请额外名额，请拨打电话：0000-00000000";
				new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(mm).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						yuyue.setText("查看报名");
					}
				}).create().show();
				;
			}
		} else {
			Toast.makeText(getActivity(), "网络问题", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "扩展详情页";
	}

}
