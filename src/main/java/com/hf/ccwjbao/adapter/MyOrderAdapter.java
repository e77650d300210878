/*
 * Binds a list of OrderBean records to order-list rows, filling each row from the item's type code
 * and numeric status code. getView inflates the item layout and hides the optional views. It then
 * picks one of four branches on the type string ("1", "2", "3", anything else), and within that
 * branch switches on the status to set the status label and colour, the time line and at most one
 * visible action button. updateTime later rewrites only the countdown text of an existing row from
 * the bean's residue time, and both methods use getTime to render a seconds count as a clock
 * string.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * The backing list is the inherited list field from BasicAdapter; every method here reads it by
 * position.
 */
public class MyOrderAdapter extends BasicAdapter<OrderBean> {

	/**
	 * Kept for layout inflation, colour and drawable lookups, and the circular image loads in
	 * getView.
	 */
	private Context context;

	/**
	 * Callback contract that receives the clicked view together with the row position it belongs
	 * to.
	 */
	public interface OnBtClickListener {
		void OnClick(View view, int position);
	}

	private final OnBtClickListener listener;

	/**
	 * Both arguments are stored as given; the context is also passed up to BasicAdapter.
	 */
	public MyOrderAdapter(Context context, OnBtClickListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list view asks for no rows and getView is not
		// reached with a null list.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; a position outside the list still throws from List.get.
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id does not follow an order if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// No null check here: this relies on getCount having returned a positive size for a
		// non-null list.
		OrderBean ob = list.get(position);
		// A new row is inflated on every call and convertView is not reused, so each returned row
		// starts from the layout's defaults.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_myorder, null);
		ImageView head = ViewHolder.get(view, R.id.head);
		TextView tv1 = ViewHolder.get(view, R.id.tv1);
		TextView tv2 = ViewHolder.get(view, R.id.tv2);
		TextView tv3 = ViewHolder.get(view, R.id.tv3);
		TextView grade = ViewHolder.get(view, R.id.grade);
		TextView tv4 = ViewHolder.get(view, R.id.tv4);
		TextView oldprice = ViewHolder.get(view, R.id.oldprice);
		TextView status = ViewHolder.get(view, R.id.status);
		TextView endtime = ViewHolder.get(view, R.id.endtime);
		TextView bt1 = ViewHolder.get(view, R.id.bt1);
		TextView bt2 = ViewHolder.get(view, R.id.bt2);
		// Every optional view starts hidden so each status case only has to switch on what it
		// needs. A status with no matching case leaves them hidden and keeps the layout's own
		// status and time text.
		grade.setVisibility(View.GONE);
		oldprice.setVisibility(View.GONE);
		endtime.setVisibility(View.GONE);
		bt1.setVisibility(View.GONE);
		bt2.setVisibility(View.GONE);

		// Type "1" rows show plain order content in tv3 for statuses 0 and 1 and prefix it with a
		// craftsman label from status 2 onward.
		if ("1".equals(ob.getType())) {
			GlideImgManager.loadCircleImage(context, ob.getImage(), head, null);
			tv1.setText(ob.getTitle());
			tv4.setText("价格: " + ob.getPrice());
			// Integer.valueOf throws NumberFormatException for a null or non-numeric status, and
			// nothing here catches it, so the status must be a decimal integer string.
			switch (Integer.valueOf(ob.getStatus())) {
				case 0:
					status.setText("待接单");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText(ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					break;
				case 1:
					status.setText("已接单");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText(ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("去选择");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 2:
					status.setText("已支付");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("使用");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 3:
					status.setText("待评价");
					tv2.setText("使用时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("去评价");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					// bt2 is styled but left GONE, so only bt1 can appear in this state.
					bt2.setVisibility(View.GONE);
					bt2.setText("再来一单");
					bt2.setTextColor(context.getResources().getColor(
							R.color.red));
					bt2.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_red_b2));
					break;
				// Statuses 4, 5, 6 and 14 share one finished layout, with the grade shown and no
				// button visible.
				case 4:
				case 5:
				case 6:
				case 14:
					status.setText("已完成");
					tv2.setText("使用时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					// Text and style are still set on bt1 while it stays hidden, so making it
					// visible would show a ready-styled button.
					bt1.setVisibility(View.GONE);
					bt1.setText("再来一单");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				// Statuses 9 and 16 both render as refund in progress, using the txt_grey2 colour
				// for the label instead of txt_grey.
				case 9:
				case 16:
					status.setText("退款中");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey2));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				case 10:
					status.setText("退款驳回");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					// Refund-rejected rows set no button text or style, because bt1 is already
					// hidden from the top of the method.
					bt1.setVisibility(View.GONE);
					break;
				case 11:
				case 12:
					status.setText("已退款");
					tv2.setText("下单时间: " + ob.getUse_time());
					tv3.setText("匠人: " + ob.getContent());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					grade.setText(ob.getGrade_name());
					grade.setVisibility(View.VISIBLE);
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
			}
		} else if ("2".equals(ob.getType())) {
			// Type "2" rows add a currency sign to the price and use tv3 for the store name.
			GlideImgManager.loadCircleImage(context, ob.getImage(), head, null);
			tv1.setText(ob.getTitle());
			tv3.setText("所属门店: " + ob.getContent());
			tv4.setText("价格: ￥" + ob.getPrice());
			// When is_pay is "2", the original price is shown struck through next to the price.
			// setFlags replaces all paint flags with the strike-through flag alone.
			if ("2".equals(ob.getIs_pay())) {
				oldprice.setVisibility(View.VISIBLE);
				oldprice.setText("￥" + ob.getOrg_price());
				oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			}
			// For this type, is_pay "1" labels the time in tv2 as an order time and any other
			// value as a group-start time. Statuses 0 and 4 to 9 test it; statuses 1 and 2 always
			// use the group-start label and status 3 always uses the order label.
			switch (Integer.valueOf(ob.getStatus())) {
				case 0:
					status.setText("待付款");
					if ("1".equals(ob.getIs_pay())) {
						tv2.setText("下单时间: " + ob.getUse_time());
					} else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}
					// Only statuses 0 and 1 of this type make the countdown visible; updateTime
					// later refreshes the same view.
					endtime.setVisibility(View.VISIBLE);
					endtime.setText(getTime(ob.getResidue_time()));
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("付款");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				// The label is built from HTML so only the missing-member count, such as "3人", is
				// drawn in the inline red. The later setTextColor gives the rest of the text its
				// grey colour.
				case 1:
					//待成团
					status.setText(Html.fromHtml("还差<font color='#f22e3e'>" + ob.getNum() + "人</font>成团"));
					tv2.setText("开团时间: " + ob.getUse_time());
					endtime.setVisibility(View.VISIBLE);
					endtime.setText(getTime(ob.getResidue_time()));
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("邀请好友拼团");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_gold_r4));
					break;
				case 2:
					status.setText("待使用");
					tv2.setText("开团时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("使用");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 3:
					status.setText("待使用");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("使用");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 4:
					status.setText("待评价");
					if(( "1").equals(ob.getIs_pay())){
						tv2.setText("下单时间: " + ob.getUse_time());
					}else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}

					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("去评价");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					bt2.setVisibility(View.GONE);
					bt2.setText("再来一单");
					bt2.setTextColor(context.getResources().getColor(
							R.color.red));
					bt2.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_red_b2));
					break;
				case 5:
					status.setText("已完成");
					if(( "1").equals(ob.getIs_pay())){
						tv2.setText("下单时间: " + ob.getUse_time());
					}else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.GONE);
					bt1.setText("再来一单");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				case 6:
					status.setText("已退款");
					if(( "1").equals(ob.getIs_pay())){
						tv2.setText("下单时间: " + ob.getUse_time());
					}else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				case 8:
					status.setText("退款中");
					if(( "1").equals(ob.getIs_pay())){
						tv2.setText("下单时间: " + ob.getUse_time());
					}else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey2));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				// Expired rows set only the label and time; no colour or button is set, so the
				// layout defaults stay.
				case 9:
					status.setText("已过期");
					if(( "1").equals(ob.getIs_pay())){
						tv2.setText("下单时间: " + ob.getUse_time());
					}else {
						tv2.setText("开团时间: " + ob.getUse_time());
					}
					break;
			}

		} else if ("3".equals(ob.getType())) {
			// The countdown is already hidden from the top of the method; this line only repeats
			// that for types "3" and the default branch.
			endtime.setVisibility(View.GONE);
			GlideImgManager.loadCircleImage(context, ob.getImage(), head, null);
			tv1.setText(ob.getTitle());
			tv3.setText("匠人: " + ob.getContent());
			tv4.setText("价格: ￥" + ob.getPrice());
			// Type "3" labels tv2 as a validity period for every status except 0, which uses a
			// use-time label. Statuses 1, 2 and 7 have no case.
			switch (Integer.valueOf(ob.getStatus())) {
				case 0:
					status.setText("待支付");
					tv2.setText("使用时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("付款");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 3:
					status.setText("待使用");
					tv2.setText("有效期: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("使用");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 4:
					status.setText("待评价");
					tv2.setText("有效期: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("去评价");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					bt2.setVisibility(View.GONE);
					bt2.setText("再来一单");
					bt2.setTextColor(context.getResources().getColor(
							R.color.red));
					bt2.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_red_b2));
					break;
				// Completed rows of this type show no button at all.
				case 5:
					status.setText("已完成");
					tv2.setText("有效期: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					break;
				case 6:
					status.setText("已退款");
					tv2.setText("有效期: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				case 8:
					status.setText("退款中");
					tv2.setText("有效期: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey2));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("退款进度");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
			}

		} else {
			// Any type other than "1", "2" or "3", including null, falls through to this branch;
			// "1".equals and similar are written so that a null type does not throw.
			endtime.setVisibility(View.GONE);
			GlideImgManager.loadCircleImage(context, ob.getImage(), head, null);
			tv1.setText(ob.getTitle());
			tv3.setText("匠人: " + ob.getContent());
			tv4.setText("价格: ￥" + ob.getPrice());
			// This branch numbers its states differently from the others: status 1 here means
			// ready to use and 2 means awaiting review.
			switch (Integer.valueOf(ob.getStatus())) {
				case 0:
					status.setText("待付款");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("付款");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 1:
					status.setText("待使用");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.red));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("使用");
					bt1.setTextColor(context.getResources().getColor(
							R.color.white));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_red_r4));
					break;
				case 2:
					status.setText("待评价");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.VISIBLE);
					bt1.setText("去评价");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					bt2.setVisibility(View.GONE);
					bt2.setText("再来一单");
					bt2.setTextColor(context.getResources().getColor(
							R.color.red));
					bt2.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_red_b2));
					break;
				case 3:
					status.setText("已完成");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setVisibility(View.GONE);
					bt1.setText("再来一单");
					bt1.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					bt1.setBackground(context.getResources().getDrawable(
							R.drawable.bg_white_r4_grey_b2));
					break;
				// Refund rows in this branch show only the label and time, with no action button.
				case 5:
					status.setText("退款中");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					break;
				case 6:
					status.setText("退款完成");
					tv2.setText("下单时间: " + ob.getUse_time());
					status.setTextColor(context.getResources().getColor(
							R.color.txt_grey));
					break;
			}
		}

		// The row is returned with no click listeners attached to bt1 or bt2 in this method.
		return view;
	}

	/**
	 * Refreshes only the countdown text of a row returned by getView for the same position; a null
	 * row is ignored.
	 */
	public void updateTime(View convertView, int position) {
		View view = convertView;
		if (view != null) {
			TextView endtime = (TextView) view.findViewById(R.id.endtime);
			OrderBean ob = list.get(position);
			// Statuses 0, 1 and 2 are refreshed whatever the item's type, but the text only shows
			// where getView made the countdown visible. A non-numeric status throws here just as
			// in getView.
			switch (Integer.valueOf(ob.getStatus())) {
				case 0:
				case 1:
				case 2:
					// The text is recomputed from the bean's current residue_time, so the
					// displayed countdown changes only when that value is updated in the bean.
					endtime.setText(getTime(ob.getResidue_time()));
					break;
			}

		}
	}

	// Formats a number of seconds as [h:][mm:]ss
	private String getTime(String time) {
		// Starts empty and is returned as-is when parsing fails. For example, a null or
		// non-numeric input makes Integer.valueOf throw, and the catch yields "".
		String s = "";
		try {
			int m = Integer.valueOf(time);
			// Hours are written without padding and only from 3600 seconds up. For example, 3725
			// gives "1:", then (3725 % 3600) / 60 = 2 gives "02:", and 3725 % 60 = 5 gives "05",
			// for "1:02:05".
			if (m >= 3600) {
				s += m / 3600 + ":";
			}
			if (m >= 60) {
				// Minutes are taken modulo an hour, so they stay within 0 to 59 when hours are
				// shown. Below 60 seconds the minutes part is left out entirely: 45 gives "45" and
				// 60 gives "01:00".
				if ((m % 3600) / 60 < 10) {
					s += "0" + (m % 3600) / 60 + ":";
				} else {
					s += (m % 3600) / 60 + ":";
				}
			}
			// Seconds are always padded to two digits, so 9 seconds renders as "09".
			if (m % 60 < 10) {
				s += "0" + m % 60;
			} else {
				s += m % 60;
			}
		} catch (Exception e) {
		}
		return s;
	}

}
