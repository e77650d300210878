/*
 * Lists a product's Item entries, each drawn by a generated ItemView and bound to its item. The
 * item list is replaced wholesale by update, and the context used to build rows is injected
 * through the generated subclass before any row is built.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hf.ccwjbao.bean.Item;
import com.hf.ccwjbao.bean.ItemView;
import com.hf.ccwjbao.bean.ItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Price rows of a product, each shown by an ItemView.
 */
@EBean
public class ItemListAdapter extends BaseAdapter {

	List<Item> items = new ArrayList<Item>();

	@RootContext
	Context context;

	/**
	 * Keeps the given list by reference and redraws. A null list would make getCount throw.
	 */
	public void update(List<Item> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Item getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemView itemView;
		if (convertView == null) {
			// Only ItemView_ instances are created here, so a recycled view can always be cast
			// back to ItemView.
			itemView = ItemView_.build(context);
		} else {
			itemView = (ItemView) convertView;
		}
		itemView.bind(getItem(position));
		return itemView;
	}
}
