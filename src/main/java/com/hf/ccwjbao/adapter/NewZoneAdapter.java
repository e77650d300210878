/*
 * Lists shops as item_newzone rows, each with shop details and a nested list of discounted
 * services driven by its own IndexGoodsAdapter. Each row has three click paths: the shop header
 * opens ShopDetailActivity, the "view all" bar opens ShopAllServiceActivity, and a service row
 * opens GoodsDetailActivity. A null or empty list is reported as one row, which is filled with a
 * placeholder sized against the screen height. The value given to setTag is only read when the
 * "view all" bar is tapped.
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
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.activity.home.ShopAllServiceActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 店铺列表
 */
public class NewZoneAdapter extends BasicAdapter<ShopBean> {

    private Context context;
    /**
     * Forwarded as "tag_id" to the all-services screen; it stays null until setTag is called.
     */
    private String tag;

    public NewZoneAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 1 for a null or empty list so the single placeholder row is drawn; otherwise one
        // row per shop.
        return list == null || list.size() == 0 ? 1 : list.size();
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
        // convertView is never used: each call inflates a new row, so nothing from a previously
        // shown shop carries over.
        View itemView = null;
        if (list == null || list.size() == 0) {
            //空列表时显示占位视图
            View nullView = LayoutInflater.from(context).inflate(R.layout.item_home2_null, null);
            RelativeLayout rl = ViewHolder.get(nullView, R.id.rl);
            // Placeholder height is the screen height minus the u274 dimension; for example, on a
            // 1920 px screen where that dimension resolves to 300 px, the placeholder is 1620 px
            // tall.
            int height = ScreenUtils.getScreenHeight() - context.getResources().getDimensionPixelSize(R.dimen.u274);
            // The cast expects rl's layout params to be LinearLayout.LayoutParams; anything else
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = height;
            rl.setLayoutParams(params);
            itemView = nullView;
        } else {
            // sb is final so the three click listeners below read this shop's data at tap time.
            final ShopBean sb = list.get(position);
            itemView = LayoutInflater.from(context).inflate(R.layout.item_newzone, null);
            LinearLayout btShop = ViewHolder.get(itemView, R.id.bt_shop);
            RoundedImageView iv = ViewHolder.get(itemView, R.id.iv);
            TextView shopname = ViewHolder.get(itemView, R.id.shopname);
            TextView add = ViewHolder.get(itemView, R.id.add);
            TextView dis = ViewHolder.get(itemView, R.id.dis);
            RatingView star = ViewHolder.get(itemView, R.id.star);
            TextView point = ViewHolder.get(itemView, R.id.point);
            TextView ordernum = ViewHolder.get(itemView, R.id.ordernum);
            TextView fans = ViewHolder.get(itemView, R.id.fans);
            ListViewForScrollView lv = ViewHolder.get(itemView, R.id.lv);
            TextView tvAll = ViewHolder.get(itemView, R.id.tv_all);
            LinearLayout btAll = ViewHolder.get(itemView, R.id.bt_all);
            ViewHolder.get(itemView, R.id.view);

            //店铺名
            shopname.setText(sb.getShop_name());
            //地址
            add.setText(sb.getAddress());
            //距离
            dis.setText(sb.getDistance());
            //评分
            star.setRating(NumberUtil.toFloat(sb.getScore_order()));
            //平均评分
            point.setText(sb.getAverage_score());
            //订单数
            ordernum.setText(sb.getOrder_num());
            //粉丝数
            fans.setText(sb.getFans_count());
            //所有优惠活动数量
            tvAll.setText("查看全部" + sb.getGroup_count() + "个优惠服务");

            // The nested list is shown only when group_data has entries; each bind creates a fresh
            // IndexGoodsAdapter and hands it this shop's group_data.
            if (sb.getGroup_data() != null && sb.getGroup_data().size() != 0) {
                lv.setVisibility(View.VISIBLE);
                IndexGoodsAdapter adapter = new IndexGoodsAdapter(context);
                lv.setAdapter(adapter);
                adapter.setList(sb.getGroup_data());
            } else {
                lv.setVisibility(View.GONE);
            }
            //店铺点击
            btShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("id", sb.getId());
                    context.startActivity(intent);
                }
            });
            //全部点击
            btAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopAllServiceActivity.class);
                    // Unlike the shop-header click, which sends getId(), this screen receives the
                    // shop's uuid under "id", together with its name and the current tag.
                    intent.putExtra("id", sb.getUuid());
                    intent.putExtra("name", sb.getShop_name());
                    intent.putExtra("tag_id", tag);
                    context.startActivity(intent);
                }
            });
            //优惠服务点击
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // pos indexes group_data directly, matching the order given to the nested
                    // adapter. Goods with is_sec "1" open with session id, activity id, the user's
                    // phone and a canbuy flag; all others open with the id alone.
                    if ("1".equals(sb.getGroup_data().get(pos).getIs_sec())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("id", sb.getGroup_data().get(pos).getId());
                        intent.putExtra("sessionid", sb.getGroup_data().get(pos).getSession_id());
                        intent.putExtra("act_id", sb.getGroup_data().get(pos).getActivity_id());
                        // This cast requires the adapter's context to be a BaseActivity.
                        intent.putExtra("phone", ((BaseActivity) context).getUser_2().getPhone());
                        intent.putExtra("canbuy", true);
                        // substring(1) drops the first character of org_price, so "x20" becomes
                        // "20"; an empty string throws StringIndexOutOfBoundsException.
                        intent.putExtra("old", sb.getGroup_data().get(pos).getOrg_price().substring(1));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("id", sb.getGroup_data().get(pos).getId());
                        context.startActivity(intent);
                    }
                }
            });
            //图片
            GlideImgManager.loadImage(context, sb.getPic(), iv, null);

        }

        return itemView;
    }

    /**
     * Rows that are already drawn also pick up the new tag, because the "view all" listener reads
     * the field when tapped.
     */
    public void setTag(String id) {
        tag = id;
    }
}
