/*
 * Shows one row per shop with its picture, name, address, scores and distance, plus a nested list
 * of that shop's group goods bound through a fresh GoodsAdapter3. Three click paths start
 * activities: the row body opens the shop detail, a nested item opens that goods' detail, and the
 * button opens all services of the shop. Row views are reused when the list supplies a
 * convertView, and every listener is set again on each bind so it refers to the shop now shown in
 * that row.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.activity.home.ShopAllServiceActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class ZoneAdapter extends BasicAdapter<ShopBean> {

    /**
     * Shadows the context inherited from BasicAdapter with the same object; the click handlers
     * build intents and start activities from it.
     */
    private Context context;

    public ZoneAdapter(Context context) {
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
        final ShopBean sb = list.get(position);

        // Reuses the recycled row when one is given, so only new rows inflate the layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zone, null);
        }

        RelativeLayout content = (RelativeLayout) ViewHolder.get(convertView, R.id.content);
        ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img);
        TextView tv1 = (TextView) ViewHolder.get(convertView, R.id.tv1);
        TextView tv2 = (TextView) ViewHolder.get(convertView, R.id.tv2);
        TextView tv3 = (TextView) ViewHolder.get(convertView, R.id.tv3);
        TextView tv4 = (TextView) ViewHolder.get(convertView, R.id.tv4);
        TextView tv5 = (TextView) ViewHolder.get(convertView, R.id.tv5);
        TextView tv6 = (TextView) ViewHolder.get(convertView, R.id.tv6);
        TextView tv7 = (TextView) ViewHolder.get(convertView, R.id.tv7);
        TextView nums = (TextView) ViewHolder.get(convertView, R.id.nums);
        RatingView star = (RatingView) ViewHolder.get(convertView, R.id.star);
        ListViewForScrollView lv = (ListViewForScrollView) ViewHolder.get(convertView, R.id.lv);
        LinearLayout bt = (LinearLayout) ViewHolder.get(convertView, R.id.bt);

        GlideImgManager.loadImage(context, sb.getPic(), img, null);
        tv1.setText(sb.getShop_name());
        tv2.setText(sb.getFans_count());
        tv3.setText(sb.getAddress());
        tv4.setText(sb.getDump_name());
        tv5.setText(sb.getAverage_score());
        tv6.setText(sb.getOrder_num());
        tv7.setText(sb.getDistance());
        nums.setText("查看更多服务(" + sb.getGroup_count() + ")");
        // getScore_order must hold a number: Float.valueOf throws NumberFormatException for text
        // such as an empty string and NullPointerException for null.
        star.setRating(Float.valueOf(sb.getScore_order()));

        // A new nested adapter on every bind replaces whatever a reused row held before, so the
        // nested list always shows this shop's goods.
        GoodsAdapter3 adapter = new GoodsAdapter3(context);
        lv.setAdapter(adapter);
        adapter.setList(sb.getGroup_data());

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ShopDetailActivity.class);
                i.putExtra("id", sb.getId());
                context.startActivity(i);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the nested list's index, which shadows the outer row position
                // and indexes group_data.
                Intent i = new Intent(context, GoodsDetailActivity.class);
                i.putExtra("id", sb.getGroup_data().get(position).getId());
                context.startActivity(i);
            }
        });

        // Reads group_data at index 0 only when the shop has group goods.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ShopAllServiceActivity.class);
                // Sends the shop's uuid, while the row click sends getId, so the two screens
                // receive different keys.
                i.putExtra("id", sb.getUuid());
                i.putExtra("name", sb.getShop_name());
                if (!sb.getGroup_data().isEmpty()) {
                    i.putExtra("tag_id", sb.getGroup_data().get(0).getTag_id());
                }
                context.startActivity(i);
            }
        });

        return convertView;
    }
}
