/*
 * Drives the profile-editing screen in a fixed order. First, onCreate registers this fragment with
 * its own notifier. Next, onCreateView supplies the frag_profile root unless the base class
 * returns one. Then onViewCreated triggers onViewChanged, which binds six edit fields and the save
 * button, attaches the back, change-password, save and logout clicks, and calls init() last.
 * updateProfileAsync carries six strings to the base implementation on a background thread, and
 * showUpdateProfileResult brings the response or error back to the main thread. No arguments are
 * read, so the builder only creates the instance.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of ProfileFragment that inflates frag_profile, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in ProfileFragment. Create it
 * through builder().
 */
public final class ProfileFragment_
    extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Made the current notifier only for the duration of onCreate, so that init_ registers this
     * fragment here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler that showUpdateProfileResult uses to leave whichever thread the update
     * ran on.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate; leaving this one current would
        // route another component's registrations to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the root.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager adds the returned root to
            // container.
            contentView_ = inflater.inflate(R.layout.frag_profile, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which was registered with this notifier in init_, now that
        // contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editName = ((EditText) hasViews.internalFindViewById(R.id.edit_name));
        editPhone = ((EditText) hasViews.internalFindViewById(R.id.edit_phone));
        editEmail = ((EditText) hasViews.internalFindViewById(R.id.edit_email));
        // btnChangeProfile and the save listener below use the same id, so the field and the click
        // target are one view.
        btnChangeProfile = ((TextView) hasViews.internalFindViewById(R.id.btn_profile_save));
        editWeixin = ((EditText) hasViews.internalFindViewById(R.id.edit_weixin));
        editQQ = ((EditText) hasViews.internalFindViewById(R.id.edit_qq));
        editVid = ((EditText) hasViews.internalFindViewById(R.id.edit_vid));
        // A click is attached only when its id is found, so a missing view silently loses its
        // action, while the field lookups above just store null.
        View view = hasViews.internalFindViewById(R.id.tv_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_changepwd);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.updatepwd();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_profile_save);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.updateProfile();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_logout);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.logout();
                }
            });
        }
        // Called after every binding and listener, so init() can read the edit fields and
        // btnChangeProfile.
        init();
    }

    @Override
    public void showUpdateProfileResult(final ApiResponse<Void> apiResponse, final RetrofitError e) {
        // The base method runs on the main thread on a later loop pass, and a caller on a
        // background thread returns immediately.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProfileFragment_.super.showUpdateProfileResult(apiResponse, e);
            }
        });
    }

    @Override
    public void updateProfileAsync(final String name, final String email, final String phone, final String weixin, final String qq, final String vid) {
        // The parameters are final so the task can capture them. They reach the base method in the
        // order name, email, phone, weixin, qq, vid, which differs from the order the edit fields
        // are bound above, so callers must follow the signature, not the layout.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ProfileFragment_.super.updateProfileAsync(name, email, phone, weixin, qq, vid);
                } catch (final Throwable e) {
                    // A Throwable from the base update goes to the default uncaught-exception
                    // handler instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileFragment_.FragmentBuilder_, ProfileFragment>
    {

        @Override
        public ProfileFragment build() {
            // Builds the subclass so binding and threading apply; args stays empty because this
            // builder has no setters.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
