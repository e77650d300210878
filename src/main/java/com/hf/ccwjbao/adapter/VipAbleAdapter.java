/*
 * Binds each VipAbleBean into an item_vipable cell, with privilege_icon as the image,
 * privilege_name as the title and privilege_dis as the description. Cells are display only with no
 * click handling, and the adapter reports zero cells until the inherited list is set.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.VipAbleBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 会员权益宫格：图标、名称、说明
 */
public class VipAbleAdapter extends BasicAdapter<VipAbleBean> {

    private Context context;

    public VipAbleAdapter(Context context) {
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
        VipAbleBean bean = list.get(position);
        // Inflation happens only for a fresh cell. Recycled cells reuse their views and get all
        // three values rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vipable, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView dis = ViewHolder.get(convertView, R.id.dis);

        // Unlike the other adapters shown, this one uses the three-argument loadImage overload for
        // the icon.
        GlideImgManager.loadImage(context, bean.getPrivilege_icon(), iv);
        name.setText(bean.getPrivilege_name());
        dis.setText(bean.getPrivilege_dis());
        return convertView;
    }
}
