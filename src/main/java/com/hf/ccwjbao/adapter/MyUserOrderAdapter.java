/*
 * Fills each row of a user's order list from an OrderBean. The order number, service tag, price,
 * content and area are written first. The numeric status code then picks the status text, the
 * second line (num), the text colours and the tag background. Several codes share a branch: 5, 6
 * and 14 all show as cancelled, and 10 and 11 as closed.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyUserOrderAdapter extends BasicAdapter<OrderBean> {
    /**
     * Used to inflate rows and to look up colours and drawables for each status.
     */
    private Context context;

    public MyUserOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // An unset list yields no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives null while no list is set.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only called for positions below getCount, so list is non-null here.
        final OrderBean ob = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myuserorder, null);
        }
        final TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);
        final TextView status = ViewHolder.get(convertView, R.id.status);
        final TextView tag = ViewHolder.get(convertView, R.id.tag);
        final TextView price = ViewHolder.get(convertView, R.id.price);
        final TextView content = ViewHolder.get(convertView, R.id.content);
        final TextView area = ViewHolder.get(convertView, R.id.area);
        final TextView num = ViewHolder.get(convertView, R.id.num);
        ordernum.setText("订单编号: " + ob.getOrder_number());
        tag.setText(ob.getService_type());
        // Written before the switch, so branches that do not set the price again, such as 0 and
        // the cancelled codes, keep this value.
        price.setText(ob.getPrice());
        content.setText(ob.getContent());
        area.setText("服务区域: " + ob.getArea());
        // The status must be numeric text: Integer.valueOf throws NumberFormatException for null
        // or non-numeric strings. Codes not listed below, such as 7, change none of the status
        // views.
        switch (Integer.valueOf(ob.getStatus())) {
            case 0://"待接单"
                status.setText("待接单");
                // A pending order shows its author time in num, with red status and price over
                // grey num text.
                num.setText(ob.getAuthor_time());
                status.setTextColor(context.getResources().getColor(R.color.red));
                price.setTextColor(context.getResources().getColor(R.color.red));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                break;
            // Accepted orders show the author time in red and the status in blue1.
            case 1://"已接单"
                status.setText("已接单");
                num.setText(ob.getAuthor_time());
                status.setTextColor(context.getResources().getColor(R.color.blue1));
                price.setTextColor(context.getResources().getColor(R.color.red));
                num.setTextColor(context.getResources().getColor(R.color.red));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                price.setText(ob.getPrice());
                break;
            case 2://"已支付"
                // Paid, to-review and reviewed orders (2 to 4) replace the time with fixed
                // craftsman prompts and grey out the price.
                status.setText("已支付");
                num.setText("选定手艺人");
                status.setTextColor(context.getResources().getColor(R.color.blue));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                price.setText(ob.getPrice());
                break;
            case 3://"待评价"
                status.setText("待评价");
                num.setText("评价手艺人服务");
                status.setTextColor(context.getResources().getColor(R.color.color3));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                price.setText(ob.getPrice());
                break;
            case 4://"已评价"
                status.setText("已评价");
                num.setText("已评价手艺人服务");
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                price.setText(ob.getPrice());
                break;
            case 5:
            case 6:
            case 14:
                // The cancelled codes use the lighter grey throughout and a dark grey tag, and
                // show the author time in num.
                status.setText("已取消");
                num.setText(ob.getAuthor_time());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                break;
            case 9:
                // Code 9 means the refund is waiting for the craftsman's confirmation. It uses the
                // same grey styling as the other closed-out states.
                status.setText("等待手艺人确定退款中");
                num.setText("已选定手艺人");
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                price.setText(ob.getPrice());
                break;
            case 10:
            case 11:
                // Codes 10 and 11 both show as a closed trade.
                status.setText("交易关闭");
                num.setText("已选定手艺人");
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                price.setText(ob.getPrice());
                break;
            case 16:
                // Code 16, refund in progress, is styled like the other grey states.
                status.setText("退款中");
                num.setText("已选定手艺人");
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                num.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                price.setText(ob.getPrice());
                break;
        }
        return convertView;
    }
}
