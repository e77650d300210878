/*
 * A list header view that shows one News item. Once its views are injected after inflation, init
 * sizes the banner image and prepares placeholder options, bind loads a banner URL into that
 * image, and setData fills the text rows from the News object. The views and init are wired in by
 * the MainNewsHeader_ subclass, so bind and setData only work on an instance made through
 * MainNewsHeader_.build.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.News;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_news)
public class MainNewsHeader extends LinearLayout {
	private Activity act;
	private ProgressDialog pd;
	private News news;
	private List<Section> sections;
	private ApiService api;
	private DisplayImageOptions displayImageOptions;
	
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_shang)
	TextView tvshang;
	@ViewById(R.id.tv_kstime)
	TextView tvkstime;
	@ViewById(R.id.tv_bmtime)
	TextView tvbmtime;
	@ViewById(R.id.tv_jstime)
	TextView tvjstime;
	@ViewById(R.id.tv_renshu)
	TextView tvrenshu;
	@ViewById(R.id.tv_address)
	TextView tvaddress;
	@ViewById(R.id.tv_price)
	TextView tvprice;
	@ViewById(R.id.tv_baoming)
	TextView tvbaoming;
	@ViewById(R.id.tv_title)
	TextView tvtitle;

	public MainNewsHeader(Context context) {
		super(context);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		act = (Activity) context;
		api = ApiClient.getInstance().getService();
	}

	@AfterViews
	void init() {
		int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		// 设置显示轮播的大小
		img.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
		// Only the second element of the shared size array is used, as a fixed pixel height, while
		// the width fills the parent.
		img.getLayoutParams().height=imgWH[1];
		// One placeholder drawable covers the empty-URI, failure and in-progress cases; bind
		// passes these options, so init must have run before bind.
		displayImageOptions=MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.main_banner_loading)
				.showImageOnFail(R.drawable.main_banner_loading)
				.showImageOnLoading(R.drawable.main_banner_loading).build();
	}
	
	public void bind(String url){
			
			// The view tag holds the last URL bound, and a load starts only when there is no tag
			// or it differs: bind("x") twice loads once, then bind("y") loads again.
			if(img.getTag()==null){
				ImageLoader.getInstance().displayImage(url,img , displayImageOptions);
			}else{
				String string = img.getTag().toString();
				if(!string.equals(url)){
					ImageLoader.getInstance().displayImage(url,img , displayImageOptions);
				} 
			}
			
			// Recorded even when no load was started, so the tag always equals the latest url
			// argument.
			img.setTag(url);
	}

	public void setData(News news,List<Section> sections) {
		this.sections = sections;
		this.news = news;
		// Each row is a fixed label plus the getter's value; a null value appears as the text null
		// through string concatenation, and a null news throws NullPointerException here.
		tvtitle.setText("活动名称:"+news.getTitle());
		tvshang.setText("活动商家:"+news.getShang());
		tvaddress.setText("活动地址:"+news.getAddress());
		tvbmtime.setText("报名时间:"+news.getBmtime());
		tvkstime.setText("开始时间:"+news.getKstime());
		tvjstime.setText("结束时间:"+news.getJstime());
		tvrenshu.setText("人数限制:"+news.getRenshu());
		tvbaoming.setText("已报名:"+news.getBaoming());
		tvprice.setText("费用:￥"+news.getPrice());
		
	}

}
