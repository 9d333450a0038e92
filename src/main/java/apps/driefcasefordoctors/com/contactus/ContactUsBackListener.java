/*
 * Back-arrow handler for the contact screen: any click finishes the activity given at
 * construction.
 */
package apps.driefcasefordoctors.com.contactus;

import android.view.View;

final class ContactUsBackListener implements View.OnClickListener {
    ContactUsBackListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    final ContactUsActivity activity;

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
