/*
 * Shows service orders, each in a newly inflated item_myauthororder row. A row holds the order
 * number, service tag, description, an optional picture grid, and a status-dependent label, price
 * and action area. The numeric status picks the labels and colours. It also picks which of the
 * three sections ll1, ll2 and ll3 appear; all three are hidden first. Taps on bt, msg1 and msg2 go
 * to OnBtClickListener with the tapped view's id, while a tap on the avatar opens UserActivity
 * directly. getTime formats remaining seconds, and updateTime lets the host refresh just the
 * countdown text of a row already on screen.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout4;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者订单页面
 */
public class MyAuthorOrderAdapter extends BasicAdapter<OrderBean> {
    private Context context;
    /**
     * Receives the view id of bt, msg1 or msg2 plus the row position. The host tells the actions
     * apart by that id, not by the order status.
     */
    private final OnBtClickListener listener;
    /**
     * The host owns this viewer. Thumbnail taps in every row open it through show.
     */
    private final ImageWatcher vImageWatcher;

    public interface OnBtClickListener {
        void OnClick(int type, int position);
    }

    public MyAuthorOrderAdapter(Context context, OnBtClickListener listener, ImageWatcher vImageWatcher) {
        super(context);
        this.context=context;
        this.listener=listener;
        this.vImageWatcher = vImageWatcher;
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
        final OrderBean ob=list.get(position);
        // A new row is inflated on each call. Every visibility and colour choice below therefore
        // starts from the layout defaults, not from a previous order.
        View view= LayoutInflater.from(context).inflate(R.layout.item_myauthororder,null);
        TextView ordernum= ViewHolder.get(view, R.id.ordernum);
        TextView status= ViewHolder.get(view, R.id.status);
        TextView tag= ViewHolder.get(view, R.id.tag);
        TextView price= ViewHolder.get(view, R.id.price);
        TextView content= ViewHolder.get(view, R.id.content);
        ImageView head=ViewHolder.get(view, R.id.head);
        TextView nick= ViewHolder.get(view, R.id.nick);
        ImageView msg1=ViewHolder.get(view, R.id.msg1);
        LinearLayout ll1=ViewHolder.get(view, R.id.ll1);
        MyPicLayout4 mpl=ViewHolder.get(view, R.id.mpl);
        RelativeLayout fl=ViewHolder.get(view, R.id.fl);
        TextView tv=ViewHolder.get(view, R.id.tv);
        TextView bt=ViewHolder.get(view, R.id.bt);
        LinearLayout ll2 = ViewHolder.get(view, R.id.ll2);
        LinearLayout msg2=ViewHolder.get(view, R.id.msg2);
        LinearLayout ll3=ViewHolder.get(view, R.id.ll3);
        ordernum.setText("订单编号: "+ob.getOrder_number());
        tag.setText(ob.getService_name());
        content.setText(ob.getContent());
        // A null or empty picture list hides the whole fl container, not only the grid inside it.
        if (ob.getPics() != null && ob.getPics().size() >= 1) {
            fl.setVisibility(View.VISIBLE);
            List<PicBean> l = new ArrayList<>();
            for (String img : ob.getPics()) {
                l.add(new PicBean(img));
            }
            mpl.set(l);
            mpl.setCallback(new MyPicLayout4.Callback() {

                @Override
                public void onThumbPictureClick(ImageView imageView, List<ImageView> imageGroupList, List<String> urlList) {
                    vImageWatcher.show(imageView, imageGroupList, urlList);
                }
            });
        } else {
            fl.setVisibility(View.GONE);
        }
        // All three optional sections start hidden, and each status case below shows only what it
        // needs. Only statuses 0, 3, 4 and 9 show ll2. Statuses 5 to 8 and 15 show none of the
        // three.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        // The status string is parsed here, and a value that is not a number throws
        // NumberFormatException. A number with no case, such as 12, sets no status text and leaves
        // all sections hidden.
        switch (Integer.valueOf(ob.getStatus())){
            case 0:
                status.setText("待接单");
                // Before a quote exists, the price is shown as a range. For example, a minimum of
                // 100 and a maximum of 200 give 100元-200元. Every later status shows the single
                // quote instead.
                price.setText(ob.getMin_price()+"元-"+ob.getMax_price()+"元");
                status.setTextColor(context.getResources().getColor(R.color.red));
                price.setTextColor(context.getResources().getColor(R.color.red));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll2.setVisibility(View.VISIBLE);
                // The remaining time is passed through getTime. For example, a rest_time of 3725
                // shows as 1:02:05 in red after the label.
                tv.setText(Html.fromHtml("接单剩余  <font color='#f22e3e'>"+getTime(ob.getRest_time())+"</font>"));
                tv.setTextColor(context.getResources().getColor(R.color.txt_grey));
                bt.setText("确认接单");
                bt.setBackground(context.getResources().getDrawable(R.drawable.bt_red));
                break;
            case 1:
                status.setText("已接单");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll3.setVisibility(View.VISIBLE);
                break;
            case 2:
                status.setText("已支付");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll1.setVisibility(View.VISIBLE);
                // From payment on, ll1 shows the customer's round avatar and nickname taken from
                // the order.
                GlideImgManager.loadCircleImage(context,ob.getImage(),head);
                nick.setText(ob.getNickname());
                break;
            // Statuses 3 and 4 share the completed layout. setBackgroundColor gives bt a flat grey
            // colour in place of the red drawable.
            case 3:
            case 4:
                status.setText("已完成");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll1.setVisibility(View.VISIBLE);
                GlideImgManager.loadCircleImage(context,ob.getImage(),head);
                nick.setText(ob.getNickname());
                ll2.setVisibility(View.VISIBLE);
                tv.setText("已完成服务");
                tv.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                bt.setText("删除订单");
                bt.setBackgroundColor(context.getResources().getColor(R.color.txt_grey2));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                // Statuses 5 to 8 all show as cancelled, with a dark grey tag and no optional
                // section.
                status.setText("已取消");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                break;
            case 9:
                status.setText("用户申请退款");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll1.setVisibility(View.VISIBLE);
                GlideImgManager.loadCircleImage(context,ob.getImage(),head);
                nick.setText(ob.getNickname());
                ll2.setVisibility(View.VISIBLE);
                // For a refund request, tv shows the bare countdown in red, without the label used
                // for status 0.
                tv.setText(getTime(ob.getRest_time()));
                tv.setTextColor(context.getResources().getColor(R.color.red));
                bt.setText("确认");
                bt.setBackground(context.getResources().getDrawable(R.drawable.bt_red));
                break;
            case 10:
                status.setText("拒绝退款");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll1.setVisibility(View.VISIBLE);
                GlideImgManager.loadCircleImage(context,ob.getImage(),head);
                nick.setText(ob.getNickname());
                break;
            case 11:
            case 16:
                // Statuses 11 and 16 share the refund-completed layout.
                status.setText("退款完成");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_red_r24));
                ll1.setVisibility(View.VISIBLE);
                GlideImgManager.loadCircleImage(context,ob.getImage(),head);
                nick.setText(ob.getNickname());
                break;
            case 15:
                status.setText("已选择其他手艺人");
                price.setText("报价: "+ob.getPrice());
                status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                price.setTextColor(context.getResources().getColor(R.color.txt_grey));
                tag.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgrey_r24));
                break;
        }
        // The same listener gets all three clickable views. v.getId() is R.id.bt, R.id.msg1 or
        // R.id.msg2.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(v.getId(), position);
            }
        });
        msg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(v.getId(), position);
            }
        });
        msg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(v.getId(), position);
            }
        });
        // The avatar is handled here, not through the listener. It starts UserActivity with the
        // order's uuid under the "id" extra.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, UserActivity.class);
                i.putExtra("id",ob.getUuid());
                context.startActivity(i);
            }
        });
        return view;
    }

    /**
     * Turns a string of seconds into a clock string. Hours are unpadded, and minutes and seconds
     * take two digits. For example, 3725 gives "1:02:05", 125 gives "02:05" and 5 gives "05". A
     * null or non-numeric value throws inside the try, so an empty string is returned.
     */
    private String getTime(String time){
        String str="";
        try {
            int m= Integer.valueOf(time);
            // Hours appear only from 3600 seconds up, so shorter times start at minutes.
            if(m>=60*60){
                str+=(m/(60*60))+":";
            }
            if(m>=60){
                // m % 3600 / 60 keeps only the minutes within the current hour. For 3725 that is
                // 125 / 60 = 2, padded to "02".
                if(m%(60*60)/60<10) {
                    str+="0" + m % (60 * 60) / 60 + ":";
                }else {
                    str+=m%(60*60)/60+":";
                }
            }
            // Seconds are always written, padded to two digits, even when no hour or minute part
            // came before them.
            if(m%60<10){
                str+="0"+m%60;
            }else {
                str+=m%60;
            }
        }catch (Exception e){

        }
        return str;
    }

    /**
     * Rewrites only the countdown text of the row at position i, for statuses 0 and 9, with the
     * same formatting getView uses. It reads the order's current rest_time, so the text changes
     * only when that value does. A null view is skipped.
     */
    public void updateTime(View view, int i) {
        if (view != null) {
            // tv is looked up directly on the given view. The view must be a row inflated from
            // item_myauthororder that shows position i.
            TextView tv = view.findViewById(R.id.tv);
            OrderBean ob=list.get(i);
            // Every other status has no countdown, so its row text is left as getView set it.
            switch (Integer.valueOf(ob.getStatus())){
                case 0:
                    tv.setText(Html.fromHtml("接单剩余  <font color='#f22e3e'>"+getTime(ob.getRest_time())+"</font>"));
                    tv.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    break;
                case 9:
                    tv.setText(getTime(ob.getRest_time()));
                    tv.setTextColor(context.getResources().getColor(R.color.red));
                    break;
            }
        }
    }
}
