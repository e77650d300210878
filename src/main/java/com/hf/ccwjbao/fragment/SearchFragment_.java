/*
 * Creates the fragment through a builder that can put an integer cid into the argument bundle, and
 * injects it into the cid field during onCreate. It inflates frag_search when the base class
 * offers no view. After the view exists, it binds the spinner, the text field and the search
 * button, sends btn_back clicks to back() and btn_search clicks to search(), and then calls
 * init(). Everything happens on the main thread; nothing here starts background work.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of SearchFragment that inflates frag_search, binds the views, wires the
 * clicks and reads the arguments. Create it through builder().
 */
public final class SearchFragment_
    extends SearchFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds only this fragment as listener, because onCreate installs it just while init_
     * registers.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public static final String CID_ARG = "cid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments go in before super.onCreate, so cid is set when the base onCreate runs. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has produced a view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching; the fragment manager places the returned view in the
            // container.
            contentView_ = inflater.inflate(R.layout.frag_search, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs first; only then are the fields bound and init() called, so
        // base-class code there sees them still unset.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchFragment_.FragmentBuilder_ builder() {
        return new SearchFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; an id bound to a different widget
        // type makes the cast throw.
        Spinner1 = ((Spinner) hasViews.internalFindViewById(R.id.Spinnered));
        editSearch = ((EditText) hasViews.internalFindViewById(R.id.edit_search));
        btnSearch = ((Button) hasViews.internalFindViewById(R.id.btn_search));
        View view = hasViews.internalFindViewById(R.id.btn_back);
        // The click hooks use the same null check, so a missing button is skipped quietly.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchFragment_.this.back();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_search);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchFragment_.this.search();
                }
            });
        }
        // Runs after all three fields are bound and both listeners are attached.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Read only when present; with no cid key, or no arguments at all, cid keeps its
            // default. builder().cid(3).build() leads to cid == 3 after onCreate.
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchFragment_.FragmentBuilder_, SearchFragment>
    {

        @Override
        public SearchFragment build() {
            // Each call makes a new fragment with the args built so far.
            SearchFragment_ fragment_ = new SearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SearchFragment_.FragmentBuilder_ cid(int cid) {
            // A second call overwrites the first; returns this so calls chain.
            args.putInt(CID_ARG, cid);
            return this;
        }

    }

}
