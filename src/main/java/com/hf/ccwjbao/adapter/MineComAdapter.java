/*
 * Binds each evaluation in the list to a newly inflated item_minecom row. The row shows the
 * reviewer's round avatar, nickname, time, text, star rating and an optional picture grid. Picture
 * URLs are wrapped as PicBean items for MyPicLayout4. A tap on any thumbnail goes to the
 * ImageWatcher the host passed in, so all rows share one full-screen viewer.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MineBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout4;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评论页面
 */
public class MineComAdapter extends BasicAdapter<MineBean.EvaluateListBean> {
    private Context context;
    /**
     * The host screen owns this viewer. The adapter only calls show on it and never creates or
     * releases it.
     */
    private final ImageWatcher vImageWatcher;

    public MineComAdapter(Context context, ImageWatcher vImageWatcher){
        super(context);
        this.context=context;
        this.vImageWatcher = vImageWatcher;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MineBean.EvaluateListBean bean=list.get(position);
        // A new row is inflated on every call and convertView is not reused. No visibility or text
        // from an earlier item can carry over into this row.
        View view= LayoutInflater.from(context).inflate(R.layout.item_minecom,null);
        ImageView head= ViewHolder.get(view, R.id.head);
        TextView nick= ViewHolder.get(view, R.id.nick);
        RatingView star= ViewHolder.get(view, R.id.star);
        TextView time=ViewHolder.get(view, R.id.time);
        TextView content= ViewHolder.get(view, R.id.content);
        MyPicLayout4 mpl= ViewHolder.get(view, R.id.mpl);
        nick.setText(bean.getEva_nickname());
        time.setText(bean.getEva_time());
        content.setText(bean.getEva_content());
        // Eva_starts arrives as a string. Float.valueOf turns "4.5" into 4.5f and throws if the
        // string is not a number.
        star.setRating(Float.valueOf(bean.getEva_starts()));
        GlideImgManager.loadCircleImage(context, bean.getEva_image(), head,null);
        // A null or empty picture list sets the grid to GONE, so it takes no space in the row.
        if (bean.getEva_pic() != null && bean.getEva_pic().size() >= 1) {
            mpl.setVisibility(View.VISIBLE);
            List<PicBean> l = new ArrayList<>();
            for (String img : bean.getEva_pic()) {
                l.add(new PicBean(img));
            }
            mpl.set(l);
            // The callback captures nothing from this row. It only hands the tapped thumbnail, its
            // sibling thumbnails and their URLs to the shared viewer.
            mpl.setCallback(new MyPicLayout4.Callback() {
                @Override
                public void onThumbPictureClick(ImageView imageView, List<ImageView> imageGroupList, List<String> urlList) {
                    vImageWatcher.show(imageView, imageGroupList, urlList);
                }
            });
        } else {
            mpl.setVisibility(View.GONE);
        }
        return view;
    }
}
