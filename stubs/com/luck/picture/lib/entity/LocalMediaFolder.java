// Stand-in for PictureSelector's LocalMediaFolder (com.luck.picture.lib.entity): a list of media found together.
package com.luck.picture.lib.entity;

import java.util.List;

public class LocalMediaFolder {
    private List<LocalMedia> images;

    public LocalMediaFolder(List<LocalMedia> images) {
        this.images = images;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
