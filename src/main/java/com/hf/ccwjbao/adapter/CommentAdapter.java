/*
 * Lists comments, each row showing the author's round avatar, name, time, text, an optional reply
 * line and a delete button that appears only when show_del is "1". Taps on the reply text, the
 * delete button and the com image all go to one viewOnClickListener callback with the tapped
 * view's id and the row position, so the host tells the actions apart by id.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class CommentAdapter extends BasicAdapter<CommentBean> {

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Receives every row click; only the two-argument constructor sets it.
     */
    private viewOnClickListener listener = null; // 选择按钮监听对象

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface viewOnClickListener {
        /**
         * id is the clicked view's resource id (reply, del or com), and position is the row index
         * in the list.
         */
        public void viewOnClick(int id, int position);
    }

    public CommentAdapter(Context context, viewOnClickListener listener) {
        super(context);
        this.listener = listener;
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

        final CommentBean cb = list.get(position);
        // A fresh row is inflated on every call and convertView is ignored, so no state from
        // another row carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);

        ImageView head = ViewHolder.get(view, R.id.head);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView time = ViewHolder.get(view, R.id.time);
        TextView content = ViewHolder.get(view, R.id.content);
        TextView reply = ViewHolder.get(view, R.id.reply);
        TextView del = ViewHolder.get(view, R.id.del);
        ImageView com = ViewHolder.get(view, R.id.com);

        GlideImgManager.loadCircleImage(context, cb.getImage(), head);
        name.setText(cb.getNickname());
        time.setText(cb.getCreate_time());
        content.setText(cb.getContent());
        // An empty or null reply hides the line with GONE so that it takes no space.
        if (StringUtils.isEmpty(cb.getReply())) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            reply.setText(cb.getReply());
        }
        // Only the exact string "1" shows the delete button; null or any other value hides it.
        del.setVisibility("1".equals(cb.getShow_del()) ? View.VISIBLE : View.GONE);

        // position is final, so each click listener keeps the row it was built for.
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });

        com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(), position);
            }
        });

        return view;
    }
}
