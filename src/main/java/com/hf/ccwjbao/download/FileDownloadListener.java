/*
 * Callbacks for a download's lifecycle; DownloadService implements them, turning processing,
 * success and failure into EventBus events.
 */
package com.hf.ccwjbao.download;

/**
 * 文件下载状态的监听器
 */
public interface FileDownloadListener {

	/**
	 * 下载中
	 */
	public void onDownloadProcessing(DownloadTask task);

	/**
	 * 下载成功
	 */
	public void onDownloadTransferred(DownloadTask task);

	/**
	 * 下载失败
	 */
	public void onDownloadFailed(DownloadTask task);


	public void onPaused(DownloadTask task);

	public void onAllPaused();

	public void onCancel(DownloadTask task);

	public void onCancelAll();
}
