/*
 * Shows one coupon per row with its price, name and use notice, and passes taps on each row's
 * button back to the caller through the listener given at construction. The adapter does not act
 * on the tap itself; the caller gets the button's view id and the row position and decides what
 * follows.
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

public class VipCouponAdapter extends BasicAdapter<CouponBean> {

    public interface viewOnClickListener {
        void viewOnClick(int Resid, int position);
    }

    /**
     * Required: onClick calls it with no null check, so a null listener throws when a button is
     * tapped.
     */
    private final viewOnClickListener listener;

    public VipCouponAdapter(Context context, viewOnClickListener listener) {
        super(context);
        this.listener = listener;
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
        final CouponBean cb = list.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.item_vipcoupon, null);
        TextView price = (TextView) ViewHolder.get(view, R.id.price);
        TextView tv1 = (TextView) ViewHolder.get(view, R.id.tv1);
        TextView tv2 = (TextView) ViewHolder.get(view, R.id.tv2);
        TextView bt = (TextView) ViewHolder.get(view, R.id.bt);

        // Price is the yuan sign followed by the raw par value string; no number formatting is
        // applied.
        price.setText("￥" + cb.getPar_value());
        tv1.setText(cb.getName());
        tv2.setText(cb.getUse_notice());

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the button itself, so the id passed is R.id.bt; position is the final
                // parameter captured for this row.
                listener.viewOnClick(v.getId(), position);
            }
        });

        return view;
    }
}
