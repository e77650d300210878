/*
 * Sets up ShopCateFragment from one argument and a screen of entry buttons. builder().cid(..)
 * stores the one argument, which onCreate assigns to cid before the base onCreate runs. When the
 * view is created, onViewChanged binds the title and the two LinearLayouts. It routes the back
 * button, twelve golist buttons and the right title button to their base methods, then calls
 * init(). Every button is looked up and wired the same way, so adding one means a layout id, a
 * base method and one more block in onViewChanged.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ShopCateFragment that inflates frag_shopcate, binds the views, wires the
 * clicks and reads the arguments. Create it through builder().
 */
public final class ShopCateFragment_
    extends ShopCateFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Calls onViewChanged from onViewCreated once this fragment is registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Key used by both the cid setter and injectFragmentArguments_.
     */
    public static final String CID_ARG = "cid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier so init_ registers with it, then restores the previous one after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads cid ahead of super.onCreate so the base onCreate sees it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView stores the root view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a null from the base onCreateView leads to inflating frag_shopcate, unattached.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_shopcate, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Base view setup runs first; the notifier then binds the views and calls init().
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShopCateFragment_.FragmentBuilder_ builder() {
        return new ShopCateFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids not found in the layout leave these fields null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        main_1 = ((LinearLayout) hasViews.internalFindViewById(R.id.main_1));
        main_2 = ((LinearLayout) hasViews.internalFindViewById(R.id.main_2));
        // Each clickable id is looked up and skipped if absent, so a layout lacking one of these
        // buttons still loads, just without that listener.
        View view = hasViews.internalFindViewById(R.id.title_l_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.back();
                }
            });
        }
        // golist and golist2 onward each map to the base method with the same name, so ids and
        // method names must stay in step.
        view = hasViews.internalFindViewById(R.id.golist);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist2);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist2();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist3);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist3();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist4);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist4();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist5);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist5();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist6);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist6();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist7);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist7();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist9);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist9();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist10);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist10();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist11);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist11();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist12);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist12();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.golist13);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.golist13();
                }
            });
        }
        // The right title button leads to search, not to a golist method.
        view = hasViews.internalFindViewById(R.id.title_r_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopCateFragment_.this.search();
                }
            });
        }
        // init() runs once all fourteen listeners are set: back, the twelve golist entries and
        // search.
        init();
    }

    private void injectFragmentArguments_() {
        // Without arguments, or without the cid key, cid keeps the base default.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShopCateFragment_.FragmentBuilder_, ShopCateFragment>
    {

        @Override
        public ShopCateFragment build() {
            // The args Bundle, holding cid if it was set, becomes the fragment's arguments.
            ShopCateFragment_ fragment_ = new ShopCateFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns this for chaining. Leaving it out means no cid key, and injectFragmentArguments_
         * does not touch cid.
         */
        public ShopCateFragment_.FragmentBuilder_ cid(int cid) {
            args.putInt(CID_ARG, cid);
            return this;
        }

    }

}
