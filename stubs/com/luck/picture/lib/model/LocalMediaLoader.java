// Stand-in for PictureSelector's LocalMediaLoader (com.luck.picture.lib.model): reads the device's pictures and/or videos from MediaStore, newest first.
package com.luck.picture.lib.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalMediaLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    /** type: PictureConfig.TYPE_ALL, TYPE_IMAGE or TYPE_VIDEO; videoMaxS and videoMinS bound video length in seconds, 0 for none. */
    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    /** Calls back on the main thread with one folder of all the media found, or no folder when there is none. */
    public void loadAllMedia(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Item> items = new ArrayList<>();
                if (type == PictureConfig.TYPE_ALL || type == PictureConfig.TYPE_IMAGE) {
                    queryImages(items);
                }
                if (type == PictureConfig.TYPE_ALL || type == PictureConfig.TYPE_VIDEO) {
                    queryVideos(items);
                }
                Collections.sort(items, new Comparator<Item>() {
                    @Override
                    public int compare(Item a, Item b) {
                        return Long.compare(b.dateAdded, a.dateAdded);
                    }
                });
                List<LocalMedia> media = new ArrayList<>();
                for (Item item : items) {
                    media.add(item.media);
                }
                // Only one folder, holding every item, is built here, unlike PictureSelector,
                // which puts that all-media folder first and follows it with one folder per
                // directory.
                final List<LocalMediaFolder> folders = new ArrayList<>();
                if (!media.isEmpty()) {
                    folders.add(new LocalMediaFolder(media));
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private void queryImages(List<Item> out) {
        String selection = isGif ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
        String[] args = isGif ? null : new String[]{"image/gif"};
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, args, out);
    }

    private void queryVideos(List<Item> out) {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (videoMaxS > 0) {
            selection.append(MediaStore.Video.Media.DURATION).append("<=?");
            args.add(String.valueOf(videoMaxS * 1000));
        }
        if (videoMinS > 0) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(MediaStore.Video.Media.DURATION).append(">=?");
            args.add(String.valueOf(videoMinS * 1000));
        }
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection.length() == 0 ? null : selection.toString(),
                args.isEmpty() ? null : args.toArray(new String[0]), out);
    }

    private void query(Uri uri, String selection, String[] args, List<Item> out) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
        } catch (SecurityException e) {
            // no permission to read the storage: nothing to offer
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                out.add(new Item(new LocalMedia(path, cursor.getString(1)), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
    }

    private static class Item {
        final LocalMedia media;
        final long dateAdded;

        Item(LocalMedia media, long dateAdded) {
            this.media = media;
            this.dateAdded = dateAdded;
        }
    }
}
