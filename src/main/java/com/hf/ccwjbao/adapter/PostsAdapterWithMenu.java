/*
 * Binds a list of PostsBean posts into list rows showing the author, time and distance, text, like
 * state, counts, an optional goods offer, and either a video cover, a single image or a grid of
 * images. getView reuses convertView when one is given, looks up the row's child views, fills them
 * from the post and then sets the row and button listeners again. Tapping the row opens
 * WorksDetailActivity with the post id. Tapping a video cover opens VideoPlayActivity with the
 * cover's screen bounds. Image taps go to the shared ImageWatcher. The remaining buttons report
 * their view id and row position to the viewOnClickListener given at construction.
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

public class PostsAdapterWithMenu extends BasicAdapter<PostsBean> {
    private Context context;
    private viewOnClickListener listener;
    /**
     * Shared full-screen image viewer; single images and grid thumbnails are handed to it together
     * with the tapped ImageView and the original-size URLs.
     */
    private final ImageWatcher vImageWatcher;
    private final Map<Integer,PicAdapter> map;
    private int type;

    /**
     * The context must be an Activity, because video taps cast it to call
     * overridePendingTransition.
     */
    public PostsAdapterWithMenu(Context context, viewOnClickListener listener, ImageWatcher vImageWatchers) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.vImageWatcher = vImageWatchers;
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids follow positions rather than posts.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getView is only asked for positions below getCount, which is zero when list is null, so
        // list is non-null here.
        final PostsBean pb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_postswithmenu, null);
        }
        // Child views are looked up on every call; every inflated row has the same ids, so reused
        // rows are handled the same way as fresh ones.
        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView author = ViewHolder.get(convertView, R.id.author);
        ImageView tag = ViewHolder.get(convertView,R.id.tag);
        TextView timeanddis=ViewHolder.get(convertView,R.id.timeanddis);
        ImageView menu = ViewHolder.get(convertView, R.id.menu);
        TextView content=ViewHolder.get(convertView,R.id.content);
        final RoundedImageView img=ViewHolder.get(convertView,R.id.img);
        ImageView isvideo=ViewHolder.get(convertView,R.id.isvideo);
        RelativeLayout rl=ViewHolder.get(convertView,R.id.rl);
        MyPicLayout mpl=ViewHolder.get(convertView,R.id.mpl);
        TextView shop=ViewHolder.get(convertView,R.id.shop);
        LinearLayout btshop=ViewHolder.get(convertView,R.id.btshop);
        TextView goods1name=ViewHolder.get(convertView,R.id.goods1name);
        TextView goods1price=ViewHolder.get(convertView,R.id.goods1price);
        LinearLayout goods1=ViewHolder.get(convertView,R.id.goods1);
        TextView goods2name=ViewHolder.get(convertView,R.id.goods2name);
        TextView goods2price=ViewHolder.get(convertView,R.id.goods2price);
        CBProgressBar goods2pb=ViewHolder.get(convertView,R.id.goods2pb);
        TextView goods2shengyu=ViewHolder.get(convertView,R.id.goods2shengyu);
        TextView goods2counttime=ViewHolder.get(convertView,R.id.goods2counttime);
        TextView goods2bt=ViewHolder.get(convertView,R.id.goods2bt);
        LinearLayout goods2=ViewHolder.get(convertView,R.id.goods2);
        TextView views=ViewHolder.get(convertView,R.id.views);
        TextView tvcom=ViewHolder.get(convertView,R.id.tvcom);
        LinearLayout btcom=ViewHolder.get(convertView,R.id.btcom);
        ImageView ivzan=ViewHolder.get(convertView,R.id.ivzan);
        TextView tvzan=ViewHolder.get(convertView,R.id.tvzan);
        LinearLayout btzan=ViewHolder.get(convertView,R.id.btzan);
        GlideImgManager.loadCircleImage(context,pb.getImage(),head);
        author.setText(pb.getNickname());
        // Time and distance share one line, joined by a middle dot.
        timeanddis.setText(pb.getCreate_time()+"·"+pb.getDistance());
        // Only a praise flag of exactly "1" shows the filled like icon; any other value, including
        // null, shows the outline icon.
        ivzan.setImageResource("1".equals(pb.getIs_praises())?R.drawable.ico_indexzand:R.drawable.ico_indexzan);
        content.setText(pb.getContent());
        shop.setText(pb.getShop_name());
        views.setText(pb.getViews()+"人浏览");
        tvcom.setText(pb.getComments());
        tvzan.setText(pb.getPraises());
        // The grade name is passed as the image source for the tag icon, not shown as text.
        GlideImgManager.loadImage(context,pb.getGrade_name(),tag);
        final GoodsBean goods=pb.getGoods();
        // Without goods, both offer blocks are hidden, so a reused row does not keep the previous
        // post's offer.
        if(goods==null){
            goods2.setVisibility(View.GONE);
            goods1.setVisibility(View.GONE);
        }else {
            // Goods type "4" uses the second block, which has a stock bar and a count; every other
            // type uses the first block.
            if("4".equals(goods.getGoods_type())){
                goods2.setVisibility(View.VISIBLE);
                goods1.setVisibility(View.GONE);
                goods2name.setText(goods.getGoods_name());
                goods2price.setText("￥"+goods.getPrice());
                goods2counttime.setText(getTime(goods.getRest_time()));
                goods2shengyu.setText("剩余"+goods.getRest_count()+"个");
                // The bar's maximum is the restriction and its progress is the remaining count, so
                // 7 left of 20 fills 7/20 of it; Integer.valueOf throws NumberFormatException on
                // null or non-numeric text.
                goods2pb.setMax(Integer.valueOf(goods.getRestriction()));
                goods2pb.setProgress(Integer.valueOf(goods.getRest_count()));
            }else {
                goods1.setVisibility(View.VISIBLE);
                goods2.setVisibility(View.GONE);
                goods1name.setText(goods.getGoods_name());
                goods1price.setText("￥"+goods.getPrice());
                goods2counttime.setText(getTime(goods.getRest_time()));
                goods2shengyu.setText("剩余"+goods.getRest_count()+"个");
            }
        }
        // The null check runs first, so size() is never called on a null list; posts with no
        // pictures hide every media view.
        if(pb.getPic()==null||pb.getPic().size()==0){
            rl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            isvideo.setVisibility(View.GONE);
            mpl.setVisibility(View.GONE);
        }else {
            // Type "2" is a video post: the first picture is its cover, and that picture's
            // original URL is sent as the video.
            if("2".equals(pb.getType())){
                rl.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                isvideo.setVisibility(View.VISIBLE);
                mpl.setVisibility(View.GONE);
                int width=pb.getPic().get(0).getWidth();
                int height=pb.getPic().get(0).getHeight();
                // Zero width or height skips resizing, which also keeps the divisions below from
                // dividing by zero.
                if(width!=0&&height!=0){
                    // width*41 > height*75 compares the aspect ratio with 75:41 without floating
                    // point. Wider images take the u750 width and a scaled height: a 1500x600
                    // image with u750 at 750 px gives h = 600*750/1500 = 300.
                    if((width*41)>(height*75)){//  横图
                        int h=height*context.getResources().getDimensionPixelSize(R.dimen.u750)/width;
                        // The casts rely on rl sitting in a LinearLayout and img sitting in a
                        // RelativeLayout; if the layout changes, they throw ClassCastException.
                        // Both views get the same size so the cover fills its frame.
                        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)rl.getLayoutParams();
                        linearParams.height = h;
                        linearParams.width=context.getResources().getDimensionPixelSize(R.dimen.u750);
                        rl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 =(RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.height = h;
                        linearParams1.width=context.getResources().getDimensionPixelSize(R.dimen.u750);
                        img.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
                    }else {//   竖图
                        // Taller images take the u410 height and a scaled width: 600x900 with u410
                        // at 410 px gives w = 600*410/900 = 273, truncated by integer division.
                        int w=width*context.getResources().getDimensionPixelSize(R.dimen.u410)/height;
                        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)rl.getLayoutParams();
                        linearParams.width = w;
                        linearParams.height=context.getResources().getDimensionPixelSize(R.dimen.u410);
                        rl.setLayoutParams(linearParams);
                        RelativeLayout.LayoutParams linearParams1 =(RelativeLayout.LayoutParams) img.getLayoutParams();
                        linearParams1.width = w;
                        linearParams1.height=context.getResources().getDimensionPixelSize(R.dimen.u410);
                        img.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
                    }
                }
                GlideImgManager.loadImage(context,pb.getPic().get(0).getUrl(),img,null);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("video",pb.getPic().get(0).getOriginal_url());
                        intent.putExtra("img",pb.getPic().get(0).getUrl());
                        // This is height over width as a float; for example, a 1080-wide,
                        // 1920-high cover gives about 1.78. The extra is omitted when the ratio is
                        // 0, for example when the height is 0.
                        float bili=0;
                        try {
                            bili=(float) pb.getPic().get(0).getHeight()/pb.getPic().get(0).getWidth();
                        }catch (Exception e){

                        }
                        if(bili!=0){
                            intent.putExtra("bili",bili);
                        }
                        // The cover's on-screen left, top, width and height go under "info". The
                        // cast then requires an Activity so the default transition can be turned
                        // off with overridePendingTransition(0,0).
                        intent.putExtra("info",captureValues(img));
                        context.startActivity(intent);
                        ((Activity)context).overridePendingTransition(0,0);
                    }
                });
            }else {
                // A single non-video picture is sized with the same rules as a video cover but
                // hides the play marker.
                if(pb.getPic().size()==1) {
                    int width=pb.getPic().get(0).getWidth();
                    int height=pb.getPic().get(0).getHeight();
                    if(width!=0&&height!=0){
                        if((width*41)>(height*75)){//  横图
                            int h=height*context.getResources().getDimensionPixelSize(R.dimen.u750)/width;
                            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)rl.getLayoutParams();
                            linearParams.height = h;
                            linearParams.width=context.getResources().getDimensionPixelSize(R.dimen.u750);
                            rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams linearParams1 =(RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.height = h;
                            linearParams1.width=context.getResources().getDimensionPixelSize(R.dimen.u750);
                            img.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
                        }else {//   竖图
                            int w=width*context.getResources().getDimensionPixelSize(R.dimen.u410)/height;
                            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)rl.getLayoutParams();
                            linearParams.width = w;
                            linearParams.height=context.getResources().getDimensionPixelSize(R.dimen.u410);
                            rl.setLayoutParams(linearParams);
                            RelativeLayout.LayoutParams linearParams1 =(RelativeLayout.LayoutParams) img.getLayoutParams();
                            linearParams1.width = w;
                            linearParams1.height=context.getResources().getDimensionPixelSize(R.dimen.u410);
                            img.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
                        }
                    }
                    GlideImgManager.loadImage(context,pb.getPic().get(0).getUrl(),img,null);
                    rl.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.GONE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The watcher gets one-element lists holding the tapped view and the
                            // picture's original-size URL.
                            List<ImageView> imgs=new ArrayList<ImageView>();
                            List<String> urls=new ArrayList<String>();
                            imgs.add(img);
                            urls.add(pb.getPic().get(0).getOriginal_url());
                            vImageWatcher.show(img,imgs, urls);
                        }
                    });
                }else {
                    rl.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    isvideo.setVisibility(View.GONE);
                    mpl.setVisibility(View.VISIBLE);
                    // Row count assumes up to three pictures per row: 2 or 3 pictures give 1 row,
                    // 4 to 6 give 2, and 7 or more give 3. This branch always has at least two
                    // pictures.
                    int row=0;
                    if(pb.getPic().size()>6){
                        row=3;
                    }else if(pb.getPic().size()>3){
                        row=2;
                    }else if(pb.getPic().size()>0){
                        row=1;
                    }
                    int imageSize=(int) context.getResources().getDimension(R.dimen.u230);
                    int mSpace=(int) context.getResources().getDimension(R.dimen.u10);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mpl.getLayoutParams();
                    // Grid height is the rows of u230 thumbnails plus u10 gaps between rows; 5
                    // pictures with 230 px and 10 px give 2*230 + 1*10 = 470.
                    lp.height = (imageSize * row) + (row-1)*mSpace;
                    mpl.setLayoutParams(lp);
                    mpl.set(pb.getPic());
                    // Grid thumbnail taps pass the tapped view and the group's views and URLs
                    // straight to the shared watcher.
                    mpl.setCallback(new MyPicLayout.Callback() {
                        @Override
                        public void onThumbPictureClick(ImageView img,List<ImageView> imageGroupList, List<String> urlList) {
                            vImageWatcher.show(img, imageGroupList, urlList);
                        }
                    });
                }
            }
        }
        // This listener is replaced on each bind, so a reused row opens the post at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context,WorksDetailActivity.class);
                i.putExtra("id",pb.getId());
                context.startActivity(i);
            }
        });
        // The head, menu, shop, goods, comment and like buttons all report the clicked view's id
        // and the row position; the callback tells them apart by id.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        btshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        goods1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        goods2bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        btcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        btzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        return convertView;
    }

    /**
     * Callback for row buttons; id is the clicked view's resource id and position is the row index
     * in the list.
     */
    public interface viewOnClickListener{
        void viewOnClick(int id, int position);
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Reads the view's screen position with getLocationOnScreen and its current width and height,
     * and stores them under "l", "t", "w" and "h".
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
     * Prefixes the rest time with a deadline label; the value is shown as received, not parsed.
     */
    private String getTime(String rest_time) {
        return "截止到"+rest_time;
    }
}
