/*
 * Builds the merchant list header from lv_header_shangjia, using a notifier owned by this
 * instance. onFinishInflate inflates once and fires that notifier, so binding, wiring and init()
 * all happen a single time, with init() last, once fields and the listener are in place.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates lv_header_shangjia, binds its views, wires the comments click and then runs init.
 */
public final class MainShangJiaHeader_
    extends MainShangJiaHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one inflation, which also triggers init().
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainShangJiaHeader_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creates the header in code and has it inflated, bound and initialised before returning it.
     */
    public static MainShangJiaHeader build(Context context) {
        MainShangJiaHeader_ instance = new MainShangJiaHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_shangjia, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The static current notifier is swapped only for the registration and is then restored.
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
     * The ids p_title, p_uname and p_address are stored in title, uname and address.
     * btn_download_all must be a Button or the cast throws.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        btnDownloadAll = ((Button) hasViews.internalFindViewById(R.id.btn_download_all));
        title = ((TextView) hasViews.internalFindViewById(R.id.p_title));
        uname = ((TextView) hasViews.internalFindViewById(R.id.p_uname));
        address = ((TextView) hasViews.internalFindViewById(R.id.p_address));
        {
            // The comments view is wired to a click only; it is not kept in a field.
            View view = hasViews.internalFindViewById(R.id.tv_pinglun);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MainShangJiaHeader_.this.pinglun();
                    }

                }
                );
            }
        }
        init();
    }

}
