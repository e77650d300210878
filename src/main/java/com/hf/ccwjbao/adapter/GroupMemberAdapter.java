/*
 * Shows group members as a row of circular avatars from MemberBean items, marking the first member
 * with a tag and a red background. getView builds a fresh row every time, logs the position and
 * whether the item is null, and loads an avatar only when the member has an image.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.MemberBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class GroupMemberAdapter extends BasicAdapter<MemberBean> {
    private Context context;
    public GroupMemberAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public int getCount() {
        // Logs the item count on each call, which the list view makes often, before returning it.
        LogUtils.i((list != null ? list.size() : 0)+"--json--"+"listnum");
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
    public View getView(int position, View v, ViewGroup parent) {
        LogUtils.i(position+"--json--");
        MemberBean mb=list.get(position);
        // The passed-in view is ignored and a new row is inflated on every call, so no state
        // carries over between positions.
        View convertView =LayoutInflater.from(context).inflate(R.layout.item_groupmember,null);
        ImageView img=ViewHolder.get(convertView,R.id.img);
        TextView tag=ViewHolder.get(convertView,R.id.tag);
        LogUtils.i(position+"--json--"+(mb==null));
        // Position 0 is treated as the leading member: its tag is shown and its avatar sits on a
        // red rounded background, while every other position gets the plain member background and
        // no tag.
        if(position==0){
            tag.setVisibility(View.VISIBLE);
            img.setBackgroundResource(R.drawable.bg_red_r40);
            if(mb!=null){
                GlideImgManager.loadCircleImage(context,mb.getImage(),img,null);
            }
        }else {
            tag.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.bg_member);
        }

        // Null items and members with an empty image keep only the background drawable, which is
        // how unfilled slots appear.
        if(mb!=null && !StringUtils.isEmpty(mb.getImage())){
            GlideImgManager.loadCircleImage(context,mb.getImage(),img,null);
        }
        return convertView;
    }
}
