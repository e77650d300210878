/*
 * Prepares ProductFsDetailFragment from six arguments read during onCreate: cid, a serialized
 * Product, productId, courseId, flag and courseName. Once the view exists it binds the title, the
 * MyScrollView and two FrameLayouts, wires the back click and calls init(). getDataAsync runs the
 * base data load on BackgroundExecutor. showGetDataInUiThread posts the base handling to the main
 * looper, so the load may report from its worker thread.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.widget.MyScrollView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of ProductFsDetailFragment that inflates frag_productfs_detail, binds the
 * views, wires the clicks and reads the arguments, and runs the background and main-thread calls
 * declared in ProductFsDetailFragment. Create it through builder().
 */
public final class ProductFsDetailFragment_
    extends ProductFsDetailFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Handler on the main looper; posts are run in order on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public static final String CID_ARG = "cid";
    /**
     * PRODUCT_ARG carries a Serializable Product, unlike the int and String keys around it.
     */
    public static final String PRODUCT_ARG = "product";
    public static final String PRODUCT_ID_ARG = "productId";
    public static final String COURSE_ID_ARG = "courseId";
    public static final String FLAG_ARG = "flag";
    public static final String COURSE_NAME_ARG = "courseName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and listener registration both happen inside the notifier swap and before the
        // base onCreate, so the base class sees the injected fields.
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
        // frag_productfs_detail is inflated only if the base class returns no view. It stays
        // unattached because the fragment machinery adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_productfs_detail, container, false);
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

    public static ProductFsDetailFragment_.FragmentBuilder_ builder() {
        return new ProductFsDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        myScrollView = ((MyScrollView) hasViews.internalFindViewById(R.id.sv));
        head_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.head_frame));
        child_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.child_frame));
        // Only iv_back gets a listener; the other bound views get none from this class.
        View view = hasViews.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductFsDetailFragment_.this.back();
                }
            });
        }
        // init() can use tvTitle, myScrollView, head_frame and child_frame, each of which is null
        // if the layout lacks its id.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys that are present get copied. With builder().productId(12).flag(1).build(),
        // productId becomes 12 and flag becomes 1, while product, cid, courseId and courseName
        // keep their base values.
        if (args_ != null) {
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
            if (args_.containsKey(PRODUCT_ARG)) {
                // The cast expects the value under this key to be a Product, which is what the
                // product setter stores.
                product = ((Product) args_.getSerializable(PRODUCT_ARG));
            }
            if (args_.containsKey(PRODUCT_ID_ARG)) {
                productId = args_.getInt(PRODUCT_ID_ARG);
            }
            if (args_.containsKey(COURSE_ID_ARG)) {
                courseId = args_.getInt(COURSE_ID_ARG);
            }
            if (args_.containsKey(FLAG_ARG)) {
                flag = args_.getInt(FLAG_ARG);
            }
            if (args_.containsKey(COURSE_NAME_ARG)) {
                courseName = args_.getString(COURSE_NAME_ARG);
            }
        }
    }

    @Override
    public void showGetDataInUiThread(final ApiResponse<Product> rs, final RetrofitError e) {
        // Returns immediately; the base handling runs later on the main thread with the same rs
        // and e.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductFsDetailFragment_.super.showGetDataInUiThread(rs, e);
            }
        });
    }

    @Override
    public void getDataAsync() {
        // Executes the base getDataAsync away from the calling thread and passes any Throwable to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ProductFsDetailFragment_.super.getDataAsync();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProductFsDetailFragment_.FragmentBuilder_, ProductFsDetailFragment>
    {

        @Override
        public ProductFsDetailFragment build() {
            ProductFsDetailFragment_ fragment_ = new ProductFsDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProductFsDetailFragment_.FragmentBuilder_ cid(int cid) {
            args.putInt(CID_ARG, cid);
            return this;
        }

        /**
         * Stores the Product with putSerializable; injectFragmentArguments_ reads it back with
         * getSerializable.
         */
        public ProductFsDetailFragment_.FragmentBuilder_ product(Product product) {
            args.putSerializable(PRODUCT_ARG, product);
            return this;
        }

        /**
         * The int and String setters each store one value under their key and return the builder.
         * Repeating a setter overwrites the earlier value.
         */
        public ProductFsDetailFragment_.FragmentBuilder_ productId(int productId) {
            args.putInt(PRODUCT_ID_ARG, productId);
            return this;
        }

        public ProductFsDetailFragment_.FragmentBuilder_ courseId(int courseId) {
            args.putInt(COURSE_ID_ARG, courseId);
            return this;
        }

        public ProductFsDetailFragment_.FragmentBuilder_ flag(int flag) {
            args.putInt(FLAG_ARG, flag);
            return this;
        }

        public ProductFsDetailFragment_.FragmentBuilder_ courseName(String courseName) {
            args.putString(COURSE_NAME_ARG, courseName);
            return this;
        }

    }

}
