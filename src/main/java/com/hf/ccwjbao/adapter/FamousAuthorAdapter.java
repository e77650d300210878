/*
 * Lists service authors as cards: avatar, grade and tag icons, name, shop, star rating, score,
 * order count and a nested list of their services. Each card builds its own ChildServiceAdapter
 * for the embedded ListViewForScrollView and fills it from the author's goods_list. Two buttons
 * open activities keyed by the author's uuid: one opens the author page, and the other opens all
 * their services and also passes the nickname.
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

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.AuthorAllServerActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class FamousAuthorAdapter extends BasicAdapter<AuthorBean> {

    public FamousAuthorAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set by the constructor and used to inflate rows, load images and start activities.
     */
    private Context context;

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

        final AuthorBean bean = list.get(position);
        // Rows are reused when the list passes convertView back, so every view below is set again
        // for each position to overwrite the old row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_famousauthor, null);
        }
        RoundedImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView nickname = ViewHolder.get(convertView, R.id.nickname);
        ImageView grade = ViewHolder.get(convertView, R.id.grade);
        ImageView tag = ViewHolder.get(convertView, R.id.tag);
        RatingView star = ViewHolder.get(convertView, R.id.star);
        TextView point = ViewHolder.get(convertView, R.id.point);
        TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);
        TextView add = ViewHolder.get(convertView, R.id.add);
        // This local hides the adapter's list field for the rest of the method; bean was read
        // before it, so the row data comes from the adapter.
        ListViewForScrollView list = ViewHolder.get(convertView, R.id.list);
        TextView num = ViewHolder.get(convertView, R.id.num);
        LinearLayout btall = ViewHolder.get(convertView, R.id.btall);//查看更多服务
        LinearLayout btauthor = ViewHolder.get(convertView, R.id.btauthor);//服务作者

        GlideImgManager.loadImage(context, bean.getGrade_name(), grade, null);
        GlideImgManager.loadImage(context, bean.getPic(), iv, null);
        nickname.setText(bean.getNickname());
        GlideImgManager.loadImage(context, bean.getTag_img(), tag, null);
        add.setText(bean.getShop_name());
        // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
        star.setRating(NumberUtil.toFloat(bean.getScore_order()));
        point.setText(bean.getAverage_score());
        ordernum.setText(bean.getOrder_num());
        // The caption reads "view all N discounted services", with N taken from goods_count.
        num.setText("查看全部" + bean.getGoods_count() + "个优惠服务");
        // A new child adapter on each bind keeps a reused row from showing the previous author's
        // services.
        ChildServiceAdapter adapter = new ChildServiceAdapter(context);
        list.setAdapter(adapter);
        adapter.setList(bean.getGoods_list());

        // Listeners are replaced on every bind, so a reused row opens the author it now shows, not
        // the earlier one.
        btauthor.setOnClickListener(new View.OnClickListener() {
            @Override//服务作者
            public void onClick(View v) {
                Intent i = new Intent(context, AutherActivity.class);
                i.putExtra("id", bean.getAuthor_uuid());
                context.startActivity(i);
            }
        });

        btall.setOnClickListener(new View.OnClickListener() {
            @Override//查看全部服务
            public void onClick(View v) {
                Intent i = new Intent(context, AuthorAllServerActivity.class);
                i.putExtra("id", bean.getAuthor_uuid());
                i.putExtra("name", bean.getNickname());
                context.startActivity(i);
            }
        });

        return convertView;
    }
}
