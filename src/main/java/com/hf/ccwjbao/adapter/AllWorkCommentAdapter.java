/*
 * Builds item_allworkcomment rows that together look like one rounded card. A lone comment gets a
 * fully rounded background, the first gets rounded top corners, the last rounded bottom corners,
 * and middle ones plain white. Replies in reply_list appear in a nested ListViewForScrollView
 * through AllWorkCommentChildAdapter, whose clicks are forwarded as viewOnChildClick with both the
 * comment and reply positions. The menu, delete and comment views all report through viewOnClick
 * with the clicked view's id and the row position, so the listener tells them apart by id.
 */
package com.hf.ccwjbao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class AllWorkCommentAdapter extends BasicAdapter<CommentBean> {

    /**
     * Receives every click from comment rows and, via the child adapters, from reply rows; it is
     * called without a null check.
     */
    private viewOnClickListener listener = null;

    public AllWorkCommentAdapter(Context context, viewOnClickListener listener) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View cView, ViewGroup parent) {
        final CommentBean cb = list.get(position);
        final int p = position;
        // Inflates a new row on every call and ignores cView, so no layout params, visibility or
        // listeners carry over between positions.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_allworkcomment, null);
        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView time = ViewHolder.get(convertView, R.id.time);
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView del = ViewHolder.get(convertView, R.id.del);
        ImageView comment = ViewHolder.get(convertView, R.id.com);
        ImageView menu = ViewHolder.get(convertView, R.id.menu);
        ListViewForScrollView lv = ViewHolder.get(convertView, R.id.lv);
        View line = ViewHolder.get(convertView, R.id.line);
        LinearLayout parentLayout = ViewHolder.get(convertView, R.id.parent);
        // The cast to LinearLayout.LayoutParams holds only while the parent layout sits inside a
        // LinearLayout in item_allworkcomment; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();


        // The single-item case is checked first so one comment gets both rounded ends; e.g. with 3
        // comments, position 0 is top-rounded with a u20 top margin and a divider, 1 is white with
        // a divider, and 2 is bottom-rounded with no margin or divider.
        if(getCount()==1){
            parentLayout.setBackgroundResource(R.drawable.bg_white_r10);
            line.setVisibility(View.GONE);
            ll.setMargins(0,context.getResources().getDimensionPixelSize(R.dimen.u20),0,0);
        }else if(position==0){
            parentLayout.setBackgroundResource(R.drawable.bg_white_r10t);
            line.setVisibility(View.VISIBLE);
            ll.setMargins(0,context.getResources().getDimensionPixelSize(R.dimen.u20),0,0);
        }else if(position==getCount()-1){
            parentLayout.setBackgroundResource(R.drawable.bg_white_r10b);
            line.setVisibility(View.GONE);
            ll.setMargins(0,0,0,0);
        }else {
            parentLayout.setBackgroundResource(R.color.white);
            line.setVisibility(View.VISIBLE);
            ll.setMargins(0,0,0,0);
        }
        // The margins were changed on the params object, so it is set back for them to take
        // effect.
        parentLayout.setLayoutParams(ll);

        GlideImgManager.loadCircleImage(context, cb.getImage(), head);
        name.setText(cb.getNickname());
        time.setText(cb.getCreate_time());
        content.setText(cb.getContent());
        del.setVisibility("1".equals(cb.getShow_del())?View.VISIBLE:View.GONE);

        // A null or empty reply list hides the nested list; no child adapter is created then.
        if(cb.getReply_list()==null || cb.getReply_list().size()==0){
            lv.setVisibility(View.GONE);
        }else {
            lv.setVisibility(View.VISIBLE);
            AllWorkCommentChildAdapter adapter = new AllWorkCommentChildAdapter(context, new AllWorkCommentChildAdapter.viewOnClickListener() {
                @Override
                public void viewOnClick(int id, int cPosition) {
                    // Adds this comment's position to the reply's own index, so the listener can
                    // locate the reply as reply_list of comment position at cPosition.
                    listener.viewOnChildClick(id,position,cPosition);
                }
            });
            lv.setAdapter(adapter);
            adapter.setList(cb.getReply_list());
        }


        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v.getId() is R.id.menu here and R.id.del or R.id.com in the handlers below,
                // which is how one callback serves all three.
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
        void viewOnChildClick(int id, int position,int childPosition);
    }

}
