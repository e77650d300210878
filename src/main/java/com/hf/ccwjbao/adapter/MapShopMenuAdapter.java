/*
 * Shows the type names of a map shop list as text rows and colors each by its own isCheck flag,
 * not by an index kept in the adapter. Whoever changes the flags on the beans has to trigger a
 * redraw of the list for the colors to follow.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MapShopBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 地图找店的分类菜单，选中项标红
 */
public class MapShopMenuAdapter extends BasicAdapter<MapShopBean.TypeBean> {

    private Context context;

    public MapShopMenuAdapter(Context context) {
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
        MapShopBean.TypeBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mapshopmenu, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(bean.getType_name());
        // The color is set in both cases because rows are recycled. More than one bean can be
        // checked, and each checked bean shows red.
        name.setTextColor(context.getResources().getColor(bean.isCheck() ? R.color.red : R.color.txt_grey));
        return convertView;
    }
}
