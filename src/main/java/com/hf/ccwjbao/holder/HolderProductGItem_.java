/*
 * Creates a product row with two star icons. onViewChanged() binds the titles, image, price, star,
 * star2 and didiver, and attaches a listener to the star2 view that calls star2().
 * deleteItemAsync() pushes the superclass work onto BackgroundExecutor. showDeleteItemResult()
 * runs its superclass version on the UI thread two seconds later. The two calls never block their
 * caller, and the second is safe to request from the background task.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the product row, wires the star click and runs the favourite removal off the UI
 * thread, swapping the icon two seconds later on the UI thread.
 */
public final class HolderProductGItem_
    extends HolderProductGItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so posted work always runs on the UI thread regardless of the
     * calling thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderProductGItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Code-created rows need this explicit onFinishInflate(). Otherwise star, star2 and the other
     * fields stay null.
     */
    public static HolderProductGItem build(Context context) {
        HolderProductGItem_ instance = new HolderProductGItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_productg_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's own notifier, and the previous current notifier is
        // restored right after.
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
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvTitle2 = ((TextView) hasViews.internalFindViewById(R.id.tv_title2));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        tvprice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        star = ((ImageView) hasViews.internalFindViewById(R.id.star));
        divider = hasViews.internalFindViewById(R.id.didiver);
        // The same star2 view is both kept in the star2 field and, in the block below, given the
        // click listener.
        star2 = ((ImageView) hasViews.internalFindViewById(R.id.star2));
        {
            View view = hasViews.internalFindViewById(R.id.star2);
            // No listener is set when star2 is missing. The star2 field is then null as well.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderProductGItem_.this.star2();
                    }

                }
                );
            }
        }
    }

    @Override
    public void showDeleteItemResult() {
        // The superclass method runs 2000 ms after this call, on the UI thread. Requested at t, it
        // runs at t + 2 s.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                HolderProductGItem_.super.showDeleteItemResult();
            }

        }, 2000L);
    }

    @Override
    public void deleteItemAsync() {
        // Queues the superclass removal on a background thread and returns without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderProductGItem_.super.deleteItemAsync();
                } catch (Throwable e) {
                    // Exceptions from the removal are forwarded to the default uncaught-exception
                    // handler of the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
