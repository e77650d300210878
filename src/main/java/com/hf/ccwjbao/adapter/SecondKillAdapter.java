/*
 * Renders flash-sale goods (GoodsBean) in item_secondkill rows. The status string given at
 * construction picks the button text, colours and extra info: "2" for ended, "1" for running,
 * anything else for upcoming. Upcoming rows check a reminder set kept in SPUtils under the key id.
 * Every tap on the button or on the whole row goes to the owning SecondKillFragment with the
 * tapped view id and position. Each bind first hides the optional parts and resets colours, then
 * shows only what the status needs, so recycled rows carry nothing over.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.fragment.secondkill.SecondKillFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBProgressBar;

public class SecondKillAdapter extends BasicAdapter<GoodsBean> {
    /**
     * Receives all clicks; onClick gets R.id.bt or R.id.content so it can tell which part was
     * tapped.
     */
    private SecondKillFragment fragment;
    /**
     * Fixed at construction, so every row of this adapter takes the same branch in getView.
     */
    private String status;
    private SPUtils sp;
    /**
     * Preference key whose stored string holds the reminded goods ids, each wrapped in asterisks,
     * as read by isCare.
     */
    private final String id;

    public SecondKillAdapter(Context context, SecondKillFragment fragment, String status, SPUtils sp, String id) {
        super(context);
        this.fragment = fragment;
        this.status = status;
        this.sp = sp;
        this.id = id;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodsBean gb = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_secondkill, null);
        }
        LinearLayout content = ViewHolder.get(convertView, R.id.content);
        ImageView img = ViewHolder.get(convertView, R.id.img);
        ImageView must_img = ViewHolder.get(convertView, R.id.must_img);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView shop = ViewHolder.get(convertView, R.id.shop);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView oldprice = ViewHolder.get(convertView, R.id.oldprice);
        RelativeLayout rl = ViewHolder.get(convertView, R.id.rl);
        CBProgressBar pb = ViewHolder.get(convertView, R.id.pb);
        TextView pb1 = ViewHolder.get(convertView, R.id.pb1);
        TextView pb2 = ViewHolder.get(convertView, R.id.pb2);
        TextView info = ViewHolder.get(convertView, R.id.info);
        TextView bt = ViewHolder.get(convertView, R.id.bt);

        GlideImgManager.loadImage(context, gb.getPic(), img, null); //商品图片

        // gb.getType() is evaluated before the gb null test, so gb must be non-null already.
        // must_img is shown for type "1" and hidden otherwise, so a recycled row does not keep
        // it.
        if (gb.getType() != null && gb != null && gb.getType().equals("1")) {
            must_img.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(context, gb.getMust_pic(), must_img, null);//必抢图片标签
        } else {
            must_img.setVisibility(View.GONE);
        }
        name.setText(gb.getGoods_name()); //商品名称
        shop.setText(gb.getShop_name()); //所属商家
        price.setText("￥" + gb.getSec_price()); //秒杀价格
        oldprice.setText("￥" + gb.getOrg_price()); //商品原价
        // Set on every bind, so the original price keeps its strike-through whichever row the view
        // was recycled from.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //原价加删除线
        // Both are hidden here and shown again only by the branch that needs them, so a row reused
        // from another state does not keep the progress bar or the info line.
        rl.setVisibility(View.GONE);
        info.setVisibility(View.GONE);

        Integer a = Integer.valueOf(gb.getInventory());
        Integer b = Integer.valueOf(gb.getNum());
        // Remaining stock as a percentage of num, in integer division: inventory 30, num 120 gives
        // 3000 / 120 = 25, so aaa is 75. num of "0" gives c of 0, and non-numeric
        // strings throw NumberFormatException, even for rows that never show the bar.
        int c = b != 0 ? a * 100 / b : 0;
        int aaa = 100 - c;

        // White is the default text colour; only the reminded case below switches to green, so
        // this reset stops green from spreading to other rows.
        bt.setTextColor(context.getResources().getColor(R.color.white));
        if ("2".equals(status)) { //已结束
            info.setText(gb.getNum() + "人已购买");
            info.setVisibility(View.VISIBLE);
            bt.setText("已抢完");
            bt.setBackground(context.getResources().getDrawable(R.drawable.bg_deepgrey_r4));
        } else if ("1".equals(status)) {  //秒杀中
            // While the sale is running, an inventory of exactly "0" shows the sold-out state. Any
            // other value shows the progress bar with aaa, for example 75 and "剩余30个" for an
            // inventory of 30 out of 120.
            if ("0".equals(gb.getInventory())) {
                info.setText(gb.getNum() + "人已购买");
                info.setVisibility(View.VISIBLE);
                bt.setText("已抢完");
                bt.setBackground(context.getResources().getDrawable(R.drawable.bg_deepgrey_r4));
            } else {
                rl.setVisibility(View.VISIBLE);
                pb.setProgress(aaa); //进度条
                pb1.setText("剩余" + gb.getInventory() + "个"); //剩余数量
                pb2.setText(aaa + "%"); //百分比
                bt.setText("去抢购");
                bt.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r4));
            }
        } else { //即将秒杀
            info.setText(gb.getRemind_count() + "人已设置提醒");
            info.setVisibility(View.VISIBLE);
            // isCare reports whether this goods id is already in the reminder set, which picks the
            // cancel style (green outline) or the set style (green fill).
            if (isCare(gb.getId())) {
                bt.setText("取消提醒");
                bt.setTextColor(context.getResources().getColor(R.color.txt_green));
                bt.setBackground(context.getResources().getDrawable(R.drawable.bg_white_r4_green_b2));
            } else {
                bt.setText("设置提醒");
                bt.setBackground(context.getResources().getDrawable(R.drawable.bg_green_r4));
            }
        }

        // Both listeners are reattached on every bind with the final position, and v.getId() is
        // the clicked view's own id, so the fragment can tell the button from the whole row.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onClick(v.getId(), position); //设置提醒、去抢购  view的点击
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onClick(v.getId(), position); //整体item点击
            }
        });
        return convertView;
    }

    /**
     * Matches by substring on an asterisk-delimited list: with "*12**34*" stored, id "34" finds
     * "*34*" and returns true, while "3" looks for "*3*" and returns false. With nothing stored,
     * the default "" gives false.
     */
    private boolean isCare(String s) {
        String str = sp.getString(id, "");
        return str.contains("*" + s + "*");
    }
}
