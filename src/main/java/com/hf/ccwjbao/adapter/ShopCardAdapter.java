/*
 * Shows VIP cards (VIPCardBean) in item_shopcard rows with a background picture, name, gift text,
 * price, paid count and struck-through original price. Button taps go to the OnBtClickListener
 * given to the constructor, together with the row position. The content layout is looked up but
 * gets no listener here.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class ShopCardAdapter extends BasicAdapter<VIPCardBean> {
    private Context context;
    /**
     * Needed for every bt tap; onClick calls it without a check, so a null listener makes the tap
     * throw NullPointerException.
     */
    private final OnBtClickListener listener;

    public ShopCardAdapter(Context context,OnBtClickListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return list!=null ?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list!=null ?list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VIPCardBean vb = list.get(position);
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shopcard,null);
        }
        ImageView bg=ViewHolder.get(convertView,R.id.bg);
        TextView title=ViewHolder.get(convertView,R.id.title);
        TextView dec=ViewHolder.get(convertView,R.id.dec);
        TextView price=ViewHolder.get(convertView,R.id.price);
        TextView num=ViewHolder.get(convertView,R.id.num);
        TextView bt=ViewHolder.get(convertView,R.id.bt);
        TextView t_orgPrice=ViewHolder.get(convertView,R.id.org_price);

        RelativeLayout layout=ViewHolder.get(convertView,R.id.content);

        GlideImgManager.loadImage(context,vb.getPic_back(),bg,null);
        title.setText(vb.getCard_name());
        dec.setText(vb.getGift());
        price.setText(vb.getCard_price());
        num.setText(vb.getPay_count());
        t_orgPrice.setText(vb.getOrg_price());
        // The strike-through flag is set on each bind, so original prices keep it on recycled
        // rows.
        t_orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //原价加删除线

        // Replaced on each bind so the captured final position always matches the card now shown
        // in this row.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(v,position);
            }
        });
        return convertView;
    }

    /**
     * Callback for the card button: view is the tapped bt and position is the row index in the
     * adapter's list.
     */
    public interface OnBtClickListener{
        void OnClick(View view,int position);
    }
}
