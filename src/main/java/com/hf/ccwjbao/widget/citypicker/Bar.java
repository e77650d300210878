/*
 * Draws a column of letters in equal-height cells and turns touches into a letter index. Each DOWN
 * or MOVE maps the finger's y to a cell, and only a change of cell notifies the listener, updates
 * the overlay and redraws. UP or CANCEL clears the highlight and hides the overlay. Drawing and
 * hit testing both read the length of letters, so a subclass that replaces the array in its
 * constructor keeps the two in step.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of letters beside a list. Touching or sliding over it reports the letter under
 * the finger and shows it in the overlay view until the finger lifts.
 */
public class Bar extends View {
    /**
     * Order is top to bottom on screen; an index from onTouchEvent indexes this array directly.
     */
    protected String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener onLetterChangedListener;
    private TextView overlay;
    /**
     * Index of the highlighted cell, or -1 when no finger is down; comparing against it also stops
     * repeated callbacks while the finger stays in one cell.
     */
    private int choose = -1;

    public Bar(Context context) {
        super(context);
        init();
    }

    public Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Bar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so the text follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) letters.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF4A4A") : Color.GRAY);
            // Centres the glyph in its cell: ascent is negative, so subtracting half of ascent
            // plus descent puts the baseline below the cell middle. E.g. cell 20, i 0, ascent -11,
            // descent 3: y = 10 + 4 = 14.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 540 and 27 letters the cells are 20px, and y 45 gives 2.25, truncated to
        // index 2; a finger dragged past either end gives an out-of-range index, which the next
        // line clamps to the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // Staying in the same cell changes nothing, so the listener hears each letter once
                // per entry.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true keeps the touch stream, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
