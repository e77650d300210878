/*
 * A smaller product header: a banner image, the product's address and price, and a comment link
 * that opens the product's comment fragment in the main activity. The constructor keeps the
 * Activity and API service, and the annotated view fields are injected after inflation, with init
 * running afterward. init then sizes the banner and builds placeholder options used by bind, and
 * setData must run before the comment link is tapped.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.fragment.PinglunFragment_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_productfs)
public class MainProductFsViewHeader extends LinearLayout {
	private Activity act;
	private ProgressDialog pd;
	private Product product;
	private List<Section> sections;
	private ApiService api;
	private DisplayImageOptions displayImageOptions;
	
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.tv_address)
	TextView tvaddress;
	@ViewById(R.id.tv_price)
	TextView tvprice;

	public MainProductFsViewHeader(Context context) {
		super(context);
		// Requires an Activity context; pinglun later narrows it further to ActMain.
		act = (Activity) context;
		api = ApiClient.getInstance().getService();
	}

	@AfterViews
	void init() {
		int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		// 设置显示轮播的大小
		img.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
		// Height comes from the second element of the same size array every header here uses, so
		// their banners share one height.
		img.getLayoutParams().height=imgWH[1];
		displayImageOptions=MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.expansion_loading)
				.showImageOnFail(R.drawable.expansion_loading)
				.showImageOnLoading(R.drawable.expansion_loading)
				.build();
	}
	
	public void bind(String url){
			
			// The view tag holds the last URL, so binding the same URL again skips the load, while
			// a new URL or an untagged view starts one.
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

	public void setData(Product product,List<Section> sections) {
		this.sections = sections;
		this.product = product;
		// Address is shown without a label and price with a currency sign; a null product throws
		// NullPointerException before any text is set.
		tvaddress.setText(product.getAddress());
		tvprice.setText("￥"+product.getPrice());
		
	}
//加载评论
	@Click(R.id.tv_pinglun)
	void pinglun(){
		// product stays null until setData runs, so a tap before then throws NullPointerException
		// at getId.
		ActMain main=(ActMain) act;
		Fragment fragment=PinglunFragment_.builder().sid(product.getId()).stype(1).build();
		main.pushFragment(fragment,false);
	}
}
