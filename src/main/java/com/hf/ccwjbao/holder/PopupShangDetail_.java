/*
 * Subclass that turns PopupShangDetail's annotations into working code: it inflates the
 * popup_shang_detail layout into itself, assigns every view field, attaches the click handlers and
 * finally calls init. Create it through build, which runs onFinishInflate at once so the views
 * exist before a caller touches them. The constructor only registers this object for the callback
 * that runs once views are bound.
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

public final class PopupShangDetail_
        extends PopupShangDetail
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached both from build
     * and from a layout inflater.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Private notifier that init_ registers this object on; notifyViewChanged on it calls
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopupShangDetail_(Context context) {
        super(context);
        init_();
    }

    public static PopupShangDetail build(Context context) {
        PopupShangDetail_ instance = new PopupShangDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are added to this object itself, so findViewById on this
            // object finds them.
            inflate(getContext(), R.layout.popup_shang_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped out only for the registration and then restored,
        // so the registration lands on this object's own notifier and any outer notifier stays as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type fails with ClassCastException where the caller
        // casts it.
        return (T) findViewById(id);
    }

    /**
     * Runs once after inflation. Fields are filled first because init reads root, container and p1
     * to p3.
     */
    public void onViewChanged(HasViews hasViews) {
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        checkbox3 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox3));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        View view = hasViews.internalFindViewById(R.id.btn_login);
        // A layout lacking this id simply gets no handler; the same null check guards each binding
        // below.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    btn_login();
                }

            }
            );
        }
        view = hasViews.internalFindViewById(R.id.btn_close);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    close();
                }

            }
            );
        }
        // Taps on root go to the empty noting handler.
        view = hasViews.internalFindViewById(R.id.root);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    noting();
                }

            }
            );
        }
        view = hasViews.internalFindViewById(R.id.btn_submit);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    submit01();
                }

            }
            );
        }
        view = hasViews.internalFindViewById(R.id.all);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    close1();
                }

            }
            );
        }
        // Called last, so every field above is already set when init sizes the card and wires the
        // order buttons.
        init();
    }

}
