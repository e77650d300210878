/*
 * Works with a folder in the app's cache directory and deletes file trees.
 */
package com.hf.ccwjbao.utils.video;

import android.content.Context;

import java.io.File;

/**
 * Working folder for compressed and edited pictures before upload.
 */
public class PictureUtils {

    private static final String EDIT_DIR = "EditThumbnail";

    /**
     * Path of the folder, ending in a separator, so a name appended to it makes a path inside it.
     * The folder is created if missing.
     */
    public static String getSaveEditThumbnailDir(Context context) {
        // Under getCacheDir, so it needs no storage permission and is removed along with the app's
        // data.
        File dir = new File(context.getCacheDir(), EDIT_DIR);
        if (!dir.exists()) {
            // mkdirs also creates missing parents; the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(File file) {
        // Children go first because File.delete removes only an empty folder. listFiles gives null
        // when the folder cannot be read, and then only the delete below is tried.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }
}
