/*
 * A list-footer indicator with loading, no-more, error and custom looks and no image. init() fills
 * the state-to-text map. loading(), empty(), error(), custom() and reset() set the code, and
 * updateUI() redraws the bar and text from it, while success() only hides the view. canLoading()
 * holds only in STATE_INIT, which reset() restores. Taps on error, and on no-more when allowed,
 * switch to loading and call the FootReloadListener.
 */
package com.hf.ccwjbao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.widget_foot_loading)
public class FootLoadingView extends LinearLayout implements View.OnClickListener {

	public static final int STATE_LOADING = 0;
	public static final int STATE_NO_MORE = 1;
	public static final int STATE_ERROR = 2;
	public static final int STATE_CUSTOM = 99;

	private static final int STATE_INIT = -1;

	@ViewById(R.id.loading_bar)
	ProgressBar loadingBarView;
	@ViewById(R.id.loading_text)
	TextView tv;

	private FootReloadListener reloadListener;

	// 空白页是否允许点击重试
	private boolean isAllowEmptyReload = false;
	private boolean isAllowCustomReload = false;

	private int state = STATE_INIT;

	private HashMap<Integer, State> states = new HashMap<Integer, FootLoadingView.State>();

	@TargetApi(11)
	public FootLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public FootLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FootLoadingView(Context context) {
		super(context);
	}

	@AfterViews
	void init() {
		setOnClickListener(this);
		// The init entry carries the loading text, but updateUI() shows the bar only for
		// STATE_LOADING, so after reset() the footer reads as loading with no spinner.
		states.put(STATE_INIT, new State("正在加载中..."));
		states.put(STATE_NO_MORE, new State("已无更多"));
		states.put(STATE_ERROR, new State("获取失败，点击重试!"));
		states.put(STATE_LOADING, new State("正在加载中..."));
		states.put(STATE_CUSTOM, new State("自定义..."));
	}

	/**
	 * Hides without touching state, so canLoading() keeps its current answer until reset() is
	 * called.
	 */
	public void success() {
		setVisibility(View.GONE);
	}

	public void setReloadListener(FootReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}

	public boolean isLoading() {
		return state == STATE_LOADING;
	}

	public void empty() {
		state = STATE_NO_MORE;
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

	public FootLoadingView setAllowCustomReload(boolean isReload) {
		this.isAllowCustomReload = isReload;
		return this;
	}

	/**
	 * Off by default here, unlike CenterLoadingView, so tapping the no-more look does nothing
	 * until this is set true.
	 */
	public FootLoadingView setAllowEmptyReload(boolean isReload) {
		this.isAllowEmptyReload = isReload;
		return this;
	}

	/**
	 * Updates only an existing record and does not redraw; null or empty text hides the text view
	 * the next time that state is shown.
	 */
	public FootLoadingView setState(int state, String text) {
		if (states.containsKey(state)) {
			State s = states.get(state);
			s.setText(text);
			s.setDisplayText(!TextUtils.isEmpty(text));
		}
		return this;
	}

	private void updateUI() {
		if (isInEditMode()) {
			return;
		}
		Log.d(FootLoadingView.class.getName(), state + " ");
		setVisibility(View.VISIBLE);
		loadingBarView.setVisibility(state == STATE_LOADING ? View.VISIBLE
				: View.GONE);

		State s = states.get(state);
		if (state == STATE_CUSTOM) {
			loadingBarView.setVisibility(View.GONE);
		}
		tv.setVisibility(s.isDisplayText() ? View.VISIBLE : View.GONE);
		tv.setText(s.getText());

	}

	@Override
	public void onClick(View view) {
		// Saved before the state turns to loading so the callback matches the tapped look; for
		// example, error leads to onFootErrorReload().
		int s = state;
		if (state == STATE_ERROR || (isAllowEmptyReload && state == STATE_NO_MORE)
				|| (isAllowCustomReload && state == STATE_CUSTOM)) {
			// Custom keeps its own look, as in CenterLoadingView: the listener has no custom callback
			// that would end a loading state.
			if (state != STATE_CUSTOM) {
				state = STATE_LOADING;
				updateUI();
			}
			if (reloadListener != null) {
				if (s == STATE_ERROR) {
					reloadListener.onFootErrorReload();
				} else if (s == STATE_NO_MORE) {
					reloadListener.onFootEmptyReload();
				}
			}
		}
	}

	/**
	 * Returns to the only state in which canLoading() is true, and makes the footer visible again.
	 */
	public void reset() {
		state = STATE_INIT;
		updateUI();
	}

	public boolean canLoading() {
		return state == STATE_INIT;
	}

	public interface FootReloadListener {

		public void onFootEmptyReload();

		public void onFootErrorReload();

	}

	private class State {

		private boolean isDisplayText = true;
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

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

	}

}
