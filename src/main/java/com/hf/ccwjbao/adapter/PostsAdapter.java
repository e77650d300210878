/*
 * Binds PostsBean feed entries into item_home rows: author header, follow and like state, text, an
 * optional goods panel, and a media area with three layouts. A video post or a single picture uses
 * one resized image, and a post with two or more pictures goes into a MyPicLayout grid. Picture
 * taps open the shared ImageWatcher and video taps start VideoPlayActivity. A tap on the whole row
 * opens WorksDetailActivity. Taps on the head, follow, shop, goods, comment and like controls go
 * to the viewOnClickListener as a view id plus row position, and the caller decides what each id
 * means.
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
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.video.VideoPlayActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.MyPicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostsAdapter extends BasicAdapter<PostsBean> {

    private Context context;
    /**
     * Receives the id of the tapped control and the row position; it is the only way the head,
     * follow, shop, goods, comment and like taps leave the adapter.
     */
    private viewOnClickListener listener;
    /**
     * Shared picture viewer that single-picture and grid taps are handed to, together with the
     * tapped view and the lists of views and URLs.
     */
    private final ImageWatcher vImageWatcher;
    private final Map<Integer, PicAdapter> map;
    private int type;

    public PostsAdapter(Context context, viewOnClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.vImageWatcher = vImageWatcher;
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PostsBean pb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
        }

        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView author = ViewHolder.get(convertView, R.id.author);
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        TextView timeanddis = ViewHolder.get(convertView, R.id.timeanddis);
        ImageView care = ViewHolder.get(convertView, R.id.care);

        TextView content = ViewHolder.get(convertView, R.id.content);

        RoundedImageView img = ViewHolder.get(convertView, R.id.img);
        ImageView isvideo = ViewHolder.get(convertView, R.id.isvideo);
        RelativeLayout rl = ViewHolder.get(convertView, R.id.rl);

        MyPicLayout mpl = ViewHolder.get(convertView, R.id.mpl);

        TextView shop = ViewHolder.get(convertView, R.id.shop);
        LinearLayout btshop = ViewHolder.get(convertView, R.id.btshop);

        TextView goods1name = ViewHolder.get(convertView, R.id.goods1name);
        TextView goods1price = ViewHolder.get(convertView, R.id.goods1price);

        LinearLayout goods1 = ViewHolder.get(convertView, R.id.goods1);

        TextView goods2name = ViewHolder.get(convertView, R.id.goods2name);
        TextView goods2price = ViewHolder.get(convertView, R.id.goods2price);

        CBProgressBar goods2pb = ViewHolder.get(convertView, R.id.goods2pb);
        TextView goods2shengyu = ViewHolder.get(convertView, R.id.goods2shengyu);
        TextView goods2counttime = ViewHolder.get(convertView, R.id.goods2counttime);
        TextView goods2bt = ViewHolder.get(convertView, R.id.goods2bt);

        LinearLayout goods2 = ViewHolder.get(convertView, R.id.goods2);

        TextView views = ViewHolder.get(convertView, R.id.views);

        TextView tvcom = ViewHolder.get(convertView, R.id.tvcom);
        LinearLayout btcom = ViewHolder.get(convertView, R.id.btcom);

        ImageView ivzan = ViewHolder.get(convertView, R.id.ivzan);
        TextView tvzan = ViewHolder.get(convertView, R.id.tvzan);
        LinearLayout btzan = ViewHolder.get(convertView, R.id.btzan);

        GlideImgManager.loadCircleImage(context, pb.getImage(), head);
        author.setText(pb.getNickname());
        timeanddis.setText(pb.getCreate_time() + "·" + pb.getDistance());
        // Only the exact string "1" counts as followed or liked; null or any other value shows the
        // unset icon.
        care.setImageResource("1".equals(pb.getIs_follow()) ? R.drawable.ico_indexcared : R.drawable.ico_indexcare);
        ivzan.setImageResource("1".equals(pb.getIs_praises()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan);
        content.setText(pb.getContent());
        shop.setText(pb.getShop_name());
        views.setText(pb.getViews() + "人浏览");
        tvcom.setText(pb.getComments());
        tvzan.setText(pb.getPraises());
        tag.setText(pb.getGrade_name());

        // A post with no goods hides both goods panels. Goods type "4" shows goods2, with a
        // progress bar, remaining count and end time, and any other type shows the plain
        // name-and-price goods1 panel.
        GoodsBean goods = pb.getGoods();
        if (goods == null) {
            goods2.setVisibility(View.GONE);
            goods1.setVisibility(View.GONE);
        } else {
            if ("4".equals(goods.getGoods_type())) {
                goods2.setVisibility(View.VISIBLE);
                goods1.setVisibility(View.GONE);

                goods2name.setText(goods.getGoods_name());
                goods2price.setText("￥" + goods.getPrice());

                goods2counttime.setText(getTime(goods.getRest_time()));
                goods2shengyu.setText("剩余" + goods.getRest_count() + "个");
                // Restriction and rest_count must be integer strings, since Integer.valueOf throws
                // on anything else. The bar's maximum is the restriction and its progress is the
                // remaining count.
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
        }

        // Either a null or an empty picture list hides the whole media area, so the later branches
        // can always read element 0.
        if (pb.getPic() == null || pb.getPic().size() == 0) {
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        } else if ("2".equals(pb.getType())) {//视频
            rl.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            isvideo.setVisibility(View.VISIBLE);
            mpl.setVisibility(View.GONE);

            int width = pb.getPic().get(0).getWidth();
            int height = pb.getPic().get(0).getHeight();

            // If either dimension is 0 the layout params are left unchanged, which avoids dividing
            // by zero, and a recycled row keeps whatever size it had before.
            if (!(width == 0 || height == 0)) {
                // The integer cross-multiplication compares width/height with 75/41 without
                // floating point. A 2000x1000 image gives 82000 > 75000 and fills the u750 width,
                // while a 1600x900 image gives 65600 < 67500 and uses the fixed u410 height.
                if (width * 41 > height * 75) {//wider than 75:41: fit to full width, otherwise fit to fixed height
                    // Keeps the aspect ratio. For 2000x1000 the height becomes u750*1000/2000,
                    // half of u750, with multiplication done before division so little precision
                    // is lost.
                    int newheight = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.height = newheight;
                    linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                    rl.setLayoutParams(linearParams);

                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.height = newheight;
                    linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                    img.setLayoutParams(linearParams1);
                } else {
                    // Scales the width to the u410 height, for example u410*1600/900 for a
                    // 1600x900 image.
                    int newwidth = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.width = newwidth;
                    linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                    rl.setLayoutParams(linearParams);

                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.width = newwidth;
                    linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                    img.setLayoutParams(linearParams1);
                }
            }

            GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);

            // The click listener is replaced on every bind, so a recycled row always opens the
            // video of the post it currently shows.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("video", pb.getPic().get(0).getOriginal_url());
                    intent.putExtra("img", pb.getPic().get(0).getUrl());
                    float bili = 0;
                    try {
                        // The height is cast to float before dividing, so this is float division.
                        // Only a zero height gives 0, and the extra below is skipped only in that
                        // case.
                        bili = (float) pb.getPic().get(0).getHeight() / pb.getPic().get(0).getWidth();
                    } catch (Exception e) {

                    }
                    if (bili != 0)
                        intent.putExtra("bili", bili);
                    // Passes the poster's on-screen left and top and its width and height, as
                    // measured at tap time, to the player.
                    intent.putExtra("info", captureValues(img));
                    // The cast requires the adapter to have been built with an Activity context.
                    // overridePendingTransition(0, 0) turns off the default window transition for
                    // this launch.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
        } else if (pb.getPic().size() == 1) {//只有一张图

            int width = pb.getPic().get(0).getWidth();
            int height = pb.getPic().get(0).getHeight();

            if (!(width == 0 || height == 0)) {
                if (width * 41 > height * 75) {//wider than 75:41: fit to full width, otherwise fit to fixed height
                    int newheight = context.getResources().getDimensionPixelSize(R.dimen.u750) * height / width;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.height = newheight;
                    linearParams.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                    rl.setLayoutParams(linearParams);

                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.height = newheight;
                    linearParams1.width = context.getResources().getDimensionPixelSize(R.dimen.u750);
                    img.setLayoutParams(linearParams1);
                } else {
                    int newwidth = context.getResources().getDimensionPixelSize(R.dimen.u410) * width / height;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    linearParams.width = newwidth;
                    linearParams.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                    rl.setLayoutParams(linearParams);

                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    linearParams1.width = newwidth;
                    linearParams1.height = context.getResources().getDimensionPixelSize(R.dimen.u410);
                    img.setLayoutParams(linearParams1);
                }
            }
            // The same 75:41 sizing as the video branch is used. Visibility is set explicitly
            // because a recycled row may have been shown as a grid or a video before.
            GlideImgManager.loadImage(context, pb.getPic().get(0).getUrl(), img, null);
            rl.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);

            // Opens the viewer with one-element lists, showing the original_url rather than the
            // thumbnail URL loaded into the cell.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

            // Rows hold up to three pictures: more than 6 gives 3 rows, 4 to 6 gives 2, and 1 to 3
            // gives 1. In this branch there are at least two pictures.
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
            // Grid height is the rows plus the gaps between them. For 5 pictures row is 2, so the
            // height is 2*u230 + u10.
            lp.height = imageSize * row + (row - 1) * mSpace;
            mpl.setLayoutParams(lp);
            // Tap handling for the grid comes from MyPicLayout's callback, which supplies the
            // tapped view and the view and URL lists forwarded to the watcher.
            mpl.set(pb.getPic());
            mpl.setCallback(new MyPicLayout.Callback() {
                @Override
                public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                    vImageWatcher.show(i, imageGroupList, urlList);
                }
            });
        }

        // A tap anywhere on the row outside the controls below opens the post detail screen with
        // the post id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, WorksDetailActivity.class);
                i.putExtra("id", pb.getId());
                context.startActivity(i);
            }
        });
        // Each control sends its own view id, which lets the single listener tell head, follow,
        // shop, goods1, the goods2 button, comment and like apart.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        btshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        goods1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        goods2bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        btcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });
        btzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewOnClick(view.getId(), position);
            }
        });

        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Records the view's screen position (keys l and t) and its current size (keys w and h). It
     * only gives useful values for a view that is laid out on screen.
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
     * Prefixes the fixed label string to rest_time exactly as given, with no parsing or
     * formatting.
     */
    private String getTime(String rest_time) {
        return "截止到" + rest_time;
    }

    /**
     * Implemented by the screen that owns the list. Position is the adapter position current when
     * the row was last bound.
     */
    public interface viewOnClickListener {
        public void viewOnClick(int viewId, int position);
    }
}
