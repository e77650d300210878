/*
 * Renders the goods a shop sells, one item_shopservice row per GoodsBean, and picks one of three
 * price layouts from the goods type string. Type "2" shows the crossed-out original price and a
 * bar filled to the share still left. Type "0" shows only the crossed-out original price. Any
 * other value, null included, shows the member price block instead. Every branch sets the
 * visibility of the member block, the original price and the bar, so a recycled row never keeps
 * the layout of the goods it showed before.
 */
package com.hf.ccwjbao.adapter;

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

public class ShopServiceAdapter extends BasicAdapter<GoodsBean> {
    private Context context;

    public ShopServiceAdapter(Context context) {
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
        GoodsBean gb = list.get(position);
        if (convertView == null) {
            // Inflated with no parent, so the XML root layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopservice, null);
        }
        LinearLayout layout = (LinearLayout) ViewHolder.get(convertView, R.id.content);
        TextView tag = (TextView) ViewHolder.get(convertView, R.id.tag);
        TextView title = (TextView) ViewHolder.get(convertView, R.id.title);
        TextView info = (TextView) ViewHolder.get(convertView, R.id.info);
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        TextView vipprice = (TextView) ViewHolder.get(convertView, R.id.vipprice);
        LinearLayout vip = (LinearLayout) ViewHolder.get(convertView, R.id.vip);
        TextView orgprice = (TextView) ViewHolder.get(convertView, R.id.orgprice);
        CBar30 cbar = (CBar30) ViewHolder.get(convertView, R.id.cbar);
        TextView sales = (TextView) ViewHolder.get(convertView, R.id.sales);

        // The constant comes first in equals, so a null type falls through to the member price
        // branch instead of throwing.
        if("2".equals(gb.getGoods_type())){//限时抢购
            vip.setVisibility(View.GONE);
            orgprice.setVisibility(View.VISIBLE);
            cbar.setVisibility(View.VISIBLE);
            // This is the remaining share as a whole percent, using integer division. For example,
            // 3 left of 10 gives 30. A restriction of "0" gives 0, and
            // non-numeric text throws NumberFormatException.
            int restriction = Integer.valueOf(gb.getRestriction());
            // The multiplication comes before the division: 3 left of 10 gives 300 / 10 = 30,
            // whereas dividing first would give 0.
            cbar.setP(restriction == 0 ? 0 : Integer.valueOf(gb.getRest_count())*100/restriction);
            orgprice.setText("￥" + gb.getOrg_price());
            // The strike-through is set on this view's paint, which the recycled row keeps; the
            // member branch can leave it in place only because it hides this view.
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        }else if("0".equals(gb.getGoods_type())){
            vip.setVisibility(View.GONE);
            orgprice.setVisibility(View.VISIBLE);
            cbar.setVisibility(View.GONE);
            orgprice.setText("￥" + gb.getOrg_price());
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        } else {
            vip.setVisibility(View.VISIBLE);
            orgprice.setVisibility(View.GONE);
            cbar.setVisibility(View.GONE);
            // Only this branch writes vipprice, since the other two hide the member block.
            vipprice.setText("￥" + gb.getVip_price());
        }
        tag.setText(gb.getTag_name());
        title.setText(gb.getGoods_name());
        info.setText(gb.getActivity_name());
        // The discounted price, tag, title, activity name and sales are set in every branch, so
        // they always reflect the current goods.
        price.setText("￥" + gb.getDis_price());
        // The count is wrapped in the purchase wording, so a sale count of "12" shows as 已购12个.
        sales.setText("已购"+gb.getSale_count()+"个");


        return convertView;
    }
}
