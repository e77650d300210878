/*
 * Replaces EditText's own drawing with a row of boxes sized to the view width, one character per
 * box, while input handling stays with EditText. The length filter stops typing at the number of
 * boxes, and the caret is kept at the end so digits are only appended or deleted. Each text change
 * is passed to the listener and redraws the boxes.
 */
package com.hf.ccwjbao.widget.vcedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.hf.ccwjbao.R;

/**
 * Digit input drawn as a row of boxes, one digit in each; the box for the next digit is
 * highlighted. The number of boxes is the figures attribute (4 when not given). When the last box
 * is filled the listener gets the whole code.
 */
public class VerificationCodeEditText extends EditText implements VerificationAction {
    /**
     * Read once from the figures attribute; it sets both the length limit and the box count.
     */
    private final int figures;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
        figures = ta.getInt(R.styleable.VerificationCodeEditText_figures, 4);
        ta.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The highlighted box shows where the next digit goes, so the caret and long-press
        // selection are turned off.
        setCursorVisible(false);
        setLongClickable(false);
        // Without a background, only the boxes are drawn.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only added or removed at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The boxes share the width left after padding and gaps. For example, 360 px with no
        // padding, 16 px gaps and 4 boxes gives (360 - 48) / 4 = 78 px per box.
        float box = (getWidth() - left - getPaddingRight() - gap * (figures - 1)) / figures;
        CharSequence text = getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < figures; i++) {
            float x = left + i * (box + gap);
            // Highlights the first empty box while the view has focus; once every box is filled,
            // none is highlighted.
            boxPaint.setColor(i == text.length() && isFocused() ? Color.parseColor("#FF4A4A") : Color.LTGRAY);
            canvas.drawRect(x, top, x + box, bottom, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + box / 2, (top + bottom) / 2 - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (listener != null) {
            listener.onVerCodeChanged(s, start, before, count);
            // Fires each time the text reaches full length, for instance again after the last
            // digit is deleted and retyped.
            if (s.length() == figures) {
                listener.onInputCompleted(s);
            }
        }
        invalidate();
    }
}
