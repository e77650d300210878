/*
 * Shows AuthorBean entries as item_selectauthor rows with avatar, optional recent tag, optional
 * grade label, name, score with stars, order count and shop name. No click handling is set here.
 * The two optional labels are shown or hidden on every bind, so recycled rows always match the
 * current author.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class SelectAuthorAdapter extends BasicAdapter<AuthorBean>{
    private Context context;

    public SelectAuthorAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list!=null ?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list!=null ?list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AuthorBean ab = list.get(position);
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_selectauthor,null);
        }
        ImageView head=ViewHolder.get(convertView,R.id.head);
        TextView tag=ViewHolder.get(convertView,R.id.tag);
        TextView name=ViewHolder.get(convertView,R.id.name);
        TextView grade=ViewHolder.get(convertView,R.id.grade);
        RatingView rv= ViewHolder.get(convertView,R.id.od3_rv);
        TextView score=ViewHolder.get(convertView,R.id.score);
        TextView ordernum=ViewHolder.get(convertView,R.id.ordernum);
        TextView shopname=ViewHolder.get(convertView,R.id.shopname);
        LinearLayout bt= ViewHolder.get(convertView,R.id.bt);

        GlideImgManager.loadImage(context,ab.getImage(),head,null);

        // StringUtils.isEmpty treats null and "" alike, so either hides the tag; the VISIBLE
        // branch is needed to undo a GONE left by a previous row.
        if(StringUtils.isEmpty(ab.getRecent_name())){
            tag.setVisibility(View.GONE);
        }else{
            tag.setVisibility(View.VISIBLE);
            tag.setText(ab.getRecent_name());
        }

        // The grade is plain text from getGrade_name here, whereas R5Adapter loads the same field
        // into an image view.
        if(StringUtils.isEmpty(ab.getGrade_name())){
            grade.setVisibility(View.GONE);
        }else{
            grade.setVisibility(View.VISIBLE);
            grade.setText(ab.getGrade_name());
        }
        name.setText(ab.getNickname());
        // Text and stars come from two different fields: getScore for the label and getScore_show
        // for the rating.
        score.setText(ab.getScore());
        // Float.valueOf throws for a null or non-numeric score_show, so that field must hold a
        // number string such as "4".
        rv.setRating(Float.valueOf(ab.getScore_show()));
        ordernum.setText(ab.getOrder_num());
        shopname.setText(ab.getShop_name());
        return convertView;
    }
}
