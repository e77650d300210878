/*
 * Shows each CategoryBean as a grid cell holding only its name. A null list reports zero cells and
 * a null item, while getView expects a list to be set and a valid position.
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
 * 商城分类页头部的子分类宫格
 */
public class MallCategoryAdapter extends BasicAdapter<CategoryBean> {

    private Context context;

    public MallCategoryAdapter(Context context) {
        super(context);
        this.context = context;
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
        CategoryBean bean = list.get(position);
        // Recycled cells keep their inflated layout. Only the name text is rewritten, because it
        // is the only thing that differs between categories here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mallcategory, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(bean.getName());
        return convertView;
    }
}
