/*
 * Completes TixianFragment using AndroidAnnotations. onCreate reads flag from the arguments before
 * the parent's onCreate, and onCreateView inflates frag_tixian unless the parent supplies a view.
 * onViewCreated triggers onViewChanged, which binds no views and only calls init(). getTixianAsync
 * is overridden to run the parent's request on BackgroundExecutor, and showGetTixianResultInUi is
 * overridden to post the parent's handling to the main thread. A load therefore goes from init,
 * through a worker thread, back to the UI.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Tixian;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of TixianFragment that inflates frag_tixian and reads the arguments, and runs
 * the background and main-thread calls declared in TixianFragment. Create it through builder().
 */
public final class TixianFragment_
    extends TixianFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; the registration in init_ attaches this fragment to it while
     * onCreate has it installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper, so queued results run on the UI thread whatever thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Bundle key shared by the builder's flag(int) and injectFragmentArguments_.
     */
    public static final String FLAG_ARG = "flag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the span of onCreate and restores the previous one
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has stored the root, so lookups made before then find nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // frag_tixian is inflated only when the parent returns no view; attachToRoot is false
        // because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_tixian, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // flag is set before the parent's onCreate and before init, so the first request already
        // carries it.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base classes look up their own views in super.onViewCreated; the bindings and
        // init() come after them.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TixianFragment_.FragmentBuilder_ builder() {
        return new TixianFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No fields are bound here, because the list view this screen uses belongs to the base
        // class.
        init();
    }

    /**
     * flag is read only when the key is present, so a fragment built without flag(int) keeps 0.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
        }
    }

    @Override
    public void showGetTixianResultInUi(final ApiResponse<Tixian> ar, final RetrofitError e) {
        // The runnable is queued even when this is called from the main thread, so the parent's
        // handling always runs on a later loop pass.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // The super call reaches the parent's body directly; calling the override here
                // would post again without end.
                TixianFragment_.super.showGetTixianResultInUi(ar, e);
            }
        });
    }

    @Override
    public void getTixianAsync() {
        // Zero delay, so the request starts as soon as the executor has a thread for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // RetrofitError is caught inside the parent's method; anything else it throws
                    // reaches the catch below.
                    TixianFragment_.super.getTixianAsync();
                } catch (final Throwable e) {
                    // Such throwables go to the default uncaught handler instead of vanishing
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TixianFragment_.FragmentBuilder_, TixianFragment>
    {

        @Override
        public TixianFragment build() {
            TixianFragment_ fragment_ = new TixianFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, flag(2).build() yields a fragment whose flag becomes 2 in onCreate.
         */
        public TixianFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

    }

}
