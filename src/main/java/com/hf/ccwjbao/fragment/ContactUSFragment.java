/*
 * Shows a contact page made of a remotely loaded image above a list of five contact rows. Row
 * values are read from ConfigProvider preferences, and each row carries an action code. Tapping a
 * row switches on that code to open the system browser, copy the value or place a call through
 * UIHelper. The fragment and its adapter share the same items list, and rows are drawn by
 * HolderContactusListItem_ views.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.holder.HolderContactusListItem_;
import com.hf.ccwjbao.provider.ConfigProvider_;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frag_contactus)
public class ContactUSFragment extends BaseFragment {
	@ViewById(R.id.lv)
	ListView lv;
	@ViewById(R.id.image_about)
	ImageView about;

	private DisplayImageOptions displayImageOptions;

	private Adapter adapter;
	/**
	 * This same instance is handed to the adapter, so initItems refills it in place rather than
	 * replacing it.
	 */
	private List<ListItem> items = new ArrayList<ContactUSFragment.ListItem>();

	@Pref
	ConfigProvider_ configProvider;

	@AfterViews
	void init() {
		// Rows are filled before the adapter is created and attached, so the first layout already
		// shows all five without a notifyDataSetChanged call.
		initItems();
		adapter = new Adapter(getActivity(), items, null);
		lv.setAdapter(adapter);

		displayImageOptions = MyApplication.getDefaultImageOptions()
				/** 空的Uri显示的Res */
				.showImageForEmptyUri(R.drawable.expansion_loading)
				/** 加载失败显示的Res */
				.showImageOnFail(R.drawable.expansion_loading)
				/** 正在加载显示的Res */
				.showImageOnLoading(R.drawable.expansion_loading).build();
		initData();

	}
	
	void initData(){
		ImageLoader.getInstance().displayImage("http://www.app-server.example/uppic/about.jpg", about,
				displayImageOptions);
	}

	private void initItems() {
		// Clearing first keeps the list at five rows if init runs again on the same fragment
		// instance.
		items.clear();
		// Insertion order is the on-screen row order, and each value is read from preferences at
		// this moment, so later preference changes only show after initItems runs again.
		items.add(new ListItem(R.drawable.tell_web, "官方网站：",
				configProvider.returnurl().get(), ListItem.ITEM_ACTION_OPEN_WEB, "打开"));
		items.add(new ListItem(R.drawable.tell_wap, "手机版网站：",
				configProvider.appurl().get(), ListItem.ITEM_ACTION_OPEN_WEB, "打开"));
		items.add(new ListItem(R.drawable.tell_wixin, "微信公众：",
				configProvider.weixin().get(), ListItem.ITEM_ACTION_COPY, "复制"));
		items.add(new ListItem(R.drawable.tell_qq, "QQ号：", configProvider.qq()
				.get(), ListItem.ITEM_ACTION_COPY, "复制"));
		items.add(new ListItem(R.drawable.tell_phone, "电话：", configProvider
				.phone().get(), ListItem.ITEM_ACTION_CALL, "拨打"));
	}

	@Click(R.id.fl_back)
	void back() {
		finish();
	}

	@ItemClick(R.id.lv)
	void onItemClick(ListItem item) {
		switch (item.getAction()) {
		case ListItem.ITEM_ACTION_OPEN_WEB:
			UIHelper.openSystemWeb(getActivity(), item.getValue());
			break;
		case ListItem.ITEM_ACTION_COPY:
			UIHelper.copy(getActivity(), item.getValue());
			break;
		case ListItem.ITEM_ACTION_CALL:
			UIHelper.call(getActivity(), item.getValue());
			break;
		}
	}

	/**
	 * One contact row: icon resource, label, value acted on, button text and action code; the code
	 * must be one of the constants below for a tap to have an effect.
	 */
	public class ListItem {
		public static final int ITEM_ACTION_OPEN_WEB = 1;
		public static final int ITEM_ACTION_COPY = 2;
		public static final int ITEM_ACTION_CALL = 3;

		private int imgId;
		private String title;
		private String value;
		private String actionName;
		private int action;

		public ListItem(int imgId, String title, String value, int action,
				String actionName) {
			super();
			this.imgId = imgId;
			this.title = title;
			this.value = value;
			this.action = action;
			this.actionName = actionName;
		}

		public int getImgId() {
			return imgId;
		}

		public void setImgId(int imgId) {
			this.imgId = imgId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getActionName() {
			return actionName;
		}

		public void setActionName(String actionName) {
			this.actionName = actionName;
		}

		public int getAction() {
			return action;
		}

		public void setAction(int action) {
			this.action = action;
		}
	}

	/**
	 * Supplies only the row holder; the list binding comes from MyBaseAdapter, and this screen
	 * passes null as the extra.
	 */
	private class Adapter extends
			MyBaseAdapter<ListItem, MyBaseAdapterHolder<ListItem>> {
		public Adapter(Context context, List<ListItem> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<ListItem> getHolder() {
			return HolderContactusListItem_.build(getContext());
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "关于我们页";
	}

}
