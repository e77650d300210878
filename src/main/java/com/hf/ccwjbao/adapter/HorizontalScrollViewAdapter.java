/*
 * Supplies image rows for a horizontal strip from a list of drawable resource ids, one item view
 * per position with its ImageView set to that id. It has the adapter method names without
 * extending an Android adapter class, so whatever holds it calls getCount and getView directly.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.ccwjbao.R;

import java.util.List;

/**
 * Thumbnails of local drawables for MyHorizontalScrollView, which asks for every view once.
 */
public class HorizontalScrollViewAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<Integer> mDatas;

	public HorizontalScrollViewAdapter(Context context, List<Integer> mDatas) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mDatas = mDatas;
	}

	public int getCount() {
		return mDatas.size();
	}

	public Object getItem(int position) {
		return mDatas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * With no view passed in, it inflates with the parent so layout params resolve, but with
	 * attachToRoot false so the caller adds the view. A passed-in view is rebound to the new id.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_horizontal_scroll, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img);
		img.setImageResource(mDatas.get(position));
		return convertView;
	}
}
