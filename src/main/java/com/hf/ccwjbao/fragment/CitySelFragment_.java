/*
 * Adds lifecycle wiring to CitySelFragment. During onCreate it creates cityProvider from the host
 * activity and registers for view callbacks, all before the base onCreate. Once the citysel layout
 * is in place, onViewChanged binds the expandable list, wires fl_back to back() and calls init().
 * Instances come from builder().build().
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.CityProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of CitySelFragment that inflates citysel, binds the views, wires the clicks
 * and creates the preferences. Create it through builder().
 */
public final class CitySelFragment_
    extends CitySelFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ comes first so cityProvider exists before the base onCreate; the notifier swap
        // keeps the registration on this instance.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked generic cast; a type mismatch only shows at the caller's cast.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base onCreateView returns null; not attached to the container
            // here.
            contentView_ = inflater.inflate(R.layout.citysel, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is available because onCreate follows attachment.
        cityProvider = new CityProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CitySelFragment_.FragmentBuilder_ builder() {
        return new CitySelFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound without a null check; listView is null if citysel has no view with id all.
        listView = ((ExpandableListView) hasViews.internalFindViewById(R.id.all));
        // The back target is optional; without fl_back no click listener is set.
        View view = hasViews.internalFindViewById(R.id.fl_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CitySelFragment_.this.back();
                }
            });
        }
        // Called after listView and the back click are set, so init() can rely on them being
        // assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CitySelFragment_.FragmentBuilder_, CitySelFragment>
    {

        @Override
        public CitySelFragment build() {
            CitySelFragment_ fragment_ = new CitySelFragment_();
            // Always returns the subclass with the builder's arguments attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
