/*
 * Builds a list row from holder_shang_item. The constructor registers the instance with its own
 * notifier, onFinishInflate inflates once and fires that notifier, and onViewChanged binds the
 * inherited fields and hooks mmm03 to delete(). The fields stay null until onFinishInflate has
 * run. Each overridden async method wraps the inherited one: the delete and common requests go to
 * BackgroundExecutor, and the two show methods go to the main thread.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Inflates the Shang row, wires the mmm03 click and moves the annotated background and UI-thread
 * calls to their threads.
 */
public final class HolderShangItem_
    extends HolderShangItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread no matter which
     * thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderShangItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * The framework does not call onFinishInflate for a row made in code, so this method inflates
     * and binds the row before returning it.
     */
    public static HolderShangItem build(Context context) {
        HolderShangItem_ instance = new HolderShangItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_shang_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * registerOnViewChangedListener attaches to the static current notifier, so this instance's
     * notifier is swapped in for the call and the previous one is then restored, which leaves
     * other views under construction with their own notifier.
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
     * Runs once, from onFinishInflate. An id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        companyname = ((TextView) hasViews.internalFindViewById(R.id.companyname));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        mmm03 = ((TextView) hasViews.internalFindViewById(R.id.mmm03));
        mmm01 = ((TextView) hasViews.internalFindViewById(R.id.mmm01));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        username = ((TextView) hasViews.internalFindViewById(R.id.username));
        summary = ((TextView) hasViews.internalFindViewById(R.id.summary));
        divider = hasViews.internalFindViewById(R.id.didiver);
        {
            View view = hasViews.internalFindViewById(R.id.mmm03);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderShangItem_.this.delete();
                    }

                }
                );
            }
        }
    }

    /**
     * The 2000 ms delay applies to every call, and nothing here removes the runnable once it is
     * posted.
     */
    @Override
    public void showDeleteItemResult() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                HolderShangItem_.super.showDeleteItemResult();
            }

        }, 2000L);
    }

    /**
     * Even when called on the UI thread, the inherited call is deferred to a later turn of the
     * main loop, with both arguments captured as final.
     */
    @Override
    public void showCommonResult(final ApiResponse<Common> apiResponse, final RetrofitError e) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                HolderShangItem_.super.showCommonResult(apiResponse, e);
            }

        });
    }

    /**
     * Returns at once, and the inherited work runs on a BackgroundExecutor thread. Any Throwable
     * is handed to the default uncaught exception handler instead of vanishing with the task.
     */
    @Override
    public void deleteItemAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderShangItem_.super.deleteItemAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * classId, ptype and type are captured as final, so the background task sees the values passed
     * to this call.
     */
    @Override
    public void commonAsync(final int classId, final int ptype, final int type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderShangItem_.super.commonAsync(classId, ptype, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
