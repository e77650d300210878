/*
 * Message posted on EventBus pairing an optional DownloadTask with an integer event code.
 * DownloadService posts DOWNLOADING with a null task, and SUCCESS and ERROR with the affected
 * task.
 */
package com.hf.ccwjbao.download;

public class DownloadTaskEvent {
    public static final int DOWNLOADING = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;
    public static final int REDOWNLOADING = 4;

    public static final int Cancel = 10;
    public static final int ADD = 11;
    public static final int CancelAll = 12;
    public static final int PAUSE_ALL = 13;
    public static final int RESUME_ALL = 14;

    private DownloadTask task;
    private int event;

    public DownloadTaskEvent(DownloadTask task, int event) {
        this.task = task;
        this.event = event;
    }

    public DownloadTask getTask() {
        return task;
    }

    public int getEvent() {
        return event;
    }
}
