package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, the start and end of each scroll, and arrival at
 * the bottom of its content.
 */
public class ListenScrollView extends ScrollView {
    /** A scroll counts as ended after this long without a position change. */
    private static final int END_DELAY = 100;

    private ScrollViewListener scrollViewListener;
    private OnScrollBottomListener bottomListener;
    private boolean scrolling;

    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (scrollViewListener != null) {
                scrollViewListener.onScrollEnd();
            }
        }
    };

    public ListenScrollView(Context context) {
        super(context);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setBottomListener(OnScrollBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public void clearBottomListener() {
        this.bottomListener = null;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            if (!scrolling) {
                scrolling = true;
                scrollViewListener.onScrollStart();
            }
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        removeCallbacks(endCheck);
        postDelayed(endCheck, END_DELAY);
        if (bottomListener != null && y > oldy && getChildCount() > 0
                && y + getHeight() >= getChildAt(0).getHeight()) {
            bottomListener.srollToBottom();
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ListenScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStart();

        void onScrollEnd();
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }
}
