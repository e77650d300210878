/*
 * Shows each CouponBean as a card with a price, name, description, and a button whose label and
 * background depend on the coupon's status string.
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

/**
 * 成长值会员页的横向优惠券；status 为 "0" 的券可领取
 */
public class FreeVipCouponAdapter extends BasicAdapter<CouponBean> {

    private Context context;

    public FreeVipCouponAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_freevipcoupon, null);
        }
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView dis = ViewHolder.get(convertView, R.id.dis);
        TextView bt = ViewHolder.get(convertView, R.id.bt);

        // Puts the yuan sign before getPar_value as it comes: a par value of "20" shows as ￥20,
        // with no number formatting.
        price.setText("￥" + cb.getPar_value());
        name.setText(cb.getName());
        dis.setText(cb.getCoupon_dis());
        // Calling equals on the literal keeps a null status from throwing. Null, like every value
        // other than "0", goes to the already-claimed branch. Both branches set text and
        // background so a recycled button does not keep the other state.
        if ("0".equals(cb.getStatus())) {
            bt.setText("立即领取");
            bt.setBackgroundResource(R.drawable.bg_red_r40);
        } else {
            bt.setText("已领取");
            bt.setBackgroundResource(R.drawable.bg_eb_r40);
        }
        return convertView;
    }
}
