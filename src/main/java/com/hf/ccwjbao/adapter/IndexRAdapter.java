/*
 * Binds a mixed feed of posts into a RecyclerView through the BaseMultiItemQuickAdapter library,
 * choosing one of two row layouts from each item's type. Type 1 rows show a post with author,
 * counters, an optional goods panel and media, which is a video cover, one sized picture or a
 * grid. Type 2 rows show four rank images. Picture taps open the shared ImageWatcher given to the
 * constructor, while video taps launch VideoPlayActivity with the cover's on-screen bounds from
 * captureValues. Taps on the listed child views are only registered here and are handled by the
 * adapter's child-click listener.
 */
package com.hf.ccwjbao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.MyPicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexRAdapter extends BaseMultiItemQuickAdapter<PostsBean, BaseViewHolder> {


    /**
     * Picture viewer supplied by the caller; every picture tap in every row opens in this one
     * instance.
     */
    private final ImageWatcher vImageWatcher;

    public IndexRAdapter(@Nullable List<PostsBean> data, ImageWatcher vImageWatcher) {
        super(data);
        this.vImageWatcher = vImageWatcher;
        // Items reporting type 1 inflate item_index and type 2 inflate item_indexrank; no layout
        // is registered here for any other type.
        addItemType(1, R.layout.item_index);
        addItemType(2, R.layout.item_indexrank);

    }

    @Override
    protected void convert(BaseViewHolder helper, PostsBean item) {
        // The view type is the type registered in the constructor, so case 1 binds item_index rows
        // and case 2 binds item_indexrank rows.
        switch (helper.getItemViewType()) {
            case 1:

                // Follow and praise icons show the selected image only when is_follow or
                // is_praises equals the string "1"; any other value, null included, shows the
                // plain icon. addOnClickListener only marks these child views so their clicks
                // reach the adapter's child-click listener.
                helper.setText(R.id.author, item.getNickname())
                        .setText(R.id.timeanddis, item.getCreate_time() + "·" + item.getDistance())
                        .setImageResource(R.id.care,"1".equals(item.getIs_follow()) ? R.drawable.ico_indexcared : R.drawable.ico_indexcare)
                        .setImageResource(R.id.ivzan,"1".equals(item.getIs_praises()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan)
                        .setText(R.id.content, item.getContent())
                        .setText(R.id.shop, item.getShop_name())
                        .setText(R.id.views, item.getViews() + "人浏览")
                        .setText(R.id.tvcom, item.getComments())
                        .setText(R.id.tvzan, item.getPraises())
                        .addOnClickListener(R.id.head)
                        .addOnClickListener(R.id.care)
                        .addOnClickListener(R.id.btshop)
                        .addOnClickListener(R.id.goods1)
                        .addOnClickListener(R.id.goods2bt)
                        .addOnClickListener(R.id.btcom)
                        .addOnClickListener(R.id.btzan);


                GoodsBean goods = item.getGoods();
                // setGone(id, false) hides a view and true shows it, so a post without goods hides
                // both panels; both are set on every bind because row holders are reused for other
                // posts.
                if (goods == null) {
                    helper.setGone(R.id.goods2, false)
                            .setGone(R.id.goods1, false);
                } else {
                    // Goods type "4" uses the goods2 panel with deadline, remaining count and a
                    // progress bar; every other type uses goods1.
                    if ("4".equals(goods.getGoods_type())) {

                        helper.setGone(R.id.goods2, true)
                                .setGone(R.id.goods1, false)
                                .setText(R.id.goods2name, goods.getGoods_name())
                                .setText(R.id.goods2price, "￥" + goods.getPrice())
                                .setText(R.id.goods2counttime, getTime(goods.getRest_time()))
                                .setText(R.id.goods2shengyu, "剩余" + goods.getRest_count() + "个");
                        CBProgressBar goods2pb = helper.getView(R.id.goods2pb);
                        // Restriction becomes the bar's maximum and rest_count its progress, e.g.
                        // "10" and "3" give progress 3 of 10; both strings must parse as integers
                        // or Integer.valueOf throws NumberFormatException.
                        goods2pb.setMax(Integer.valueOf(goods.getRestriction()));
                        goods2pb.setProgress(Integer.valueOf(goods.getRest_count()));


                    } else {

                        helper.setGone(R.id.goods2, false)
                                .setGone(R.id.goods1, true)
                                .setText(R.id.goods1name, goods.getGoods_name())
                                .setText(R.id.goods1price, "￥" + goods.getPrice())
                                .setText(R.id.goods2counttime, getTime(goods.getRest_time()))
                                .setText(R.id.goods2shengyu, "剩余" + goods.getRest_count() + "个");


                    }
                }
                // Declared final because the click listeners below capture it.
                final RoundedImageView img = helper.getView(R.id.img);
                ImageView isvideo = helper.getView(R.id.isvideo);
                RelativeLayout rl = helper.getView(R.id.rl);
                MyPicLayout mpl = helper.getView(R.id.mpl);
                ImageView head = helper.getView(R.id.head);
                ImageView tag = helper.getView(R.id.tag);

                // The avatar comes from item.getImage(), and the grade badge is loaded using the
                // grade_name string as its image address.
                GlideImgManager.loadCircleImage(mContext, item.getImage(), head);
                GlideImgManager.loadImage(mContext, item.getGrade_name(), tag);
                // No pictures hides all four media views; type "2" shows the first picture as a
                // video cover; otherwise one picture shows alone and two or more fill the grid.
                // Each branch sets all four visibilities because a recycled row may still show a
                // previous post's media.
                if (item.getPic()!=null && item.getPic().size() != 0) {
                    if ("2".equals(item.getType())) {
                        rl.setVisibility(View.VISIBLE);
                        img.setVisibility(View.VISIBLE);
                        isvideo.setVisibility(View.VISIBLE);
                        mpl.setVisibility(View.GONE);
                        int width = item.getPic().get(0).getWidth();
                        int height = item.getPic().get(0).getHeight();
                        // A zero width or height skips the sizing and leaves the current layout
                        // params, which keeps the divisions below from dividing by zero.
                        if (width != 0 && height != 0) {
                            // wider than 75:41 fills the full width, otherwise the height is fixed
                            if (width * 41 > height * 75) {
                                // Example, if u750 resolved to 750 px: a 2000x1000 picture passes
                                // the test (82000 > 75000), so h = 750 * 1000 / 2000 = 375 px.
                                // Multiplying before dividing keeps integer precision.
                                int h = mContext.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                                // The casts need rl to sit in a LinearLayout and img in a
                                // RelativeLayout; any other parent throws ClassCastException.
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                linearParams.height = h;
                                linearParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.u750);
                                rl.setLayoutParams(linearParams);
                                RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                linearParams1.height = h;
                                linearParams1.width = mContext.getResources().getDimensionPixelSize(R.dimen.u750);
                                img.setLayoutParams(linearParams1);
                            } else {
                                // Example, if u410 resolved to 410 px: a 1080x1920 picture fails
                                // the test (44280 < 144000), so w = 410 * 1080 / 1920 = 230 px.
                                int w = mContext.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                linearParams.width = w;
                                linearParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.u410);
                                rl.setLayoutParams(linearParams);
                                RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                linearParams1.width = w;
                                linearParams1.height = mContext.getResources().getDimensionPixelSize(R.dimen.u410);
                                img.setLayoutParams(linearParams1);
                            }
                        }
                        // The cover is loaded from the url field, while the player is handed
                        // original_url.
                        GlideImgManager.loadImage(mContext, item.getPic().get(0).getUrl(), img, null);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                intent.putExtra("video", item.getPic().get(0).getOriginal_url());
                                intent.putExtra("img",  item.getPic().get(0).getUrl());
                                // bili is height over width. It stays 0 if the lookup throws, and
                                // a zero ratio, as with a height of 0, leaves the "bili" extra
                                // out.
                                float bili = 0;
                                try {
                                    bili = (float)item.getPic().get(0).getHeight() / item.getPic().get(0).getWidth();
                                } catch (Exception e) {
                                }
                                if (bili != 0) {
                                    intent.putExtra("bili", bili);
                                }
                                // The cover's screen position and size travel under "info", and
                                // overridePendingTransition(0, 0) turns off the default window
                                // animation for the switch.
                                intent.putExtra("info", captureValues(img));
                                mContext.startActivity(intent);
                                ((Activity)mContext).overridePendingTransition(0, 0);
                            }
                        });
                    } else {
                        // Uses the same sizing rule as the video branch for a lone still picture,
                        // with the play badge hidden.
                        if (item.getPic().size() == 1) {
                            int width = item.getPic().get(0).getWidth();
                            int height = item.getPic().get(0).getHeight();
                            if (width != 0 && height != 0) {
                                if (width * 41 > height * 75) {
                                    int h = mContext.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    linearParams.height = h;
                                    linearParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.u750);
                                    rl.setLayoutParams(linearParams);
                                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                    linearParams1.height = h;
                                    linearParams1.width = mContext.getResources().getDimensionPixelSize(R.dimen.u750);
                                    img.setLayoutParams(linearParams1);
                                } else {
                                    int w = mContext.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    linearParams.width = w;
                                    linearParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.u410);
                                    rl.setLayoutParams(linearParams);
                                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                    linearParams1.width = w;
                                    linearParams1.height = mContext.getResources().getDimensionPixelSize(R.dimen.u410);
                                    img.setLayoutParams(linearParams1);

                                }
                            }
                            GlideImgManager.loadImage(mContext, item.getPic().get(0).getUrl(), img, null);
                            rl.setVisibility(View.VISIBLE);
                            img.setVisibility(View.VISIBLE);
                            isvideo.setVisibility(View.GONE);
                            mpl.setVisibility(View.GONE);


                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The watcher gets one-element lists holding the tapped view
                                    // and this picture's original_url, so only this picture is
                                    // shown.
                                    List<ImageView> imgs = new ArrayList<>();
                                    List<String> urls = new ArrayList<>();
                                    imgs.add(img);
                                    urls.add(item.getPic().get(0).getOriginal_url());
                                    vImageWatcher.show(img, imgs, urls);
                                }
                            });

                        } else {
                            rl.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            isvideo.setVisibility(View.GONE);
                            mpl.setVisibility(View.VISIBLE);
                            // Rows of three: 1 to 3 pictures give 1 row, 4 to 6 give 2, and 7 or
                            // more give 3. Only the 2-or-more cases arise here, since a single
                            // picture takes the branch above.
                            int row = 0;
                            if (item.getPic().size() > 6) {
                                row = 3;
                            } else if (item.getPic().size() > 3) {
                                row = 2;
                            } else if (item.getPic().size() > 0) {
                                row = 1;
                            }
                            int imageSize = (int) mContext.getResources().getDimension(R.dimen.u230);
                            int mSpace = (int) mContext.getResources().getDimension(R.dimen.u10);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                            // Grid height is the rows of u230 cells plus a u10 gap between rows,
                            // e.g. 5 pictures give 2 * u230 + 1 * u10.
                            lp.height = imageSize * row + (row - 1) * mSpace;
                            mpl.setLayoutParams(lp);
                            mpl.set(item.getPic());
                            // MyPicLayout reports the tapped thumbnail with its sibling views and
                            // URLs, which are passed to the watcher unchanged.
                            mpl.setCallback(new MyPicLayout.Callback() {
                                @Override
                                public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                                    vImageWatcher.show(i, imageGroupList, urlList);
                                }
                            });

                        }
                    }

                }else {
                    rl.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.GONE);
                }

                break;
            case 2:


                ImageView bt1 = helper.getView(R.id.bt1);
                ImageView bt2 = helper.getView(R.id.bt2);
                ImageView bt3 = helper.getView(R.id.bt3);
                ImageView bt4 = helper.getView(R.id.bt4);
                // Rank rows take the first four entries of ranks into bt1 to bt4, so ranks must be
                // non-null and hold at least four entries or this throws.
                GlideImgManager.loadImage(mContext, item.getRanks().get(0).getImage(), bt1, null);
                GlideImgManager.loadImage(mContext, item.getRanks().get(1).getImage(), bt2, null);
                GlideImgManager.loadImage(mContext, item.getRanks().get(2).getImage(), bt3, null);
                GlideImgManager.loadImage(mContext, item.getRanks().get(3).getImage(), bt4, null);


                break;
        }


    }

    /**
     * Prefixes "截止到" (until) to the rest time string, which is passed through without formatting.
     */
    private String getTime(String rest_time) {
        return "截止到" + rest_time;
    }

    /**
     * Stores the view's on-screen left and top and its current width and height under "l", "t",
     * "w" and "h"; a view not yet laid out reports 0 for width and height.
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
