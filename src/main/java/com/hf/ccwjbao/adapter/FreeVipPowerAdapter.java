/*
 * Fills a horizontal row of privileges, each with an icon loaded from getIcon through
 * GlideImgManager, the privilege name, and a red dot shown only when getIs_red is exactly "1".
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.FreeVipPowerBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 成长值会员页的横向权益列表；is_red 为 "1" 的权益显示红点
 */
public class FreeVipPowerAdapter extends BasicAdapter<FreeVipPowerBean> {

    private Context context;

    public FreeVipPowerAdapter(Context context) {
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
        FreeVipPowerBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_freevippower, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView name = ViewHolder.get(convertView, R.id.name);
        View red = ViewHolder.get(convertView, R.id.red);

        GlideImgManager.loadImage(context, bean.getIcon(), iv);
        name.setText(bean.getPrivilege_name());
        // GONE rather than INVISIBLE frees the dot's space, and calling equals on the literal
        // hides the dot for a null flag instead of throwing. It is set on every bind so a recycled
        // cell with a dot loses it when reused for a row without one.
        red.setVisibility("1".equals(bean.getIs_red()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
