// Stand-in for PictureSelector's PictureSelectionModel: picker options.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

/**
 * forResult starts the system gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) for the request code.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** The system camera keeps its own output place. */
    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** The system gallery needs no minimum. */
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    /** Layout option of the library's own grid, which the system gallery replaces. */
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    /** Preview option of the library's own grid, which the system gallery replaces. */
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    /** Cropping is not done; the picked image is used as it is. */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /** Compression is not done; the picked file is used as it is. */
    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    /** Crop option, see enableCrop. */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** Crop option, see enableCrop. */
    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    /** Crop option, see enableCrop. */
    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(mimeType == PictureConfig.TYPE_VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType == PictureConfig.TYPE_VIDEO ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
        }
        PictureSelector.maxResults = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        activity.startActivityForResult(intent, requestCode);
    }
}
