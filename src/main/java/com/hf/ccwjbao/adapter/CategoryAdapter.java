/*
 * Flattens several titled sub-adapters into one list in which each category contributes a header
 * row followed by its own rows. addCategory appends to a shared category list, and getCount,
 * getItem, getItemViewType and getView all walk that list in order, subtracting each category's
 * span until the position falls inside one. Header rows are drawn by the subclass's getTitleView
 * and use view type 0, while each sub-adapter's rows get type numbers shifted past the types of
 * earlier categories.
 */
package com.hf.ccwjbao.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.hf.ccwjbao.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * ListAdapter for simple categories.
 *
 */
public abstract class CategoryAdapter extends BaseAdapter {

	/**
	 * List of categories.
	 */
	private List<Category> categories = new ArrayList<Category>();

	/**
	 * Adds the specified category to the adapter.
	 * @param title		title
	 * @param adapter 	adapter
	 */
	public void addCategory(String title, Adapter adapter) {
		categories.add(new Category(title, adapter));
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Category category : categories) {
			// Each category spans its sub-adapter's rows plus one header; with categories of 2 and
			// 3 rows the total is 3 + 4 = 7.
			total += category.getAdapter().getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int position) {
		for (Category category : categories) {
			if (position == 0) return category;
			
			int size = category.getAdapter().getCount() + 1;
			if (position < size) 
				return category.getAdapter().getItem(position - 1);
			
			// Example with sizes 2 and 3: position 4 is past the first span of 3, becomes 1, and
			// resolves to row 0 of the second category.
			position -= size;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	
	@Override
	public int getViewTypeCount() {
		int total = 1;
		for (Category category : categories) {
			total += category.getAdapter().getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		int typeOffset = 1;
		for (Category category : categories) {
			if (position == 0) return 0;
			
			int size = category.getAdapter().getCount() + 1;
			if (position < size) 
				return typeOffset + category.getAdapter().getItemViewType(position - 1);
			
			position -= size;
			typeOffset += category.getAdapter().getViewTypeCount();
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionIndex = 0;
		for (Category category : categories) {
			if (position == 0)
				return getTitleView(category.getTitle(), sectionIndex, convertView, parent);
			
			int size = category.getAdapter().getCount() + 1;
			if (position < size) 
				return category.getAdapter().getView(position - 1, convertView, parent);
			position -= size;
			sectionIndex++;
		}
		return null;
	}

	/**
	 * Returns the title view of a category.
	 * @param title		category title
	 * @param index		category index
	 * @param convertView	convert view
	 * @param parent		parent
	 * @return View
	 */
	protected abstract View getTitleView(String title, int index, View convertView, ViewGroup parent);
}
