/*
 * Renders one News entry as a course card. It shows a full-width image whose height comes from
 * SizeProvider, the title, and the distance, view count and price, each after a fixed text prefix.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.News;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_news_course_item)
public class HolderNewsCourseItem extends MyBaseAdapterHolder<News> {
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_title)
	TextView tvTitle;

	/**
	 * Bound to the same tv_title view as tvTitle. bind writes the title through this field.
	 */
	@ViewById(R.id.tv_title)
	TextView tvtitle;
	@ViewById(R.id.tv_kstime)
	TextView tvkstime;
	@ViewById(R.id.tv_jstime)
	TextView tvjstime;
	@ViewById(R.id.tv_bmtime)
	TextView tvbmtime;
	@ViewById(R.id.tv_yuedu)
	TextView tvyuedu;
	@ViewById(R.id.tv_baoming)
	TextView tvbaoming;
	@ViewById(R.id.tv_renshu)
	TextView tvrenshu;
	@ViewById(R.id.tv_shang)
	TextView tvshang;
	@ViewById(R.id.tv_address)
	TextView tvaddress;

	@ViewById(R.id.tv_price)
	TextView tvprice;
	@ViewById(R.id.didiver)
	View divider;

	/**
	 * Only index 1, the height, is used; the width is set to MATCH_PARENT in bind.
	 */
	private int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
	private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading).showImageOnLoading(R.drawable.expansion_loading)
		.build();
	
	public HolderNewsCourseItem(Context context) {
		super(context);
		
	}	

	@Override
	public void bind(int position, News t, List<News> list, BaseAdapter adapter, Object extra) {

		// MATCH_PARENT lets the image span the row whatever the provider width is, while the
		// height stays fixed by SizeProvider.
		img.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		img.getLayoutParams().height = imgWH[1];
		ImageLoader.getInstance().displayImage(t.getPic(), img,displayImageOptions);
		tvtitle.setText(t.getTitle());
		// Each value is appended to its prefix by string concatenation. For example, a price of 25
		// shows as "￥25", and a getter returning null would show "null" after the prefix.
		tvshang.setText("距离:"+t.getJuli());
		tvyuedu.setText("浏览数:"+t.getNum());
		tvprice.setText("￥"+t.getPrice());
		
	}

}
