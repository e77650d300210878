/*
 * Wraps NewsListFragment so that its arguments, views and threading are set up in lifecycle order.
 * onCreate registers this object with a private notifier and copies cid and keyword into the base
 * fields. onCreateView keeps the frag_newslist root, and onViewCreated fires the notifier, so
 * onViewChanged binds tvCname, sets the back click and calls init(). getCourseAsync runs the base
 * method on a background executor, and showGetCourseResultInUi posts the base method to the main
 * looper.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.News;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of NewsListFragment that inflates frag_newslist, binds the views, wires the
 * clicks and reads the arguments, and runs the background and main-thread calls declared in
 * NewsListFragment. Create it through builder().
 */
public final class NewsListFragment_
    extends NewsListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Built on the main looper, so posted result handling always runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public static final String CID_ARG = "cid";
    public static final String KEYWORD_ARG = "keyword";

    /**
     * The notifier is current only until super.onCreate returns, so the registration in init_ goes
     * to this fragment's notifier; the previous one is then restored. cid and keyword are set
     * before the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has stored a root, and null for an id that the layout lacks.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Inflates frag_newslist only when the base class supplies no view; attachToRoot is false
     * because the container receives the view from the fragment machinery.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_newslist, container, false);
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

    public static NewsListFragment_.FragmentBuilder_ builder() {
        return new NewsListFragment_.FragmentBuilder_();
    }

    /**
     * tvCname is bound before the back click and init(), so init() already sees it; if tv_cname is
     * missing from the layout the field is simply left null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvCname = ((TextView) hasViews.internalFindViewById(R.id.tv_cname));
        View view = hasViews.internalFindViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsListFragment_.this.back();
                }
            });
        }
        init();
    }

    /**
     * Only keys present in the Bundle are copied. Example: builder().cid(3).build() gives cid 3
     * after onCreate, and keyword keeps its base-class value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
        }
    }

    /**
     * Posts rather than calls, so the base method runs after the current main-thread work
     * finishes, even when already on the main thread.
     */
    @Override
    public void showGetCourseResultInUi(final ApiResponse<News> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NewsListFragment_.super.showGetCourseResultInUi(ar, e);
            }
        });
    }

    /**
     * Returns immediately; the base getCourseAsync runs on a background thread, and anything it
     * throws is passed to the default uncaught-exception handler.
     */
    @Override
    public void getCourseAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewsListFragment_.super.getCourseAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewsListFragment_.FragmentBuilder_, NewsListFragment>
    {

        /**
         * Always returns an instance of this subclass, with the builder's args Bundle as its
         * arguments.
         */
        @Override
        public NewsListFragment build() {
            NewsListFragment_ fragment_ = new NewsListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NewsListFragment_.FragmentBuilder_ cid(int cid) {
            args.putInt(CID_ARG, cid);
            return this;
        }

        public NewsListFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

    }

}
