/*
 * Wraps PayLogFragment so that its view comes from frag_paylog when the base class supplies none.
 * It runs the same notifier registration and notification as the other fragments, but
 * onViewChanged binds nothing and never calls init().
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of PayLogFragment that inflates frag_paylog. Create it through builder().
 */
public final class PayLogFragment_
    extends PayLogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * The notifier swap registers this object, yet the resulting notification does nothing because
     * onViewChanged is empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has stored the root view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Uses the base view if there is one; otherwise inflates frag_paylog without attaching it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_paylog, container, false);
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

    public static PayLogFragment_.FragmentBuilder_ builder() {
        return new PayLogFragment_.FragmentBuilder_();
    }

    /**
     * Empty: no views are bound, no clicks are set and no init() is called.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PayLogFragment_.FragmentBuilder_, PayLogFragment>
    {

        /**
         * Always creates PayLogFragment_, with the builder's args Bundle as its arguments.
         */
        @Override
        public PayLogFragment build() {
            PayLogFragment_ fragment_ = new PayLogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
