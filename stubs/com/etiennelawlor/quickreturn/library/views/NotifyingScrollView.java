// Stand-in for QuickReturn's NotifyingScrollView (com.etiennelawlor.quickreturn.library.views): a ScrollView (the tree only places it in a layout).
package com.etiennelawlor.quickreturn.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Has no scroll-change listener, unlike the library's class, which notifies one from
 * onScrollChanged.
 */
public class NotifyingScrollView extends ScrollView {
    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
