/*
 * Adds lifecycle wiring to ProductMyFragment, using the frag_myproduct layout. onCreate copies the
 * keyword, shang, sid and flag arguments into the base fields before the base onCreate runs. Once
 * the view is created, onViewChanged binds tvCname, img and p_head, wires the back, search and
 * more handlers, and then calls init(). getCourseAsync pushes the base request onto
 * BackgroundExecutor, and showGetCourseResultInUi brings its result back to the main thread via
 * handler_. Instances come from builder().
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.Shang;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of ProductMyFragment that inflates frag_myproduct, binds the views, wires the
 * clicks and reads the arguments, and runs the background and main-thread calls declared in
 * ProductMyFragment. Create it through builder().
 */
public final class ProductMyFragment_
    extends ProductMyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This fragment's own notifier. It receives the registration made in init_ and is fired after
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Uses the main looper, so posted work always lands on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Keys shared by the builder and injectFragmentArguments_. Both sides must use the same names.
     */
    public static final String KEYWORD_ARG = "keyword";
    public static final String SHANG_ARG = "shang";
    public static final String SID_ARG = "sid";
    public static final String FLAG_ARG = "flag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier has to be current when init_ registers the listener. Restoring the
        // previous one afterwards keeps other views from being bound to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are in place before super.onCreate, so the base onCreate can read shang and
        // the others.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No view yet means every lookup returns null, which is what the null checks in
        // onViewChanged guard against.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes priority; otherwise frag_myproduct is inflated without
        // attaching it, leaving that to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_myproduct, container, false);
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

    public static ProductMyFragment_.FragmentBuilder_ builder() {
        return new ProductMyFragment_.FragmentBuilder_();
    }

    /**
     * Repeated each time onViewCreated runs. Ids absent from the layout leave their field null and
     * get no click listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvCname = ((TextView) hasViews.internalFindViewById(R.id.tv_cname));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        p_head = ((LinearLayout) hasViews.internalFindViewById(R.id.p_head));
        View view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductMyFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_search);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductMyFragment_.this.search();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_more);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductMyFragment_.this.gomore();
                }
            });
        }
        // Called after binding so init() can use tvCname, img and p_head.
        init();
    }

    /**
     * Each field is overwritten only when its key exists, and otherwise the base default stays.
     * For example, builder().sid(9).build() sets sid to 9 and leaves shang at its default.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
            if (args_.containsKey(SHANG_ARG)) {
                // A shang passed to the builder as null still creates the key, so this sets the
                // field to null.
                shang = ((Shang) args_.getSerializable(SHANG_ARG));
            }
            if (args_.containsKey(SID_ARG)) {
                sid = args_.getInt(SID_ARG);
            }
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
        }
    }

    /**
     * Posts to the main thread and returns immediately, which lets the background request call it.
     */
    @Override
    public void showGetCourseResultInUi(final ApiResponse<Product> ar, final RetrofitError error) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductMyFragment_.super.showGetCourseResultInUi(ar, error);
            }
        });
    }

    /**
     * Non-blocking. The base request runs on a BackgroundExecutor thread without delay.
     */
    @Override
    public void getCourseAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ProductMyFragment_.super.getCourseAsync();
                } catch (final Throwable e) {
                    // Failures on the background thread go to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Setters store into the inherited args bundle and return the builder for chaining. Setting
     * the same key twice keeps the last value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ProductMyFragment_.FragmentBuilder_, ProductMyFragment>
    {

        @Override
        public ProductMyFragment build() {
            ProductMyFragment_ fragment_ = new ProductMyFragment_();
            // Attached before the fragment is returned, so onCreate finds the arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProductMyFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

        /**
         * putSerializable requires a Serializable Shang. The object is read back with
         * getSerializable and cast in injectFragmentArguments_.
         */
        public ProductMyFragment_.FragmentBuilder_ shang(Shang shang) {
            args.putSerializable(SHANG_ARG, shang);
            return this;
        }

        public ProductMyFragment_.FragmentBuilder_ sid(int sid) {
            args.putInt(SID_ARG, sid);
            return this;
        }

        public ProductMyFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

    }

}
