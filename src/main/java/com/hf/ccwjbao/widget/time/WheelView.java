/*
 * Keeps the wheel's position as an item index plus a pixel offset, scrollingOffset, which doScroll
 * folds into whole items as it grows. Touch input goes through a GestureDetector: drags call
 * doScroll directly, and flings start a Scroller whose steps computeScroll feeds to doScroll. When
 * a drag or fling ends, justify starts a short scroll to the nearest item, and the end of that
 * scroll calls finishScrolling. The mode field tells computeScroll which phase is running.
 */
package com.hf.ccwjbao.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items: the item in the middle row is the current one. It is
 * dragged or flung and then settles on the nearest item; the changing listeners hear every change
 * of the current item, the scrolling listeners the start and end of each scroll.
 */
public class WheelView extends View {
    /**
     * Sets the measured height in rows; onDraw also draws one row beyond each edge for partly
     * scrolled items.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_JUSTIFY = 2;

    private WheelAdapter adapter;
    private int currentItem;
    /** How far the items are drawn below their rest position, in pixels. */
    private int scrollingOffset;
    /**
     * True from the first movement of a scroll until finishScrolling, so onScrollingStarted and
     * onScrollingFinished each fire once per scroll.
     */
    private boolean scrollingPerformed;
    private int mode = MODE_NONE;
    /**
     * The scroller Y already passed to doScroll; computeScroll passes on only the difference.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 16 scaled pixels to pixels; each row is 2.4 times this size high.
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        itemPaint.setTextSize(textSize);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(Color.GRAY);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = (int) (textSize * 2.4f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching stops a running fling or settle, so the wheel holds still under the
                // finger.
                scroller.forceFinished(true);
                mode = MODE_NONE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous Y minus the new one, so negating it turns a downward
                // drag into a positive offset, which shows earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mode = MODE_FLING;
                lastScrollY = 0;
                // Starts at 0 with effectively unbounded limits; doScroll stops the fling at the
                // first or last item instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
        // A second gesture right after a tap is a new scroll, not a double tap.
        gestureDetector.setOnDoubleTapListener(null);
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        int count = itemsCount();
        // A shorter adapter moves the current item to its new last item and tells the changing
        // listeners. A count of 0 leaves the index as it is.
        if (currentItem >= count && count > 0) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * @param animated scroll to the item instead of jumping there
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (animated) {
            startScrolling();
            mode = MODE_JUSTIFY;
            lastScrollY = 0;
            scroller.forceFinished(true);
            // The distance covers the whole items plus the leftover offset, over 400 ms. For
            // example, going from item 2 to item 5 with 100 px rows and no offset scrolls -300 px
            // through doScroll, which updates the current item on the way.
            scroller.startScroll(0, 0, 0, (currentItem - index) * itemHeight - scrollingOffset, 400);
            invalidate();
        } else if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero. With 100 px rows, an offset of 230 moves back
        // two items and leaves 30, and -130 moves forward one item and leaves -30.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            // At an end, only the steps that fit are taken, and the rest of the offset stays for
            // the check below.
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        // setCurrentItem resets scrollingOffset, so the offset is saved first and the consumed
        // whole items are removed afterwards.
        int offset = scrollingOffset;
        setCurrentItem(pos, false);
        scrollingOffset = offset - steps * itemHeight;
        // The wheel stops at its first and last items.
        if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            if (mode == MODE_FLING) {
                scroller.forceFinished(true);
            }
        }
        invalidate();
    }

    private void justify() {
        mode = MODE_JUSTIFY;
        lastScrollY = 0;
        int delta;
        // An offset of more than half a row scrolls on to the neighbouring item. With 100 px rows,
        // an offset of 60 scrolls 40 more and ends one item earlier, while an offset of 40 scrolls
        // back to 0.
        if (scrollingOffset > itemHeight / 2) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        // The wheel is already at rest, as after a plain tap, so no settle scroll is needed.
        if (delta == 0) {
            finishScrolling();
        } else {
            scroller.startScroll(0, 0, 0, delta, 200);
            invalidate();
        }
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        mode = MODE_NONE;
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_NONE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
        }
        // Keeps frames coming until the scroller ends. A finished fling is followed by a settle,
        // and a finished settle ends the scroll.
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            justify();
        } else {
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops parents such as scrolling containers from taking vertical drags away from the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // A fling has set mode to MODE_FLING and settles when it ends; otherwise a lifted finger
        // settles right away.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode == MODE_NONE) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 1);
        // The width fits the longest item plus two digit widths; the height fits VISIBLE_ITEMS
        // rows.
        int width = (int) (currentPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        int count = itemsCount();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // The middle item gets the larger, darker paint only while it is within half a row of
            // the centre.
            Paint paint = i == 0 && Math.abs(scrollingOffset) < itemHeight / 2 ? currentPaint : itemPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the averaged ascent and descent centres the text vertically on the row's
            // centre line.
            float y = center + i * itemHeight + scrollingOffset - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
