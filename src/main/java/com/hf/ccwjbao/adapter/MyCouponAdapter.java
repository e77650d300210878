/*
 * Binds each CouponBean into a recycled item_coupon row showing value, mode name, description, end
 * time and details. Coupons with mode id "3" show a code button, and tapping it asks
 * MyCouponActivity to show the code for that position. The code listener casts the context, so the
 * adapter must be created with a MyCouponActivity.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.MyCouponActivity;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyCouponAdapter extends BasicAdapter<CouponBean> {

    private Context context;

    public MyCouponAdapter(Context c) {
        super(c);
        context = c;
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
        CouponBean cb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
        }
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView type = ViewHolder.get(convertView, R.id.type);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView goods = ViewHolder.get(convertView, R.id.goods);
        TextView code = ViewHolder.get(convertView, R.id.code);
        TextView info = ViewHolder.get(convertView, R.id.info);

        // For mode "3" the par value goes into the goods field and price is blanked. Other modes
        // show "￥" in goods and the value in price, so both fields are set on every bind and a
        // recycled row shows no old text.
        if ("3".equals(cb.getCoupon_mode_id())) {
            code.setVisibility(View.VISIBLE);
            goods.setText(cb.getPar_value());
            price.setText("");
        } else {
            code.setVisibility(View.GONE);
            goods.setText("￥");
            price.setText(cb.getPar_value());
        }
        type.setText(cb.getCoupon_mode_name());
        name.setText(cb.getCoupon_dis());
        time.setText(cb.getEnd_time());
        info.setText(cb.getCoupon_content());

        // The listener is set even when the button is hidden; it calls showCode on the owning
        // MyCouponActivity with this row's position.
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCouponActivity) context).showCode(position);
            }
        });

        return convertView;
    }


}
