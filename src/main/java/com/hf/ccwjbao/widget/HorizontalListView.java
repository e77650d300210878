/*
 * An AdapterView that creates one child per adapter item after each data change, lays them side by
 * side and scrolls by moving its own scrollX. A DataSetObserver marks the data stale. The next
 * onMeasure rebuilds the children and sums their widths into contentWidth, and onLayout places
 * them. Every scroll is clamped to 0..contentWidth minus the view width. Drags scroll directly,
 * flings run an OverScroller stepped in computeScroll, and taps are matched to a child by x.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * List laid out in one row that scrolls sideways by drag and fling. All of the adapter's items are
 * added as children (the lists it shows are short); a tap on an item goes to the item click
 * listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * True until onMeasure has rebuilt the children from the adapter; it starts true so the first
     * measure fills them.
     */
    private boolean dataChanged = true;
    /**
     * Width of all children plus horizontal padding, set in onMeasure and read by maxScroll.
     */
    private int contentWidth;
    /**
     * x of the last ACTION_DOWN seen in onInterceptTouchEvent, used for the drag-slop test.
     */
    private float downX;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            // requestLayout brings on the next onMeasure, where the flag makes the children be
            // rebuilt.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling. Returning true lets the detector report the
                // rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last x minus the current one. A finger moving left by 10 raises
                // scrollX by 10 and shows content further right.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason. The scroller's bounds, 0 to
                // maxScroll(), keep the fling in range.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                // Asks for a frame, so computeScroll starts stepping the fling.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // getX is relative to the view, while children sit at content positions, so adding
                // scrollX converts. A tap at 50 with scrollX 200 hits the child spanning 250.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // Children were added in adapter order, so the child index is the adapter
                        // position.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // A tap on the padding or past the last item reaches no item.
                return false;
            }
        });
        // A second gesture right after a tap is a new scroll, not a double tap.
        gestureDetector.setOnDoubleTapListener(null);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so that its changes stop rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge.
        scrollTo(0, 0);
        // Called directly to mark the data stale and request layout, with or without an adapter.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        // No item is ever selected.
        return null;
    }

    /**
     * Scrolls so that the item at this position is at the left edge, as far as the content
     * allows.
     */
    @Override
    public void setSelection(int position) {
        // Only positions that already have children. Right after a data change they still come
        // from the old data until the next measure.
        if (position >= 0 && position < getChildCount()) {
            // An item at left 300, with content 1000 wide in a 400 view, scrolls to 300. One at
            // left 800 is clamped to 600.
            scrollTo(clamp(getChildAt(position).getLeft()), 0);
        }
    }

    private void fillChildren() {
        // The InLayout methods change children without another layout request, since this runs
        // inside onMeasure.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Nothing is recycled: convertView is always null, so every rebuild asks for a new
            // view for every item.
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without params are as wide as their content and, as measured below, at
                // most the list's height.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
            dataChanged = false;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children get the height left after padding as an upper bound, or no bound when the list
        // itself has none.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width in pixels is kept; wrap_content and match_parent both measure at the
            // width the child asks for.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Only a fixed height is exact. match_parent is -1, so it gets the AT_MOST bound, like
            // wrap_content.
            int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(childWidthSpec, hSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            width += child.getMeasuredWidth();
        }
        contentWidth = width + getPaddingLeft() + getPaddingRight();
        // An exact height is kept. Otherwise it is the tallest child plus padding, capped by an
        // AT_MOST limit.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // resolveSize caps the content width by the parent's limit: 376 in a 300 AT_MOST spec
        // gives 300 and leaves 76 to scroll.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit at content coordinates; the view shows x from scrollX to scrollX plus
            // its width.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // The content or the width may have shrunk, so scrollX is pulled back into the new range.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int maxScroll() {
        // 0 when everything fits, which leaves nothing to scroll.
        return Math.max(0, contentWidth - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. While the fling is active, its position is applied, clamped, and
        // another frame is requested.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Clickable item views would take the touch: a sideways drag is taken back for scrolling.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // The detector must see the down even when a child takes the event, or it could
                // not follow the drag that comes after.
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is compared with the touch slop; a vertical drag is
                // left to the child and the parents.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    // Keeps an enclosing scrolling parent from taking the drag back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true sends the child a cancel and the rest of the gesture to
                    // onTouchEvent.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume, such as a slow release after a drag, fall back to
        // the View's own handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
