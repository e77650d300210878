/*
 * Same drawing and touch handling as Bar, with the letters swapped for a list that starts with
 * "#"; the nested listener interface only renames Bar's.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index of the city picker: "#" for the top of the list (location, recent and hot
 * cities), then A to Z.
 */
public class SideLetterBar extends Bar {

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Replaced after Bar's constructor has run; Bar reads letters on every draw and touch, so
        // the new order takes effect. "#" is index 0, which CityListAdapter maps to the header
        // row.
        letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public interface OnLetterChangedListener extends Bar.OnLetterChangedListener {
    }
}
