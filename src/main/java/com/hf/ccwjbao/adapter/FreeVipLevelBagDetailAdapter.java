/*
 * Lists the coupons in a level gift bag, using one of two row layouts chosen by coupon_mode_id.
 * Mode "1" rows show the value, threshold, prefix name, name, discount text and time. Every other
 * mode shows the value, name and time plus one of two buttons chosen by status, and bt2 opens the
 * coupon's url in ActWebActivity.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class FreeVipLevelBagDetailAdapter extends BasicAdapter<CouponBean> {

    /**
     * This adapter's own copy of the constructor's context, used to inflate rows and to start the
     * web activity.
     */
    private Context context;

    public FreeVipLevelBagDetailAdapter(Context context) {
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

        final CouponBean bean = list.get(position);
        // A fresh row is inflated on each call instead of reusing convertView, which avoids
        // binding into a row of the other layout.
        View view;

        // Only the exact string "1" selects item_fvgd1; null or any other value falls through to
        // item_fvgd2.
        if ("1".equals(bean.getCoupon_mode_id())) {
            view = LayoutInflater.from(context).inflate(R.layout.item_fvgd1, null);

            TextView price = ViewHolder.get(view, R.id.price);
            TextView dis = ViewHolder.get(view, R.id.dis);
            TextView tag = ViewHolder.get(view, R.id.tag);
            TextView name = ViewHolder.get(view, R.id.name);
            TextView tv1 = ViewHolder.get(view, R.id.tv1);
            TextView tv2 = ViewHolder.get(view, R.id.tv2);

            price.setText(bean.getPar_value());
            dis.setText(bean.getThreshold());
            tag.setText(bean.getPre_name());
            name.setText(bean.getName());
            tv1.setText(bean.getCoupon_dis());
            tv2.setText(bean.getTime());
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_fvgd2, null);
            TextView price = ViewHolder.get(view, R.id.price);
            TextView tv1 = ViewHolder.get(view, R.id.tv1);
            TextView tv2 = ViewHolder.get(view, R.id.tv2);
            RelativeLayout layout = ViewHolder.get(view, R.id.rl1);
            TextView bt1 = ViewHolder.get(view, R.id.bt1);
            TextView bt2 = ViewHolder.get(view, R.id.bt2);

            price.setText(bean.getPar_value());
            tv1.setText(bean.getName());
            tv2.setText(bean.getTime());

            // Status "1" shows bt2 and hides bt1, and any other status shows bt1 instead; both are
            // set so that only one button is visible.
            if ("1".equals(bean.getStatus())) {
                bt1.setVisibility(View.GONE);
                bt2.setVisibility(View.VISIBLE);
            } else {
                bt1.setVisibility(View.VISIBLE);
                bt2.setVisibility(View.GONE);
            }

            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty url leaves the tap with no effect.
                    if (!StringUtils.isEmpty(bean.getUrl())) {
                        Intent i = new Intent(context, ActWebActivity.class);
                        i.putExtra("url", bean.getUrl());
                        context.startActivity(i);
                    }
                }
            });
        }
        return view;
    }
}
