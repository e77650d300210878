// Stand-in for QuickReturn's QuickReturnListViewOnScrollListener (com.etiennelawlor.quickreturn.library.listeners): slides a header up and a footer down as a list scrolls down, and back as it scrolls up.
package com.etiennelawlor.quickreturn.library.listeners;

import android.view.View;
import android.widget.AbsListView;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnType;

public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {
    private final QuickReturnType quickReturnType;
    private final View headerView;
    private final int minHeaderTranslation;
    private final View footerView;
    private final int minFooterTranslation;
    private int prevScrollY;
    private boolean started;

    /** headerTranslation is how far up the header hides (negative), footerTranslation how far down the footer hides. */
    public QuickReturnListViewOnScrollListener(QuickReturnType quickReturnType, View headerView, int headerTranslation, View footerView, int footerTranslation) {
        this.quickReturnType = quickReturnType;
        this.headerView = headerView;
        this.minHeaderTranslation = headerTranslation;
        this.footerView = footerView;
        this.minFooterTranslation = footerTranslation;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first == null) {
            return;
        }
        // Rows are taken as all as high as the first one.
        int scrollY = firstVisibleItem * first.getHeight() - first.getTop();
        if (!started) {
            started = true;
            prevScrollY = scrollY;
            return;
        }
        int diff = prevScrollY - scrollY;
        prevScrollY = scrollY;
        if (diff == 0) {
            return;
        }
        if (headerView != null && quickReturnType != QuickReturnType.FOOTER) {
            float y = headerView.getTranslationY() + diff;
            headerView.setTranslationY(Math.max(minHeaderTranslation, Math.min(0, y)));
        }
        if (footerView != null && quickReturnType != QuickReturnType.HEADER) {
            float y = footerView.getTranslationY() - diff;
            footerView.setTranslationY(Math.max(0, Math.min(minFooterTranslation, y)));
        }
    }
}
