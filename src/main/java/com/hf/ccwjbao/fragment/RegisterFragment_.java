/*
 * Drives a registration screen in a fixed order. First, onCreate registers this fragment with its
 * own notifier. Next, onCreateView supplies frag_register unless the base class returns a view.
 * Then onViewCreated triggers onViewChanged, which binds four EditTexts and two buttons, attaches
 * the getyzm, register and back clicks, and calls init() last. registerAsync and timing move their
 * base implementations onto background threads. showRegisterResult, changTime and showSuccess post
 * theirs to the main thread, and showSuccess waits 300 ms first. No arguments are read.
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
 * Generated subclass of RegisterFragment that inflates frag_register, binds the views and wires
 * the clicks, and runs the background and main-thread calls declared in RegisterFragment. Create
 * it through builder().
 */
public final class RegisterFragment_
    extends RegisterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Current only during onCreate, so the registration in init_ reaches this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler shared by showRegisterResult, changTime and showSuccess. Posts run in
     * the order they were queued, except that the delay on showSuccess lets posts made during its
     * 300 ms run ahead of it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has run.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Not attached here, because the fragment manager attaches the root.
            contentView_ = inflater.inflate(R.layout.frag_register, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that the root is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterFragment_.FragmentBuilder_ builder() {
        return new RegisterFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        visitedID = ((EditText) hasViews.internalFindViewById(R.id.visitedID));
        editAccount = ((EditText) hasViews.internalFindViewById(R.id.edit_account));
        editPwd = ((EditText) hasViews.internalFindViewById(R.id.edit_pwd));
        edityzm = ((EditText) hasViews.internalFindViewById(R.id.edit_yzm));
        btnRegister = ((Button) hasViews.internalFindViewById(R.id.btn_register));
        // btn_getyzm and the listener below share R.id.getyzm, as btnRegister shares btn_register
        // with the register listener, so each field is the same view its click comes from.
        btn_getyzm = ((Button) hasViews.internalFindViewById(R.id.getyzm));
        View view = hasViews.internalFindViewById(R.id.getyzm);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.getyzm();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_register);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.register();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.back();
                }
            });
        }
        // init() runs only after all six fields and three listeners are in place.
        init();
    }

    @Override
    public void showRegisterResult(final ApiResponse<ApiRegisterResponse> ar, final RetrofitError e) {
        // Returns at once; the base method receives ar and e on the main thread later.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterFragment_.super.showRegisterResult(ar, e);
            }
        });
    }

    @Override
    public void showSuccess() {
        // The base showSuccess runs on the main thread 300 ms after the call, not at once, so a
        // call at time t fires at about t+300 ms, after any post made before then.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                RegisterFragment_.super.showSuccess();
            }
        }, 300L);
    }

    @Override
    public void changTime(final String times) {
        // Each call posts separately, so a series of changTime calls from one background thread
        // reaches the base method in call order on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterFragment_.super.changTime(times);
            }
        });
    }

    @Override
    public void registerAsync(final String phone, final String pw, final String email, final String account, final String realName, final String vid) {
        // The task captures the six final strings and passes them in the order phone, pw, email,
        // account, realName, vid.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RegisterFragment_.super.registerAsync(phone, pw, email, account, realName, vid);
                } catch (final Throwable e) {
                    // Throwables that escape the base registration go to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void timing() {
        // Runs the base timing() off the main thread, so any UI change it makes has to go through
        // a posted method such as changTime.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    RegisterFragment_.super.timing();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RegisterFragment_.FragmentBuilder_, RegisterFragment>
    {

        @Override
        public RegisterFragment build() {
            // With no setters the arguments stay empty, and the subclass is returned as
            // RegisterFragment.
            RegisterFragment_ fragment_ = new RegisterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
