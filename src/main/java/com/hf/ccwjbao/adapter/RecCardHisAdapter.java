/*
 * Lists card usage records (CardUseBean) in item_reccardhis rows showing name, author, creation
 * time, paid price and balance. Each row has a bt button, and tapping it passes the row position
 * back to the hosting CardUseHisActivity through its comment method.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.CardUseHisActivity;
import com.hf.ccwjbao.bean.CardUseBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class RecCardHisAdapter extends BasicAdapter<CardUseBean>{
    private Context context;

    public RecCardHisAdapter(Context context) {
        super(context);
        this.context=context;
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
        CardUseBean cb=list.get(position);
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_reccardhis,null);
        }
        TextView tv1= ViewHolder.get(convertView,R.id.tv1);
        TextView tv2= ViewHolder.get(convertView,R.id.tv2);
        TextView tv3= ViewHolder.get(convertView,R.id.tv3);
        TextView tv4= ViewHolder.get(convertView,R.id.tv4);
        TextView tv5= ViewHolder.get(convertView,R.id.tv5);
        TextView bt=ViewHolder.get(convertView,R.id.bt);

        tv1.setText(cb.getName());
        tv2.setText(cb.getAuthor());
        tv3.setText(cb.getCreate_time());
        tv4.setText(cb.getPay_price());
        tv5.setText(cb.getBalance());

        // The listener is replaced on every bind and captures the final position, so a recycled
        // row reports its current index rather than the one it was created for.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CardUseHisActivity)context).comment(position);
            }
        });
        return convertView;
    }
}
