/*
 * Fills one TextView per row with the red packet amount from RedPacketsBean. The value is shown as
 * getRed_bag returns it, with no currency sign added, unlike the price rows in NewYearAdapter. A
 * null list means no rows.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.RedPacketsBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 我的红包列表，每行一个红包金额
 */
public class MyRedAdapter extends BasicAdapter<RedPacketsBean> {

    private Context context;

    public MyRedAdapter(Context context) {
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
        RedPacketsBean bean = list.get(position);
        // Recycled rows skip inflation, and only the amount text changes between packets.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myred, null);
        }
        TextView price = ViewHolder.get(convertView, R.id.price);
        price.setText(bean.getRed_bag());
        return convertView;
    }
}
