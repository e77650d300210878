/*
 * Popup card that shows a course's intro and gathers filter choices from twelve check boxes and
 * three ordering radio buttons. The host hands it its PopupWindow through attachPopup and its text
 * through setCourse. Submit posts the choices in a CateEvent on the default EventBus and dismisses
 * the window. The close button and the all view dismiss without posting.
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

@EViewGroup(R.layout.popup_shang_detail)
public class PopupShangDetail extends LinearLayout implements View.OnClickListener{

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
	 * Starts at 0 and changes only when an order button is checked at submit, so a later submit
	 * with none checked reuses the previous code.
	 */
	private int morder=0;
	
	@ViewById(R.id.checkbox1)
	CheckBox checkbox1;
	@ViewById(R.id.checkbox2)
	CheckBox checkbox2;
	@ViewById(R.id.checkbox3)
	CheckBox checkbox3;
	@ViewById(R.id.fg1)
	CheckBox fg1;
	@ViewById(R.id.fg2)
	CheckBox fg2;
	@ViewById(R.id.fg3)
	CheckBox fg3;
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
	public PopupShangDetail(Context context) {
		super(context);
	}

	private String[] m_Names;
	private String[] m_cids;
	private DisplayImageOptions options;
	
	@AfterViews
	void init() {
		// Both arrays are read as [width, height]. The root covers the background plus the close
		// icon in each direction, and the container covers the background alone; e.g. a 600x400
		// background and a 40x40 icon give root 640x440 and container 600x400.
		int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
		int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];
		
		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];
		
		// These taps go to onClick below rather than to an annotated handler.
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);
	}

	public void attachPopup(PopupWindow popupWindow) {
		this.popup = popupWindow;
	}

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
		// Each checked box appends its label and a "|", in the order written here; e.g. checkbox1
		// and fg2 checked give "3至5年|60-99|", and nothing checked gives "".
		mkey="";
		if(checkbox1.isChecked()){
			mkey+="3至5年|";
		}
		if(checkbox2.isChecked()){
			mkey+="5至9年|";
		}
		if(checkbox3.isChecked()){
			mkey+="10年以上|";
		}
		if(fg1.isChecked()){
			mkey+="59以下|";
		}
		if(fg2.isChecked()){
			mkey+="60-99|";
		}
		if(fg3.isChecked()){
			mkey+="100以上|";
		}if(k1.isChecked()){
			mkey+="199以下|";
		}
		if(k2.isChecked()){
			mkey+="200-399|";
		}
		if(k3.isChecked()){
			mkey+="400以上|";
		}
		if(k4.isChecked()){
			mkey+="199以下|";
		}
		if(k5.isChecked()){
			mkey+="200-399|";
		}
		if(k6.isChecked()){
			mkey+="400以上|";
		}
		// Tested p1 to p3 in turn, so if several are checked the last one sets the code.
		if(p1.isChecked()){
			morder =1;
		}
		if(p2.isChecked()){
			morder =2;
		}
		if(p3.isChecked()){
			morder =3;
		}
		
		// popup is used without a null check, so attachPopup must have run before submit.
		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));
		popup.dismiss();
	}
	
	
	/**
	 * Only zu 2 has an effect: all three order buttons are cleared, then rb alone is checked, so
	 * exactly one stays selected.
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
	 * A click handler makes root consume taps on itself, and those taps then do nothing.
	 */
	@Click(R.id.root)
	void noting() {}
}
