/*
 * Shows CouponBean rows in one of two layouts chosen by status: item_couponnew for status "1",
 * item_couponnewlost for any other value. Each row can expand to show a divider and the coupon's
 * details. The expanded state lives in the bean's show flag, so it is kept when rows are rebound.
 * A fresh view is inflated on every call, because a recycled view might have the other layout.
 * Taps that toggle or show a code call into the owning MyCouponNewActivity, so the context must be
 * one.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.MyCouponNewActivity;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyCouponNewAdapter extends BasicAdapter<CouponBean> {

    private Context context;

    public MyCouponNewAdapter(Context c) {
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
        final CouponBean cb = list.get(position);
        View view;


        // Only the exact string "1" selects the active layout; null or any other status falls
        // through to the second layout.
        if ("1".equals(cb.getStatus())) {
            view = LayoutInflater.from(context).inflate(R.layout.item_couponnew, null);
            final TextView tv1 = ViewHolder.get(view, R.id.tv1);
            final TextView tv2 = ViewHolder.get(view, R.id.tv2);
            final TextView tv3 = ViewHolder.get(view, R.id.tv3);
            final TextView tv4 = ViewHolder.get(view, R.id.tv4);
            final LinearLayout show = ViewHolder.get(view, R.id.show);
            final TextView bt = ViewHolder.get(view, R.id.bt);
            final ImageView line = ViewHolder.get(view, R.id.line);
            final TextView tv5 = ViewHolder.get(view, R.id.tv5);
            // The code button appears only for coupon mode "3".
            if ("3".equals(cb.getCoupon_mode_id())) {
                bt.setVisibility(View.VISIBLE);
            } else {
                bt.setVisibility(View.GONE);
            }
            // Row visibility follows the bean's show flag, restoring an earlier expand or collapse
            // when the row is built again.
            if (cb.isShow()) {
                line.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
            }
            tv1.setText(cb.getPar_value());
            tv2.setText(cb.getName());
            tv3.setText(cb.getCoupon_dis());
            tv4.setText(cb.getEnd_time());
            tv5.setText(cb.getCoupon_content());


            show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing clears the flag and calls scroll(true, position) first, then
                    // hides the details 100 ms later.
                    if (cb.isShow()) {
                        cb.setShow(false);
                        ((MyCouponNewActivity) context).scroll(true, position);
                        // The Handler is created inside the click callback and so runs on that
                        // thread's looper; the delayed hide uses the views captured by this bind.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                line.setVisibility(View.GONE);
                                tv5.setVisibility(View.GONE);

                            }
                        }, 100);

                    } else {
                        // Expanding shows the details right away, then calls scroll(false,
                        // position).
                        cb.setShow(true);
                        line.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        ((MyCouponNewActivity) context).scroll(false, position);
                    }
                }
            });
            // Asks the activity to show the code for this position; the listener is set whatever
            // the mode, though the button is only visible for mode "3".
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyCouponNewActivity) context).showCode(position);
                }
            });

        } else {
            // In this layout the bt view is an ImageView that is always visible and shows one of
            // two drawables.
            view = LayoutInflater.from(context).inflate(R.layout.item_couponnewlost, null);
            final TextView tv1 = ViewHolder.get(view, R.id.tv1);
            final TextView tv2 = ViewHolder.get(view, R.id.tv2);
            final TextView tv3 = ViewHolder.get(view, R.id.tv3);
            final TextView tv4 = ViewHolder.get(view, R.id.tv4);
            final LinearLayout show = ViewHolder.get(view, R.id.show);
            final ImageView bt = ViewHolder.get(view, R.id.bt);
            final ImageView line = ViewHolder.get(view, R.id.line);
            final TextView tv5 = ViewHolder.get(view, R.id.tv5);
            bt.setVisibility(View.VISIBLE);
            if (cb.isShow()) {
                line.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
            }
            tv1.setText(cb.getPar_value());
            tv2.setText(cb.getName());
            tv3.setText(cb.getCoupon_dis());
            tv4.setText(cb.getEnd_time());
            tv5.setText(cb.getCoupon_content());


            show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here a tap can only expand; once expanded, a row stays open for as long as
                    // its bean keeps the flag.
                    if (!cb.isShow()) {
                        cb.setShow(true);
                        line.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Status "2" uses the mcnl1 drawable; every other status that is not "1" uses mcnl2.
            if ("2".equals(cb.getStatus())) {
                bt.setImageResource(R.drawable.mcnl1);
            } else {
                bt.setImageResource(R.drawable.mcnl2);
            }

        }


        return view;
    }


}
