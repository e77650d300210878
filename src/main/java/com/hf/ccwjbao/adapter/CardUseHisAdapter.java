/*
 * Binds card usage history rows: a round avatar, nickname, time and shop name, plus a button that
 * is shown only when status is 0. Tapping the button calls comment on the hosting
 * CardUseHisActivity with the row position, which leaves the follow-up to the activity. The
 * adapter must therefore be built with that activity as its context, or the cast throws on tap.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.CardUseHisActivity;
import com.hf.ccwjbao.bean.CardUseBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class CardUseHisAdapter extends BasicAdapter<CardUseBean> {
    private Context context;
    public CardUseHisAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        CardUseBean cb=list.get(position);
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_cardusehis,null);
        }
        ImageView img=ViewHolder.get(convertView,R.id.img);
        TextView tv1=ViewHolder.get(convertView,R.id.tv1);
        TextView tv2=ViewHolder.get(convertView,R.id.tv2);
        TextView tv3=ViewHolder.get(convertView,R.id.tv3);
        TextView bt=ViewHolder.get(convertView,R.id.bt);

        GlideImgManager.loadCircleImage(context,cb.getImage(),img,null);
        // Visibility is set both ways because rows are recycled; status 1 gives GONE, which also
        // stops the button from taking taps.
        if(cb.getStatus()==0){
            bt.setVisibility(View.VISIBLE);
        }else {bt.setVisibility(View.GONE);}
        tv1.setText(cb.getNickname());
        tv2.setText(cb.getCreate_time());
        tv3.setText(cb.getShop_name());

        // The listener is attached on every bind, but a GONE button takes no taps, so only status
        // 0 rows reach comment.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CardUseHisActivity)context).comment(position);
            }
        });
        return convertView;
    }
}
