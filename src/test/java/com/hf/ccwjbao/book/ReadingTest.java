/*
 * Checks that TxtPageView paints the bitmap it is given and that rest clears it, by drawing into
 * 20×20 bitmaps and reading the centre pixel.
 */
package com.hf.ccwjbao.book;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics mode makes Canvas drawing change real pixels, so getPixel can be asserted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingTest {

    @Test
    public void thePageViewDrawsItsPageUntilReset() {
        TxtPageView view = new TxtPageView(RuntimeEnvironment.getApplication());
        Bitmap page = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.RED);
        view.setBitmaps(page);
        Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(10, 10));

        // After rest nothing is drawn, so the centre pixel of a fresh bitmap stays transparent.
        view.rest();
        Bitmap blank = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(blank));
        assertEquals(Color.TRANSPARENT, blank.getPixel(10, 10));
    }
}
