/*
 * Observes the ABHA search result for AddEditPatientActivity. A 400 shows an alert. Any other code
 * starts a patient search by ABHA address, built from the text field, and sets abhaLinked when the
 * trimmed input has four hyphen-separated parts.
 */
package apps.driefcasefordoctors.com.patientlist;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.regex.Pattern;

final class SearchAbhaCallback implements Observer {

   final AddEditPatientActivity activity;

   SearchAbhaCallback(AddEditPatientActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      SearchAbhaResponse sar = (SearchAbhaResponse)value;
      LoaderDialog.getInstance().dismiss();
      // The flag is reset on every result so an earlier lookup cannot leave it set; only the
      // four-part branch sets it again.
      activity.abhaLinked = false;
      if (sar.getResponseCode() == 400) {
         // Messages that contain "an unexpected error" in any letter case are replaced with a
         // fixed text; all others, including null, are shown as given.
         if (sar.getMessage() != null && sar.getMessage().trim().toLowerCase().indexOf("an unexpected error") != -1) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "An Unexpected Error");
         } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, sar.getMessage());
         }
      } else {
         int abhaLength = 0;
         String[] abhachars = null;
         if (activity.binding.editAbhaAddress.getText().toString().trim().indexOf("-") != -1) {
            // Example: "12-3456-7890-1234" splits into four parts and sets abhaLinked, while "a-b"
            // gives two parts and leaves abhaLength at 2, so the suffix is kept.
            abhachars = Pattern.compile("[-]").split(activity.binding.editAbhaAddress.getText().toString().trim());
            abhaLength = abhachars.length;
            if (abhachars.length == 4) {
               activity.abhaLinked = true;
               abhaLength = abhachars.length;
            }
         }
         SearchPatientByABHAModel m = new SearchPatientByABHAModel();
         // The address is the untrimmed input plus "@abdm", unless it is a four-part ABHA number.
         m.setABHAAddress(activity.binding.editAbhaAddress.getText().toString() + "@abdm");
         // Only exactly four parts replaces the suffixed address with the raw, untrimmed input.
         if (abhaLength == 4) {
            m.setABHAAddress(activity.binding.editAbhaAddress.getText().toString());
         }
         // This uses getMasterDoctorId, not the getDoctorId that FetchPatientListService puts in
         // its request.
         m.setMasterDoctorID(EvraVoDoctorApplication.getMasterDoctorId());
         activity.hrpApi.searchPatientByABHAAddress(m);
      }
   }
}
