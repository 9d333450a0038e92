/*
 * A click handler that closes the pending-upload image viewer and hides the soft keyboard first.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import android.view.View;

import app.util2.AppUtils2;

final class CloseImageListener implements View.OnClickListener {

    CloseImageListener(PendingUploadsDisplayImages images) {
        displayImages =  images;
    }

    final PendingUploadsDisplayImages displayImages;

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden before finish() so that it is not left open over the screen
        // underneath.
        AppUtils2.hideKeyboard(displayImages);
        displayImages.finish();
    }

}
