/*
 * Lets YuyueOrderDetailFragment receive one Orders object as a Serializable argument, have twelve
 * views bound into its fields, and have its back button wired before init() runs. The Orders value
 * travels from builder().orders(...) through the args Bundle and is read back in onCreate, before
 * the base class's onCreate runs. Binding waits for onViewCreated, when the frag_yuyueorderdetail
 * tree exists, and ends by calling init().
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Orders;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of YuyueOrderDetailFragment that inflates frag_yuyueorderdetail, binds the
 * views, wires the clicks and reads the arguments. Create it through builder().
 */
public final class YuyueOrderDetailFragment_
    extends YuyueOrderDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener registry for this instance only. It is made current during onCreate so init_ can
     * register this fragment, and it is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the inflated root. internalFindViewById answers null until it is set.
     */
    private View contentView_;
    public static final String ORDERS_ARG = "orders";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replaces the process-wide current notifier only for the duration of setup and then
        // restores the old one, so this registration stays with this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads the Orders argument before super.onCreate, so the field is set when the base
        // class's onCreate runs.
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
            // Fallback inflation used only when the base class returns no view. attachToRoot is
            // false because the fragment manager attaches the view.
            contentView_ = inflater.inflate(R.layout.frag_yuyueorderdetail, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super.onViewCreated, so the view tree always exists when init() is
        // reached.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static YuyueOrderDetailFragment_.FragmentBuilder_ builder() {
        return new YuyueOrderDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null here without an exception. A view of
        // another class fails at the cast.
        tel = ((EditText) hasViews.internalFindViewById(R.id.tel));
        price = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        price2 = ((TextView) hasViews.internalFindViewById(R.id.tv_price2));
        danhao = ((TextView) hasViews.internalFindViewById(R.id.tv_danhao));
        dianming = ((TextView) hasViews.internalFindViewById(R.id.tv_dianming));
        dtime = ((TextView) hasViews.internalFindViewById(R.id.tv_dtime));
        fangshi = ((TextView) hasViews.internalFindViewById(R.id.tv_fangshi));
        shouyiren = ((TextView) hasViews.internalFindViewById(R.id.tv_shouyiren));
        xiangmu = ((TextView) hasViews.internalFindViewById(R.id.tv_xiangmu));
        state = ((TextView) hasViews.internalFindViewById(R.id.tv_state));
        ytime = ((TextView) hasViews.internalFindViewById(R.id.tv_ytime));
        yuyue = ((Button) hasViews.internalFindViewById(R.id.yuyue));
        // btn_top_out gets a click listener but no field. The listener is skipped if the view is
        // absent.
        View view = hasViews.internalFindViewById(R.id.btn_top_out);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YuyueOrderDetailFragment_.this.back();
                }
            });
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Only a present key is read. The stored object is cast to Orders, so a value of
            // another type fails here with ClassCastException.
            if (args_.containsKey(ORDERS_ARG)) {
                orders = ((Orders) args_.getSerializable(ORDERS_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<YuyueOrderDetailFragment_.FragmentBuilder_, YuyueOrderDetailFragment>
    {

        @Override
        public YuyueOrderDetailFragment build() {
            // Hands out the subclass typed as the base class. Creating the base class directly
            // would get none of the binding or argument reading above.
            YuyueOrderDetailFragment_ fragment_ = new YuyueOrderDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public YuyueOrderDetailFragment_.FragmentBuilder_ orders(Orders orders) {
            // Orders has to be Serializable to go into the Bundle. When the fragment is recreated,
            // the restored Bundle is read again in onCreate.
            args.putSerializable(ORDERS_ARG, orders);
            return this;
        }

    }

}
