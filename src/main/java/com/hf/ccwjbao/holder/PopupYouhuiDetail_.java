/*
 * This popup view inflates the popup_youhui_detail layout into itself once, then fills its view
 * fields and wires click handlers from that layout, and finally calls init(). The constructor
 * registers this object as a listener on its own notifier. build() then calls onFinishInflate,
 * which inflates the layout and fires that notifier. onViewChanged does the lookups and listener
 * wiring in one pass, so init() sees every field already set.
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

public final class PopupYouhuiDetail_ extends PopupYouhuiDetail implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once, for
     * example after build() and again after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Collects the listener registered in init_; notifyViewChanged on it is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * init_ must run here, before any onFinishInflate call, or the listener would not be
     * registered when the views appear.
     */
    public PopupYouhuiDetail_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate from a layout inflater, so build() calls it
     * directly to inflate and bind before returning the instance.
     */
    public static PopupYouhuiDetail build(Context context) {
        PopupYouhuiDetail_ instance = new PopupYouhuiDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.popup_youhui_detail, this);
            // Notifying after inflate lets findViewById reach the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is currently installed
        // statically, so ours is swapped in, used, and the previous one restored for any other
        // view being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout makes the lookup return null, and the field is then set to
        // null without any error.
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        fg5 = ((CheckBox) hasViews.internalFindViewById(R.id.fg5));
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        fg4 = ((CheckBox) hasViews.internalFindViewById(R.id.fg4));
        fg6 = ((CheckBox) hasViews.internalFindViewById(R.id.fg6));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        {
            // Each listener is attached only if its view exists, so a missing id is skipped rather
            // than throwing.
            View view = hasViews.internalFindViewById(R.id.btn_close);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupYouhuiDetail_.this.close();
                    }

                }
                );
            }
        }
        {
            // btn_login is never kept in a field; only its click handler is attached.
            View view = hasViews.internalFindViewById(R.id.btn_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupYouhuiDetail_.this.btn_login();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupYouhuiDetail_.this.submit01();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.root);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupYouhuiDetail_.this.noting();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.all);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupYouhuiDetail_.this.close1();
                    }

                }
                );
            }
        }
        // init() runs last, after every field and listener has been set.
        init();
    }

}
