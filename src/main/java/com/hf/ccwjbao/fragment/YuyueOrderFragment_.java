/*
 * Provides the runtime side of YuyueOrderFragment. In onCreate the Product argument is read back
 * from the Bundle. Once the view exists, five form fields are bound, submit and back are wired,
 * and init() runs. postOrderAsync sends the base class body to a BackgroundExecutor thread, and
 * showPostOrderResult posts its base body to the main thread. So a submit leaves the UI thread for
 * the network call and comes back to it for the dialog and navigation. Instances come from
 * builder().product(...).build().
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
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.bean.Product;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of YuyueOrderFragment that inflates frag_yuyueorder, binds the views, wires
 * the clicks and reads the arguments, and runs the background and main-thread calls declared in
 * YuyueOrderFragment. Create it through builder().
 */
public final class YuyueOrderFragment_
    extends YuyueOrderFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Registry that onCreate makes current while init_ registers this fragment, and that
     * onViewCreated fires to start binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout. Lookups return null until onCreateView has set it.
     */
    private View contentView_;
    /**
     * Main-looper handler that carries showPostOrderResult back to the UI thread from the
     * background call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public static final String PRODUCT_ARG = "product";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old current notifier is saved and put back after super.onCreate, so the swap only
        // lasts for this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so product is already set when the base class's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class supplies no view. attachToRoot is false because the
            // fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.frag_yuyueorder, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static YuyueOrderFragment_.FragmentBuilder_ builder() {
        return new YuyueOrderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids leave these fields null. submit reads editTime, editTel and editBeizhu
        // without checks, so they must exist in the layout.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        editTime = ((EditText) hasViews.internalFindViewById(R.id.edit_time));
        editTel = ((EditText) hasViews.internalFindViewById(R.id.edit_tel));
        editBeizhu = ((EditText) hasViews.internalFindViewById(R.id.edit_beizhu));
        // btn_submit and btn_back are wired for clicks only and kept in no field.
        View view = hasViews.internalFindViewById(R.id.btn_submit);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YuyueOrderFragment_.this.submit();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YuyueOrderFragment_.this.back();
                }
            });
        }
        // Runs after all five fields are set, so init() can fill tvTitle and tvPrice.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Read only when present. Without this argument product stays unset, and init()
            // dereferences it.
            if (args_.containsKey(PRODUCT_ARG)) {
                product = ((Product) args_.getSerializable(PRODUCT_ARG));
            }
        }
    }

    @Override
    public void showPostOrderResult(final ApiResponse<Orders> ar, final RetrofitError e) {
        // Posted even when called on the main thread, so the base body always runs on a later pass
        // of the UI loop.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                YuyueOrderFragment_.super.showPostOrderResult(ar, e);
            }
        });
    }

    @Override
    public void postOrderAsync(final String ordernum, final int uid, final String beizhu, final String time, final String tel) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The captured arguments are final so the anonymous task can use them once it
                    // runs on the executor thread.
                    YuyueOrderFragment_.super.postOrderAsync(ordernum, uid, beizhu, time, tel);
                } catch (final Throwable e) {
                    // A Throwable escaping the base body, such as a non-Retrofit failure, goes to
                    // the default uncaught-exception handler. showPostOrderResult is then never
                    // called, and the dialog stays open.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<YuyueOrderFragment_.FragmentBuilder_, YuyueOrderFragment>
    {

        @Override
        public YuyueOrderFragment build() {
            // Returns the subclass under the base type. Only this path gives the fragment its
            // argument, bindings and thread switching.
            YuyueOrderFragment_ fragment_ = new YuyueOrderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public YuyueOrderFragment_.FragmentBuilder_ product(Product product) {
            // Product is stored as Serializable under PRODUCT_ARG, the same key
            // injectFragmentArguments_ reads.
            args.putSerializable(PRODUCT_ARG, product);
            return this;
        }

    }

}
