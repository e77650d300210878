/*
 * Sets up a tabbed pager screen for one Product. First, onCreate pulls the product out of the
 * arguments before the base onCreate runs. Next, onCreateView supplies frag_productg_manager
 * unless the base class returns a view. Then onViewCreated triggers onViewChanged, which binds
 * pager and tabPageIndicator and then calls init(). There are no clicks and no thread hopping, and
 * the builder's product() setter writes the key that the injection reads.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Product;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ProudctGManagerFragment that inflates frag_productg_manager, binds the
 * views and reads the arguments. Create it through builder().
 */
public final class ProudctGManagerFragment_
    extends ProudctGManagerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Current only while onCreate runs, so the registration in init_ reaches this fragment's own
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Key shared by product() and injectFragmentArguments_.
     */
    public static final String PRODUCT_ARG = "product";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so product is already set when the base onCreate runs.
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
            // attachToRoot is false because the fragment manager attaches the root.
            contentView_ = inflater.inflate(R.layout.frag_productg_manager, container, false);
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
        // Invokes onViewChanged now that internalFindViewById has a root to search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProudctGManagerFragment_.FragmentBuilder_ builder() {
        return new ProudctGManagerFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        // If these ids held other view types, the casts would throw ClassCastException, while a
        // missing id just leaves the field null.
        tabPageIndicator = ((TabPageIndicator) hasViews.internalFindViewById(R.id.tab_indicator));
        // init() runs only after pager and tabPageIndicator are assigned.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PRODUCT_ARG)) {
                // Without the key, product keeps its field value; with it, the result of
                // getSerializable is cast back to Product.
                product = ((Product) args_.getSerializable(PRODUCT_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProudctGManagerFragment_.FragmentBuilder_, ProudctGManagerFragment>
    {

        @Override
        public ProudctGManagerFragment build() {
            ProudctGManagerFragment_ fragment_ = new ProudctGManagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProudctGManagerFragment_.FragmentBuilder_ product(Product product) {
            // Product must implement Serializable for this call to compile. Passing null still
            // stores the key, so the injection then sets product to null.
            args.putSerializable(PRODUCT_ARG, product);
            return this;
        }

    }

}
