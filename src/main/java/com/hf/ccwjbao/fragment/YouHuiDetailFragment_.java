/*
 * Supplies YouHuiDetailFragment's lifecycle plumbing. During onCreate it reads newsTitle and
 * newsId from the arguments and registers with its own notifier. onCreateView inflates
 * frag_youhui_detail unless the parent returns a view. After onViewCreated fires the notifier,
 * onViewChanged binds tv_title and child_frame, routes btn_top_out to back() and calls init(). The
 * builder's newsTitle() and newsId() write the keys that injectFragmentArguments_ reads back.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of YouHuiDetailFragment that inflates frag_youhui_detail, binds the views,
 * wires the clicks and reads the arguments. Create it through builder().
 */
public final class YouHuiDetailFragment_
    extends YouHuiDetailFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Key for the title string; shared by the builder and injectFragmentArguments_.
     */
    public static final String NEWS_TITLE_ARG = "newsTitle";
    /**
     * Key for the int id. It is stored with putInt and read with getInt, so both sides must keep
     * the int type.
     */
    public static final String NEWS_ID_ARG = "newsId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current only during init_, then the previous one returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView, in which case tvTitle and child_frame stay null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view.
            contentView_ = inflater.inflate(R.layout.frag_youhui_detail, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both arguments are injected in onCreate, before the views exist, so init() already sees
        // them.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static YouHuiDetailFragment_.FragmentBuilder_ builder() {
        return new YouHuiDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        // child_frame is bound like any other view; whatever is later placed in it needs this
        // container to exist.
        child_frame = ((FrameLayout) hasViews.internalFindViewById(R.id.child_frame));
        View view = hasViews.internalFindViewById(R.id.btn_top_out);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YouHuiDetailFragment_.this.back();
                }
            });
        }
        // init() runs after both fields and the back button are set up.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is checked on its own, so a bundle holding only the title leaves newsId at
            // its current value.
            if (args_.containsKey(NEWS_TITLE_ARG)) {
                newsTitle = args_.getString(NEWS_TITLE_ARG);
            }
            if (args_.containsKey(NEWS_ID_ARG)) {
                // Runs only when the key is present, so newsId keeps its field default rather than
                // taking getInt's fallback of 0. For example, a builder that set only newsTitle
                // leaves newsId unassigned here.
                newsId = args_.getInt(NEWS_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<YouHuiDetailFragment_.FragmentBuilder_, YouHuiDetailFragment>
    {

        @Override
        public YouHuiDetailFragment build() {
            YouHuiDetailFragment_ fragment_ = new YouHuiDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the title under NEWS_TITLE_ARG; a repeated call keeps the last value.
         */
        public YouHuiDetailFragment_.FragmentBuilder_ newsTitle(String newsTitle) {
            args.putString(NEWS_TITLE_ARG, newsTitle);
            return this;
        }

        /**
         * Stores the id as an int under NEWS_ID_ARG; calls chain, as in
         * builder().newsTitle(t).newsId(5).build().
         */
        public YouHuiDetailFragment_.FragmentBuilder_ newsId(int newsId) {
            args.putInt(NEWS_ID_ARG, newsId);
            return this;
        }

    }

}
