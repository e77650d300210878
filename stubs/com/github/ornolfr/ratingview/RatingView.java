// Stand-in for RatingView (com.github.ornolfr.ratingview): five stars showing a rating, set by code or by touching a star.
package com.github.ornolfr.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RatingView extends View {
    private static final int MAX_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB300;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int defaultStarSize;
    private float rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's own XML attributes, such as a starting rating or star drawables, are not
        // read here; stars are fixed-color paths.
        defaultStarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(MAX_COUNT, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    private int gap(int starSize) {
        return starSize / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MAX_COUNT * defaultStarSize + (MAX_COUNT - 1) * gap(defaultStarSize) + getPaddingLeft() + getPaddingRight();
        int height = defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int starSize() {
        int byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // five stars and four gaps of a quarter star each fill the width
        int byWidth = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) / (MAX_COUNT + (MAX_COUNT - 1) / 4f));
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        int step = size + gap(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < MAX_COUNT; i++) {
            float left = getPaddingLeft() + i * step;
            buildStar(left, top, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /** A tap on the n-th star sets the rating to n. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                int size = starSize();
                int step = size + gap(size);
                int count = (int) ((event.getX() - getPaddingLeft()) / step) + 1;
                setRating(Math.max(1, Math.min(MAX_COUNT, count)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
