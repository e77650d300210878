/*
 * A merchant header that combines a banner image with a horizontal thumbnail strip. The strip is
 * filled from a fixed list of nine drawable resources, and picking or scrolling to a thumbnail
 * shows that drawable in the banner and tints that item's view. bind can still load a URL into the
 * same banner, and setData only stores the merchant and hides the download button. After view
 * injection, init builds the adapter, attaches both strip listeners and hands the adapter to the
 * strip.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.HorizontalScrollViewAdapter;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.widget.MyHorizontalScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_shang)
public class MainShangHeader extends LinearLayout {
	private Activity act;
	private ProgressDialog pd;
	private Shang shang;
	private List<Section> sections;
	private ApiService api;
	private DisplayImageOptions displayImageOptions;
	
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.btn_download_all)
	Button btnDownloadAll;
	@ViewById(R.id.id_horizontalScrollView)
	MyHorizontalScrollView mHorizontalScrollView;
	private HorizontalScrollViewAdapter mAdapter;

	public MainShangHeader(Context context) {
		super(context);
		act = (Activity) context;
		api = ApiClient.getInstance().getService();
	}

	@AfterViews
	void init() {
		int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		// 设置显示轮播的大小
		img.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
		img.getLayoutParams().height=imgWH[1];
		// mDatas is already filled at this point: instance field initializers run during
		// construction, before inflation triggers init, even though the field is declared at the
		// end.
		mAdapter = new HorizontalScrollViewAdapter(act, mDatas);
		displayImageOptions=MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.main_banner_loading)
				.showImageOnFail(R.drawable.main_banner_loading)
				.showImageOnLoading(R.drawable.main_banner_loading)
				.build();
		
		mHorizontalScrollView.setCurrentImageChangeListener(new MyHorizontalScrollView.CurrentImageChangeListener()
		{
			@Override
			public void onCurrentImgChanged(int position, View viewIndicator)
			{
				// position indexes mDatas directly, so it must lie in 0..8; position 2, for
				// example, shows R.drawable.c.
				img.setImageResource(mDatas.get(position));
				// The string is parsed in #AARRGGBB form, so the indicator gets a partly
				// transparent tint.
				viewIndicator.setBackgroundColor(Color.parseColor("#AA024DA4"));
			}
		});
		mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener()
		{
			@Override
			public void onClick(View view, int position)
			{
				// Sets a resource without touching the view tag, so a later bind with the URL
				// already in the tag does not reload, and the chosen drawable stays.
				img.setImageResource(mDatas.get(position));
				view.setBackgroundColor(Color.parseColor("#AA024DA4"));
			}
		});
		
		// The adapter handed over here is the one built from mDatas above, so the strip and both
		// listeners index the same list.
		mHorizontalScrollView.initDatas(mAdapter);
		
		
	}
	
	public void bind(String url){
			
			if(img.getTag()==null){
				ImageLoader.getInstance().displayImage(url,img , displayImageOptions);
			}else{
				String string = img.getTag().toString();
				if(!string.equals(url)){
					ImageLoader.getInstance().displayImage(url,img , displayImageOptions);
				} 
			}
			
			img.setTag(url);
	}

	public void setData(Shang shang,List<Section> sections) {
		this.sections = sections;
		this.shang = shang;
	
		// Only the button is changed; the merchant and sections are stored but nothing from them
		// is displayed.
		btnDownloadAll.setVisibility(View.GONE);
		
		
	}
	
	/**
	 * Nine fixed thumbnails; adding or removing entries changes the valid position range for both
	 * strip listeners.
	 */
	private List<Integer> mDatas = new ArrayList<Integer>(Arrays.asList(
            R.drawable.a,R.drawable.b, R.drawable.c,
            R.drawable.d,R.drawable.e, R.drawable.f,
            R.drawable.g,R.drawable.h, R.drawable.l));


}
