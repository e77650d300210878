/*
 * Custom view that draws two rounded rectangles: a track across the full width and a fill of
 * progress/max of it. Both setters redraw.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal progress bar with round ends: a grey track filled in red up to progress/max.
 */
public class CBProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public CBProgressBar(Context context) {
        super(context);
    }

    public CBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A radius of half the height makes both ends semicircles.
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, r, r, paint);
        // The float cast makes 30 / 120 give 0.25 rather than integer 0. The ratio is clamped to
        // 0..1, so progress 150 of 100 fills the whole width, and max <= 0 draws no fill.
        float p = max <= 0 ? 0 : Math.max(0, Math.min(1f, progress / (float) max));
        if (p > 0) {
            // rect already spans the full height, so only its right edge moves.
            rect.right = getWidth() * p;
            paint.setColor(Color.parseColor("#FF4A4A"));
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
