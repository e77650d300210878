/*
 * Popup card that shows a course's intro and gathers filter choices from eighteen check boxes and
 * three ordering radio buttons. The host gives it its PopupWindow through attachPopup and its text
 * through setCourse. Submit joins every checked label, each ended by "|", into one key and takes
 * an order code. It then posts both in a CateEvent on the default EventBus and dismisses the
 * window. The close button and the all view dismiss without posting.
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

@EViewGroup(R.layout.popup_shangjia2_detail)
public class PopupShangjia2Detail extends LinearLayout implements View.OnClickListener{

	@ViewById(R.id.root)
	FrameLayout root;
	
	@ViewById(R.id.container)
	ViewGroup container;

	@ViewById(R.id.tv_content)
	TextView tvContent;

	@ViewById(R.id.btn_close)
	Button btnClose;

	private PopupWindow popup;

	private Course course;
	private int cid=0;
	private int mid=0;
	private String mkey="";
	private int mprice=0;
	/**
	 * Starts at 0 and is overwritten only when an order button is checked, so it keeps its last
	 * value across submits.
	 */
	private int morder=0;
	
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
	
//排序
	@ViewById(R.id.p1)
	RadioButton p1;
	@ViewById(R.id.p2)
	RadioButton p2;
	@ViewById(R.id.p3)
	RadioButton p3;
	
	List<String> list = new ArrayList<String>();
	public PopupShangjia2Detail(Context context) {
		super(context);

	}
	private String[] m_Names;
	private String[] m_cids;
	private DisplayImageOptions options;
	
	@AfterViews
	void init() {
		// Both arrays are read as [width, height]. The root spans the background plus the close
		// icon, and the container spans the background alone; e.g. 500x300 and 30x30 give 530x330
		// and 500x300.
		int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
		int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];
		
		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];
		
		// Routed to onClick, which keeps a single order button checked.
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);
	
		
	}

	public void attachPopup(PopupWindow popupWindow) {
		this.popup = popupWindow;
	}

	/**
	 * Writes straight into tvContent, so the views must already be bound.
	 */
	public void setCourse(Course course) {
		this.course = course;
		tvContent.setText(course.getIntro());
	}

	@Click(R.id.btn_login)
	void btn_login(){
		for(int i=0;i<list.size();i++){
			Log.v("kk"+i, list.get(i));
		}
		
	}
	
	@Click(R.id.btn_submit)
	void submit01(){
		// Reset first so earlier submits leave no labels behind. Labels are appended in a fixed
		// order: checkbox, then fg, then k, each from 1 to 6. For example, checkbox2, fg1 and k4
		// checked give "气质染发|可爱|圆形脸|".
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
		}if(fg5.isChecked()){
			mkey+="柔美|";
		}
		if(fg6.isChecked()){
			mkey+="摩登|";
		}
		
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
		// Tested p1 to p3 in turn, so the last checked one sets the code, and none checked leaves
		// the old code.
		if(p1.isChecked()){
			morder =1;
		}
		if(p2.isChecked()){
			morder =2;
		}
		if(p3.isChecked()){
			morder =3;
		}
		// popup is dismissed without a null check, so attachPopup must have been called before
		// submit.
		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));
		popup.dismiss();
	}
	
	
	/**
	 * Acts only when zu is 2. It clears all three order buttons and then checks rb, leaving
	 * exactly one selected.
	 */
	public void setradio(RadioButton rb,int zu){
		if(zu==2){
			p1.setChecked(false);
			p2.setChecked(false);
			p3.setChecked(false);rb.setChecked(true);
			
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.p1:
			setradio(p1,2);
			
			break;
		case R.id.p2:
			setradio(p2,2);
			break;
		case R.id.p3:
			setradio(p3,2);
			break;
			default:
			break;
		}
	
		
	}

	@Click(R.id.btn_close)
	void close() {
		if (popup != null) {
			popup.dismiss();
		}
		
	}
	
	@Click(R.id.all)
	void close1() {
		close();
	}
	
	/**
	 * The handler makes root consume taps on itself, and those taps then do nothing.
	 */
	@Click(R.id.root)
	void noting() {}
}
