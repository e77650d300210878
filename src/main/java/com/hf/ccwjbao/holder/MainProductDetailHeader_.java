/*
 * Subclass that inflates lv_header_productdetail, creates the preference object the parent reads
 * and binds the view fields. It also attaches click handlers for the two quantity controls and the
 * comment link, then calls the parent's init. The preference object is created in the constructor,
 * while inflation, view lookup, listener wiring and init happen only when onFinishInflate runs,
 * which build does at once.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainProductDetailHeader_
    extends MainProductDetailHeader
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainProductDetailHeader_(Context context) {
        super(context);
        init_();
    }

    public static MainProductDetailHeader build(Context context) {
        MainProductDetailHeader_ instance = new MainProductDetailHeader_(context);
        // Inflates immediately, so the returned header is ready for bind and setData.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflated into this view itself, so the layout's views become children of the header.
            inflate(getContext(), R.layout.lv_header_productdetail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Created here, before inflation, because init reads configProvider.phone() and would
        // throw NullPointerException if the field were still null.
        configProvider = new ConfigProvider_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        p_guige = ((TextView) hasViews.internalFindViewById(R.id.p_guige));
        price = ((TextView) hasViews.internalFindViewById(R.id.p_price));
        p_pinlei = ((TextView) hasViews.internalFindViewById(R.id.p_pinlei));
        p_num = ((TextView) hasViews.internalFindViewById(R.id.p_num));
        dianhua = ((TextView) hasViews.internalFindViewById(R.id.p_dianhua));
        title = ((TextView) hasViews.internalFindViewById(R.id.p_title));
        summary = ((TextView) hasViews.internalFindViewById(R.id.p_summary));
        View view = hasViews.internalFindViewById(R.id.ccc01);
        // Each click target is optional: when the layout has no view with that id, no listener is
        // set and the matching click method is never reached.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ccc01();
                }

            }
            );
        }
        view = hasViews.internalFindViewById(R.id.tv_pinglun);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    pinglun();
                }

            }
            );
        }
        view = hasViews.internalFindViewById(R.id.ccc02);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ccc02();
                }

            }
            );
        }
        // Called last so that img, dianhua and the click wiring are all in place when init runs.
        init();
    }

}
