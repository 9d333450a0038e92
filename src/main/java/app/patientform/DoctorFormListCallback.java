/*
 * Receives the doctor's form list for a PatientFormFragment, shows it as a horizontal list and
 * opens the first form. On success the body is parsed with Gson and its signature is checked with
 * RequestSigner, and only a verified, non-error response is used. Each entry becomes a
 * DoctorFormModel, and the fragment's recycler view gets a FormAdapter over those models. The
 * first form's id is written to doctorFormListId before loadDoctorQuestions is called. Network
 * failures show an alert only while the fragment is still attached.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import app.melrero.ui.FormAdapter;
import app.reports.UiHelper;
import app.util2.MiscUtils;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorFormListCallback implements Callback<String> {
  /**
   * Fragment that receives the adapter and the selected form id; its context must be an Activity
   * for the server-error alert.
   */
  final PatientFormFragment owner;

  @Override
  public final void onFailure(Call<String> call, Throwable e) {
    final PatientFormFragment patientFormFragment = this.owner;
    // Skips the alert once the fragment is detached, because getActivity and getResources need an
    // attached fragment.
    if (patientFormFragment.context != null && patientFormFragment.isAdded()) {
      EvravoAlertDialog.getInstance()
          .onShowAlertDialog(owner.getActivity(),
              owner.getResources().getString(R.string.network_error_check_connection));
    }
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(owner.context))) {
      DoctorFormListResponse model = new DoctorFormListResponse();
      Gson gson = new Gson();
      model = gson.fromJson(response.body(), DoctorFormListResponse.class);

      // A response whose signature check fails is dropped silently, with no alert and no change to
      // the list.
      boolean bValid = new RequestSigner().verifyResponse(response, response.body());
      if (bValid) {
        if (model.isError()) {
          EvravoAlertDialog.getInstance()
              .onShowAlertDialog((Activity) owner.context, model.getMessage());
        } else {
          ArrayList<DoctorFormModel> formModels = new ArrayList<>();
          // An empty form list gives an empty adapter and opens no form.
          for (int i = 0; i < model.getResult().getDoctorFormList().size(); i++) {
            String formId = ((DoctorFormListResponse.DoctorFormList) model.getResult()
                .getDoctorFormList().get(i)).getFormId();
            String formName = ((DoctorFormListResponse.DoctorFormList) model.getResult()
                .getDoctorFormList().get(i)).getFormName();
            String isActive = ((DoctorFormListResponse.DoctorFormList) model.getResult()
                .getDoctorFormList().get(i)).getIsActive();
            DoctorFormModel data = new DoctorFormModel(formId, formName, isActive);
            formModels.add(data);
          }
          // The fragment may have been detached while the request was in flight; without a context
          // no views are built.
          if (owner.getContext() == null) {
            return;
          }
          owner.getContext();
          // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the forms scroll sideways.
          LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getContext(), 0, false);
          final PatientFormFragment patientFormFragment = owner;
          Context patientFormFragmentContext = patientFormFragment.getContext();
          FormAdapter adapter = new FormAdapter(patientFormFragment, patientFormFragmentContext,
              formModels);
          owner.binding.recyclerView.setLayoutManager(layoutManager);
          owner.binding.recyclerView.setAdapter(adapter);
          // the first form is opened right away
          if (formModels.size() > 0) {
            DoctorFormModel doctorFormModel = formModels.get(0);
            // Stored on the fragment first, so it is in place when loadDoctorQuestions runs.
            patientFormFragment.doctorFormListId = doctorFormModel.getFormId();
            owner.loadDoctorQuestions();
          }
        }
      }
    }
  }

  DoctorFormListCallback(PatientFormFragment owner) {
    this.owner = owner;
  }
}
