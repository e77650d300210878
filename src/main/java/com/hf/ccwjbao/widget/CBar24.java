/*
 * Custom view that draws a capsule track, a fill of p percent of the width, a hairline outline and
 * centred label text. The text size comes from textSizeRes, read once in init. That size drives
 * both the measured height and the label, so subclasses change the size by overriding it.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hf.ccwjbao.R;

/**
 * Stock bar of a flash sale: a round red outline filled up to the percent left, with "剩余p%"
 * written over it at the u24 text size.
 */
public class CBar24 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Percent as set; it is not range-checked here.
     */
    private int p;

    public CBar24(Context context) {
        super(context);
        init();
    }

    public CBar24(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // init runs from the constructor, so textSizeRes is called before a subclass's own fields
        // are set. Overrides must return a constant, as CBar30 does.
        paint.setTextSize(getResources().getDimension(textSizeRes()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    protected int textSizeRes() {
        return R.dimen.u24;
    }

    /**
     * @param p the percent left, 0 to 100
     */
    public void setP(int p) {
        this.p = p;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height plus padding plus 4 px of room; ascent -22 and descent 6 with no padding
        // give 32. resolveSize lets an exact or smaller parent size win.
        int h = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom() + 4;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int red = Color.parseColor("#FF4A4A");
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFE4E4);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // p is clamped for the fill only, so setP(150) fills the bar while the label reads 150%.
        float f = Math.max(0, Math.min(100, p)) / 100f;
        if (f > 0) {
            paint.setColor(red);
            rect.set(0, 0, w * f, h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(red);
        // The stroke width is never set, so the outline is a hairline; inset by half a pixel, it
        // falls on pixels inside the view.
        rect.set(0.5f, 0.5f, w - 0.5f, h - 0.5f);
        canvas.drawRoundRect(rect, r, r, paint);
        // Back to FILL so the label text is drawn solid rather than outlined.
        paint.setStyle(Paint.Style.FILL);
        // Dark text reads on the light track, white text on the red fill.
        paint.setColor(f >= 0.5f ? Color.WHITE : red);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is h/2 minus the middle of ascent and descent. For h 40, ascent -22 and
        // descent 6 this gives 20 + 8 = 28, which centres the glyphs.
        canvas.drawText("剩余" + p + "%", w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, paint);
    }
}
