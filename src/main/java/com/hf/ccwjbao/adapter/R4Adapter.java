/*
 * Binds a list of ShopBean entries to rows inflated from item_r4, filling the shop picture, name,
 * address, distance, star rating, score, order count and fan count. The list comes from
 * BasicAdapter: getCount and getItem treat a null list as empty, but getView reads the list
 * directly and needs a valid position. Each call sets every field, so a recycled row shows only
 * the current shop.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class R4Adapter extends BasicAdapter<ShopBean>{
    private Context context;

    public R4Adapter(Context context) {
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
        // Ids are the positions themselves, so an id does not stay with a shop if the list is
        // reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShopBean sb = list.get(position);
        // A new row is inflated only when none is offered for reuse; either way the child views
        // are then looked up by id through ViewHolder.get and rebound.
        if(convertView==null){
            convertView= LayoutInflater.from(this.context).inflate(R.layout.item_r4,null);
        }
        RoundedImageView iv=ViewHolder.get(convertView,R.id.iv);
        TextView shopname= ViewHolder.get(convertView,R.id.shopname);
        TextView add=ViewHolder.get(convertView,R.id.add);
        TextView dis=ViewHolder.get(convertView,R.id.dis);
        RatingView star=ViewHolder.get(convertView,R.id.star);
        TextView point=ViewHolder.get(convertView,R.id.point);
        TextView ordernum=ViewHolder.get(convertView,R.id.ordernum);
        TextView fans=ViewHolder.get(convertView,R.id.fans);

        shopname.setText(sb.getShop_name());
        GlideImgManager.loadImage(this.context,sb.getPic(),iv,null);
        add.setText(sb.getAddress());
        dis.setText(sb.getDistance());
        // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
        star.setRating(NumberUtil.toFloat(sb.getScore_order()));
        point.setText(sb.getAverage_score());
        ordernum.setText(sb.getOrder_num());
        fans.setText(sb.getFans_count());
        return convertView;
    }
}
