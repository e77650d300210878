/*
 * Binds mall goods beans into a RecyclerView through the library's multi-type adapter. View type 1
 * inflates a grid card and type 2 a full-width list row. Both fill in the name, summary, prices,
 * points text and shop name, and load the image through GlideImgManager. The grid case sizes the
 * image from the screen width and picks its side margins by whether the position is odd or even,
 * while the list case uses fixed margins.
 */
package com.hf.ccwjbao.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MallGridAdapter extends BaseMultiItemQuickAdapter<MallGoodsBean, BaseViewHolder> {
    public MallGridAdapter(@Nullable List<MallGoodsBean> data) {
        super(data);
        // Keys 1 and 2 are the only types convert handles; a row reporting any other type falls
        // through the switch and binds nothing.
        addItemType(1, R.layout.item_mallgrid);
        addItemType(2, R.layout.item_malllist);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallGoodsBean item) {
        // The type resolved for this row also decides which of the two layouts was inflated, so
        // each case only touches ids that its own layout holds.
        switch (helper.getItemViewType()) {
            case 1:
                // Grid cards hide the market price view but still write its text and style; list
                // rows in case 2 leave it visible.
                helper.setText(R.id.goodsname, item.getName())
                        .setText(R.id.info, item.getSummary())
                        .setText(R.id.price, "￥" + item.getPrice())
                        .setVisible(R.id.orgprice, false)
                        .setText(R.id.orgprice, "￥" + item.getMarket_price())
                        .setText(R.id.bi, "购买得" + item.getPoints() + "美豆")
                        .setText(R.id.vipprice, "￥" + item.getVip_price())
                        .setText(R.id.shopname, item.getShop_name());
                LinearLayout content = helper.getView(R.id.content);
                TextView orgprice = helper.getView(R.id.orgprice);
                // setFlags sets the paint's flag word to the strike-through flag alone, drawing
                // the market price crossed out.
                orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                RoundedImageView iv = helper.getView(R.id.iv);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) iv.getLayoutParams();
                // The height follows half the screen width minus u20, so cards keep one height per
                // device; on a 1080 px screen with u20 at 20 px this gives 540 − 20 = 520 px.
                lp1.height = ScreenUtils.getScreenWidth() / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.u20);
                iv.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
                // Odd positions get u20 on the left and u10 on the right, and even positions the
                // reverse; e.g. position 1 gets left u20/right u10 and position 2 gets left
                // u10/right u20, with u10 top and bottom in both.
                if (helper.getLayoutPosition() % 2 == 1) {
                    lp.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.u20), mContext.getResources().getDimensionPixelSize(R.dimen.u10), mContext.getResources()
                            .getDimensionPixelSize(R.dimen.u10), mContext.getResources().getDimensionPixelSize(R.dimen.u10));
                } else {
                    lp.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.u10), mContext.getResources().getDimensionPixelSize(R.dimen.u10), mContext.getResources()
                            .getDimensionPixelSize(R.dimen.u20), mContext.getResources().getDimensionPixelSize(R.dimen.u10));
                }
                // Margins are recomputed on every bind because a recycled holder may come back at
                // a position of the other parity.
                content.setLayoutParams(lp);
                GlideImgManager.loadImage(mContext, item.getImage(), (RoundedImageView) helper.getView(R.id.iv), null);
                break;
            case 2:
                // List rows show every price field, including the struck-through market price.
                helper.setText(R.id.goodsname, item.getName())
                        .setText(R.id.info, item.getSummary())
                        .setText(R.id.price, "￥" + item.getPrice())
                        .setText(R.id.orgprice, "￥" + item.getMarket_price())
                        .setText(R.id.bi, "购买得" + item.getPoints() + "美豆")
                        .setText(R.id.vipprice, "￥" + item.getVip_price())
                        .setText(R.id.shopname, item.getShop_name());
                LinearLayout content1 = helper.getView(R.id.content);
                TextView orgprice1 = helper.getView(R.id.orgprice);
                orgprice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                RoundedImageView iv1 = helper.getView(R.id.iv);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) content1.getLayoutParams();
                // Full-width rows use u20 on both sides and u10 top and bottom, whatever the
                // position.
                lp2.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.u20), mContext.getResources().getDimensionPixelSize(R.dimen.u10), mContext.getResources()
                        .getDimensionPixelSize(R.dimen.u20), mContext.getResources().getDimensionPixelSize(R.dimen.u10));
                content1.setLayoutParams(lp2);
                GlideImgManager.loadImage(mContext, item.getImage(), (RoundedImageView) helper.getView(R.id.iv), null);
                break;
        }
    }
}
