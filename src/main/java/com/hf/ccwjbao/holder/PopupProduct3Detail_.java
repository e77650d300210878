/*
 * Subclass that inflates the layout, binds the fields of PopupProduct3Detail and wires its click
 * handlers through AndroidAnnotations' notifier. The constructor registers the instance with its
 * own notifier through init_. build then calls onFinishInflate, which inflates the layout once and
 * fires onViewChanged. onViewChanged looks up every field by id, attaches the click listeners and
 * finally calls init. Callers should therefore use build rather than the constructor, because the
 * constructor alone leaves every view field null.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopupProduct3Detail_ extends PopupProduct3Detail implements
		HasViews, OnViewChangedListener {

	/**
	 * Stops a second inflation when onFinishInflate runs both from build and from the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public PopupProduct3Detail_(Context context) {
		super(context);
		init_();
	}

	/**
	 * Returns a fully bound panel, because the constructor alone does not inflate the layout.
	 */
	public static PopupProduct3Detail build(Context context) {
		PopupProduct3Detail_ instance = new PopupProduct3Detail_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// The layout is inflated into this panel and its views become children of it; the
			// notifier then triggers onViewChanged so the fields get filled in.
			inflate(getContext(), R.layout.popup_product3_detail, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The static register call targets the notifier that is current at that moment. Swapping
		// in this instance's notifier and then restoring the previous one records the listener
		// here without touching other registrations.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All fields are assigned before any listener is attached and before init runs, since init
		// reads root, container and every j and p button.
		j6 = (RadioButton) hasViews.internalFindViewById(R.id.j6);
		tvContent = (TextView) hasViews.internalFindViewById(R.id.tv_content);
		j5 = (RadioButton) hasViews.internalFindViewById(R.id.j5);
		fg5 = (CheckBox) hasViews.internalFindViewById(R.id.fg5);
		fg3 = (CheckBox) hasViews.internalFindViewById(R.id.fg3);
		p4 = (RadioButton) hasViews.internalFindViewById(R.id.p4);
		p3 = (RadioButton) hasViews.internalFindViewById(R.id.p3);
		fg1 = (CheckBox) hasViews.internalFindViewById(R.id.fg1);
		fg2 = (CheckBox) hasViews.internalFindViewById(R.id.fg2);
		p2 = (RadioButton) hasViews.internalFindViewById(R.id.p2);
		checkbox2 = (CheckBox) hasViews.internalFindViewById(R.id.checkbox2);
		p5 = (RadioButton) hasViews.internalFindViewById(R.id.p5);
		root = (FrameLayout) hasViews.internalFindViewById(R.id.root);
		checkbox1 = (CheckBox) hasViews.internalFindViewById(R.id.checkbox1);
		j1 = (RadioButton) hasViews.internalFindViewById(R.id.j1);
		k1 = (CheckBox) hasViews.internalFindViewById(R.id.k1);
		p1 = (RadioButton) hasViews.internalFindViewById(R.id.p1);
		fg6 = (CheckBox) hasViews.internalFindViewById(R.id.fg6);
		fg4 = (CheckBox) hasViews.internalFindViewById(R.id.fg4);
		btnClose = (Button) hasViews.internalFindViewById(R.id.btn_close);
		j4 = (RadioButton) hasViews.internalFindViewById(R.id.j4);
		j3 = (RadioButton) hasViews.internalFindViewById(R.id.j3);
		k2 = (CheckBox) hasViews.internalFindViewById(R.id.k2);
		container = (ViewGroup) hasViews.internalFindViewById(R.id.container);
		j2 = (RadioButton) hasViews.internalFindViewById(R.id.j2);
		checkbox3 = (CheckBox) hasViews.internalFindViewById(R.id.checkbox3);
		View view = hasViews.internalFindViewById(R.id.btn_close);
		// Each listener is attached only if its id exists in the inflated layout; a missing view
		// is skipped silently.
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupProduct3Detail_.this.close();
				}
			});
		}
		view = hasViews.internalFindViewById(R.id.btn_submit);
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupProduct3Detail_.this.submit01();
				}
			});
		}
		// root gets a listener here that calls noting, which is what makes it take taps.
		view = hasViews.internalFindViewById(R.id.root);
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupProduct3Detail_.this.noting();
				}
			});
		}
		view = hasViews.internalFindViewById(R.id.btn_login);
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupProduct3Detail_.this.btn_login();
				}
			});
		}
		view = hasViews.internalFindViewById(R.id.all);
		if (view != null) {
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PopupProduct3Detail_.this.close1();
				}
			});
		}
		// Called last so that init sees every bound field.
		init();
	}

}
