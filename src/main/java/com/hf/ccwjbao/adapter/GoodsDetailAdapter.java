/*
 * Shows the items of a package as rows of name, quantity and price, each taken straight from the
 * bean's getters.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsDetailBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 套餐详情：项目名、数量、价格
 */
public class GoodsDetailAdapter extends BasicAdapter<GoodsDetailBean> {

    private Context context;

    public GoodsDetailAdapter(Context context) {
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
        GoodsDetailBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodsdetail, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView num = ViewHolder.get(convertView, R.id.num);
        TextView price = ViewHolder.get(convertView, R.id.price);

        name.setText(bean.getName());
        // num and price go to setText as they come. getNum and getPrice must return text, because
        // setText reads an int argument as a string resource id.
        num.setText(bean.getNum());
        price.setText(bean.getPrice());
        return convertView;
    }
}
