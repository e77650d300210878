/*
 * Lists help questions as one title line per HelpBean, reusing recycled row views.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.HelpBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 帮助问题列表
 */
public class HelpAdapter extends BasicAdapter<HelpBean> {

    private Context context;

    public HelpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero until setList, so getView's list.get is never reached with a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they carry no identity across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_help, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        // Only the title is set per row, so a recycled view needs no other reset.
        title.setText(bean.getTitle());
        return convertView;
    }
}
