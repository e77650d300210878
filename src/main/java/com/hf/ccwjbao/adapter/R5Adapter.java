/*
 * Shows AuthorBean entries as item_r5 rows and opens AutherActivity for that author when the row's
 * bt area is tapped. Each row holds an avatar, a grade image, an optional recent tag, the name,
 * fan count, average score with stars, order count, place, shop and distance. Each getView call
 * rebinds every field and replaces the click listener, so a recycled row never keeps data or a
 * target from an earlier position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class R5Adapter extends BasicAdapter<AuthorBean>{
    private Context context;

    public R5Adapter(Context context) {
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
            convertView= LayoutInflater.from(context).inflate(R.layout.item_r5,null);
        }
        RoundedImageView head=ViewHolder.get(convertView,R.id.head);
        TextView tag=ViewHolder.get(convertView,R.id.tag);
        TextView name=ViewHolder.get(convertView,R.id.name);
        ImageView grade=ViewHolder.get(convertView,R.id.grade);
        TextView fans=ViewHolder.get(convertView,R.id.fans);
        RatingView rv=ViewHolder.get(convertView,R.id.od3_rv);
        TextView score=ViewHolder.get(convertView,R.id.score);
        TextView ordernum=ViewHolder.get(convertView,R.id.ordernum);
        TextView add=ViewHolder.get(convertView,R.id.add);
        TextView shopname=ViewHolder.get(convertView,R.id.shopname);
        TextView dis=ViewHolder.get(convertView,R.id.dis);
        LinearLayout bt=ViewHolder.get(convertView,R.id.bt);


        GlideImgManager.loadImage(context,ab.getImage(),head,null);
        // The grade icon is loaded from the value of getGrade_name, handed to GlideImgManager the
        // same way as the avatar image.
        GlideImgManager.loadImage(context,ab.getGrade_name(),grade,null);
        // Both branches set visibility, so a recycled row that showed a tag hides it again when
        // this author's recent_name is null or empty.
        if(StringUtils.isEmpty(ab.getRecent_name())){
            tag.setVisibility(View.GONE);
        }else{
            tag.setVisibility(View.VISIBLE);
            tag.setText(ab.getRecent_name());
        }
        name.setText(ab.getNickname());
        // Text is built by concatenation: a fans_count of "35" shows as "粉丝数: 35", and a null
        // field shows as the word null.
        fans.setText("粉丝数: "+ab.getFans_count());
        score.setText(ab.getAverage_score()+"分");
        // Float.valueOf throws NumberFormatException for a non-numeric score and
        // NullPointerException for null, so average_score must be a number string such as "4.5",
        // which also gives the text "4.5分" above.
        rv.setRating(Float.valueOf(ab.getAverage_score()));
        ordernum.setText("("+ab.getOrder_num()+"单)");
        add.setText(ab.getDump_name());
        shopname.setText(ab.getShop_name());
        dis.setText(ab.getDistance());


        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's uuid travels under the extra key "id"; the listener captures ab, so
                // it targets the author bound on this call.
                Intent i=new Intent(context, AutherActivity.class);
                i.putExtra("id",ab.getAuthor_uuid());
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
