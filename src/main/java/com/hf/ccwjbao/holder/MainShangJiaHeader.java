/*
 * A merchant detail header that shows a banner image and the merchant's company name, telephone
 * and address, with a comment link that opens the merchant's comment fragment in the main
 * activity. After its views are injected, init sizes the banner and prepares placeholder options.
 * bind loads a banner URL, and setData fills the text and hides the download button. The comment
 * link depends on setData having stored the merchant first.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.fragment.PinglunFragment_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_shangjia)
public class MainShangJiaHeader extends LinearLayout {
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
	@ViewById(R.id.p_title)
	TextView title;
	@ViewById(R.id.p_uname)
	TextView uname;
	@ViewById(R.id.p_address)
	TextView address;
	

	public MainShangJiaHeader(Context context) {
		super(context);
		// Requires an Activity context, and pinglun further requires it to be an ActMain.
		act = (Activity) context;
		api = ApiClient.getInstance().getService();
	}

	@AfterViews
	void init() {
		int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		// 设置显示轮播的大小
		img.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
		// Same fixed height as the other headers, taken from the second element of the shared size
		// array.
		img.getLayoutParams().height=imgWH[1];
		displayImageOptions=MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.main_banner_loading)
				.showImageOnFail(R.drawable.main_banner_loading)
				.showImageOnLoading(R.drawable.main_banner_loading)
				.build();
	}
	
	public void bind(String url){
			
			// The tag remembers the last URL, so bind("x") followed by bind("x") loads once, and a
			// different URL or an untagged view loads again.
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
		// Hidden on every setData call, and nothing in this class makes it visible again.
		btnDownloadAll.setVisibility(View.GONE);
		title.setText(shang.getCompanyname());
		// The view held in uname shows the value from getTel.
		uname.setText(shang.getTel());
		address.setText(shang.getAddress());
		
	}
	
	
	//加载评论
	@Click(R.id.tv_pinglun)
	void pinglun(){
		ActMain main=(ActMain) act;
		// Passes type 3 with the merchant id, where the product headers pass 1 with a product id;
		// shang must already be set by setData, or getId throws NullPointerException.
		Fragment fragment=PinglunFragment_.builder().sid(shang.getId()).stype(3).build();
		main.pushFragment(fragment,false);
	}

}
