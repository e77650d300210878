/*
 * Fills list rows for shops, one item_shopforcoupon row per ShopBean, with a picture, name, fan
 * count, address, area, score, order count, distance and a star rating. Each getView call reuses
 * the recycled row or inflates a new one. It then sets every field from the shop at that position,
 * so no text from a previous shop stays on a reused row.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class ShopForCouponAdapter extends BasicAdapter<ShopBean> {

    public ShopForCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list has been set.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopBean sb = list.get(position);
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters in the XML are not applied
            // by the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopforcoupon, null);
        }
        ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img);
        RatingView star = (RatingView) ViewHolder.get(convertView, R.id.star);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView fans = (TextView) ViewHolder.get(convertView, R.id.fans);
        TextView add = (TextView) ViewHolder.get(convertView, R.id.add);
        TextView area = (TextView) ViewHolder.get(convertView, R.id.area);
        TextView score = (TextView) ViewHolder.get(convertView, R.id.score);
        TextView ordernum = (TextView) ViewHolder.get(convertView, R.id.ordernum);
        TextView dis = (TextView) ViewHolder.get(convertView, R.id.dis);

        // The picture loads asynchronously, so the row can show before the image arrives.
        GlideImgManager.loadImage(context, sb.getPic(), img, null);

        // All texts are passed through as the bean's strings with no formatting, so units or
        // labels must already be part of the values.
        name.setText(sb.getShop_name());
        fans.setText(sb.getFans_count());
        add.setText(sb.getAddress());
        area.setText(sb.getDump_name());
        score.setText(sb.getAverage_score());
        ordernum.setText(sb.getOrder_num());
        dis.setText(sb.getDistance());
        // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
        star.setRating(NumberUtil.toFloat(sb.getScore_order()));
        return convertView;
    }
}
