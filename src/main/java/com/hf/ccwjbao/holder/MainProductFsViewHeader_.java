/*
 * Builds the product list header from lv_header_productfs. The constructor registers with this
 * instance's notifier, onFinishInflate inflates once and fires it, and onViewChanged binds three
 * views, hooks tv_pinglun to pinglun() and finally calls init(). Because the notification happens
 * only inside the one-time inflation, init() runs once per header.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates lv_header_productfs, binds its views, wires the comments click and then runs
 * init.
 */
public final class MainProductFsViewHeader_
    extends MainProductFsViewHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflation, which also triggers init().
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainProductFsViewHeader_(Context context) {
        super(context);
        init_();
    }

    /**
     * Makes the header in code and runs inflation, binding and init() before returning it.
     */
    public static MainProductFsViewHeader build(Context context) {
        MainProductFsViewHeader_ instance = new MainProductFsViewHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_productfs, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration uses the static current notifier, so it is swapped to this instance's notifier
     * and then restored.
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
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        tvaddress = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
        tvprice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        {
            // tv_pinglun is wired to a click but not kept in a field.
            View view = hasViews.internalFindViewById(R.id.tv_pinglun);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MainProductFsViewHeader_.this.pinglun();
                    }

                }
                );
            }
        }
        // Called last, so init() sees every field bound and the click listener already set.
        init();
    }

}
