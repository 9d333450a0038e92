/*
 * Observes the ABHA connect response, casting it to AbhaConnectPatientResponse, and closes the
 * loading dialog on every outcome.
 */
package apps.driefcasefordoctors.com.patientlist;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse;

final class AbhaConnectCallback implements Observer {

   @Override
   public final void onChanged(Object value) {
      // A value of any other type throws ClassCastException here.
      AbhaConnectPatientResponse response = (AbhaConnectPatientResponse)value;
      LoaderDialog.getInstance().dismiss();
      response.getError();
   }
}
