/*
 * Wraps a FixedIndicatorView in a horizontal scroller and forwards the Indicator calls to it.
 * After each change of position it scrolls so the bar's centre sits in the middle of the visible
 * width. It scrolls smoothly for taps and explicit selections, and instantly while following a
 * page drag.
 */
package com.hf.ccwjbao.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Indicator whose tabs keep their own widths and scroll sideways; the selected tab is scrolled
 * to the middle.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Set by each caller just before centerBar, choosing between smoothScrollTo and scrollTo.
     */
    private boolean smooth;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the visible width when the tabs are narrower than the view.
        setFillViewport(true);
        tabs = new FixedIndicatorView(context);
        tabs.setSplit(false);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabs.setOnItemSelectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // A tap animates the scroll, and the outer listener is told only after the strip
                // has been moved.
                smooth = true;
                centerBar();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(selectItemView, select, preSelect);
                }
            }

            @Override
            public void onItemClick(int position) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemClick(position);
                }
            }
        });
        // Tabs get their widths only in layout, so the selected one is centred again after it.
        tabs.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                centerBar();
            }
        });
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        // Kept here rather than passed to tabs, because tabs already holds the listener that
        // centres the bar and forwards to this one.
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    @Override
    public void setScrollBar(ColorBar bar) {
        tabs.setScrollBar(bar);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        tabs.setCurrentItem(item, anim);
        smooth = anim;
        centerBar();
    }

    @Override
    public int getCurrentItem() {
        return tabs.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        tabs.onPageScrolled(position, positionOffset);
        // Page drags report every frame, so jumping keeps the strip exactly under the moving bar,
        // where a smooth scroll would lag behind.
        smooth = false;
        centerBar();
    }

    private void centerBar() {
        // For example, a bar centre at 500 px in a 400 px wide view gives 300.
        // HorizontalScrollView keeps the scroll within the content, so the first and last tabs
        // stay off centre.
        int x = (int) (tabs.barCenter() - getWidth() / 2f);
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }
}
