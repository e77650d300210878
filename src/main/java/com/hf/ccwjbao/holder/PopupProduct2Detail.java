/*
 * Shows a filter panel inside a PopupWindow and turns the user's choices into a CateEvent on the
 * default EventBus. After the views are bound, init sizes the panel from two drawables and routes
 * price and sort button clicks through onClick to setradio, which keeps one button checked per
 * group. On submit, the checked keyword boxes are joined into mkey, and the checked price and sort
 * buttons set mprice and morder. The event is then posted and the popup dismissed. attachPopup
 * must be called before submit, because submit dismisses the popup without a null check.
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

@EViewGroup(R.layout.popup_product2_detail)
public class PopupProduct2Detail extends LinearLayout implements View.OnClickListener {
	@ViewById(R.id.tv_content)
	TextView tvContent;

	@ViewById(R.id.container)
	ViewGroup container;

	/**
	 * Set by setCourse; only its intro text is read here.
	 */
	private Course course;
	private PopupWindow popup;
	private DisplayImageOptions options;

	@ViewById(R.id.btn_close)
	Button btnClose;

	@ViewById(R.id.root)
	FrameLayout root;

	// 分类
	@ViewById(R.id.k1)
	CheckBox k1;// 全身
	@ViewById(R.id.k2)
	CheckBox k2;// 手臂
	@ViewById(R.id.k3)
	CheckBox k3;// 胸部
	@ViewById(R.id.k4)
	CheckBox k4;// 背部
	@ViewById(R.id.k5)
	CheckBox k5;// 腰部
	@ViewById(R.id.k6)
	CheckBox k6;// 腿部

	@ViewById(R.id.checkbox1)
	CheckBox checkbox1;// 美白靓肤
	@ViewById(R.id.checkbox2)
	CheckBox checkbox2;// 柔肤补水
	@ViewById(R.id.checkbox3)
	CheckBox checkbox3;// 提拉紧致
	@ViewById(R.id.checkbox4)
	CheckBox checkbox4;// 抗敏感
	@ViewById(R.id.checkbox5)
	CheckBox checkbox5;// 问题皮肤
	@ViewById(R.id.checkbox6)
	CheckBox checkbox6;// 眼部特护

	// 功能
	@ViewById(R.id.fg1)
	CheckBox fg1;// SPA调理
	@ViewById(R.id.fg2)
	CheckBox fg2;// 乳腺保养
	@ViewById(R.id.fg3)
	CheckBox fg3;// 卵巢保养
	@ViewById(R.id.fg4)
	CheckBox fg4;// SPA排毒
	@ViewById(R.id.fg5)
	CheckBox fg5;// 艾灸
	@ViewById(R.id.fg6)
	CheckBox fg6;// 产妇舒缓

	// 价格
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

	// 排序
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

	private int cid = 0;
	private int mid = 0;
	/**
	 * Rebuilt from the checked keywords on each submit.
	 */
	private String mkey = "";
	private int mprice = 0;
	private int morder = 0;

	private String[] m_cids;
	private String[] m_Names;
	List<String> list=new ArrayList<String>();

	public PopupProduct2Detail(Context context) {
		super(context);
	}

	@AfterViews
	void init() {
		int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
		int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
		// The outer frame is the background size plus the close button size in each direction,
		// while the container gets the bare background size; e.g. a 600x800 background and a 40x40
		// cross give a 640x840 frame. Index 0 is used as width and index 1 as height.
		root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
		root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];
		container.getLayoutParams().width = bgWH[0];
		container.getLayoutParams().height = bgWH[1];

		// Each price (j) and sort (p) button registered here is routed through onClick, so one
		// handler can pass the button and its group number to setradio.
		j1.setOnClickListener(this);
		j2.setOnClickListener(this);
		j3.setOnClickListener(this);
		j4.setOnClickListener(this);
		j5.setOnClickListener(this);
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
	 * Needs the views bound first, since it writes tvContent; a null course throws
	 * NullPointerException.
	 */
	public void setCourse(Course course) {
		this.course = course;
		tvContent.setText(course.getIntro());
	}
@Click(R.id.btn_login)
	void btn_login() {
	// Logs each entry of list under the tags kk0, kk1 and so on.
	for(int i=0;i<list.size();i++){
		Log.v("kk"+i, list.get(i));
	}
}
	@Click(R.id.btn_submit)
	void submit01() {
		// Cleared first so keywords from an earlier submit do not carry over. Each checked box
		// appends its label plus '|', in the order checkbox1–6, fg1–6, k1–6; e.g. checkbox2 and k1
		// checked give "柔肤补水|全身|". With nothing checked, mkey stays empty.
		mkey = "";

		if (checkbox1.isChecked()) {
			mkey = mkey + "美白靓肤|";
		}
		if (checkbox2.isChecked()) {
			mkey = mkey + "柔肤补水|";
		}
		if (checkbox3.isChecked()) {
			mkey = mkey + "提拉紧致|";
		}
		if (checkbox4.isChecked()) {
			mkey = mkey + "抗敏感|";
		}
		if (checkbox5.isChecked()) {
			mkey = mkey + "问题皮肤|";
		}
		if (checkbox6.isChecked()) {
			mkey = mkey + "眼部特护|";
		}

		if (fg1.isChecked()) {
			mkey = mkey + "SPA调理|";
		}
		if (fg2.isChecked()) {
			mkey = mkey + "乳腺保养|";
		}
		if (fg3.isChecked()) {
			mkey = mkey + "卵巢保养|";
		}
		if (fg4.isChecked()) {
			mkey = mkey + "SPA排毒|";
		}
		if (fg5.isChecked()) {
			mkey = mkey + "艾灸|";
		}
		if (fg6.isChecked()) {
			mkey = mkey + "产妇舒缓|";
		}

		if (k1.isChecked()) {
			mkey = mkey + "全身|";
		}
		if (k2.isChecked()) {
			mkey = mkey + "手臂|";
		}

		if (k3.isChecked()) {
			mkey = mkey + "胸部|";
		}
		if (k4.isChecked()) {
			mkey = mkey + "背部|";
		}

		if (k5.isChecked()) {
			mkey = mkey + "腰部|";
		}
		if (k6.isChecked()) {
			mkey = mkey + "腿部|";
		}

		// If more than one button is checked, the later check wins, though setradio normally
		// leaves only one checked. If none is checked, mprice keeps its value from the previous
		// submit, starting at 0.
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

		// The same rule applies to the sort group: morder becomes 1 to 5, or keeps its earlier
		// value when none is checked.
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
		// Key, price and order go out together in one event, and popup must be non-null here.
		EventBus.getDefault().post(new CateEvent(mkey, mprice, morder));
		popup.dismiss();

	}

	/**
	 * zu picks the group: 1 clears all six price buttons and 2 clears all five sort buttons, then
	 * rb is checked, so at most one button per group ends up checked. Any other zu changes
	 * nothing. rb is expected to belong to the chosen group.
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
		// Maps a clicked id to its button and group; ids not listed are ignored.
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
		}

	}

	@Click(R.id.btn_close)
	void close() {
		// Does nothing if attachPopup was never called.
		if (popup != null) {
			popup.dismiss();
		}
	}

	/**
	 * A click on the all view closes the popup the same way as the close button.
	 */
	@Click(R.id.all)
	void close1() {
		close();
	}

	// Swallows clicks on the popup body so they don't reach the outer area
	@Click(R.id.root)
	void noting() {
	}
}
