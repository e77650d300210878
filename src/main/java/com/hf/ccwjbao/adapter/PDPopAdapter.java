/*
 * Feeds a list of ShopBean rows into item_packagedetail views, showing each shop's name, address,
 * distance, star rating, average score and order count. The one int field check holds the position
 * of the selected row: that row gets the cb1 drawable and every other row gets cb0, so calling
 * setCheck moves the mark and redraws the list.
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
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class PDPopAdapter extends BasicAdapter<ShopBean> {

    private Context context;
    /**
     * Position of the marked row; it starts at 0, so the first row is marked until setCheck is
     * called, and a value outside 0..getCount()-1 leaves no row marked.
     */
    private int check;


    public int getCheck() {
        return check;
    }

    /**
     * The redraw is needed because getView compares every position against check only when rows
     * are bound again.
     */
    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

    public PDPopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the adapter shows no rows instead of
        // failing.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ShopBean sb = list.get(position);

        // A new row is inflated on every call and the passed-in convertView is replaced, so no old
        // view content carries over between positions.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_packagedetail, null);

        ImageView cb = ViewHolder.get(convertView, R.id.cb);

        RoundedImageView img = ViewHolder.get(convertView, R.id.img);

        TextView shopname = ViewHolder.get(convertView, R.id.shopname);
        TextView add = ViewHolder.get(convertView, R.id.add);
        TextView dis = ViewHolder.get(convertView, R.id.dis);
        RatingView star = ViewHolder.get(convertView, R.id.star);
        TextView point = ViewHolder.get(convertView, R.id.point);
        TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);

        shopname.setText(sb.getShop_name());
        add.setText(sb.getAddress());
        dis.setText(sb.getDistance());
        // The score string must parse as a float: Float.valueOf throws NumberFormatException on a
        // non-numeric value and NullPointerException on null.
        star.setRating(Float.valueOf(sb.getScore()));
        point.setText(sb.getAverage_score());
        ordernum.setText(sb.getOrder_num());

        if (position == check) {
            cb.setImageResource(R.drawable.cb1);
        } else {
            cb.setImageResource(R.drawable.cb0);
        }

        GlideImgManager.loadImage(context, sb.getPic(), img, null);

        return convertView;
    }

}
