/*
 * Keeps the in-memory list of download tasks, writes each state change through DownloadTaskDao,
 * informs listeners, and limits how many transfers run at once. A start either parks a task in
 * state 0 to wait, or spawns a thread that creates the target file, fetches the size if it is
 * unknown, and hands a FileDownloadHttpConnection to HttpConnectionManager. The connection reports
 * back through connListener. Completion or failure persists the task and then calls
 * startNextWaitingTask, which is how waiting tasks move forward. A one-second Timer recomputes
 * per-task speeds, and readers loop over a copy from getResourceList so the shared Vector can
 * change meanwhile.
 */
package com.hf.ccwjbao.download;

import com.hf.ccwjbao.util.FileUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class FileDownloadManager {

	private static final String TAG = "FileDownloadManager";
	
	/**
	 * Cap used by isTaskWait: once this many tasks are in state 1 or 2, a new start should wait.
	 */
	public static int MAX_DOWNLOAD_COUNT = 3; //同时下载资源的最大数量
	private HttpConnectionManager connMgr = null;
	private DownloadTaskDao dao;
	private Vector<DownloadTask> taskes = null; //已经添加的Tasks
	private Vector<FileDownloadListener> listeners = null;
	/**
	 * Speed timer period in milliseconds; caculateSpeeds is called with an interval of 1 second to
	 * match it.
	 */
	private static final int INTERVAL = 1000;
	private Timer timer = new Timer("FileDownloadTimer");
	/**
	 * Guards startTimer so only one speed timer is scheduled at a time; stopTimer clears it.
	 */
	private boolean isTimerStarted;
	
	/**
	 * Leaves dao unassigned. The no-argument constructor delegates here and then sets it, and
	 * notifyProgressing writes through dao.
	 */
	public FileDownloadManager(HttpConnectionManager connMgr) {
		super();
		taskes = new Vector<DownloadTask>();
		listeners = new Vector<FileDownloadListener>();
		this.connMgr = connMgr;
	}
	
	public FileDownloadManager() {
		this(null);
		if (connMgr == null) {
			connMgr = new HttpConnectionManager();
		}
		
		dao = DownloadTaskDao.getInstance();
	}

	
	
	/**
	 * 获取下载资源列表
	 * @return
	 */
	public synchronized ArrayList<DownloadTask> getResourceList() {
		
		// Returns a copy, so callers can loop while addTask or removeTask change the Vector, and
		// edits to the returned list leave the manager untouched.
		ArrayList<DownloadTask> lst = new ArrayList<DownloadTask>();
		lst.addAll(this.taskes);
		
		return lst;
	}
	
	
	/**
	 * Replaces the in-memory list with every task the dao returns; each task keeps whatever state
	 * was persisted.
	 */
	public synchronized void init() {
		this.taskes.clear();
		List<DownloadTask> list = this.dao.getAllDownload();
		this.taskes.addAll(list);
	}
	
	/**
	 * Adds the task if its id is new and starts it at once; an id already in the list makes the
	 * call a no-op.
	 */
	public synchronized void startResourceDownload(DownloadTask r) {
		startResourceDownload(r, false);
		
	}
	
	public synchronized  void startResourceDownload(DownloadTask r, boolean needWaitAllowed) {
		startResourceDownload(r, needWaitAllowed, false);
	}
	
	
	/**
	 * 暂停
	 */
	public synchronized void pauseAll() {
		// Switches only states 0, 1 and 2 here; notifyAllPaused below then sets every unfinished
		// task to 3 and persists it.
		for (DownloadTask r : this.getResourceList()) {
			if (r.isFinished())
				continue;
			switch (r.getState()) {
			case 0:
			case 1:
			case 2:
				r.setState(3);
				break;
			}
		}
		
		this.notifyAllPaused();
	}
	
	/**
	 * Counts downloading tasks as well as resumed ones. Each unfinished idle task is set to 0, and
	 * only those whose count is 3 or less are started. Example: 2 downloading plus 3 paused give
	 * counts 3, 4 and 5, so only the first paused task starts and the other two wait for
	 * startNextWaitingTask.
	 */
	public synchronized void resumeAll() {
		int count = 0;
		for (DownloadTask r : this.getResourceList()) {
			if (r.isFinished()) 
				continue;
			
			if (r.isDownloading()) {
				count++;
				continue;
			} else {
				count++;
				
				r.setState(0);
				
				if (count > 3)
					continue;
				this.startResourceDownload(r, false, true);
			}
		}
	}
	
	/**
	 * Stops the speed timer. For each unfinished task it pauses the task if active, deletes the
	 * partial file and deletes the dao row. List removal is batched after the loop, and one event
	 * with a null task is posted.
	 */
	public synchronized void deleteAllUnCompleteTask() {
		stopTimer();
		List<DownloadTask> removeDownloadTasks = new ArrayList<DownloadTask>();
		for (DownloadTask r : this.getResourceList()) {
			if (r.isFinished()) 
				continue;
			if (r.getState() >= 1 && r.getState() < 3) {
				this.pauseResouseDownload(r);
			}
			File file = new File(r.getFileDirectory() + File.separator + r.getFileName());
			file.delete();
			removeDownloadTasks.add(r);
			DownloadTaskDao.getInstance().delete(r.getId());
			
		}
		removeTaskes(removeDownloadTasks);
		EventBus.getDefault().post(new DownloadTaskEvent(null, 10));
	}
	
	public void resumeResourceDownload(DownloadTask r) {
		this.resumeResourceDownload(r, false);
	}
	
	/**
	 * States below 1 (waiting, or the -1 set by reDownloadResource) restart with preLength reset
	 * to 0. States 1 and 2 are already running and are left alone. Any other unfinished state
	 * restarts without the reset.
	 */
	public void resumeResourceDownload(DownloadTask r, boolean needWaitAllowed) {
		if (r.isFinished()) 
			return;
		if (r.getState() < 1) {
			r.setPreLength(0);
			this.startResourceDownload(r, needWaitAllowed, true);
		} else if (r.getState() != 1 && r.getState() != 2) {
			this.startResourceDownload(r, needWaitAllowed, true);
			startTimer(); //启动计时器，间隔1秒统计下载速度
		}
	}
	
	/**
	 * Resets the state to -1 and clears the success time, then starts at once as a resume, so the
	 * existence check is skipped and the task is not added twice.
	 */
	public void reDownloadResource(final DownloadTask task) {
		task.setState(-1);
		task.setDownloadSuccessTime(null);
		this.startResourceDownload(task, false, true);
		EventBus.getDefault().post(new DownloadTaskEvent(task, 4));
	}
	
	/**
	 * With isResumeDownload false, the task is added only if its id is new, and otherwise the call
	 * returns. With true, the task is taken as already listed. needWaitAllowed true parks the task
	 * in state 0; false sets state 1 and does the work on a new thread.
	 */
	public void startResourceDownload(final DownloadTask task, boolean needWaitAllowed, boolean isResumeDownload) {
		
		boolean isTaskExist = this.isExist(task);
		if (!isResumeDownload) {
			if (isTaskExist) {
				return;
			} else {
				
				this.addTask(task);
			}
		}
		
		//进入需要等待下载队列
		if (needWaitAllowed) {
			task.setState(0);
			this.notifyProgressing(task);
		} else {
			task.setCreated(Calendar.getInstance().getTime());
			
			task.setState(1);
			this.notifyProgressing(task);
			
			new Thread(new Runnable() {
				public void run() {
					try {
						// Creates the target file before any network call; if that fails the task
						// is marked failed and the thread ends.
						FileUtil.createFile(task.getFileDirectory() + File.separator + task.getFileName(), true);
					} catch (IOException e) {
						e.printStackTrace();
						task.setState(5);
						notifyError(task);
						return;
					}

					long totalLength = task.getSize(); //获取资源长度
					// A size of 0 or less means unknown, so one request is made only to read
					// Content-Length; a reply without that header gives -1 and the task fails
					// below.
					if (totalLength <= 0) {
						task.setState(1);
						totalLength = getResourceSize(task);
					}
					if (totalLength <= 0) {
						task.setState(5);
						notifyError(task);
					} else {
						// The transfer runs on another thread started by connMgr; progress and the
						// outcome arrive through connListener.
						task.setState(2);
						HttpConnection conn = new FileDownloadHttpConnection(task, connListener);
						conn.setName(task.getFileName());
						connMgr.startConnection(conn);
					}
				}
			}).start();
			
			this.startTimer(); //启动计时器，间隔1秒统计下载速度
		}
	}
	
	/**
	 * Only sets state 3, persists it and notifies listeners; nothing here closes the connection.
	 */
	public void pauseResouseDownload(DownloadTask r) {
		r.setState(3);
		this.notifyProgressing(r);
	}
	
	/**
	 * Pauses an active task first, then removes the file on disk, the list entry (matched by id)
	 * and the dao row, and posts one event for this task.
	 */
	public void deleteResouseDownload(DownloadTask r) {
		if (r.getState() >= 1 && r.getState() < 3) {
			this.pauseResouseDownload(r);
		}
		
		
		File file = new File(r.getFileDirectory() + File.separator + r.getFileName());
		file.delete();
		removeTask(r);
		DownloadTaskDao.getInstance().delete(r.getId());
		EventBus.getDefault().post(new DownloadTaskEvent(r, 10));
	}
	
	/**
	 * Takes the same steps for each task as the single-task delete, but posts one event with a
	 * null task after the loop.
	 */
	public void deleteResouseDownload(List<DownloadTask> deleteList) {
		for (DownloadTask r : deleteList) {
			if (r.getState() >= 1 && r.getState() < 3) {
				this.pauseResouseDownload(r);
			}
			
			File file = new File(r.getFileDirectory() + File.separator + r.getFileName());
			file.delete();
			removeTask(r);
			DownloadTaskDao.getInstance().delete(r.getId());
		}
		EventBus.getDefault().post(new DownloadTaskEvent(null, 10));
	}
	
	/**
	 * 判断下载任务是否进入下载等待队列
	 * @return TRUE：进入下载等待队列，FALSE：可以直接下载
	 */
	public synchronized boolean isTaskWait() {
		// Counts tasks in state 1 or 2 and returns true as soon as the count reaches
		// MAX_DOWNLOAD_COUNT: with 3, two active tasks give false and three give true. An
		// exception during the scan also gives true.
		if (this.taskes == null)
			return false;
		int count = 0;
		try {
			List<DownloadTask> dts = this.getResourceList();
			for (DownloadTask dt : dts) {
				if (dt.getState() >= 1 && dt.getState() < 3) {
					count++;
					if (count >= MAX_DOWNLOAD_COUNT)
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		
		return false;
	}
	
	/**
	 * 启动等待队列的下一个任务
	 */
	public void startNextWaitingTask() {
		// Starts only the first task in state 0, in list order, and at most one per call; if the
		// limit is still reached, it gets needWaitAllowed true and stays waiting.
		List<DownloadTask> dts = this.getResourceList();
		if (dts == null || dts.size() == 0)
			return;
		for (DownloadTask task : dts) {
			if (task.getState() == 0) {
				boolean needWaitAllowed = this.isTaskWait();
				startResourceDownload(task, needWaitAllowed, true);
				return;
			}
		}
	}
	
	/**
	 * Scans a copy of the list by id and returns null when no task matches.
	 */
	public synchronized DownloadTask findTask(int resId) {
		for (DownloadTask task : getResourceList()) { 
			if (task == null)
				continue;

			if (resId == task.getId()) {
				return task;
			}
        } 
		return null;
	}
	
	
	public void addListener(FileDownloadListener listener) {
		// Ignores a repeat registration, judged by the listener's equals.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	
	public void removeListener(FileDownloadListener listener) {
		listeners.remove(listener);
	}
	
	public void removeAllListeners() {
		listeners.clear();
	}
	
	
	
	/**
	 * Receives callbacks from each FileDownloadHttpConnection. Connection-level callbacks are
	 * ignored; only the transfer callbacks touch tasks.
	 */
	private FileDownloadHttpConnectionListener connListener = new FileDownloadHttpConnectionListener() {

		@Override
		public void onConnecting() {
			//do nothing
			
		}

		@Override
		public void onConnected() {
			//do nothing
		}

		@Override
		public void onError(int errorCode, String errorMsg) {
			//do nothing
		}

		@Override
		public void onTransError(DownloadTask task) {
			// Reports an error only when the task itself says it failed.
			if (task != null)
				if (task.isTaskFailed()) {
					notifyError(task);
				}
		}

		@Override
		public void onTransProgress(DownloadTask task) {
			notifyProgressing(task);
			
		}

		@Override
		public void onTransferred(DownloadTask tmpTask) {
			if (tmpTask != null)
				if (tmpTask.isFinished()) {
					removeTask(tmpTask);
					notifyCompleted(tmpTask);
				}
		}
		
	};
	
	/**
	 * Opens a GET with the task's headers only to read Content-Length, stores that on the task and
	 * disconnects; any failure is printed and -1 is returned.
	 */
	private int getResourceSize(DownloadTask task) {
		int size = -1;
		HttpConnection conn = null;
		try {
			HttpRequest req = new HttpRequest(task.getResourceUrl(), "GET");
			req.setHeaders(task.getConnProperties());

			conn =  connMgr.createDefaultHttpConnection(req, null);
			conn.setName("getSize");
			HttpURLConnection c = conn.connect();
			
			size = c.getContentLength();
			task.setSize(size);
			c.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NetWorkInvalidException e) {
			e.printStackTrace();
		}
		
		return size;
	}
	
	private synchronized void addTask(DownloadTask task) {
		this.taskes.add(task);
	}
	

	/**
	 * Matches by id, not identity, so another instance with the same id removes the stored one; an
	 * unknown id does nothing.
	 */
	private synchronized void removeTask(DownloadTask task) {
		DownloadTask tmp = null;
		for (DownloadTask t : this.taskes) {
			if (t.getId() == task.getId()) {
				tmp = t;
				break;
			}
		}
		if (tmp != null)
			this.taskes.remove(tmp);
	}

	private  synchronized void removeTaskes(List<DownloadTask> removeDownloadTasks) {
		for (DownloadTask downloadTask : removeDownloadTasks) {
			removeTask(downloadTask);
		}
	}
	
	private synchronized boolean isExist(DownloadTask task) {
		boolean isExist = false;
		for (DownloadTask t : this.getResourceList()) {
			if (t.getId() == task.getId()) {
				isExist = true;
				break;
			}
		}
		
		return isExist;
	}
	
	/**
	 * 计算各下载任务的下载速度 
	 * @param interval 统计间隔（秒）
	 * @return TRUE:need update notification, FALSE not to send notification
	 */
	private synchronized boolean caculateSpeeds(int interval) {
		boolean isCaculated = false;
		List<DownloadTask> dts = this.getResourceList();
		for (DownloadTask task : dts) {
			if (task == null)
				continue;
			if (task.isFinished())
				continue;
			// Tasks not downloading get speed 0 and a preLength synced to curLength, so a later
			// resume does not count bytes fetched before the pause.
			if (!task.isDownloading()) {
				task.setSpeed(0);
				task.setPreLength(task.getCurLength());
				continue;
			}
			
			long curLength = task.getCurLength(); //本次读取的总长度
			// Gives KB per second. Example: curLength 307200 and preLength 102400 with interval 1
			// give 204800 / 1024 / 1 = 200.
			int speed = (int) ((curLength - task.getPreLength()) / 1024 / interval); // 计算出来的下载速度
			task.setPreLength(curLength);
			task.setSpeed(speed);
			
			this.notifyProgressing(task);
			
			isCaculated = true;
		}
		
		return isCaculated;
	}
	
	
	/**
	 * Creates a fresh Timer because a cancelled Timer cannot schedule again; the first run is
	 * immediate, then one runs every INTERVAL ms.
	 */
	private synchronized void startTimer() {
		if (!isTimerStarted) {
			TimerTask task = new TimerTask() {

				@Override
				public void run() {
					caculateSpeeds(1);
				}};
				
			timer = new Timer("FileDownloadTimer");
			timer.scheduleAtFixedRate(task, 0, INTERVAL);

			isTimerStarted = true;
		}
	}
	
	private synchronized void stopTimer() {
		if (isTimerStarted) {
			timer.cancel();
			timer.purge();
			isTimerStarted = false;
		}
	}
	
	/**
	 * Writes the task through the dao on every progress notice, so the persisted state follows
	 * each change.
	 */
	private void notifyProgressing(DownloadTask task) {
		this.dao.createOrUpdate(task);
		for (FileDownloadListener l : listeners) {
			l.onDownloadProcessing(task);
		}
	}
	
	/**
	 * Sets state 4 and the success time before persisting and notifying, then moves the waiting
	 * queue forward.
	 */
	private void notifyCompleted(DownloadTask task) {
		task.setState(4);
		task.setDownloadSuccessTime(Calendar.getInstance().getTime());
		this.dao.createOrUpdate(task);
		for (FileDownloadListener l : listeners) {
			l.onDownloadTransferred(task);
		}
		//启动等待队列中的下一个任务
		startNextWaitingTask();
	}
	
	/**
	 * Sets state 5 and persists it, then moves the queue forward so a failure frees a slot.
	 */
	private void notifyError(DownloadTask task) {
		task.setState(5);
		this.dao.createOrUpdate(task);
		for (FileDownloadListener l : listeners) {
			l.onDownloadFailed(task);
		}
		//启动等待队列中的下一个任务
		startNextWaitingTask();
	}
	
	/**
	 * Sets every unfinished task to 3 whatever its state and persists each one, then calls
	 * onAllPaused once per listener.
	 */
	private void notifyAllPaused() {
		for (DownloadTask t : this.getResourceList()) {
			if (t.isFinished()) 
				continue;
			
			t.setState(3);
			this.dao.createOrUpdate(t);
		}
		
		for (FileDownloadListener l : listeners) {
			l.onAllPaused();
		}
	}
	

	/**
	 * Looks in the in-memory list first, then falls back to the dao; completed tasks, which
	 * onTransferred removes from the list, are found that way.
	 */
	public DownloadTask findByObjectId(String objectId, int objectType) {
		DownloadTask task = null;
		for (DownloadTask t : getResourceList()) {
			if (t.getObjectId().equals(objectId) && t.getObjectType() == objectType) {
				task = t;
				break;
			} 
		}
		if (task == null) {
			task = this.dao.get(objectId, objectType);
		}
		
		return task;
	}
}
