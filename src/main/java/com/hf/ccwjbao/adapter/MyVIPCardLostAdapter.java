/*
 * Binds each lost VIP card from the inherited list into an item_myvipcard row, reusing convertView
 * when one is given. The card type picks one of two info layouts, and the row's re-purchase button
 * calls back into the hosting MyCardLostActivity with the row position. The context passed to the
 * constructor is used both to inflate rows and for that callback, so it has to be a
 * MyCardLostActivity.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.MyCardLostActivity;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 遗失的卡
 */
public class MyVIPCardLostAdapter extends BasicAdapter<VIPCardBean> {
    private Context context;

    public MyVIPCardLostAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list stays empty until data is set.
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
        final VIPCardBean vb = list.get(position);
        View itemView;
        // A recycled convertView keeps the previous card's text and visibility, so every widget
        // below is set again on each call.
        if (null == convertView) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_myvipcard, null);
        } else {
            itemView = convertView;
        }
        ImageView bg = ViewHolder.get(itemView, R.id.bg);
        TextView tv1 = ViewHolder.get(itemView, R.id.tv1);
        TextView tv2 = ViewHolder.get(itemView, R.id.tv2);
        TextView tv3 = ViewHolder.get(itemView, R.id.tv3);
        TextView tv4 = ViewHolder.get(itemView, R.id.tv4);
        TextView bt = ViewHolder.get(itemView, R.id.bt);
        LinearLayout ll1 = ViewHolder.get(itemView, R.id.ll1);
        TextView tv5 = ViewHolder.get(itemView, R.id.tv5);
        TextView tv6 = ViewHolder.get(itemView, R.id.tv6);
        LinearLayout ll2 = ViewHolder.get(itemView, R.id.ll2);
        // Type "1" shows ll1 with remaining haircut count, expiry date and order number; any other
        // value, including null, shows ll2 with shop name and balance. Each branch sets the
        // visibility of both ll1 and ll2, so a recycled row is reset.
        if ("1".equals(vb.getType())) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            //图片
            GlideImgManager.loadImage(context, vb.getCard_pic(), bg, null);
            bt.setVisibility(View.GONE);
            //店铺名
            tv1.setText(vb.getShop_name());
            tv2.setText("剩余剪发次数: " + vb.getRemainder());
            tv3.setText("有效期: " + vb.getEnd_time());
            //编号
            tv4.setText("NO." + vb.getOrder_number());
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(context, vb.getCard_pic(), bg, null);
            bt.setVisibility(View.GONE);
            //店铺名
            tv5.setText(vb.getShop_name());
            tv6.setText(vb.getBalance());
        }
        //再次购买
        bt.setVisibility(View.VISIBLE);
        // The cast inside the listener only succeeds when the adapter was built with a
        // MyCardLostActivity; the activity receives the row position, not the card.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyCardLostActivity) context).buyAgain(position);
            }
        });
        return itemView;
    }

}
