/*
 * Extends MobileVFragment and supplies its view binding, click handling and thread switching.
 * onCreate registers this instance with its own notifier, and onCreateView keeps the root view.
 * onViewCreated then fires that notifier, which fills the view fields, attaches the three click
 * handlers and calls init(). The background overrides (changephAsync, timing) hand the base method
 * to BackgroundExecutor. The UI overrides post the base method to a main-looper Handler, either at
 * once or after 300 ms. The static builder creates instances and copies its bundle into them
 * through setArguments.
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
 * Generated subclass of MobileVFragment that inflates frag_mobilev, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in MobileVFragment. Create it
 * through builder().
 */
public final class MobileVFragment_
    extends MobileVFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance, this notifier is the static current notifier only during onCreate,
     * so registering in init_ attaches this fragment here and not to another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper when the fragment is constructed, so every Runnable posted below
     * runs on the UI thread, whatever thread called the override.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is put back after
        // super.onCreate so that a component being created around this one keeps its own listener
        // registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has stored the root view. The cast is unchecked, so asking
     * for the wrong view type fails with a ClassCastException at the caller's cast, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view from the base class wins. frag_mobilev is inflated only when the base
        // returns null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_mobilev, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling the notifier here runs onViewChanged after the base onViewCreated, so the fields
        // are bound and init() runs only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MobileVFragment_.FragmentBuilder_ builder() {
        return new MobileVFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked, so an id missing from the layout leaves its field
        // null. Only the click-handler blocks below test for null.
        editAccount = ((EditText) hasViews.internalFindViewById(R.id.edit_account));
        editPwd = ((EditText) hasViews.internalFindViewById(R.id.edit_pwd));
        edityzm = ((EditText) hasViews.internalFindViewById(R.id.edit_yzm));
        btnRegister = ((Button) hasViews.internalFindViewById(R.id.btn_register));
        getyzm = ((Button) hasViews.internalFindViewById(R.id.getyzm));
        // getyzm is looked up again as a plain View to attach the listener. It is the same view
        // already stored in the getyzm field.
        View view = hasViews.internalFindViewById(R.id.getyzm);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobileVFragment_.this.getyzm();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_register);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobileVFragment_.this.register();
                }
            });
        }
        // btn_back gets a click handler but is not stored in any field.
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobileVFragment_.this.back();
                }
            });
        }
        // init() runs last, after every field and click handler is in place, so it can rely on
        // them.
        init();
    }

    @Override
    public void showChangephResult(final ApiResponse<User> ar, final RetrofitError e) {
        // post always queues the call, even on the main thread, so the base method runs after the
        // current message finishes and never inline.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MobileVFragment_.super.showChangephResult(ar, e);
            }
        });
    }

    @Override
    public void loginSuccess() {
        // The base loginSuccess runs on the main thread 300 ms after this returns. Nothing here
        // cancels the pending Runnable.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobileVFragment_.super.loginSuccess();
            }
        }, 300L);
    }

    @Override
    public void showSuccess() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobileVFragment_.super.showSuccess();
            }
        }, 300L);
    }

    @Override
    public void changTime(final String times) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MobileVFragment_.super.changTime(times);
            }
        });
    }

    @Override
    public void changephAsync(final int uid, final String pw, final String phone) {
        // The base method runs on a BackgroundExecutor thread with no delay, and this override
        // returns at once without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MobileVFragment_.super.changephAsync(uid, pw, phone);
                } catch (final Throwable e) {
                    // Any Throwable from the base method goes to the process-wide default
                    // uncaught-exception handler along with the worker thread, so it is reported
                    // there and not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void timing() {
        // Same hand-off as changephAsync: the base timing() runs off the main thread, so view
        // updates from it belong in a main-thread override such as changTime.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MobileVFragment_.super.timing();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MobileVFragment_.FragmentBuilder_, MobileVFragment>
    {

        @Override
        public MobileVFragment build() {
            // build() is declared to return MobileVFragment, but it always creates this subclass,
            // so the bindings above apply. The builder's bundle becomes the fragment's arguments.
            MobileVFragment_ fragment_ = new MobileVFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
