/*
 * Renders each reply CommentBean into an item_allworkcomment_child row. The row shows a circular
 * avatar, sender and recipient nicknames, time and content, with the delete text visible only when
 * show_del is "1". The menu, delete and comment views all call viewOnClick with the clicked view's
 * id and the reply's position. AllWorkCommentAdapter wraps this callback to add the parent
 * comment's position.
 */
package com.hf.ccwjbao.adapter;

import android.annotation.SuppressLint;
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

public class AllWorkCommentChildAdapter extends BasicAdapter<CommentBean> {

    /**
     * Set by the constructor and called unconditionally from every click handler.
     */
    private viewOnClickListener listener =null;

    public AllWorkCommentChildAdapter(Context context,viewOnClickListener listener) {
        super(context);
        this.listener =listener;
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View cView, ViewGroup parent) {
        final CommentBean cb = list.get(position);
        final int p = position;
        // A new row is inflated on every call and cView is ignored, so nothing is recycled between
        // replies.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_allworkcomment_child, null);
        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView from = ViewHolder.get(convertView, R.id.from);
        TextView to = ViewHolder.get(convertView, R.id.to);
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView del = ViewHolder.get(convertView, R.id.del);
        ImageView comment = ViewHolder.get(convertView, R.id.com);
        ImageView menu = ViewHolder.get(convertView, R.id.menu);

        GlideImgManager.loadCircleImage(context, cb.getImage(),head);
        from.setText(cb.getNickname());
        to.setText(cb.getTo_nickname());
        time.setText(cb.getCreate_time());
        content.setText(cb.getContent());
        // A null show_del or any value other than "1" hides the delete text.
        del.setVisibility("1".equals(cb.getShow_del())?View.VISIBLE:View.GONE);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // p is the final copy of position captured by all three handlers; the view id
                // distinguishes which one fired.
                listener.viewOnClick(v.getId(),p);
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),p);
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),p);
            }
        });
        return convertView;
    }

    public interface viewOnClickListener {
        void viewOnClick(int id, int position);
    }
}
