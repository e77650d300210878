/*
 * Builds a screen that loads and shows a Youhui result. First, onCreate copies keyword, sid and
 * flag from the arguments before the base onCreate. Next, onCreateView supplies frag_qiandao
 * unless the base class returns a view. Then, once the base classes have found their views,
 * onViewCreated triggers onViewChanged, which binds avatar and tvCname, attaches four clicks and
 * calls init(). getCourseAsync runs the base load on a background thread, and
 * showGetCourseResultInUi hands its ApiResponse<Youhui> or RetrofitError back to the main thread.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Youhui;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of QiandaoFragment that inflates frag_qiandao, binds the views, wires the
 * clicks and reads the arguments, and runs the background and main-thread calls declared in
 * QiandaoFragment. Create it through builder().
 */
public final class QiandaoFragment_
    extends QiandaoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Made the current notifier only for onCreate, so the registration in init_ targets this
     * fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Keys shared by the builder setters and injectFragmentArguments_; they must stay identical in
     * both places.
     */
    public static final String KEYWORD_ARG = "keyword";
    public static final String SID_ARG = "sid";
    public static final String FLAG_ARG = "flag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so keyword, sid and flag hold their argument values when the
        // base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has run.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned root.
            contentView_ = inflater.inflate(R.layout.frag_qiandao, container, false);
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
        // Triggers onViewChanged now that contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QiandaoFragment_.FragmentBuilder_ builder() {
        return new QiandaoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A wrong view type behind avatar or tv_cname throws ClassCastException, while a missing
        // id just leaves the field null.
        avatar = ((ImageView) hasViews.internalFindViewById(R.id.avatar));
        tvCname = ((TextView) hasViews.internalFindViewById(R.id.tv_cname));
        // The click ids differ from the field ids: cate, txt_login, btn_back and txt_search get
        // listeners but no fields.
        View view = hasViews.internalFindViewById(R.id.cate);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QiandaoFragment_.this.cate();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.txt_login);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QiandaoFragment_.this.login();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QiandaoFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.txt_search);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QiandaoFragment_.this.search();
                }
            });
        }
        // Called after all bindings and listeners, so init() sees avatar and tvCname set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is read on its own, and a missing one leaves its field unchanged, so a
            // bundle holding only sid=5 sets sid and nothing else.
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
            if (args_.containsKey(SID_ARG)) {
                sid = args_.getInt(SID_ARG);
            }
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
        }
    }

    @Override
    public void showGetCourseResultInUi(final ApiResponse<Youhui> ar, final RetrofitError e) {
        // Posts to the main thread and returns; the base method later receives the same ar and e.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QiandaoFragment_.super.showGetCourseResultInUi(ar, e);
            }
        });
    }

    @Override
    public void getCourseAsync() {
        // Starts the base load on BackgroundExecutor with no delay, and this method returns before
        // the load begins.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    QiandaoFragment_.super.getCourseAsync();
                } catch (final Throwable e) {
                    // Any Throwable that escapes the base load goes to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QiandaoFragment_.FragmentBuilder_, QiandaoFragment>
    {

        @Override
        public QiandaoFragment build() {
            // Builds the subclass so injection and threading apply, but returns it as
            // QiandaoFragment.
            QiandaoFragment_ fragment_ = new QiandaoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().keyword("abc").flag(2).build() stores keyword and flag; sid is
         * absent, so the injection leaves sid at its default.
         */
        public QiandaoFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

        public QiandaoFragment_.FragmentBuilder_ sid(int sid) {
            args.putInt(SID_ARG, sid);
            return this;
        }

        public QiandaoFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

    }

}
