/*
 * Fills item_mallgrid1 cells of a ListView-style adapter with one mall good's image, name, price
 * and points text, read from the inherited list. The image height is a third of the screen width
 * minus u20.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class MallGridAdapter2 extends BasicAdapter<MallGoodsBean> {
    private Context context;

    public MallGridAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so nothing is drawn until data is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null without a list; otherwise indexes directly, so position must be below
        // getCount.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads list without a null check; rows are requested only for positions below getCount,
        // which is zero when list is null.
        final MallGoodsBean goods = list.get(position);
        if (convertView == null) {
            // Inflates only when no recycled view is passed in; a reused cell keeps its old
            // contents, so every field is rewritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mallgrid1, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView goodsname = ViewHolder.get(convertView, R.id.goodsname);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView bi = ViewHolder.get(convertView, R.id.bi);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // e.g. a 1080 px wide screen gives 360 px minus u20 for the image height.
        lp.height = ScreenUtils.getScreenWidth() / 3 - context.getResources().getDimensionPixelSize(R.dimen.u20);
        iv.setLayoutParams(lp);
        GlideImgManager.loadImage(context, goods.getImage(), iv, null);
        goodsname.setText(goods.getName());
        price.setText("￥" + goods.getPrice());
        bi.setText("购买得" + goods.getPoints() + "美豆");
        return convertView;
    }
}
