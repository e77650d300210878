// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): the media types a picker opens on.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
