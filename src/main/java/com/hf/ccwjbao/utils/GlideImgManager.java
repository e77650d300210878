/*
 * Static helpers that start Glide loads of a URL into an ImageView. The three-argument loaders
 * pass a null listener to the four-argument ones. Those build a RequestOptions with a loading and
 * an error drawable, then start the request. loadBit instead asks Glide for a Bitmap and routes it
 * through a BitmapImageViewTarget to a BitListener. Glide.with(context) ties each load to that
 * context's lifecycle.
 */
package com.hf.ccwjbao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;

/**
 * Loads network images into views through Glide, with a grey placeholder while loading and a
 * red one when the load fails.
 */
public class GlideImgManager {

    /**
     * Receives the decoded bitmap from loadBit in place of the view showing it.
     */
    public interface BitListener {
        void onResourceReady(Bitmap resource);
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        loadImage(context, url, iv, null);
    }

    /**
     * listener, when not null, hears how the load ended.
     */
    public static void loadImage(Context context, String url, ImageView iv, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.glide_img_loading)
                .error(R.drawable.glide_img_error);
        // Calling into is what starts the request, and it cancels any earlier load into the same
        // view, so reused list rows don't show a stale image.
        Glide.with(context).load(url).apply(options).listener(listener).into(iv);
    }

    public static void loadCircleImage(Context context, String url, ImageView iv) {
        loadCircleImage(context, url, iv, null);
    }

    /**
     * The image cropped to a circle, as for avatars.
     */
    public static void loadCircleImage(Context context, String url, ImageView iv, RequestListener<Drawable> listener) {
        // circleCropTransform returns options with the circle crop already set. The loading
        // drawable is also the error drawable, so a failed avatar keeps its placeholder look.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.glide_head_loading)
                .error(R.drawable.glide_head_loading);
        Glide.with(context).load(url).apply(options).listener(listener).into(iv);
    }

    /**
     * Loads the image as a Bitmap for the view and hands it to listener instead of showing it,
     * so the caller can size the view from it first; the placeholder shows meanwhile.
     */
    public static void loadBit(Context context, String url, ImageView iv, final BitListener listener) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.glide_img_loading)
                .error(R.drawable.glide_img_error);
        // asBitmap makes Glide decode to a Bitmap, so the target's onResourceReady receives one
        // rather than a Drawable.
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(iv) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Not calling super is what keeps the bitmap off iv. A failed load never reaches
                // this method: the target shows the error drawable and listener hears nothing. A
                // null listener throws here once a load succeeds.
                listener.onResourceReady(resource);
            }
        });
    }
}
