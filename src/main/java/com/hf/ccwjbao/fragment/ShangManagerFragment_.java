/*
 * Sets up ShangManagerFragment from its arguments and views. builder() collects keyword, a
 * Serializable Shang and sid into the argument Bundle, and onCreate assigns them to the base
 * fields before the base onCreate runs. onViewCreated then binds the tab indicator, pager, title,
 * image and text views, hooks back and search, and calls init(). All work stays on the calling
 * thread; nothing here posts or runs in the background.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Shang;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ShangManagerFragment that inflates frag_shang_manager, binds the views,
 * wires the clicks and reads the arguments. Create it through builder().
 */
public final class ShangManagerFragment_
    extends ShangManagerFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this fragment's registration during onCreate and fires onViewChanged each time
     * onViewCreated runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bundle keys written by FragmentBuilder_ and read by injectFragmentArguments_; both sides
     * must use the same constant.
     */
    public static final String KEYWORD_ARG = "keyword";
    public static final String SHANG_ARG = "shang";
    public static final String SID_ARG = "sid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this notifier into the static slot so init_ registers here, then restores the
        // previous one once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has stored a root view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates frag_shang_manager only when the base onCreateView returns null. The view is
        // not attached, since the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_shang_manager, container, false);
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShangManagerFragment_.FragmentBuilder_ builder() {
        return new ShangManagerFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout leave these fields null, and init() runs only after all of
        // them are assigned.
        tabPageIndicator = ((TabPageIndicator) hasViews.internalFindViewById(R.id.tab_indicator));
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        tv_nav_title = ((TextView) hasViews.internalFindViewById(R.id.tv_nav_title));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        p_title = ((TextView) hasViews.internalFindViewById(R.id.p_title));
        p_address = ((TextView) hasViews.internalFindViewById(R.id.p_address));
        View view = hasViews.internalFindViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShangManagerFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.search);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShangManagerFragment_.this.search();
                }
            });
        }
        // Runs on each view creation, after the fields and both click listeners are set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(KEYWORD_ARG)) {
                keyword = args_.getString(KEYWORD_ARG);
            }
            if (args_.containsKey(SHANG_ARG)) {
                // getSerializable returns Serializable, so the cast to Shang is needed. A null
                // stored by the builder still passes the containsKey test and comes back as null.
                shang = ((Shang) args_.getSerializable(SHANG_ARG));
            }
            if (args_.containsKey(SID_ARG)) {
                sid = args_.getInt(SID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShangManagerFragment_.FragmentBuilder_, ShangManagerFragment>
    {

        @Override
        public ShangManagerFragment build() {
            ShangManagerFragment_ fragment_ = new ShangManagerFragment_();
            // The builder's args become the fragment's arguments, read back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ShangManagerFragment_.FragmentBuilder_ keyword(String keyword) {
            args.putString(KEYWORD_ARG, keyword);
            return this;
        }

        /**
         * Putting shang into the Bundle requires it to be Serializable. The key is kept even when
         * shang is null.
         */
        public ShangManagerFragment_.FragmentBuilder_ shang(Shang shang) {
            args.putSerializable(SHANG_ARG, shang);
            return this;
        }

        /**
         * Setters return this for chaining, and an unset key leaves its field at the base default.
         */
        public ShangManagerFragment_.FragmentBuilder_ sid(int sid) {
            args.putInt(SID_ARG, sid);
            return this;
        }

    }

}
