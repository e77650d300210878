/*
 * Backs a two-level expandable list: fatherList gives the group labels and childList, index for
 * index, gives the labels under each group. Views are inflated from two layouts and recycled
 * through convertView. Both lists are read directly on every call, so neither may be null and
 * childList needs an entry for every group index.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import java.util.List;

/**
 * Provinces as groups, each with its cities as children.
 */
public class AllAdpter extends BaseExpandableListAdapter {
	private List<String> fatherList;
	/**
	 * childList.get(i) is the child list for fatherList.get(i). A shorter childList makes
	 * getChildrenCount throw for the extra groups.
	 */
	private List<List<String>> childList;
	private Context context;

	public AllAdpter(List<String> fatherList, List<List<String>> childList, Context context) {
		this.fatherList = fatherList;
		this.childList = childList;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return fatherList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return fatherList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only unique within a group; for example, the first child of every group
		// has id 0. hasStableIds returning false tells the list not to rely on them across groups.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_citysel_group, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_group);
		tv.setText(fatherList.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_citysel_child, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_child);
		tv.setText(childList.get(groupPosition).get(childPosition));
		return convertView;
	}

	// CitySelFragment picks the city in onChildClick, which only fires for selectable children.
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
