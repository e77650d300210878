/*
 * Wraps NewsDetailFragment so that its arguments, views, clicks and threading are set up in
 * lifecycle order. onCreate registers this object with a private notifier and copies newsId and
 * newsTitle into the base fields. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, whose onViewChanged binds the views, sets the back and yuyue clicks and then calls
 * init(). getDataAsync and deleteItemAsync run the base methods on a background executor, while
 * the two show callbacks post the base methods to the main looper.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.News;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of NewsDetailFragment that inflates frag_news_detail, binds the views, wires
 * the clicks and reads the arguments, and runs the background and main-thread calls declared in
 * NewsDetailFragment. Create it through builder().
 */
public final class NewsDetailFragment_
    extends NewsDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it is made current while onCreate registers the listener, and fired
     * once the root view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Tied to the main looper, so a posted runnable runs on the UI thread whichever thread posts
     * it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Bundle keys written by the builder and read by injectFragmentArguments_, so both sides use
     * the same string.
     */
    public static final String NEWS_ID_ARG = "newsId";
    public static final String NEWS_TITLE_ARG = "newsTitle";

    /**
     * Makes this fragment's notifier current only across init_ and super.onCreate, then restores
     * the previous one, so the registration in init_ lands here and nowhere else. The arguments
     * are therefore already in the fields when the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Searches only this fragment's root view; before onCreateView, or for an id absent from the
     * layout, the result is null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * A non-null root from the base class wins; otherwise frag_news_detail is inflated with
     * attachToRoot false, because the fragment machinery adds the view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_news_detail, container, false);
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

    public static NewsDetailFragment_.FragmentBuilder_ builder() {
        return new NewsDetailFragment_.FragmentBuilder_();
    }

    /**
     * The field casts are not null-checked, so an id missing from the layout just leaves that
     * field null, while the click views are checked before a listener is set. init() comes last so
     * it can use every bound field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        head_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.head_frame));
        child_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.child_frame));
        yuyue = ((Button) hasViews.internalFindViewById(R.id.yuyue));
        View view = hasViews.internalFindViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.yuyue);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailFragment_.this.yuyue();
                }
            });
        }
        init();
    }

    /**
     * Each field is set only when its key is present; otherwise it keeps the value the base class
     * gave it. Example: builder().newsId(7).newsTitle("A").build() leaves newsId 7 and newsTitle
     * "A" once onCreate has run.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(NEWS_ID_ARG)) {
                newsId = args_.getInt(NEWS_ID_ARG);
            }
            if (args_.containsKey(NEWS_TITLE_ARG)) {
                newsTitle = args_.getString(NEWS_TITLE_ARG);
            }
        }
    }

    /**
     * Returns at once, and the base method runs later on the main thread even when this is called
     * from it, so the UI is not yet updated when the call returns.
     */
    @Override
    public void showGetDataInUiThread(final ApiResponse<News> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NewsDetailFragment_.super.showGetDataInUiThread(ar, e);
            }
        });
    }

    @Override
    public void showCommonResult(final ApiResponse<Common> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NewsDetailFragment_.super.showCommonResult(ar, e);
            }
        });
    }

    /**
     * Returns at once while the base method runs on a background thread; a Throwable it throws
     * goes to the default uncaught-exception handler instead of being lost inside the executor.
     */
    @Override
    public void getDataAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewsDetailFragment_.super.getDataAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background handoff as getDataAsync, here for the base deleteItemAsync.
     */
    @Override
    public void deleteItemAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewsDetailFragment_.super.deleteItemAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewsDetailFragment_.FragmentBuilder_, NewsDetailFragment>
    {

        /**
         * Always creates the subclass even though the declared type is NewsDetailFragment, and
         * that subclass is what supplies the binding and threading above. Its arguments are the
         * Bundle filled by the chained setters.
         */
        @Override
        public NewsDetailFragment build() {
            NewsDetailFragment_ fragment_ = new NewsDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NewsDetailFragment_.FragmentBuilder_ newsId(int newsId) {
            args.putInt(NEWS_ID_ARG, newsId);
            return this;
        }

        public NewsDetailFragment_.FragmentBuilder_ newsTitle(String newsTitle) {
            args.putString(NEWS_TITLE_ARG, newsTitle);
            return this;
        }

    }

}
