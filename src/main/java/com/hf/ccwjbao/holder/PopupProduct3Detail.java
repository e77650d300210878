/*
 * A popup panel for picking nail-care tags, a price level and an order level, then posting them as
 * one CateEvent. After its views are bound, init sizes the panel from two drawables and routes the
 * j and p radio buttons to onClick. onClick uses setradio to keep exactly one button checked in
 * each group. submit01 reads every checkbox and radio, posts the event on the default EventBus and
 * dismisses the popup. attachPopup must be called before a submit click, because submit01 calls
 * popup.dismiss() without checking for null.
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
 * 美甲弹出层
 */
@EViewGroup(R.layout.popup_product3_detail)
public class PopupProduct3Detail extends LinearLayout implements View.OnClickListener {

	@ViewById(R.id.container)
	ViewGroup container;

	@ViewById(R.id.btn_close)
	Button btnClose;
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

	@ViewById(R.id.tv_content)
	TextView tvContent;

	/**
	 * Set by attachPopup; close() and submit01 dismiss it, and only close() skips the call when it
	 * is null.
	 */
	private PopupWindow popup;

	private Course course;

	@ViewById(R.id.root)
	FrameLayout root;

	private DisplayImageOptions options;

	/**
	 * Only mkey, mprice and morder are used by submit01; the price and order fields start at 0.
	 */
	private int cid = 0;
	private int mid = 0;
	private String mkey = "";
	private int mprice = 0;
	/**
	 * mprice and morder are not reset between submits, so a group with nothing checked resends its
	 * previous value, or 0 if none was ever set.
	 */
	private int morder = 0;

	private String[] m_cids;
	private String[] m_Names;

	List<String> list = new ArrayList<String>();

	public PopupProduct3Detail(Context context) {
		super(context);
	}

	/**
	 * Runs once the fields are bound. The root gets the background drawable's size plus the other
	 * drawable's size, e.g. 600x400 and 40x40 give 640x440, while the container gets exactly
	 * 600x400.
	 */
	@AfterViews
	void init() {
		int[] b = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_cross);
		int[] d = BitmapUtils.getDrawableWH(getContext(),
				R.drawable.main_introduction_bj);
		root.getLayoutParams().width = d[0] + b[0];
		root.getLayoutParams().height = d[1] + b[1];
		container.getLayoutParams().width = d[0];
		container.getLayoutParams().height = d[1];

		// Clicks on these go to onClick, which unchecks the rest of the clicked button's group
		// through setradio.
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

	public void attachPopup(final PopupWindow popup) {
		this.popup = popup;
	}

	/**
	 * The views must already be bound, since this writes the course intro into tvContent straight
	 * away.
	 */
	public void setCourse(Course course) {
		this.course = course;
		tvContent.setText(course.getIntro());
	}

	@Click(R.id.btn_login)
	void btn_login() {

		// Logs each list entry with the tag "kk" followed by its index, e.g. "kk0".
		for (int i = 0; i < list.size(); i++) {

			Log.v("kk" + i, list.get(i));

		}

	}

	@Click(R.id.btn_submit)
	void submit01() {
		// Each checked tag adds its label plus a trailing "|", e.g. the first and fourth boxes
		// give "美甲|笔绘甲|". mkey is cleared first, so only the labels checked now are sent.
		mkey = "";
		if (checkbox1.isChecked()) {
			mkey += "美甲|";
		}
		if (checkbox2.isChecked()) {
			mkey += "美足|";
		}
		if (checkbox3.isChecked()) {
			mkey += "美睫|";
		}
		if (fg1.isChecked()) {
			mkey += "笔绘甲|";
		}
		if (fg2.isChecked()) {
			mkey += "光疗甲|";
		}
		if (fg3.isChecked()) {
			mkey += "水晶甲|";
		}
		if (fg4.isChecked()) {
			mkey += "玻璃甲|";
		}
		if (fg5.isChecked()) {
			mkey += "喷绘甲|";
		}
		if (fg6.isChecked()) {
			mkey += "贴片甲|";
		}
		if (k1.isChecked()) {
			mkey += "勾绘甲|";
		}
		if (k2.isChecked()) {
			mkey += "雕花甲|";
		}
		// setradio leaves one button checked per group, so at most one of these assignments takes
		// effect; if several were checked, the last one would win.
		if (j1.isChecked()) {
			mprice = 1;
		}
		if (j2.isChecked()) {
			mprice = 2;
		}
		if (j3.isChecked()) {
			mprice = 3;
		}
		if (j4.isChecked()) {
			mprice = 4;
		}
		if (j5.isChecked()) {
			mprice = 5;
		}
		if (j6.isChecked()) {
			mprice = 6;
		}
		if (p1.isChecked()) {
			morder = 1;
		}
		if (p2.isChecked()) {
			morder = 2;
		}
		if (p3.isChecked()) {
			morder = 3;
		}
		if (p4.isChecked()) {
			morder = 4;
		}
		if (p5.isChecked()) {
			morder = 5;
		}
		// Subscribers to the default EventBus receive the tag string, the price level (1-6) and
		// the order level (1-5).
		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));

		popup.dismiss();
	}

	/**
	 * When zu is 1, every j button is cleared and rb is checked; when zu is 2, every p button is
	 * cleared. Any other zu changes nothing. rb is expected to belong to the group that zu names.
	 */
	public void setradio(RadioButton rb, int zu) {
		if (zu == 1) {
			j1.setChecked(false);
			j2.setChecked(false);
			j3.setChecked(false);
			j4.setChecked(false);
			j5.setChecked(false);
			j6.setChecked(false);
			rb.setChecked(true);
		}
		if (zu == 2) {
			p1.setChecked(false);
			p2.setChecked(false);
			p3.setChecked(false);
			p4.setChecked(false);
			p5.setChecked(false);
			rb.setChecked(true);
		}

	}

	@Override
	public void onClick(View v) {
		// Each j id maps to group 1 and each p id to group 2; any other id is ignored.
		switch (v.getId()) {
		case R.id.j1:
			setradio(j1, 1);
			break;
		case R.id.j2:
			setradio(j2, 1);
			break;
		case R.id.j3:
			setradio(j3, 1);
			break;
		case R.id.j4:
			setradio(j4, 1);
			break;
		case R.id.j5:
			setradio(j5, 1);
			break;
		case R.id.p1:
			setradio(p1, 2);
			break;
		case R.id.p2:
			setradio(p2, 2);
			break;
		case R.id.p3:
			setradio(p3, 2);
			break;
		case R.id.p4:
			setradio(p4, 2);
			break;
		case R.id.p5:
			setradio(p5, 2);
			break;
		case R.id.j6:
			setradio(j6, 1);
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

	/**
	 * Tapping the view with id "all" has the same effect as the close button.
	 */
	@Click(R.id.all)
	void close1() {
		close();
	}

	/**
	 * An empty handler, but having a click listener makes root take its own taps, so they do
	 * nothing.
	 */
	@Click(R.id.root)
	void noting() {
	}
}
