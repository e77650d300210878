// Stand-in for small-video-record's LocalMediaCompress (com.mabeijianxi.smallvideorecord2), a native FFmpeg encoder: plain stand-in that keeps the video as it is and takes its cover picture.
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /** Blocks; call it off the main thread. The video path is the source's; the cover is a JPEG of the frame at captureThumbnailsTime (empty if none could be read). */
    public OnlyCompressOverBean startCompress() {
        File cover = new File(System.getProperty("java.io.tmpdir"), "cover_" + System.currentTimeMillis() + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cover);
            retriever.setDataSource(config.getVideoPath());
            Bitmap frame = retriever.getFrameAtTime(config.getCaptureThumbnailsTime() * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                frame.recycle();
            }
        } catch (IOException | RuntimeException e) {
            // no readable frame: the cover stays empty
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new OnlyCompressOverBean(config.getVideoPath(), cover.getAbsolutePath());
    }
}
