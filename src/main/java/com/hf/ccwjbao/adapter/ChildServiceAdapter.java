/*
 * Renders service goods rows in item_childservice with three price layouts chosen by the goods
 * type string. Type "4" shows a struck-through original price and a progress bar set from rest
 * count over restriction. Type "0" shows only the original price, and any other type shows the VIP
 * price. The click listener set in getView reads the bean's type again and opens either goods
 * detail with extra purchase data, the bout card screen, or goods detail with only an id, so the
 * screen always matches what the row shows.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.BoutCardDetailActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBar30;

public class ChildServiceAdapter extends BasicAdapter<GoodsBean> {

	private Context context;

	public ChildServiceAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// Count, item and id come from the inherited list, and the id is just the position.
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
		// The bean is final so the click listener can capture it; a recycled row's old listener is
		// replaced here.
		final GoodsBean gb = list.get(position);
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_childservice, null);
			
		}
		LinearLayout content=ViewHolder.get(convertView, R.id.content);
		TextView tag=ViewHolder.get(convertView, R.id.tag);
		TextView title=ViewHolder.get(convertView, R.id.title);
		TextView info=ViewHolder.get(convertView, R.id.info);
		TextView price=ViewHolder.get(convertView, R.id.price);
		TextView vipprice=ViewHolder.get(convertView,R.id.vipprice);
		LinearLayout vip=ViewHolder.get(convertView,R.id.vip);
		TextView orgprice=ViewHolder.get(convertView, R.id.orgprice);
		CBar30 cbar=ViewHolder.get(convertView, R.id.cbar);
		TextView sales=ViewHolder.get(convertView, R.id.sales);

		// With the literal first, a null type skips both checks and gets the VIP layout; every
		// branch sets all three views' visibility because recycled rows keep whatever the last
		// bean set.
		if("4".equals(gb.getGoods_type())){
			vip.setVisibility(View.GONE);
			orgprice.setVisibility(View.VISIBLE);
			cbar.setVisibility(View.VISIBLE);
			// Integer percentage, truncated: rest 5 of restriction 20 gives 25. A restriction of
			// "0" gives 0, and both values must be numeric strings.
			int restriction = Integer.valueOf(gb.getRestriction()).intValue();
			cbar.setP(restriction == 0 ? 0 : Integer.valueOf(gb.getRest_count()).intValue()*100/restriction);
			orgprice.setText("￥"+gb.getOrg_price());
			orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}else if("0".equals(gb.getGoods_type())){
			vip.setVisibility(View.GONE);
			orgprice.setVisibility(View.VISIBLE);
			cbar.setVisibility(View.GONE);
			orgprice.setText("￥"+gb.getOrg_price());
			orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}else{
			vip.setVisibility(View.VISIBLE);
			orgprice.setVisibility(View.GONE);
			cbar.setVisibility(View.GONE);
			vipprice.setText("￥"+gb.getVip_price());
		}
		tag.setText(gb.getTag_name());
		title.setText(gb.getGoods_name());
		info.setText(gb.getActivity_name());
		price.setText("￥"+gb.getDis_price());
		// The sale count sits between a fixed prefix and unit, so a count of 7 reads 已购7个.
		sales.setText("已购"+gb.getSale_count()+"个");
		content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Purchase data is sent only for type "4"; the phone comes from the current user
				// at tap time and requires a BaseActivity context, or the cast throws.
				if("4".equals(gb.getGoods_type())){
					Intent i=new Intent(context,GoodsDetailActivity.class);
					i.putExtra("id", gb.getGoods_id());
					i.putExtra("sessionid", gb.getSession_id());
					i.putExtra("act_id", gb.getActivity_id());
					i.putExtra("phone", ((BaseActivity)context).getUser_2().getPhone());
					i.putExtra("canbuy", true);
					// Passes the original price as the bare number the bean holds.
					i.putExtra("old", gb.getOrg_price());
					context.startActivity(i);
				}else if("0".equals(gb.getGoods_type())){
					// Type "0" opens the bout card screen, and every other type opens goods
					// detail, each with only the goods id.
					Intent i=new Intent(context,BoutCardDetailActivity.class);
					i.putExtra("id", gb.getGoods_id());
					context.startActivity(i);
				}else{
					Intent i=new Intent(context,GoodsDetailActivity.class);
					i.putExtra("id", gb.getGoods_id());
					context.startActivity(i);
				}

			}
		});
		return convertView;
	}

}
