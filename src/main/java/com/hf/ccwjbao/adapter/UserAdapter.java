/*
 * Shows a user's posts in a list, one item_home row per PostsBean, with the poster's avatar, name,
 * grade tag, text, price, a time, distance and views line, like and comment counts, and the post's
 * media. The media area takes one of four forms: nothing when the post has no pictures, a sized
 * cover with a play marker for type "2", one sized picture, or a grid for several pictures.
 * Picture taps go to the shared ImageWatcher, and the video cover opens VideoPlayActivity with the
 * cover's screen bounds. The like, message and menu buttons call UserActivity by position, so the
 * context passed in must be that activity.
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
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BasicAdapter<PostsBean> {

    private Context context;
    /**
     * One viewer shared with the hosting screen; the single picture and the grid both open images
     * through it.
     */
    private final ImageWatcher vImageWatcher;

    public UserAdapter(Context context, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.vImageWatcher = vImageWatcher;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PostsBean pb = list.get(position);
        if (convertView == null) {
            // Inflated with no parent, so the row's root layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        }
        final ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        ImageView v = (ImageView) ViewHolder.get(convertView, R.id.v);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        final TextView tag = (TextView) ViewHolder.get(convertView, R.id.tag);
        ImageView menu = (ImageView) ViewHolder.get(convertView, R.id.menu);
        TextView content = (TextView) ViewHolder.get(convertView, R.id.content);
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        final ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img);
        ImageView isvideo = (ImageView) ViewHolder.get(convertView, R.id.isvideo);
        final MyPicLayout mpl = (MyPicLayout) ViewHolder.get(convertView, R.id.mpl);
        TextView view = (TextView) ViewHolder.get(convertView, R.id.tv_loc);
        TextView tvTimedisviews = (TextView)ViewHolder.get(convertView, R.id.tv_timedisviews);
        CheckBox icoZan = (CheckBox) ViewHolder.get(convertView, R.id.ico_zan);
        TextView tvZan = (TextView) ViewHolder.get(convertView, R.id.tv_zan);
        LinearLayout btZan= (LinearLayout)ViewHolder.get(convertView, R.id.bt_zan);
        TextView tvComment = (TextView) ViewHolder.get(convertView, R.id.tv_comment);
        LinearLayout layout= (LinearLayout)ViewHolder.get(convertView, R.id.bt_comment);
        LinearLayout btIm= (LinearLayout)ViewHolder.get(convertView, R.id.bt_im);
        LinearLayout bt= (LinearLayout)ViewHolder.get(convertView, R.id.bt);
        LinearLayout btShop= (LinearLayout)ViewHolder.get(convertView, R.id.bt_shop);
        final RelativeLayout rl= (RelativeLayout) ViewHolder.get(convertView, R.id.rl);

        GlideImgManager.loadCircleImage(context, pb.getImage(), head);

        name.setText(pb.getNickname());
        content.setText(pb.getContent());
        price.setText("￥" + pb.getPrice());

        // The shop button and the v badge are hidden, and the name takes the main color, on every
        // bind.
        btShop.setVisibility(View.GONE);
        // Joins three values with three spaces each, so a views value of "12" ends the line with
        // 12浏览.
        tvTimedisviews.setText(pb.getCreate_time() + "   " + pb.getDistance() + "   " +pb.getViews() +"浏览");

        tvZan.setText(pb.getPraises());
        tvComment.setText(pb.getComments());
        // Only the string "1" counts as liked; any other value, null included, shows the box
        // unchecked.
        icoZan.setChecked("1".equals(pb.getIs_praises()));

        v.setVisibility(View.GONE);
        name.setTextColor(context.getResources().getColor(R.color.main));

        // A null or empty grade hides the tag; otherwise the tag is shown and filled, so a reused
        // row never keeps an old grade.
        if (StringUtils.isEmpty(pb.getGrade_name())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(pb.getGrade_name());
        }
        // No pictures hides all four media views. Each other branch also sets all four, so a
        // recycled row never keeps another post's media layout.
        if (pb.getPic() == null || pb.getPic().size() == 0) {
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        } else {
            if ("2".equals(pb.getType())) {
                //视频
                GlideImgManager.loadBit(context, pb.getPic().get(0).getOriginal_url(), img, new GlideImgManager.BitListener() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        LogUtils.i(w + "----json----" + h);
                        // A zero-sized bitmap skips resizing, which also avoids a division by
                        // zero.
                        if (w != 0 && h != 0) {
                            // wide images keep full width and scale height; others keep fixed height and scale width
                            if (h * 75 < w * 41) {
                                // For a 1500×600 bitmap, 600*75 = 45000 is less than 1500*41 =
                                // 61500, so the frame gets the u750 width and a height of
                                // 600*u750/1500. That is 300 px if u750 resolves to 750 px.
                                // Multiplying before dividing keeps precision in integer math.
                                h = h * context.getResources().getDimensionPixelSize(R.dimen.u750) / w;
                                // The cast needs rl's parent to be a LinearLayout. The params are
                                // changed in place and then set back so the view lays out again.
                                LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                Params.height = h;
                                Params.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                                rl.setLayoutParams(Params);
                            } else {
                                // A 600×800 bitmap fails the test, since 800*75 = 60000 is not
                                // below 600*41 = 24600. It keeps the u410 height and gets a width
                                // of 600*u410/800, which is 300 px if u410 is 400 px.
                                int newW = w * context.getResources().getDimensionPixelSize(R.dimen.u410) / h;
                                LogUtils.i(newW + "----json----" + h);
                                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rl.getLayoutParams();
                                linearParams.width=newW;
                                linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                                rl.setLayoutParams(linearParams);
                            }
                        }
                        // The bitmap is set here, after the frame has been sized, rather than by
                        // the loader.
                        img.setImageBitmap(resource);
                    }
                });

                // These views are shown at once, while the bitmap arrives later through the
                // listener above.
                rl.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                mpl.setVisibility(View.GONE);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, VideoPlayActivity.class);
                        i.putExtra("video", pb.getPic().get(0).getOriginal_url());
                        i.putExtra("img", pb.getPic().get(0).getUrl());
                        // bili is the first pic's height over its width. The float cast avoids
                        // integer division, so 720 over 1280 gives 0.5625. A ratio of 0 is left
                        // out of the intent.
                        float bili = 0;
                        try {
                            bili = (float) pb.getPic().get(0).getHeight() / pb.getPic().get(0).getWidth();
                        } catch (Exception e) {
                        }
                        if (bili != 0) {
                            i.putExtra("bili", bili);
                        }
                        // The cover's screen position and size go along under "info" as l, t, w
                        // and h. The transition is switched off, so the next screen appears with
                        // no animation.
                        i.putExtra("info", captureValues(img));
                        context.startActivity(i);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });

            } else {
                //图片
                if (pb.getPic().size() == 1) {
                    // A single picture is sized by the same rule as the video cover but gets no
                    // play marker.
                    GlideImgManager.loadBit(context, pb.getPic().get(0).getOriginal_url(), img, new GlideImgManager.BitListener() {
                        @Override
                        public void onResourceReady(Bitmap resource) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            LogUtils.i(w + "----json----" + h);
                            if (w != 0 && h != 0) {
                                // wide images keep full width and scale height; others keep fixed height and scale width
                                if (h * 75 < w * 41) {
                                    h = h * context.getResources().getDimensionPixelSize(R.dimen.u750) / w;
                                    LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) rl.getLayoutParams();
                                    Params.height = h;
                                    Params.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                                    rl.setLayoutParams(Params);
                                } else {
                                    int newW = w * context.getResources().getDimensionPixelSize(R.dimen.u410) / h;
                                    LogUtils.i(newW + "----json----" + h);
                                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rl.getLayoutParams();
                                    linearParams.width=newW;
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
                            // The viewer gets a one-item group built here, since this picture is
                            // not part of a grid.
                            List<ImageView> imgs = new ArrayList<>();
                            List<String> urls = new ArrayList<>();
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
                    // Only two or more pictures reach this branch, so row is never 0 here. Two or
                    // three pictures make 1 row, four to six make 2, and seven or more make 3.
                    int row = 0;
                    if (pb.getPic().size() > 6) {
                        row = 3;
                    } else if (pb.getPic().size() > 3) {
                        row = 2;
                    } else if (pb.getPic().size() > 0) {
                        row = 1;
                    }
                    int imageSize = (int) context.getResources().getDimension(R.dimen.u230);
                    int mSpace = (int) context.getResources().getDimension(R.dimen.u10);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                    // Rows of u230 plus a u10 gap between rows: 5 pictures at 230 px and 10 px
                    // give 2*230 + 10 = 470 px. getDimension's float results are truncated to
                    // whole pixels first.
                    lp.height = row * imageSize + (row - 1) * mSpace;
                    mpl.setLayoutParams(lp);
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
        // The row body opens the post's detail screen, passing the post id under "id".
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, WorksDetailActivity.class);
                i.putExtra("id",pb.getId());
                context.startActivity(i);
            }
        });
        // These handlers cast the context to UserActivity and pass the position captured at bind
        // time.
        btZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ( (UserActivity)context).zan(position);
            }
        });
        btIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ( (UserActivity)context).im(position);
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ( (UserActivity)context).menu(position);
            }
        });
        return convertView;
    }

    /**
     * Records the view's top-left corner in screen coordinates as l and t, and its size in pixels
     * as w and h. It is called at click time, after layout, so the size is not zero.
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
