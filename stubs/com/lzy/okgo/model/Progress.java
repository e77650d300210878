// Stands in for OkGo 3's com.lzy.okgo.model.Progress.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
    /** Bytes per second since the previous report. */
    public long speed;
}
