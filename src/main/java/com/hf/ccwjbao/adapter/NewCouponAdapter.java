/*
 * Renders CouponBean entries into item_newcoupon rows with mode name, description, value, end date
 * and content, while the code field is always hidden. How the par value is laid out depends on the
 * coupon mode id. No click handling is attached to the rows.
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
 * 优惠券
 */
public class NewCouponAdapter extends BasicAdapter<CouponBean> {
    private Context context;

    public NewCouponAdapter(Context context) {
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
        // Rows are recycled through convertView, so every field is written on each bind.
        final CouponBean cb = list.get(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_newcoupon, null);
        }
        TextView price = ViewHolder.get(view, R.id.price);
        TextView type = ViewHolder.get(view, R.id.type);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView goods = ViewHolder.get(view, R.id.goods);
        TextView time = ViewHolder.get(view, R.id.time);
        TextView code = ViewHolder.get(view, R.id.code);
        TextView info = ViewHolder.get(view, R.id.info);

        type.setText(cb.getCoupon_mode_name());
        name.setText(cb.getCoupon_dis());
        // Mode "3" puts the par value text into the goods field and clears price; every other
        // mode, including null, shows "￥" in goods and the value in price. Both branches write
        // both fields, so a recycled row never keeps the other mode's text.
        if("3".equals(cb.getCoupon_mode_id())){
            goods.setText(cb.getPar_value());
            price.setText("");
        }else{
            goods.setText("￥");
            price.setText(cb.getPar_value());
        }
        time.setText(cb.getEnd_time());
        code.setVisibility(View.GONE);
        info.setText(cb.getCoupon_content());

        return view;
    }
}
