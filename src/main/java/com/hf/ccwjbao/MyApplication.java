/*
 * Sets up the shared singletons at process start and holds app-wide state: the default image
 * options, the back-press listener stack that ActMain consults, a chosen city string, and the
 * located position as text. onCreate initialises the image loader first, then the login provider,
 * the API cache and the DAOs, each with this context. That way they are ready before any activity
 * runs.
 */
package com.hf.ccwjbao;

import android.app.Application;
import android.graphics.Bitmap;

import com.hf.ccwjbao.api.ApiCacheTool;
import com.hf.ccwjbao.dao.BookmarkDao;
import com.hf.ccwjbao.dao.DownloadItemDao;
import com.hf.ccwjbao.dao.MusicDao;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.download.DownloadTaskDao;
import com.hf.ccwjbao.provider.LoginProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Application of the older part: image loading, the logged-in user, the chosen city and the
 * back-press listeners of the overlays shown by ActMain.
 */
public class MyApplication extends Application {

    /**
     * Kept in registration order and without duplicates; ActMain only ever calls the last entry.
     */
    private final List<OnBackPressedListener> backPressedListeners = new ArrayList<>();
    /**
     * Starts empty and changes only through setCity; it is not saved anywhere.
     */
    private String city = "";

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(getDefaultImageOptions().build())
                .build();
        // Done before any screen exists, since image display calls need an initialised
        // ImageLoader.
        ImageLoader.getInstance().init(config);
        LoginProvider.getInstance().init(this);
        ApiCacheTool.init(this);
        ShopCartDao.getInstance().init(this);
        BookmarkDao.getInstance().init(this);
        MusicDao.getInstance().init(this);
        DownloadItemDao.getInstance().init(this);
        DownloadTaskDao.getInstance().init(this);
    }

    /**
     * Callers add their own placeholders and call build().
     */
    public static DisplayImageOptions.Builder getDefaultImageOptions() {
        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
        // considerExifParams turns photos upright from their EXIF orientation when decoding them.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public void registerBackPressedListener(OnBackPressedListener listener) {
        // Registering the same listener again does nothing, so it keeps its first position instead
        // of moving to the top.
        if (!backPressedListeners.contains(listener)) {
            backPressedListeners.add(listener);
        }
    }

    public void unregisterBackPressedListener(OnBackPressedListener listener) {
        // Removes the listener by equals; a listener that was never registered is ignored.
        backPressedListeners.remove(listener);
    }

    /**
     * The registered listeners, the one registered last at the end.
     */
    public List<OnBackPressedListener> getBackPressedListeners() {
        return backPressedListeners;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The position located last (see GlobalConstants), as the older API sends it.
     */
    public String getLatitude() {
        // This is String.valueOf of a double, so before any fix it gives "0.0" rather than "0.00".
        return String.valueOf(GlobalConstants.LAT);
    }

    public String getLontitude() {
        // Same format as getLatitude, built from LNG.
        return String.valueOf(GlobalConstants.LNG);
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
