/*
 * Binds cart items through BaseQuickAdapter, which inflates item_cmo and calls convert with each
 * row's bean. The name, spec, price with a currency sign and quantity with a multiplication sign
 * go to text views, and the image goes to a rounded image view.
 */
package com.hf.ccwjbao.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CartBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CMOAdapter extends BaseQuickAdapter<CartBean,BaseViewHolder> {

    public CMOAdapter(@Nullable List<CartBean> data) {
        super(R.layout.item_cmo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean bean) {
        helper.setText(R.id.goodsname,bean.getName())
                .setText(R.id.norm,bean.getGoods_spec())
                .setText(R.id.price,"￥"+bean.getPrice())
                .setText(R.id.num,"×"+bean.getQuantity())
        ;
        // mContext comes from BaseQuickAdapter; the cast needs R.id.iv to be a RoundedImageView in
        // item_cmo.
        GlideImgManager.loadImage(mContext,bean.getImage(),(RoundedImageView) helper.getView(R.id.iv));

    }
}
