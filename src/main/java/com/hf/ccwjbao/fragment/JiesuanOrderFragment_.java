/*
 * Connects JiesuanOrderFragment to frag_jiesuan at run time. onCreate registers this fragment with
 * its own notifier. onCreateView inflates the layout unless the parent class already returned a
 * view. onViewCreated then fires the notifier, so onViewChanged looks up the two text views,
 * attaches the two click listeners and calls init last. All lookups read from contentView_, so
 * they only succeed after onCreateView has run. builder() is the way to get an instance with an
 * argument bundle set.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of JiesuanOrderFragment that inflates frag_jiesuan, binds the views and wires
 * the clicks. Create it through builder().
 */
public final class JiesuanOrderFragment_
    extends JiesuanOrderFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only while init_ registers the listener and the
        // parent's onCreate runs. The previous notifier is restored afterwards, so later
        // registrations by other components do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored a root view, which is why each click binding
        // below checks for null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates frag_jiesuan only when the parent class made no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_jiesuan, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's onViewCreated runs first; the notification that follows is what triggers
        // onViewChanged and so init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JiesuanOrderFragment_.FragmentBuilder_ builder() {
        return new JiesuanOrderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvNum = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        txt_total_price = ((TextView) hasViews.internalFindViewById(R.id.btn_heji));
        View view = hasViews.internalFindViewById(R.id.btn_address);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JiesuanOrderFragment_.this.selectAddress();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.title_l_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JiesuanOrderFragment_.this.back();
                }
            });
        }
        // init runs after tvNum and txt_total_price are bound, so it can write the count and
        // total. If the layout lacked either id, that field would be null.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<JiesuanOrderFragment_.FragmentBuilder_, JiesuanOrderFragment>
    {

        @Override
        public JiesuanOrderFragment build() {
            JiesuanOrderFragment_ fragment_ = new JiesuanOrderFragment_();
            // args holds whatever was put into the builder and becomes the fragment's argument
            // bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
