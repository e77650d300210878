/*
 * Connects MainFragment to frag_main. onCreate registers this fragment with its own notifier, and
 * onCreateView inflates the layout when the parent class returns no view. onViewCreated then
 * triggers onViewChanged, which binds the tab container and the frame and then calls init. No
 * click listeners are wired here.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of MainFragment that inflates frag_main and binds the views. Create it
 * through builder().
 */
public final class MainFragment_
    extends MainFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only during registration and the parent's onCreate;
        // the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView, so a lookup made that early would bind null fields.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // frag_main is inflated only when the parent class supplied no view; the container is
            // not attached to because the fragment manager does that.
            contentView_ = inflater.inflate(R.layout.frag_main, container, false);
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

    public static MainFragment_.FragmentBuilder_ builder() {
        return new MainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tabContainer is bound as a plain ViewGroup, so any layout type under the tab_container
        // id is accepted.
        tabContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.tab_container));
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frame));
        // init runs after both fields are set, so it can fill tabContainer and frameLayout.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MainFragment_.FragmentBuilder_, MainFragment>
    {

        @Override
        public MainFragment build() {
            MainFragment_ fragment_ = new MainFragment_();
            // The built fragment carries the builder's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
