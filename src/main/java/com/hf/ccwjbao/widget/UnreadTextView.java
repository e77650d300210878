package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Badge text for an unread count; counts above 99 show as "99+".
 */
public class UnreadTextView extends TextView {

    public UnreadTextView(Context context) {
        super(context);
    }

    public UnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnreadTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUnread(String count) {
        int n;
        try {
            n = Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            setText(count);
            return;
        }
        setText(n > 99 ? "99+" : String.valueOf(n));
    }
}
