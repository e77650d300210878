/*
 * Lists MenuBean names as tag chips whose look follows each bean's own isCheck flag, not a
 * position held here. Callers change the selection by updating the beans and then calling setList
 * or notifyDataSetChanged.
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
 * 名店/名人筛选的横向标签，选中（check）的标签红底白字
 */
public class FStagAdapter extends BasicAdapter<MenuBean> {

    private Context context;

    public FStagAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fstag, null);
        }
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        tag.setText(mb.getName());
        // Each branch sets both background and text colour because rows are recycled, so a chip
        // drawn as checked must be reset when reused for an unchecked bean. Several beans may be
        // checked at once, and all of them show as selected.
        if (mb.isCheck()) {
            tag.setBackgroundResource(R.drawable.bg_red_r40);
            tag.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tag.setBackgroundResource(R.drawable.bg_eb_r40);
            tag.setTextColor(context.getResources().getColor(R.color.txt_grey));
        }
        return convertView;
    }
}
