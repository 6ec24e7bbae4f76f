package app.selector;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;

/** The picker screen a grid cell belongs to. */
public final class ImageSelectionInfo {
    public final ImageSelectorActivity activity;

    public ImageSelectionInfo(ImageSelectorActivity activity) {
        this.activity = activity;
    }
}
