/*
 * Supplies YongjinFragment's lifecycle plumbing and its threading. onCreate registers with the
 * fragment's own notifier, and onCreateView inflates frag_yongjin unless the parent returns a
 * view. After onViewCreated fires the notifier, onViewChanged binds the two tixian rows, tuiguang
 * and ccc01 to ccc08. It then routes four clicks and calls init(). getConfigAsync runs the
 * parent's body on a background executor, and showGetConfigInUi posts the parent's body to the
 * main thread. Together they let a network call started off the main thread hand its response or
 * RetrofitError back to code that may touch views.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Yongjin;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of YongjinFragment that inflates frag_yongjin, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in YongjinFragment. Create it
 * through builder().
 */
public final class YongjinFragment_
    extends YongjinFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView; every lookup in onViewChanged goes through it.
     */
    private View contentView_;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ runs, so the registration lands on
        // it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView, lookups return null, so all fields stay null and no click is wired.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.frag_yongjin, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static YongjinFragment_.FragmentBuilder_ builder() {
        return new YongjinFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tixian01 = ((LinearLayout) hasViews.internalFindViewById(R.id.tixian01));
        tixian02 = ((LinearLayout) hasViews.internalFindViewById(R.id.tixian02));
        tuiguang = ((TextView) hasViews.internalFindViewById(R.id.tuiguang));
        ccc01 = ((TextView) hasViews.internalFindViewById(R.id.ccc01));
        ccc02 = ((TextView) hasViews.internalFindViewById(R.id.ccc02));
        ccc03 = ((TextView) hasViews.internalFindViewById(R.id.ccc03));
        ccc04 = ((TextView) hasViews.internalFindViewById(R.id.ccc04));
        ccc05 = ((TextView) hasViews.internalFindViewById(R.id.ccc05));
        ccc06 = ((TextView) hasViews.internalFindViewById(R.id.ccc06));
        ccc07 = ((TextView) hasViews.internalFindViewById(R.id.ccc07));
        ccc08 = ((TextView) hasViews.internalFindViewById(R.id.ccc08));
        // The tixian01 row is looked up a second time as a plain View for wiring. A null result
        // only skips the listener; it does not stop the wiring of the other buttons.
        View view = hasViews.internalFindViewById(R.id.tixian01);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YongjinFragment_.this.tixian01();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tixian02);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YongjinFragment_.this.tixian02();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tuiguang);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YongjinFragment_.this.tuiguang();
                }
            });
        }
        // btn_top_out is not stored in a field; it is only looked up to route its click to back().
        view = hasViews.internalFindViewById(R.id.btn_top_out);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YongjinFragment_.this.back();
                }
            });
        }
        // init() runs after every field and listener is in place.
        init();
    }

    @Override
    public void showGetConfigInUi(final ApiResponse<Yongjin> ar, final RetrofitError e) {
        // The parent's body always runs later on the main thread, never inside this call, so
        // callers on any thread return at once. ar and e are final so the Runnable can capture
        // them.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                YongjinFragment_.super.showGetConfigInUi(ar, e);
            }
        });
    }

    @Override
    public void getConfigAsync() {
        // The parent's body is queued on BackgroundExecutor with zero delay, so this call returns
        // before any of that work has run.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // super is reached through YongjinFragment_.super because inside the anonymous
                    // Task a plain super would mean the Task's parent.
                    YongjinFragment_.super.getConfigAsync();
                } catch (final Throwable e) {
                    // A failure on the worker thread is passed to the default uncaught exception
                    // handler, just as if it had been thrown uncaught there.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<YongjinFragment_.FragmentBuilder_, YongjinFragment>
    {

        @Override
        public YongjinFragment build() {
            // Returns this subclass so the threading overrides above take effect; a plain
            // YongjinFragment would run both methods on the caller's thread.
            YongjinFragment_ fragment_ = new YongjinFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
