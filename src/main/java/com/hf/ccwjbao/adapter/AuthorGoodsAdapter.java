/*
 * Binds GoodsBean entries to recycled item_authergoods rows showing discounted price,
 * struck-through original price, a name with its tag prefix, an optional activity badge and sales.
 * The badge style depends on the group flag.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class AuthorGoodsAdapter extends BasicAdapter<GoodsBean> {

    private Context context;

    public AuthorGoodsAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_authergoods, null, false);
        }
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        TextView oldprice = (TextView) ViewHolder.get(convertView, R.id.oldprice);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView type = (TextView) ViewHolder.get(convertView, R.id.type);
        TextView sales = (TextView) ViewHolder.get(convertView, R.id.sales);
        price.setText(gb.getDis_price());
        oldprice.setText(gb.getOrg_price());
        // setFlags replaces every paint flag with strike-through alone. Because it runs on each
        // bind, the setting stays correct on recycled rows.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The tag name is joined in front of the goods name; a null tag would print as the literal
        // text "null".
        name.setText(gb.getTag_name() + gb.getGoods_name());
        // The badge is hidden when the activity name is null or empty.
        if (StringUtils.isEmpty(gb.getActivity_name())) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(gb.getActivity_name());
            // An is_group value of "1" gets a white badge with a red border and red text; any
            // other value gets a solid red badge with white text. Both branches set background and
            // text color so that a recycled row never keeps the other style.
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
