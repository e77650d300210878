/*
 * Fills each row of a VIP card list from a VIPCardBean and loads the card picture as the
 * background. Cards of type "1" show the ll1 block with shop name, remaining haircut count, expiry
 * and order number. Any other type shows the ll2 block with shop name and balance. The bt button
 * is hidden either way.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyVIPCardAdapter extends BasicAdapter<VIPCardBean> {
    /**
     * Used for row inflation and for loading the card background image.
     */
    private Context context;

    public MyVIPCardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 until a list is set.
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
        // Only called for positions below getCount, so list is non-null here.
        final VIPCardBean vb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myvipcard, null);
        }
        final ImageView bg = ViewHolder.get(convertView, R.id.bg);
        final TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
        final TextView tv2 = ViewHolder.get(convertView, R.id.tv2);
        final TextView tv3 = ViewHolder.get(convertView, R.id.tv3);
        final TextView tv4 = ViewHolder.get(convertView, R.id.tv4);
        final TextView bt = ViewHolder.get(convertView, R.id.bt);
        final LinearLayout ll1 = ViewHolder.get(convertView, R.id.ll1);
        final TextView tv5 = ViewHolder.get(convertView, R.id.tv5);
        final TextView tv6 = ViewHolder.get(convertView, R.id.tv6);
        final LinearLayout ll2 = ViewHolder.get(convertView, R.id.ll2);
        // Only the exact string "1" picks the haircut-count layout; null or any other value falls
        // to the balance layout. Both branches set the visibility of ll1 and ll2, so a recycled
        // row never shows both.
        if ("1".equals(vb.getType())) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            GlideImgManager.loadImage(context, vb.getCard_pic(), bg, null);
            bt.setVisibility(View.GONE);
            tv1.setText(vb.getShop_name());
            // The remaining count is joined as text after the label, so whatever the bean holds is
            // shown unchanged.
            tv2.setText("剩余剪发次数: " + vb.getRemainder());
            tv3.setText("有效期: " + vb.getEnd_time());
            tv4.setText("NO." + vb.getOrder_number());
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(context, vb.getCard_pic(), bg, null);
            bt.setVisibility(View.GONE);
            tv5.setText(vb.getShop_name());
            // The balance is shown as the bean gives it, without a currency sign or formatting.
            tv6.setText(vb.getBalance());
        }
        return convertView;
    }
}
