/*
 * Supplies TuiguangFrament's Android lifecycle plumbing. onCreate registers the instance with its
 * own view-change notifier, and onCreateView inflates frag_tuiguang unless the parent class
 * already returned a view. onViewCreated then fires that notifier, so onViewChanged looks up
 * tv_tgid, hooks btn_top_out to back() and finally calls init(). Every lookup reads the root view
 * stored by onCreateView, so binding can only succeed after that call. Instances come from
 * builder(), whose build() returns this subclass typed as the parent.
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
 * Generated subclass of TuiguangFrament that inflates frag_tuiguang, binds the views and wires the
 * clicks. Create it through builder().
 */
public final class TuiguangFrament_
    extends TuiguangFrament
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this fragment alone; it only ever holds the listener that init_ registers during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the registration
        // inside init_ lands on it. The previous notifier is put back right after super.onCreate,
        // so later registrations go wherever they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has run, every lookup returns null, and onViewChanged then leaves
        // tgid null and wires no click.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.frag_tuiguang, container, false);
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

    public static TuiguangFrament_.FragmentBuilder_ builder() {
        return new TuiguangFrament_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tgid = ((TextView) hasViews.internalFindViewById(R.id.tv_tgid));
        View view = hasViews.internalFindViewById(R.id.btn_top_out);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TuiguangFrament_.this.back();
                }
            });
        }
        // Runs last, after the field lookup and the click wiring, so init() finds them already in
        // place.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TuiguangFrament_.FragmentBuilder_, TuiguangFrament>
    {

        @Override
        public TuiguangFrament build() {
            // Hands out this subclass rather than the parent, so the lifecycle hooks above run;
            // args is the builder's bundle of collected arguments.
            TuiguangFrament_ fragment_ = new TuiguangFrament_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
