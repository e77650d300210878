/*
 * Pager adapter that shows a list of image URLs as full-size banners loaded through Universal
 * Image Loader, with an optional infinite-loop mode. Each page is one ImageView, reused through a
 * holder kept in the view's tag. On click, showInfo maps the page back to a list index, and
 * godetail uses the matching entries of the id and type arrays to push a detail fragment onto the
 * hosting ActMain. The image list and the two arrays are read by the same index, so they are
 * expected to line up.
 */
package com.hf.ccwjbao.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.trinea.android.common.util.ListUtils;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.fragment.ExpandCourseDetailFragment_;
import com.hf.ccwjbao.fragment.NewsDetailFragment_;
import com.hf.ccwjbao.fragment.ShangJiaDetailFragment_;
import com.hf.ccwjbao.fragment.WebAdFragment_;
import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
	private DisplayImageOptions displayImageOptions;
	private Context context;
	private List<String> imageIdList;
	private int size;
	private boolean isInfiniteLoop;
	private String[] str_arr;
	private String[] type_arr;
	private int flag = 0;

	public ImagePagerAdapter(Context context, List<String> imageIdList,String[] str_arr,String[] type_arr,int flag_s) {
		this.flag = flag_s;
		displayImageOptions = MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.small_loadpic_empty_listpage)
				.showImageOnFail(R.drawable.small_loadpic_empty_listpage)
				.showImageOnLoading(R.drawable.small_loadpic_empty_listpage)
				.build();
		this.context = context;
		this.imageIdList = imageIdList;
		// size is captured once here, so getPosition keeps using this length even if the list
		// changes later.
		this.size = ListUtils.getSize(imageIdList);
		this.str_arr=str_arr;
		this.type_arr=type_arr;
		isInfiniteLoop = false;
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageIdList);
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// In loop mode the pager reports Integer.MAX_VALUE pages and this folds them back, e.g.
		// page 7 of a 5-image list maps to index 2.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = holder.imageView = new ImageView(context);
			try {
				getScreenWidth(context);
				ViewGroup.LayoutParams lp = view.getLayoutParams();
				lp.width=ViewGroup.LayoutParams.FILL_PARENT;
				lp.height=ViewGroup.LayoutParams.FILL_PARENT;
				holder.imageView.setLayoutParams(lp);
			} catch (Exception e) {
				Log.e("image error",e.toString());
			}

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		ImageLoader.getInstance().displayImage(
				imageIdList.get(getPosition(position)), holder.imageView,
				displayImageOptions);
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// The listener is replaced on every bind so a recycled view opens the page it now shows,
		// not the one it was created for.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(position);
			}
		});
		
		return view;
	}

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		return display.getWidth();
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
	
	/**
	 * Opens the detail page of the clicked banner.
	 */
	public void showInfo(int position){
		Log.d("kk1", getPosition(position)+"");
		
		
		// Only indexes 0 through 5 dispatch; a click on any later index does nothing.
		if(getPosition(position)==0){
			godetail(str_arr[0],type_arr[0]);
		}
		
		if(getPosition(position)==1 ){
			godetail(str_arr[1],type_arr[1]);
		}
		
		if(getPosition(position)==2 ){
			godetail(str_arr[2],type_arr[2]);
		}
		
		if(getPosition(position)==3 ){
			godetail(str_arr[3],type_arr[3]);
		}
		
		if(getPosition(position)==4 ){
			godetail(str_arr[4],type_arr[4]);
		}
		
		if(getPosition(position)==5 ){
			godetail(str_arr[5],type_arr[5]);
		}
		
	}
	
	private void godetail(String id,String type){
		// The adapter's context must be the ActMain activity, since detail pages are pushed
		// through it; any other context fails this cast.
		ActMain main=(ActMain)(Activity)context;
		// type "4" carries a URL instead of a numeric id
		if(type.equals("4")){
			main.pushFragment( WebAdFragment_.builder().url(id).build());
			return;
		}
		// For the other types the id is parsed as an integer and an id of 0 opens nothing; types
		// 0, 1 and 2 open ExpandCourseDetailFragment_, ShangJiaDetailFragment_ and
		// NewsDetailFragment_ with that id, and type 3 opens an ad web page whose address is built
		// from the id.
		if(Integer.valueOf(id).intValue()!=0){
			if(type.equals("0")){
				main.pushFragment( ExpandCourseDetailFragment_.builder().productId(Integer.valueOf(id).intValue()).build());
			}
			
			if(type.equals("1")){
				main.pushFragment( ShangJiaDetailFragment_.builder().shangId(Integer.valueOf(id).intValue()).build());
			}
			
			
			if(type.equals("2")){
				main.pushFragment( NewsDetailFragment_.builder().newsId(Integer.valueOf(id).intValue()).build());
			}
			
			
			if(type.equals("3")){
				main.pushFragment( WebAdFragment_.builder().url("http://server.example/api/tuan2.php?act=adview&id="+id).build());
			}
		}
	}
}
