/*
 * Fills item_shophlv cells with an author's round avatar, nickname and grade_name, and makes the
 * whole cell open AutherActivity for that author. Data comes from the inherited list of
 * AuthorBean, and a null list reports zero cells.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 店铺详情里横向的作者列表，点击进入作者主页
 */
public class ShopHlvAdapter extends BasicAdapter<AuthorBean> {

    private Context context;

    public ShopHlvAdapter(Context context) {
        super(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener below can capture this row's author.
        final AuthorBean ab = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shophlv, null);
        }
        ImageView img = ViewHolder.get(convertView, R.id.img);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView grade = ViewHolder.get(convertView, R.id.grade);

        GlideImgManager.loadCircleImage(context, ab.getImage(), img);
        name.setText(ab.getNickname());
        grade.setText(ab.getGrade_name());
        // The listener goes on the cell itself and is replaced at every bind, so a recycled cell
        // never keeps the previous author's target.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AutherActivity.class);
                // AutherActivity receives author_uuid under the key id. The bean's separate uuid
                // field is not used here.
                i.putExtra("id", ab.getAuthor_uuid());
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
