/*
 * A list header view for one Product. It shows a banner image, name, price, summary and two
 * product attributes, plus a phone number read from stored preferences and a quantity counter the
 * user steps up and down. Its comment link opens a comment fragment for the product in the main
 * activity. It is used through MainProductDetailHeader_.build, which inflates the layout, creates
 * the preference object, binds views and click handlers and then calls init.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.hf.ccwjbao.provider.ConfigProvider_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.lv_header_productdetail)
public class MainProductDetailHeader extends LinearLayout {
	private Activity act;
	private ProgressDialog pd;
	private Product product;
	private List<Section> sections;
	private ApiService api;
	private DisplayImageOptions displayImageOptions;
	private Context c;
	
	@ViewById(R.id.img)
	ImageView img;
	@ViewById(R.id.p_guige)
	TextView p_guige;
	@ViewById(R.id.p_price)
	TextView price;
	@ViewById(R.id.p_pinlei)
	TextView p_pinlei;
	@ViewById(R.id.p_num)
	TextView p_num;
	@ViewById(R.id.p_dianhua)
	TextView dianhua;
	@ViewById(R.id.p_title)
	TextView title;
	@ViewById(R.id.p_summary)
	TextView summary;
	
	/**
	 * Selected quantity; it starts at 1, ccc02 never takes it below 1, it is public so callers can
	 * read it, and setData does not reset it.
	 */
	public int snum=1;
	
	
	/**
	 * Assigned by the subclass before inflation, so init can read the phone value from it.
	 */
	@Pref
	ConfigProvider_ configProvider;
	
	
	private ArrayAdapter<String> adapter;

	public MainProductDetailHeader(Context context) {
		super(context);
		c=context;
		act = (Activity) context;
		api = ApiClient.getInstance().getService();
	}

	
	@AfterViews
	void init() {
		int[] imgWH=SizeProvider.getInstance().getCourseSectionHeaderImageWH();
		// 设置显示轮播的大小
		img.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
		img.getLayoutParams().height=imgWH[1];
		
		displayImageOptions=MyApplication.getDefaultImageOptions()
				.showImageForEmptyUri(R.drawable.expansion_loading)
				.showImageOnFail(R.drawable.expansion_loading)
				.showImageOnLoading(R.drawable.expansion_loading)
				.build();
		
		
		
	
		// The stored phone preference is read once, during init; a later change to it shows only
		// in a newly built header.
		dianhua.setText(configProvider.phone().get());
	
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
			// Logs every bound URL at debug level, including the ones that did not start a load.
			Log.d("========12345wwwwww========", url+"");
	}
	
public void setData(Product product,List<Section> sections) {
		
		this.sections = sections;
		this.product = product;
		
		
		
		
		
		// Values are set as they come from the product with no labels, and only the price gets a
		// currency-sign prefix; the quantity view is left unchanged.
		title.setText(product.getPname());
		price.setText("￥"+product.getPrice());
		summary.setText(product.getSummary());
		p_pinlei.setText(product.getSpinlei());
		p_guige.setText(product.getSguige());
		
		
	  }
//加数量
@Click(R.id.ccc01)
void ccc01(){
	// No upper limit is checked; from the starting value 1, three taps show 4.
	snum++;
	p_num.setText(snum+"");
}
//减数量
@Click(R.id.ccc02)
void ccc02(){
	// At 1 a tap does nothing; from 3, two taps give 1 and a third tap is ignored.
	if (snum>1) {
		snum--;
		p_num.setText(snum+"");
	}
	
}
//加载评论
@Click(R.id.tv_pinglun)
void pinglun(){
	// The hosting Activity must be an ActMain or this cast throws, and setData must have run,
	// since product supplies the id.
	ActMain main=(ActMain) act;
	// Type 1 is passed with the product id; the merchant header passes 3 with the merchant id.
	Fragment fragment=PinglunFragment_.builder().sid(product.getId()).stype(1).build();
	main.pushFragment(fragment,false);
}

}
