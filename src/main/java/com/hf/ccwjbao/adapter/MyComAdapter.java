/*
 * Shows each CommentBean as a row saying that a user commented on your work. Each row has the
 * commenter's round avatar, the commented picture and the time. A fresh item_mycom view is
 * inflated on every call and convertView is ignored. Taps on the avatar or the picture are passed
 * to the listener as the view id plus the row position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class MyComAdapter extends BasicAdapter<CommentBean> {

    private Context context;
    private viewOnClickListener listener;

    public MyComAdapter(Context context, viewOnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }


    /**
     * The first argument is the tapped view's resource id, so the receiver can tell avatar taps
     * from picture taps.
     */
    public interface viewOnClickListener {
        void viewOnClick(int arg0, int position);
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
        CommentBean cb = list.get(position);
        // Inflating a new view on every call means nothing from an earlier row is carried over, at
        // the cost of not reusing views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycom, null);
        ImageView head = ViewHolder.get(view, R.id.head);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView time = ViewHolder.get(view, R.id.time);
        ImageView img = ViewHolder.get(view, R.id.img);

        GlideImgManager.loadCircleImage(context, cb.getImage(), head, null);
        GlideImgManager.loadImage(context, cb.getPic(), img, null);

        // The nickname is HTML-escaped before it goes into the red font tag, so markup in it shows
        // as plain text; a null nickname becomes the text "null" through String.valueOf.
        name.setText(Html.fromHtml("<font color='#f22e3e'>" + TextUtils.htmlEncode(String.valueOf(cb.getNickname())) + "</font>  对你的作品发表了评论"));
        time.setText(cb.getCreate_time());


        // Both listeners capture the final position of this bind.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });


        return view;
    }


}
