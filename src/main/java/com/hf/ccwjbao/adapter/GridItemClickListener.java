package com.hf.ccwjbao.adapter;

import android.view.View;

/**
 * Callback for a tap on a grid item, passing its view, position and id.
 */
public interface GridItemClickListener {
	/**
	 * 点击项目
	 * @param view
	 * @param position
	 * @param id
	 */
	void onGridItemClicked(View view, int position, long id);
}
