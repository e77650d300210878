package com.hf.ccwjbao.download;

/**
 * Holds the one FileDownloadManager; getInstance is null until createInstance and after terminate.
 */
public class Core {

	private static Core instance;

	private FileDownloadManager fileDownloadManager;

	private Core() {
		fileDownloadManager = new FileDownloadManager();
	}

	public static Core getInstance() {
		return instance;
	}

	public static synchronized void createInstance() {
		if (instance == null) {
			instance = new Core();
		}
	}

	/**
	 * Loads the unfinished tasks stored by DownloadTaskDao; they come back paused.
	 */
	public void startCore() {
		fileDownloadManager.init();
	}

	/**
	 * Pausing ends the running transfers, whose threads stop once their task leaves state 2.
	 */
	public static synchronized void terminate() {
		if (instance != null) {
			instance.fileDownloadManager.pauseAll();
			instance = null;
		}
	}

	public FileDownloadManager getFileDownloadManager() {
		return fileDownloadManager;
	}
}
