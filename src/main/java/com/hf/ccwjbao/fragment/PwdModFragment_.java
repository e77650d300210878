/*
 * Runs the password-change screen in a fixed order. First, onCreate registers this fragment with
 * its own notifier. Next, onCreateView supplies frag_pwdmod unless the base class returns a view.
 * Then onViewCreated triggers onViewChanged, which binds the two password fields and the save
 * button, attaches the back and save clicks, and calls init() last. changePwdAsync sends the old
 * and new password to the base implementation on a background thread, and showChangePwdResult
 * returns the response or error to the main thread. No arguments are read.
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
import com.hf.ccwjbao.api.ApiResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of PwdModFragment that inflates frag_pwdmod, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in PwdModFragment. Create it
 * through builder().
 */
public final class PwdModFragment_
    extends PwdModFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Current only during onCreate and restored afterwards, so other components keep their own
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler used to move showChangePwdResult off the background thread.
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
        // Null until onCreateView has stored the root.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Not attached here, because the fragment manager adds the root to container.
            contentView_ = inflater.inflate(R.layout.frag_pwdmod, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged now that the root is available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PwdModFragment_.FragmentBuilder_ builder() {
        return new PwdModFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editPwd = ((EditText) hasViews.internalFindViewById(R.id.edit_password));
        editRePwd = ((EditText) hasViews.internalFindViewById(R.id.edit_confirm_password));
        // btnChangePwd and the save listener share btn_password_save, so the field and the click
        // source are the same Button.
        btnChangePwd = ((Button) hasViews.internalFindViewById(R.id.btn_password_save));
        View view = hasViews.internalFindViewById(R.id.tv_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PwdModFragment_.this.back();
                }
            });
        }
        // The listener is set only when the id resolves, so a missing view means changePwd() is
        // never wired.
        view = hasViews.internalFindViewById(R.id.btn_password_save);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PwdModFragment_.this.changePwd();
                }
            });
        }
        // init() comes last, after both EditTexts and the button are bound.
        init();
    }

    @Override
    public void showChangePwdResult(final ApiResponse<Void> apiResponse, final RetrofitError e) {
        // Returns at once; the base method runs on the main thread on a later pass with the same
        // apiResponse and e.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PwdModFragment_.super.showChangePwdResult(apiResponse, e);
            }
        });
    }

    @Override
    public void changePwdAsync(final String oldPwd, final String newPwd) {
        // The task captures the final oldPwd and newPwd and passes them unchanged to the base
        // method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PwdModFragment_.super.changePwdAsync(oldPwd, newPwd);
                } catch (final Throwable e) {
                    // Throwables from the base call go to the default uncaught-exception handler
                    // instead of vanishing in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PwdModFragment_.FragmentBuilder_, PwdModFragment>
    {

        @Override
        public PwdModFragment build() {
            // With no setters the arguments are empty, and the subclass instance is returned as
            // PwdModFragment.
            PwdModFragment_ fragment_ = new PwdModFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
