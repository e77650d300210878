/*
 * Draws each TracesBean as a timeline row: station text, time, a point, and a line segment above
 * the point. Row 0 is styled apart from the others, so the list must arrive with that entry first.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.ExpressBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 物流轨迹，第一条（最新）标红，时间线上端从第二条起才画
 */
public class ExpressAdapter extends BasicAdapter<ExpressBean.TracesBean> {

    private Context context;

    public ExpressAdapter(Context context) {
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
        ExpressBean.TracesBean tb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_express, null);
        }
        View top = ViewHolder.get(convertView, R.id.top);
        View point = ViewHolder.get(convertView, R.id.point);
        TextView station = ViewHolder.get(convertView, R.id.station);
        TextView time = ViewHolder.get(convertView, R.id.time);

        station.setText(tb.getAcceptStation());
        time.setText(tb.getAcceptTime());
        // INVISIBLE rather than GONE keeps the segment's space. This holds row 0's point at the
        // same height as in other rows while its line starts at the point.
        top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // One colour serves the point and the station text: row 0 gets red for both, and row 2,
        // for example, gets grey for both. Both are set on every bind, so a recycled row never
        // keeps the wrong colour.
        int color = context.getResources().getColor(position == 0 ? R.color.red : R.color.txt_grey);
        point.setBackgroundColor(color);
        station.setTextColor(color);
        return convertView;
    }
}
