/*
 * A Button that builds a StateListDrawable from its XML background plus optional drawables read
 * from the MyButton styleable, covering disabled, selected and pressed states. With no attrs, or
 * no background, the background is left as it was.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.hf.ccwjbao.R;

public class MyButton extends Button {
	private static final int enabled = android.R.attr.state_enabled;
	private static final int focused = android.R.attr.state_focused;
	private static final int window_focused = android.R.attr.state_window_focused;
	private static final int selected = android.R.attr.state_selected;
	private static final int pressed = android.R.attr.state_pressed;

	private Drawable normalDrawable;

	private Drawable pressDrawable;

	private Drawable disableDrawable;

	private Drawable selectDrawable;

	private boolean isReplace;

	public MyButton(Context context) {
		super(context);
		init(context, null);
	}

	public MyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs,
					R.styleable.MyButton);
			normalDrawable = getBackground();
			// Index 0 of the styleable is not read; the base look is the view's current
			// background.
			pressDrawable = attributes.getDrawable(1);
			disableDrawable = attributes.getDrawable(2);
			selectDrawable = attributes.getDrawable(3);
			isReplace = attributes.getBoolean(4, false);
			attributes.recycle();

			if (normalDrawable != null) {
				// StateListDrawable uses the first entry whose states all match, so the order
				// matters: disabled first, then selected, then pressed, and the empty catch-all
				// last. A button that is both selected and pressed shows the selected entry.
				StateListDrawable bg = new StateListDrawable();

				if (disableDrawable != null) {
					bg.addState(new int[] { -enabled }, disableDrawable);
				}
				if (selectDrawable != null) {
					if (!isReplace) {
						// Unless isReplace is set, the extra drawable goes into a LayerDrawable
						// beneath the normal background, which is drawn over it.
						bg.addState(new int[] { selected, enabled }, new LayerDrawable(new Drawable[] {
										selectDrawable, normalDrawable }));
					} else {
						bg.addState(new int[] { selected, enabled }, selectDrawable);
					}
				}
				if (pressDrawable != null) {
					if (!isReplace) {
						bg.addState(new int[] { pressed, enabled },new LayerDrawable(new Drawable[] { pressDrawable,
										normalDrawable }));
					} else {
						bg.addState(new int[] { pressed, enabled }, pressDrawable);
					}
				}

				bg.addState(new int[] {}, normalDrawable);
				setBackgroundDrawable(bg);
			}
		}
	}

}
