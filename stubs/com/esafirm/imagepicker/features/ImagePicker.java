/*
 * Stand-in for com.esafirm.imagepicker.features.ImagePicker of the esafirm android-image-picker library (not
 * served by Maven Central). create(activity)...start() opens ImagePickerActivity under request code 553; the
 * picked images come back in the "selectedImages" extra as model.Image.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int RC_IMAGE_PICKER = 553;
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;
    private boolean single;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /** The system picker this stand-in opens has no camera tile, so the setting changes nothing. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker single() {
        this.single = true;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SINGLE, single);
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }
}
