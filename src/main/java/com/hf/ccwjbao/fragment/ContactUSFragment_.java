/*
 * Adds lifecycle wiring to ContactUSFragment. onCreate creates configProvider from the host
 * activity and registers for view callbacks before the base onCreate. After the frag_contactus
 * view exists, onViewChanged binds the list and image, wires fl_back to back() and list item taps
 * to onItemClick(), then calls init(). Item taps convert the tapped position into its adapter item
 * before calling the base method.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ContactUSFragment that inflates frag_contactus, binds the views, wires the
 * clicks and creates the preferences. Create it through builder().
 */
public final class ContactUSFragment_
    extends ContactUSFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_contactus, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before the base onCreate runs; getActivity() is the attached host at this point.
        configProvider = new ConfigProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactUSFragment_.FragmentBuilder_ builder() {
        return new ContactUSFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // lv and about are assigned unchecked, so either is null if its id is missing from the
        // layout.
        lv = ((ListView) hasViews.internalFindViewById(R.id.lv));
        about = ((ImageView) hasViews.internalFindViewById(R.id.image_about));
        View view = hasViews.internalFindViewById(R.id.fl_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactUSFragment_.this.back();
                }
            });
        }
        // Looks up the same lv view a second time as an AdapterView, only to attach the item
        // listener; no listener is set if it is absent.
        AdapterView<?> adapterView = ((AdapterView<?>) hasViews.internalFindViewById(R.id.lv));
        if (adapterView != null) {
            adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's adapter item is cast to ListItem; the adapter must hold
                    // ListItem objects, or this cast throws ClassCastException on tap.
                    ContactUSFragment_.this.onItemClick(((ListItem) parent.getAdapter().getItem(position)));
                }
            });
        }
        // init() comes after the item listener is installed, so the listener is already in place
        // when init() runs.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ContactUSFragment_.FragmentBuilder_, ContactUSFragment>
    {

        @Override
        public ContactUSFragment build() {
            // Returns the subclass with the builder's args Bundle attached as arguments.
            ContactUSFragment_ fragment_ = new ContactUSFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
