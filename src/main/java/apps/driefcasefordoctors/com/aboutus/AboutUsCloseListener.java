/*
 * Back-button handler for the About Us toolbar: any click finishes the activity it was built with.
 */
package apps.driefcasefordoctors.com.aboutus;

import android.view.View;

final class AboutUsCloseListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
