/*
 * Binds MallGoodsBean items into a two-column grid of "you may like" product cards using
 * BaseQuickAdapter, which inflates item_mallgrid and calls convert once per visible item. convert
 * fills name, summary, prices, points and shop name, sizes the image to roughly half the screen
 * width, and picks margins by whether the item sits in the left or right column.
 */
package com.hf.ccwjbao.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsLikeAdapter extends BaseQuickAdapter<MallGoodsBean,BaseViewHolder> {
    /**
     * The list may be null; it is handed straight to BaseQuickAdapter with the card layout id.
     */
    public GoodsLikeAdapter(@Nullable List<MallGoodsBean> data) {
        super(R.layout.item_mallgrid,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsBean item) {
        // Prices are prefixed with a yuan sign, and the points line reads as the number of beans
        // earned by buying.
        helper.setText(R.id.goodsname,item.getName())
                .setText(R.id.info,item.getSummary())
                .setText(R.id.price,"￥"+item.getPrice())
                .setGone(R.id.orgprice,false)
                .setText(R.id.orgprice,"￥"+item.getMarket_price())
                .setText(R.id.bi,"购买得"+item.getPoints()+"美豆")
                .setText(R.id.vipprice,"￥"+item.getVip_price())
                .setText(R.id.shopname,item.getShop_name());

        LinearLayout content= (LinearLayout) helper.getView(R.id.content);
        TextView orgprice =helper.getView(R.id.orgprice);
        // Strike-through marks the market price as the pre-discount figure next to the current
        // price.
        orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        RoundedImageView iv=(RoundedImageView)helper.getView(R.id.iv);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)iv.getLayoutParams();
        // The image is made square to the column: on a 1080 px wide screen with u20 resolving to
        // 40 px the height becomes 540 - 40 = 500 px.
        lp.height= ScreenUtils.getScreenWidth()/2-mContext.getResources().getDimensionPixelSize(R.dimen.u20);
        iv.setLayoutParams(lp);

        // left column gets the wider outer margin, right column the wider inner one
        LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams) content.getLayoutParams();
        // Even layout positions are the left column and odd ones the right, so position 4 gets the
        // left-column margins and position 5 the right-column ones.
        if(helper.getLayoutPosition()%2==0){
            lp2.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.u20),mContext.getResources().getDimensionPixelSize(R.dimen.u20),mContext.getResources().getDimensionPixelSize(R.dimen.u10),0);
        }else {
            lp2.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.u10),mContext.getResources().getDimensionPixelSize(R.dimen.u20),mContext.getResources().getDimensionPixelSize(R.dimen.u20),0);
        }
        content.setLayoutParams(lp2);
        // The image is loaded last, after the ImageView has its final height.
        GlideImgManager.loadImage(mContext,item.getImage(),helper.getView(R.id.iv),null);
    }

}
