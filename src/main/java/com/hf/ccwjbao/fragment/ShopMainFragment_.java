/*
 * Completes ShopMainFragment using AndroidAnnotations. onCreate reads the cid argument and creates
 * the ConfigProvider_ before the parent's onCreate runs. onCreateView inflates frag_shopmain
 * unless the parent already returns a view. onViewCreated then fires the notifier, and
 * onViewChanged binds the pager, eleven ad images and two text views, wires the clicks to the
 * parent's methods and finally calls init(). FragmentBuilder_ puts cid into the arguments bundle
 * that injectFragmentArguments_ reads back during onCreate.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Generated subclass of ShopMainFragment that inflates frag_shopmain, binds the views, wires the
 * clicks, creates the preferences and reads the arguments. Create it through builder().
 */
public final class ShopMainFragment_
    extends ShopMainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only. onCreate makes it the current notifier, so the registration
     * in init_ attaches this fragment to it and not to whichever notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stays null until onCreateView runs. While it is null, internalFindViewById returns null for
     * every id.
     */
    private View contentView_;
    /**
     * Bundle key shared by the builder's cid(int) and injectFragmentArguments_, so both sides stay
     * in step only while they use this constant.
     */
    public static final String CID_ARG = "cid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, which is kept so it can be
        // put back once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so cid and configProvider are already set when the
        // parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so listeners that register later are not attached to
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search only inside the stored root. Before onCreateView, or when no root exists,
        // every lookup yields null, and onViewChanged then skips the click wiring for that id.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a view of the wrong type only fails at the caller's
        // assignment, for example if view_pager were not an AutoScrollViewPager.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the layout is inflated here only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.frag_shopmain, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this moment, which onCreate has just set
        // to onViewChangedNotifier_. That is why onViewChanged runs when onViewCreated notifies.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are applied before configProvider is built and before the parent's onCreate,
        // so every later step sees the passed cid.
        injectFragmentArguments_();
        // getActivity() is available here because a fragment's onCreate runs after it has been
        // attached.
        configProvider = new ConfigProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before the bindings, so at that point viewPager, the ad
        // images and the text views are still unset.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this), which binds the fields through internalFindViewById and then
        // calls init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starting point for this screen. For example, builder().cid(5).build() returns a
     * ShopMainFragment_ whose cid field becomes 5 during onCreate.
     */
    public static ShopMainFragment_.FragmentBuilder_ builder() {
        return new ShopMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned even when the lookup returns null, so a view missing from the
        // layout leaves its field null instead of failing here.
        viewPager = ((AutoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager));
        ad1 = ((ImageView) hasViews.internalFindViewById(R.id.ad1));
        ad2 = ((ImageView) hasViews.internalFindViewById(R.id.ad2));
        ad3 = ((ImageView) hasViews.internalFindViewById(R.id.ad3));
        ad4 = ((ImageView) hasViews.internalFindViewById(R.id.ad4));
        ad5 = ((ImageView) hasViews.internalFindViewById(R.id.ad5));
        ad6 = ((ImageView) hasViews.internalFindViewById(R.id.ad6));
        ad7 = ((ImageView) hasViews.internalFindViewById(R.id.ad7));
        ad8 = ((ImageView) hasViews.internalFindViewById(R.id.ad8));
        ad9 = ((ImageView) hasViews.internalFindViewById(R.id.ad9));
        ad10 = ((ImageView) hasViews.internalFindViewById(R.id.ad10));
        ad11 = ((ImageView) hasViews.internalFindViewById(R.id.ad11));
        tvCname = ((TextView) hasViews.internalFindViewById(R.id.tv_cname));
        nongzi = ((TextView) hasViews.internalFindViewById(R.id.nongzi));
        // A click handler is attached only when the id is found, so a layout without that view
        // simply has no handler for it.
        View view = hasViews.internalFindViewById(R.id.title_l_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.back();
                }
            });
        }
        // The ad images are looked up a second time for their click handlers; ad1 through ad11
        // each forward to the doad method with the same number.
        view = hasViews.internalFindViewById(R.id.ad1);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad1();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad2);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad2();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad3);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad3();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad4);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad4();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad5);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad5();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad6);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad6();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad7);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad7();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad8);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad8();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad9);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad9();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad10);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad10();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ad11);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doad11();
                }
            });
        }
        // The ids outspur, todeposit, phoneapp and setting forward to doorder, recharge, groupbuy
        // and lottery; the called method, not the id, decides what runs.
        view = hasViews.internalFindViewById(R.id.outspur);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.doorder();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.todeposit);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.recharge();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.phoneapp);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.groupbuy();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.setting);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.lottery();
                }
            });
        }
        // title_r_bt forwards to search and title_l_bt, above, to back.
        view = hasViews.internalFindViewById(R.id.title_r_bt);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopMainFragment_.this.search();
                }
            });
        }
        // init() comes last, so every field and click handler set above is already in place when
        // it runs.
        init();
    }

    /**
     * cid is read only when the key is present, so a fragment built without cid(int) keeps the
     * field's default value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CID_ARG)) {
                cid = args_.getInt(CID_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle; build() hands that bundle to a new
     * ShopMainFragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ShopMainFragment_.FragmentBuilder_, ShopMainFragment>
    {

        @Override
        public ShopMainFragment build() {
            ShopMainFragment_ fragment_ = new ShopMainFragment_();
            // The arguments must be set before the fragment is created by the framework, because
            // onCreate reads them through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores cid under CID_ARG and returns the builder so calls can be chained.
         */
        public ShopMainFragment_.FragmentBuilder_ cid(int cid) {
            args.putInt(CID_ARG, cid);
            return this;
        }

    }

}
