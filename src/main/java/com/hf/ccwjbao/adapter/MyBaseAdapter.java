/*
 * The holder is itself the row view, so getView returns it directly and a recycled view is cast
 * back to the holder type. The list and the extra object are kept by reference and no method here
 * replaces them, so any change has to be made to that same list.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are holder views: each row is a holder from getHolder, bound with its
 * item, the whole list, this adapter and the extra object given at construction.
 */
public abstract class MyBaseAdapter<T, H extends MyBaseAdapterHolder<T>> extends BaseAdapter {

	private Context context;
	private List<T> datas;
	private Object extra;

	public MyBaseAdapter(Context context, List<T> datas, Object extra) {
		this.context = context;
		this.datas = datas;
		this.extra = extra;
	}

	public Context getContext() {
		return context;
	}

	public abstract H getHolder();

	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null check. getCount returns 0 for a null list, so
		// positions are only asked for when a list is present.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		H holder;
		if (convertView == null) {
			holder = getHolder();
		} else {
			// The cast holds as long as the list view hands back only views this adapter returned,
			// all of which are holders from getHolder.
			holder = (H) convertView;
		}
		holder.bind(position, datas.get(position), datas, this, extra);
		return holder;
	}
}
