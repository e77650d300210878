/*
 * Builds a shopping cart row from holder_shopcart_item. The constructor registers with its own
 * notifier, onFinishInflate inflates once and fires that notifier, and onViewChanged binds the
 * fields and hooks three buttons. The add, reduce and delete buttons are only wired to add(),
 * reduce() and delete(); they are not kept in fields. showProgressDialog and showDeleteItemResult
 * run on the main thread, and deleteItemAsync runs on BackgroundExecutor.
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
 * Inflates the cart row, wires the add, reduce and delete clicks and moves the annotated
 * background and UI-thread calls to their threads.
 */
public final class HolderShopCart_
    extends HolderShopCart
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation, so a repeated onFinishInflate call never adds the layout twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler shared by both UI-thread overrides.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public HolderShopCart_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this rather than the constructor when creating a row in code; otherwise the fields stay
     * unbound.
     */
    public static HolderShopCart build(Context context) {
        HolderShopCart_ instance = new HolderShopCart_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_shopcart_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes through the static current notifier, which is why this instance's notifier
     * is swapped in temporarily and then the previous one is restored.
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
     * count is a TextView bound to cart_single_product_et_num. Any id missing from the layout
     * yields a null field and, for a button, no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txt_name = ((TextView) hasViews.internalFindViewById(R.id.cart_single_product_name_new));
        txt_price = ((TextView) hasViews.internalFindViewById(R.id.cart_single_product_price));
        count = ((TextView) hasViews.internalFindViewById(R.id.cart_single_product_et_num));
        xinghao = ((TextView) hasViews.internalFindViewById(R.id.cart_xinghao));
        yunfei = ((TextView) hasViews.internalFindViewById(R.id.cart_yunfei));
        img = ((ImageView) hasViews.internalFindViewById(R.id.cart_single_product_image));
        {
            // Each click block checks for null, so a layout without that button still binds.
            View view = hasViews.internalFindViewById(R.id.cart_add);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderShopCart_.this.add();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.cart_reduce);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderShopCart_.this.reduce();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.cart_single_product_delete);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HolderShopCart_.this.delete();
                    }

                }
                );
            }
        }
    }

    /**
     * Posted without delay, so the dialog appears on the UI thread after the current main-loop
     * work, even when it is requested from a background task.
     */
    @Override
    public void showProgressDialog() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                HolderShopCart_.super.showProgressDialog();
            }

        });
    }

    /**
     * Runs the inherited result handling on the UI thread 2000 ms after the call.
     */
    @Override
    public void showDeleteItemResult() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                HolderShopCart_.super.showDeleteItemResult();
            }

        }, 2000L);
    }

    /**
     * The request runs on a BackgroundExecutor thread. A Throwable reaches the default uncaught
     * exception handler rather than the caller, which has already returned.
     */
    @Override
    public void deleteItemAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HolderShopCart_.super.deleteItemAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
