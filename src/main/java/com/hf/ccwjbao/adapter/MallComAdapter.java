/*
 * Binds product review items into item_mallcom rows through BaseQuickAdapter, which calls convert
 * once per shown item with a recycled holder. Each row gets the reviewer's avatar, name, spec
 * text, content and star score. When the review has images, a picture grid is added, and taps in
 * it open the ImageWatcher supplied by the caller.
 */
package com.hf.ccwjbao.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.widget.MyRPicLayout4;

import java.util.ArrayList;
import java.util.List;

public class MallComAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Shared full-screen viewer from the host; every row's grid reports into it.
     */
    private final ImageWatcher vImageWatcher;

    public MallComAdapter(@Nullable List<CommentBean> data, ImageWatcher vImageWatcher) {
        super(R.layout.item_mallcom, data);
        this.vImageWatcher = vImageWatcher;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean cb) {
        LinearLayout ll = helper.getView(R.id.ll);
        ImageView head = helper.getView(R.id.head);
        TextView name = helper.getView(R.id.name);
        RatingView star = helper.getView(R.id.star);
        TextView time = helper.getView(R.id.time);
        TextView view = helper.getView(R.id.norm1);
        TextView view1 = helper.getView(R.id.norm2);
        TextView content = helper.getView(R.id.content);
        MyRPicLayout4 mpl = helper.getView(R.id.mpl);


        // Gives each row container a u20 top margin and no other margins.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
        lp.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.u20), 0, 0);
        ll.setLayoutParams(lp);

        GlideImgManager.loadCircleImage(mContext, cb.getImage(), head, null);
        name.setText(cb.getNickname());
        time.setText(cb.getSpec());
        content.setText(cb.getContent());
        // The score string is parsed as a float, so "4.5" sets a rating of 4.5; it must be
        // numeric.
        star.setRating(Float.valueOf(cb.getScore()));
        if (cb.getComment_image() != null && cb.getComment_image().size() >= 1) {
            mpl.setVisibility(View.VISIBLE);
            // Wraps each image URL in a PicBean, in the same order, because the grid takes a
            // PicBean list.
            List<PicBean> l = new ArrayList<>();
            for (String img : cb.getComment_image()) {
                l.add(new PicBean(img));
            }
            mpl.set(l);
            mpl.setCallback(new MyRPicLayout4.Callback() {
                @Override
                public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                    vImageWatcher.show(i,imageGroupList,urlList);
                }
            });
        } else {
            mpl.setVisibility(View.GONE);
        }
    }

}
