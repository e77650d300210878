/*
 * Shows each AddressBean in an item_add row: a default marker, name and telephone on one line,
 * then the region info plus street address on the next. The row's bt text hands its position to
 * AddressManagerActivity.edit. The context passed in must therefore be that activity, or a click
 * throws ClassCastException.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mall.AddressManagerActivity;
import com.hf.ccwjbao.bean.AddressBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class AddressManagerAdapter extends BasicAdapter<AddressBean> {

    private Context context;

    public AddressManagerAdapter(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressBean ab = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add, null);
        }
        ImageView dafult = ViewHolder.get(convertView, R.id.dafult);
        TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
        TextView tv2 = ViewHolder.get(convertView, R.id.tv2);
        TextView tv3 = ViewHolder.get(convertView, R.id.tv3);
        TextView bt = ViewHolder.get(convertView, R.id.bt);

        // Calling equals on the constant means a null is_default simply hides the marker, as does
        // any value other than "1".
        dafult.setVisibility("1".equals(ab.getIs_default())?View.VISIBLE:View.GONE);
        tv1.setText(ab.getName()+"  "+ab.getTelephone());
        tv2.setText(ab.getAll_address_info()+" "+ab.getAddress());

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddressManagerActivity)context).edit(position);
            }
        });
        return convertView;
    }
}
