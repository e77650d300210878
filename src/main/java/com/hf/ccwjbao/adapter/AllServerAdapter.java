/*
 * Lists GoodsBean services in item_allsevice rows and switches the price area by goods_type. Type
 * "4" shows the struck-through original price plus a CBar30 bar fed a percentage. Type "0" shows
 * only the struck-through original price. Any other value, null included, shows the VIP price
 * block instead. The constructor flag toporbottom picks whether the top or the bottom spacer is
 * visible in every row. Tag, title, activity name, discounted price and sales count are set for
 * every type.
 */
package com.hf.ccwjbao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBar30;

public class AllServerAdapter extends BasicAdapter<GoodsBean> {

    /**
     * Fixed for the adapter's lifetime: true shows the top spacer and hides the bottom one; false
     * does the opposite.
     */
    private final boolean toporbottom;

    public AllServerAdapter(Context context, boolean toporbottom) {
        super(context);
        this.toporbottom = toporbottom;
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsBean gb = list.get(position);
        if (convertView == null) {
            // Uses the context held by BasicAdapter, since this class keeps no context of its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_allsevice, null);
        }
        LinearLayout content = ViewHolder.get(convertView, R.id.content);
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView info = ViewHolder.get(convertView, R.id.info);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView vipprice = ViewHolder.get(convertView, R.id.vipprice);
        LinearLayout vip = ViewHolder.get(convertView, R.id.vip);
        TextView orgprice = ViewHolder.get(convertView, R.id.orgprice);
        CBar30 cbar = ViewHolder.get(convertView, R.id.cbar);
        TextView sales = ViewHolder.get(convertView, R.id.sales);
        View top = ViewHolder.get(convertView, R.id.top);
        View bottom = ViewHolder.get(convertView, R.id.bottom);
        // Both visibilities are set on every bind, so exactly one spacer shows even in a recycled
        // row.
        top.setVisibility(toporbottom ? View.VISIBLE : View.GONE);
        bottom.setVisibility(toporbottom ? View.GONE : View.VISIBLE);

        if ("4".equals(gb.getGoods_type())) {
            vip.setVisibility(View.GONE);
            // Each branch sets all three of vip, orgprice and cbar, so a row recycled from another
            // goods type never keeps stale visibility.
            orgprice.setVisibility(View.VISIBLE);
            cbar.setVisibility(View.VISIBLE);
            // Percent uses integer math, multiplying before dividing; e.g. rest 3 of restriction
            // 12 gives 300/12 = 25. A restriction of "0" gives 0, and
            // non-numeric strings throw NumberFormatException.
            int restriction = Integer.valueOf(gb.getRestriction());
            cbar.setP(restriction == 0 ? 0 : Integer.valueOf(gb.getRest_count()) * 100 / restriction);
            orgprice.setText("￥" + gb.getOrg_price());
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ("0".equals(gb.getGoods_type())) {
            vip.setVisibility(View.GONE);
            orgprice.setVisibility(View.VISIBLE);
            cbar.setVisibility(View.GONE);
            orgprice.setText("￥" + gb.getOrg_price());
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            vip.setVisibility(View.VISIBLE);
            orgprice.setVisibility(View.GONE);
            cbar.setVisibility(View.GONE);
            // orgprice is hidden in this branch, so its text is left unset and any text from a
            // recycled row stays invisible.
            vipprice.setText("￥" + gb.getVip_price());

        }
        tag.setText(gb.getTag_name());
        title.setText(gb.getGoods_name());
        info.setText(gb.getActivity_name());
        price.setText("￥" + gb.getDis_price());
        // Sales text wraps the count, e.g. sale_count 12 gives "已购12个".
        sales.setText("已购" + gb.getSale_count() + "个");


        return convertView;
    }


}
