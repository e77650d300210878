/*
 * Shows categories as menu cells and marks exactly one, the index in select, with a red background
 * and white text. setSelect stores the index and redraws every cell, so the old mark is cleared
 * and the new one drawn in the same pass.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CategoryBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 订单类型宫格菜单；select 为选中的位置，不在列表范围内（如 99）时都不选中
 */
public class MallMenuAdapter extends BasicAdapter<CategoryBean> {

    private Context context;
    /**
     * Starts at 0, so the first cell is marked until setSelect is called.
     */
    private int select;

    public MallMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryBean cb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mallmenu, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(cb.getName());
        // Both branches set the background and the text color because cells are recycled. Without
        // the else, a view that once showed the marked cell would stay red at another position.
        // For example, with select 2 only position 2 is red and every other cell is grey.
        if (position == select) {
            name.setBackgroundResource(R.drawable.bg_red_r40);
            name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            name.setBackgroundResource(R.drawable.bg_eb_r40);
            name.setTextColor(context.getResources().getColor(R.color.txt_grey));
        }
        return convertView;
    }
}
