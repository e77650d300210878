/*
 * Binds each InviteBean to an item_myinvite1 row showing avatar, nickname, creation time and order
 * price, and reuses recycled rows. The bean's type decides whether a tappable image or a text
 * label is shown. Tapping the image calls back into the hosting MyInviteActivity with the row
 * position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.MyInviteActivity;
import com.hf.ccwjbao.bean.InviteBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyInviteAdapter1 extends BasicAdapter<InviteBean> {
    private Context context;

    public MyInviteAdapter1(Context context) {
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
        InviteBean bean = list.get(position);
        // Recycled rows are reused, so every widget below is set on each call to overwrite what
        // the previous item left behind.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myinvite1, null);

        ImageView iv1 = ViewHolder.get(convertView, R.id.iv1);
        ImageView iv2 = ViewHolder.get(convertView, R.id.iv2);
        TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
        TextView tv2 = ViewHolder.get(convertView, R.id.tv2);
        TextView tv3 = ViewHolder.get(convertView, R.id.tv3);
        TextView tv4 = ViewHolder.get(convertView, R.id.tv4);

        GlideImgManager.loadCircleImage(context, bean.getImage(), iv1);

        tv1.setText(bean.getNickname());
        tv2.setText(bean.getCreate_time());
        tv3.setText(bean.getOrder_price());

        // A type of "0" shows iv2 and hides tv4; any other value, or null, does the reverse.
        if ("0".equals(bean.getType())) {
            iv2.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
        } else {
            iv2.setVisibility(View.GONE);
            tv4.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each bind, so a recycled row reports its current position.
        // The cast requires the adapter to be built with a MyInviteActivity context; otherwise a
        // tap throws ClassCastException.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyInviteActivity) context).getRed(position);
            }
        });

        return convertView;
    }
}
