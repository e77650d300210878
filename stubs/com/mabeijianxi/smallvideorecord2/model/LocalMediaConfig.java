// Stand-in for small-video-record's LocalMediaConfig (com.mabeijianxi.smallvideorecord2.model): what LocalMediaCompress works on.
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;

    private LocalMediaConfig(Buidler buidler) {
        this.videoPath = buidler.videoPath;
        this.captureThumbnailsTime = buidler.captureThumbnailsTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** The second of the video the cover picture is taken at. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime = 1;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        // The stand-in does not re-encode: the encoder settings below are taken and have no effect.

        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public Buidler setScale(float scale) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
