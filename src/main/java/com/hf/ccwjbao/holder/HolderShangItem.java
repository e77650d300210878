/*
 * Binds one Shang into a list row with image, names, summary, address, counts and an action label
 * whose text and visibility follow the item's flags. bind stores the item, position, list and
 * adapter so later handlers act on the row last bound. Tapping the label posts a SelSyrEvent and
 * pops the current fragment. Two background/UI-thread pairs call the favourites API:
 * deleteItemAsync resets the label after a delete, and commonAsync reports a postCommon result in
 * a Toast.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.event.SelSyrEvent;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EViewGroup(R.layout.holder_shang_item)
public class HolderShangItem extends MyBaseAdapterHolder<Shang> {

	@ViewById(R.id.companyname)
	TextView companyname;
	@ViewById(R.id.address)
	TextView address;
	@ViewById(R.id.mmm03)
	TextView mmm03;
	@ViewById(R.id.mmm01)
	TextView mmm01;
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.username)
	TextView username;
	@ViewById(R.id.summary)
	TextView summary;
	@ViewById(R.id.didiver)
	View divider;

	private Object extra;
	private int position;
	private Shang item;
	private BaseAdapter adapter;
	private List<Shang> list;

	private DisplayImageOptions displayImageOptions;
	private Context context;
	private int[] imgWH;

	public HolderShangItem(Context context) {
		super(context);
		this.context = context;

		// The size is read once here and applied on every bind, index 0 as width and index 1 as
		// height.
		imgWH = SizeProvider.getInstance().getAuthorHeaderImageWH();
		displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading)
				.showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading).build();
		// The service is fetched from ApiClient when each holder is built.
		if (api == null) {
			api = ApiClient.getInstance().getService();
		}
	}

	protected ApiService api;

	@Override
	public void bind(int position, Shang t, List<Shang> list, BaseAdapter adapter, Object extra) {

		img.getLayoutParams().width = imgWH[0];
		img.getLayoutParams().height = imgWH[1];

		this.extra = extra;
		this.position = position;
		item = t;
		this.adapter = adapter;
		this.list = list;
		ImageLoader.getInstance().displayImage("http://img.example/uppic/" + t.getPic(), img, displayImageOptions);
		username.setText(t.getCompanyname());
		companyname.setText(t.getCompanynameown());
		summary.setText(t.getSummary());
		// For example cang 3, pinglun 5 and zan 2 give "3收藏 ● 5评论 ● 2点赞".
		mmm01.setText(t.getCang() + "收藏" +  " \u25CF " + t.getPinglun() + "评论" + " \u25CF " + t.getZan() + "点赞" );
		address.setText(t.getAddress2());
		
		// The checks run in order so a later one wins: iscang picks the favourite label, stype 10
		// then replaces it with the select label, and stype 1 hides the view. So iscang 1 with
		// stype 10 shows the select label.
		if (t.getIscang() == 1) {
			mmm03.setText("取消收藏");

		} else {
			mmm03.setText("加收藏");
		}
		if(t.getStype()==10){
			mmm03.setText("选择");
		}
		if(t.getStype() == 1 ){
			mmm03.setVisibility(View.GONE);
		} else {
			mmm03.setVisibility(View.VISIBLE);
		}
		
		UIHelper.setTextViewSoftLayer(username);
		UIHelper.setTextViewSoftLayer(companyname);

	}

	/**
	 * Posts the item's id and company name on the default EventBus instead of removing anything;
	 * the context must be an ActMain or the cast throws ClassCastException.
	 */
	@Click(R.id.mmm03)
	void delete() {
		EventBus.getDefault().post(new SelSyrEvent(item.getId(), item.getCompanyname()));
		ActMain actMain = (ActMain) context;
		actMain.popFragment();
	}

	@Background
	void deleteItemAsync() {
		// The server call runs on a background thread; the label is reset two seconds later on the
		// UI thread, once the server accepts the delete.
		try {
			if (!api.delshoucang(item.getId(),LoginProvider.getInstance().getUserId()).isSuccess()) {
				return;
			}
		} catch (RetrofitError e) {
			return;
		}
		showDeleteItemResult();

	}

	@UiThread(delay = 2000)
	void showDeleteItemResult() {
		// Only the label changes; the counts and the item's iscang stay as they were until the
		// next bind.
		mmm03.setText("加收藏");
	}

	@Background
	void commonAsync(int classId, int ptype, int type) {
		try {

			// A RetrofitError reaches the UI handler with a null response.
			ApiResponse<Common> apiResponse = api.postCommon(classId, ptype, type,LoginProvider.getInstance().getUserId());
			showCommonResult(apiResponse, null);
		} catch (RetrofitError e) {
			showCommonResult(null, e);
		}
	}

	@UiThread
	void showCommonResult(ApiResponse<Common> apiResponse, RetrofitError e) {
		// The error is tested first, so a null response is never dereferenced; success also needs
		// the success flag and at least one result.
		if (e == null && apiResponse.isSuccess() && apiResponse.getResults().size() >= 1) {
			Toast.makeText(context, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
			mmm03.setText("取消收藏");
			return;
		}
		// With an error the network-failure text is shown; otherwise the server's message follows
		// a fixed prefix.
		String msg = "网络连接失败，请重试！";
		if (e == null) {
			msg = "登录失败: " + apiResponse.getMsg();
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
