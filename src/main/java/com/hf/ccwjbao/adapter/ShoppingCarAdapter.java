/*
 * Binds cart lines to a RecyclerView through BaseQuickAdapter, one item_shoppingcar row per
 * CartBean. It lets the user tick an item and step its quantity between 1 and its stock. The click
 * handlers change the CartBean itself and update the row's views directly rather than rebinding.
 * They then report the clicked view id and row position through Callback, so the owning screen can
 * act on the change. Quantity and stock are held as numeric strings and parsed on each click.
 */
package com.hf.ccwjbao.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CartBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class  ShoppingCarAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {
    /**
     * Every tick and quantity handler calls this, so rows must be built through the two-argument
     * constructor before those buttons are used.
     */
    private Callback callback;

    public ShoppingCarAdapter(@Nullable List<CartBean> data, Callback callback) {
        super(R.layout.item_shoppingcar, data);
        this.callback = callback;
    }

    public ShoppingCarAdapter(@Nullable List<CartBean> data) {
        super(R.layout.item_shoppingcar, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartBean bean) {

        // Row state is derived from the bean on each bind. The wuhuo label is shown only when
        // stock is "0". The minus icon becomes icoj1 at quantity "1", and the plus icon becomes
        // icop1 when quantity equals stock, so stock must be non-null. Clicks on the picture, name
        // and spec go to the adapter's child click listener.
        helper.setText(R.id.goodsname, bean.getName())
                .setText(R.id.norm, bean.getGoods_spec())
                .setText(R.id.price, "￥" + bean.getPrice())
                .setText(R.id.bi, bean.getPoints())
                .setText(R.id.num, bean.getQuantity())
                .setGone(R.id.wuhuo, "0".equals(bean.getStock()))//无货
                .setImageResource(R.id.cb, bean.isChecked() ? R.drawable.cb1 : R.drawable.cb0)
                .setImageResource(R.id.jian, "1".equals(bean.getQuantity()) ? R.drawable.icoj1 : R.drawable.icoj2)
                .setImageResource(R.id.plus, bean.getStock().equals(bean.getQuantity()) ? R.drawable.icop1 : R.drawable.icop2)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.goodsname)
                .addOnClickListener(R.id.norm);

        // Listeners are set again on each bind, replacing those left by the bean that last used
        // this recycled row, so each handler works on the bean captured here.
        helper.getView(R.id.cb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                helper.setImageResource(R.id.cb, bean.isChecked() ? R.drawable.cb1 : R.drawable.cb0);
                // getAdapterPosition is read at click time, so the reported position follows the
                // row even after items above it were inserted or removed.
                callback.change(v.getId(), helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when out of stock or at quantity 1. From quantity "2", a click
                // stores "1", shows 1, restores the plus icon and switches the minus icon to
                // icoj1.
                if("0".equals(bean.getStock()))return;
                int i = Integer.valueOf(bean.getQuantity());
                if (i == 1) return;
                bean.setQuantity((i-1) + "");
                helper.setText(R.id.num, (i-1) + "");
                helper.setImageResource(R.id.plus, R.drawable.icop2);
                if (i-1==1){
                    helper.setImageResource(R.id.jian, R.drawable.icoj1);
                }
                callback.change(v.getId(), helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at stock: with quantity 4 and stock 5, a click stores "5" and switches the
                // plus icon to icop1, and the next click returns at i == j. Non-numeric strings
                // make Integer.valueOf throw.
                if("0".equals(bean.getStock()))return;
                int i = Integer.valueOf(bean.getQuantity());
                int j = Integer.valueOf(bean.getStock());
                if (i == j) return;
                bean.setQuantity((i+1) + "");
                helper.setText(R.id.num, (i+1) + "");
                helper.setImageResource(R.id.jian, R.drawable.icoj2);
                if (i+1==j){
                    helper.setImageResource(R.id.plus, R.drawable.icop1);
                }
                callback.change(v.getId(), helper.getAdapterPosition());
            }
        });

        // The picture view must be a RoundedImageView for this cast.
        GlideImgManager.loadImage(mContext, bean.getImage(), ((RoundedImageView) helper.getView(R.id.iv)));
    }

    public interface Callback {
        void change(int viewId, int position);
    }
}
