/*
 * Both public methods look at the internal cache folder and, only when external storage is
 * mounted, the external one; getExternalCacheDir may still give null, which the helpers treat as
 * empty. Sizes sum the lengths of all files under each folder, recursively, and getFormatSize
 * turns the total into text.
 */
package com.hf.ccwjbao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal, and external when it is mounted).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds, keeping the folder itself.
     */
    private static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A folder is emptied first because File.delete fails on a folder that still has
            // content.
            if (f.isDirectory()) {
                clearDir(f);
            }
            f.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder; either counts as 0 here.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * Under 1 KB shows "0K"; above that two decimals and the largest unit of KB, MB, GB, TB.
     */
    private static String getFormatSize(double size) {
        // 1572864 bytes is 1536 KB, divided once more by 1024 to 1.5, giving "1.50MB"; 500 bytes
        // gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // The unit index stops at TB, so larger sizes stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
