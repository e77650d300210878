/*
 * Opens one MediaMetadataRetriever on a file path in the constructor and answers every query from
 * it. Numeric keys are parsed through toInt, and the length is returned as text.
 */
package com.hf.ccwjbao.utils.video;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads a local video's metadata (length, size, rotation).
 */
public class ExtractVideoInfoUtil {

    private MediaMetadataRetriever mMetadataRetriever;

    /**
     * A path that is not a readable media file throws IllegalArgumentException.
     */
    public ExtractVideoInfoUtil(String path) {
        mMetadataRetriever = new MediaMetadataRetriever();
        mMetadataRetriever.setDataSource(path);
    }

    /**
     * Length in milliseconds, as the text the file gives (null when it gives none).
     */
    public String getVideoLength() {
        // For example, "12345" for a clip of about 12.3 seconds.
        return mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /**
     * Stored frame width in pixels, before rotation; 0 when unknown.
     */
    public int getVideoWidth() {
        return toInt(mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    /**
     * Stored frame height in pixels, before rotation; 0 when unknown. Swap it with the width when
     * the degree is 90 or 270 to get the shape as shown.
     */
    public int getVideoHeight() {
        return toInt(mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /**
     * Clockwise rotation to apply when showing it: 0, 90, 180 or 270.
     */
    public int getVideoDegree() {
        return toInt(mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }

    private static int toInt(String value) {
        // Empty or null text gives 0; text that is not a whole number throws
        // NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Integer.valueOf(value);
    }
}
