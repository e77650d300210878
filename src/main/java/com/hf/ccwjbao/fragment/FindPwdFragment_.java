/*
 * Connects FindPwdFragment to the annotation runtime. onCreate registers this object for view
 * callbacks. onCreateView uses the superclass's view or inflates frag_findpwd. onViewCreated fires
 * onViewChanged, which binds the three input fields and the code button, attaches the three
 * clicks, and calls init(). findPwdAsync and timing are run on BackgroundExecutor, so the API call
 * and the countdown's sleeps never hold the main thread. showFindPwdResult and every changTime
 * tick are posted back to the main looper, where the superclass bodies can update the views.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiRegisterResponse;
import com.hf.ccwjbao.api.ApiResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of FindPwdFragment that inflates frag_findpwd, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in FindPwdFragment. Create it
 * through builder().
 */
public final class FindPwdFragment_
    extends FindPwdFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is the current one so that the listener is added to
        // it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored a view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returned null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_findpwd, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base classes finish their own view setup before the bindings and init() below run.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindPwdFragment_.FragmentBuilder_ builder() {
        return new FindPwdFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields must be set before init() runs and before any click, since getyzm and
        // findPwd read them directly.
        editAccount = ((EditText) hasViews.internalFindViewById(R.id.edit_account));
        editPwd = ((EditText) hasViews.internalFindViewById(R.id.edit_pwd));
        edityzm = ((EditText) hasViews.internalFindViewById(R.id.edit_yzm));
        btn_getyzm = ((Button) hasViews.internalFindViewById(R.id.getyzm));
        // The same view bound to btn_getyzm is looked up again to attach its listener.
        View view = hasViews.internalFindViewById(R.id.getyzm);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindPwdFragment_.this.getyzm();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_findpwd);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindPwdFragment_.this.findPwd();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindPwdFragment_.this.back();
                }
            });
        }
        // init() registers the SMS handler only after the views it updates are bound.
        init();
    }

    @Override
    public void showFindPwdResult(final ApiResponse<ApiRegisterResponse> ar, final RetrofitError e) {
        // The network result is moved to the main thread before the toast is shown and finish() is
        // called.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FindPwdFragment_.super.showFindPwdResult(ar, e);
            }
        });
    }

    @Override
    public void changTime(final String times) {
        // One post per countdown tick; each one updates the button label on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FindPwdFragment_.super.changTime(times);
            }
        });
    }

    @Override
    public void findPwdAsync(final String phone, final String pwd) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The captured phone and password are passed through unchanged.
                    FindPwdFragment_.super.findPwdAsync(phone, pwd);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void timing() {
        // The countdown's one-second sleeps run on a worker thread, so the screen stays responsive
        // while the button counts down.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FindPwdFragment_.super.timing();
                } catch (final Throwable e) {
                    // A failure in the countdown goes to the default uncaught-exception handler of
                    // the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindPwdFragment_.FragmentBuilder_, FindPwdFragment>
    {

        @Override
        public FindPwdFragment build() {
            FindPwdFragment_ fragment_ = new FindPwdFragment_();
            // The builder's bundle is attached before the fragment is returned, even though this
            // fragment reads no arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
