/*
 * Lists authors to choose from, or one tall placeholder row when there are none. getCount reports
 * one row for a null or empty list, so getView runs once and inflates the placeholder instead of
 * an author row. Each author row shows image, nickname, grade, a rating parsed from the score,
 * average score and order number.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChooseAuthorAdapter extends BasicAdapter<AuthorBean> {
	private Context context;
	public ChooseAuthorAdapter(Context context) {
		super(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		// Null or empty gives 1 for the placeholder; three authors give 3.
		return list!=null&&list.size()!=0?list.size():1;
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
		// Empty list: show a single placeholder row filling the screen
		if(list==null||list.size()==0){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_home2_null, null);
			RelativeLayout rl=ViewHolder.get(convertView,R.id.rl);
			// The placeholder's height is the screen height minus the u274 dimension; the cast
			// needs rl's parent in item_home2_null to give it LinearLayout params.
			int h=ScreenUtils.getScreenHeight()-context.getResources().getDimensionPixelSize(R.dimen.u274);
			LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)rl.getLayoutParams();
			lp.height=h;
			rl.setLayoutParams(lp);
			return convertView;
		}
		AuthorBean ab=list.get(position);
		// convertView is ignored and a new row is inflated each time, since a recycled view may be
		// the placeholder, which has none of the author views.
		convertView=LayoutInflater.from(context).inflate(R.layout.item_chooseauthor, null);
		RoundedImageView img=ViewHolder.get(convertView, R.id.img);
		TextView authorname=ViewHolder.get(convertView, R.id.authorname);
		TextView grade=ViewHolder.get(convertView, R.id.grade);
		RatingView star=ViewHolder.get(convertView, R.id.star);
		TextView point=ViewHolder.get(convertView, R.id.point);
		TextView ordernum=ViewHolder.get(convertView, R.id.ordernum);
		
		GlideImgManager.loadImage(context,ab.getImage(),img,null);
		authorname.setText(ab.getNickname());
		grade.setText(ab.getGrade_name());
		// Float.valueOf parses the score string, so "4.5" sets a rating of 4.5; a null or
		// non-numeric score throws.
		star.setRating(Float.valueOf(ab.getScore()));
		point.setText(ab.getAverage_score());
		ordernum.setText(ab.getOrder_num());
		return convertView;
	}

}
