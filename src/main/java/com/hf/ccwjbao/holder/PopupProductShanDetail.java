/*
 * Shows a smaller filter panel in a PopupWindow: twelve keyword checkboxes plus one group of three
 * sort radio buttons. It works like PopupProductDetail: after binding, init sizes the frame and
 * routes p1–p3 clicks to setradio. On submit it posts a CateEvent with the joined keywords and
 * sort code, then dismisses the popup. There are no price buttons, and mprice is never assigned
 * here, so the event's price value is always 0.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 商品列表的课程简介框
 * 
 */
@EViewGroup(R.layout.popup_productshan_detail)
public class PopupProductShanDetail extends LinearLayout implements View.OnClickListener {
	@ViewById(R.id.tv_content)
	TextView tvContent;
	@ViewById(R.id.container)
	ViewGroup container;


	@ViewById(R.id.root)
	FrameLayout root;
	@ViewById(R.id.btn_close)
	Button btnClose;

	
	@ViewById(R.id.p1)
	RadioButton p1;
	@ViewById(R.id.p2)
	RadioButton p2;
	@ViewById(R.id.p3)
	RadioButton p3;
	
	@ViewById(R.id.fg1)
	CheckBox fg1;
	@ViewById(R.id.fg2)
	CheckBox fg2;
	@ViewById(R.id.fg3)
	CheckBox fg3;
	@ViewById(R.id.fg4)
	CheckBox fg4;
	@ViewById(R.id.fg5)
	CheckBox fg5;
	@ViewById(R.id.fg6)
	CheckBox fg6;
	
	@ViewById(R.id.k1)
	CheckBox k1;
	@ViewById(R.id.k2)
	CheckBox k2;
	@ViewById(R.id.k3)
	CheckBox k3;
	@ViewById(R.id.k4)
	CheckBox k4;
	@ViewById(R.id.k5)
	CheckBox k5;
	@ViewById(R.id.k6)
	CheckBox k6;
	
	private PopupWindow popup;
	private Course course; // 要显示的课程简介
	private DisplayImageOptions options;
    private int cid=0;
	private int mid=0;//项目明细类别
	private String mkey="";//项目关键字
	private int mprice=0;//价格类别
	private int morder=0;//排序
    private String[] m_Names;
    private String[] m_cids;
	
	public PopupProductShanDetail(Context context) {
		super(context);
	}

	List<String> list = new ArrayList<String>();
	@AfterViews
	void init() {
		int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_cross);
		int[] bgWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_bj);

		// Same sizing rule as the other panel: root is background plus close-cross size per axis,
		// and container is the background alone.
		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];

		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];
		
	
		// Only the sort group has manual exclusivity; the checkboxes are independent and each adds
		// its own keyword.
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);

	}
    	
	public void attachPopup(PopupWindow popupWindow) {
		this.popup = popupWindow;
	}

	/**
	 * Needs the views bound and a non-null course, since getIntro() is called directly.
	 */
	public void setCourse(Course course) {
		this.course = course;
		tvContent.setText(course.getIntro());
	}

	@Click(R.id.btn_login)
	void btn_login() {
		for (int i = 0; i < list.size(); i++) {
			Log.v("kk" + i, list.get(i));
		}
	}

	@Click(R.id.btn_submit)
	void submit01() {
		
		// Keywords pile onto mkey with a trailing "|" each, e.g. fg1 and k3 give "剪发|美甲|"; mkey is
		// reset on every submit, so it holds only the currently checked boxes.
		mkey="";
		if(fg1.isChecked()){
	        mkey+="剪发|";
		}
		if(fg2.isChecked()){
			mkey+="烫发|";
		}
		if(fg3.isChecked()){
			mkey+="染发|";
		}
		if(fg4.isChecked()){
			mkey+="美肤|";
		}
		if(fg5.isChecked()){
			mkey+="养生|";
		}
		if(fg6.isChecked()){
			mkey+="美体|";
		}

        if(k1.isChecked()){
	        mkey+="美足|";
		}
		if(k2.isChecked()){
			mkey+="美睫|";
		}
		if(k3.isChecked()){
			mkey+="美甲|";
		}
		if(k4.isChecked()){
			mkey+="红旗街|";
		}
		if(k5.isChecked()){
			mkey+="桂林路|";
		}
		if(k6.isChecked()){
			mkey+="重庆路|";
		}

		// morder changes only when a sort button is checked; with p2 checked it becomes 2.
		// Otherwise it keeps the value from the previous submit, which is 0 at first.
		if(p1.isChecked()){
			morder=1;
		}
		if(p2.isChecked()){
			morder=2;
		}
		if(p3.isChecked()){
			morder=3;
		}
		
		// popup must already be attached, as it is dismissed here without the null check that
		// close() uses.
		EventBus.getDefault().post(new CateEvent(mkey,mprice,morder));
		popup.dismiss();
	}
	
	/**
	 * Only jid 2 is handled: p1–p3 are cleared and j is checked again, e.g. setradio(p3, 2) leaves
	 * p3 alone checked. Other jid values do nothing.
	 */
	public void setradio(RadioButton j,int jid){ 
		

		if(jid==2){
			p1.setChecked(false);p2.setChecked(false);p3.setChecked(false);
			j.setChecked(true);
		}
		
	}

	@Override
	public void onClick(View v){
	int id=v.getId();//调用过程中，只有点击的id赋值给他
	 switch(id){   ///对于不同的按钮要分别处理.
		 case R.id.p1:setradio(p1,2);break;
		 case R.id.p2:setradio(p2,2);break;
		 case R.id.p3:setradio(p3,2);break;
		 default:break;
	   }

	}
	//关闭前先判断popup是否为空
	@Click(R.id.btn_close)
	void close() {
		// Skips dismissal when no popup has been attached.
		if (popup != null) {
			popup.dismiss();
		}
	}
	/**
	 * The empty handler makes root clickable, so taps on it are consumed.
	 */
	@Click(R.id.root)
	void noting() {
		
	}

	@Click(R.id.all)
	void close1() {
		close();
	}
}
