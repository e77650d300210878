/*
 * Adds lifecycle wiring to AddressFragment. onCreate creates userPrefsProvider and registers this
 * instance for view callbacks. onCreateView inflates frag_address when the base class returns no
 * view. onViewCreated then triggers onViewChanged, which binds the list, wires the two header
 * clicks and calls init(). getDatas() is moved onto BackgroundExecutor, and
 * showGetAddressResultInUi() is posted to the main looper, so a background load can pass its
 * result to a method that runs on the UI thread.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Address;
import com.hf.ccwjbao.provider.UserPrefsProvider_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of AddressFragment that inflates frag_address, binds the views, wires the
 * clicks and creates the preferences, and runs the background and main-thread calls declared in
 * AddressFragment. Create it through builder().
 */
public final class AddressFragment_
    extends AddressFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; it collects the listeners registered during onCreate and
     * fires them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper when the field is created, so posted work runs on the UI thread
     * whichever thread makes the call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that registerOnViewChangedListener in
        // init_ lands here; the previous notifier is put back afterwards, leaving the global state
        // as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so userPrefsProvider already exists when the base onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has produced a view, every lookup yields null.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; a view of the wrong type only fails, with ClassCastException, at
        // the caller's explicit cast.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class takes precedence; frag_address is inflated only when
        // it returns null, with attachToRoot false because the fragment manager adds the view to
        // the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_address, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is the host here, since onCreate follows attachment in the fragment
        // lifecycle.
        userPrefsProvider = new UserPrefsProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base class handles its view first; this call is
        // what reaches onViewChanged below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddressFragment_.FragmentBuilder_ builder() {
        return new AddressFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without a null check, so lv stays null if the layout has no lsv_content.
        lv = ((ListView) hasViews.internalFindViewById(R.id.lsv_content));
        // Click targets are optional: a missing header view simply gets no listener.
        View view = hasViews.internalFindViewById(R.id.head_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.head_right);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressFragment_.this.doorder();
                }
            });
        }
        // Called last, so lv and both click handlers are already in place when the base init()
        // runs.
        init();
    }

    @Override
    public void showGetAddressResultInUi(final ApiResponse<Address> ar, final RetrofitError e) {
        // Always posts, even from the main thread, so the base method runs on a later loop pass
        // and not before this call returns.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddressFragment_.super.showGetAddressResultInUi(ar, e);
            }
        });
    }

    @Override
    public void getDatas() {
        // Returns at once; the base getDatas() body runs on an executor thread, so any view work
        // it causes has to go through a main-thread method such as showGetAddressResultInUi.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddressFragment_.super.getDatas();
                } catch (final Throwable e) {
                    // Any throwable, checked or not, is handed to the process-wide default handler
                    // instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AddressFragment_.FragmentBuilder_, AddressFragment>
    {

        @Override
        public AddressFragment build() {
            // build() always creates this subclass, so the wiring above applies, and the args
            // Bundle collected by the builder becomes the fragment's arguments.
            AddressFragment_ fragment_ = new AddressFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
