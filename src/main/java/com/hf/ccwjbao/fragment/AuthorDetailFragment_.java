/*
 * Adds lifecycle wiring to AuthorDetailFragment. Before the base onCreate, onCreate copies
 * shangId, courseId and courseName from the arguments into the fragment's fields. After the view
 * exists, onViewChanged binds the title and two frames, wires back, cang, zan and yuyue clicks,
 * and calls init(). getDataAsync() and commonAsync() run on BackgroundExecutor, while
 * showGetDataInUiThread() and showCommonResult() are posted to the main looper. The builder writes
 * the same argument keys that the injection step reads, so values set on it arrive in the fields.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Shang;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of AuthorDetailFragment that inflates frag_author_detail, binds the views,
 * wires the clicks and reads the arguments, and runs the background and main-thread calls declared
 * in AuthorDetailFragment. Create it through builder().
 */
public final class AuthorDetailFragment_
    extends AuthorDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered in onCreate; notified once from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler used to move the two result methods onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Keys shared by the builder setters and injectFragmentArguments_; renaming one side alone
     * would make that argument silently stop arriving.
     */
    public static final String SHANG_ID_ARG = "shangId";
    public static final String COURSE_ID_ARG = "courseId";
    public static final String COURSE_NAME_ARG = "courseName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ attach to it;
        // the old notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments are injected in init_ before this call, so the base onCreate already sees
        // shangId, courseId and courseName.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has stored a view, so bindings made earlier get null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class supplies no view; the container is passed for
            // layout params but not attached to.
            contentView_ = inflater.inflate(R.layout.frag_author_detail, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the arguments set by setArguments in build(); a fragment created without them
        // keeps its field defaults.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base classes look up their own views in super.onViewCreated; the bindings and
        // init() come after them.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AuthorDetailFragment_.FragmentBuilder_ builder() {
        return new AuthorDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These three fields are assigned even when the lookup fails, so each is null if
        // frag_author_detail lacks the id.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        head_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.head_frame));
        child_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.child_frame));
        // Each click target is looked up and wired only if present; one view variable is reused
        // for all four.
        View view = hasViews.internalFindViewById(R.id.head_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorDetailFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.cang);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorDetailFragment_.this.cang();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.zan);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorDetailFragment_.this.zan();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.yuyue);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorDetailFragment_.this.yuyue();
                }
            });
        }
        // init() runs after all fields and listeners are set, so a click can't reach an unbound
        // field through these handlers.
        init();
    }

    private void injectFragmentArguments_() {
        // getArguments() is null when the fragment was not built with arguments; then no field is
        // touched.
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is read only if present, so a missing key leaves the field's existing value
            // rather than writing getInt's 0.
            if (args_.containsKey(SHANG_ID_ARG)) {
                shangId = args_.getInt(SHANG_ID_ARG);
            }
            if (args_.containsKey(COURSE_ID_ARG)) {
                courseId = args_.getInt(COURSE_ID_ARG);
            }
            if (args_.containsKey(COURSE_NAME_ARG)) {
                // A key stored with a null string passes containsKey and sets courseName to null.
                courseName = args_.getString(COURSE_NAME_ARG);
            }
        }
    }

    @Override
    public void showGetDataInUiThread(final ApiResponse<Shang> ar, final RetrofitError e) {
        // Posted unconditionally, so the base handler runs asynchronously on the UI thread even
        // when called from it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AuthorDetailFragment_.super.showGetDataInUiThread(ar, e);
            }
        });
    }

    @Override
    public void showCommonResult(final ApiResponse<Common> ar, final RetrofitError e) {
        // Same main-thread hop as above; the response and error are captured unchanged for the
        // base method.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AuthorDetailFragment_.super.showCommonResult(ar, e);
            }
        });
    }

    @Override
    public void getDataAsync() {
        // Returns immediately; the base getDataAsync() body runs on an executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AuthorDetailFragment_.super.getDataAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void commonAsync(final int flag, final int stype, final int id) {
        // The three ints are captured as final and passed through to the base commonAsync() in the
        // same order on the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // A throwable from the base body goes to the default uncaught-exception
                    // handler and is not rethrown to the caller, which has already returned.
                    AuthorDetailFragment_.super.commonAsync(flag, stype, id);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AuthorDetailFragment_.FragmentBuilder_, AuthorDetailFragment>
    {

        @Override
        public AuthorDetailFragment build() {
            // Creates the subclass so the wiring and argument injection above take effect, and
            // hands it the builder's args Bundle.
            AuthorDetailFragment_ fragment_ = new AuthorDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key into args and returns the builder for chaining; unset keys
         * are simply absent from the Bundle.
         */
        public AuthorDetailFragment_.FragmentBuilder_ shangId(int shangId) {
            args.putInt(SHANG_ID_ARG, shangId);
            return this;
        }

        public AuthorDetailFragment_.FragmentBuilder_ courseId(int courseId) {
            args.putInt(COURSE_ID_ARG, courseId);
            return this;
        }

        /**
         * Stores the string as given; a null value is kept and later injected as null.
         */
        public AuthorDetailFragment_.FragmentBuilder_ courseName(String courseName) {
            args.putString(COURSE_NAME_ARG, courseName);
            return this;
        }

    }

}
