/*
 * Builds the popup content from popup_shangjia3_detail. The constructor registers with this
 * instance's notifier, and onFinishInflate inflates once and fires it. onViewChanged then binds
 * nine views, wires five clicks and calls init() last, so init() sees the fields and listeners set
 * and runs only once. Nothing here changes thread.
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

/**
 * Inflates popup_shangjia3_detail, binds its views, wires the clicks onto the methods of
 * PopupShangjia3Detail and then runs init. A click on root does nothing, so only clicks
 * outside the content reach "all" and close the popup.
 */
public final class PopupShangjia3Detail_
    extends PopupShangjia3Detail
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so the layout, the listeners and init() are each applied once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopupShangjia3Detail_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creates the popup view in code and returns it already inflated, bound and initialised.
     */
    public static PopupShangjia3Detail build(Context context) {
        PopupShangjia3Detail_ instance = new PopupShangjia3Detail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.popup_shangjia3_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes through the static current notifier, so this instance's notifier is
     * swapped in for the call and the previous one is restored.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * container is cast to ViewGroup and root to FrameLayout. Every cast must match the widget
     * type in the layout or it throws, and a missing id leaves a null field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        {
            // btn_login and btn_submit are wired to btn_login() and submit01() but are not kept in
            // any field.
            View view = hasViews.internalFindViewById(R.id.btn_login);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupShangjia3Detail_.this.btn_login();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupShangjia3Detail_.this.submit01();
                    }

                }
                );
            }
        }
        {
            // btn_close is both kept in btnClose and wired to close(), so code holding the field
            // can change the same button that closes the popup.
            View view = hasViews.internalFindViewById(R.id.btn_close);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupShangjia3Detail_.this.close();
                    }

                }
                );
            }
        }
        {
            // all calls close1() and root calls noting(). Of the two, only root is also kept in a
            // field.
            View view = hasViews.internalFindViewById(R.id.all);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupShangjia3Detail_.this.close1();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.root);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PopupShangjia3Detail_.this.noting();
                    }

                }
                );
            }
        }
        // Called last, so init() finds every view bound and every listener set.
        init();
    }

}
