/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView of the Android-Image-Cropper library (not served by
 * Maven Central). Only the option enums and the crop result the app reads.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines {OFF, ON_TOUCH, ON}

    public enum CropShape {RECTANGLE, OVAL}

    /** The picked image's Uri, or the error that stopped the pick. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
