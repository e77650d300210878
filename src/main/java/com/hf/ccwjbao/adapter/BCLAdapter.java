/*
 * Lists BoutCardBean.BelowListBean entries as a title line over a detail line, one row each,
 * reusing recycled row views.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.BoutCardBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 次卡详情底部说明列表
 */
public class BCLAdapter extends BasicAdapter<BoutCardBean.BelowListBean> {

    private Context context;

    public BCLAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reports 0 while no list has been set, so the list view never asks getView for a row and
     * list.get is never reached with a null list.
     */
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
        BoutCardBean.BelowListBean bean = list.get(position);
        // Inflated only for a new row. A recycled view already has both children, and both texts
        // are overwritten, so nothing stale remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bcl, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView detail = ViewHolder.get(convertView, R.id.detail);

        title.setText(bean.getTitle());
        detail.setText(bean.getDetail());
        return convertView;
    }
}
