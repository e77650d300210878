/*
 * Builds the coupon row from holder_youhui_item. The constructor registers with its own notifier,
 * onFinishInflate inflates once and fires that notifier, and onViewChanged binds the fields and
 * hooks two clicks. btn_start is kept as btstart and also wired to delete(); userbanner is kept as
 * tvUserbanner and wired to godetail(). The two async overrides are wrappers around the inherited
 * methods, one for each thread.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Youhui;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Inflates the coupon row, wires the use and detail clicks and runs the coupon request off
 * the UI thread, showing its result two seconds later on the UI thread.
 */
public final class HolderYouhuiItem_
    extends HolderYouhuiItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler for the delayed result.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderYouhuiItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Inflates and binds at once, for rows created in code.
     */
    public static HolderYouhuiItem build(Context context) {
        HolderYouhuiItem_ instance = new HolderYouhuiItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_youhui_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The static current notifier is swapped only for the registration and is then put back.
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
     * A missing id leaves a null field and skips its click listener instead of throwing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        divider = hasViews.internalFindViewById(R.id.didiver);
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvUserbanner = ((LinearLayout) hasViews.internalFindViewById(R.id.userbanner));
        btstart = ((Button) hasViews.internalFindViewById(R.id.btn_start));
        {
            View view = hasViews.internalFindViewById(R.id.btn_start);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderYouhuiItem_.this.delete();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.userbanner);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderYouhuiItem_.this.godetail();
                    }

                }
                );
            }
        }
    }

    /**
     * ar and e are captured as final and handed unchanged to the inherited method 2000 ms later.
     * The delay applies whether the request succeeded or failed.
     */
    @Override
    public void showDeleteItemResult(final ApiResponse<Youhui> ar, final RetrofitError e) {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                HolderYouhuiItem_.super.showDeleteItemResult(ar, e);
            }

        }, 2000L);
    }

    /**
     * pwd is captured as final for the task. The call returns at once and the inherited request
     * runs on a BackgroundExecutor thread, with any Throwable passed to the default uncaught
     * exception handler.
     */
    @Override
    public void deleteItemAsync(final String pwd) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderYouhuiItem_.super.deleteItemAsync(pwd);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
