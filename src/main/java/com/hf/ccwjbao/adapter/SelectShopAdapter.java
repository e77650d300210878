/*
 * Lists shops (ShopBean) for selection in item_selectshop rows, filling the picture, seven text
 * fields and a star rating. tv1 to tv7 hold, in order, the shop name, fan count, address,
 * getDump_name, average score, order count and distance. getCount and getItem treat a null list as
 * empty. Nothing here handles clicks, and every field is rewritten on each bind, so a recycled row
 * shows only the current shop.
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

public class SelectShopAdapter extends BasicAdapter<ShopBean>{
    private Context context;

    public SelectShopAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list!=null ?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list!=null ?list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopBean sb = list.get(position);
        if(convertView==null){
            // A new row is inflated only when none is offered for reuse; either way the child
            // views are looked up by id through ViewHolder.get below.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_selectshop,null);
        }
        ImageView img=ViewHolder.get(convertView,R.id.img);
        TextView tv1=ViewHolder.get(convertView,R.id.tv1);
        TextView tv2=ViewHolder.get(convertView,R.id.tv2);
        TextView tv3=ViewHolder.get(convertView,R.id.tv3);
        TextView tv4=ViewHolder.get(convertView,R.id.tv4);
        TextView tv5=ViewHolder.get(convertView,R.id.tv5);
        TextView tv6=ViewHolder.get(convertView,R.id.tv6);
        TextView tv7=ViewHolder.get(convertView,R.id.tv7);
        RatingView star= ViewHolder.get(convertView,R.id.star);

        GlideImgManager.loadImage(context,sb.getPic(),img,null);
        tv1.setText(sb.getShop_name());
        tv2.setText(sb.getFans_count());
        tv3.setText(sb.getAddress());
        tv4.setText(sb.getDump_name());
        tv5.setText(sb.getAverage_score());
        tv6.setText(sb.getOrder_num());
        tv7.setText(sb.getDistance());
        // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
        star.setRating(NumberUtil.toFloat(sb.getScore_order()));

        return convertView;
    }
}
