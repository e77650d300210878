package com.hf.ccwjbao.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Downloads one task into its file, going on from the bytes already on disk. The transfer stops
 * as soon as the task leaves state 2 (paused or deleted).
 */
public class FileDownloadHttpConnection extends HttpConnection {

	private DownloadTask task;
	private FileDownloadHttpConnectionListener fileListener;
	private long start;

	public FileDownloadHttpConnection(DownloadTask task, FileDownloadHttpConnectionListener listener) {
		this.task = task;
		this.listener = listener;
		this.fileListener = listener;

		File file = new File(task.getFileDirectory() + File.separator + task.getFileName());
		// A complete file is fetched again from the start, which is what a re-download asks for.
		start = file.length() < task.getSize() ? file.length() : 0;

		HashMap<String, String> headers = new HashMap<String, String>();
		if (task.getConnProperties() != null) {
			headers.putAll(task.getConnProperties());
		}
		if (start > 0) {
			headers.put("Range", "bytes=" + start + "-");
		}
		request = new HttpRequest(task.getResourceUrl(), "GET");
		request.setHeaders(headers);
	}

	@Override
	public void handleResponse(InputStream in) throws IOException {
		// A server that ignores Range sends the whole file again.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			start = 0;
		}
		task.setCurLength(start);
		if (fileListener != null)
			fileListener.onTransProgress(task);

		RandomAccessFile raf = new RandomAccessFile(task.getFileDirectory() + File.separator + task.getFileName(), "rw");
		try {
			raf.setLength(start);
			raf.seek(start);
			byte[] buf = new byte[8192];
			int n;
			while (task.getState() == 2 && (n = in.read(buf)) != -1) {
				raf.write(buf, 0, n);
				task.setCurLength(task.getCurLength() + n);
			}
		} finally {
			raf.close();
		}
	}

	@Override
	public void handleConnectingFail() {
		// A task paused or deleted meanwhile keeps its state; only a running one fails.
		if (task.getState() == 2) {
			task.setState(5);
		}
		if (fileListener != null)
			fileListener.onTransError(task);
	}

	@Override
	public void handleConnectionFinished() {
		if (task.getState() != 2)
			return;
		if (task.getCurLength() >= task.getSize()) {
			task.setState(4);
			if (fileListener != null)
				fileListener.onTransferred(task);
		} else {
			// The server closed the stream before the whole file came.
			handleConnectingFail();
		}
	}
}
