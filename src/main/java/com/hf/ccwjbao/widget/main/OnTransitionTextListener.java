/*
 * Maps a tab's selection fraction onto its text style. The colour is blended channel by channel
 * between the two colours, the size is interpolated linearly, and boldness flips at the halfway
 * point. The setters return this so they can be chained before the listener is passed to
 * Indicator.setOnTransitionListener.
 */
package com.hf.ccwjbao.widget.main;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Styles text tabs by how selected they are: the colour and the size (in pixels) go from the
 * unselected to the selected value, and with setB() the selected tab is bold.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;
    /**
     * -1 marks the size as unset. Sizes are applied only when both are positive; otherwise the
     * view keeps its own text size.
     */
    private float selectSize = -1;
    private float unSelectSize = -1;
    private boolean bold;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public OnTransitionTextListener setB() {
        this.bold = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        tv.setTextColor((Integer) evaluator.evaluate(selectPercent, unSelectColor, selectColor));
        if (selectSize > 0 && unSelectSize > 0) {
            // For example, 30 px unselected and 40 px selected give 35 px at 0.5.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
        if (bold) {
            tv.setTypeface(Typeface.defaultFromStyle(selectPercent >= 0.5f ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
