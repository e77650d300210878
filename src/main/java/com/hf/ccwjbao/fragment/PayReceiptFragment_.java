/*
 * Supplies PayReceiptFragment with its root view, its tv_content binding and a ConfigProvider_
 * built from the host activity. onCreate registers the fragment on its own notifier, and
 * onCreateView keeps the root view. onViewCreated then fires the notifier, so the binding and
 * init() run once the view tree exists.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of PayReceiptFragment that inflates frag_pay_receipt, binds the views and
 * creates the preferences. Create it through builder().
 */
public final class PayReceiptFragment_
    extends PayReceiptFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier. onCreate makes it the current one while init_ registers
     * this fragment, so onViewCreated reaches only this fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs inside the swap and before super.onCreate. The listener therefore lands on
        // this fragment's notifier, and configProvider is set before the base onCreate runs. The
        // previous notifier is put back afterwards, so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has stored a root view, every lookup yields null, and so would the
        // binding in onViewChanged.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A root view from the base class wins. Only a null from it makes this inflate
        // frag_pay_receipt, with attachToRoot false because the fragment machinery adds the
        // returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_pay_receipt, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        configProvider = new ConfigProvider_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PayReceiptFragment_.FragmentBuilder_ builder() {
        return new PayReceiptFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PayReceiptFragment_.FragmentBuilder_, PayReceiptFragment>
    {

        @Override
        public PayReceiptFragment build() {
            PayReceiptFragment_ fragment_ = new PayReceiptFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
