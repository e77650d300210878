/*
 * Renders group-buying entries from AuthorBean into item_allgroup rows. Each row pairs the group
 * starter (circular avatar, nickname, group size) with the goods (tag name, group price,
 * struck-through original price) and an author card. Three tap targets start activities with
 * extras read from the bean. bt_cantuan opens JoinGroupActivity with the order number and goods
 * id. btgoods opens GoodsDetailActivity with the goods id. bt opens AutherActivity with the author
 * uuid. A null list counts as empty.
 */
package com.hf.ccwjbao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.activity.home.JoinGroupActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class AllGroupAdapter extends BasicAdapter<AuthorBean> {

    private Context context;
    private final OnBtClickListener listener;


    public AllGroupAdapter(Context context, OnBtClickListener listener) {
        super(context);
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so all three click listeners capture the bean of this bind, not one left over from
        // a recycled row.
        final AuthorBean ab = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_allgroup, null);
        }
        ImageView grouphead = ViewHolder.get(convertView, R.id.grouphead);
        TextView grouppersen = ViewHolder.get(convertView, R.id.grouppersen);
        TextView groupname = ViewHolder.get(convertView, R.id.groupname);
        TextView btCantuan = ViewHolder.get(convertView, R.id.bt_cantuan);
        TextView goodsname = ViewHolder.get(convertView, R.id.goodsname);
        TextView groupprice = ViewHolder.get(convertView, R.id.groupprice);
        TextView orgprice = ViewHolder.get(convertView, R.id.orgprice);
        LinearLayout btgoods = ViewHolder.get(convertView, R.id.btgoods);

        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView tag = ViewHolder.get(convertView, R.id.tag);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView grade = ViewHolder.get(convertView, R.id.grade);
        TextView fans = ViewHolder.get(convertView, R.id.fans);
        RatingView rv = ViewHolder.get(convertView, R.id.od3_rv);
        TextView score = ViewHolder.get(convertView, R.id.score);
        TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);
        TextView add = ViewHolder.get(convertView, R.id.add);
        TextView shopname = ViewHolder.get(convertView, R.id.shopname);
        TextView dis = ViewHolder.get(convertView, R.id.dis);
        LinearLayout bt = ViewHolder.get(convertView, R.id.bt);

        GlideImgManager.loadImage(context,ab.getImage(),head,null);
        // Two different images: the bean's image goes to head as loaded, while its pic goes to
        // grouphead cropped to a circle.
        GlideImgManager.loadCircleImage(context,ab.getPic(),grouphead,null);
        grouppersen.setText(ab.getNickname());
        groupname.setText("发起了" + ab.getGroup_num() + "人团");
        goodsname.setText(ab.getTag_name());
        // Builds the group price line from group size and price, e.g. group_num 3 and group_price
        // 99 give "3人拼团价: ￥99".
        groupprice.setText(ab.getGroup_num() + "人拼团价: ￥" + ab.getGroup_price());
        orgprice.setText("￥" + ab.getOrg_price());
        // The strike-through is reapplied on every bind, so recycled rows always show the original
        // price crossed out.
        orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // StringUtils.isEmpty treats null and "" alike and hides the tag; the else branch sets
        // VISIBLE explicitly because a recycled row may have been hidden earlier.
        if(StringUtils.isEmpty(ab.getRecent_name())){
            tag.setVisibility(View.GONE);
        }else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(ab.getRecent_name());
        }
        name.setText(ab.getAuthor_name());
        grade.setText(ab.getGrade_name());
        fans.setText("粉丝数: " + ab.getFans_num());
        score.setText(ab.getAverage_score() + "分");
        // Parses the score string; null throws NullPointerException and non-numeric text throws
        // NumberFormatException.
        rv.setRating(Float.valueOf(ab.getAverage_score()));
        ordernum.setText("(" + ab.getOrder_num() + "单)");
        add.setText(ab.getRegion_name());
        shopname.setText(ab.getShop_name());
        dis.setText(ab.getDistance());

        btCantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, JoinGroupActivity.class);
                // Both extras come from the same bean, and the goods id uses the same "id" key
                // that btgoods passes to GoodsDetailActivity.
                i.putExtra("ordernum", ab.getOrder_number());
                i.putExtra("id", ab.getGoods_id());
                context.startActivity(i);
            }
        });
        btgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,GoodsDetailActivity.class);
                i.putExtra("id",ab.getGoods_id());
                context.startActivity(i);
            }
        });


        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AutherActivity.class);
                i.putExtra("id",ab.getAuthor_uuid());
                context.startActivity(i);
            }
        });

        return convertView;
    }

    public interface OnBtClickListener {
        void OnClick(View view, int position);
    }
}
