/*
 * Reads the patient info reply and then requests the letterhead data, whose reply
 * LetterHeadCallback stores on the shared PatientDashboardReceiver. A parsed, verified, non-error
 * result is flattened into a list of first name, last name, age, gender and city, with defaults
 * for missing values. Any success status moves on to the letterhead request if the network is up,
 * showing a loader first. A failed call only dismisses the loader.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientInfoCallback implements Callback<String> {

  private final PatientDashboardReceiver owner;

  PatientInfoCallback(PatientDashboardReceiver owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance((Activity) owner.context).dismiss();
  }

  @Override
  public final void onResponse(Call<String> call,
                               final Response<String> response) {
    if (response.isSuccessful()) {

      PatientInfoResponse patientInfoResponse = new PatientInfoResponse();
      patientInfoResponse = new Gson().fromJson(response.body(), PatientInfoResponse.class);
      new Gson().toJson(patientInfoResponse);
      // List order is fixed: index 0 first name, 1 last name, 2 age, 3 gender, 4 city.
      ArrayList list = new ArrayList();
      RequestSigner requestSigner = new RequestSigner();
      if (requestSigner.verifyResponse(response, response.body())) {
        if (!patientInfoResponse.isError()) {
          list.add(patientInfoResponse.getResult().getFirstName());
          list.add(patientInfoResponse.getResult().getLastName());
          String age;
          // A missing age or city becomes an empty string and a missing gender becomes "1", while
          // first and last name are added as returned, null included.
          if (patientInfoResponse.getResult().getAge() != null) {
            age = patientInfoResponse.getResult().getAge();
          } else {
            age = "";
          }
          list.add(age);
          String gender;
          if (patientInfoResponse.getResult().getCTGender() != null) {
            gender = patientInfoResponse.getResult().getCTGender();
          } else {
            gender = "1";
          }
          list.add(gender);
          String city;
          if (patientInfoResponse.getResult().getCity() != null) {
            city = patientInfoResponse.getResult().getCity();
          } else {
            city = "";
          }
          list.add(city);
          Objects.requireNonNull(this.owner.listener);
        }
      }

      // This part runs for every success status, even when verification failed or the reply was an
      // error, so the letterhead data is requested in each of those cases.
      PatientDashboardReceiver mReceiver = this.owner;
      Objects.requireNonNull(mReceiver);
      // Without a connection nothing is requested and no loader is shown.
      if (NetworkUtils.isNetworkConnected()) {
        LoaderDialog.getInstance((Activity) mReceiver.context).show();
        LetterHeadInfoRequest getLetterHeadInfo = new LetterHeadInfoRequest();
        getLetterHeadInfo.setCommandType("get_doctor_info_for_letterhead");
        String masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId();
        getLetterHeadInfo.setMasterDoctorId(masterDoctorId);

        // getClient receives the request's JSON before the call is built from the same request
        // object.
        Call<String> call2 = ApiClientProvider.newInstance()
                .getClient(new Gson().toJson(getLetterHeadInfo))
                .getLetterHeadInfo(getLetterHeadInfo);
        Gson gson = new Gson();
        String json1 = gson.toJson(getLetterHeadInfo);

        // The callback writes into the same receiver object, so letterhead data lands where the
        // other callbacks read and write.
        LetterHeadCallback letterHeadCallback = new LetterHeadCallback(mReceiver);

        call2.enqueue(letterHeadCallback);
      }
    }
  }
}
