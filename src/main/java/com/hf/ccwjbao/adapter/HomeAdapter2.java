/*
 * Binds shop records to list rows showing the shop's image, name, stats, rating stars and any
 * running activities, and shows one tall placeholder row when the list is null or empty. getCount
 * reports one row in that case, and getView uses the same test to draw the placeholder. Activity
 * text is shown as a flipping marquee when there are several entries, and as plain text when there
 * is one.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class HomeAdapter2 extends BasicAdapter<ShopBean> {
    private Context context;
    public HomeAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 1 for a null or empty list, so exactly one placeholder row is requested.
        return list!=null&&list.size() != 0 ? list.size() : 1;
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
        View itemView;

        if (list == null || list.size()==0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_home2_null, null);
            RelativeLayout rl = (RelativeLayout) ViewHolder.get(itemView, R.id.rl);
            // The placeholder fills the screen height minus u274. For example, on a 1920 px screen
            // with u274 at 274 px, its height is 1646 px. The rl parent must be a LinearLayout for
            // the cast to hold.
            int h = ScreenUtils.getScreenHeight()- context.getResources().getDimensionPixelSize(R.dimen.u274);
            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) rl.getLayoutParams();
            lp.height=h;
            rl.setLayoutParams(lp);
        } else {
            ShopBean sb = list.get(position);
            // A fresh row is inflated on every call, and convertView is not reused.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_home2, null);
            ImageView img=(ImageView)ViewHolder.get(itemView, R.id.img);
            TextView tv1=(TextView)ViewHolder.get(itemView, R.id.tv1);
            TextView tv2=(TextView)ViewHolder.get(itemView, R.id.tv2);
            TextView tv3=(TextView)ViewHolder.get(itemView, R.id.tv3);
            TextView tv4=(TextView)ViewHolder.get(itemView, R.id.tv4);
            TextView tv5=(TextView)ViewHolder.get(itemView, R.id.tv5);
            TextView tv6=(TextView)ViewHolder.get(itemView, R.id.tv6);
            TextView tv7=(TextView)ViewHolder.get(itemView, R.id.tv7);
            LinearLayout ll=(LinearLayout)ViewHolder.get(itemView, R.id.ll);
            SimpleMarqueeView mv=(SimpleMarqueeView)ViewHolder.get(itemView, R.id.mv);
            TextView tv=(TextView)ViewHolder.get(itemView, R.id.tv);
            RatingView star=(RatingView) ViewHolder.get(itemView, R.id.star);
            GlideImgManager.loadImage(context,sb.getPic(),img,null);
            tv1.setText(sb.getShop_name());
            tv2.setText(sb.getFans_count());
            tv3.setText(sb.getAddress());
            tv4.setText(sb.getDump_name());
            tv5.setText(sb.getAverage_score());
            tv6.setText(sb.getOrder_num());
            tv7.setText(sb.getDistance());
            // A null or non-numeric score shows no stars, which also clears stars left on a reused row.
            star.setRating(NumberUtil.toFloat(sb.getScore_order()));

                    // With no activity entries, the whole activity strip is hidden.
                    if(sb.getActivity_data()==null||sb.getActivity_data().size()<1){
                        ll.setVisibility(View.GONE);
                    }else{
                        if(sb.getActivity_data().size()>1){
                            ll.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.GONE);
                            mv.setVisibility(View.VISIBLE);
                            // With two or more entries, a new marquee factory is given the full
                            // list and flipping starts right away. A single entry skips the
                            // marquee and shows as fixed text instead.
                            SimpleMF<String> marqueeFactory = new SimpleMF<>(context);
                            marqueeFactory.setData(sb.getActivity_data());
                            mv.setMarqueeFactory(marqueeFactory);
                            mv.startFlipping();

                        }else{
                            ll.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            mv.setVisibility(View.GONE);
                            tv.setText(sb.getActivity_data().get(0));
                        }

                    }
        }

        return itemView;
    }
}
