/*
 * Wraps OrderResultFragment so that it receives an Orders object through its arguments and has its
 * order text views and the gohome click bound before init() runs. onCreate registers this object
 * with a private notifier and reads the orders argument. Once the frag_orderresult root exists,
 * onViewCreated fires the notifier, and onViewChanged does the binding. No background or
 * main-thread handoff is made here.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Orders;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of OrderResultFragment that inflates frag_orderresult, binds the views, wires
 * the clicks and reads the arguments. Create it through builder().
 */
public final class OrderResultFragment_
    extends OrderResultFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Key used both by the builder's orders setter and by injectFragmentArguments_.
     */
    public static final String ORDERS_ARG = "orders";

    /**
     * Registers this object while its own notifier is current, then restores the earlier notifier,
     * so orders is already set when the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups go through the stored root and yield null before onCreateView or for an unknown id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    /**
     * Falls back to inflating frag_orderresult only when the base class returns no view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_orderresult, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base onViewCreated runs first, so at that point the seven order text fields have not
        // yet been bound by this class.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderResultFragment_.FragmentBuilder_ builder() {
        return new OrderResultFragment_.FragmentBuilder_();
    }

    /**
     * Binds all seven text views before init(), so init() can fill them from orders; a missing id
     * leaves its field null, and only the gohome view is null-checked before use.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        orderuname = ((TextView) hasViews.internalFindViewById(R.id.orderuname));
        ordermobile = ((TextView) hasViews.internalFindViewById(R.id.ordermobile));
        orderaddress = ((TextView) hasViews.internalFindViewById(R.id.orderaddress));
        ordertime = ((TextView) hasViews.internalFindViewById(R.id.ordertime));
        orderprice = ((TextView) hasViews.internalFindViewById(R.id.orderprice));
        orderstate = ((TextView) hasViews.internalFindViewById(R.id.orderstate));
        ordernums = ((TextView) hasViews.internalFindViewById(R.id.ordernums));
        View view = hasViews.internalFindViewById(R.id.gohome);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderResultFragment_.this.gohome();
                }
            });
        }
        init();
    }

    /**
     * The orders object comes back through getSerializable and a cast; without the key, the field
     * keeps its base-class value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(ORDERS_ARG)) {
                orders = ((Orders) args_.getSerializable(ORDERS_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderResultFragment_.FragmentBuilder_, OrderResultFragment>
    {

        @Override
        public OrderResultFragment build() {
            OrderResultFragment_ fragment_ = new OrderResultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the object with putSerializable, so what the fragment reads back is restored from
         * the Bundle as an Orders.
         */
        public OrderResultFragment_.FragmentBuilder_ orders(Orders orders) {
            args.putSerializable(ORDERS_ARG, orders);
            return this;
        }

    }

}
