/*
 * Builds the home list of shops, with one row per ShopBean or a full-height placeholder row when
 * there is no data. Each shop row fills in text and a star rating, shows up to two coupon cards,
 * and nests an IndexGoodsAdapter for the shop's goods inside a ListViewForScrollView. Click
 * listeners capture the row's ShopBean and open the shop detail, all-services, card detail or
 * goods detail screens, passing its ids as intent extras. The list and the isData count come from
 * BasicAdapter, and getView reads them on every call.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.BoutCardDetailActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.activity.home.ShopAllServiceActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexAdapter extends BasicAdapter<ShopBean> {
    /**
     * Kept alongside the copy passed to BasicAdapter because inflation and every startActivity
     * call below use it.
     */
    private Context context;

    public IndexAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // When the list is null or empty, the count is the inherited isData value, and getView
        // answers each of those positions with the placeholder row; otherwise there is one row per
        // shop.
        return list == null || list.size() == 0 ? isData : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not range-checked, so it must lie within the current list.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // The empty-data branch ignores position, so every counted row is the same placeholder.
        if (list == null || list.size() == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home2_null, null);
            RelativeLayout rl = ViewHolder.get(view, R.id.rl);
            // The placeholder height is the screen height minus the u274 dimension in pixels, so
            // the empty-state block fills the screen below that offset.
            int h = ScreenUtils.getScreenHeight() - context.getResources().getDimensionPixelSize(R.dimen.u274);

            // The cast requires rl's parent in item_home2_null to be a LinearLayout; any other
            // parent type throws ClassCastException here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
            lp.height = h;
            rl.setLayoutParams(lp);
            return view;
        } else {
            // Declared final so the click listeners below can capture this row's bean.
            final ShopBean shopBean = list.get(position);
            view = LayoutInflater.from(context).inflate(R.layout.item_index, null);
            LinearLayout btShop = ViewHolder.get(view, R.id.bt_shop);
            RoundedImageView iv = ViewHolder.get(view, R.id.iv);
            TextView shopname = ViewHolder.get(view, R.id.shopname);
            TextView add = ViewHolder.get(view, R.id.add);
            TextView dis = ViewHolder.get(view, R.id.dis);
            RatingView star = ViewHolder.get(view, R.id.star);
            TextView point = ViewHolder.get(view, R.id.point);
            TextView ordernum = ViewHolder.get(view, R.id.ordernum);
            TextView fans = ViewHolder.get(view, R.id.fans);
//新卡券1
            TextView card1_tv1 = ViewHolder.get(view, R.id.card1_tv1);
            TextView card1_tv2 = ViewHolder.get(view, R.id.card1_tv2);
            TextView card1_tv3 = ViewHolder.get(view, R.id.card1_tv3);
            TextView card1_bt = ViewHolder.get(view, R.id.card1_bt);
            LinearLayout card1 = ViewHolder.get(view, R.id.card1);

//新卡券2
            LinearLayout card = ViewHolder.get(view, R.id.card);

            TextView card2_tv1 = ViewHolder.get(view, R.id.card2_tv1);
            TextView card2_tv2 = ViewHolder.get(view, R.id.card2_tv2);
            TextView card2_tv3 = ViewHolder.get(view, R.id.card2_tv3);
            TextView card2_bt = ViewHolder.get(view, R.id.card2_bt);
            LinearLayout card2 = ViewHolder.get(view, R.id.card2);
            ListViewForScrollView lv = ViewHolder.get(view, R.id.lv);
            TextView tv_all = ViewHolder.get(view, R.id.tv_all);
            LinearLayout bt_all = ViewHolder.get(view, R.id.bt_all);
            View v = ViewHolder.get(view, R.id.view);

            shopname.setText(shopBean.getShop_name());
            add.setText(shopBean.getAddress());
            dis.setText(shopBean.getDistance());
            // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
            star.setRating(NumberUtil.toFloat(shopBean.getScore_order()));
            point.setText(shopBean.getAverage_score());
            ordernum.setText(shopBean.getOrder_num());
            fans.setText(shopBean.getFans_count());
            tv_all.setText(shopBean.getGroup_count());
            // The card section shows only when the card list is non-empty; card2 starts hidden, so
            // a single card shows card1 alone.
            if (shopBean.getCard_list() != null && shopBean.getCard_list().size() != 0) {
                card.setVisibility(View.VISIBLE);
                card2.setVisibility(View.GONE);
                // two or more cards show the second card, then fall through to the first
                switch (shopBean.getCard_list().size()) {
                    // Lists longer than two still show only the items at index 1 and 0; later
                    // cards are not drawn.
                    default:
                        card2.setVisibility(View.VISIBLE);
                        card2_tv1.setText(shopBean.getCard_list().get(1).getCard_name());
                        card2_tv2.setText(shopBean.getCard_list().get(1).getGift());
                        card2_tv3.setText(shopBean.getCard_list().get(1).getPrice());

                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, BoutCardDetailActivity.class);
                                // Each card listener reads its card id from the captured bean at
                                // click time: index 1 here and index 0 for card1.
                                intent.putExtra("id", shopBean.getCard_list().get(1).getId());
                                context.startActivity(intent);
                            }
                        });
                    case 1:
                        card1.setVisibility(View.VISIBLE);
                        card1_tv1.setText(shopBean.getCard_list().get(0).getCard_name());
                        card1_tv2.setText(shopBean.getCard_list().get(0).getGift());
                        card1_tv3.setText(shopBean.getCard_list().get(0).getPrice());

                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, BoutCardDetailActivity.class);
                                intent.putExtra("id", shopBean.getCard_list().get(0).getId());
                                context.startActivity(intent);
                            }
                        });
                        break;
                }
            } else {
                card.setVisibility(View.GONE);
            }

            // The "all" button shows only when data_count parses to more than 2, so "3" shows it
            // and "2" hides it; data_count must be an integer string.
            if (Integer.valueOf(shopBean.getData_count()) > 2) {
                bt_all.setVisibility(View.VISIBLE);
            } else {
                bt_all.setVisibility(View.GONE);
            }

            // Each row gets its own IndexGoodsAdapter; with no goods the nested list is hidden
            // instead.
            if (shopBean.getGoods_list() != null && shopBean.getGoods_list().size() != 0) {
                IndexGoodsAdapter adapter = new IndexGoodsAdapter(context);
                lv.setAdapter(adapter);
                adapter.setList(shopBean.getGoods_list());
            } else {
                lv.setVisibility(View.GONE);
            }

            btShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shop detail is keyed by getId, while the all-services screen below gets
                    // getUuid plus the shop name.
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("id", shopBean.getId());
                    context.startActivity(intent);
                }
            });
            bt_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopAllServiceActivity.class);
                    intent.putExtra("id", shopBean.getUuid());
                    intent.putExtra("name", shopBean.getShop_name());
                    context.startActivity(intent);
                }
            });

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An is_sec of "1" marks the items that IndexGoodsAdapter draws with a
                    // progress bar; those open GoodsDetailActivity with session, activity, phone,
                    // canbuy and old-price extras, and all other items pass only the id.
                    if ("1".equals(shopBean.getGoods_list().get(position).getIs_sec())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("id", shopBean.getGoods_list().get(position).getId());
                        intent.putExtra("sessionid", shopBean.getGoods_list().get(position).getSession_id());
                        intent.putExtra("act_id", shopBean.getGoods_list().get(position).getActivity_id());
                        // The context must be a BaseActivity for this branch, or the cast throws
                        // ClassCastException.
                        intent.putExtra("phone", ((BaseActivity) context).getUser_2().getPhone());
                        intent.putExtra("canbuy", true);
                        // The first character of org_price is dropped, so the string needs at
                        // least one character; for example, "X25" passes "25".
                        intent.putExtra("old", shopBean.getGoods_list().get(position).getOrg_price().substring(1));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("id", shopBean.getGoods_list().get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });

            GlideImgManager.loadImage(context, shopBean.getPic(), iv, null);

            // Because position is at most size-1, this holds only for a list of exactly one shop,
            // at position 0; the bottom view shows under that single row and is hidden in every
            // other case.
            if (position == list.size() - 1 && list.size() < 2) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
