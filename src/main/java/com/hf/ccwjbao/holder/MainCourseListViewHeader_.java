/*
 * Subclass of MainCourseListViewHeader that inflates lv_header_main_course into itself, supplies
 * the item adapter and wires the views. The constructor registers this view with its own notifier
 * and obtains the ItemListAdapter instance. build() calls onFinishInflate(), which inflates once
 * and fires the notifier. onViewChanged() then assigns the view fields, hooks up the comment link
 * and finally calls init().
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ItemListAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainCourseListViewHeader_
    extends MainCourseListViewHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflation when onFinishInflate() is reached more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainCourseListViewHeader_(Context context) {
        super(context);
        init_();
    }

    public static MainCourseListViewHeader build(Context context) {
        MainCourseListViewHeader_ instance = new MainCourseListViewHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_main_course, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only around the registration, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is set during construction, so it exists before setData() attaches it to the
        // list.
        adapters = ItemListAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        companyname = ((TextView) hasViews.internalFindViewById(R.id.p_companyname));
        price = ((TextView) hasViews.internalFindViewById(R.id.p_price));
        uname = ((TextView) hasViews.internalFindViewById(R.id.p_uname));
        title = ((TextView) hasViews.internalFindViewById(R.id.p_title));
        listview = ((ListView) hasViews.internalFindViewById(R.id.listview));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        summary = ((TextView) hasViews.internalFindViewById(R.id.p_summary));
        View tvPinglun = hasViews.internalFindViewById(R.id.tv_pinglun);
        // The click is wired only when the layout contains the comment link.
        if (tvPinglun != null) {
            tvPinglun.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    MainCourseListViewHeader_.this.pinglun();
                }

            }
            );
        }
        // Called last because init() resizes img, which must already be looked up.
        init();
    }

}
