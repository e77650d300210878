/*
 * Fills item_myinvite3 rows from InviteBean: a circle-cropped avatar, the nickname and the
 * creation time. The binding is the same as in MyInviteAdapter2 and differs only in the layout
 * inflated. getCount and getItem treat a null list as empty.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.InviteBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 普通邀请的好友：头像、昵称、邀请时间
 */
public class MyInviteAdapter3 extends BasicAdapter<InviteBean> {
    private Context context;

    public MyInviteAdapter3(Context context) {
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
        InviteBean bean = list.get(position);
        // This if has no braces, so it guards only the inflate. Every row, new or reused, goes
        // through the three lookups and is rebound.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myinvite3, null);

        ImageView iv1 = ViewHolder.get(convertView, R.id.iv1);
        TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
        TextView tv2 = ViewHolder.get(convertView, R.id.tv2);

        GlideImgManager.loadCircleImage(context, bean.getImage(), iv1);
        tv1.setText(bean.getNickname());
        // The creation time is displayed exactly as the bean holds it.
        tv2.setText(bean.getCreate_time());
        return convertView;
    }
}
