/*
 * Renders an article body as a list of blocks. The numeric type of each ArticleContentBean picks
 * one of five layouts: cover image (0), text (1), picture (2), video thumbnail (3) or goods card
 * (4). Image heights are scaled by each bean's aspect ratio against a width computed once in the
 * constructor. Tapping a video thumbnail starts VideoPlayActivity with the video URL, the
 * thumbnail, the height-to-width ratio and the thumbnail's on-screen bounds from captureValues.
 */
package com.hf.ccwjbao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.ArticleContentBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleContentAdapter extends BasicAdapter<ArticleContentBean> {

    private Context context;
    /**
     * The display width of images and videos: the screen width minus u80, fixed when the adapter
     * is built.
     */
    private final int width;

    public ArticleContentAdapter(Context context) {
        super(context);
        this.context = context;
        // For example, a 1080 px screen with u80 = 80 px gives width = 1000 px.
        width = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.u80);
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
        final ArticleContentBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_articlecontent, null, false);
        }
        TextView txt = ViewHolder.get(convertView, R.id.txt);
        final RoundedImageView img = ViewHolder.get(convertView, R.id.img);
        ImageView isvideo = ViewHolder.get(convertView, R.id.isvideo);
        RelativeLayout imgorvideo = ViewHolder.get(convertView, R.id.imgorvideo);
        RoundedImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView goodsname = ViewHolder.get(convertView, R.id.goodsname);
        TextView info = ViewHolder.get(convertView, R.id.info);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView orgprice = ViewHolder.get(convertView, R.id.orgprice);
        TextView bi = ViewHolder.get(convertView, R.id.bi);
        TextView vipprice = ViewHolder.get(convertView, R.id.vipprice);
        TextView shopname = ViewHolder.get(convertView, R.id.shopname);
        LinearLayout goods = ViewHolder.get(convertView, R.id.goods);
        // Recycled rows may come from any of the five types, so all three blocks are hidden and
        // the image's click listener is cleared. Only the matching case below turns its parts back
        // on.
        txt.setVisibility(View.GONE);
        imgorvideo.setVisibility(View.GONE);
        goods.setVisibility(View.GONE);
        img.setOnClickListener(null);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // The type is converted with Integer.valueOf. A value outside 0–4 matches no case, and the
        // row stays empty because everything was hidden above.
        switch (Integer.valueOf(bean.getType())) {
            case 0://文章封面
                imgorvideo.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.GONE);
                // The height keeps the source aspect ratio. For example, width 1000 with an
                // 800x600 image gives 1000 * 600 / 800 = 750 px. The integer division needs a
                // nonzero bean width.
                ll.height = width * bean.getHeight() / bean.getWidth();
                img.setLayoutParams(ll);
                GlideImgManager.loadImage(context, bean.getCover(), img);
                break;
            case 1://文字
                txt.setVisibility(View.VISIBLE);
                txt.setText(bean.getContent());
                break;
            case 2://图片
                imgorvideo.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.GONE);
                ll.height = width * bean.getHeight() / bean.getWidth();
                img.setLayoutParams(ll);
                GlideImgManager.loadImage(context, bean.getPic(), img);
                break;
            case 3://视频
                imgorvideo.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                // The same scaling as above, using the video thumbnail's own dimensions.
                ll.height = width * bean.getVideo_pic_height() / bean.getVideo_pic_width();
                img.setLayoutParams(ll);
                GlideImgManager.loadImage(context, bean.getVideo_pic(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("video", bean.getVideo_original_url());
                        intent.putExtra("img", bean.getVideo_pic());
                        // The ratio is height over width in floating point; for example, 720 /
                        // 1280 gives 0.5625. The "bili" extra is added only when the ratio is
                        // nonzero.
                        float bili = 0;
                        try {
                            bili = ((float) bean.getVideo_pic_height()) / bean.getVideo_pic_width();
                        } catch (Exception e) {}
                        if (bili != 0) intent.putExtra("bili", bili);
                        // This records the thumbnail's current screen position and size at the
                        // moment of the tap.
                        intent.putExtra("info", captureValues(img));
                        // After starting the activity, the code casts context to Activity to turn
                        // off the transition animation with overridePendingTransition(0, 0). That
                        // cast needs the adapter to be built with an Activity context.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
                break;
            case 4://商品
                goods.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(context, bean.getImage(), iv);
                goodsname.setText(bean.getName());
                info.setText(bean.getSummary());
                price.setText("￥" + bean.getPrice());
                orgprice.setText("￥" + bean.getMarket_price());
                // setFlags replaces all paint flags with strike-through only, and the same happens
                // again on every bind.
                orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Shows the purchase reward in 美豆 points.
                bi.setText("购买得" + bean.getPoints() + "美豆");
                vipprice.setText("￥" + bean.getVip_price());
                shopname.setText(bean.getShop_name());
                break;
        }
        return convertView;
    }

    /**
     * Packs the view's left and top screen coordinates from getLocationOnScreen, plus its current
     * width and height, under the keys "l", "t", "w" and "h".
     */
    private Bundle captureValues(@NonNull View view) {
        Bundle b = new Bundle();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        b.putInt("l", screenLocation[0]);
        b.putInt("t", screenLocation[1]);
        b.putInt("w", view.getWidth());
        b.putInt("h", view.getHeight());
        return b;
    }
}
