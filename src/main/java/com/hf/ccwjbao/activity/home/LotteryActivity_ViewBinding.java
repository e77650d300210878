/*
 * Binds LotteryActivity's annotated views to its fields and connects the back, get and look
 * buttons to its onViewClicked. All three share that one handler, which switches on the view id.
 * The constructor must run on the UI thread and throws if any id is missing or has the wrong type.
 * unbind nulls the seven fields and removes the three listeners.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class LotteryActivity_ViewBinding<T extends LotteryActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held so unbind can clear the listeners even after the target's fields are nulled.
     */
    private View lotteryBtBackView;
    private View lotteryBtGetView;
    private View lotteryBtLookView;

    @UiThread
    public LotteryActivity_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // Binding follows the field order, so clickable views are interleaved with plain ones. The
        // order does not change the result, since each lookup is independent of the others.
        view = Utils.findRequiredView(source, R.id.lottery_bt_back, "field 'lotteryBtBack' and method 'onViewClicked'");
        target.lotteryBtBack = Utils.castView(view, R.id.lottery_bt_back, "field 'lotteryBtBack'", ImageView.class);
        lotteryBtBackView = view;
        // Debouncing drops a second tap that arrives before the main thread re-arms the listener,
        // so a quick double tap on get calls getData once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_bt_get, "field 'lotteryBtGet' and method 'onViewClicked'");
        target.lotteryBtGet = Utils.castView(view, R.id.lottery_bt_get, "field 'lotteryBtGet'", TextView.class);
        lotteryBtGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lotteryLl1 = Utils.findRequiredViewAsType(source, R.id.lottery_ll1, "field 'lotteryLl1'", LinearLayout.class);
        target.lotteryTvRed = Utils.findRequiredViewAsType(source, R.id.lottery_tv_red, "field 'lotteryTvRed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lottery_bt_look, "field 'lotteryBtLook' and method 'onViewClicked'");
        target.lotteryBtLook = Utils.castView(view, R.id.lottery_bt_look, "field 'lotteryBtLook'", TextView.class);
        lotteryBtLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lotteryLl2 = Utils.findRequiredViewAsType(source, R.id.lottery_ll2, "field 'lotteryLl2'", LinearLayout.class);
        target.lotteryLl3 = Utils.findRequiredViewAsType(source, R.id.lottery_ll3, "field 'lotteryLl3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base class's fields are cleared first, and the local target still reaches this
        // screen's fields afterwards.
        super.unbind();
        target.lotteryBtBack = null;
        target.lotteryBtGet = null;
        target.lotteryLl1 = null;
        target.lotteryTvRed = null;
        target.lotteryBtLook = null;
        target.lotteryLl2 = null;
        target.lotteryLl3 = null;

        // Each held view loses its listener before its reference is dropped.
        lotteryBtBackView.setOnClickListener(null);
        lotteryBtBackView = null;
        lotteryBtGetView.setOnClickListener(null);
        lotteryBtGetView = null;
        lotteryBtLookView.setOnClickListener(null);
        lotteryBtLookView = null;
    }
}
