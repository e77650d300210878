/*
 * Loads the drawable for resId on each call and reads its intrinsic size; an id the resources lack
 * makes getDrawable throw Resources.NotFoundException.
 */
package com.hf.ccwjbao.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

	/**
	 * Width and height in pixels at which the drawable shows on this screen (intrinsic size, -1
	 * for a drawable that has none, such as a shape without a size).
	 */
	public static int[] getDrawableWH(Context context, int resId) {
		Drawable drawable = context.getResources().getDrawable(resId);
		return new int[] { drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() };
	}
}
