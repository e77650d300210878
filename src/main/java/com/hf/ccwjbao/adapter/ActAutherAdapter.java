/*
 * Binds each AuthorBean to an item_famousauthor row. The row shows the avatar, nickname, fan
 * count, order count, region, shop name and distance, plus the average score both as text and as a
 * RatingView value. Each row also holds a fresh AuthorGoodsAdapter1 on its embedded
 * ListViewForScrollView, filled with that author's goods. Tapping the row's bt layout opens
 * AutherActivity with the author's uuid under extra "id". Tapping a goods entry opens
 * GoodsDetailActivity with that goods' id under the same key. The list comes from BasicAdapter,
 * and getCount and getItem treat a null list as empty.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;

public class ActAutherAdapter extends BasicAdapter<AuthorBean> {

    /**
     * Used for inflating rows, loading images and starting activities from the click handlers.
     */
    private Context context;
    private final OnBtClickListener listener;


    public ActAutherAdapter(Context context, OnBtClickListener listener) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ab is final so the anonymous listeners below capture it; listeners are replaced on every
        // bind, so a recycled row always reacts with the bean it currently shows.
        final AuthorBean ab = list.get(position);
        if (convertView == null) {
            // Inflates only when no recycled view is passed in; otherwise every view of the old
            // row is rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_famousauthor, null);
        }
        ImageView head = ViewHolder.get(convertView, R.id.head);
        ImageView tag = ViewHolder.get(convertView, R.id.tag);
        TextView name = ViewHolder.get(convertView, R.id.name);
        ImageView grade = ViewHolder.get(convertView, R.id.grade);
        TextView fans = ViewHolder.get(convertView, R.id.fans);
        RatingView rv = ViewHolder.get(convertView, R.id.od3_rv);
        TextView score = ViewHolder.get(convertView, R.id.score);
        TextView ordernum = ViewHolder.get(convertView, R.id.ordernum);
        TextView add = ViewHolder.get(convertView, R.id.add);
        TextView shopname = ViewHolder.get(convertView, R.id.shopname);
        TextView dis = ViewHolder.get(convertView, R.id.dis);
        ListViewForScrollView lv = ViewHolder.get(convertView, R.id.list);
        LinearLayout bt = ViewHolder.get(convertView, R.id.bt);

        GlideImgManager.loadImage(context,ab.getImage(),head,null);
        name.setText(ab.getNickname());
        fans.setText("粉丝数: " + ab.getFans_num());
        score.setText(ab.getAverage_score() + "分");
        // Float.valueOf parses the score string, e.g. "4.5" gives 4.5f; a null string throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        rv.setRating(Float.valueOf(ab.getAverage_score()));
        ordernum.setText("(" + ab.getOrder_num() + "单)");
        add.setText(ab.getRegion_name());
        shopname.setText(ab.getShop_name());
        dis.setText(ab.getDistance());

        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // author's goods; the list is handed over after setAdapter.
        AuthorGoodsAdapter1 aga = new AuthorGoodsAdapter1(context);
        lv.setAdapter(aga);
        aga.setList(ab.getAuthor_goods());

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AutherActivity.class);
                i.putExtra("id",ab.getAuthor_uuid());
                context.startActivity(i);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, GoodsDetailActivity.class);
                // Here position is the tapped index in the child list, shadowing getView's
                // position, and it indexes the same author_goods list given to the child adapter.
                i.putExtra("id",ab.getAuthor_goods().get(position).getId());
                context.startActivity(i);
            }
        });
        return convertView;
    }

    public interface OnBtClickListener {
        void OnClick(View v,int position);
    }
}
