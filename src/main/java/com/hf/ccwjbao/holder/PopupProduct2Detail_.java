/*
 * Does the view setup for PopupProduct2Detail. It inflates popup_product2_detail into itself,
 * fills every @ViewById field, attaches the @Click handlers, and then runs init. The constructor
 * registers the instance with its own OnViewChangedNotifier. build then calls onFinishInflate,
 * which inflates once and notifies, and that calls back into onViewChanged. Panels should be
 * created through build so fields are bound before setCourse or any click.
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

public final class PopupProduct2Detail_ extends PopupProduct2Detail
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier whose only registered listener is this instance, so notifying it reaches
     * onViewChanged here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public PopupProduct2Detail_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creates and inflates in one step. The returned panel has all views bound and init already
     * run.
     */
    public static PopupProduct2Detail build(Context context) {
        PopupProduct2Detail_ instance = new PopupProduct2Detail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflating with this as parent adds the layout's views as children. notifyViewChanged
        // then calls onViewChanged to bind them.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.popup_product2_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this instance's
        // notifier is swapped in for the call. The previous notifier is then restored so other
        // registrations are left as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException at the caller's
        // assignment, and an id missing from the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null, and init and submit01 would then
        // dereference it.
        checkbox4 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox4));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        j4 = ((RadioButton) hasViews.internalFindViewById(R.id.j4));
        fg4 = ((CheckBox) hasViews.internalFindViewById(R.id.fg4));
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        checkbox5 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox5));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        j3 = ((RadioButton) hasViews.internalFindViewById(R.id.j3));
        fg6 = ((CheckBox) hasViews.internalFindViewById(R.id.fg6));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        j2 = ((RadioButton) hasViews.internalFindViewById(R.id.j2));
        checkbox6 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox6));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        fg5 = ((CheckBox) hasViews.internalFindViewById(R.id.fg5));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        j5 = ((RadioButton) hasViews.internalFindViewById(R.id.j5));
        checkbox3 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox3));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        p4 = ((RadioButton) hasViews.internalFindViewById(R.id.p4));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        p5 = ((RadioButton) hasViews.internalFindViewById(R.id.p5));
        j6 = ((RadioButton) hasViews.internalFindViewById(R.id.j6));
        j1 = ((RadioButton) hasViews.internalFindViewById(R.id.j1));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        {
            // Each click listener is attached only if its view exists; root's handler is the empty
            // noting.
            View view = hasViews.internalFindViewById(R.id.root);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProduct2Detail_.this.noting();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_close);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProduct2Detail_.this.close();
                    }

                }
                );
            }
        }
        {
            // all closes through close1, which delegates to close and its null check on popup.
            View view = hasViews.internalFindViewById(R.id.all);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProduct2Detail_.this.close1();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_login);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProduct2Detail_.this.btn_login();
                    }

                }
                );
            }
        }
        {
            // submit01 reads every checkbox and radio field, so it relies on the bindings above.
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProduct2Detail_.this.submit01();
                    }

                }
                );
            }
        }
        // Called last because init resizes root and container and sets listeners on the j and p
        // buttons, all of which must already be bound.
        init();
    }

}
