// Stand-in for small-video-record's AutoVBRMode (com.mabeijianxi.smallvideorecord2.model): the variable-bitrate setting of an H.264 compression.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
    public AutoVBRMode() {
    }
}
