/*
 * Lists VIP goods as rows and highlights one of them, whose position is held in select. setSelect
 * stores a new position and redraws the list, and each getView compares its own position with
 * select to choose either the highlighted or the plain background and text colours. The original
 * price is always drawn struck through beside the current price.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.VipGoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class VipGoodsAdapter extends BasicAdapter<VipGoodsBean> {

    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * call to setSelect. A value outside 0..getCount()-1 highlights no row.
     */
    int select = 0;

    public VipGoodsAdapter(Context context) {
        super(context);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Needed so visible rows rebind and the highlight moves; without it the previously
        // selected row stays highlighted.
        notifyDataSetChanged();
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
        final VipGoodsBean vgb = list.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.item_vipgoods, null);
        LinearLayout content = (LinearLayout) ViewHolder.get(view, R.id.content);
        ImageView iv = (ImageView) ViewHolder.get(view, R.id.iv);
        TextView tv1 = (TextView) ViewHolder.get(view, R.id.tv1);
        TextView tv2 = (TextView) ViewHolder.get(view, R.id.tv2);
        TextView tv3 = (TextView) ViewHolder.get(view, R.id.tv3);
        TextView tv4 = (TextView) ViewHolder.get(view, R.id.tv4);
        TextView tv5 = (TextView) ViewHolder.get(view, R.id.tv5);

        // INVISIBLE rather than GONE keeps the image's space, so rows with and without a picture
        // share the same layout.
        iv.setVisibility(StringUtils.isEmpty(vgb.getPic()) ? View.INVISIBLE : View.VISIBLE);
        GlideImgManager.loadImage(context, vgb.getPic(), iv);
        tv1.setText(vgb.getName());
        tv3.setText(vgb.getPrice());
        tv4.setText("￥" + vgb.getOri_price());
        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv5.setText(vgb.getDescribe());

        // Selected row gets the orange border, orange tv1 and tv4 and brown tv2 and tv3; any other
        // row gets the grey border with grey and red text. tv5 keeps its layout colour in both
        // cases.
        if (position == select) {
            content.setBackgroundResource(R.drawable.bg_r10_orange_b2);
            tv1.setTextColor(context.getResources().getColor(R.color.txt_orange));
            tv2.setTextColor(context.getResources().getColor(R.color.txt_brown));
            tv3.setTextColor(context.getResources().getColor(R.color.txt_brown));
            tv4.setTextColor(context.getResources().getColor(R.color.txt_orange));
        } else {
            content.setBackgroundResource(R.drawable.bg_r10_grey_b2);
            tv1.setTextColor(context.getResources().getColor(R.color.txt_grey3));
            tv2.setTextColor(context.getResources().getColor(R.color.red));
            tv3.setTextColor(context.getResources().getColor(R.color.red));
            tv4.setTextColor(context.getResources().getColor(R.color.txt_b3));
        }

        return view;
    }
}
