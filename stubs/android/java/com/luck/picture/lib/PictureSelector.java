/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: instead of the
 * library's own album and camera screens it asks Android's camera and document picker.
 */
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks files of the given PictureMimeType through the document picker. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** Takes a picture with the camera app. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }
}
