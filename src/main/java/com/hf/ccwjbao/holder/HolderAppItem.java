/*
 * Renders one entry of an app list. Each row sizes its image to dimensions taken from
 * SizeProvider, loads the app picture through Universal Image Loader, and shows the app name
 * beneath it.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.App;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_app_item)
public class HolderAppItem extends MyBaseAdapterHolder<App> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_title)
	TextView tvTitle;

	/**
	 * Built once per holder instance. The same placeholder drawable is shown while loading, after
	 * a failed load, and when the URL is null or empty.
	 */
	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.me_moer_loading).showImageOnFail(R.drawable.me_moer_loading).showImageOnLoading(R.drawable.me_moer_loading).build();
	/**
	 * A two-element array: index 0 is the width and index 1 the height, both in pixels.
	 */
	private int[] imgWH = SizeProvider.getInstance().getMoreAppListImageWH();

	public HolderAppItem(Context context) {
		super(context);

	}

	@Override
	public void bind(int position, App t, List<App> list, BaseAdapter adapter, Object extra) {

		// The size is applied on every bind, before displayImage is called, so a recycled row is
		// resized before the new picture goes into it.
		img.getLayoutParams().width = imgWH[0];
		img.getLayoutParams().height = imgWH[1];
		ImageLoader.getInstance().displayImage(t.getImg(), img, displayImageOptions);
		tvTitle.setText(t.getName());
	}

}
