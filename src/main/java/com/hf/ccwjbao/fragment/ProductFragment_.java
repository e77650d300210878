/*
 * Prepares ProductFragment by copying cid, keyword, uid, flag and sid from the arguments during
 * onCreate. Once the view exists it binds the header, footer, name and category views, wires five
 * click targets and then calls init(). getCourseAsync hands the base request to
 * BackgroundExecutor. showGetCourseResultInUi posts the base result handling to the main looper,
 * so the fetch can report back from its worker thread.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of ProductFragment that inflates frag_product, binds the views, wires the
 * clicks and reads the arguments, and runs the background and main-thread calls declared in
 * ProductFragment. Create it through builder().
 */
public final class ProductFragment_
    extends ProductFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Main-looper handler; everything posted through it runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Keys written by the builder and read back by injectFragmentArguments_; both sides use these
     * constants.
     */
    public static final String CID_ARG = "cid";
    public static final String KEYWORD_ARG = "keyword";
    public static final String UID_ARG = "uid";
    public static final String FLAG_ARG = "flag";
    public static final String SID_ARG = "sid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are filled from the arguments before super.onCreate, and the listener is
        // registered while this fragment's notifier is current. The old notifier is restored
        // afterwards.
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
        // frag_product is inflated only when the base class returns null. attachToRoot is false
        // because the fragment machinery adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_product, container, false);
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

    public static ProductFragment_.FragmentBuilder_ builder() {
        return new ProductFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        p_head = ((RelativeLayout) hasViews.internalFindViewById(R.id.p_head));
        p_foot = ((LinearLayout) hasViews.internalFindViewById(R.id.p_foot));
        tvCname = ((TextView) hasViews.internalFindViewById(R.id.tv_cname));
        // tv_cate is bound as cate and also gets a click listener below, so init() can reach the
        // same button and a tap on it calls cate().
        cate = ((Button) hasViews.internalFindViewById(R.id.tv_cate));
        btn_gobuy3 = ((Button) hasViews.internalFindViewById(R.id.btn_gobuy3));
        View view = hasViews.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_cate);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFragment_.this.cate();
                }
            });
        }
        // The btn_back view calls search(), not back(); back() is reached only through iv_back.
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFragment_.this.search();
                }
            });
        }
        // These two lookups use literal ids instead of R.id names. Each listener is attached only
        // if a view with that id is present in the inflated tree.
        view = hasViews.internalFindViewById(2131367705);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFragment_.this.gobuy2();
                }
            });
        }
        view = hasViews.internalFindViewById(2131367706);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFragment_.this.gobuy1();
                }
            });
        }
        // init() runs after all five bindings and listeners are in place.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or key leaves the base class's initial value. For example,
        // builder().cid(3).uid(7).build() sets cid to 3 and uid to 7, and leaves keyword, flag and
        // sid as they were.
        if (args_ != null) {
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
            if (args_.containsKey(UID_ARG)) {
                uid = args_.getInt(UID_ARG);
            }
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
            if (args_.containsKey(SID_ARG)) {
                sid = args_.getInt(SID_ARG);
            }
        }
    }

    @Override
    public void showGetCourseResultInUi(final ApiResponse<Product> ar, final RetrofitError e) {
        // The caller returns immediately. The base method runs later on the main thread with the
        // same response and error references.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductFragment_.super.showGetCourseResultInUi(ar, e);
            }
        });
    }

    @Override
    public void getCourseAsync() {
        // Runs the base getCourseAsync on an executor thread. Any Throwable is forwarded to the
        // default uncaught exception handler instead of disappearing in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ProductFragment_.super.getCourseAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProductFragment_.FragmentBuilder_, ProductFragment>
    {

        @Override
        public ProductFragment build() {
            ProductFragment_ fragment_ = new ProductFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter puts one value under its key and returns this builder, so calls chain. A
         * repeated setter overwrites the earlier value.
         */
        public ProductFragment_.FragmentBuilder_ cid(int cid) {
            args.putInt(CID_ARG, cid);
            return this;
        }

        public ProductFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

        public ProductFragment_.FragmentBuilder_ uid(int uid) {
            args.putInt(UID_ARG, uid);
            return this;
        }

        public ProductFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

        public ProductFragment_.FragmentBuilder_ sid(int sid) {
            args.putInt(SID_ARG, sid);
            return this;
        }

    }

}
