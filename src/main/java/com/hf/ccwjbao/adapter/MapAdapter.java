/*
 * Lists MenuBean options as plain text rows, using each bean's name. A null list yields no rows,
 * and getView expects a position within the list.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 地图弹窗的选项（第三方地图或报错原因）
 */
public class MapAdapter extends BasicAdapter<MenuBean> {

    private Context context;

    public MapAdapter(Context context) {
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
        MenuBean mb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        // Shows getName, while MenuAdapter and MenuAdapter1 show getContent from the same bean
        // type.
        name.setText(mb.getName());
        return convertView;
    }
}
