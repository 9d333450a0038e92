/*
 * Closes the DisplayImages screen when its view is clicked, hiding the soft keyboard before the
 * activity finishes.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

import app.util2.AppUtils2;

final class DisplayImagesCloseListener implements View.OnClickListener {
   final DisplayImages images;

   DisplayImagesCloseListener(DisplayImages images) {
      this.images = images;
   }

   public final void onClick(View v) {
      AppUtils2.hideKeyboard(this.images);
      this.images.finish();
   }
}
