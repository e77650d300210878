/*
 * Binds GoodsBean items into item_r2 rows with a picture, a colored tag before the title, the
 * discounted price, the sales count, and either an activity label or a struck-through original
 * price. A grade line with the nickname appears only when a grade name is present. Tapping a row
 * opens GoodsDetailActivity with the item's id.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class R2AdapterCopy extends BasicAdapter<GoodsBean> {
    private Context context;

    public R2AdapterCopy(Context context) {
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
        final GoodsBean gb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_r2, null);
        }
        LinearLayout content = ViewHolder.get(convertView, R.id.content);
        ImageView img = ViewHolder.get(convertView, R.id.img);
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView grade = ViewHolder.get(convertView, R.id.grade);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView type = ViewHolder.get(convertView, R.id.type);
        TextView sales = ViewHolder.get(convertView, R.id.sales);
        LinearLayout layout = ViewHolder.get(convertView, R.id.buy);
        LinearLayout ll3 = ViewHolder.get(convertView, R.id.ll3);
        TextView oldprice = ViewHolder.get(convertView, R.id.oldprice);
        GlideImgManager.loadImage(context, gb.getPic(), img, null);
        // The tag name is wrapped in a font tag colored #f2b12e and parsed with Html.fromHtml, so
        // any markup in the tag or goods name is also interpreted.
        title.setText(Html.fromHtml("<font color='#f2b12e'>" + gb.getTag_name() + "</font>" + gb.getGoods_name()));
        // Concatenating with "" turns a null price into the text "null" instead of throwing.
        price.setText("" + gb.getDis_price());
        // StringUtils.isEmpty treats both null and "" as empty, so a missing activity name shows
        // the original price instead of the label.
        if (StringUtils.isEmpty(gb.getActivity_name())) {
            oldprice.setVisibility(View.VISIBLE);
            type.setVisibility(View.GONE);
            oldprice.setText("" + gb.getOrg_price());
            oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            type.setVisibility(View.VISIBLE);
            oldprice.setVisibility(View.GONE);
            type.setText(gb.getActivity_name());
        }
        // Visibility of the grade line is set in both branches, so a reused row does not keep the
        // previous item's grade.
        if (StringUtils.isEmpty(gb.getGrade_name())) {
            ll3.setVisibility(View.GONE);
        } else {
            ll3.setVisibility(View.VISIBLE);
            grade.setText(gb.getGrade_name());
            name.setText(gb.getNickname());
        }
        sales.setText(gb.getSale_count());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, GoodsDetailActivity.class);
                // Only the item id is passed, with no session or activity extras.
                i.putExtra("id", gb.getId());
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
