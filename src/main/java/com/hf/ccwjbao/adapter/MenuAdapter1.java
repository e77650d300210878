/*
 * Uses the same row logic as MenuAdapter but inflates item_menu1: content text, red when isCheck
 * is true, grey otherwise. The selection is held in each MenuBean, so whatever toggles check must
 * also redraw the list.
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
 * 订单状态弹窗菜单，选中项（check）标红
 */
public class MenuAdapter1 extends BasicAdapter<MenuBean> {

    private Context context;

    public MenuAdapter1(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu1, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(mb.getContent());
        // The color is chosen on every bind, not only on inflation, because a recycled row can
        // move from a checked item to an unchecked one.
        name.setTextColor(context.getResources().getColor(mb.isCheck() ? R.color.red : R.color.txt_grey));
        return convertView;
    }
}
