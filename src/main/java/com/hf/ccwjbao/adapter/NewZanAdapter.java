/*
 * Binds the inherited list of PostsBean into item_newzan rows showing image, title and time, with
 * a button that opens WorksDetailActivity for the row's join_id. A null list counts as empty in
 * getCount and getItem. getView reads the list directly and relies on being asked only for
 * positions below getCount.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 收到的赞、收藏和评论；按钮打开对应的作品
 */
public class NewZanAdapter extends BasicAdapter<PostsBean> {
    public NewZanAdapter(Context context) {
        super(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final PostsBean bean = list.get(position);
        // A recycled row keeps its views and old values, so every field below is overwritten to
        // keep the previous post from showing through.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_newzan, null);
        }
        RoundedImageView iv = ViewHolder.get(view, R.id.iv);
        TextView title = ViewHolder.get(view, R.id.title);
        TextView time = ViewHolder.get(view, R.id.time);
        TextView bt = ViewHolder.get(view, R.id.bt);

        GlideImgManager.loadImage(context, bean.getImage(), iv, null);
        title.setText(bean.getTitle());
        time.setText(bean.getTime());
        bt.setVisibility(View.VISIBLE);
        // A new listener replaces the old one on every bind. It captures the final bean, so
        // tapping a recycled row opens the post it now shows.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WorksDetailActivity.class);
                intent.putExtra("id", bean.getJoin_id());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
