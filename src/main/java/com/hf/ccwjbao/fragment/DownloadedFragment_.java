/*
 * Connects DownloadedFragment to the AndroidAnnotations runtime. onCreate registers this object
 * with its own OnViewChangedNotifier. onCreateView inflates frag_donwloaded unless the superclass
 * already returned a view. onViewCreated then fires the notifier, which calls back onViewChanged
 * and so runs init(). getDatasAsync is moved onto BackgroundExecutor and showGetDatasInUI onto a
 * main-looper handler, and each then runs the superclass body. The builder attaches its argument
 * bundle to the new instance before handing it out.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.book.DownloadedItem;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of DownloadedFragment that inflates frag_donwloaded and runs the background
 * and main-thread calls declared in DownloadedFragment. Create it through builder().
 */
public final class DownloadedFragment_
    extends DownloadedFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: listeners registered while it is the current one are called back once
     * the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this one is
        // swapped in around init_ and the previous one put back afterwards; a fragment created
        // inside another's onCreate therefore cannot catch the outer one's listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has run, a lookup yields null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the layout is inflated only on null, with
        // attachToRoot false because the fragment manager adds the view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_donwloaded, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base classes look up their own views in super.onViewCreated; the bindings and
        // init() come after them.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this object, so init() runs with the view already in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DownloadedFragment_.FragmentBuilder_ builder() {
        return new DownloadedFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public void showGetDatasInUI(final List<DownloadedItem> list) {
        // The caller returns at once, and the superclass body runs on the main thread no sooner
        // than 300 ms later.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadedFragment_.super.showGetDatasInUI(list);
            }
        }, 300L);
    }

    @Override
    public void getDatasAsync() {
        // Zero delay, so the task is started as soon as the executor can take it; the caller does
        // not wait for the load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DownloadedFragment_.super.getDatasAsync();
                } catch (final Throwable e) {
                    // A failure on the worker thread goes to the process-wide default handler, as
                    // an uncaught crash on that thread would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DownloadedFragment_.FragmentBuilder_, DownloadedFragment>
    {

        @Override
        public DownloadedFragment build() {
            DownloadedFragment_ fragment_ = new DownloadedFragment_();
            // The bundle is set before the fragment is returned, so it is in place when the
            // fragment reaches onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
