/*
 * Wraps OrdersDetailFragment so that it gets courseId and courseName from its arguments, has its
 * order text views and back click bound, and loads data off the main thread. onCreate registers
 * this object with a private notifier and copies the arguments. onViewCreated fires the notifier
 * once the frag_orderview root exists, and onViewChanged binds the views and then calls init().
 * getDataAsync runs the base method on a background executor, and showGetDataInUiThread posts the
 * base method, with its ApiResponse of Orders and any RetrofitError, to the main looper.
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
import com.hf.ccwjbao.bean.Orders;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of OrdersDetailFragment that inflates frag_orderview, binds the views, wires
 * the clicks and reads the arguments, and runs the background and main-thread calls declared in
 * OrdersDetailFragment. Create it through builder().
 */
public final class OrdersDetailFragment_
    extends OrdersDetailFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler, so showGetDataInUiThread always touches views on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_.
     */
    public static final String COURSE_ID_ARG = "courseId";
    public static final String COURSE_NAME_ARG = "courseName";

    /**
     * The private notifier is current only across init_ and super.onCreate; registering here means
     * that notifyViewChanged in onViewCreated reaches this object. The previous notifier is put
     * back afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has run, which is why bindings wait for onViewCreated.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Uses the base class's view when it returns one; otherwise inflates frag_orderview without
     * attaching it, since the fragment machinery attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_orderview, container, false);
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

    public static OrdersDetailFragment_.FragmentBuilder_ builder() {
        return new OrdersDetailFragment_.FragmentBuilder_();
    }

    /**
     * The seven order text fields are bound before init(), so init() and later result handling can
     * write into them; a layout lacking one of the ids leaves that field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        orderuname = ((TextView) hasViews.internalFindViewById(R.id.orderuname));
        ordermobile = ((TextView) hasViews.internalFindViewById(R.id.ordermobile));
        orderaddress = ((TextView) hasViews.internalFindViewById(R.id.orderaddress));
        ordertime = ((TextView) hasViews.internalFindViewById(R.id.ordertime));
        orderprice = ((TextView) hasViews.internalFindViewById(R.id.orderprice));
        orderstate = ((TextView) hasViews.internalFindViewById(R.id.orderstate));
        ordernums = ((TextView) hasViews.internalFindViewById(R.id.ordernums));
        View view = hasViews.internalFindViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrdersDetailFragment_.this.back();
                }
            });
        }
        init();
    }

    /**
     * Copies only keys that are present. Example: builder().courseId(12).courseName("B").build()
     * yields courseId 12 and courseName "B" once onCreate has run; leaving out courseName keeps
     * the base-class value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(COURSE_ID_ARG)) {
                courseId = args_.getInt(COURSE_ID_ARG);
            }
            if (args_.containsKey(COURSE_NAME_ARG)) {
                courseName = args_.getString(COURSE_NAME_ARG);
            }
        }
    }

    /**
     * Always posts, so the base method runs on the main thread after the caller returns, not
     * inline.
     */
    @Override
    public void showGetDataInUiThread(final ApiResponse<Orders> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                OrdersDetailFragment_.super.showGetDataInUiThread(ar, e);
            }
        });
    }

    /**
     * Returns immediately while the base getDataAsync runs on a background thread; a thrown
     * Throwable goes to the default uncaught-exception handler.
     */
    @Override
    public void getDataAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrdersDetailFragment_.super.getDataAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrdersDetailFragment_.FragmentBuilder_, OrdersDetailFragment>
    {

        /**
         * Always creates OrdersDetailFragment_, which is what supplies the binding and threading,
         * and attaches the builder's args.
         */
        @Override
        public OrdersDetailFragment build() {
            OrdersDetailFragment_ fragment_ = new OrdersDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public OrdersDetailFragment_.FragmentBuilder_ courseId(int courseId) {
            args.putInt(COURSE_ID_ARG, courseId);
            return this;
        }

        public OrdersDetailFragment_.FragmentBuilder_ courseName(String courseName) {
            args.putString(COURSE_NAME_ARG, courseName);
            return this;
        }

    }

}
