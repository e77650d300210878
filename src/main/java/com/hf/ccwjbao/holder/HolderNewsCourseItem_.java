/*
 * Row view for a news or course list that inflates its layout once and then fills the parent's
 * view fields by id. The constructor registers this object as a listener on its own notifier.
 * build() then constructs it and calls onFinishInflate, which inflates the layout into this view
 * and sends the notification, so onViewChanged looks up the child views. Registration must happen
 * before that notification, otherwise the fields stay null.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HolderNewsCourseItem_
    extends HolderNewsCourseItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation, since onFinishInflate can run from build() and again from
     * the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HolderNewsCourseItem_(Context context) {
        super(context);
        init_();
    }

    public static HolderNewsCourseItem build(Context context) {
        HolderNewsCourseItem_ instance = new HolderNewsCourseItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_news_course_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this instance's
        // notifier is swapped in for the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvbmtime = ((TextView) hasViews.internalFindViewById(R.id.tv_bmtime));
        tvyuedu = ((TextView) hasViews.internalFindViewById(R.id.tv_yuedu));
        tvprice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        tvtitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        // tv_title is read a second time, so tvtitle and tvTitle both point at the same TextView.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvkstime = ((TextView)hasViews.internalFindViewById(R.id.tv_kstime));
        img = ((ImageView)hasViews.internalFindViewById(R.id.img));
        tvaddress = ((TextView)hasViews.internalFindViewById(R.id.tv_address));
        tvbaoming = ((TextView)hasViews.internalFindViewById(R.id.tv_baoming));
        tvshang = ((TextView)hasViews.internalFindViewById(R.id.tv_shang));
        tvjstime = ((TextView)hasViews.internalFindViewById(R.id.tv_jstime));
        divider = hasViews.internalFindViewById(R.id.didiver);
        tvrenshu  = (TextView)hasViews.internalFindViewById(R.id.tv_renshu);
    }

}
