/*
 * Connects MainTwoFragment to frag_maintwo, in the same lifecycle order as the other generated
 * fragments. onCreate registers the notifier and creates the city and config providers before the
 * parent's onCreate. onCreateView inflates the layout when the parent returns none. onViewCreated
 * triggers onViewChanged, which binds a header layout, six image views, the city button and the
 * auto-scroll pager, then attaches the same seven click routes as MainOneFragment_ and calls init.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.CityProvider_;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Generated subclass of MainTwoFragment that inflates frag_maintwo, binds the views, wires the
 * clicks and creates the preferences. Create it through builder().
 */
public final class MainTwoFragment_
    extends MainTwoFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current for registration and the parent's onCreate,
        // then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has run; the null checks below rely on this.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // frag_maintwo is inflated only when the parent class supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_maintwo, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Built before super.onCreate so the parent's onCreate and init find the providers in
        // place; the activity is attached by this point in the lifecycle.
        cityProvider = new CityProvider_(getActivity());
        configProvider = new ConfigProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call is what runs onViewChanged, and with it init, after the view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainTwoFragment_.FragmentBuilder_ builder() {
        return new MainTwoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The seven views bound here (p_head and the six image views) get no click listener in
        // this method; the clickable rows are the ln_* ids below.
        p_head = ((RelativeLayout) hasViews.internalFindViewById(R.id.p_head));
        faxing = ((ImageView) hasViews.internalFindViewById(R.id.faxing));
        meijia = ((ImageView) hasViews.internalFindViewById(R.id.meijia));
        tongcheng = ((ImageView) hasViews.internalFindViewById(R.id.tongcheng));
        jifu = ((ImageView) hasViews.internalFindViewById(R.id.jifu));
        fushi = ((ImageView) hasViews.internalFindViewById(R.id.fushi));
        goss = ((ImageView) hasViews.internalFindViewById(R.id.goss));
        selcity = ((Button) hasViews.internalFindViewById(R.id.selcity));
        viewPager = ((AutoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager));
        View view = hasViews.internalFindViewById(R.id.ln_city);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gocity();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ln_faxing);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gofaxing();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ln_jifu);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gojifu();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ln_meijia);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gomeijia();
                }
            });
        }
        // ln_shejing is routed to gosheying, so trace this click by the method name rather than by
        // the id.
        view = hasViews.internalFindViewById(R.id.ln_shejing);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gosheying();
                }
            });
        }
        // btn_product_jina is routed to gogoss.
        view = hasViews.internalFindViewById(R.id.btn_product_jina);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gogoss();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.ln_tongcheng);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTwoFragment_.this.gotongcheng();
                }
            });
        }
        // init runs after every field above is bound, so it can use all of them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MainTwoFragment_.FragmentBuilder_, MainTwoFragment>
    {

        @Override
        public MainTwoFragment build() {
            MainTwoFragment_ fragment_ = new MainTwoFragment_();
            // The built fragment carries the builder's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
