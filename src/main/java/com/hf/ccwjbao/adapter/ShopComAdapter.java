/*
 * Binds a list of CommentBean entries to list rows, one item_shopcom row per comment, showing the
 * avatar, nickname, time, text, a star rating and an optional picture grid. getView reuses the
 * recycled row when one is passed in and otherwise inflates one. It then overwrites every field
 * from the comment at that position. Thumbnail clicks in the grid are forwarded to the
 * ImageWatcher given to the constructor, so one viewer serves every row.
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
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopComAdapter extends BasicAdapter<CommentBean> {

    private Context context;
    /**
     * Viewer shared with the hosting screen; each grid callback forwards to it, so it must be
     * non-null whenever a comment carries pictures.
     */
    private final ImageWatcher vImageWatcher;

    public ShopComAdapter(Context context, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.vImageWatcher = vImageWatcher;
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
        // The position itself is the id, so ids change whenever rows are inserted or removed
        // above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentBean pb = list.get(position);
        if (convertView == null) {
            // Inflated with no parent, so the inflater does not apply the root layout parameters
            // from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcom, null);
        }
        ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView time = (TextView) ViewHolder.get(convertView, R.id.time);
        RatingView star=(RatingView)ViewHolder.get(convertView,R.id.star);
        TextView content = (TextView) ViewHolder.get(convertView, R.id.content);
        final MyPicLayout mpl = (MyPicLayout) ViewHolder.get(convertView, R.id.mpl);
        GlideImgManager.loadCircleImage(context, pb.getEva_image(), head, null);
        name.setText(pb.getEva_nickname());
        time.setText(pb.getEva_time());
        content.setText(pb.getEva_content());
        // Float.valueOf throws NumberFormatException for non-numeric text and NullPointerException
        // for null, so the star value must be a numeric string such as "4.5".
        star.setRating(Float.valueOf(pb.getEva_starts()));

        // A null or empty picture list hides the grid, which also clears a grid left visible on a
        // recycled row.
        if (pb.getEva_pic()==null||pb.getEva_pic().size()<1) {
            mpl.setVisibility(View.GONE);
        } else {
            mpl.setVisibility(View.VISIBLE);
            // Each URL string is wrapped in a PicBean because the grid's set takes PicBean items.
            List<PicBean> l=new ArrayList<>();
            for (String img:pb.getEva_pic()){
                l.add(new PicBean(img));
            }
            mpl.set(l);
            mpl.setCallback(new MyPicLayout.Callback() {
                @Override
                public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                    // The clicked thumbnail, its group and the URLs go to the viewer unchanged.
                    vImageWatcher.show(i, imageGroupList, urlList);
                }
            });
        }

        return convertView;
    }
}
