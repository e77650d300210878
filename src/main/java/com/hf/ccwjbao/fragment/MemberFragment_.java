/*
 * Connects MemberFragment to frag_member. onCreate registers this fragment with its own notifier,
 * and onCreateView inflates the layout when the parent returns none. onViewCreated triggers
 * onViewChanged, which attaches the five row click listeners. No fields are bound and no init
 * method is called, so the fragment's behaviour comes entirely from these clicks.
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
 * Generated subclass of MemberFragment that inflates frag_member and wires the clicks. Create it
 * through builder().
 */
public final class MemberFragment_
    extends MemberFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only while init_ and the parent's onCreate run, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored the root view, which is why each listener is
        // guarded.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // frag_member is inflated only when the parent class returned no view; attachToRoot is
        // false because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_member, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's onViewCreated runs first; the notification then runs onViewChanged to
        // attach the listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MemberFragment_.FragmentBuilder_ builder() {
        return new MemberFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each row id maps to the method of the same name. A missing id is skipped silently rather
        // than failing, leaving that row without a click.
        View view = hasViews.internalFindViewById(R.id.tv_cang);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberFragment_.this.cang();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_pinglun);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberFragment_.this.pinglun();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_youhui);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberFragment_.this.youhui();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_yongjin);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberFragment_.this.yongjin();
                }
            });
        }
        // tv_more reaches more(), the one row that does not check for a login.
        view = hasViews.internalFindViewById(R.id.tv_more);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberFragment_.this.more();
                }
            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MemberFragment_.FragmentBuilder_, MemberFragment>
    {

        @Override
        public MemberFragment build() {
            MemberFragment_ fragment_ = new MemberFragment_();
            // The built fragment carries the builder's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
