/*
 * Adds lifecycle wiring to CangManagerFragment. onCreate registers this instance with its own
 * notifier, and onCreateView inflates frag_cang_manager when the base class gives no view.
 * onViewCreated then reaches onViewChanged, which binds the ViewPager and TabPageIndicator, wires
 * the header back click and calls init(). There is no background or argument handling;
 * builder().build() just attaches the builder's Bundle.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of CangManagerFragment that inflates frag_cang_manager, binds the views and
 * wires the clicks. Create it through builder().
 */
public final class CangManagerFragment_
    extends CangManagerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this notifier is current, which is why the swap brackets
        // init_ and the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before a view exists yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // frag_cang_manager is the fallback view; attachToRoot is false since the fragment
            // manager attaches it.
            contentView_ = inflater.inflate(R.layout.frag_cang_manager, container, false);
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

    public static CangManagerFragment_.FragmentBuilder_ builder() {
        return new CangManagerFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // pager and tabPageIndicator are set without null checks, so a layout lacking either id
        // leaves that field null when init() runs.
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        tabPageIndicator = ((TabPageIndicator) hasViews.internalFindViewById(R.id.tab_indicator));
        View view = hasViews.internalFindViewById(R.id.head_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CangManagerFragment_.this.back();
                }
            });
        }
        // Runs once both views are bound and the back click is wired.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CangManagerFragment_.FragmentBuilder_, CangManagerFragment>
    {

        @Override
        public CangManagerFragment build() {
            // The builder's args become this fragment's arguments, though this class reads none of
            // them.
            CangManagerFragment_ fragment_ = new CangManagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
