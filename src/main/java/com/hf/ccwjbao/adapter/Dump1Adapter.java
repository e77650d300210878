/*
 * Left column of a two-column picker. Each DumpBean name is shown, with the row at position check
 * drawn on white with red text and the rest on a transparent background with grey text. setCheck
 * moves the mark and redraws. check begins at 0, so the first area is marked before any choice.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 商圈筛选的左列（区域），选中的区域白底红字
 */
public class Dump1Adapter extends BasicAdapter<DumpBean> {

    private Context context;
    private int check;

    public Dump1Adapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getCheck() {
        return check;
    }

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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dump1, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(db.getName());
        // Both branches set background and text colour because a recycled row may carry the other
        // state. For example, the view that showed row 0 as selected, reused for row 3 while check
        // is 0, must be reset to transparent and grey.
        if (position == check) {
            name.setBackgroundColor(context.getResources().getColor(R.color.white));
            name.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            name.setBackgroundColor(Color.TRANSPARENT);
            name.setTextColor(context.getResources().getColor(R.color.txt_grey));
        }
        return convertView;
    }
}
