/*
 * Fills one ExpandCourse row each time the adapter calls bind(). It sets the image size from the
 * shared size provider, starts an asynchronous load of getUrl3(), and sets the title and price.
 * bind() expects img, tvTitle and tvPrice to be bound already.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.ExpandCourse;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row view for an ExpandCourse: a sized image, the title and a price.
 */
@EViewGroup(R.layout.holder_expand_course_item)
public class HolderSearchCourseListItem extends MyBaseAdapterHolder<ExpandCourse> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_price)
	TextView tvPrice;

	@ViewById(R.id.didiver)
	View divider;

	/**
	 * Read once when the row is constructed. Index 0 is the width and index 1 the height.
	 */
	private int[] imgWH = SizeProvider.getInstance().getExpandCourseListImageWH();
	/**
	 * Built per row. expansion_loading shows while loading, after a failure, and when the address
	 * is empty.
	 */
	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading)
		.build();
	
	public HolderSearchCourseListItem(Context context) {
		super(context);
		
	}	

	@Override
	public void bind(int position, ExpandCourse t, List<ExpandCourse> list, BaseAdapter adapter, Object extra) {

		// Unlike the product row, the size is taken from imgWH unchanged, and it is rewritten on
		// every bind so recycled rows match.
		img.getLayoutParams().width = imgWH[0];
		img.getLayoutParams().height = imgWH[1];
		// The load runs asynchronously, so the placeholder shows until getUrl3() finishes loading
		// or fails.
		ImageLoader.getInstance().displayImage(t.getUrl3(), img,displayImageOptions);

		tvTitle.setText(t.getTitle());
		// Every row shows the same fixed price string; the item's own data is never read for it.
		tvPrice.setText("￥298");
		
		// Both text views go through UIHelper.setTextViewSoftLayer after their text is set.
		UIHelper.setTextViewSoftLayer(tvTitle);
		UIHelper.setTextViewSoftLayer(tvPrice);
		
	}

}
