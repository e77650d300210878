/*
 * Lists shops as cards with a picture, a badge, the name, a tag icon, address, distance, star
 * rating, score, order count and a nested list of the shop's services. The superscript field picks
 * at most one of two badges, and each card gets its own ChildServiceAdapter filled from
 * goods_list. Two buttons open the shop detail and the shop's full service list, and both are
 * keyed by the shop id.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ShopAllServiceActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class FamousShopAdapter extends BasicAdapter<ShopBean> {

    public FamousShopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set in the constructor and used to inflate rows, load images and start activities.
     */
    private Context context;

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

        final ShopBean sb = list.get(position);
        // convertView is reused when given, so each bind below must set every view state again,
        // including both badge visibilities.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_famousshop, null);
        }

        RoundedImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView vip = ViewHolder.get(convertView, R.id.vip);
        TextView last = ViewHolder.get(convertView, R.id.last);
        TextView view = ViewHolder.get(convertView, R.id.push);
        TextView shopname = ViewHolder.get(convertView, R.id.shopname);
        ImageView tag = ViewHolder.get(convertView, R.id.tag);
        RatingView star = ViewHolder.get(convertView, R.id.star);
        TextView point = ViewHolder.get(convertView, R.id.point);
        TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);
        TextView add = ViewHolder.get(convertView, R.id.add);
        TextView dis = ViewHolder.get(convertView, R.id.dis);
        // This local name hides the adapter's list field from here on; sb was already taken from
        // the adapter's list.
        ListViewForScrollView list = ViewHolder.get(convertView, R.id.list);
        TextView num = ViewHolder.get(convertView, R.id.num);
        LinearLayout btall = ViewHolder.get(convertView, R.id.btall);
        LinearLayout btshop = ViewHolder.get(convertView, R.id.btshop);

        GlideImgManager.loadImage(context, sb.getPic(), iv, null);
        // Superscript "1" shows only vip, "2" shows only last, and anything else, null included,
        // hides both; each branch sets both badges so a reused row never keeps the old one.
        if ("1".equals(sb.getSuperscript())) {
            vip.setVisibility(View.VISIBLE);
            last.setVisibility(View.GONE);
        } else if ("2".equals(sb.getSuperscript())) {
            vip.setVisibility(View.GONE);
            last.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
            last.setVisibility(View.GONE);
        }
        shopname.setText(sb.getShop_name());
        GlideImgManager.loadImage(context, sb.getTag_img(), tag, null);
        add.setText(sb.getAddress());
        // The distance is shown as the bean gives it, with no formatting.
        dis.setText(sb.getDistance());
        // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
        star.setRating(NumberUtil.toFloat(sb.getScore_order()));
        point.setText(sb.getAverage_score());
        ordernum.setText(sb.getOrder_num());
        num.setText("查看全部" + sb.getGoods_count() + "个优惠服务");
        // A fresh child adapter on each bind means the embedded list shows only this shop's goods.
        ChildServiceAdapter adapter = new ChildServiceAdapter(context);
        list.setAdapter(adapter);
        adapter.setList(sb.getGoods_list());

        btshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ShopDetailActivity.class);
                // Both buttons pass the same id extra, read from sb when the row is bound.
                i.putExtra("id", sb.getId());
                context.startActivity(i);
            }
        });

        btall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ShopAllServiceActivity.class);
                i.putExtra("id", sb.getId());
                // The shop name goes along with the id for the target activity.
                i.putExtra("name", sb.getShop_name());
                context.startActivity(i);
            }
        });

        return convertView;
    }
}
