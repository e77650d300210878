/*
 * Lists points log entries from MyPeaBean, each row showing the entry's content, its creation time
 * and its points value. The values go into the TextViews as the bean returns them, with no sign or
 * unit added here. getCount and getItem treat a null list as empty.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MyPeaBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 美豆明细：说明、时间、变动数量
 */
public class MyPeaAdapter extends BasicAdapter<MyPeaBean.PointsLogBean> {

    private Context context;

    public MyPeaAdapter(Context context) {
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
        MyPeaBean.PointsLogBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypea, null);
        }
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView points = ViewHolder.get(convertView, R.id.points);

        content.setText(bean.getContent());
        time.setText(bean.getCreate_time());
        // The points are shown as returned, so any plus or minus sign has to be part of the value
        // already.
        points.setText(bean.getPoints());
        return convertView;
    }
}
