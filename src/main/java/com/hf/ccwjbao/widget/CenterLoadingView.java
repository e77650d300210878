/*
 * A centered placeholder that switches between loading, empty, error and custom looks, and hides
 * itself on success. Once the child views are bound, init() fills a map from state code to a State
 * record (text, image, text flag) and enters loading. Each state method then sets the code, and
 * updateUI() redraws from that record. setState() edits a record, and the edit only shows on the
 * next switch into that state. Taps reach onClick(), which turns error (and empty or custom, where
 * allowed) into a reload call on the listener.
 */
package com.hf.ccwjbao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.widget_center_loading)
public class CenterLoadingView extends LinearLayout implements View.OnClickListener {

	public static final int STATE_SUCCESS = 90;
	public static final int STATE_CUSTOM = 99;
	public static final int STATE_LOADING = 0;
	public static final int STATE_EMPTY = 1;
	public static final int STATE_ERROR = 2;

	public static final int STATE_INIT = -1;

	@ViewById(R.id.loading_img)
	ImageView img;
	@ViewById(R.id.loading_bar)
	ProgressBar loadingBarView;
	@ViewById(R.id.loading_text)
	TextView tv;

	private CenterReloadListener reloadListener;

	// 空白页是否允许点击重试
	private boolean isAllowEmptyReload = true;
	/**
	 * Off by default, so a tap on the custom look does nothing until setAllowCustomReload(true) is
	 * called.
	 */
	private boolean isAllowCustomReload = false;

	/**
	 * Starts at STATE_INIT, and success() sets it back there, so after a hide getState() reports
	 * -1 rather than STATE_SUCCESS.
	 */
	private int state = STATE_INIT;

	/**
	 * Keyed by state code, with entries only for the five codes put in init(); until init() runs
	 * the map is empty.
	 */
	private HashMap<Integer, State> states = new HashMap<Integer, CenterLoadingView.State>();

	@TargetApi(11)
	public CenterLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public CenterLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterLoadingView(Context context) {
		super(context);
	}

	@AfterViews
	void init() {
		setOnClickListener(this);
		states.put(STATE_INIT, new State(""));
		states.put(STATE_EMPTY, new State("当前没有数据"));
		states.put(STATE_ERROR, new State("获取失败，点击重试!"));
		states.put(STATE_LOADING, new State("正在加载中..."));
		states.put(STATE_CUSTOM, new State("自定义..."));
		// A freshly bound view is therefore already visible with its progress bar showing.
		loading();
	}

	public int getState() {
		return state;
	}

	public void success() {
		state = STATE_INIT;
		setVisibility(View.GONE);
	}

	public void setReloadListener(CenterReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}

	public boolean isLoading() {
		return state == STATE_LOADING;
	}

	public void empty() {
		state = STATE_EMPTY;
		updateUI();
	}

	public void error() {
		state = STATE_ERROR;
		updateUI();
	}

	public void loading() {
		state = STATE_LOADING;
		updateUI();
	}

	public void custom() {
		state = STATE_CUSTOM;
		updateUI();
	}

	public CenterLoadingView setAllowCustomReload(boolean isReload) {
		this.isAllowCustomReload = isReload;
		return this;
	}

	public CenterLoadingView setAllowEmptyReload(boolean isReload) {
		this.isAllowEmptyReload = isReload;
		return this;
	}

	/**
	 * Changes only an existing record and does not redraw; a code with no entry, such as
	 * STATE_SUCCESS, is ignored. Null or empty text hides the text view, and an imgId of 0 hides
	 * the image, so setState(STATE_EMPTY, "", id) later shows only the picture.
	 */
	public CenterLoadingView setState(int state, String text, int imgId) {
		if (states.containsKey(state)) {
			State s = states.get(state);
			s.setText(text);
			s.setImageResId(imgId);
			s.setDisplayText(!TextUtils.isEmpty(text));
		}
		return this;
	}

	private void updateUI() {
		// In the layout editor preview the inflated look is left untouched.
		if (isInEditMode()) {
			return;
		}
		Log.d(CenterLoadingView.class.getName(), state + " ");
		setVisibility(View.VISIBLE);
		loadingBarView.setVisibility(state == STATE_LOADING ? View.VISIBLE
				: View.GONE);

		State s = states.get(state);
		if (state == STATE_CUSTOM) {
			loadingBarView.setVisibility(View.GONE);
		}
		// Only a positive resource id shows the image; the State default of 0 keeps it hidden.
		img.setVisibility(s.getImageResId() > 0 ? View.VISIBLE : View.GONE);
		if (s.getImageResId() > 0) {
			img.setImageResource(s.getImageResId());
		}
		tv.setVisibility(s.isDisplayText() ? View.VISIBLE : View.GONE);
		tv.setText(s.getText());

	}

	@Override
	public void onClick(View view) {
		// Keeps the state from before the tap, because the branch below may overwrite it with
		// STATE_LOADING and the callback must match what was tapped. For example, tapping the
		// error look redraws it as loading, then calls onCenterErrorReload(). Taps while loading
		// or in init fall through, so repeated taps during a reload fire nothing.
		int s = state;
		if (state == STATE_ERROR || (isAllowEmptyReload && state == STATE_EMPTY)
				|| (isAllowCustomReload && state == STATE_CUSTOM)) {
			if (state != STATE_CUSTOM) {
				state = STATE_LOADING;
				updateUI();
			}
			if (reloadListener != null) {
				if (s == STATE_ERROR) {
					reloadListener.onCenterErrorReload();
				} else if (s == STATE_EMPTY) {
					reloadListener.onCenterEmptyReload();
				} else if (s == STATE_CUSTOM) {
					reloadListener.onCenterCustomReload();
				}
			}
		}
	}

	public interface CenterReloadListener {

		public void onCenterEmptyReload();

		public void onCenterCustomReload();

		public void onCenterErrorReload();

	}

	private class State {

		private boolean isDisplayText = true;
		private int imageResId;
		private String text = "";

		public State(String text) {
			this.text = text;
		}

		public boolean isDisplayText() {
			return isDisplayText;
		}

		public void setDisplayText(boolean isDisplayText) {
			this.isDisplayText = isDisplayText;
		}

		public int getImageResId() {
			return imageResId;
		}

		public void setImageResId(int imageResId) {
			this.imageResId = imageResId;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

	}

}
