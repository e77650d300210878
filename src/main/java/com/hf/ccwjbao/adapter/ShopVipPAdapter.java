/*
 * Shows each PackageBean of the inherited list as an item_shopvipp row with picture, package name,
 * content text and price. Rows have no click handling here, and getItem and getCount return null
 * and zero while the list is unset.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.PackageBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 店铺详情里的会员套餐列表
 */
public class ShopVipPAdapter extends BasicAdapter<PackageBean> {

    private Context context;

    public ShopVipPAdapter(Context context) {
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
        PackageBean pb = list.get(position);
        // A row is inflated only when no recycled view is passed in. Otherwise its four fields are
        // just rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopvipp, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView price = ViewHolder.get(convertView, R.id.price);

        GlideImgManager.loadImage(context, pb.getPic(), iv, null);
        name.setText(pb.getPackage_name());
        content.setText(pb.getContent());
        // The price arrives as text and is only prefixed, not formatted: "99.00" shows as ￥99.00
        // and "99" shows as ￥99.
        price.setText("￥" + pb.getPrice());
        return convertView;
    }
}
