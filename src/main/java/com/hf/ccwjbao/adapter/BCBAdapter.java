/*
 * Binds bout card rows: picture, shop name, distance, card name, a low line, price, total count
 * and sold count, all read straight from the bean. getView reuses the recycled row when one is
 * passed in, and no click handling is attached here.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.BoutCardBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class BCBAdapter extends BasicAdapter<BoutCardBean> {
    private Context context;
    public BCBAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero; the size is returned only when it is non-zero.
        return list!=null&&list.size()!=0?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list!=null?list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoutCardBean bcb=list.get(position);
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_bcb,null);
        }
        ImageView img=ViewHolder.get(convertView,R.id.img);
        TextView shopname=ViewHolder.get(convertView,R.id.shopname);
        TextView dis=ViewHolder.get(convertView,R.id.dis);
        TextView name=ViewHolder.get(convertView,R.id.name);
        TextView info=ViewHolder.get(convertView,R.id.info);
        TextView price=ViewHolder.get(convertView,R.id.price);
        TextView bout=ViewHolder.get(convertView,R.id.bout);
        TextView sales=ViewHolder.get(convertView,R.id.sales);
        // Each bind asks for the current bean's picture for the same image view, so a recycled row
        // gets its picture replaced.
        GlideImgManager.loadImage(context,bcb.getPic(),img,null);
        shopname.setText(bcb.getShop_name());
        dis.setText(bcb.getDistance());
        name.setText(bcb.getCard_name());
        info.setText(bcb.getLow());
        price.setText(bcb.getCard_price());
        // The total count gets a leading slash, so a total of 10 shows as "/10".
        bout.setText("/"+bcb.getTotal_count());
        sales.setText(bcb.getSold());

        return convertView;
    }
}
