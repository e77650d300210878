/*
 * Shows one tab per adapter item in a horizontal LinearLayout and paints a ColorBar under them
 * after the children. Two positions are kept: current is the selected tab, and barPosition is a
 * fractional tab index that onPageScrolled moves during a swipe, so the bar glides between tabs
 * and grows or shrinks to their widths. Taps go through onTabClick, which reports the tap, then
 * selects the tab and reports the change. OnTransitionListener gets, for every tab, how selected
 * it is, from 0 to 1.
 */
package com.hf.ccwjbao.widget.main;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Indicator whose tabs share its width equally. With setItemClickable(false) a tap only reaches
 * onItemClick and the caller moves the selection itself.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ColorBar scrollBar;
    private boolean itemClickable = true;
    /** False when a ScrollIndicatorView holds this view: tabs then keep their own widths. */
    private boolean split = true;
    private int current;
    /** Where the bar is, in tabs: 1.5 is half way from tab 1 to tab 2. */
    private float barPosition;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    void setSplit(boolean split) {
        this.split = split;
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // The Runnable handed to the adapter rebuilds the tabs whenever it runs.
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        refresh();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        // Applied at once so tabs already present get their selected or unselected look without
        // waiting for a change.
        applyTransitions();
    }

    @Override
    public void setScrollBar(ColorBar bar) {
        this.scrollBar = bar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        // Out-of-range items are ignored, including any item set before the tabs exist.
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        current = item;
        // The bar jumps straight to the tab.
        barPosition = item;
        applyTransitions();
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        barPosition = position + positionOffset;
        // Only a settled page (offset 0) changes the selection; mid-swipe the bar moves but
        // current stays.
        if (positionOffset == 0) {
            current = position;
        }
        if (onTransitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // The tab at position gets 1 - offset, the next tab gets offset and the rest 0.
                // E.g. position 1, offset 0.25: tab 1 gets 0.75 and tab 2 gets 0.25.
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                onTransitionListener.onTransition(getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    private void refresh() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child already at this index is offered to the adapter for reuse; it is replaced
            // only when a different view comes back.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, old, this);
            if (tab != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(tab, i);
            }
            // Split mode gives each tab width 0 and weight 1 for equal shares; otherwise tabs wrap
            // their content.
            LayoutParams lp = split ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(lp);
            final int position = i;
            // The listener is set again on every refresh, so a reused view reports its current
            // position.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
        }
        // Drops tabs left over from a longer list.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        // Keeps the selection valid when the list shrank; the bar is then put back on it.
        if (current >= count) {
            current = 0;
        }
        barPosition = current;
        applyTransitions();
        invalidate();
    }

    private void onTabClick(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemClick(position);
        }
        // onItemClick hears every tap, including taps on the selected tab and taps while clicking
        // is off; the selection moves only when clickable and the tab differs.
        if (!itemClickable || position == current) {
            return;
        }
        // pre is saved before setCurrentItem overwrites current.
        int pre = current;
        setCurrentItem(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getChildAt(position), position, pre);
        }
    }

    private void applyTransitions() {
        if (onTransitionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            onTransitionListener.onTransition(getChildAt(i), i, i == current ? 1 : 0);
        }
    }

    /**
     * Centre of the bar, in this view's coordinates.
     */
    float barCenter() {
        // The integer part picks the tab and the fraction the share of the way to the next one.
        // E.g. barPosition 1.5 with tab centres 150 and 250: 150 + (250 - 150) × 0.5 = 200.
        int index = (int) barPosition;
        if (index >= getChildCount()) {
            // With no tab at this index there is nothing to measure.
            return 0;
        }
        View tab = getChildAt(index);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float offset = barPosition - index;
        if (offset > 0 && index + 1 < getChildCount()) {
            View next = getChildAt(index + 1);
            center += ((next.getLeft() + next.getRight()) / 2f - center) * offset;
        }
        return center;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are painted first so the bar lies over them.
        super.dispatchDraw(canvas);
        int index = (int) barPosition;
        if (scrollBar == null || index >= getChildCount()) {
            return;
        }
        float width = getChildAt(index).getWidth();
        float offset = barPosition - index;
        if (offset > 0 && index + 1 < getChildCount()) {
            // The width blends the same way as the centre, so the bar stretches or shrinks between
            // tabs of different widths.
            width += (getChildAt(index + 1).getWidth() - width) * offset;
        }
        // getHeight() is passed as the bottom, so the bar sits on the lower edge.
        scrollBar.draw(canvas, barCenter(), width, getHeight());
    }
}
