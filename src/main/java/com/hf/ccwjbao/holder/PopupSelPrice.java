/*
 * Popup list of prices for one product. initData fills the adapter with a first row for the
 * product's own price and one row per ProductItem, and sizes the ListView to match. Tapping a row
 * posts a SelPriceEvent with that Item and dismisses the popup. The submit button posts a
 * CateEvent built from the mkey, mprice and morder fields. Both paths call dismiss without a null
 * check, so attachPopup must be called before the user can tap.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ItemListAdapter;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.bean.Item;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.ProductItem;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.event.SelPriceEvent;
import com.hf.ccwjbao.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.popup_sel_price)
public class PopupSelPrice extends LinearLayout implements AdapterView.OnItemClickListener
{
	/**
	 * Injected adapter; init() sets it on the list, and initData replaces its contents.
	 */
	@Bean ItemListAdapter adapters;
	@ViewById(R.id.btn_close)
	Button btnClose;
	@ViewById(R.id.container) ViewGroup container;
	private Course course;
	@ViewById(R.id.listview)
	ListView listview;
	private String[] m_Names;
	private String[] m_cids;
	private DisplayImageOptions options;
	private PopupWindow popup;
	@ViewById(R.id.root)
	FrameLayout root;
	@ViewById(R.id.tv_content)
	TextView tvContent;
	private int cid = 0;
	private int mid = 0;
	private String mkey = "";
	private int mprice = 0;
	private int morder = 0;

	List<String> list = new ArrayList<String>();
	
	public PopupSelPrice(Context context) {
		super(context);
	}

	@AfterViews
	void init() {
		int [] btnCloseWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_cross);

		int [] bgWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_bj);
		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0] ;
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1] ;
		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];
		listview.setAdapter(adapters);
		listview.setOnItemClickListener(this);
	}

	/**
	 * Row 0 is always the product itself, so an empty pitem still yields one row; a null pitem
	 * throws at pitem.length.
	 */
	public void initData(ProductItem[] pitem, Product p) {
		List<Item> items = new ArrayList<Item>();
		items.add(new Item(p.getPricetap(), p.getPrice(),0));
		Log.d("========12345========", pitem.length+"");
		// Each row is estimated at 100 px: 100 for the product row plus 100 per item.
		int totalHeight = 100;
		for(int i = 0;i< pitem.length; i++){
			items.add(new Item(pitem[i].getPname(),pitem[i].getPrice(),0));
			totalHeight += 100;
		}
		adapters.update(items);

		ViewGroup.LayoutParams params = listview.getLayoutParams();
		// 每一项按固定高度100估算，再加上分隔线的高度
		params.height= (listview.getDividerHeight() * pitem.length) + totalHeight ;
		((MarginLayoutParams) params).setMargins(0, 0, 0, 10);
		listview.setLayoutParams(params);
	}
	

	@Override
	public void onItemClick(AdapterView<?> ap, View view, int position, long id) {
		Log.d("222222==222222" , "dianji"+position);
		// The position indexes the adapter's list in initData order, so position 0 is the product
		// row.
		Item it01= (Item) ap.getAdapter().getItem(position);
	
    	EventBus.getDefault().post(new SelPriceEvent(it01));
		popup.dismiss();
	}

	public void attachPopup(PopupWindow popup) {
		this.popup = popup;
	}

	public void setCourse(Course course) {
		this.course = course;
		// Needs the views bound, and a null course throws.
		tvContent.setText(course.getIntro());

	}

	@Click(R.id.btn_login)
	void btn_login() {
			// Only logs the entries of list; an empty list does nothing.
			for (int i = 0; i < list.size(); i++) {
				Log.v("kk" + i, list.get(i));
			}
		
	}

	@Click(R.id.btn_submit)
	void submit01() {
	

		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));

		popup.dismiss();

	}

	@Click(R.id.btn_close)
	void close() {
		// Null-checked, unlike the dismiss calls in onItemClick and submit01.
		if (popup != null) {
			popup.dismiss();
		}
	}
	@Click(R.id.all)
	void close1() {
		close();
	}
	@Click(R.id.root)
	void noting(){
	}
}
