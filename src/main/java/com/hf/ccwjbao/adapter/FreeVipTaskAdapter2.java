/*
 * Binds completed free-VIP task rows from FreeVipTaskBean items into a read-only ListView row.
 * getView fills an icon, name, an optional tag, a total money amount, a score and a total score
 * for each position; unlike the first task list it has no click callback and no progress bar.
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
import com.hf.ccwjbao.bean.FreeVipTaskBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class FreeVipTaskAdapter2 extends BasicAdapter<FreeVipTaskBean> {
    public FreeVipTaskAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;
    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list has been set.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreeVipTaskBean b=list.get(position);
        // Rows are recycled; all six fields are written on every bind, so no value from a previous
        // item survives.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_freeviptask2,null);
        }
        ImageView img= ViewHolder.get(convertView,R.id.img);
        TextView name= ViewHolder.get(convertView,R.id.name);
        TextView tag= ViewHolder.get(convertView,R.id.tag);
        TextView price= ViewHolder.get(convertView,R.id.price);
        TextView score1= ViewHolder.get(convertView,R.id.score1);
        TextView scored= ViewHolder.get(convertView,R.id.scored);

        GlideImgManager.loadImage(context,b.getIcon(),img);

        name.setText(b.getName());
        tag.setText(b.getName1());
        // The tag is hidden when name1 is empty and shown again on rows where it is present, which
        // recycling requires.
        tag.setVisibility(StringUtils.isEmpty(b.getName1())?View.GONE:View.VISIBLE);
        price.setText(b.getAll_money());
        score1.setText(b.getScore());
        scored.setText(b.getAll_score());
        return convertView;
    }
}
