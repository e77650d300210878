/*
 * Shows a single-choice list of MenuBean names, each with a checkbox image that is checked only on
 * the row whose position equals select. setSelect moves the mark and redraws every row. select
 * starts at 0, so the first row is marked before any call.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 退款选项弹窗
 */
public class ARPopAdapter extends BasicAdapter<MenuBean> {

    private Context context;
    /**
     * Row position of the chosen option. It is not checked against the list size, so a value past
     * the end leaves every row unmarked.
     */
    private int select;

    public ARPopAdapter(Context context) {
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
        MenuBean mb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_arpop, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        ImageView cb = ViewHolder.get(convertView, R.id.cb);

        name.setText(mb.getName());
        cb.setImageResource(position == select ? R.drawable.cb1 : R.drawable.cb0);
        return convertView;
    }
}
