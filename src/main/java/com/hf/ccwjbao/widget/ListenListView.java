package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView for paged lists. When its last row comes into view it asks the listener for the next
 * page once; completeRefresh() allows the next request. It also reports the scrolled distance in
 * pixels from the top of the first row. A scroll listener set by a caller is still called.
 */
public class ListenListView extends ListView implements AbsListView.OnScrollListener {
    private OnreOnLastItemVisibleListener lastItemVisibleListener;
    private ScrollYListener scrollYListener;
    private OnScrollListener outerScrollListener;
    private boolean refreshing;
    /** Height of each row seen so far, by position, to add up the rows scrolled past. */
    private final SparseIntArray rowHeights = new SparseIntArray();
    private int lastY = -1;

    public ListenListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public ListenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public ListenListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    public void setOnLastItemVisibleListener(OnreOnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    public void setOnScrollYListener(ScrollYListener scrollYListener) {
        this.scrollYListener = scrollYListener;
    }

    /**
     * Ends the current page request, so reaching the last row asks for a page again.
     */
    public void completeRefresh() {
        refreshing = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollYListener != null && visibleItemCount > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                rowHeights.put(firstVisibleItem + i, getChildAt(i).getHeight());
            }
            View first = getChildAt(0);
            int y = first == null ? 0 : -first.getTop();
            for (int i = 0; i < firstVisibleItem; i++) {
                y += rowHeights.get(i);
            }
            if (y != lastY) {
                lastY = y;
                scrollYListener.onScrollY(y);
            }
        }
        // Header and footer rows alone (no data yet) do not count as a last row.
        boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        if (lastItemVisibleListener != null && !refreshing && hasRows
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            refreshing = true;
            lastItemVisibleListener.beforeRefresh();
            lastItemVisibleListener.doRefresh();
        }
    }

    public interface OnreOnLastItemVisibleListener {
        void beforeRefresh();

        void doRefresh();
    }

    public interface ScrollYListener {
        void onScrollY(int y);
    }
}
