/*
 * Binds each CouponBean to an item_losecoupon row, reusing recycled views, and shows its value,
 * mode name, description, end time and content. The coupon mode decides which text view shows the
 * par value.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyLoseCouponAdapter extends BasicAdapter<CouponBean> {
    private Context context;

    public MyLoseCouponAdapter(Context context) {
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
        CouponBean cb = list.get(position);
        // A row is inflated only when none is passed in, and every text below is rewritten so that
        // a recycled row shows no data from its previous item.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_losecoupon, null);

        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView type = ViewHolder.get(convertView, R.id.type);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView goods = ViewHolder.get(convertView, R.id.goods);
        TextView code = ViewHolder.get(convertView, R.id.code);
        TextView info = ViewHolder.get(convertView, R.id.info);

        // Mode "3" puts the par value in goods and clears price. Any other mode puts the currency
        // sign in goods and the par value in price, so a par value of 10 reads as "￥" followed by
        // "10".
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
        // Concatenating with "" turns the end time into text whatever its declared type.
        time.setText("" + cb.getEnd_time());
        code.setVisibility(View.GONE);
        info.setText(cb.getCoupon_content());
        return convertView;
    }
}
