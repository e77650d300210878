/*
 * Binds GoodsBean items into ListView rows showing a title, discount price, struck-through
 * original price, sales figure and an optional pay-time label. getView inflates the item_goods3
 * layout only when no row is being recycled, then sets every field for the item at that position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class GoodsAdapter3 extends BasicAdapter<GoodsBean> {
    public GoodsAdapter3(Context context) {
        super(context);
        this.context = context;
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Throws if list is null, since no null check is made here as it is in getCount.
        GoodsBean gb=list.get(position);
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_goods3,null);
        }
        TextView title= ViewHolder.get(convertView,R.id.title);
        TextView price= ViewHolder.get(convertView,R.id.price);
        TextView type= ViewHolder.get(convertView,R.id.type);
        TextView oldprice= ViewHolder.get(convertView,R.id.oldprice);
        TextView sales= ViewHolder.get(convertView,R.id.sales);

        price.setText(gb.getDis_price());
        // The tag name is wrapped in an HTML font tag so it renders in a highlight colour in front
        // of the goods name within a single TextView.
        title.setText(Html.fromHtml("<font color='#f2b12e'>"+gb.getTag_name()+"</font>"+gb.getGoods_name()));
        oldprice.setVisibility(View.VISIBLE);
        oldprice.setText(gb.getOrg_price());
        // Sets the strike-through flag on the original price's paint so it reads as the price
        // before discount.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        type.setVisibility(View.VISIBLE);
        // An empty pay_time hides the label entirely; otherwise it is shown with that text, so
        // recycled rows never keep a stale label.
        if(StringUtils.isEmpty(gb.getPay_time())){
            type.setVisibility(View.GONE);
        }else {
            type.setVisibility(View.VISIBLE);
            type.setText(gb.getPay_time());
        }
        sales.setText(gb.getSales());
        return convertView;
    }

}
