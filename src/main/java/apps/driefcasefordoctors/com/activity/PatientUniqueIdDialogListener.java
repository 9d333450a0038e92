/*
 * Closes PatientUniqueIdSettingActivity whichever button the user presses on the dialog shown
 * after the setting is saved.
 */
package apps.driefcasefordoctors.com.activity;

import app.callbacks2.ConfirmListener;

final class PatientUniqueIdDialogListener implements ConfirmListener {
   final PatientUniqueIdSettingActivity activity;

   PatientUniqueIdDialogListener(PatientUniqueIdSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNegative() {
      this.activity.finish();
   }

   @Override
   public final void onPositive() {
      this.activity.finish();
   }
}
