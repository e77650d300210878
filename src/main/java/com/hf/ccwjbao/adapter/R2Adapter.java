/*
 * Binds GoodsBean offers into item_r2 rows showing tag, title, activity, shop, discounted price
 * and sales count. Goods type "4" shows a struck-through original price and a stock percentage
 * bar; other types show a VIP price. Tapping a row opens a detail screen chosen by goods type.
 * Type "2" opens GoodsDetailActivity with session, activity, user phone and trimmed original
 * price. Type "0" opens BoutCardDetailActivity. Every other type opens GoodsDetailActivity with
 * only the goods id.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.BoutCardDetailActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBar30;

public class R2Adapter extends BasicAdapter<GoodsBean> {
    private Context context;

    public R2Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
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
        // getView is only asked for positions below getCount, so list is non-null here.
        final GoodsBean gb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_r2, null);
        }
        LinearLayout content = ViewHolder.get(convertView, R.id.content);
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView info = ViewHolder.get(convertView, R.id.info);
        TextView shop = ViewHolder.get(convertView, R.id.shop);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView vipprice = ViewHolder.get(convertView, R.id.vipprice);
        LinearLayout vip = ViewHolder.get(convertView, R.id.vip);
        TextView orgprice = ViewHolder.get(convertView, R.id.orgprice);
        CBar30 cbar = ViewHolder.get(convertView, R.id.cbar);
        TextView sales = ViewHolder.get(convertView, R.id.sales);
        tag.setText(gb.getTag_name());
        title.setText(gb.getGoods_name());
        info.setText(gb.getActivity_name());
        shop.setText(gb.getShop_name());
        price.setText("￥" + gb.getDis_price());
        sales.setText("已购" + gb.getSale_count() + "个");
        // Both branches set the visibility of the VIP block, the original price and the bar, so a
        // reused row does not keep the previous item's price layout.
        if ("4".equals(gb.getGoods_type())) {
            vip.setVisibility(View.GONE);
            orgprice.setVisibility(View.VISIBLE);
            cbar.setVisibility(View.VISIBLE);
            // This is the remaining stock as a whole-number percentage of the restriction; integer
            // division truncates it. For example, 7 left of 20 gives 35. A restriction of "0"
            // gives 0, and a non-numeric value throws NumberFormatException.
            int restriction = Integer.valueOf(gb.getRestriction());
            cbar.setP(restriction == 0 ? 0 : Integer.valueOf(gb.getRest_count()) * 100 / restriction);
            orgprice.setText("￥" + gb.getOrg_price());
            // setFlags replaces all of the paint's flags with strike-through alone.
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            vip.setVisibility(View.VISIBLE);
            orgprice.setVisibility(View.GONE);
            cbar.setVisibility(View.GONE);
            vipprice.setText("￥" + gb.getVip_price());
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods type is read at tap time from the captured item, so the target matches
                // the item bound at that moment.
                if ("2".equals(gb.getGoods_type())) {
                    Intent i = new Intent(context, GoodsDetailActivity.class);
                    i.putExtra("id", gb.getGoods_id());
                    i.putExtra("sessionid", gb.getSession_id());
                    i.putExtra("act_id", gb.getActivity_id());
                    // The context must be a BaseActivity; the phone comes from its getUser_2
                    // result.
                    i.putExtra("phone", ((BaseActivity) context).getUser_2().getPhone());
                    i.putExtra("canbuy", true);
                    // substring(1) drops the original price's first character, so "a99" becomes
                    // "99"; an empty or null price throws.
                    i.putExtra("old", gb.getOrg_price().substring(1));
                    context.startActivity(i);
                } else if ("0".equals(gb.getGoods_type())) {
                    Intent i = new Intent(context, BoutCardDetailActivity.class);
                    i.putExtra("id", gb.getGoods_id());
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, GoodsDetailActivity.class);
                    i.putExtra("id", gb.getGoods_id());
                    context.startActivity(i);
                }
            }
        });
        return convertView;
    }
}
