/*
 * Holds screen and image sizes that are measured once and shared through a single lazily created
 * instance. init must run before the getters return data. It fills the screen width and height
 * from the activity's default display, plus the sizes of three loading drawables. On later calls
 * it returns at once, because screenWH is then non-null.
 */
package com.hf.ccwjbao.provider;

import android.app.Activity;
import android.content.res.Resources;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.util.BitmapUtils;

public class DimenProvider {
    private int[] screenWH;
    private int[] specialImageBigWH;
    private int[] specialImageMeidumWH;
    private int[] specialImageSmallWH;
    private int[] catalogBackgroundWH;
    private int[] musicsTopBackgroudWH;

    private Resources resources;

    private static DimenProvider instance;

    public static DimenProvider getInstance() {
        if (instance == null) {
            instance = new DimenProvider();
        }
        return instance;
    }

    private DimenProvider() {

    }

    public void init(Activity activity) {
        if (screenWH == null) {
            screenWH = new int[2];
            resources = activity.getResources();
            // Index 0 holds the width and index 1 the height, as the display measured during the
            // first init; later rotation is not reflected.
            screenWH[0] = activity.getWindowManager().getDefaultDisplay().getWidth();
            screenWH[1] = activity.getWindowManager().getDefaultDisplay().getHeight();
            specialImageBigWH = BitmapUtils.getDrawableWH(activity, R.drawable.loading_262);
            specialImageMeidumWH = BitmapUtils.getDrawableWH(activity, R.drawable.loading_142);
            specialImageSmallWH = BitmapUtils.getDrawableWH(activity, R.drawable.loading_90);
        }
    }

    /**
     * Returns the stored array itself, so a caller that changes its entries changes them for every
     * other caller.
     */
    public int[] getScreenWH() {
        return screenWH;
    }

    public int[] getSpecialImageBigWH() {
        return specialImageBigWH;
    }

    public int[] getSpecialImageMeidumWH() {
        return specialImageMeidumWH;
    }

    public int[] getSpecialImageSmallWH() {
        return specialImageSmallWH;
    }

    public int[] getCatalogBackgroundWH() {
        return catalogBackgroundWH;
    }

    public int[] getMusicsTopBackgroudWH() {
        return musicsTopBackgroudWH;
    }

}
