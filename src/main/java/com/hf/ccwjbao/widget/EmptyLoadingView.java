/*
 * A placeholder with three looks (loading, empty and error), each set by one method that writes
 * the state and toggles the image, progress bar and text directly. Only the error look reacts to
 * taps: onClick() switches back to loading and calls Reload2Listener.onReload().
 */
package com.hf.ccwjbao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.widget_empty_loading)
public class EmptyLoadingView extends LinearLayout implements View.OnClickListener {

	private static final int STATE_LOADING = 0;
	private static final int STATE_EMPTY = 1;
	private static final int STATE_ERROR = 2;

	@ViewById(R.id.loading_img)
	ImageView loadingImageView;
	@ViewById(R.id.loading_bar)
	ProgressBar loadingBarView;
	@ViewById(R.id.loading_text)
	TextView loadingTextView;

	private Reload2Listener reloadListener;

	/**
	 * Reads as loading from construction, although no child view changes until startLoading() is
	 * called.
	 */
	private int state = STATE_LOADING;

	@TargetApi(11)
	public EmptyLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public EmptyLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyLoadingView(Context context) {
		super(context);
	}

	@AfterViews
	void init() {
		setOnClickListener(this);
	}

	public void setReloadListener(Reload2Listener reloadListener) {
		this.reloadListener = reloadListener;
	}

	public boolean isLoading() {
		return state == STATE_LOADING;
	}

	public void startLoading() {
		state = STATE_LOADING;
		loadingTextView.setVisibility(View.GONE);
		loadingBarView.setVisibility(View.VISIBLE);
		loadingImageView.setVisibility(View.VISIBLE);
		loadingImageView.setImageResource(R.drawable.loading_logo);
	}

	/**
	 * Clears any background left by empty(int), so the tip shows as plain text.
	 */
	public void empty(String emptyTip) {
		state = STATE_EMPTY;
		loadingTextView.setText(emptyTip);
		loadingTextView.setBackgroundDrawable(null);
		loadingTextView.setVisibility(View.VISIBLE);
		loadingImageView.setVisibility(View.GONE);
		loadingBarView.setVisibility(View.GONE);
	}

	/**
	 * Shows the picture as the text view's background with its text blanked, so one view serves
	 * both empty variants.
	 */
	public void empty(int emptyImageResourceId) {
		state = STATE_EMPTY;
		loadingTextView.setText("");
		loadingTextView.setBackgroundResource(emptyImageResourceId);
		loadingTextView.setVisibility(View.VISIBLE);
		loadingImageView.setVisibility(View.GONE);
		loadingBarView.setVisibility(View.GONE);
	}

	/**
	 * Image visibility stays as the previous call left it, so after an empty look the error image
	 * remains hidden until startLoading() shows it again.
	 */
	public void error() {
		state = STATE_ERROR;
		loadingImageView.setImageResource(R.drawable.ic_loading_error_big);
		loadingBarView.setVisibility(View.GONE);
		loadingTextView.setText(R.string.empty_loading_error);
		loadingTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Taps in the loading or empty look are ignored, so each error allows one reload before
		// the next error().
		if (state == STATE_ERROR) {
			startLoading();
			if (reloadListener != null) {
				reloadListener.onReload();
			}
		}
	}
}
