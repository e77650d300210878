/*
 * Same filter popup as the shang2 variant, bound to R.layout.popup_shang3_detail. The three
 * checkboxes become a "|"-terminated label string in mkey, and the radios p1 to p3, kept mutually
 * exclusive by setradio, set morder to 1, 2 or 3. On submit these values and mprice go out in a
 * CateEvent on the default EventBus, and the popup is dismissed. close() and a tap on the all view
 * dismiss without posting.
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

@EViewGroup(R.layout.popup_shang3_detail)
public class PopupShang3Detail extends LinearLayout implements
		View.OnClickListener {
	@ViewById(R.id.btn_close)
	Button btnClose;
	@ViewById(R.id.container) ViewGroup container;
	private Course course;
	@ViewById(R.id.root)
	FrameLayout root;
	@ViewById(R.id.tv_content)
	TextView tvContent;
	@ViewById(R.id.checkbox1) CheckBox checkbox1;
	@ViewById(R.id.checkbox2) CheckBox checkbox2;
	@ViewById(R.id.checkbox3) CheckBox checkbox3;
	@ViewById(R.id.p1) RadioButton p1;
	@ViewById(R.id.p2) RadioButton p2;
	@ViewById(R.id.p3) RadioButton p3;
	private String[] m_Names;
	private String[] m_cids;
	private DisplayImageOptions options;
	private PopupWindow popup;
	private int cid = 0;
	private int mid = 0;
	private String mkey = "";
	private int mprice = 0;
	private int morder = 0;

	List<String> list = new ArrayList<String>();
	
	public PopupShang3Detail(Context context) {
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
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);
	}

	public void attachPopup(PopupWindow popup) {
		this.popup = popup;
	}

	public void setCourse(Course course) {
		this.course = course;
		// Requires bound views and a non-null course.
		tvContent.setText(course.getIntro());

	}

	@Click(R.id.btn_login)
	void btn_login() {
			// Only logs entries of list; nothing happens when it is empty.
			for (int i = 0; i < list.size(); i++) {
				Log.v("kk" + i, list.get(i));
			}
		
	}

	@Click(R.id.btn_submit)
	void submit01() {
		mkey = "";
		if(checkbox1.isChecked()){
			// mkey is cleared first, so every submit starts afresh; two submits with box 1
			// checked give "3至5年|" each time.
			mkey += "3至5年"+"|";
		}
		if(checkbox2.isChecked()){
			mkey += "5至9年"+"|";
		}
		if(checkbox3.isChecked()){
			mkey += "10年以上"+"|";
			
		}
		// morder carries over when no radio is checked, starting at 0. With more than one checked,
		// the last matching check decides.
		if(p1.isChecked()){
			morder = 1;
		}
		if(p2.isChecked()){
			morder = 2;
		}
		if(p3.isChecked()){
			morder = 3;
		}
		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));

		// Dismiss is not null-checked here; attachPopup must have run.
		popup.dismiss();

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
	@Click(R.id.root)
	void noting(){
	}
	// 组2的单选：先全部取消，再选中传入的按钮
	public void setradio(RadioButton rb,int zu){
		// Calls with a zu other than 2 change nothing.
		if (zu == 2){
			p1.setChecked(false);
			p2.setChecked(false);
			p3.setChecked(false);
			// Clearing all three first and then checking rb leaves only the tapped radio checked.
			rb.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Ids other than p1, p2 and p3 are ignored.
		switch(v.getId()){
		case R.id.p1: setradio(p1,2);break;
		case R.id.p2: setradio(p2,2);break;
		case R.id.p3: setradio(p3,2);break;
		}
	}
}
