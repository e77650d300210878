/*
 * Shows logistics messages from OrderBean entries as item_newlog rows: image, title, time, courier
 * name, goods name and waybill number, plus an unread marker. Rows are reused through convertView,
 * and every field is rewritten on each bind.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 物流消息
 */
public class NewLogAdapter extends BasicAdapter<OrderBean> {
    public NewLogAdapter(Context context) {
        super(context);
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
        OrderBean bean = list.get(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_newlog, null);
        }
        RoundedImageView iv = ViewHolder.get(view, R.id.iv);
        TextView title = ViewHolder.get(view, R.id.title);
        TextView time = ViewHolder.get(view, R.id.time);
        View unread = ViewHolder.get(view, R.id.unread);
        TextView mail = ViewHolder.get(view, R.id.mail);
        TextView goods = ViewHolder.get(view, R.id.goods);
        TextView number = ViewHolder.get(view, R.id.number);

        GlideImgManager.loadImage(context,bean.getImage(), iv, null);
        title.setText(bean.getTitle());
        time.setText(bean.getTime());
        mail.setText(bean.getExpress_name());
        goods.setText(bean.getName());
        // Prefixes the order number with a fixed label, so order_no "123" is shown as "运单编号：123".
        number.setText("运单编号："+bean.getOrder_no());


        // Only the value "2" shows the unread dot; any other value, including null, hides it,
        // which also clears a dot left over on a recycled row.
        if("2".equals(bean.getIs_read())){
            unread.setVisibility(View.VISIBLE);
        }else{
            unread.setVisibility(View.GONE);
        }
        return view;
    }
}
