/*
 * This subclass inflates lv_header_productg into itself once, creates the preferences object,
 * binds view_pager, and then calls init(). init() loads the ad data and starts the carousel. Both
 * build() and inflation from XML end in that same single setup.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductGViewHeader_ extends ProductGViewHeader implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated again when onFinishInflate runs a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductGViewHeader_(Context context) {
        super(context);
        init_();
    }

    /**
     * Inflates right away, because a view made in code gets no onFinishInflate from an inflater.
     */
    public static ProductGViewHeader build(Context context) {
        ProductGViewHeader_ instance = new ProductGViewHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_productg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The preferences object must exist before inflation, since onViewChanged calls init,
        // whose initData reads configProvider.
        this.configProvider = new ConfigProvider_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bind() calls setAdapter on viewPager, so the layout must contain view_pager.
        viewPager = ((AutoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager));
        init();
    }

}
