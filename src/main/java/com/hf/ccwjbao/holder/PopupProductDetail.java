/*
 * Shows a filter panel inside a PopupWindow where the user ticks hair-service, hairstyle-style and
 * face-shape checkboxes and picks one price and one sort radio button. After the subclass binds
 * the views, init() sizes the frame and routes radio clicks through onClick to setradio, which
 * keeps each radio group exclusive. On submit, the ticked boxes become one "|"-separated keyword
 * string and the chosen radios become numeric price and order codes. All three are posted as a
 * CateEvent on the default EventBus, then the popup is dismissed.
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
@EViewGroup(R.layout.popup_product_detail)
public class PopupProductDetail extends LinearLayout implements View.OnClickListener {
	@ViewById(R.id.tv_content)
	TextView tvContent;
	@ViewById(R.id.container)
	ViewGroup container;


	@ViewById(R.id.root)
	FrameLayout root;
	@ViewById(R.id.btn_close)
	Button btnClose;


	@ViewById(R.id.j1)
	RadioButton j1;
	@ViewById(R.id.j2)
	RadioButton j2;
	@ViewById(R.id.j3)
	RadioButton j3;
	@ViewById(R.id.j4)
	RadioButton j4;
	@ViewById(R.id.j5)
	RadioButton j5;
	@ViewById(R.id.j6)
	RadioButton j6;

	@ViewById(R.id.p1)
	RadioButton p1;
	@ViewById(R.id.p2)
	RadioButton p2;
	@ViewById(R.id.p3)
	RadioButton p3;
	@ViewById(R.id.p4)
	RadioButton p4;
	@ViewById(R.id.p5)
	RadioButton p5;
	
	@ViewById(R.id.checkbox1)
	CheckBox checkbox1;
	@ViewById(R.id.checkbox2)
	CheckBox checkbox2;
	@ViewById(R.id.checkbox3)
	CheckBox checkbox3;
	@ViewById(R.id.checkbox4)
	CheckBox checkbox4;
	@ViewById(R.id.checkbox5)
	CheckBox checkbox5;
	@ViewById(R.id.checkbox6)
	CheckBox checkbox6;
		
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
	
	public PopupProductDetail(Context context) {
		super(context);
	}

	List<String> list = new ArrayList<String>();
	@AfterViews
	void init() {
		// getDrawableWH results are read as [width, height]. root gets the background size plus
		// the close-cross size on each axis, while container gets exactly the background size. For
		// example, a 600x800 background and a 40x40 cross give a 640x840 root.
		int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_cross);
		int[] bgWH = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_bj);

		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];

		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];
		
		// Radio clicks go to onClick below rather than through @Click, so each press reaches
		// setradio, which unchecks the rest of its group.
		j1.setOnClickListener(this);
		j2.setOnClickListener(this);
		j3.setOnClickListener(this);
		j4.setOnClickListener(this);
		j5.setOnClickListener(this);
		j6.setOnClickListener(this);
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);
		p4.setOnClickListener(this);
		p5.setOnClickListener(this);
		


	}
    	
	public void attachPopup(PopupWindow popupWindow) {
		this.popup = popupWindow;
	}

	/**
	 * tvContent is bound only after inflation, so call this after the view is built; course must
	 * not be null, since getIntro() is called on it.
	 */
	public void setCourse(Course course) {
		this.course = course;
		tvContent.setText(course.getIntro());
	}

	@Click(R.id.btn_login)
	void btn_login() {
		// Writes each list entry to the verbose log with tag "kk" plus its index, e.g. "kk0",
		// "kk1"; nothing is logged when list is empty.
		for (int i = 0; i < list.size(); i++) {
			Log.v("kk" + i, list.get(i));
		}
	}

	@Click(R.id.btn_submit)
	void submit01() {
		
		// Selected options are joined into one keyword string with "|" after each one, e.g.
		// checkbox1 and fg2 give "流行精剪|时尚|". mkey is cleared first, so a second
		// submit on the same instance starts from an empty keyword string.
		mkey="";
		if(checkbox1.isChecked()){
	        mkey+="流行精剪|";
		}
		if(checkbox2.isChecked()){
			mkey+="气质染发|";
		}
		if(checkbox3.isChecked()){
			mkey+="时尚染发|";
		}
		if(checkbox4.isChecked()){
			mkey+="接发造型|";
		}
		if(checkbox5.isChecked()){
			mkey+="养护蜡染|";
		}
		if(checkbox6.isChecked()){
			mkey+="特色项目|";
		}

		//发型风格============
        if(fg1.isChecked()){
	        mkey+="可爱|";
		}
		if(fg2.isChecked()){
			mkey+="时尚|";
		}
		if(fg3.isChecked()){
			mkey+="清纯|";
		}
		if(fg4.isChecked()){
			mkey+="优雅|";
		}
		if(fg5.isChecked()){
			mkey+="柔美|";
		}
		if(fg6.isChecked()){
			mkey+="摩登|";
		}

		
		//脸型
		if(k1.isChecked()){
	        mkey+="菱形脸|";
		}
		if(k2.isChecked()){
			mkey+="长方形脸|";
		}
		if(k3.isChecked()){
			mkey+="方型脸|";
		}
		if(k4.isChecked()){
			mkey+="圆形脸|";
		}
		if(k5.isChecked()){
			mkey+="长圆形脸|";
		}
		if(k6.isChecked()){
			mkey+="卵圆形脸|";
		}

		
		// Later checks overwrite earlier ones, so if several price buttons were checked the
		// highest-numbered one would win; setradio normally leaves only one checked. Example: j3
		// checked gives mprice 3.
		if(j1.isChecked()){
			mprice=1;
		}
		if(j2.isChecked()){
			mprice=2;
		}
		if(j3.isChecked()){
			mprice=3;
		}
		if(j4.isChecked()){
			mprice=4;
		}
		if(j5.isChecked()){
			mprice=5;
		}
		if(j6.isChecked()){
			mprice=6;
		}
		
		if(p1.isChecked()){
			morder=1;
		}
		if(p2.isChecked()){
			morder=2;
		}
		if(p3.isChecked()){
			morder=3;
		}
		if(p4.isChecked()){
			morder=4;
		}
		if(p5.isChecked()){
			morder=5;
		}
		
		// CateEvent listeners on the default bus receive the keyword, price and order codes. popup
		// is dereferenced here without a null check, so attachPopup must come first.
		EventBus.getDefault().post(new CateEvent(mkey,mprice,morder));
		popup.dismiss();
	}
	
	/**
	 * Makes a radio group exclusive by hand: jid 1 clears j1–j6, jid 2 clears p1–p5, then the
	 * given button is checked again. Any other jid changes nothing. Example: setradio(p4, 2)
	 * leaves only p4 checked.
	 */
	public void setradio(RadioButton j,int jid){ 
		
		if(jid==1){
			j1.setChecked(false);j2.setChecked(false);j3.setChecked(false);
			j4.setChecked(false);j5.setChecked(false);j6.setChecked(false);
			j.setChecked(true);
		}
		if(jid==2){
			p1.setChecked(false);p2.setChecked(false);p3.setChecked(false);
			p4.setChecked(false);p5.setChecked(false);
			j.setChecked(true);
		}
		
	}

	@Override
	public void onClick(View v){
	int id=v.getId();//调用过程中，只有点击的id赋值给他
	 switch(id){   ///对于不同的按钮要分别处理.
	 	 case R.id.j1:setradio(j1,1);break;
	 	 case R.id.j2:setradio(j2,1);break;
	 	 case R.id.j3:setradio(j3,1);break;
	 	 case R.id.j4:setradio(j4,1);break;
	 	 case R.id.j5:setradio(j5,1);break;
		 case R.id.p1:setradio(p1,2);break;
		 case R.id.p2:setradio(p2,2);break;
		 case R.id.p3:setradio(p3,2);break;
		 case R.id.p4:setradio(p4,2);break;
		 case R.id.p5:setradio(p5,2);break;
		 case R.id.j6:setradio(j6,1);break;
		 default:break;
	   }

	}
	//关闭前先判断popup是否为空
	@Click(R.id.btn_close)
	void close() {
		// The null check lets the close button work even if attachPopup was never called; in that
		// case the tap does nothing.
		if (popup != null) {
			popup.dismiss();
		}
	}
	/**
	 * An empty handler still makes root clickable, so taps on it are consumed and do nothing.
	 */
	@Click(R.id.root)
	void noting() {
		
	}

	/**
	 * A tap on the all view closes the popup the same way as the close button.
	 */
	@Click(R.id.all)
	void close1() {
		close();
	}
}
