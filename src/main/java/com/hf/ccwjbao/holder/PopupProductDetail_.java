/*
 * Subclass that inflates popup_product_detail into the PopupProductDetail fields and wires its
 * click handlers. Construction registers the instance with its own OnViewChangedNotifier.
 * Inflation then notifies it, and onViewChanged looks up every annotated view, attaches listeners
 * for the @Click methods and finally calls init(). build() is the entry point from code: it
 * constructs the view and runs onFinishInflate at once, so the views exist before setCourse or
 * attachPopup touch them.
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

public final class PopupProductDetail_
    extends PopupProductDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, since onFinishInflate runs both from build() and
     * when the framework finishes inflating this view from XML.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopupProductDetail_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made with new has no children until onFinishInflate runs, so this factory calls it
     * before returning.
     */
    public static PopupProductDetail build(Context context) {
        PopupProductDetail_ instance = new PopupProductDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added to this view itself, and the notifier then calls onViewChanged to
            // bind fields. All of this happens once, before super.onFinishInflate() runs.
            inflate(getContext(), R.layout.popup_product_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. So this instance's
        // notifier is swapped in for the call and the previous one restored afterwards, which
        // keeps the registration local to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search this view's subtree; the cast is unchecked, so an id of the wrong view
        // type fails at the caller's cast with ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The order of these assignments does not matter, but all of them must finish before
        // init() runs at the end, because init reads root, container and the radio buttons.
        p3 = ((RadioButton) hasViews.internalFindViewById(R.id.p3));
        checkbox6 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox6));
        root = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        j6 = ((RadioButton) hasViews.internalFindViewById(R.id.j6));
        j4 = ((RadioButton) hasViews.internalFindViewById(R.id.j4));
        j1 = ((RadioButton) hasViews.internalFindViewById(R.id.j1));
        fg3 = ((CheckBox) hasViews.internalFindViewById(R.id.fg3));
        checkbox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox2));
        k2 = ((CheckBox) hasViews.internalFindViewById(R.id.k2));
        p4 = ((RadioButton) hasViews.internalFindViewById(R.id.p4));
        j3 = ((RadioButton) hasViews.internalFindViewById(R.id.j3));
        checkbox5 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox5));
        checkbox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox1));
        fg1 = ((CheckBox) hasViews.internalFindViewById(R.id.fg1));
        k1 = ((CheckBox) hasViews.internalFindViewById(R.id.k1));
        k4 = ((CheckBox) hasViews.internalFindViewById(R.id.k4));
        j5 = ((RadioButton) hasViews.internalFindViewById(R.id.j5));
        j2 = ((RadioButton) hasViews.internalFindViewById(R.id.j2));
        fg5 = ((CheckBox) hasViews.internalFindViewById(R.id.fg5));
        btnClose = ((Button) hasViews.internalFindViewById(R.id.btn_close));
        fg2 = ((CheckBox) hasViews.internalFindViewById(R.id.fg2));
        p5 = ((RadioButton) hasViews.internalFindViewById(R.id.p5));
        fg4 = ((CheckBox) hasViews.internalFindViewById(R.id.fg4));
        k5 = ((CheckBox) hasViews.internalFindViewById(R.id.k5));
        p2 = ((RadioButton) hasViews.internalFindViewById(R.id.p2));
        checkbox4 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox4));
        fg6 = ((CheckBox) hasViews.internalFindViewById(R.id.fg6));
        checkbox3 = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox3));
        k6 = ((CheckBox) hasViews.internalFindViewById(R.id.k6));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        k3 = ((CheckBox) hasViews.internalFindViewById(R.id.k3));
        container = ((ViewGroup) hasViews.internalFindViewById(R.id.container));
        p1 = ((RadioButton) hasViews.internalFindViewById(R.id.p1));
        {
            // Each @Click target is looked up and wired only when present in the layout, so a
            // missing id leaves its method uncalled instead of throwing.
            View view = hasViews.internalFindViewById(R.id.btn_login);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProductDetail_.this.btn_login();
                    }

                }
                );
            }
        }
        {
            // Taps on all and on btn_close both end in close(), via close1() for all.
            View view = hasViews.internalFindViewById(R.id.all);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProductDetail_.this.close1();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProductDetail_.this.submit01();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.root);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PopupProductDetail_.this.noting();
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
                        PopupProductDetail_.this.close();
                    }

                }
                );
            }
        }
        // Runs the @AfterViews method last, once every field above is bound.
        init();
    }

}
