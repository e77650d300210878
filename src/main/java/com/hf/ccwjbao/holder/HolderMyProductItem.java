/*
 * Displays one product as an image card with its name on a translucent banner. bind sizes the
 * image from SizeProvider plus a fixed extra height, loads the picture from a fixed URL prefix
 * joined with the product's pic value, and styles the title through UIHelper.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_myproduct_item)
public class HolderMyProductItem extends MyBaseAdapterHolder<Product> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.userbanner)
	LinearLayout tvUserbanner;

	@ViewById(R.id.didiver)
	View divider;

	/**
	 * Index 0 is the width and index 1 the height, taken from the course section header size.
	 */
	private int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading)
		.build();
	
	public HolderMyProductItem(Context context) {
		super(context);
		
	}	

	@Override
	public void bind(int position, Product t, List<Product> list, BaseAdapter adapter, Object extra) {

		img.getLayoutParams().width = imgWH[0];
		// The height is the provider height plus 325 pixels. For example, a provider pair of 720
		// by 300 gives a 720 by 625 image.
		img.getLayoutParams().height = imgWH[1]+325;
		// Drawable alpha runs from 0 to 255, so 130 leaves the banner background about half
		// opaque.
		tvUserbanner.getBackground().setAlpha(130);
		// Only the file name comes from the bean; the host and path prefix are fixed in code.
		ImageLoader.getInstance().displayImage("http://images.example/uppic/"+t.getPic(), img,displayImageOptions);

		tvTitle.setText(t.getPname());
		
		UIHelper.setTextViewSoftLayer(tvTitle);
		
	}

}
