/*
 * Renders each goods item of a shop as a row inside the nested list that IndexAdapter creates.
 * Text fields are copied straight from the GoodsBean. Items whose is_sec is "1" also get a CBar24
 * filled with a percent derived from inventory and num. A second tag shows only when an activity
 * title is present.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBar24;

public class IndexGoodsAdapter extends BasicAdapter<GoodsBean> {
    private Context context;

    public IndexGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so a shop without goods draws nothing here.
        return list == null || list.size() == 0 ? 0 : list.size();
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
        GoodsBean goodsBean = list.get(position);
        // A new layout is inflated on each call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_indexgoods, null);
        TextView tag = ViewHolder.get(view, R.id.tag);
        TextView tag2 = ViewHolder.get(view, R.id.tag2);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView price = ViewHolder.get(view, R.id.price);
        TextView oldprice = ViewHolder.get(view, R.id.oldprice);
        TextView vipprice = ViewHolder.get(view, R.id.vipprice);
        CBar24 cbar = ViewHolder.get(view, R.id.cbar);
        TextView info = ViewHolder.get(view, R.id.info);

        tag.setText(goodsBean.getTag_name());
        name.setText(goodsBean.getGoods_name());
        price.setText(goodsBean.getDis_price());
        oldprice.setText(goodsBean.getOrg_price());
        vipprice.setText(goodsBean.getVip_price());
        // When both sales and bought are non-empty, bought is set last and wins; when both are
        // empty, info keeps the layout's own text.
        if (!StringUtils.isEmpty(goodsBean.getSales())) {
            info.setText(goodsBean.getSales());
        }
        if (!StringUtils.isEmpty(goodsBean.getBought())) {
            info.setText(goodsBean.getBought());
        }

        // This is the same is_sec check that IndexAdapter uses to open goods with purchase extras.
        if ("1".equals(goodsBean.getIs_sec())) {
            cbar.setVisibility(View.VISIBLE);
            // The bar percent is inventory*100/num using integer division. For example, 7 of 30
            // gives 700/30 = 23. A num of 0, or a value that is not a number, gives 0.
            int p = 0;
            try {
                int num = Integer.valueOf(goodsBean.getNum());
                if (num != 0) {
                    p = (Integer.valueOf(goodsBean.getInventory()) * 100) / num;
                }
            } catch (NumberFormatException e) {
                p = 0;
            }
            cbar.setP(p);
        } else {
            cbar.setVisibility(View.GONE);
        }

        // The old price is drawn struck through; setFlags sets the paint's flags to exactly this
        // value rather than adding to them.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty or null activity title hides tag2; otherwise tag2 shows the title.
        if (StringUtils.isEmpty(goodsBean.getActivity_title())) {
            tag2.setVisibility(View.GONE);
        } else {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(goodsBean.getActivity_title());
        }

        return view;
    }
}
