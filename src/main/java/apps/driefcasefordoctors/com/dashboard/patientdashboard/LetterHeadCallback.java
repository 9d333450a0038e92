/*
 * Fills the shared PatientDashboardReceiver with letterhead data from the doctor-info request that
 * PatientInfoCallback sends. UiHelper.dismissAndCheckSuccess decides whether the body is handled
 * at all. The body is then parsed and verified with RequestSigner. For a non-error reply, the
 * owner's doctor and clinic lists are replaced with fresh lists built from the result, and the
 * logo is taken from the first doctor entry. The failure path only dismisses the loader, leaving
 * the owner's earlier lists and logo in place.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LetterHeadCallback implements Callback<String> {

  private final PatientDashboardReceiver owner;

  LetterHeadCallback(PatientDashboardReceiver owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    LoaderDialog.getInstance((Activity) owner.context).dismiss();
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    // When this returns false, the owner keeps whatever lists and logo it held before.
    if (UiHelper.dismissAndCheckSuccess((Activity) owner.context, response)) {
      LetterHeadInfoResponse letterHeadInfoResponse = new LetterHeadInfoResponse();
      letterHeadInfoResponse =
          new Gson().fromJson(response.body(), LetterHeadInfoResponse.class);
      new Gson().toJson(letterHeadInfoResponse);
      RequestSigner requestSigner = new RequestSigner();
      if (requestSigner.verifyResponse(response, response.body())) {
        if (!letterHeadInfoResponse.isError()) {
          // A new list is assigned rather than the old one cleared, so a reference taken from
          // owner before this reply still sees the old entries.
          owner.doctorInfoList = new ArrayList<>();

          for (int i = 0;
              i < letterHeadInfoResponse.getResult().getDoctorInfoForLetterHeadList().size(); i++) {
            // Only the first doctor entry supplies the logo. With an empty doctor list the logo
            // keeps its previous value, which starts as an empty string.
            if (i == 0) {
              owner.logo = ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getLogo();
            }
            // Each argument is read through UiHelper.getDoctorInfoAt with the same index i. One
            // model therefore holds id, name, degree, title, council code, registration, mobile
            // and email from a single entry, in the order the constructor takes them.
            LetterHeadDoctorInfoModel doctorInfoModel =
                new LetterHeadDoctorInfoModel(((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorId(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDoctorName(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getDegree(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getTitle(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMedicalCouncilCode(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getRegistration(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getMobileNo(),
                    ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo) UiHelper.getDoctorInfoAt(letterHeadInfoResponse, i)).getEmail());
            owner.doctorInfoList.add(doctorInfoModel);
          }
          owner.clinicInfoList = new ArrayList<>();
          // Clinic entries are read through MiscUtilsKt.clinicLocationAt the same way, and an
          // empty location list leaves clinicInfoList empty instead of keeping old entries.
          for (int i = 0; i < letterHeadInfoResponse.getResult().getClinicLocationInfoList().size();
              i++) {
            LetterHeadClinicInfoModel clinicInfoModel = new LetterHeadClinicInfoModel(((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getLocationId(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getLocationName(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress1(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress2(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getAddress3(), ((LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo) MiscUtilsKt.clinicLocationAt(letterHeadInfoResponse, i)).getMobileNo());

            owner.clinicInfoList.add(clinicInfoModel);
          }
          String logo = owner.logo;

          int size = owner.doctorInfoList.size();
          if (owner.doctorInfoList.size() > 0) {
            // requireNonNull throws NullPointerException when owner.listener is null, and by this
            // point the lists are already filled.
            Objects.requireNonNull(owner.listener);
            Objects.requireNonNull(owner.listener);
          }

          Objects.requireNonNull(owner.listener);
        }
      }
    }
  }
}
