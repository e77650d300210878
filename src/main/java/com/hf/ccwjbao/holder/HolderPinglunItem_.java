/*
 * Creates a comment row whose delete runs off the UI thread. onViewChanged() binds the title,
 * content, time and delete views plus didiver, then wires btn_delete clicks to delete(). The
 * deleteItemAsync() override runs the superclass version through BackgroundExecutor.
 * showDeleteItemResult() defers its superclass version to the UI thread by two seconds, so neither
 * call blocks the caller.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the comment row, wires the delete click and runs the delete off the UI thread,
 * removing the row two seconds later on the UI thread.
 */
public final class HolderPinglunItem_
    extends HolderPinglunItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Every Runnable posted here runs on the UI thread, which is why showDeleteItemResult() can
     * safely touch views when called from the background.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderPinglunItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate() here is required for code-created rows. Without it, btndelete and
     * the other fields stay null and no click listener is set.
     */
    public static HolderPinglunItem build(Context context) {
        HolderPinglunItem_ instance = new HolderPinglunItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_pinglun_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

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
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        // The same btn_delete view is both stored in btndelete and, just below, given the click
        // listener.
        btndelete = ((TextView) hasViews.internalFindViewById(R.id.btn_delete));
        divider = hasViews.internalFindViewById(R.id.didiver);
        {
            View view = hasViews.internalFindViewById(R.id.btn_delete);
            if (view != null) {
                // This block is skipped when btn_delete is absent, so the row then has no delete
                // action and no error.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderPinglunItem_.this.delete();
                    }

                }
                );
            }
        }
    }

    @Override
    public void showDeleteItemResult() {
        // Deferred by 2000 ms on the main looper. Requested at time t, the superclass result shows
        // at t + 2 s.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                HolderPinglunItem_.super.showDeleteItemResult();
            }

        }, 2000L);
    }

    @Override
    public void deleteItemAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderPinglunItem_.super.deleteItemAsync();
                } catch (Throwable e) {
                    // Failures in the background deletion go to the default uncaught-exception
                    // handler of the executing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
