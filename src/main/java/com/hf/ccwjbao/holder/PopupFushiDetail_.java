/*
 * A concrete subclass of the filter popup. It inflates the popup layout once, binds every
 * annotated field by id, wires the click handlers and only then calls init. The constructor
 * registers this view with its own notifier before inflation. Inflation triggers the notifier,
 * which calls onViewChanged. Code that creates the view directly should use build, which forces
 * inflation.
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

public final class PopupFushiDetail_ extends PopupFushiDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    /**
     * This view's own notifier. It reaches onViewChanged only after init_ has registered the view
     * with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Registration comes before any inflation, so the first notifyViewChanged already finds this
     * listener.
     */
    public PopupFushiDetail_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code is never inflated by the framework, so onFinishInflate is called here
     * to inflate and bind at once.
     */
    public static PopupFushiDetail build(Context context) {
        PopupFushiDetail_ instance = new PopupFushiDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The first call inflates the layout into this view and notifies listeners, which binds fields
     * and runs init. Later calls only reach the superclass.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.popup_fushi_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The static current notifier is swapped for this view's own notifier just long enough to
     * register, then restored. This keeps other views' registrations from landing on this one.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkbox3 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox3));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        k14 = ((CheckBox) hasViews.internalFindViewById(R.id.k14));
        j4 = ((RadioButton) hasViews.internalFindViewById(R.id.j4));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        k12 = ((CheckBox) hasViews.internalFindViewById(R.id.k12));
        fg8 = ((CheckBox) hasViews.internalFindViewById(R.id.fg8));
        j2 = ((RadioButton) hasViews.internalFindViewById(R.id.j2));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        k8 = ((CheckBox) hasViews.internalFindViewById(R.id.k8));
        k10 = ((CheckBox) hasViews.internalFindViewById(R.id.k10));
        p5 = ((RadioButton) hasViews.internalFindViewById(R.id.p5));
        p4 = ((RadioButton) hasViews.internalFindViewById(R.id.p4));
        fg5 = ((CheckBox) hasViews.internalFindViewById(R.id.fg5));
        checkbox4 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox4));
        checkbox7 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox7));
        k7 = ((CheckBox) hasViews.internalFindViewById(R.id.k7));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        j5 = ((RadioButton) hasViews.internalFindViewById(R.id.j5));
        j1 = ((RadioButton) hasViews.internalFindViewById(R.id.j1));
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        j3 = ((RadioButton) hasViews.internalFindViewById(R.id.j3));
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        fg4 = ((CheckBox) hasViews.internalFindViewById(R.id.fg4));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        k13 = ((CheckBox) hasViews.internalFindViewById(R.id.k13));
        checkbox8 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox8));
        checkbox5 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox5));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        checkbox6 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox6));
        fg9 = ((CheckBox) hasViews.internalFindViewById(R.id.fg9));
        fg6 = ((CheckBox) hasViews.internalFindViewById(R.id.fg6));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        k11 = ((CheckBox) hasViews.internalFindViewById(R.id.k11));
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        k9 = ((CheckBox) hasViews.internalFindViewById(R.id.k9));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        fg7 = ((CheckBox) hasViews.internalFindViewById(R.id.fg7));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        // Each listener is attached only if its id exists in the inflated layout, so a missing
        // view is skipped rather than failing.
        View view_root = hasViews.internalFindViewById(R.id.root);
        if (view_root!= null) {
            view_root.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopupFushiDetail_.this.noting();
                }

            });
        }
        // Taps on the outer area run close1, which dismisses the popup.
        View view_all = hasViews.internalFindViewById(R.id.all);
        if (view_all!= null) {
            view_all.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopupFushiDetail_.this.close1();
                }

            });
        }
        View view_btn_close = hasViews.internalFindViewById(R.id.btn_close);
        if (view_btn_close!= null) {
            view_btn_close.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopupFushiDetail_.this.close();
                }

            });
        }
        View view_btn_login = hasViews.internalFindViewById(R.id.btn_login);
        if (view_btn_login!= null) {
            view_btn_login.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopupFushiDetail_.this.btn_login();
                }

            });
        }
        // The submit button runs submit01, which posts the filter event and dismisses the popup.
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopupFushiDetail_.this.submit01();
                }

            });
        }
        // Called last, after all fields are set, because init sizes root and container and
        // registers the radio button listeners.
        init();
    }

}
