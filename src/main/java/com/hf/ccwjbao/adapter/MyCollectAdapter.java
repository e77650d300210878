/*
 * Binds each PostsBean of the inherited list into a recycled item_home row: author, text, price,
 * shop address, counters, like state, a tag, and one of three media layouts (nothing, a single
 * video thumbnail or image sized to its aspect ratio, or a multi-picture grid). A tap on the row
 * opens WorksDetailActivity with the post id. Taps on the avatar, menu, like, message and shop
 * controls go to the viewOnClickListener with the row position. The video thumbnail opens
 * VideoPlayActivity, and pictures open in the shared ImageWatcher. The video path casts the
 * context to Activity, so the adapter must be created with an Activity.
 */
package com.hf.ccwjbao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getCount reports zero for a null list, so the list view never asks getView for a row then;
 * getView reads list without a null check.
 */
public class MyCollectAdapter extends BasicAdapter<PostsBean> {

    private Context context;
    /**
     * Gets every forwarded click together with the row position; the receiver can tell the
     * controls apart only by the View passed in.
     */
    private viewOnClickListener listener;
    private int type;
    /**
     * One viewer shared by all rows, used both for a single tapped image and for tapped grid
     * thumbnails.
     */
    private final ImageWatcher vImageWatcher;
    private final Map<Integer, PicAdapter> map;


    public MyCollectAdapter(Context context, viewOnClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.vImageWatcher = vImageWatcher;
        map = new HashMap<>();

    }


    /**
     * The View argument is the tapped control itself (avatar, menu, like, message or shop button),
     * not the whole row.
     */
    public interface viewOnClickListener {
        void viewOnClick(View v, int position);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list has been set.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click listeners created below can read this row's post when they fire
        // later.
        final PostsBean pb = list.get(position);
        // A recycled row keeps whatever visibility, size and listeners the last post gave it, so
        // every branch below sets them all again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        }
        final ImageView head = ViewHolder.get(convertView, R.id.head);
        ImageView v = ViewHolder.get(convertView, R.id.v);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        ImageView menu = ViewHolder.get(convertView, R.id.menu);
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView price = ViewHolder.get(convertView, R.id.price);
        final ImageView img = ViewHolder.get(convertView, R.id.img);
        final ImageView isvideo = ViewHolder.get(convertView, R.id.isvideo);
        MyPicLayout mpl = ViewHolder.get(convertView, R.id.mpl);
        TextView tvLoc = ViewHolder.get(convertView, R.id.tv_loc);
        TextView tvTimedisviews = ViewHolder.get(convertView, R.id.tv_timedisviews);
        CheckBox icoZan = ViewHolder.get(convertView, R.id.ico_zan);
        TextView tvZan = ViewHolder.get(convertView, R.id.tv_zan);
        LinearLayout btZan = ViewHolder.get(convertView, R.id.bt_zan);
        TextView tvComment = ViewHolder.get(convertView, R.id.tv_comment);
        LinearLayout layout = ViewHolder.get(convertView, R.id.bt_comment);
        LinearLayout btIm = ViewHolder.get(convertView, R.id.bt_im);
        LinearLayout layout1 = ViewHolder.get(convertView, R.id.bt);
        LinearLayout no_adv1 = ViewHolder.get(convertView, R.id.no_adv1);
        LinearLayout no_adv2 = ViewHolder.get(convertView, R.id.no_adv2);
        LinearLayout btShop = ViewHolder.get(convertView, R.id.bt_shop);
        RelativeLayout rl = ViewHolder.get(convertView, R.id.rl);


        // Loads the post's image field into the circular avatar view.
        GlideImgManager.loadCircleImage(context, pb.getImage(), head);
        name.setText(pb.getNickname());
        content.setText(pb.getContent());

        // The price is hidden when it is empty or exactly "0"; a value such as "0.00" still shows,
        // with the ￥ sign in front.
        if (StringUtils.isEmpty(pb.getPrice()) || "0".equals(pb.getPrice())) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText("￥" + pb.getPrice());

        }

        // Without a shop address the whole shop button is hidden and gets no new listener, so a
        // stale listener on a recycled row cannot be reached.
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

        // Joins creation time, distance and view count with three spaces each, in that order.
        tvTimedisviews.setText(pb.getCreate_time() + "   " + pb.getDistance() + "   " + pb.getViews() + "浏览");
        tvZan.setText(pb.getPraises());
        tvComment.setText(pb.getComments());


        // The like box is checked only for the exact string "1"; null or any other value leaves it
        // unchecked.
        icoZan.setChecked("1".equals(pb.getIs_praises()));


        //是否V
        v.setVisibility(View.VISIBLE);
        // Resets the tag and name colour before branching, so a recycled row never keeps the
        // previous post's state.
        tag.setVisibility(View.VISIBLE);
        name.setTextColor(context.getResources().getColor(R.color.main));
        // Advertised posts hide both no_adv sections and always show a pink "热门活动" tag, whatever
        // their grade name.
        if ("1".equals(pb.getIs_advertise())) {// 广告
            no_adv1.setVisibility(View.GONE);
            no_adv2.setVisibility(View.GONE);
            tag.setVisibility(View.VISIBLE);
            tag.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_r14));
            tag.setText("热门活动");

        } else {
            no_adv1.setVisibility(View.VISIBLE);
            no_adv2.setVisibility(View.VISIBLE);
            // Ordinary posts show the tag only when they have a grade name, drawn on the red
            // background.
            if (StringUtils.isEmpty(pb.getGrade_name())) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setVisibility(View.VISIBLE);
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r14));
                tag.setText(pb.getGrade_name());
            }

        }

        // With a null or empty picture list, every media view is hidden and no image click
        // listener is set.
        if (pb.getPic() == null || pb.getPic().size() == 0) {
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        } else {
            // For type "2" only the first picture entry is used: its url is the thumbnail and its
            // original_url the video passed to the player.
            if ("2".equals(pb.getType())) { //视频
                rl.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                mpl.setVisibility(View.GONE);

                int w = pb.getPic().get(0).getWidth();
                int h = pb.getPic().get(0).getHeight();
                // A zero width or height skips resizing, so the frame keeps the layout size it
                // already had.
                if (w != 0 && h != 0) {
                    // Cross-multiplying compares w/h with 75/41 (about 1.83) without integer
                    // division; for example 2000x1000 gives 82000 > 75000 and goes here, while
                    // 1920x1080 gives 78720 < 81000 and goes to the else branch.
                    if (w * 41 > h * 75) { //以宽为标准
                        // Width is fixed to u750 and height scales to match; for 2000x1000 the
                        // height becomes u750*1000/2000, half of u750, with integer division
                        // rounding down.
                        int a = context.getResources().getDimensionPixelSize(R.dimen.u750) * h / w;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.height = a;
                        linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                        rl.setLayoutParams(linearParams);

                        // The casts assume rl sits in a LinearLayout and img in a RelativeLayout;
                        // the image gets the same size as its frame.
                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.height = a;
                        linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                        img.setLayoutParams(linearParams1);
                    } else {
                        // Height is fixed to u410 and width scales by w/h; for 1920x1080 the width
                        // is u410*1920/1080, about 1.78 times u410.
                        int a = context.getResources().getDimensionPixelSize(R.dimen.u410) * w / h;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.width = a;
                        linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                        rl.setLayoutParams(linearParams);

                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.width = a;
                        linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                        img.setLayoutParams(linearParams1);

                    }
                }

                // Only the first picture's url is loaded, as the preview still behind the isvideo
                // overlay.
                GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player gets the video address, the preview image, and optionally the
                        // height/width ratio and the thumbnail's screen bounds.
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                        intent.putExtra("img", pb.getPic().get(0).getUrl());
                        // bili is height divided by width; with a height of 0 it stays 0 and is
                        // not added, so the player gets no ratio extra.
                        float bili = 0;
                        try {
                            bili = Float.parseFloat(pb.getPic().get(0).getHeight() + "") / Float.parseFloat(pb.getPic().get(0).getWidth() + "");
                        }catch (Exception e){

                        }
                        if (bili != 0) {
                            intent.putExtra("bili", bili);
                        }
                        // The thumbnail's current screen position and size, taken at tap time, are
                        // passed as the "info" bundle.
                        intent.putExtra("info", captureValues(img));
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });

            } else {
                // A single non-video picture is sized with the same 75/41 rule as the video
                // thumbnail, but a tap shows it in the viewer.
                if (pb.getPic().size() == 1) {
                    int w = pb.getPic().get(0).getWidth();
                    int h = pb.getPic().get(0).getHeight();
                    if (w != 0 && h != 0) {
                        if (w * 41 > h * 75) { //以宽为标准
                            int a = context.getResources().getDimensionPixelSize(R.dimen.u750) * h / w;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                            linearParams.height = a;
                            linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                            rl.setLayoutParams(linearParams);

                            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.height = a;
                            linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                            img.setLayoutParams(linearParams1);
                        } else {
                            int a = context.getResources().getDimensionPixelSize(R.dimen.u410) * w / h;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                            linearParams.width = a;
                            linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                            rl.setLayoutParams(linearParams);

                            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.width = a;
                            linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                            img.setLayoutParams(linearParams1);

                        }
                    }

                    // The thumbnail uses url, while the viewer below gets original_url.
                    GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
                    rl.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.GONE);

                    // The viewer gets a one-item list: the tapped view and the first picture's
                    // original_url.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<ImageView> imgs = new ArrayList<>();
                            List<String> urls = new ArrayList<>();
                            imgs.add(img);
                            urls.add(pb.getPic().get(0).getOriginal_url());
                            vImageWatcher.show(img, imgs, urls);
                        }
                    });
                } else {
                    // Two or more pictures hide the single-image frame and use the MyPicLayout
                    // grid.
                    rl.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.VISIBLE);

                    // The row count treats three thumbnails as one row: 2–3 pictures give 1 row,
                    // 4–6 give 2, and 7 or more give 3, so pictures past nine do not add height.
                    int h = 0;
                    if (pb.getPic().size() > 6) {
                        h = 3;
                    } else if (pb.getPic().size() > 3) {
                        h = 2;
                    } else if (pb.getPic().size() > 0) {
                        h = 1;
                    }
                    // getDimension returns a float; the cast drops the fractional pixels.
                    int imageSize = (int) context.getResources().getDimension(R.dimen.u230);
                    int mSpace = (int) context.getResources().getDimension(R.dimen.u10);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                    // Height is rows of u230 plus the gaps between them; for 5 pictures that is
                    // 2*u230 + 1*u10.
                    linearParams.height = imageSize * h + (h - 1) * mSpace;
                    mpl.setLayoutParams(linearParams);
                    mpl.set(pb.getPic());
                    // Grid taps give the viewer the tapped thumbnail and the grid's own lists of
                    // views and urls.
                    mpl.setCallback(new MyPicLayout.Callback() {
                        @Override
                        public void onThumbPictureClick(ImageView img, List<ImageView> imageGroupList, List<String> urlList) {
                            vImageWatcher.show(img, imageGroupList, urlList);
                        }
                    });
                }
            }
        }


        // Tapping anywhere else on the row opens the post detail screen by id; the listeners below
        // are attached again on every bind so they carry the current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WorksDetailActivity.class);
                i.putExtra("id", pb.getId());
                context.startActivity(i);
            }
        });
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


        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Packs the view's on-screen left and top (from getLocationOnScreen) and its current width and
     * height under the keys l, t, w and h.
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
