/*
 * Turns the doctor form list reply into two app-wide flags and then builds the patient screen's
 * tabs at the selected index. The body is parsed and its signature is checked with RequestSigner.
 * For a verified, non-error reply, a non-empty list sets dataLoaded and recomputes uploadPending
 * from the forms' default markers, while an empty list clears both flags. Tabs are set up after
 * any reply that passes the success check, even an unverified or error one, and also on the
 * failure path.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.RequestSigner;
import app.util2.MiscUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorFormListCallback implements Callback<String> {

  private final PatientAgeHelper parent;

  DoctorFormListCallback(PatientAgeHelper parent) {
    this.parent = parent;
  }

  @Override
  public final void onResponse(Call<String> paramAnonymousCall,
                               Response<String> paramAnonymousResponse) {
    String tag = parent.tag;
    // This check gates the whole body: when it returns false, neither flag changes and the tabs
    // are not set up.
    if (MiscUtils.logResponseAndCheckSuccess(paramAnonymousResponse, new Gson())) {
      DoctorFormListResponse doctorFormListResponse = new DoctorFormListResponse();
      doctorFormListResponse =
          new Gson().fromJson(paramAnonymousResponse.body(), DoctorFormListResponse.class);
      RequestSigner requestSigner = new RequestSigner();
      // Flags are only touched for a reply that passes verification, yet an unverified reply still
      // reaches setupTabs below.
      if (requestSigner.verifyResponse(paramAnonymousResponse, paramAnonymousResponse.body())) {
        if (!doctorFormListResponse.isError()) {
          // getResult() must be non-null here, since the list size is read from it directly.
          if (doctorFormListResponse.getResult().getDoctorFormList().size() > 0) {
            // Example: forms marked "false" and "true" leave dataLoaded and uploadPending both
            // true, while forms all marked "false" leave uploadPending false.
            EvraVoDoctorApplication.dataLoaded = true;
            EvraVoDoctorApplication.uploadPending = false;
            for (int i = 0; i < doctorFormListResponse.getResult().getDoctorFormList().size();
                i++) {
              DoctorFormListResponse.DoctorFormList mData =
                  (DoctorFormListResponse.DoctorFormList) doctorFormListResponse.getResult().getDoctorFormList().get(i);
              // This is a string comparison with "true". Any one default form sets uploadPending,
              // which starts as false for each non-empty list.
              if (mData.getIsDefault().equals("true")) {
                EvraVoDoctorApplication.uploadPending = true;
              }
            }
          } else {
            EvraVoDoctorApplication.dataLoaded = false;
            EvraVoDoctorApplication.uploadPending = false;
          }
        }
      }
      tag = parent.tag;

      ((PatientInfoActivity) parent.activity).setupTabs(parent.selectedIndex);
    }
  }

  /**
   * On failure the flags keep their old values, but the tabs are still set up.
   */
  @Override
  public final void onFailure(Call<String> paramAnonymousCall,
                              Throwable paramAnonymousThrowable) {
    ((PatientInfoActivity) parent.activity).setupTabs(parent.selectedIndex);
  }
}
