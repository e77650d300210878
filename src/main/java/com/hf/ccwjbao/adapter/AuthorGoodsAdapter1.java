/*
 * Uses the same GoodsBean binding as AuthorGoodsAdapter but inflates item_authergoods1, whose row
 * also holds a buy view. It shows discounted and struck-through original prices, a name with its
 * tag prefix, an optional activity badge styled by the group flag, and sales.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class AuthorGoodsAdapter1 extends BasicAdapter<GoodsBean> {

    private Context context;

    public AuthorGoodsAdapter1(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This runs only when getCount is above 0, so list is non-null here.
        final GoodsBean gb = list.get(position);
        // Rows are reused, so every field and style below is written again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_authergoods1, null, false);
        }
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        TextView oldprice = (TextView) ViewHolder.get(convertView, R.id.oldprice);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView type = (TextView) ViewHolder.get(convertView, R.id.type);
        TextView sales = (TextView) ViewHolder.get(convertView, R.id.sales);
        LinearLayout buy = (LinearLayout) ViewHolder.get(convertView, R.id.buy);
        price.setText(gb.getDis_price());
        oldprice.setText(gb.getOrg_price());
        // setFlags replaces every paint flag with strike-through alone, applied again on each
        // bind.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The tag name is joined in front of the goods name; a null tag would print as the literal
        // text "null".
        name.setText(gb.getTag_name() + gb.getGoods_name());
        // StringUtils.isEmpty is true for both null and an empty string, and either one hides the
        // badge.
        if (StringUtils.isEmpty(gb.getActivity_name())) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(gb.getActivity_name());
            // An is_group value of "1" gets the white, red-bordered badge with red text; other
            // values get a solid red badge with white text. Both branches set background and
            // color, so a recycled row's earlier style is fully overwritten.
            if ("1".equals(gb.getIs_group())) {
                type.setBackground(context.getResources().getDrawable(R.drawable.bg_white_r4_red_b2));
                type.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                type.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r4));
                type.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        sales.setText(gb.getSales());
        return convertView;
    }
}
