/*
 * Binds ArticleBean entries to recycled item_article rows: avatar, nickname, collect and like
 * icons, view, comment and like counts, and then either a text block or a video block. Tapping the
 * whole row opens ArticleDetailActivity with the article id. Taps on the collect icon, comment
 * button and like button go to the supplied viewOnClickListener with the tapped view's id and the
 * row position, so the host does those actions. Rows are reused, so every bind resets visibility
 * and replaces all click listeners.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ArticleDetailActivity;
import com.hf.ccwjbao.bean.ArticleBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleAdapter extends BasicAdapter<ArticleBean> {

    /**
     * Receives collect, comment and like taps; it must be non-null, because every one of those
     * taps calls it.
     */
    private viewOnClickListener listener;
    /**
     * Holds the context passed to the constructor; it is used for inflation, image loading and
     * starting the detail screen.
     */
    private Context context;
    private final ImageWatcher vImageWatcher;

    public ArticleAdapter(Context context, viewOnClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.listener = listener;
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
        // This runs only when getCount is above 0, which means the list is non-null.
        final ArticleBean pb = list.get(position);
        // A recycled row keeps whatever the previous article set, so every field below is written
        // again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article, null, false);
        }
        ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        TextView nickname = (TextView) ViewHolder.get(convertView, R.id.nickname);
        ImageView collect = (ImageView) ViewHolder.get(convertView, R.id.collect);
        RoundedImageView txtimg = (RoundedImageView) ViewHolder.get(convertView, R.id.txtimg);
        TextView txt1 = (TextView) ViewHolder.get(convertView, R.id.txt1);
        TextView txt2 = (TextView) ViewHolder.get(convertView, R.id.txt2);
        LinearLayout lltxt = (LinearLayout) ViewHolder.get(convertView, R.id.lltxt);
        TextView videotxt = (TextView) ViewHolder.get(convertView, R.id.videotxt);
        RoundedImageView videoimg = (RoundedImageView) ViewHolder.get(convertView, R.id.videoimg);
        ImageView view = (ImageView) ViewHolder.get(convertView, R.id.isvideo);
        LinearLayout llvideo = (LinearLayout) ViewHolder.get(convertView, R.id.llvideo);
        TextView views = (TextView) ViewHolder.get(convertView, R.id.views);
        TextView tvcom = (TextView) ViewHolder.get(convertView, R.id.tvcom);
        LinearLayout btcom = (LinearLayout) ViewHolder.get(convertView, R.id.btcom);
        ImageView ivzan = (ImageView) ViewHolder.get(convertView, R.id.ivzan);
        TextView tvzan = (TextView) ViewHolder.get(convertView, R.id.tvzan);
        LinearLayout btzan = (LinearLayout) ViewHolder.get(convertView, R.id.btzan);
        GlideImgManager.loadCircleImage(context, pb.getImage(), head);
        nickname.setText(pb.getNickname());
        // Only the exact string "1" counts as collected or praised. A null or any other value
        // shows the unselected icon, because "1".equals(null) is false.
        collect.setImageResource("1".equals(pb.getIs_collect()) ? R.drawable.ico_article_collected : R.drawable.ico_article_collect);
        ivzan.setImageResource("1".equals(pb.getIs_praise()) ? R.drawable.ico_indexzand : R.drawable.ico_indexzan);
        // The count is followed by the text meaning "people viewed".
        views.setText(pb.getView_num() + "人浏览");
        tvcom.setText(pb.getComment_count());
        tvzan.setText(pb.getPraise_count());
        // Both blocks are hidden first so that a recycled row never shows the block from its
        // earlier article type.
        lltxt.setVisibility(View.GONE);
        llvideo.setVisibility(View.GONE);
        // Type "1" is the text layout with a cover, a title and a content preview. Every other
        // type value, null included, falls to the video layout.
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
        // New listeners are attached on each bind, so the captured pb and position always match
        // the row being shown, not the earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ArticleDetailActivity.class);
                i.putExtra("id", pb.getId());
                context.startActivity(i);
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons share one callback, and v.getId() tells the host whether
                // collect, comment or like was tapped.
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
        return convertView;
    }

    /**
     * The host implements this to handle per-row actions; id is the tapped view's resource id and
     * position is the row index.
     */
    public interface viewOnClickListener {
        void viewOnClick(int id, int position);
    }
}
