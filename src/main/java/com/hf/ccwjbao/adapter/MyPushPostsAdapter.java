/*
 * Fills each row of a post list from a PostsBean: avatar, name, a grade tag or a hot-activity
 * badge, text, optional price and shop address, stats, and a media area chosen by the post's type
 * and picture count. A video post or a single picture loads one bitmap and resizes the rl
 * container to its aspect ratio, while two or more pictures go to a MyPicLayout grid whose height
 * is set from the row count. Tapping media opens VideoPlayActivity or the shared ImageWatcher, and
 * tapping the row opens WorksDetailActivity. Taps on the shop, like, message, menu, avatar and
 * delete views go, with the row position, to the viewOnClickListener passed to the constructor.
 * Rows are reused, so each visibility choice is written in both of its branches.
 */
package com.hf.ccwjbao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPushPostsAdapter extends BasicAdapter<PostsBean> {
    /**
     * Receives taps from the shop, like, message, menu, avatar and delete views together with the
     * row position. Those click handlers call it directly, so it must not be null.
     */
    private viewOnClickListener listener;
    /**
     * Full-screen picture viewer shared by all rows, used both for a single picture and for taps
     * in the multi-picture grid.
     */
    private final ImageWatcher vImageWatcher;
    private final Map<Integer, PicAdapter> map;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public MyPushPostsAdapter(Context context, viewOnClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.vImageWatcher = vImageWatcher;
        map = new HashMap<>();
    }

    /**
     * Used for inflation, resources, image loads and starting activities. The video tap casts it
     * to Activity, so the adapter must be built with an Activity.
     */
    private Context context;

    @Override
    public int getCount() {
        // Returns 0 until a list is set, so an unset list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives null while no list is set. Otherwise it returns the bean at that position.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list view asks only for positions below getCount, so list is non-null by the time
        // this runs.
        final PostsBean pb = list.get(position);
        // A recycled row is reused as is; a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypushposts, null);
        }
        final ImageView head = ViewHolder.get(convertView, R.id.head);
        final ImageView v = ViewHolder.get(convertView, R.id.v);
        final TextView bt_delete = ViewHolder.get(convertView, R.id.bt_delete);
        final TextView name = ViewHolder.get(convertView, R.id.name);
        final TextView tag = ViewHolder.get(convertView, R.id.tag);
        final ImageView menu = ViewHolder.get(convertView, R.id.menu);
        final TextView content = ViewHolder.get(convertView, R.id.content);
        final TextView price = ViewHolder.get(convertView, R.id.price);
        final ImageView img = ViewHolder.get(convertView, R.id.img);
        final ImageView isvideo = ViewHolder.get(convertView, R.id.isvideo);
        final MyPicLayout mpl = ViewHolder.get(convertView, R.id.mpl);
        final TextView tvLoc = ViewHolder.get(convertView, R.id.tv_loc);
        final TextView tvTimedisviews = ViewHolder.get(convertView, R.id.tv_timedisviews);
        final CheckBox icoZan = ViewHolder.get(convertView, R.id.ico_zan);
        final TextView tvZan = ViewHolder.get(convertView, R.id.tv_zan);
        final LinearLayout btZan = ViewHolder.get(convertView, R.id.bt_zan);
        final TextView tvComment = ViewHolder.get(convertView, R.id.tv_comment);
        final LinearLayout layout = ViewHolder.get(convertView, R.id.bt_comment);
        final LinearLayout btIm = ViewHolder.get(convertView, R.id.bt_im);
        final LinearLayout layout1 = ViewHolder.get(convertView, R.id.bt);
        final LinearLayout no_adv1 = ViewHolder.get(convertView, R.id.no_adv1);
        final LinearLayout no_adv2 = ViewHolder.get(convertView, R.id.no_adv2);
        final LinearLayout btShop = ViewHolder.get(convertView, R.id.bt_shop);
        final RelativeLayout rl = ViewHolder.get(convertView, R.id.rl);
        GlideImgManager.loadCircleImage(context, pb.getImage(), head);
        name.setText(pb.getNickname());
        content.setText(pb.getContent());
        // Price is hidden when empty or exactly "0". A value such as "0.00" is not equal to "0",
        // so it still shows as ￥0.00.
        if (StringUtils.isEmpty(pb.getPrice()) || "0".equals(pb.getPrice())) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText("￥" + pb.getPrice());
        }
        // The shop row, with its address and click forwarding, appears only when the post has an
        // address.
        if (StringUtils.isEmpty(pb.getShop_address())) {
            btShop.setVisibility(View.GONE);
        } else {
            btShop.setVisibility(View.VISIBLE);
            tvLoc.setText(pb.getShop_address());
            btShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v, position);
                }
            });
        }
        tvTimedisviews.setText(pb.getCreate_time() + "   " + pb.getDistance() + "   " + pb.getViews() + "浏览");
        tvZan.setText(pb.getPraises());
        tvComment.setText(pb.getComments());
        // The like box is checked only for the exact string "1"; any other value, null included,
        // unchecks it.
        icoZan.setChecked("1".equals(pb.getIs_praises()));

        // Reset before the advert branch, because a recycled row may still have the tag hidden
        // from an earlier post without a grade.
        v.setVisibility(View.VISIBLE);
        tag.setVisibility(View.VISIBLE);
        name.setTextColor(context.getResources().getColor(R.color.main));
        if ("1".equals(pb.getIs_advertise())) {//是否广告 是1（热门活动）
            // Advert posts hide both no_adv blocks and show a pink hot-activity badge. Other posts
            // show the blocks and put the grade name in a red tag, or hide the tag when the grade
            // is empty.
            no_adv1.setVisibility(View.GONE);
            no_adv2.setVisibility(View.GONE);
            tag.setVisibility(View.VISIBLE);
            tag.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_r14));
            tag.setText("热门活动");
        } else {
            no_adv1.setVisibility(View.VISIBLE);
            no_adv2.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(pb.getGrade_name())) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setVisibility(View.VISIBLE);
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r14));
                tag.setText(pb.getGrade_name());
            }
        }
        // A null or empty picture list hides the whole media area, including the video overlay and
        // the grid.
        if (pb.getPic() == null || pb.getPic().size() == 0) {
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        } else {
            //type类型 2 视频
            if ("2".equals(pb.getType())) {
                // For a video the first picture's original_url is the source loaded as the bitmap.
                // When the bitmap arrives the callback first resizes rl, then sets the bitmap into
                // img.
                GlideImgManager.loadBit(context, pb.getPic().get(0).getOriginal_url(), img, new GlideImgManager.BitListener() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        LogUtils.i(width + "----json----" + height);
                        // A zero width or height skips resizing and so avoids dividing by zero,
                        // but the bitmap is still shown.
                        if (width != 0 && height != 0) {
                            //比 750:410 更宽时按宽度算高度，否则按高度算宽度
                            if (width * 41 > height * 75) {
                                // Cross-multiplying keeps the test in whole numbers, and each size
                                // is multiplied before dividing, so only the final result is
                                // truncated. Example: a 1500x600 bitmap gives 61500 > 45000, so rl
                                // gets width u750 and height u750*600/1500, which is 0.4 of u750.
                                int hh = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                linearParams.height = hh;
                                linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                                rl.setLayoutParams(linearParams);
                            } else {
                                // Example: a 600x900 bitmap gives 24600, which is not above 67500,
                                // so rl gets height u410 and width u410*600/900, which is two
                                // thirds of u410.
                                int ww = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                                LogUtils.i(ww + "----json----" + height);
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                linearParams.width = ww;
                                linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                                rl.setLayoutParams(linearParams);
                            }
                        }
                        img.setImageBitmap(resource);
                    }
                });
                // The media is shown right away, without waiting for the bitmap. The isvideo
                // overlay is made visible only in this video branch.
                rl.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                mpl.setVisibility(View.GONE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                        intent.putExtra("img", pb.getPic().get(0).getUrl());
                        // bili is height divided by width; for example 1080/1920 gives 0.5625. If
                        // the calculation throws, bili stays 0 and the extra is left out.
                        float bili = 0;
                        try {
                            bili = (float) pb.getPic().get(0).getHeight() / pb.getPic().get(0).getWidth();
                        } catch (Exception e) {

                        }
                        if (bili != 0) {
                            intent.putExtra("bili", bili);
                        }
                        // The thumbnail's on-screen position and size, measured at the moment of
                        // the tap, go to VideoPlayActivity as the info bundle.
                        intent.putExtra("info", captureValues(img));
                        // After starting the player, the cast call below turns off the default
                        // window transition by passing 0 for both animations. It throws
                        // ClassCastException if the context is not an Activity.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else {
                //多图模式一张图处理
                if (pb.getPic().size() == 1) {
                    // A single picture loads its url into the row but opens original_url in the
                    // watcher. Sizing follows the same 750:410 rule as the video branch.
                    GlideImgManager.loadBit(context, pb.getPic().get(0).getUrl(), img, new GlideImgManager.BitListener() {
                        @Override
                        public void onResourceReady(Bitmap resource) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            LogUtils.i(width + "----json----" + height);
                            if (width != 0 && height != 0) {
                                // Same comparison as in the video branch: true means the bitmap is
                                // wider than 750:410.
                                if (width * 41 > height * 75) {
                                    int hh = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    linearParams.height = hh;
                                    linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                                    rl.setLayoutParams(linearParams);
                                } else {
                                    int ww = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                                    LogUtils.i(ww + "----json----" + height);
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    linearParams.width = ww;
                                    linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                                    rl.setLayoutParams(linearParams);
                                }
                            }
                            img.setImageBitmap(resource);
                        }
                    });

                    rl.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.GONE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The watcher gets one-element lists, so it shows only this picture.
                            List<ImageView> imgs = new ArrayList<ImageView>();
                            List<String> urls = new ArrayList<String>();
                            imgs.add(img);
                            urls.add(pb.getPic().get(0).getOriginal_url());
                            vImageWatcher.show(img, imgs, urls);
                        }
                    });
                } else {
                    rl.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.VISIBLE);
                    // This branch runs only with two or more pictures, so 2 or 3 pictures give one
                    // row, 4 to 6 give two and 7 or more give three. The else-if on more than 0 is
                    // what covers the 2 to 3 case.
                    int row = 0;
                    if (pb.getPic().size() > 6) {
                        row = 3;
                    } else if (pb.getPic().size() > 3) {
                        row = 2;
                    } else if (pb.getPic().size() > 0) {
                        row = 1;
                    }
                    // getDimension returns pixels as a float; the cast drops the fraction.
                    int mImageSize = (int) context.getResources().getDimension(R.dimen.u230);
                    int mSpace = (int) context.getResources().getDimension(R.dimen.u10);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                    // Height is rows of thumbnails plus one gap between each pair of rows.
                    // Example: 5 pictures give row 2, so the height is 2*u230 + u10.
                    lp.height = mImageSize * row + (row - 1) * mSpace;
                    mpl.setLayoutParams(lp);
                    // The grid receives the full picture list, and its thumbnail taps are sent on
                    // to the shared watcher through the callback.
                    mpl.set(pb.getPic());
                    mpl.setCallback(new MyPicLayout.Callback() {
                        @Override
                        public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                            vImageWatcher.show(i, imageGroupList, urlList);
                        }
                    });
                }
            }
        }
        // A tap anywhere else on the row opens the post detail, keyed by the post id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WorksDetailActivity.class);
                i.putExtra("id", pb.getId());
                context.startActivity(i);
            }
        });
        // Like, message, menu and avatar taps all go to the same listener method. The host tells
        // them apart by the view it is given.
        btZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        btIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        // The delete button is always hidden in this adapter, although its handler is still
        // attached.
        bt_delete.setVisibility(View.GONE);
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v, position);
            }
        });
        return convertView;
    }

    /**
     * Packs the view's screen left and top as "l" and "t" and its width and height as "w" and "h",
     * all in pixels. A view that has not been laid out reports 0 for both sizes.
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

    /**
     * Implemented by the host. v is the tapped control and position indexes the adapter's list.
     */
    public interface viewOnClickListener {
        void viewOnClick(View v, int position);
    }

}
