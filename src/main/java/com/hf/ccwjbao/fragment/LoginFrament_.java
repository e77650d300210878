/*
 * Connects LoginFrament to frag_login and moves its calls onto the right threads. The lifecycle
 * follows the same order as the other generated fragments: onCreate registers the notifier,
 * onCreateView inflates, and onViewCreated binds the two edit fields and the login button,
 * attaches six click listeners and calls init. loginAsync runs the parent's body on
 * BackgroundExecutor. showLoginResult and loginSuccess are re-posted to the main looper through
 * handler_, so their parent bodies run on the UI thread whichever thread calls them.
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
import com.hf.ccwjbao.bean.User;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of LoginFrament that inflates frag_login, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in LoginFrament. Create it
 * through builder().
 */
public final class LoginFrament_
    extends LoginFrament
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Tied to the main looper, so anything posted here runs on the UI thread, including results
     * sent from the background login task.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier just long enough to register the listener and run the
        // parent's onCreate, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView stores the root view; every lookup in onViewChanged depends on
        // that having happened.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The frag_login inflation is only a fallback for when the parent class returns no view of
        // its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_login, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginFrament_.FragmentBuilder_ builder() {
        return new LoginFrament_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editAccount = ((EditText) hasViews.internalFindViewById(R.id.edit_account));
        editPwd = ((EditText) hasViews.internalFindViewById(R.id.edit_pwd));
        // btnLogin is kept as a field and is also given the login click listener below; both
        // lookups resolve the same id.
        btnLogin = ((Button) hasViews.internalFindViewById(R.id.btn_login));
        View view = hasViews.internalFindViewById(R.id.left_navigation_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_register);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.gotoRegister();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_findPwd);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.gotoFindpw();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_login);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.login();
                }
            });
        }
        // btnQuickLogin is routed to qqLogin2, while the qqLogin view below calls qqLogin, so the
        // two buttons reach different methods.
        view = hasViews.internalFindViewById(R.id.btnQuickLogin);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.qqLogin2();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.qqLogin);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFrament_.this.qqLogin();
                }
            });
        }
        // init runs only after all fields are bound and listeners set, so it can use editAccount,
        // editPwd and btnLogin.
        init();
    }

    @Override
    public void showLoginResult(final ApiResponse<User> ar, final RetrofitError e) {
        // Returns at once; the parent's showLoginResult runs later on the main thread with the
        // captured ar and e.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginFrament_.super.showLoginResult(ar, e);
            }
        });
    }

    @Override
    public void loginSuccess() {
        // The parent's loginSuccess runs 300 ms later on the main thread rather than at once; this
        // call does not wait for it.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginFrament_.super.loginSuccess();
            }
        }, 300L);
    }

    @Override
    public void loginAsync(final String account, final String pwd) {
        // Queues the parent's loginAsync with zero delay, so the request stays off the UI thread
        // and this method returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LoginFrament_.super.loginAsync(account, pwd);
                } catch (final Throwable e) {
                    // Any Throwable from the parent's body, including a RetrofitError, is handed
                    // to the default uncaught-exception handler instead of being dropped inside
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoginFrament_.FragmentBuilder_, LoginFrament>
    {

        @Override
        public LoginFrament build() {
            LoginFrament_ fragment_ = new LoginFrament_();
            // The built fragment carries the builder's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
