/*
 * Stand-in for the image picker builder of the dhaval2404 ImagePicker library (not served by Maven Central):
 * Builder(activity).crop().compress().maxResultSize().start() lets the user choose an image with the
 * system's ACTION_GET_CONTENT; the chosen image comes back in onActivityResult under request code 2404.
 * The library's compress(maxSize) and maxResultSize(width, height) take arguments; the one caller passes
 * none, so here they take none.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress() {
            return this;
        }

        public Builder maxResultSize() {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
