/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage of the Android-Image-Cropper library (not served by
 * Maven Central). activity()...start(activity) lets the user pick an image (ACTION_GET_CONTENT) and returns the
 * picked image's Uri as the crop result under CROP_IMAGE_ACTIVITY_REQUEST_CODE; no cropping is done.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The picker's result intent holds the picked image's Uri as its data. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        return new ActivityResult(uri, uri == null ? new Exception("No image picked") : null);
    }

    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }

    /** The crop options are kept for the title only; the picked image is returned as it is. */
    public static final class ActivityBuilder {
        private CharSequence title;

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence activityTitle) {
            this.title = activityTitle;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }

        /** A crop option AddEditPatientActivity sets under its minified name (real name not known). */
        public ActivityBuilder d() {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, title), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
