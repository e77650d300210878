/*
 * Backs a list row whose delete button removes a Cang entry on the server and then from the
 * adapter's list. bind only stores the row's item, list and adapter. The delete click asks for
 * confirmation, a background call sends the item id to the API, and on success a delayed UI-thread
 * step removes the item and refreshes the adapter. deletingItem carries the item from the
 * background step to the UI step.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Cang;

import java.util.List;

import retrofit.RetrofitError;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_pinglun_item)
public class HolderCangItem extends MyBaseAdapterHolder<Cang> {

	
	
	@ViewById(R.id.didiver)
	View divider;

	private Cang item;
	private Cang deletingItem;
	private BaseAdapter adapter;
	private List<Cang> list;
	private int position;
	private Object extra;

	/**
	 * Obtained from the shared ApiClient when the holder is constructed and reused for every
	 * delete from this row.
	 */
	protected ApiService api;
	public HolderCangItem(Context context) {
		super(context);
		if (api == null) {
			api = ApiClient.getInstance().getService();
		}
	}

	@Override
	public void bind(int position, Cang t, List<Cang> list, BaseAdapter adapter, Object extra) {
		// The list is kept so the item can be removed from it after the delete call.
		this.extra = extra;
		this.position = position;
		item = t;
		this.adapter = adapter;
		this.list = list;

	}

	@Click(R.id.tv_delete)
	void delete() {
		// Before the first bind, item is null and a click does nothing.
		if (item != null) {
			new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定删除该订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteItemAsync();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
		}
	}

	@Background
	void deleteItemAsync() {
		// The item is captured here because a later bind can replace item while the request and
		// the 2000 ms delay are running.
		deletingItem = item;
		try {
			// If isSuccess is false, or a RetrofitError is thrown, the method returns quietly and
			// leaves the list and adapter untouched.
			if (!api.delorder(deletingItem.getId()).isSuccess()) {
				return;
			}
		} catch (RetrofitError e) {
			return;
		}
		showDeleteItemResult();
	}

	/**
	 * Runs on the main thread 2000 ms after being called, because adapter data must be changed
	 * there. remove(Object) drops the first list entry equal to deletingItem.
	 */
	@UiThread(delay = 2000L)
	void showDeleteItemResult() {
		list.remove(deletingItem);
		adapter.notifyDataSetChanged();
	}

}
