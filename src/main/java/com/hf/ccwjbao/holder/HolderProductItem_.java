/*
 * Subclass that wires HolderProductItem's annotations in code. build constructs the view, and
 * init_ registers it for view callbacks and obtains the sub-item adapter. onFinishInflate then
 * inflates the layout once and fires onViewChanged, which looks up every view field and attaches
 * the star2 click handler. It also overrides deleteItemAsync to run on BackgroundExecutor and
 * showDeleteItemResult to run on the main thread after a 2000 ms delay.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ItemListAdapter_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HolderProductItem_ extends HolderProductItem implements HasViews, OnViewChangedListener {

    /**
     * Prevents inflating the layout twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderProductItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view created in code is not inflated from XML; the
     * view fields stay null until this has run.
     */
    public static HolderProductItem build(Context context) {
        HolderProductItem_ instance = new HolderProductItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_product_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view with its own notifier only for the moment of registration, then
        // restores the previously active notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapters = ItemListAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle2 = ((TextView) hasViews.internalFindViewById(R.id.tv_title2));
        tvnum = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        ccc01 = ((TextView) hasViews.internalFindViewById(R.id.ccc01));
        tvUserbanner = ((LinearLayout) hasViews.internalFindViewById(R.id.userbanner));
        cn01 = ((TextView) hasViews.internalFindViewById(R.id.cn01));
        banner002 = ((RelativeLayout) hasViews.internalFindViewById(R.id.banner002));
        star = ((ImageView) hasViews.internalFindViewById(R.id.star));
        star2 = ((ImageView) hasViews.internalFindViewById(R.id.star2));
        listview = ((ListView) hasViews.internalFindViewById(R.id.listview));
        cn02 = ((TextView) hasViews.internalFindViewById(R.id.cn02));
        cn04 = ((TextView) hasViews.internalFindViewById(R.id.cn04));
        cn03 = ((TextView) hasViews.internalFindViewById(R.id.cn03));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvprice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        divider = hasViews.internalFindViewById(R.id.didiver);
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        // The click listener is attached only when the layout contains star2.
        View view_star2 = hasViews.internalFindViewById(R.id.star2);
        if (view_star2 != null) {
            view_star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HolderProductItem_.this.star2();
                }
            });
        }
    }

    @Override
    public void showDeleteItemResult() {
        // Posts to a main-looper handler, so the parent body runs on the UI thread 2000 ms later
        // even when called from the background task.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                HolderProductItem_.super.showDeleteItemResult();
            }
        }, 2000);
    }

    @Override
    public void deleteItemAsync() {
        // Runs the parent method on BackgroundExecutor; any Throwable it throws is passed to the
        // default uncaught-exception handler instead of ending silently on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HolderProductItem_.super.deleteItemAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
