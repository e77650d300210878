/*
 * Connects PinglunFragment to its layout, its arguments and its threads. During onCreate it
 * registers the fragment on its notifier and copies any builder arguments into keyword, sid, stype
 * and flag before the base onCreate. onViewCreated then binds the input, header and footer views,
 * wires back and btnLogin, and calls init(). getCourseAsync and pinglunAsync move the base work
 * onto BackgroundExecutor. showGetCourseResultInUi and showPinglunResult post the base handling to
 * the main looper, so background results can be delivered from any thread.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Pinglun;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of PinglunFragment that inflates frag_pinglun, binds the views, wires the
 * clicks and reads the arguments, and runs the background and main-thread calls declared in
 * PinglunFragment. Create it through builder().
 */
public final class PinglunFragment_
    extends PinglunFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper, so posted runnables always run on the UI thread, whatever thread
     * posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * These Bundle keys are shared by the builder setters and injectFragmentArguments_. Changing
     * one breaks the link between what is set and what is read.
     */
    public static final String KEYWORD_ARG = "keyword";
    public static final String SID_ARG = "sid";
    public static final String STYPE_ARG = "stype";
    public static final String FLAG_ARG = "flag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected inside the notifier swap and before super.onCreate, so the base
        // onCreate already sees keyword, sid, stype and flag.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the root view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Only a null from the base class triggers inflating frag_pinglun. attachToRoot is false
        // because the fragment machinery adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_pinglun, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base classes look up their own views in super.onViewCreated; the bindings and
        // init() come after them.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PinglunFragment_.FragmentBuilder_ builder() {
        return new PinglunFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvContent = ((EditText) hasViews.internalFindViewById(R.id.tv_content));
        p_bottom = ((LinearLayout) hasViews.internalFindViewById(R.id.p_bottom));
        p_head = ((RelativeLayout) hasViews.internalFindViewById(R.id.p_head));
        p_head2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.p_head2));
        View view = hasViews.internalFindViewById(R.id.back);
        // The click is wired only when the layout has a back view. A missing id leaves no listener
        // rather than failing.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinglunFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btnLogin);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PinglunFragment_.this.pinglun();
                }
            });
        }
        // init() runs last, after every field above is bound and both listeners are set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or with a key absent, the field keeps whatever the base class
        // initialised it to. For example, builder().sid(5).build() sets sid to 5 and leaves
        // keyword, stype and flag untouched.
        if (args_ != null) {
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
            if (args_.containsKey(SID_ARG)) {
                sid = args_.getInt(SID_ARG);
            }
            if (args_.containsKey(STYPE_ARG)) {
                stype = args_.getInt(STYPE_ARG);
            }
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
        }
    }

    @Override
    public void showGetCourseResultInUi(final ApiResponse<Pinglun> ar, final RetrofitError e) {
        // Returns at once; the base method runs later on the main thread. Posts made from one
        // thread run in the order they were made.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PinglunFragment_.super.showGetCourseResultInUi(ar, e);
            }
        });
    }

    @Override
    public void showPinglunResult(final ApiResponse<Pinglun> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PinglunFragment_.super.showPinglunResult(ar, e);
            }
        });
    }

    @Override
    public void getCourseAsync() {
        // The base getCourseAsync runs off the calling thread. Any Throwable goes to the default
        // uncaught exception handler rather than being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinglunFragment_.super.getCourseAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void pinglunAsync(final String content, final int stype, final int sid, final int uid) {
        // The four parameters are final so the task can capture them. The base pinglunAsync
        // receives them unchanged on the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PinglunFragment_.super.pinglunAsync(content, stype, sid, uid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PinglunFragment_.FragmentBuilder_, PinglunFragment>
    {

        @Override
        public PinglunFragment build() {
            PinglunFragment_ fragment_ = new PinglunFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one value under its key and returns the builder for chaining. Setting
         * the same key twice keeps the last value.
         */
        public PinglunFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

        public PinglunFragment_.FragmentBuilder_ sid(int sid) {
            args.putInt(SID_ARG, sid);
            return this;
        }

        public PinglunFragment_.FragmentBuilder_ stype(int stype) {
            args.putInt(STYPE_ARG, stype);
            return this;
        }

        public PinglunFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

    }

}
