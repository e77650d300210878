/*
 * The width in pixels is read once, from the system display metrics, when getInstance first runs;
 * later changes such as rotation are not seen. Each getter returns a new {width, height} array
 * built with integer division, so fractions are dropped: at 1080 px the sizes are 1080x540,
 * 1080x432, 360x270, 270x202 and 180x180.
 */
package com.hf.ccwjbao.provider;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes (width, height in px) of the list and header images, worked out from the screen width.
 */
public class SizeProvider {
    private static SizeProvider instance;

    private final int screenWidth;

    public static SizeProvider getInstance() {
        if (instance == null) {
            instance = new SizeProvider();
        }
        return instance;
    }

    private SizeProvider() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * Full-width banner, 2:1.
     */
    public int[] getCourseSectionHeaderImageWH() {
        return new int[]{screenWidth, screenWidth / 2};
    }

    /**
     * Full-width header, 5:2.
     */
    public int[] getAuthorHeaderImageWH() {
        // Multiplying first keeps precision: at 1084 px this gives 433, where 1084 / 5 * 2 would
        // give 432.
        return new int[]{screenWidth, screenWidth * 2 / 5};
    }

    /**
     * A third of the screen wide, 4:3.
     */
    public int[] getExpandCourseListImageWH() {
        int w = screenWidth / 3;
        return new int[]{w, w * 3 / 4};
    }

    /**
     * A quarter of the screen wide, 4:3.
     */
    public int[] getDownloadListImageWH() {
        int w = screenWidth / 4;
        return new int[]{w, w * 3 / 4};
    }

    /**
     * Square icon, a sixth of the screen wide.
     */
    public int[] getMoreAppListImageWH() {
        int w = screenWidth / 6;
        return new int[]{w, w};
    }
}
