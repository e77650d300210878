/*
 * Shows one image in a list whose items are plain URL strings. bind passes the string straight to
 * Universal Image Loader, using display options built once per holder.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_image_list_item)
public class HolderImageListItem extends MyBaseAdapterHolder<String> {
	@ViewById(R.id.img)
	ImageView img;
	/**
	 * One placeholder drawable covers a null or empty URI, a failed load and the loading period,
	 * so the row shows it in each of those cases.
	 */
	private DisplayImageOptions options = MyApplication.getDefaultImageOptions()
		.showImageForEmptyUri(R.drawable.picuter_loading)
		.showImageOnFail(R.drawable.picuter_loading)
		.showImageOnLoading(R.drawable.picuter_loading)
		.build();
	public HolderImageListItem(Context context) {
		super(context);
		
	}
	
	@Override
	public void bind(int position, String t, List<String> list,BaseAdapter adapter, Object extra) {
		ImageLoader.getInstance().displayImage(t, img,options);
	}
	
	
}
