/*
 * Right column of the picker: lists DumpBean names and colours the row at position check red and
 * all others grey. setCheck moves the mark and redraws every row.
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
 * 商圈筛选的右列（商圈），选中的商圈标红
 */
public class Dump3Adapter extends BasicAdapter<DumpBean> {

    private Context context;
    // Callers pass 999 for "nothing chosen"; most screens never call setCheck, so start there.
    private int check = 999;

    public Dump3Adapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getCheck() {
        return check;
    }

    /**
     * Any value that is not a row position leaves every row grey. That includes 999, or a position
     * past the end after a shorter list is set.
     */
    public void setCheck(int check) {
        this.check = check;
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
        DumpBean db = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dump3, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(db.getName());
        // The colour is applied again on each bind, so a recycled red row turns grey when reused
        // for another position.
        name.setTextColor(context.getResources().getColor(position == check ? R.color.red : R.color.txt_grey));
        return convertView;
    }
}
