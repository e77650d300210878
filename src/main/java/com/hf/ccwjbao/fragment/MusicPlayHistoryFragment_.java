/*
 * Extends MusicPlayHistoryFragment to supply its view binding. onCreate registers this instance
 * with a notifier of its own, and onCreateView keeps the root view. After the base onViewCreated,
 * the notifier fills container, root, bottomView and lv, then calls initViews(). Nothing here
 * switches threads, and the builder takes no custom arguments.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of MusicPlayHistoryFragment that inflates frag_music_play_histories and binds
 * the views. Create it through builder().
 */
public final class MusicPlayHistoryFragment_
    extends MusicPlayHistoryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The notifier is current only during onCreate, so registration in init_ lands on this
     * instance alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored around init_ and super.onCreate, leaving any
        // enclosing component's registrations untouched.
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
        // frag_music_play_histories is inflated only when the base onCreateView returns null.
        // attachToRoot is false so the fragment manager can attach it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_music_play_histories, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls onViewChanged only after the base onViewCreated, so bindings follow
        // the base class's view work.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MusicPlayHistoryFragment_.FragmentBuilder_ builder() {
        return new MusicPlayHistoryFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // container, root and bottomView are taken as plain Views with no cast. Only lv is cast,
        // so a non-ListView at that id fails there.
        container = hasViews.internalFindViewById(R.id.container);
        root = hasViews.internalFindViewById(R.id.root);
        bottomView = hasViews.internalFindViewById(R.id.bottom);
        lv = ((ListView) hasViews.internalFindViewById(R.id.lv));
        // initViews() runs after all four fields are assigned. Any of them is null if its id is
        // missing from the layout.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MusicPlayHistoryFragment_.FragmentBuilder_, MusicPlayHistoryFragment>
    {

        @Override
        public MusicPlayHistoryFragment build() {
            // Always creates this subclass, whatever the declared return type, and hands over the
            // builder's bundle as its arguments.
            MusicPlayHistoryFragment_ fragment_ = new MusicPlayHistoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
