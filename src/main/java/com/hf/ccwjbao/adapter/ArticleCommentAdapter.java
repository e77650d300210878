/*
 * Binds CommentBean entries to item_articlecomment rows showing avatar, nickname, creation time,
 * content and reply count.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class ArticleCommentAdapter extends BasicAdapter<CommentBean> {

    public ArticleCommentAdapter(Context context) {
        super(context);
        // No context field is declared here, so this sets the inherited one that getView uses for
        // inflation and image loading.
        this.context = context;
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
        // This runs only when getCount is above 0, so list is non-null here.
        final CommentBean cb = list.get(position);
        // A fresh row is inflated on every call and convertView is ignored.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_articlecomment, null, false);
        ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView time = (TextView) ViewHolder.get(convertView, R.id.time);
        TextView content = (TextView) ViewHolder.get(convertView, R.id.content);
        TextView view = (TextView) ViewHolder.get(convertView, R.id.reply);
        TextView num = (TextView) ViewHolder.get(convertView, R.id.num);
        GlideImgManager.loadCircleImage(context, cb.getImage(), head);
        name.setText(cb.getNickname());
        time.setText(cb.getCreate_time());
        content.setText(cb.getContent());
        // The reply count is followed by the text meaning "replies".
        num.setText(cb.getReply() + "个回复");
        return convertView;
    }
}
