/*
 * Configures the app-wide Glide instance. Images are cached on disk in an internal-storage folder
 * capped at 150 MB, which is 150 × 1024 × 1024 = 157,286,400 bytes, and every request decodes to
 * 32-bit ARGB by default.
 */
package com.hf.ccwjbao.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //拦截图片内部存储大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 150 * 1024 * 1024));
        // ARGB_8888 takes 4 bytes per pixel, so a 1000×1000 image needs about 4 MB in memory.
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With manifest parsing off, Glide doesn't scan AndroidManifest for legacy module entries
        // and uses only this annotated module.
        return false;
    }
}
