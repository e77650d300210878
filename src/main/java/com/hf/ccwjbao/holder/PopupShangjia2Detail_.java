/*
 * Extends PopupShangjia2Detail with the wiring that fills its view fields. It inflates the
 * popup_shangjia2_detail layout into itself and looks up each child by id into the inherited
 * fields. It then attaches click handlers that call the inherited submit01, btn_login, close,
 * close1 and noting methods, and finally calls init(). The constructor registers this instance as
 * the listener on its own notifier, and onFinishInflate inflates once and fires that notifier,
 * which calls onViewChanged. A view created with new stays empty and unbound unless it comes from
 * build or its onFinishInflate is called.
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

public final class PopupShangjia2Detail_
        extends PopupShangjia2Detail
        implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and view binding happen at most once per instance; a repeat onFinishInflate,
     * such as build followed by layout inflation, only reaches super.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Belongs to this instance alone: init_ registers this view on it, and onFinishInflate fires
     * it once the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopupShangjia2Detail_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because Android calls it only for views inflated from XML;
     * without this a view made in code would never inflate its layout or bind its fields.
     */
    public static PopupShangjia2Detail build(Context context) {
        PopupShangjia2Detail_ instance = new PopupShangjia2Detail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view, so the id lookups
            // in onViewChanged can reach them.
            inflate(getContext(), com.hf.ccwjbao.R.layout.popup_shangjia2_detail, this);
            // Calls onViewChanged on this instance, which binds every field and listener and then
            // runs init().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so the static registration below adds
        // this view to it, then puts the earlier notifier back so other views being built keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked; a view of the wrong type fails only at the explicit casts in
        // onViewChanged.
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null, since findViewById returns null for
        // it.
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        checkbox6 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox6));
        checkbox3 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox3));
        fg4 = ((CheckBox) hasViews.internalFindViewById(R.id.fg4));
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        fg5 = ((CheckBox) hasViews.internalFindViewById(R.id.fg5));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        checkbox4 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox4));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        checkbox5 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox5));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        fg6 = ((CheckBox) hasViews.internalFindViewById(R.id.fg6));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        {
            // Each listener is attached only when its view exists, so a layout without one of
            // these ids just skips that handler.
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    public void onClick(View view) {
                        PopupShangjia2Detail_.this.submit01();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_login);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    public void onClick(View view) {
                        PopupShangjia2Detail_.this.btn_login();
                    }

                }
                );
            }
        }
        {
            // btn_close is both stored in btnClose above and given the close handler here.
            View view = hasViews.internalFindViewById(R.id.btn_close);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    public void onClick(View view) {
                        PopupShangjia2Detail_.this.close();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.all);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    public void onClick(View view) {
                        PopupShangjia2Detail_.this.close1();
                    }

                }
                );
            }
        }
        {
            // Giving root a click listener makes it consume taps inside it, so they end in noting
            // instead of passing on to views beneath.
            View view = hasViews.internalFindViewById(R.id.root);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    public void onClick(View view) {
                        PopupShangjia2Detail_.this.noting();
                    }

                }
                );
            }
        }
        // Runs last, once every field and listener above is set, so init can use them.
        init();
    }

}
