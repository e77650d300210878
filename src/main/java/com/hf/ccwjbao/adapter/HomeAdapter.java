/*
 * Binds post records to home-feed rows: each post gets its author, price, tags, shop link, stats
 * and a media area, and an empty or missing list gets a single placeholder row instead. The media
 * area is either a video cover, one scaled photo, or a grid of photos. getCount and getView both
 * treat an empty list the same way, so one placeholder row is requested and drawn. Taps on a row
 * open a detail page, the shop page, the video player or the shared ImageWatcher. Likes, menus,
 * avatars and chat are passed back to the owning HomeFragment.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.other.WebUrlActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.fragment.main.HomeFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BasicAdapter<PostsBean> {
    private Context context;
    private HomeFragment fragment;
    /**
     * Set only through setType and 0 by default; getView checks only for 3, which picks the second
     * empty-state layout.
     */
    private int type;
    /**
     * One viewer shared by every row; single-photo taps and grid taps both open their images in
     * it.
     */
    private final ImageWatcher vImageWatcher;


    public HomeAdapter(Context context, HomeFragment fragment, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.vImageWatcher = vImageWatcher;
    }

    @Override
    public int getCount() {
        // Reporting 1 for an empty or null list makes the ListView ask for exactly one row, which
        // getView turns into the placeholder.
        int size = list != null ? list.size() : 0;
        return size == 0 ? 1 : size;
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
        View itemView;

        // Same emptiness test as getCount, so the single requested row (position 0) is always the
        // placeholder and list.get is never reached.
        if (list == null || list.size() == 0) {
            if (type == 3) {
                itemView = LayoutInflater.from(context).inflate(R.layout.emptyview_home2, null);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.emptyview_home1, null);
            }

        } else {
            // Final so the click listeners created below can read this row's post when they fire
            // later.
            final PostsBean pb = list.get(position);

            // Every call inflates a fresh row and ignores convertView, so views start from their
            // layout defaults; branches that only hide a view rely on that default for the visible
            // case.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
            ImageView head = (ImageView) ViewHolder.get(itemView, R.id.head);
            ImageView v = (ImageView) ViewHolder.get(itemView, R.id.v);

            TextView name = (TextView) ViewHolder.get(itemView, R.id.name);
            TextView tag = (TextView) ViewHolder.get(itemView, R.id.tag);
            ImageView menu = (ImageView) ViewHolder.get(itemView, R.id.menu);
            TextView content = (TextView) ViewHolder.get(itemView, R.id.content);
            TextView price = (TextView) ViewHolder.get(itemView, R.id.price);
            ImageView img = (ImageView) ViewHolder.get(itemView, R.id.img);
            ImageView isvideo = (ImageView) ViewHolder.get(itemView, R.id.isvideo);
            MyPicLayout mpl = (MyPicLayout) ViewHolder.get(itemView, R.id.mpl);
            TextView tvLoc = (TextView) ViewHolder.get(itemView, R.id.tv_loc);
            TextView tvTimedisviews = (TextView) ViewHolder.get(itemView, R.id.tv_timedisviews);
            CheckBox icoZan = (CheckBox) ViewHolder.get(itemView, R.id.ico_zan);
            TextView tvZan = (TextView) ViewHolder.get(itemView, R.id.tv_zan);
            LinearLayout btZan = (LinearLayout) ViewHolder.get(itemView, R.id.bt_zan);
            TextView tvComment = (TextView) ViewHolder.get(itemView, R.id.tv_comment);
            LinearLayout btComment = (LinearLayout) ViewHolder.get(itemView, R.id.bt_comment);
            LinearLayout btIm = (LinearLayout) ViewHolder.get(itemView, R.id.bt_im);
            LinearLayout btSHare = (LinearLayout) ViewHolder.get(itemView, R.id.bt);
            LinearLayout llAdvertise = (LinearLayout) ViewHolder.get(itemView, R.id.no_adv1);
            LinearLayout llAdvertise2 = (LinearLayout) ViewHolder.get(itemView, R.id.no_adv2);
            LinearLayout btShop = (LinearLayout) ViewHolder.get(itemView, R.id.bt_shop);
            RelativeLayout img_rl = (RelativeLayout) ViewHolder.get(itemView, R.id.rl);
            // The price is hidden for an empty string or "0"; any other value is shown after a yen
            // sign.
            if (StringUtils.isEmpty(pb.getPrice()) || "0".equals(pb.getPrice())) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                price.setText("￥" + pb.getPrice());
            }
            GlideImgManager.loadCircleImage(context, pb.getImage(), head);

            name.setText(pb.getNickname());
            content.setText(pb.getContent());
            // Without a shop address the shop button is hidden and gets no listener; otherwise a
            // tap opens the shop page with the post's shop_id.
            if (StringUtils.isEmpty(pb.getShop_address())) {
                btShop.setVisibility(View.GONE);
            } else {
                tvLoc.setText(pb.getShop_address());
                btShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ShopDetailActivity.class);
                        i.putExtra("id", pb.getShop_id());
                        context.startActivity(i);
                    }
                });

            }
            // Time, distance and view count share one line, separated by three spaces.
            tvTimedisviews.setText(pb.getCreate_time() + "   " + pb.getDistance() + "   " + pb.getViews() + "浏览");
            tvZan.setText(pb.getPraises());
            tvComment.setText(pb.getComments());
            // The like box is checked only when is_praises is exactly "1"; null or any other value
            // leaves it unchecked.
            icoZan.setChecked("1".equals(pb.getIs_praises()));

            // After these three lines v is hidden and tag is visible; the advert and grade
            // branches below then decide tag's final state.
            v.setVisibility(View.VISIBLE);
            tag.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);

            // Advert posts get the main name color, lose both no_adv rows and show the fixed pink
            // tag. Other posts show a red grade tag only when the grade is non-empty and not "0",
            // and otherwise use grey names with no tag.
            if ("1".equals(pb.getIs_advertise())) {
                name.setTextColor(context.getResources().getColor(R.color.main));
                llAdvertise.setVisibility(View.GONE);
                llAdvertise2.setVisibility(View.GONE);

                tag.setVisibility(View.VISIBLE);
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_pink_r14));
                tag.setText("热门活动");
            } else {
                llAdvertise.setVisibility(View.VISIBLE);
                llAdvertise2.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(pb.getGrade()) || "0".equals(pb.getGrade())) {
                    name.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    tag.setVisibility(View.GONE);
                } else {//评级
                    name.setTextColor(context.getResources().getColor(R.color.main));
                    tag.setVisibility(View.VISIBLE);
                    tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r14));
                    tag.setText(pb.getGrade_name());
                }

            }
            //图片处理
            if (pb.getPic() != null && pb.getPic().size() != 0) {
                // A type "2" post is a video: the first pic entry provides the cover image, a play
                // marker is shown and the grid is hidden.
                if ("2".equals(pb.getType())) {//视频
                    img_rl.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    isvideo.setVisibility(View.VISIBLE);
                    mpl.setVisibility(View.GONE);
                    int img_w = pb.getPic().get(0).getWidth();
                    int img_h = pb.getPic().get(0).getHeight();
                    int width;
                    int height;
                    // The cover is fit into a 750x410 box. 41*w > 75*h means the image is wider
                    // than 750:410, so the width is fixed. For example, 1500x600 gives 61500 >
                    // 45000, so the width is u750 and the height is u750*600/1500. 600x800 gives
                    // 24600 < 60000, so the height is u410 and the width is u410*600/800. A zero
                    // width or height skips sizing and keeps the layout's params.
                    if (img_w != 0 && img_h != 0) {
                        if (img_w * 41 > img_h * 75) {
                            //最大图尺寸750*410
                            height = context.getResources().getDimensionPixelSize(R.dimen.u750) * img_h / img_w;
                            width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                            // The container and the image are given the same size; img_rl must sit
                            // in a LinearLayout and img in a RelativeLayout for these casts to
                            // hold.
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_rl.getLayoutParams();
                            linearParams.height = height;
                            linearParams.width = width;
                            img_rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            relativeParams.height = height;
                            relativeParams.width = width;
                            img.setLayoutParams(relativeParams);

                        } else {
                            height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                            width = context.getResources().getDimensionPixelSize(R.dimen.u410) * img_w / img_h;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_rl.getLayoutParams();
                            linearParams.width = width;
                            linearParams.height = height;
                            img_rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            relativeParams.width = width;
                            relativeParams.height = height;
                            img.setLayoutParams(relativeParams);
                        }

                    }

                    GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                            intent.putExtra("img", pb.getPic().get(0).getUrl());
                            // bili is the height-to-width ratio of the first pic and is added as
                            // an extra only when it is non-zero, so 0 means no ratio was sent.
                            float bili = 0;
                            try {
                                bili = (float) pb.getPic().get(0).getHeight() / pb.getPic().get(0).getWidth();
                            } catch (Exception e) {

                            }
                            if (bili != 0) {
                                intent.putExtra("bili", bili);
                            }
                            // The cover's screen position and size go to the player, so it can
                            // start its view from where the thumbnail sits.
                            intent.putExtra("info", captureValues(img));

                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                    });
                } else {
                    // A single photo uses the same box-fitting rule as the video cover, then shows
                    // the plain image with no play marker.
                    if (pb.getPic().size() == 1) {
                        int img_w = pb.getPic().get(0).getWidth();
                        int img_h = pb.getPic().get(0).getHeight();
                        int width;
                        int height;
                        if (img_w != 0 && img_h != 0) {
                            if (img_w * 41 > img_h * 75) {
                                //最大图尺寸750*410
                                height = context.getResources().getDimensionPixelSize(R.dimen.u750) * img_h / img_w;
                                width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_rl.getLayoutParams();
                                linearParams.height = height;
                                linearParams.width = width;
                                img_rl.setLayoutParams(linearParams);
                                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                relativeParams.height = height;
                                relativeParams.width = width;
                                img.setLayoutParams(relativeParams);

                            } else {
                                height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                                width = context.getResources().getDimensionPixelSize(R.dimen.u410) * img_w / img_h;
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_rl.getLayoutParams();
                                linearParams.width = width;
                                linearParams.height = height;
                                img_rl.setLayoutParams(linearParams);
                                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                relativeParams.width = width;
                                relativeParams.height = height;
                                img.setLayoutParams(relativeParams);
                            }

                        }
                        GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
                        img_rl.setVisibility(View.VISIBLE);
                        img.setVisibility(View.VISIBLE);
                        isvideo.setVisibility(View.GONE);
                        mpl.setVisibility(View.GONE);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On an advert post, tapping the photo opens the promotion URL in
                                // a web page. Otherwise the viewer opens with this one image and
                                // its original URL.
                                if ("1".equals(pb.getIs_advertise())) {
                                    Intent i = new Intent(context, WebUrlActivity.class);
                                    i.putExtra("title", "活动推广");
                                    i.putExtra("url", pb.getUrl());
                                    context.startActivity(i);
                                } else {
                                    List<ImageView> imgs = new ArrayList<>();
                                    List<String> urls = new ArrayList<>();
                                    imgs.add(img);
                                    urls.add(pb.getPic().get(0).getOriginal_url());
                                    LogUtils.i("1----------json");
                                    vImageWatcher.show(img, imgs, urls);
                                }


                            }
                        });
                    } else {
                        // This branch handles two or more photos, which go to the MyPicLayout grid
                        // while the single-image views stay hidden.
                        img_rl.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);
                        isvideo.setVisibility(View.GONE);
                        mpl.setVisibility(View.VISIBLE);
                        // Rows hold three pictures each: 2–3 pictures give 1 row, 4–6 give 2 rows,
                        // and 7 or more give 3 rows.
                        int row = 0;// 行数
                        if (pb.getPic().size() > 6) {
                            row = 3;
                        } else if (pb.getPic().size() > 3) {
                            row = 2;
                        } else if (pb.getPic().size() > 0) {
                            row = 1;
                        }
                        int imageSize = (int) context.getResources().getDimension(R.dimen.u230);
                        int mSpace = (int) context.getResources().getDimension(R.dimen.u10);//矩阵的间距
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                        // The height is the rows plus the gaps between them. For example, five
                        // pictures give row 2, so the height is 2*u230 + 1*u10.
                        lp.height = imageSize * row + (row - 1) * mSpace;//设置当前控件布局的高度
                        mpl.setLayoutParams(lp);//将设置的布局参数应用到控件中
                        mpl.set(pb.getPic());
                        mpl.setCallback(new MyPicLayout.Callback() {
                            @Override
                            public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                                vImageWatcher.show(i, imageGroupList, urlList);
                            }
                        });
                    }


                }

            } else {
                img_rl.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                isvideo.setVisibility(View.GONE);
                mpl.setVisibility(View.GONE);

            }
            // The chat button is hidden on the current user's own posts. pb.getUuid() must be
            // non-null here, or equals throws.
            if (pb.getUuid().equals(fragment.getUser(context).getUuid())) {//自己
                btIm.setVisibility(View.GONE);
            } else {
                btIm.setVisibility(View.VISIBLE);
            }


            // Tapping anywhere else on the row opens the promotion page for adverts, or the work
            // detail page by post id for other posts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(pb.getIs_advertise())) {
                        Intent i = new Intent(context, WebUrlActivity.class);
                        i.putExtra("title", "活动推广");
                        i.putExtra("url", pb.getUrl());
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, WorksDetailActivity.class);
                        i.putExtra("id", pb.getId());
                        context.startActivity(i);
                    }

                }
            });
            // Avatar, like and menu taps pass only the row position, so the fragment must read the
            // post from the same list at that index.
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.head(position);
                }
            });
            btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.zan(position);
                }
            });
            // Chat gets the author's uuid and nickname directly from the captured post, not a
            // position.
            btIm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.im(pb.getUuid(), pb.getNickname());

                }
            });
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.menu(position);
                }
            });


        }
        return itemView;

    }

    /**
     * Must be called before the list is drawn empty for the chosen placeholder layout to take
     * effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the view's on-screen left and top plus its width and height under keys l, t, w and
     * h. The values are read at tap time, when the row has already been laid out.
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
