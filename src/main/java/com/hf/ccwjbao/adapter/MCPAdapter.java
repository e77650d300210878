/*
 * Builds list rows for a mixed list of collected items, choosing for each item between a work card
 * and an article card by its collect type. getView inflates a fresh row for each position and
 * fills it from the MCPBean. It sizes a single image or video thumbnail to keep its aspect ratio
 * and wires the clicks. A tap on the whole row opens a detail screen directly, while taps on inner
 * controls go back to the host through viewOnClickListener with the view id and position. Image
 * taps open the shared ImageWatcher, and a video tap starts VideoPlayActivity with the thumbnail's
 * on-screen bounds.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ArticleDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.MCPBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.MyPicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows from the list inherited from BasicAdapter and keeps no per-row state of its own.
 */
public class MCPAdapter extends BasicAdapter<MCPBean>{

    /**
     * Used to inflate rows, read dimensions and start activities; the video tap also casts it to
     * Activity, so it must be one.
     */
    private Context context;
    /**
     * Receives every inner-control tap and is called without a null check, so it must be set
     * whenever rows can be tapped.
     */
    private viewOnClickListener listener;
    /**
     * Full-screen picture viewer supplied by the caller; taps on a single image and on the
     * multi-image grid both open it.
     */
    private final ImageWatcher vImageWatcher;

    /**
     * viewId is the tapped view's resource id, such as R.id.care or R.id.btzan, and tells the host
     * which action to run for the item at position.
     */
    public interface viewOnClickListener {
        void viewOnClick(int viewId, int position);
    }

    public MCPAdapter(Context context, viewOnClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.vImageWatcher = vImageWatcher;
    }

    /**
     * Reports zero rows while the inherited list is unset, so the list view does not ask getView
     * for a row in that state.
     */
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
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * convertView is not reused: a new row is inflated on each call, so each branch only sets what
     * its own layout shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Held in a final local so the click listeners created below read this item when they fire
        // later.
        final MCPBean pb = list.get(position);
        View view;

        // Only "9" selects the work layout; any other value, including null, falls to the article
        // layout.
        if ("9".equals(pb.getCollect_type())) {
            //作品收藏
            view = LayoutInflater.from(context).inflate(R.layout.item_home, null);
            ImageView head = ViewHolder.get(view, R.id.head);
            TextView author = ViewHolder.get(view, R.id.author);
            TextView tag = ViewHolder.get(view, R.id.tag);
            TextView timeanddis = ViewHolder.get(view, R.id.timeanddis);
            ImageView care = ViewHolder.get(view, R.id.care);
            TextView content = ViewHolder.get(view, R.id.content);
            final RoundedImageView img = ViewHolder.get(view, R.id.img);
            ImageView isvideo = ViewHolder.get(view, R.id.isvideo);
            RelativeLayout rl = ViewHolder.get(view, R.id.rl);
            MyPicLayout mpl = ViewHolder.get(view, R.id.mpl);
            TextView shop = ViewHolder.get(view, R.id.shop);
            LinearLayout btshop = ViewHolder.get(view, R.id.btshop);
            TextView goods1name = ViewHolder.get(view, R.id.goods1name);
            TextView goods1price = ViewHolder.get(view, R.id.goods1price);
            LinearLayout goods1 = ViewHolder.get(view, R.id.goods1);
            TextView goods2name = ViewHolder.get(view, R.id.goods2name);
            TextView goods2price = ViewHolder.get(view, R.id.goods2price);
            CBProgressBar goods2pb= ViewHolder.get(view, R.id.goods2pb);
            TextView goods2shengyu = ViewHolder.get(view, R.id.goods2shengyu);
            TextView goods2counttime = ViewHolder.get(view, R.id.goods2counttime);
            TextView goods2bt = ViewHolder.get(view, R.id.goods2bt);
            LinearLayout goods2 = ViewHolder.get(view, R.id.goods2);
            TextView views = ViewHolder.get(view, R.id.views);
            TextView tvcom = ViewHolder.get(view, R.id.tvcom);
            LinearLayout btcom = ViewHolder.get(view, R.id.btcom);
            ImageView ivzan = ViewHolder.get(view, R.id.ivzan);
            TextView tvzan = ViewHolder.get(view, R.id.tvzan);
            LinearLayout btzan = ViewHolder.get(view, R.id.btzan);


            GlideImgManager.loadCircleImage(context, pb.getImage(), head);
            author.setText(pb.getNickname());
            timeanddis.setText(pb.getCreate_time() + "·" + pb.getDistance());
            // Follow and like icons switch on the string "1"; any other value, including null,
            // shows the unset icon.
            care.setImageResource("1".equals(pb.getIs_follow()) ? R.drawable.ico_indexcared : R.drawable.ico_indexcare);
            ivzan.setImageResource("1".equals(pb.getIs_praises()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan);
            content.setText(pb.getContent());
            shop.setText(pb.getShop_name());
            views.setText(pb.getViews() + "人浏览");
            tvcom.setText(pb.getComments());
            tvzan.setText(pb.getPraises());
            tag.setText(pb.getGrade_name());

            // Goods type "4" shows the second goods panel with a remaining-stock bar, and any
            // other type shows the first panel; getGoods must not return null here.
            GoodsBean goods = pb.getGoods();
            if ("4".equals(goods.getGoods_type())) {
                goods2.setVisibility(View.VISIBLE);
                goods1.setVisibility(View.GONE);
                goods2name.setText(goods.getGoods_name());
                goods2price.setText("￥" + goods.getPrice());
                goods2counttime.setText(getTime(goods.getRest_time()));
                goods2shengyu.setText("剩余" + goods.getRest_count()+"个");
                // Bar maximum is the restriction and progress the remaining count, for example
                // restriction "50" and rest count "20" give max 50 and progress 20; both strings
                // must parse as integers.
                goods2pb.setMax(Integer.valueOf(goods.getRestriction()));
                goods2pb.setProgress(Integer.valueOf(goods.getRest_count()));
            } else {
                goods1.setVisibility(View.VISIBLE);
                goods2.setVisibility(View.GONE);
                goods1name.setText(goods.getGoods_name());
                goods1price.setText("￥" + goods.getPrice());
                goods2counttime.setText(getTime(goods.getRest_time()));
                goods2shengyu.setText("剩余" + goods.getRest_count() + "个");
            }

            // A null or empty picture list hides every media view, leaving text and goods only.
            if (pb.getPic() == null || pb.getPic().size() == 0) {
                //没图
                rl.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                isvideo.setVisibility(View.GONE);
                mpl.setVisibility(View.GONE);
            } else if ("2".equals(pb.getType())) {
                //视频类型
                rl.setVisibility(View.VISIBLE);
                // Video item: the single-image container is shown with the play marker, and the
                // multi-image grid is hidden.
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                mpl.setVisibility(View.GONE);

                // The first picture's size drives the thumbnail size; a zero width or height skips
                // resizing and keeps the layout's own size.
                int width = pb.getPic().get(0).getWidth();
                int height = pb.getPic().get(0).getHeight();
                if (width != 0 && height != 0) {
                    // Compares aspect ratios without division, so any ratio above 75/41 counts as
                    // too wide. For 2000x1000, 82000 > 75000, so the width is fixed at u750 and
                    // the height scaled. For 1920x1080, 78720 < 81000, so the height is fixed at
                    // u410 and the width scaled.
                    if ((width * 41) > (height * 75)) {
                        //图片太宽
                        int h = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                        // rl sits in a LinearLayout and img inside the RelativeLayout rl, so each
                        // cast matches its parent, and both get the same width and height.
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.height = h;
                        linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                        rl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.height = h;
                        linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                        img.setLayoutParams(linearParams1);
                    } else {
                        //图片太高或者正常
                        int w = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                        linearParams.width = w;
                        linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                        rl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.width = w;
                        linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                        img.setLayoutParams(linearParams1);
                    }
                }

                GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        // original_url carries the video source and url the thumbnail image.
                        intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                        intent.putExtra("img", pb.getPic().get(0).getUrl());
                        // bili is height divided by width, for example 1080 / 1920 = 0.5625; it is
                        // added as an extra only when non-zero, so a zero height leaves it absent.
                        float bili = 0;
                        try {
                            bili = (float) pb.getPic().get(0).getHeight() / (float) pb.getPic().get(0).getWidth();
                        } catch (Exception e) {
                        }
                        if (bili != 0) {
                            intent.putExtra("bili", bili);
                        }
                        // Passes the thumbnail's screen position and size at tap time, built by
                        // captureValues.
                        intent.putExtra("info", captureValues(img));
                        // Right after the start, the default window animation is switched off, and
                        // this needs context to be an Activity.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else {
                // One picture: the same sizing rule as the video thumbnail, without the play
                // marker, and a tap opens the viewer instead of the player.
                if (pb.getPic().size() == 1) {
                    //只有一张图
                    rl.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.GONE);

                    int width = pb.getPic().get(0).getWidth();
                    int height = pb.getPic().get(0).getHeight();
                    if (width != 0 && height != 0) {
                        if ((width * 41) > (height * 75)) {
                            //图片太宽
                            int h = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                            linearParams.height = h;
                            linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                            rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.height = h;
                            linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                            img.setLayoutParams(linearParams1);
                        } else {
                            //图片太高或者正常
                            int w = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                            linearParams.width = w;
                            linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                            rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.width = w;
                            linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                            img.setLayoutParams(linearParams1);
                        }
                    }

                    GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);

                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Gives the viewer a one-item group made of this image and its
                            // original-size URL, so only this picture is shown.
                            List<ImageView> imgs = new ArrayList<ImageView>();
                            List<String> urls = new ArrayList<String>();
                            imgs.add(img);
                            urls.add(pb.getPic().get(0).getOriginal_url());
                            vImageWatcher.show(img, imgs, urls);
                        }
                    });
                } else {
                    //多张图
                    rl.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.VISIBLE);
                    // The thresholds match up to three pictures per row: more than 6 gives 3 rows,
                    // 4 to 6 gives 2, and 2 or 3 gives 1. A count of one is handled above, so row
                    // is at least 1 here.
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
                    //计算总高度
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                    // Grid height is rows of thumbnails plus the gaps between them; for 5 pictures
                    // this is 2 × u230 + 1 × u10.
                    lp.height = row * imageSize + (row - 1) * mSpace;
                    mpl.setLayoutParams(lp);
                    // The grid gets the picture list and sends its thumbnail taps, with its own
                    // image views and URL list, to the shared viewer.
                    mpl.set(pb.getPic());
                    mpl.setCallback(new MyPicLayout.Callback() {
                        @Override
                        public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                            vImageWatcher.show(i, imageGroupList, urlList);
                        }
                    });
                }
            }

            // A tap on the row outside the inner controls opens the work detail by id; controls
            // with their own listeners take their taps instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, WorksDetailActivity.class);
                    i.putExtra("id", pb.getId());
                    context.startActivity(i);
                }
            });
            // Every inner control below reports through the same callback, and the host tells them
            // apart by v.getId().
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });

            care.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });

            btshop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });

            goods1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });
            goods2bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });
            btcom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });
            btzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });


        } else {
            //文章收藏
            view = LayoutInflater.from(context).inflate(R.layout.item_article, null);
            // Article row: the views come from item_article, whose ids partly differ from the work
            // layout, for example nickname and collect.
            ImageView head = ViewHolder.get(view, R.id.head);
            TextView nickname = ViewHolder.get(view, R.id.nickname);
            ImageView collect = ViewHolder.get(view, R.id.collect);
            RoundedImageView txtimg = ViewHolder.get(view, R.id.txtimg);
            TextView txt1 = ViewHolder.get(view, R.id.txt1);
            TextView txt2 = ViewHolder.get(view, R.id.txt2);
            LinearLayout lltxt = ViewHolder.get(view, R.id.lltxt);
            TextView videotxt = ViewHolder.get(view, R.id.videotxt);
            RoundedImageView videoimg = ViewHolder.get(view, R.id.videoimg);
            ImageView view1 = ViewHolder.get(view, R.id.isvideo);
            LinearLayout llvideo = ViewHolder.get(view, R.id.llvideo);
            TextView views = ViewHolder.get(view, R.id.views);
            TextView tvcom = ViewHolder.get(view, R.id.tvcom);
            LinearLayout btcom = ViewHolder.get(view, R.id.btcom);
            ImageView ivzan = ViewHolder.get(view, R.id.ivzan);
            TextView tvzan = ViewHolder.get(view, R.id.tvzan);
            LinearLayout btzan = ViewHolder.get(view, R.id.btzan);
            LinearLayout p = ViewHolder.get(view, R.id.p);
            // Sets left, top and right margins of u20 on container p, with no bottom margin.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) p.getLayoutParams();
            lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.u20), context.getResources().getDimensionPixelSize(R.dimen.u20), context.getResources().getDimensionPixelSize(R.dimen.u20), 0);
            p.setLayoutParams(lp);

            GlideImgManager.loadCircleImage(context, pb.getImage(), head);
            nickname.setText(pb.getNickname());
            // Articles use their own fields for the collect, praise and count values, not the work
            // fields used above.
            collect.setImageResource("1".equals(pb.getIs_collect()) ? R.drawable.ico_article_collected : R.drawable.ico_article_collect);
            ivzan.setImageResource("1".equals(pb.getIs_praise()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan);
            views.setText(pb.getView_num() + "人浏览");
            tvcom.setText(pb.getComment_count());
            tvzan.setText(pb.getPraise_count());
            // Both content blocks start hidden. Type "1" shows the text block with cover, title
            // and content, and any other type shows the video block with its picture and title.
            lltxt.setVisibility(View.GONE);
            llvideo.setVisibility(View.GONE);
            if ("1".equals(pb.getType())) {
                lltxt.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(context, pb.getCover(), txtimg);
                txt1.setText(pb.getTitle());
                txt2.setText(pb.getContent());
            } else {
                llvideo.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(context, pb.getVideo_pic(), videoimg);
                videotxt.setText(pb.getTitle());
            }

            // A tap on the article row opens the article detail by id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ArticleDetailActivity.class);
                    i.putExtra("id", pb.getId());
                    context.startActivity(i);
                }
            });

            // Collect, comment and like taps go to the host with the view id and position.
            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });

            btcom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });

            btzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewOnClick(v.getId(), position);
                }
            });
        }


        return view;
    }

    /**
     * Stores the view's on-screen left and top plus its width and height under the keys l, t, w
     * and h. It is only called from a tap, so the view has already been laid out.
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
     * Prefixes the rest-time string with "截止到" ("up to") and shows it unchanged otherwise.
     */
    private String getTime(String rest_time) {
        return "截止到" + rest_time;
    }


}
