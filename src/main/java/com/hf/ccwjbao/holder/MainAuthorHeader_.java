/*
 * Subclass of MainAuthorHeader that inflates lv_header_author into itself, fills the base class's
 * view fields and wires the comment button. The constructor registers this view with its own
 * notifier. build() calls onFinishInflate(), which inflates once and fires the notifier.
 * onViewChanged() then runs the lookups, the click wiring and finally init(), in that order.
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

public final class MainAuthorHeader_
    extends MainAuthorHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated again if onFinishInflate() runs a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainAuthorHeader_(Context context) {
        super(context);
        init_();
    }

    public static MainAuthorHeader build(Context context) {
        MainAuthorHeader_ instance = new MainAuthorHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_author, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only around the registration, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        company = ((TextView) hasViews.internalFindViewById(R.id.p_company));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        uname = ((TextView) hasViews.internalFindViewById(R.id.p_uname));
        p_pinglun = ((TextView) hasViews.internalFindViewById(R.id.p_pinglun));
        address = ((TextView) hasViews.internalFindViewById(R.id.p_address));
        p_cang = ((TextView) hasViews.internalFindViewById(R.id.p_cang));
        p_zan = ((TextView) hasViews.internalFindViewById(R.id.p_zan));
        tel = ((TextView) hasViews.internalFindViewById(R.id.p_tel));
        View btnGobuy2 = hasViews.internalFindViewById(R.id.btn_gobuy2);
        // The click is wired only when the layout contains the button.
        if (btnGobuy2 != null) {
            btnGobuy2.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    MainAuthorHeader_.this.pinglun();
                }

            }
            );
        }
        // Called last because init() resizes img, which must already be looked up.
        init();
    }

}
