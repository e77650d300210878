/*
 * Binds order rows to five text views: order number, income with a currency sign, title, and the
 * customer and use time, each behind a grey label. getView reuses the recycled row when one is
 * passed in and fills every field on each bind.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.ViewHolder;

public class AuthorNormalOrderAdapter extends BasicAdapter<OrderBean> {
	private Context context;
	public AuthorNormalOrderAdapter(Context context) {
		super(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		// A list that was never set gives zero rows instead of throwing.
		return list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list!=null?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderBean ob=list.get(position);
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_authornormalorder, null);
		}
		TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
		TextView tv2=ViewHolder.get(convertView, R.id.tv2);
		TextView tv3=ViewHolder.get(convertView, R.id.tv3);
		TextView tv4=ViewHolder.get(convertView, R.id.tv4);
		TextView tv5=ViewHolder.get(convertView, R.id.tv5);
		tv1.setText("订单编号: "+ob.getOrder_number());
		tv2.setText("订单收入: ￥"+ob.getPrice());
		tv3.setText(ob.getTitle());
		// Html.fromHtml turns the font tag into a colour span, so only the label prefix is grey
		// and the value keeps the view's own colour.
		tv4.setText(Html.fromHtml("<font color='#999999'>使用客户: </font>"+ob.getNickname()));
		tv5.setText(Html.fromHtml("<font color='#999999'>使用时间: </font>"+ob.getCreate_time()));
		return convertView;
	}

}
