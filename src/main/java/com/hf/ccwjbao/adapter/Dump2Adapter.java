/*
 * Lists DumpBean names as plain text rows with no selection state, reusing recycled row views.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 服务区域页的右列（商圈）
 */
public class Dump2Adapter extends BasicAdapter<DumpBean> {

    private Context context;

    public Dump2Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero before setList, so getView, which reads list without a null check, is not called
        // until a list exists.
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
        DumpBean db = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dump2, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        // Only the text changes per row, so a recycled view needs no other reset.
        name.setText(db.getName());
        return convertView;
    }
}
