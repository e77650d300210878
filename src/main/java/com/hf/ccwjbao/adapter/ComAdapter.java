/*
 * Binds comment rows: avatar, nickname, time, text, a rating and an optional strip of pictures.
 * The ImageWatcher passed to the constructor is shared by every row, and a thumbnail tap calls its
 * show method with the tapped view, the group's views and the URLs. getView reuses the recycled
 * row when one is passed in.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.MyPicLayout4;

import java.util.ArrayList;
import java.util.List;

public class ComAdapter extends BasicAdapter<CommentBean> {
	/**
	 * One watcher serves every row's picture callback.
	 */
	private final ImageWatcher vImageWatcher;
	private Context context;
	public ComAdapter(Context context,ImageWatcher i) {
		super(context);
		this.context=context;
		this.vImageWatcher=i;
	}

	@Override
	public int getCount() {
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
		CommentBean pb=list.get(position);
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_com,null);
		}
		ImageView head=ViewHolder.get(convertView,R.id.head);
		TextView name=ViewHolder.get(convertView,R.id.name);
		TextView time=ViewHolder.get(convertView,R.id.time);
		RatingView star=ViewHolder.get(convertView,R.id.star);
		TextView content=ViewHolder.get(convertView,R.id.content);
		MyPicLayout4 mpl=ViewHolder.get(convertView,R.id.mpl);

		GlideImgManager.loadImage(context,pb.getEva_image(),head,null);
		name.setText(pb.getEva_nickname());
		time.setText(pb.getEva_time());
		content.setText(pb.getEva_content());
		// The star string is parsed with Float.valueOf, so a null or non-numeric value throws.
		star.setRating(Float.valueOf(pb.getEva_starts()));

		// A new list is built on each bind, with each URL wrapped in a PicBean before it is handed
		// to the layout.
		final List<PicBean> l=new ArrayList<>();
		// A null or empty picture list hides the strip; a hidden strip keeps its old pictures and
		// callback but cannot be seen or tapped.
		if(pb.getEva_pic()==null||pb.getEva_pic().size()<1){
			mpl.setVisibility(View.GONE);
		}else {
			mpl.setVisibility(View.VISIBLE);
			for(String img:pb.getEva_pic()){
				PicBean p=new PicBean(img);
				l.add(p);
			}
			mpl.set(l);
			// The callback is replaced on every bind, so a recycled row forwards taps for its
			// current pictures.
			mpl.setCallback(new MyPicLayout4.Callback() {
				@Override
				public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
					vImageWatcher.show(i, imageGroupList, urlList);
				}
			});
		}
		return convertView;
	}

}
