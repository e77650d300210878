/*
 * Fills a ListView with author cards, each with profile details, a rating and a nested list of
 * that author's goods. On each bind the nested list gets a new AuthorGoodsAdapter, filled with
 * every good when the author's isOpen flag is set and with at most three otherwise. Tapping the
 * card's bt area opens AutherActivity with the author's uuid, and tapping a nested row opens
 * GoodsDetailActivity with that good's id. Rows are inflated once and then reused through
 * convertView.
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

import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MAutherAdapter extends BasicAdapter<AuthorBean> {


    private final OnBtClickListener listener;
    private Context context;

    public MAutherAdapter(Context context, OnBtClickListener listener) {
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
        // Final so the click listeners below can capture this author.
        final AuthorBean ab = list.get(position);


        // A reused row keeps the previous author's content, so every view below is set again on
        // each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mauther, null);

        }

        ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        TextView tag = (TextView) ViewHolder.get(convertView, R.id.tag);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView grade = (TextView) ViewHolder.get(convertView, R.id.grade);
        TextView fans = (TextView) ViewHolder.get(convertView, R.id.fans);
        RatingView rv = (RatingView) ViewHolder.get(convertView, R.id.od3_rv);
        TextView score = (TextView) ViewHolder.get(convertView, R.id.score);
        TextView ordernum = (TextView) ViewHolder.get(convertView, R.id.ordernum);
        TextView add = (TextView) ViewHolder.get(convertView, R.id.add);
        TextView shopname = (TextView) ViewHolder.get(convertView, R.id.shopname);
        TextView dis = (TextView) ViewHolder.get(convertView, R.id.dis);
        // This local list is the nested ListView and hides the inherited data field of the same
        // name for the rest of the method.
        ListViewForScrollView list = (ListViewForScrollView) ViewHolder.get(convertView, R.id.list);
        LinearLayout bt = (LinearLayout) ViewHolder.get(convertView, R.id.bt);

        GlideImgManager.loadImage(context, ab.getImage(), head, null);
        // Tag and grade are hidden when their text is null or empty under StringUtils.isEmpty, and
        // shown again otherwise, because a recycled row may have shown them for another author.
        if (StringUtils.isEmpty(ab.getRecent_name())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(ab.getRecent_name());
        }
        if (StringUtils.isEmpty(ab.getGrade())) {
            grade.setVisibility(View.GONE);
        } else {
            grade.setVisibility(View.VISIBLE);
            grade.setText(ab.getGrade());
        }
        name.setText(ab.getNickname());
        fans.setText("粉丝数: " + ab.getFans_num());
        score.setText(ab.getAverage_score() + "分");
        // average_score must parse as a float, e.g. "4.5" sets the rating to 4.5; null or
        // non-numeric text makes Float.valueOf throw.
        rv.setRating(Float.valueOf(ab.getAverage_score()));
        ordernum.setText("(" + ab.getOrder_num() + "单)");
        add.setText(ab.getRegion_name());
        shopname.setText(ab.getShop_name());
        dis.setText(ab.getDistance());
        // A new adapter is attached on each bind, so the nested list never keeps another author's
        // goods; with null or empty goods setList is not called at all.
        final AuthorGoodsAdapter aga = new AuthorGoodsAdapter(context);
        list.setAdapter(aga);
        if (ab.getAuthor_goods() != null && ab.getAuthor_goods().size() != 0) {
            if (ab.isOpen()) {
                aga.setList(ab.getAuthor_goods());
            }
            if (!ab.isOpen()) {
                // collapsed: show only the first three goods
                if (ab.getAuthor_goods().size() >= 4) {

                    // With five goods, entries 0, 1 and 2 are copied into a new list; with three
                    // or fewer, the author's own list is passed as is.
                    List<GoodsBean> l = new ArrayList<>();
                    l.add(ab.getAuthor_goods().get(0));
                    l.add(ab.getAuthor_goods().get(1));
                    l.add(ab.getAuthor_goods().get(2));
                    aga.setList(l);

                } else {
                    aga.setList(ab.getAuthor_goods());
                }
            }
        }

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AutherActivity.class);
                i.putExtra("id", ab.getAuthor_uuid());
                context.startActivity(i);

            }
        });
        // The nested row index is looked up in the full goods list. The collapsed view shows the
        // first three goods in order, so indices 0 to 2 point to the same goods in both states.
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, GoodsDetailActivity.class);
                i.putExtra("id", ab.getAuthor_goods().get(position).getId());
                context.startActivity(i);

            }
        });

        return convertView;
    }

    /**
     * Callback taking the tapped view and a row position, passed in through the constructor.
     */
    public interface OnBtClickListener {
        void OnClick(View v, int position);
    }

}
