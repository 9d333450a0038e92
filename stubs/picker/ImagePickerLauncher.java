/*
 * Stand-in for the image picker builder of the dhaval2404 ImagePicker library (not served by Maven Central):
 * PickerBuilder(activity).crop().compress().maxResultSize().start() lets the user choose an image with the
 * system's ACTION_GET_CONTENT; the chosen image comes back in onActivityResult under request code 2404.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

public class ImagePickerLauncher {

    public static final int REQUEST_CODE = 2404;

    public static class PickerBuilder {
        private final Activity activity;

        public PickerBuilder(Activity activity) {
            this.activity = activity;
        }

        public PickerBuilder crop() {
            return this;
        }

        public PickerBuilder compress() {
            return this;
        }

        public PickerBuilder maxResultSize() {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
