/*
 * Runs the download core for the app's lifetime and relays download progress to the UI over
 * EventBus. On creation it stores the application context, starts the shared Core only if none
 * exists, then registers itself with Core's FileDownloadManager. Processing, transfer and failure
 * callbacks each post a DownloadTaskEvent; pause and cancel callbacks are ignored. On destruction
 * it unregisters listeners before terminating Core.
 */
package com.hf.ccwjbao.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.greenrobot.event.EventBus;

public class DownloadService extends Service implements FileDownloadListener {

    @SuppressWarnings("unused")
    private static final String TAG = "DownloadService";

    private FileDownloadManager fileDownloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidFactory.setApplicationContext(getApplication());
        startCore();

        fileDownloadManager = Core.getInstance().getFileDownloadManager();
        fileDownloadManager.addListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears every listener on the manager, not only this service.
        fileDownloadManager.removeAllListeners();
        stopCore();
        super.onDestroy();
    }

    private synchronized void startCore() {
        // Guards against creating a second Core when one is already running.
        if (Core.getInstance() == null) {
            Core.createInstance();
            Core.getInstance().startCore();
        }
    }

    private synchronized void stopCore() {
        if (Core.getInstance() != null) {
            Core.terminate();
        }
    }

    @Override
    public void onDownloadProcessing(DownloadTask task) {
        // The task is passed as null, so subscribers receiving DOWNLOADING get null from getTask.
        EventBus.getDefault().post(new DownloadTaskEvent(null, DownloadTaskEvent.DOWNLOADING));
    }

    @Override
    public void onDownloadTransferred(DownloadTask task) {
        EventBus.getDefault().post(new DownloadTaskEvent(task, DownloadTaskEvent.SUCCESS));
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        EventBus.getDefault().post(new DownloadTaskEvent(task, DownloadTaskEvent.ERROR));
    }

    @Override
    public void onPaused(DownloadTask task) {

    }

    @Override
    public void onAllPaused() {

    }


    @Override
    public void onCancel(final DownloadTask task) {

    }

    @Override
    public void onCancelAll() {

    }
}
