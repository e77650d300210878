// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib.tools): the picker's file helpers.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes the picker's crop and compress outputs; the plain picker makes none, so there is nothing to delete. */
    public static void deleteCacheDirFile(Context context) {
    }
}
