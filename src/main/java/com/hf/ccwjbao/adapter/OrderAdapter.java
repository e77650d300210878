/*
 * Binds a list of OrderBean records to list rows, choosing one of two row layouts by the record's
 * numeric type and then filling texts, colours and buttons by its numeric status. getView reads
 * the bean at the given position from the inherited list. It inflates item_order8 when the type is
 * 8 and item_order otherwise, and routes every button tap to the OnBtClickListener given to the
 * constructor, along with the row position. getTime turns a seconds count into the short clock
 * string shown as a countdown on unpaid type-8 rows.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * getCount, getItem and getItemId are overridden to tolerate a null list, while getView relies on
 * the list being populated for any position it is asked to draw.
 */
public class OrderAdapter extends BasicAdapter<OrderBean> {
    /**
     * One callback is shared by every button of every row; it receives only the tapped view and
     * the row index, so the handler must look the order up again by position.
     */
    private final OnBtClickListener listener;
    /**
     * Kept here for inflating rows, loading images and resolving colour resources in getView.
     */
    private Context context;

    /**
     * Both arguments are stored as given with no null check; a null listener would only fail
     * later, when a button is tapped.
     */
    public OrderAdapter(Context context, OnBtClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Reports zero rows while the list is null, so the adapter can be attached before data
        // arrives without throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null list; for a non-null list, an index outside its size throws from
        // List.get.
        return list != null ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Assumes list is non-null and holds this position; getCount returns 0 for a null list, so
        // positions requested are below the list size.
        final OrderBean ob = list.get(position);
        // Type is stored as a string, so a value that is not a decimal integer, null included,
        // makes Integer.valueOf throw NumberFormatException and the row is never built. Type 8
        // gets its own layout with an image, two buttons and an extra-items indicator; every other
        // type goes to the else branch.
        if (Integer.valueOf(ob.getType()).intValue() == 8) {
            // A new view is inflated on every call and replaces the passed-in one, so no text,
            // visibility or listener from an earlier row can carry over into this one.
            view = LayoutInflater.from(context).inflate(R.layout.item_order8, null);
            RoundedImageView riv = (RoundedImageView) ViewHolder.get(view, R.id.riv);
            TextView status = (TextView) ViewHolder.get(view, R.id.status);
            LinearLayout more = (LinearLayout) ViewHolder.get(view, R.id.more);
            TextView tv1 = (TextView) ViewHolder.get(view, R.id.tv1);
            TextView tv2 = (TextView) ViewHolder.get(view, R.id.tv2);
            TextView tv3 = (TextView) ViewHolder.get(view, R.id.tv3);
            TextView tv4 = (TextView) ViewHolder.get(view, R.id.tv4);
            TextView tv5 = (TextView) ViewHolder.get(view, R.id.tv5);
            TextView bt1 = (TextView) ViewHolder.get(view, R.id.bt1);
            TextView bt2 = (TextView) ViewHolder.get(view, R.id.bt2);
            // The image is loaded through GlideImgManager from the bean's image value into this
            // row's rounded image view.
            GlideImgManager.loadImage(context, ob.getImage(), riv);
            tv1.setText(ob.getName());
            tv2.setText(ob.getContent());
            // Both buttons start hidden and the countdown blank; each status case below turns on
            // only what it needs, so an unlisted status yields a row with no buttons and no
            // countdown.
            bt1.setVisibility(View.GONE);
            bt2.setVisibility(View.GONE);
            tv5.setText("");
            // The extra-items indicator is hidden only when goods_num is exactly the string "1";
            // any other value, including null or "01", shows it.
            more.setVisibility("1".equals(ob.getGoods_num()) ? View.GONE : View.VISIBLE);
            // Status is parsed the same way as type and throws on non-numeric text. A status not
            // listed here falls to default, which leaves the status label, tv3 and tv4 at their
            // layout defaults.
            switch (Integer.valueOf(ob.getStatus())) {                                  //1：已支付，3：待支付，4：待收货，6：待评价，7：已完成，8：退款中，9：已退款，13:拒绝
                case 1:                                                                 //1：已支付
                    status.setText("已付款");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                    tv3.setText("下单时间：" + ob.getUse_time());
                    // Html.fromHtml lets only the price portion take the font colour; goods_num
                    // and price are inserted into the markup as the bean returns them.
                    tv4.setText(Html.fromHtml("共计" + ob.getGoods_num() + "件商品   合计：<font color='#f22e3e'>￥" + ob.getPrice() + "</font>"));
                    // Paid orders offer a single outlined button in bt2, while bt1 stays hidden.
                    bt2.setText("提醒发货");
                    bt2.setBackgroundResource(R.drawable.bg_r28_red_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.red));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 3:                                                                 //3：待支付
                    status.setText("待付款");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                    tv3.setText("下单时间：" + ob.getUse_time());
                    tv4.setText(Html.fromHtml("共计" + ob.getGoods_num() + "件商品   合计：<font color='#f22e3e'>￥" + ob.getPrice() + "</font>"));
                    // Only unpaid orders show a countdown. residue_time must be whole seconds as
                    // text, for example "125", which is shown as 02:05.
                    tv5.setText("剩余时间:" + getTime(ob.getResidue_time()));
                    bt2.setText("立即支付");
                    bt2.setBackgroundResource(R.drawable.bg_red_r28);
                    bt2.setTextColor(context.getResources().getColor(R.color.white));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 4:                                                                 //4：待收货
                    status.setText("待收货");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                    tv3.setText("下单时间：" + ob.getUse_time());
                    tv4.setText(Html.fromHtml("共计" + ob.getGoods_num() + "件商品   合计：<font color='#f22e3e'>￥" + ob.getPrice() + "</font>"));
                    // From here on, some states show both buttons. bt1 and bt2 report through the
                    // same listener call, so the handler must tell them apart by the view it
                    // receives.
                    bt1.setText("查看物流");
                    bt1.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt1.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt1.setVisibility(View.VISIBLE);
                    bt2.setText("确认收货");
                    bt2.setBackgroundResource(R.drawable.bg_red_r28);
                    bt2.setTextColor(context.getResources().getColor(R.color.white));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 6:                                                                 //6：待评价
                    status.setText("待评价");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                    tv3.setText("下单时间：" + ob.getUse_time());
                    tv4.setText(Html.fromHtml("共计" + ob.getGoods_num() + "件商品   合计：<font color='#f22e3e'>￥" + ob.getPrice() + "</font>"));
                    bt1.setText("查看物流");
                    bt1.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt1.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt1.setVisibility(View.VISIBLE);
                    bt2.setText("立即评价");
                    bt2.setBackgroundResource(R.drawable.bg_r28_red_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.red));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 7:                                                                 //7：已完成
                    status.setText("已完成");
                    status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                    tv3.setText("下单时间：" + ob.getUse_time());
                    tv4.setText(Html.fromHtml("共计" + ob.getGoods_num() + "件商品   合计：<font color='#f22e3e'>￥" + ob.getPrice() + "</font>"));
                    bt1.setText("查看物流");
                    bt1.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt1.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt1.setVisibility(View.VISIBLE);
                    bt2.setText("追加评价");
                    bt2.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 8:                                                                 //8：退款中
                    status.setText("退款中");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                    // Refund states replace the goods count and total with refund_content and
                    // relabel the time line, but still read the time from use_time.
                    tv3.setText("申请时间：" + ob.getUse_time());
                    tv4.setText(ob.getRefund_content());
                    bt2.setText("退款详情");
                    bt2.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                // This is the only type-8 state that fills bt1 with a delete action alongside the
                // details button in bt2.
                case 9:                                                                 //9：已退款
                    status.setText("已退款");
                    status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                    tv3.setText("退款时间：" + ob.getUse_time());
                    tv4.setText(ob.getRefund_content());
                    bt1.setText("删除订单");
                    bt1.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt1.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt1.setVisibility(View.VISIBLE);
                    bt2.setText("退款详情");
                    bt2.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                case 13:                                                                 //13：已拒绝
                    status.setText("已拒绝");
                    status.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                    tv3.setText("退款时间：" + ob.getUse_time());
                    tv4.setText(ob.getRefund_content());
                    bt2.setText("退款详情");
                    bt2.setBackgroundResource(R.drawable.bg_r28_black_b2);
                    bt2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                    bt2.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Listeners are attached whether or not the buttons are shown. The final position
            // parameter is captured, so each callback reports the row that was built here.
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClick(view, position);
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClick(view, position);
                }
            });
        } else {
            // The generic layout has a single button; tv1 to tv5 hold different bean fields
            // depending on the type, as the notes beside each lookup describe.
            view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            TextView tv1 = (TextView) ViewHolder.get(view, R.id.tv1);       //标题
            TextView tv2 = (TextView) ViewHolder.get(view, R.id.tv2);       //状态
            TextView tv3 = (TextView) ViewHolder.get(view, R.id.tv3);       //时间
            TextView tv4 = (TextView) ViewHolder.get(view, R.id.tv4);       //门店：
            TextView tv5 = (TextView) ViewHolder.get(view, R.id.tv5);       //价格：
            TextView bt = (TextView) ViewHolder.get(view, R.id.bt);       //按钮
            // The button starts hidden and tv4 visible. Cases that need the button, or want tv4
            // removed, change them, so an unhandled type or status shows layout defaults and no
            // button.
            bt.setVisibility(View.GONE);
            tv4.setVisibility(View.VISIBLE);
            // Type selects which bean fields fill the row and which status numbering applies.
            // Types 2, 3 and 9 share one scheme, while types 4, 5, 6 and 7 each use their own.
            switch (Integer.valueOf(ob.getType())) {
                case 2:
                    tv1.setText(ob.getTitle());
                    tv4.setText("所属门店：" + ob.getContent());
                    tv5.setText("价格：￥" + ob.getPrice());
                    // For type 2, status 0 shows the pay button, 3 the use button and 4 the review
                    // button, while 5 and 6 show none. The time label switches from order time to
                    // use time for statuses 4 and 5.
                    switch (Integer.valueOf(ob.getStatus())) {
                        case 0:                                                                 //0：待支付
                            tv2.setText("待支付");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("付款");
                            bt.setClickable(true);
                            break;
                        case 3:                                                                 //3：待使用
                            tv2.setText("待使用");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("使用");
                            break;
                        case 4:                                                                 //4：待评价
                            tv2.setText("待评价");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_r28_red_b2);
                            bt.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setText("去评价");
                            break;
                        case 5:                                                                 //5：已完成
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            break;
                        case 6:                                                                 //6：已退款
                            tv2.setText("已退款");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    tv1.setText(ob.getTitle());
                    tv4.setText("所属门店：" + ob.getContent());
                    tv5.setText("价格：￥" + ob.getPrice());
                    // Mirrors the type 2 case status for status in text, colour and visibility;
                    // only the setClickable calls on the button differ.
                    switch (Integer.valueOf(ob.getStatus())) {           //0=>'待支付',3=>'待使用',4=>'待评价',5=>'已完成',6=>'已退款',
                        case 0:                                                                  //0=>'待支付',
                            tv2.setText("待支付");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("付款");
                            bt.setClickable(true);
                            break;
                        case 3:                                                                    //3=>'待使用',
                            tv2.setText("待使用");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("使用");
                            bt.setClickable(false);
                            break;
                        case 4:                                                                 //4：待评价
                            tv2.setText("待评价");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_r28_red_b2);
                            bt.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setText("去评价");
                            bt.setClickable(false);
                            break;
                        case 5:                                                                 //5：已完成
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            break;
                        case 6:                                                                 //6：已退款
                            tv2.setText("已退款");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    tv1.setText(ob.getTitle());
                    // Type 4 fills tv3 with the validity period before reading the status, so
                    // every status shows it. Statuses 0, 1 and 6 then remove the store line.
                    tv3.setText("有效期：" + ob.getUse_time());
                    tv4.setText("所属门店：" + ob.getContent());
                    tv5.setText("价格：￥" + ob.getPrice());
                    // The codes differ from types 2 and 3: here 1 means awaiting use and 2
                    // awaiting review, so the same number maps to a different label depending on
                    // the type.
                    switch (Integer.valueOf(ob.getStatus())) {       //0=>'待支付',1=>'待使用',2=>'待评价',3=>'已完成',6=>'已退款'
                        case 0:                                                             //0=>'待支付',
                            tv2.setText("待支付");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv4.setVisibility(View.GONE);
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("付款");
                            bt.setClickable(false);
                            break;
                        case 1:                                                             //1：待使用
                            tv2.setText("待使用");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv4.setVisibility(View.GONE);
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("使用");
                            bt.setClickable(false);
                            break;
                        case 2:                                                                 //2：待评价
                            tv2.setText("待评价");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_r28_red_b2);
                            bt.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setText("去评价");
                            bt.setClickable(false);
                            break;
                        case 3:                                                                 //3：已完成
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            break;
                        case 6:                                                                 //6：已退款
                            tv2.setText("已退款");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv4.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
                case 5:
                    tv1.setText(ob.getTitle());
                    tv3.setText("下单时间：" + ob.getUse_time());
                    tv4.setText(ob.getShop_name());
                    // Type 5 shows price followed by card_price in a separately coloured font tag,
                    // both placed into the markup as returned by the bean.
                    tv5.setText(Html.fromHtml(ob.getPrice() + " <font color='#333333'>" + ob.getCard_price() + "</font>"));
                    // Only statuses 1 and 2 are known for type 5, and the button appears for
                    // status 1 alone.
                    switch (Integer.valueOf(ob.getStatus())) {       //1=>'待使用',2=>'已完成'
                        case 1:                                                                   //1=>'待使用',
                            tv2.setText("待使用");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("使用");
                            bt.setClickable(false);
                            break;
                        case 2:                                                                 //2=>'已完成',
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            break;
                        default:
                            break;
                    }
                    break;
                case 6:
                    tv1.setText(ob.getTitle());
                    // Type 6 has no status switch. tv2 shows remainder_name directly, and whether
                    // the row looks active depends only on remainder.
                    tv2.setText(ob.getRemainder_name());
                    tv3.setText(ob.getUse_time());
                    // The store name is shown only when is_private is exactly "1"; otherwise the
                    // line is removed from the layout.
                    if ("1".equals(ob.getIs_private())) {
                        tv4.setText(ob.getShop_name());
                    } else {
                        tv4.setVisibility(View.GONE);
                    }
                    tv5.setText(ob.getPrice());
                    // A remainder of exactly "0" greys the label and keeps the button hidden; any
                    // other string, null included, turns the label red and shows the use button.
                    if ("0".equals(ob.getRemainder())) {
                        tv2.setTextColor(context.getResources().getColor(R.color.txt_grey2));
                    } else {
                        tv2.setTextColor(context.getResources().getColor(R.color.red));
                        bt.setVisibility(View.VISIBLE);
                        bt.setBackgroundResource(R.drawable.bg_red_r28);
                        bt.setTextColor(context.getResources().getColor(R.color.white));
                        bt.setText("使用");
                        bt.setClickable(false);
                    }
                    break;
                case 7:
                    tv1.setText(ob.getTitle());
                    tv3.setText(ob.getUse_time());
                    tv4.setText(ob.getShop_name());
                    tv5.setText(ob.getPrice());
                    // Type 7 distinguishes only awaiting review (1) and completed (3); any other
                    // code leaves the label at its layout default with no button.
                    switch (Integer.valueOf(ob.getStatus())) {      //1：待评价，3：已完成
                        case 1:                                                                 //1：待评价
                            tv2.setText("待评价");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_r28_red_b2);
                            bt.setText("去评价");
                            bt.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setClickable(false);
                            break;
                        case 3:                                                                 //3：已完成
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            break;
                        default:
                            break;
                    }
                    break;
                case 9:
                    tv1.setText(ob.getTitle());
                    tv4.setText("所属门店：" + ob.getContent());
                    tv5.setText("价格：￥" + ob.getPrice());
                    // Type 9 follows the type 2 scheme code for code, including which statuses
                    // show the button and the order-time or use-time label.
                    switch (Integer.valueOf(ob.getStatus())) {      //0=>'待支付',3=>'待使用',4=>'待评价',5=>'已完成',6=>'已退款'
                        case 0:                                                                 //0：待支付
                            tv2.setText("待支付");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("付款");
                            bt.setClickable(true);
                            break;
                        case 3:                                                                 //3：待使用
                            tv2.setText("待使用");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_red_r28);
                            bt.setTextColor(context.getResources().getColor(R.color.white));
                            bt.setText("使用");
                            break;
                        case 4:                                                                 //4：待评价
                            tv2.setText("待评价");
                            tv2.setTextColor(context.getResources().getColor(R.color.red));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            bt.setVisibility(View.VISIBLE);
                            bt.setBackgroundResource(R.drawable.bg_r28_red_b2);
                            bt.setTextColor(context.getResources().getColor(R.color.red));
                            bt.setText("去评价");
                            break;
                        case 5:                                                                 //5：已完成
                            tv2.setText("已完成");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("使用时间：" + ob.getUse_time());
                            break;
                        case 6:                                                                 //6：已退款
                            tv2.setText("已退款");
                            tv2.setTextColor(context.getResources().getColor(R.color.txt_grey));
                            tv3.setText("下单时间：" + ob.getUse_time());
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // A single listener serves the one button and is attached even when the button stays
            // GONE. A view that is GONE takes no touches, so only a shown button reaches the
            // callback.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClick(view, position);
                }
            });
        }
        // The freshly inflated row is returned in place of any view the framework offered for
        // reuse.
        return view;
    }

    // Remaining seconds as mm:ss below one hour, otherwise as hh:mm
    private String getTime(String residue_time) {
        // Long.valueOf throws NumberFormatException on null or non-numeric text, so the caller
        // must pass whole seconds as a decimal string.
        long l1 = Long.valueOf(residue_time);
        // Each part gets a "0" prefix when it is 9 or less. Under an hour, 125 gives minutes
        // 125/60=2 and seconds 125%60=5, so "02:05". From 3600 up, seconds are dropped: 7384 gives
        // hours 7384/3600=2 and minutes 123%60=3, so "02:03". Hours above 99 just get wider, so
        // 360000 gives "100:00".
        return l1 < 3600L ? (l1 / 60 > 9 ? (l1 / 60) : "0" + (l1 / 60)) + ":" + (l1 % 60 > 9 ? (l1 % 60) : "0" + (l1 % 60)) :
                (l1 / 60 / 60 > 9 ? (l1 / 60 / 60) : "0" + (l1 / 60 / 60)) + ":" + (l1 / 60 % 60 > 9 ? (l1 / 60 % 60) : "0" + (l1 / 60 % 60));
    }

    /**
     * Contract for row buttons. getView's click listeners call it with the tapped view and the row
     * position whenever a shown button is tapped.
     */
    public interface OnBtClickListener {
        void OnClick(View view, int position);
    }
}
