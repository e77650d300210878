/*
 * Connection listener adding callbacks for a DownloadTask's completed transfer, its progress and a
 * transfer error.
 */
package com.hf.ccwjbao.download;

public interface FileDownloadHttpConnectionListener extends HttpConnectionListener {


    /**
     * 传输.
     *
     */
    public void onTransferred(DownloadTask task);

    /**
     * 传输进度初状态.
     *
     */
    public void onTransProgress(DownloadTask task);

    /**
     * 传输错误.
     *
     */
    public void onTransError(DownloadTask task);
}
