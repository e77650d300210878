/*
 * Subclass that inflates lv_header_news into the header, looks up each view field from it and then
 * calls the parent's init. Create instances through build: the constructor only registers this
 * object as a view-change listener, and inflation, lookup and init all run from onFinishInflate.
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

public final class MainNewsHeader_
    extends MainNewsHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice; repeated onFinishInflate calls only reach the
     * parent's handler.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainNewsHeader_(Context context) {
        super(context);
        init_();
    }

    public static MainNewsHeader build(Context context) {
        MainNewsHeader_ instance = new MainNewsHeader_(context);
        // The header is created in code rather than from XML, so this explicit call is what
        // inflates the layout and binds the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_news, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below lands on it, then restores
        // the previous notifier so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type for an id only fails where the result is assigned to a
        // typed field.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvkstime = ((TextView) hasViews.internalFindViewById(R.id.tv_kstime));
        tvbmtime = ((TextView) hasViews.internalFindViewById(R.id.tv_bmtime));
        tvbaoming = ((TextView) hasViews.internalFindViewById(R.id.tv_baoming));
        tvshang = ((TextView) hasViews.internalFindViewById(R.id.tv_shang));
        tvjstime = ((TextView) hasViews.internalFindViewById(R.id.tv_jstime));
        tvrenshu = ((TextView) hasViews.internalFindViewById(R.id.tv_renshu));
        tvaddress = ((TextView) hasViews.internalFindViewById(R.id.tv_address));
        tvprice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        tvtitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        // Runs after every field is assigned, because init reads img.
        init();
    }

}
