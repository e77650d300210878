/*
 * Completes ShopOrderFragment using AndroidAnnotations. onCreate creates the UserPrefsProvider_
 * before the parent's onCreate, and onCreateView inflates frag_shoporder unless the parent
 * supplies a view. onViewCreated triggers onViewChanged, which binds the views, attaches the pay
 * and back clicks and calls init(). postOrderAsync is overridden to run the parent's request on
 * BackgroundExecutor, and showPostOrderResult is overridden to post the parent's handling to the
 * main thread. Together these carry an order from the click, through a worker thread, back to the
 * UI.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Orders2;
import com.hf.ccwjbao.provider.UserPrefsProvider_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of ShopOrderFragment that inflates frag_shoporder, binds the views, wires the
 * clicks and creates the preferences, and runs the background and main-thread calls declared in
 * ShopOrderFragment. Create it through builder().
 */
public final class ShopOrderFragment_
    extends ShopOrderFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; init_ registers this fragment with it while onCreate has it
     * installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null until onCreateView runs, which makes internalFindViewById return null before then.
     */
    private View contentView_;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * calls showPostOrderResult.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that init_ registers with it; the previous notifier
        // is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // userPrefsProvider is created before the parent's onCreate, and so well before init()
        // reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; a wrong view type only fails at the caller's assignment in
        // onViewChanged.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // frag_shoporder is inflated only when the parent returns no view. attachToRoot is false
        // because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_shoporder, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), which is available once onCreate runs.
        userPrefsProvider = new UserPrefsProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before any field is bound, so it cannot use the order
        // views yet.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this), which ends with init() once all five views are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, builder().build() returns a ShopOrderFragment_ with an empty arguments bundle,
     * since this builder adds no arguments.
     */
    public static ShopOrderFragment_.FragmentBuilder_ builder() {
        return new ShopOrderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when the lookup returns null, so a missing id leaves its field
        // null and only that click handler is skipped.
        orderuname = ((TextView) hasViews.internalFindViewById(R.id.orderuname));
        ordermobile = ((TextView) hasViews.internalFindViewById(R.id.ordermobile));
        orderaddress = ((TextView) hasViews.internalFindViewById(R.id.orderaddress));
        txt_total_price = ((TextView) hasViews.internalFindViewById(R.id.btn_heji));
        editContent = ((EditText) hasViews.internalFindViewById(R.id.edit_content));
        // btn_gopay forwards to submit and title_l_bt forwards to back.
        View view = hasViews.internalFindViewById(R.id.btn_gopay);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopOrderFragment_.this.submit();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.title_l_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopOrderFragment_.this.back();
                }
            });
        }
        // init() runs last, so the labels it fills and the views submit reads are already bound.
        init();
    }

    @Override
    public void showPostOrderResult(final ApiResponse<Orders2> ar, final RetrofitError e) {
        // The runnable is queued, so the parent's handling runs on a later pass of the main loop
        // even when this is called from the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // The super call reaches the parent's body directly; calling showPostOrderResult
                // here would post again without end.
                ShopOrderFragment_.super.showPostOrderResult(ar, e);
            }
        });
    }

    @Override
    public void postOrderAsync(final String uname, final String mobile, final String address, final String content, final String zids, final String znums, final String total, final String guige) {
        // Zero delay, so the request starts as soon as the executor has a thread for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The parent's postOrderAsync already catches RetrofitError itself; anything
                    // else it throws lands in the catch below.
                    ShopOrderFragment_.super.postOrderAsync(uname, mobile, address, content, zids, znums, total, guige);
                } catch (final Throwable e) {
                    // Other throwables go to the process-wide default handler, so they are not
                    // lost silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShopOrderFragment_.FragmentBuilder_, ShopOrderFragment>
    {

        @Override
        public ShopOrderFragment build() {
            ShopOrderFragment_ fragment_ = new ShopOrderFragment_();
            // The builder's bundle becomes the fragment's arguments before the fragment is ever
            // added.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
