/*
 * Lists the goods of an order on the after-sales screen, reusing convertView rows of item_mod.
 * Each row is filled with image, name, summary, price and quantity. The goods' order status id
 * decides the action button: refund for 1 and 4, after-sales for 6 and 7, and neither button nor
 * divider for 3. Taps on the button go to viewOnClickListener with the button view and row
 * position, and the host decides what to do.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 申请售后页面
 */
public class ModAdapter extends BasicAdapter<MallGoodsBean> {
    private int status = 3;
    private Context context;
    /**
     * Receives every button tap. onClick calls it without a null check, so the constructor must be
     * given a listener.
     */
    private viewOnClickListener listener;
    public interface viewOnClickListener {
        void viewOnClick(View v, int position);
    }

    public ModAdapter(Context context,viewOnClickListener listener){
        super(context);
        this.context=context;
        this.listener=listener;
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
        MallGoodsBean mgb=list.get(position);
        // Rows are recycled. Every view below is set again for each position, not only when the
        // row is first inflated.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_mod,null);
        }
        RoundedImageView riv=ViewHolder.get(convertView, R.id.riv);
        TextView name=ViewHolder.get(convertView, R.id.name);
        TextView content=ViewHolder.get(convertView, R.id.content);
        TextView price=ViewHolder.get(convertView, R.id.price);
        TextView goodsnum=ViewHolder.get(convertView, R.id.goodsnum);
        View v=ViewHolder.get(convertView, R.id.v);
        TextView bt=ViewHolder.get(convertView, R.id.bt);
        name.setText(mgb.getName());
        content.setText(mgb.getSummary());
        // The price is wrapped in HTML so that only the currency sign and amount render in red.
        // For example, a sell price of 12.50 shows the label followed by a red ￥12.50.
        price.setText(Html.fromHtml("价格：<font color='#f22e3e'>￥"+mgb.getSell_price()+"</font>"));
        GlideImgManager.loadImage(context,mgb.getImage(),riv);
        goodsnum.setText("数量："+mgb.getQuantity());
        // The status id is a string parsed here, and a value that is not a number throws
        // NumberFormatException.
        switch (Integer.valueOf(mgb.getOrder_status_id())){
            case 1:
                bt.setText("退款");
                v.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                break;
            case 3:
                v.setVisibility(View.GONE);
                bt.setVisibility(View.GONE);
                break;
            case 4:
                bt.setText("退款");
                v.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                break;
            case 6:
                bt.setText("申请售后");
                v.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                break;
            case 7:
                bt.setText("申请售后");
                v.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                break;
        }
        // A new listener is attached on every bind. This keeps the captured position matching the
        // item a recycled row now shows.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        return convertView;
    }
}
